/*
 * Hooks a SetupDialog calls: onCancel from its negative button, onFinished after progress, and
 * onConfirm when cancelled.
 */
package com.landevo.dialog;

public interface SetupCallback
{
	void onConfirm();
	void onCancel();
	void onFinished();
}
