/*
 * On tool selection, opens panel 2, syncs the size seek bar to the current border size and
 * attaches a new size listener.
 */
package com.landevo.main;

import android.widget.SeekBar;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class BorderSeekBarBinder implements ToolListener {
   final NE_BlurActivity activity;

   BorderSeekBarBinder(NE_BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelected(ToolMenu item) {
      this.activity.flipperAnimator.showPanel(2);
      SeekBar seekBar = (SeekBar)this.activity.findViewById(R.id.seekBar2);
      // Progress is set before the new listener is attached, so this sync does not run through it;
      // each selection replaces the previous listener.
      seekBar.setProgress(this.activity.borderSize);
      seekBar.setOnSeekBarChangeListener(new BorderSizeListener(this));
   }
}
