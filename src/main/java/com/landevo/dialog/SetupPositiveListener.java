/*
 * Starts the setup work: shows the flipper's progress view (index 2) and runs a new ProgressTask
 * bound to its bar, replacing any earlier task reference.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.ProgressBar;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class SetupPositiveListener implements
        View.OnClickListener
{
    private SetupDialog dialog;

    SetupPositiveListener(SetupDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.flipper.setDisplayedChild(2);

        ProgressBar prbLoader = (ProgressBar) dialog.findViewById(
                R.id.prbLoader);

        dialog.task = new ProgressTask(dialog, prbLoader);
        dialog.task.cancelled = false;
        // The single 0 argument is ignored by doInBackground.
        dialog.task.execute(
                new Integer[]
                        {
                                Integer.valueOf(0)
                        });
    }
}
