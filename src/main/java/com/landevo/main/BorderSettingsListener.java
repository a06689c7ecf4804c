/*
 * Tool listener that opens bottom-bar panel 2 and wires its two seek bars: seekBar1 to borderSize
 * through BorderSeekBarListener, and seekBar2 to border2Size through BorderSeekBar2Listener.
 */
package com.landevo.main;

import android.widget.SeekBar;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class BorderSettingsListener implements ToolListener {
    final NE_GridActivity activity;

    BorderSettingsListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onSelected(ToolMenu toolMenu) {
        this.activity.bottomBar.showPanel(2);
        SeekBar seekBar = (SeekBar) this.activity.findViewById(R.id.seekBar1);
        // The progress is set before the new listener is attached, so restoring the saved value
        // does not trigger that listener.
        seekBar.setProgress(this.activity.borderSize);
        seekBar.setOnSeekBarChangeListener(new BorderSeekBarListener(this));
        SeekBar seekBar2 = (SeekBar) this.activity.findViewById(R.id.seekBar2);
        seekBar2.setProgress(this.activity.border2Size);
        seekBar2.setOnSeekBarChangeListener(new BorderSeekBar2Listener(this));
    }
}
