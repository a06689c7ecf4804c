package com.landevo.main;

/**
 * Type returned by NE_BlurActivity.getEditorListener, which has no callers and always returns null.
 */
interface EditorListener {
}
