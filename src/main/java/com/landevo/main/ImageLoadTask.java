/*
 * Background task that attaches click handlers to the activity's slot views, starts the first
 * preview image load and then applies layout, border and colour settings. onPreExecute clears the
 * activity's loaded flag and shows progress. doInBackground gives each slot edit and menu
 * listeners, then either applies the existing blur bitmap or schedules a DelayedImageLoadTask for
 * 500 ms later. onPostExecute marks the activity ready, swaps each menu button's listener and
 * styles the panels before it sets loaded again. The result is null on every path, so only these
 * side effects matter.
 */
package com.landevo.main;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.SlotView;

import java.io.File;
import java.util.Timer;

final class ImageLoadTask extends AsyncTask {

	/**
	 * Owning activity; each listener created here reaches the activity through this field.
	 */
	final NE_BlurActivity activity;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return prepareImages();
    }

    @Override
    protected final void onPreExecute()
    {
        activity.loaded = false;
        activity.showProgress();
    }

    private String prepareImages()
    {
        try
        {
            // Missing slots skip the listener loop instead of failing.
            if(activity.slotLayout != null && activity.slotLayout.getSlots() != null)
            {
                for(int i = 0; i < activity.slotLayout.getSlots().size(); i++)
                {
                    SlotView v = (SlotView)activity.slotLayout.getSlots().get(i);
                    if(v != null)
                    {
                        v.getMenuButton().setOnClickListener(new ItemEditClickListener(this, i, v));
                        v.getTextView().setOnClickListener(new ItemMenuClickListener(this, i, v));
                    }
                }

            }
            // The image step runs only before onPostExecute has set ready, so later runs of this
            // task skip it; an empty imagePaths array also skips it.
            if(activity.imagePaths.length > 0 && !activity.ready)
            {
                // Without a blur bitmap the preview Uri comes from the first image path; with one,
                // the earlier photoUri is kept.
                if(activity.blurBitmap == null)
                    activity.photoUri = Uri.fromFile(new File(activity.imagePaths[0]));
                Uri uri = activity.photoUri;
                // An existing blur bitmap is applied at once; otherwise measuring and loading wait
                // 500 ms, and DelayedImageLoadTask then moves that work onto the UI thread.
                if(activity.blurBitmap != null)
                    NE_BlurActivity.applyBlurBitmap(activity);
                else
                    (new Timer(false)).schedule(new DelayedImageLoadTask(this, uri), 500L);
            }
        }
        catch(Exception exception)
        {
            // Any failure ends the background step with the same null result as success.
            return null;
        }
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected final void onPostExecute(Object obj)
    {
        // Setting ready here is what makes later runs of prepareImages skip the image load.
        activity.ready = true;
        for(int i = 0; i < activity.slotLayout.getSlots().size(); i++)
        {
            SlotView v = (SlotView)activity.slotLayout.getSlots().get(i);
            PhotoUtils.setVisibilityIfChanged(v.getMenuButton(), View.VISIBLE);
            // Replaces the listener set in the background step with an ItemSelectClickListener,
            // whose click does the same as ItemEditClickListener's: set currentSlot and open the
            // menu in modeEdit.
            v.getMenuButton().setOnClickListener(new ItemSelectClickListener(this, i, v));
        }

        try
        {
            // With no stored preference, borderColor is -1, which as an ARGB int is opaque white,
            // so the MULTIPLY filters below leave the backgrounds as drawn.
            activity.borderColor = activity.prefs.getInt(activity.colorPrefKey, -1);
            if(activity.contentLayout == null)
                activity.contentLayout = (LinearLayout)activity.findViewById(R.id.include);
            LinearLayout.LayoutParams layoutparams;
            // layoutMode picks the content height: 0 uses screenWidth, 1 adds extraSpace (720 +
            // 100 gives 820), 3 uses fixedHeight, and any other value gives height 0 with weight 1
            // so the layout fills the space left over; width -1 is MATCH_PARENT.
            if(activity.layoutMode == 0)
            {
                layoutparams = new LinearLayout.LayoutParams(-1, activity.screenWidth, 0.0F);
            } else
            if(activity.layoutMode == 1)
            {
                layoutparams = new LinearLayout.LayoutParams(-1, activity.screenWidth + activity.extraSpace, 0.0F);
            } else
            if(activity.layoutMode == 3)
            {
                layoutparams = new LinearLayout.LayoutParams(-1, activity.fixedHeight, 0.0F);
            } else
            {
                layoutparams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
            }
            layoutparams.setMargins(activity.borderSize, activity.borderSize, activity.borderSize, activity.borderSize);
            activity.contentLayout.setLayoutParams(layoutparams);
            ((LinearLayout)activity.contentLayout.getParent()).getBackground().setColorFilter(activity.borderColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            ((SlotView)activity.slotLayout.getSlots().get(0)).getFrame().setBackgroundResource(activity.borderRes);
            // A borderRes2 of -1 leaves the second slot's frame background as it is, but the
            // colour filter below is applied to it either way.
            if(activity.borderRes2 != -1)
                ((SlotView)activity.slotLayout.getSlots().get(1)).getFrame().setBackgroundResource(activity.borderRes2);
            ((SlotView)activity.slotLayout.getSlots().get(0)).getFrame().getBackground().setColorFilter(activity.borderColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            ((SlotView)activity.slotLayout.getSlots().get(1)).getFrame().getBackground().setColorFilter(activity.borderColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            ((SlotView)activity.slotLayout.getSlots().get(0)).getTextView().setBackgroundColor(activity.borderColor);
            ((SlotView)activity.slotLayout.getSlots().get(1)).getTextView().setBackgroundColor(activity.borderColor);
            // One MATCH_PARENT params object with slotMargin on every side is shared by the first
            // slot's frame, its text view and the scroll view two levels above its image view.
            FrameLayout.LayoutParams layoutparams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutparams1.setMargins(activity.slotMargin, activity.slotMargin, activity.slotMargin, activity.slotMargin);
            ((SlotView)activity.slotLayout.getSlots().get(0)).getFrame().setLayoutParams(layoutparams1);
            ((SlotView)activity.slotLayout.getSlots().get(0)).getTextView().setLayoutParams(layoutparams1);
            ((HorizontalScrollView)((SlotView)activity.slotLayout.getSlots().get(0)).getImageView().getParent().getParent()).setLayoutParams(layoutparams1);
            activity.borderView = (FrameLayout)activity.findViewById(R.id.mainpanelsub);
            // Only the bborder12 border gets zero padding; every other border gets the dp5
            // dimension on each side.
            if(activity.borderRes == R.drawable.bborder12)
            {
                activity.borderView.setPadding(0, 0, 0, 0);
            } else
            {
                int padding = activity.getResources().getDimensionPixelOffset(R.dimen.dp5);
                activity.borderView.setPadding(padding, padding, padding, padding);
            }
            activity.borderView.getBackground().setColorFilter(activity.borderColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            activity.menuLayout.getBackground().setColorFilter(activity.borderColor, android.graphics.PorterDuff.Mode.MULTIPLY);
            activity.setSaved(false);
        }
        catch(NullPointerException nullpointerexception)
        {
            // A missing view or background stops the styling part-way, but loaded is still set to
            // true below.
            nullpointerexception.printStackTrace();
        }
        activity.loaded = true;
    }

    ImageLoadTask(NE_BlurActivity neblurimpl)
    {
        activity = neblurimpl;
    }
}
