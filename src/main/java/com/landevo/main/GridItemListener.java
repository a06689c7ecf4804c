/*
 * Central handler for picks made in the editor's dialogs and pickers. It adds photos and stickers,
 * switches layouts, borders and aspect ratios, and toggles the overlay and frame images. It writes
 * straight into the activity's shared fields (pendingId, selectedLayer, pendingIndex,
 * defaultBorder) and hands image loads to the Picasso callbacks. Most paths finish with
 * setSaveStatus(false), which marks the work as unsaved.
 */
package com.landevo.main;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.StickerPickListener;
import com.landevo.dialog.TextEditDialog;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;
import com.landevo.model.SlotView;

import java.util.Iterator;

import it.sephiroth.android.library.picasso.Picasso;

final class GridItemListener implements StickerPickListener {
   /**
    * Package-visible so that the helper callbacks built here (AlphaSeekListener,
    * BitmapSaveCallback, ThumbnailLoadListener, SaveTextLoadListener, LayoutParamsUpdater) can
    * reach the activity through owner.activity.
    */
   final NE_GridActivity activity;

    GridItemListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathPicked(String path) {
        this.activity.addPhotoFromPath(path);
    }

    @Override
    public final void onItemChosenInDialog(Dialog dialog, AssetItem data) {
        // The dialog is created only once, so its BitmapSaveCallback keeps the dialog argument
        // from the first call; later calls reuse that same callback.
        if(this.activity.colorDialog == null) {
            this.activity.colorDialog = new TextEditDialog(this.activity, new BitmapSaveCallback(this, dialog));
        }

        this.activity.colorDialog.show();
        // The style is applied after show(), onto the dialog that is already on screen.
        this.activity.colorDialog.applyStyle(data);
    }

    @Override
    public final void onPicked(ImageSource path) {
        this.activity.addStickerItem(path);
    }

    @Override
    public final void onPickedAt(ImageSource source, int id) {
        // Works as a toggle. Picking id 5 shows the overlay; picking 5 again, or picking id 0,
        // hides it and resets pendingId to -1.
        if(id != 0 && this.activity.pendingId != id) {
            this.activity.pendingId = id;
            PhotoUtils.setVisibilityIfChanged(this.activity.overlayImage, 0);
            // The thumbnail URL is loaded first. ThumbnailLoadListener falls back to the original
            // URL if that load fails.
            Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.activity.overlayImage, new ThumbnailLoadListener(this, source));
            // The seek bar is looked up and given its listener only the first time; after that it
            // is just made visible again.
            if(this.activity.seekBar == null) {
                this.activity.seekBar = (SeekBar)this.activity.findViewById(R.id.sbAlPha);
                PhotoUtils.setVisibilityIfChanged(this.activity.seekBar, 0);
                this.activity.seekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
            } else {
                PhotoUtils.setVisibilityIfChanged(this.activity.seekBar, 0);
            }
        } else {
            this.activity.pendingId = -1;
            PhotoUtils.setVisibilityIfChanged(this.activity.overlayImage, 8);
            PhotoUtils.setVisibilityIfChanged(this.activity.seekBar, 8);
        }

        this.activity.setSaveStatus(false);
    }

    @Override
    public final void onAssetPicked(AssetItem item, int position, int type) {
        // 102 switches to another layout by id, 100 applies a border resource, and 103 changes
        // pendingIndex. Any other type does nothing.
        if(type == 102) {
            if(this.activity.currentLayout.getId() != item.getId()) {
                // The layout is reloaded first. Then the per-slot loaded flags are cleared, and
                // LayerSetupTask rebuilds starting from index 0.
                NE_GridActivity.reloadLayout(this.activity, item.getId());
                this.activity.selectedFlags.clear();
                (new LayerSetupTask(this.activity)).execute(new Integer[]{Integer.valueOf(0)});
                this.activity.setSaveStatus(false);
            }
        } else if(type == 100) {
            this.activity.defaultBorder = item.getValue();
            // Layout ids from 1000 to 1100 inclusive are treated specially. Only slot 0 gets the
            // border resource, and slots 0 and 1 are tinted, so these layouts must have at least
            // two slots.
            if(this.activity.currentLayout.getId() >= 1000 && this.activity.currentLayout.getId() <= 1100) {
                ((SlotView)this.activity.currentLayout.getSlots().get(0)).getFrame().setBackgroundResource(this.activity.defaultBorder);
                ((SlotView)this.activity.currentLayout.getSlots().get(0)).getFrame().getBackground().setColorFilter(this.activity.bgColor, PorterDuff.Mode.MULTIPLY);
                ((SlotView)this.activity.currentLayout.getSlots().get(1)).getFrame().getBackground().setColorFilter(this.activity.bgColor, PorterDuff.Mode.MULTIPLY);
            } else {
                // For every other layout, each slot gets the border resource, a multiply tint of
                // bgColor, and bgColor behind its text.
                Iterator slotIterator = this.activity.currentLayout.getSlots().iterator();

                while(slotIterator.hasNext()) {
                    SlotView slot = (SlotView)slotIterator.next();
                    slot.getFrame().setBackgroundResource(this.activity.defaultBorder);
                    slot.getFrame().getBackground().setColorFilter(this.activity.bgColor, PorterDuff.Mode.MULTIPLY);
                    slot.getTextView().setBackgroundColor(this.activity.bgColor);
                }
            }

            // The empty panel and the caption background are tinted with bgColor too, so they
            // match the slots.
            this.activity.emptyPanel.getBackground().setColorFilter(this.activity.bgColor, PorterDuff.Mode.MULTIPLY);
            this.activity.captionView.getBackground().setColorFilter(this.activity.bgColor, PorterDuff.Mode.MULTIPLY);
            this.activity.setSaveStatus(false);
        } else if(type == 103 && this.activity.pendingIndex != item.getValue()) {
            this.activity.pendingIndex = item.getValue();
            LinearLayout.LayoutParams params;
            // The main panel fills its parent for values 0 and other, and wraps its content for
            // values 1 and 3.
            if(this.activity.pendingIndex == 0) {
                this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
            } else if(this.activity.pendingIndex == 1) {
                this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Example: with screenWidth 1080 and halfSpareHeight 210, the container height is
                // 1290.
                params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.halfSpareHeight, 0.0F);
            } else if(this.activity.pendingIndex == 3) {
                this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
            } else {
                this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
            }

            // Unlike CaptionInputListener, this keeps the bottom margin whatever the caption's
            // visibility. With border2Size 0, no margins are set.
            if(this.activity.border2Size != 0) {
                params.setMargins(this.activity.border2Size, this.activity.border2Size, this.activity.border2Size, this.activity.border2Size);
            }

            this.activity.layoutContainer.setLayoutParams(params);
            Iterator slotIterator = this.activity.currentLayout.getSlots().iterator();

            while(slotIterator.hasNext()) {
                SlotView slot = (SlotView)slotIterator.next();
                slot.getImageView().getScaleType();
            }

            // Posting defers the overlay, frame and sticker resizing until after the current
            // layout pass.
            this.activity.layoutContainer.post(new LayoutParamsUpdater(this));
            slotIterator = this.activity.currentLayout.getSlots().iterator();

            while(slotIterator.hasNext()) {
                SlotView slot = (SlotView)slotIterator.next();
                // The slots are re-initialised right away, before the posted LayoutParamsUpdater
                // runs.
                this.activity.initSlotImageAndText(slot, false);
            }
        }

    }

    @Override
    public final void onPickedForEdit(ImageSource source, int layer) {
        // The same toggle as onPickedAt, applied to frameImage and selectedLayer instead.
        if(layer != 0 && this.activity.selectedLayer != layer) {
            this.activity.selectedLayer = layer;
            PhotoUtils.setVisibilityIfChanged(this.activity.frameImage, 0);
            // The Loading label stays until SaveTextLoadListener or SaveTextRetryListener puts the
            // Save text back.
            this.activity.saveButton.setText("Loading");
            Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.activity.frameImage, new SaveTextLoadListener(this, source));
        } else {
            this.activity.selectedLayer = -1;
            PhotoUtils.setVisibilityIfChanged(this.activity.frameImage, 8);
        }

        this.activity.setSaveStatus(false);
    }
}
