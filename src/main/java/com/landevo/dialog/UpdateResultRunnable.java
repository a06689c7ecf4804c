/*
 * Runs on the UI thread after UpdateCheckTask: restores the Update label, re-enables the button,
 * then opens a store page chosen from the current app's config entry.
 */
package com.landevo.dialog;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.ConfigStore;
import com.landevo.model.PhotoItem;

final class UpdateResultRunnable implements Runnable {
    private UpdateCheckTask task;

    UpdateResultRunnable(UpdateCheckTask paramUpdateCheckTask) {
        this.task = paramUpdateCheckTask;
    }

    public final void run() {
        this.task.button.setText(R.string.Update);
        this.task.button.setEnabled(true);
        PhotoItem localPhotoItem = new ConfigStore().getConfig(this.task.parent.dialog.activity).getCurrentApp(this.task.parent.dialog.activity);
        // A missing entry, or a thumbnail that is null or the literal "no", falls back to
        // openOwnStorePage; otherwise the thumbnail value is passed to openStorePage.
        if (localPhotoItem == null) {
            ConfigStore.openOwnStorePage(this.task.parent.dialog.activity);
            return;
        }
        if ((localPhotoItem.getThumbnail() == null) || (localPhotoItem.getThumbnail().equals("no"))) {
            ConfigStore.openOwnStorePage(this.task.parent.dialog.activity);
            return;
        }
        ConfigStore.openStorePage(this.task.parent.dialog.activity, localPhotoItem.getThumbnail());
    }
}
