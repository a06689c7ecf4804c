/*
 * Confirms the picker's selection: enforces the exact count when required, copies each selected
 * photo's URL into an array and finishes the activity with it.
 */
package com.landevo.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;

/**
 * The NEXT button: returns the paths of the selected photos, in the order they were picked, as
 * the String[] extra "all_path". With KEY_FIXMAX the exact count must be picked first.
 */
final class OkClickListener implements View.OnClickListener {
    private MultiChoiceActivity activity;

    OkClickListener(MultiChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // fixMax is static, so it holds for every picker instance. Example: maxCount 4 with 3
        // picked shows the toast and returns, leaving the picker open.
        if (MultiChoiceActivity.fixMax && this.activity.selectedPhotos.size() < this.activity.maxCount) {
            Toast.makeText(this.activity.getBaseContext(),
                    String.format(this.activity.getString(R.string.choicephotomes), " " + this.activity.maxCount + " "),
                    Toast.LENGTH_LONG).show();
            return;
        }
        // With fixMax off, an empty selection still finishes with an empty array.
        String[] paths = new String[this.activity.selectedPhotos.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = this.activity.selectedPhotos.get(i).getUrl();
        }
        Intent intent = new Intent();
        intent.putExtra("all_path", paths);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
