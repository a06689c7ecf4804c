/*
 * Scrolls the activity's horizontalScrollView1 to its right end when run. The view is looked up on
 * each run, so it must be in the layout by then.
 */
package com.landevo.main;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class ScrollToEndTask implements Runnable {
    private MultiChoiceActivity owner;

    ScrollToEndTask(MultiChoiceActivity self) {
        owner = self;
    }

    @Override
    public final void run() {
        HorizontalScrollView scrollView = (HorizontalScrollView)this.owner.findViewById(R.id.horizontalScrollView1);
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
