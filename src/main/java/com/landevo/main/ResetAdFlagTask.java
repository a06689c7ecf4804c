package com.landevo.main;

/**
 * Clears the backPressedOnce flag on the given AdScreen when run.
 */
final class ResetAdFlagTask implements Runnable {
    private AdScreen adScreen;

    ResetAdFlagTask(AdScreen screen){
        this.adScreen = screen;
    }

    @Override
    public final void run() {
        this.adScreen.backPressedOnce = false;
    }
}
