/*
 * Loads the app configuration for the activity through a new ConfigStore while holding this
 * runnable's own monitor.
 */
package com.landevo.main;

import com.landevo.appconfig.ConfigStore;

final class ResetRunnable implements Runnable {
    private ResetClickListener owner;

    ResetRunnable(ResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }

    @Override
    public final void run() {
        synchronized (this) {
            new ConfigStore().getConfig(this.owner.activity);
        }
    }
}
