/*
 * Notified by SettingsDialog when it is dismissed after the user picked a language.
 */
package com.landevo.dialog;

public interface DismissCallback
{
	void onDismissed();
}
