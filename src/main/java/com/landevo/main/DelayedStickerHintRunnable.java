/*
 * Posted by ModeCheckedListener two seconds after sticker mode is chosen with no stickers; it
 * switches the activity back to frame mode.
 */
package com.landevo.main;

final class DelayedStickerHintRunnable implements Runnable {
   private ModeCheckedListener owner;

    DelayedStickerHintRunnable(ModeCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.switchMode(this.owner.activity.radioFrame);
    }
}
