/*
 * Two callbacks a dialog user implements, one for accepting and one for dismissing.
 */
package com.landevo.dialog;

public interface ActionListener {
	public void onAccept();

	public void onDismiss();
}
