/*
 * Posted by ModeRadioListener two seconds after sticker mode was picked with no stickers. It calls
 * selectMode with the frame radio.
 */
package com.landevo.main;

final class DelayedSelectRunnable implements Runnable {

	private ModeRadioListener parent;

	DelayedSelectRunnable(ModeRadioListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.selectMode(parent.activity.frameRadio);
	}
}
