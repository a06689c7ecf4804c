/*
 * Receives the picker and dialog callbacks of the editing screen and turns each one into changes
 * on the activity's shared state: overlay and frame images, border resources and tint, layout mode
 * and slot layout. Most paths update the visible views and then mark the work unsaved with
 * setSaved(false). Overlay and frame images load through Picasso into the activity's views, with
 * load callbacks attached. Layout-mode changes post a LayoutRefreshRunnable that resizes the
 * overlay, frame and canvas views afterwards.
 */
package com.landevo.main;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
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

final class EditorCallbacks implements StickerPickListener {
   final NE_BlurActivity activity;

   EditorCallbacks(NE_BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPathPicked(String path) {
      this.activity.applyPath(path);
   }

   @Override
   public final void onItemChosenInDialog(Dialog dialog, AssetItem asset) {
      // The text dialog is built on the first call and reused on later ones; the chosen asset's
      // style is applied after the dialog is shown.
      if(this.activity.textDialog == null) {
         this.activity.textDialog = new TextEditDialog(this.activity, new BitmapSaveListener(this, dialog));
      }

      this.activity.textDialog.show();
      this.activity.textDialog.applyStyle(asset);
   }

   @Override
   public final void onPicked(ImageSource source) {
      this.activity.applyImage(source);
   }

   /**
    * overlayIndex holds the selected overlay position, or -1 for none. Index 0 always clears the
    * overlay, a new index loads it, and the current index again turns it off. For example, with
    * overlayIndex 2, picking 2 clears it and picking 3 loads item 3.
    */
   @Override
   public final void onPickedAt(ImageSource source, int index) {
      if(index == 0) {
         this.activity.overlayIndex = -1;
         PhotoUtils.setVisibilityIfChanged(this.activity.overlayView, View.GONE);
         PhotoUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.GONE);
      } else if(this.activity.overlayIndex != index) {
         // A progress placeholder shows while the thumbnail loads; on error, ProgressLoadCallback
         // switches to getOriginalThumbUrl.
         this.activity.overlayIndex = index;
         PhotoUtils.setVisibilityIfChanged(this.activity.overlayView, View.VISIBLE);
         Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.activity.overlayView, new ProgressLoadCallback(this, source));
         // The alpha seek bar is looked up, and its listener attached, on the first overlay load
         // only; later loads just make it visible.
         if(this.activity.alphaSeekBar == null) {
            this.activity.alphaSeekBar = (SeekBar)this.activity.findViewById(R.id.sbAlPha);
            PhotoUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.VISIBLE);
            this.activity.alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
         } else {
            PhotoUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.VISIBLE);
         }
      } else {
         // Picking the current index again deselects it. The overlay and its alpha bar are
         // hidden.
         this.activity.overlayIndex = -1;
         PhotoUtils.setVisibilityIfChanged(this.activity.overlayView, View.GONE);
         PhotoUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.GONE);
      }

      // Reached on every path, including a deselect, so any pick marks the work unsaved.
      this.activity.setSaved(false);
   }

   // type 100 and 101 set the frame background of the first and second slot, 103 changes the layout mode
   @Override
   public final void onAssetPicked(AssetItem asset, int count, int type) {
      if(type == 100) {
         // setBackgroundResource swaps in a new drawable that lacks the old color filter, so the
         // border color is multiplied in again. The second slot, the border view and the menu are
         // retinted too.
         this.activity.borderRes = asset.getResId();
         ((SlotView)this.activity.slotLayout.getSlotList().get(0)).getFrame().setBackgroundResource(this.activity.borderRes);
         ((SlotView)this.activity.slotLayout.getSlotList().get(0)).getFrame().getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);
         ((SlotView)this.activity.slotLayout.getSlotList().get(1)).getFrame().getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);
         this.activity.borderView.getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);
         this.activity.menuLayout.getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);

         // After a border change, every slot is set disabled.
         for(int slotIndex = 0; slotIndex < this.activity.slotLayout.getSlotList().size(); ++slotIndex) {
            NE_BlurActivity.setSlotEnabled(this.activity, (SlotView)this.activity.slotLayout.getSlotList().get(slotIndex), false);
         }

         this.activity.setSaved(false);
         // A count of 1 removes the border view padding and the content margins. A count above 1
         // adds dp5 padding and borderSize margins. A count of 0 or below changes neither.
         // isPadded makes the layout params get rebuilt only when that state flips.
         if(count == 1) {
            this.activity.borderView.setPadding(0, 0, 0, 0);
            if(this.activity.isPadded) {
               this.activity.isPadded = false;
               LinearLayout.LayoutParams params;
               // Height per mode: 0 uses screenWidth, 1 uses screenWidth plus extraSpace, 3 uses
               // fixedHeight, and any other mode uses weight 1 over the leftover height.
               if(this.activity.layoutMode == 0) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
               } else if(this.activity.layoutMode == 1) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.extraSpace, 0.0F);
               } else if(this.activity.layoutMode == 3) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
               } else {
                  params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
               }

               params.setMargins(0, 0, 0, 0);
               this.activity.contentLayout.setLayoutParams(params);
            }
         } else if(count > 1) {
            int padding = this.activity.getResources().getDimensionPixelOffset(R.dimen.dp5);
            this.activity.borderView.setPadding(padding, padding, padding, padding);
            if(!this.activity.isPadded) {
               this.activity.isPadded = true;
               LinearLayout.LayoutParams params;
               if(this.activity.layoutMode == 0) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
               } else if(this.activity.layoutMode == 1) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.extraSpace, 0.0F);
               } else if(this.activity.layoutMode == 3) {
                  params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
               } else {
                  params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
               }

               params.setMargins(this.activity.borderSize, this.activity.borderSize, this.activity.borderSize, this.activity.borderSize);
               this.activity.contentLayout.setLayoutParams(params);
               return;
            }
         }
      } else {
         if(type == 101) {
            this.activity.borderRes2 = asset.getResId();
            // A resource id of -1 keeps the current second-frame background, but that background
            // is still retinted with the border color.
            if(this.activity.borderRes2 != -1) {
               ((SlotView)this.activity.slotLayout.getSlotList().get(1)).getFrame().setBackgroundResource(this.activity.borderRes2);
            }

            ((SlotView)this.activity.slotLayout.getSlotList().get(1)).getFrame().getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);
            this.activity.borderView.getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);
            this.activity.menuLayout.getBackground().setColorFilter(this.activity.borderColor, PorterDuff.Mode.MULTIPLY);

            for(int slotIndex = 0; slotIndex < this.activity.slotLayout.getSlotList().size(); ++slotIndex) {
               NE_BlurActivity.setSlotEnabled(this.activity, (SlotView)this.activity.slotLayout.getSlotList().get(slotIndex), false);
            }

            this.activity.setSaved(false);
            return;
         }

         if(type == 103) {
            // The asset's resource id is read as the new layout mode, and nothing happens when it
            // already matches. Modes 1 and 3 let the main panel wrap its content; 0 and all others
            // fill the parent.
            if(this.activity.layoutMode != asset.getResId()) {
               this.activity.layoutMode = asset.getResId();
               LinearLayout.LayoutParams params;
               if(this.activity.layoutMode == 0) {
                  this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth, 0.0F);
               } else if(this.activity.layoutMode == 1) {
                  this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                  params = new LinearLayout.LayoutParams(-1, this.activity.screenWidth + this.activity.extraSpace, 0.0F);
               } else if(this.activity.layoutMode == 3) {
                  this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                  params = new LinearLayout.LayoutParams(-1, this.activity.fixedHeight, 0.0F);
               } else {
                  this.activity.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                  params = new LinearLayout.LayoutParams(-1, 0, 1.0F);
               }

               // New params start with zero margins, so a zero border size needs no call here.
               if(this.activity.borderSize != 0) {
                  params.setMargins(this.activity.borderSize, this.activity.borderSize, this.activity.borderSize, this.activity.borderSize);
               }

               this.activity.contentLayout.setLayoutParams(params);
               Iterator scaleIterator = this.activity.slotLayout.getSlotList().iterator();

               while(scaleIterator.hasNext()) {
                  SlotView slot = (SlotView)scaleIterator.next();
                  slot.getImageView().getScaleType();
               }

               // Posted to contentLayout, the refresh runs on the UI thread after this method
               // returns, and it gives the overlay, frame and canvas views params that match the
               // new mode.
               this.activity.contentLayout.post(new LayoutRefreshRunnable(this));
               Iterator slotIterator = this.activity.slotLayout.getSlotList().iterator();

               while(slotIterator.hasNext()) {
                  SlotView slot = (SlotView)slotIterator.next();
                  NE_BlurActivity.setSlotEnabled(this.activity, slot, false);
               }

               return;
            }
         } else if(this.activity.loaded && this.activity.slotLayout.getId() != asset.getId()) {
            // Any other type switches the slot layout when loaded is true and the asset names a
            // different layout id, then runs a LoadImageTask with argument 0.
            NE_BlurActivity.changeLayout(this.activity, asset.getId());
            (new LoadImageTask(this.activity)).execute(new Integer[]{Integer.valueOf(0)});
            this.activity.setSaved(false);
            return;
         }

      }
   }

   @Override
   public final void onPickedForEdit(ImageSource source, int index) {
      // loadingIndex marks the frame image in view, or -1 for none. Index 0 or the current index
      // hides the frame view; any other index shows it, sets the save button text to "Loading" and
      // loads that thumbnail.
      if(index == 0 || this.activity.loadingIndex == index) {
         this.activity.loadingIndex = -1;
         PhotoUtils.setVisibilityIfChanged(this.activity.frameImageView, View.GONE);
      } else {
         this.activity.loadingIndex = index;
         PhotoUtils.setVisibilityIfChanged(this.activity.frameImageView, View.VISIBLE);
         this.activity.saveButton.setText("Loading");
         Picasso.with(this.activity.getBaseContext()).load(source.getThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.activity.frameImageView, new ImageLoadCallback(this, source));
      }

      // Both branches mark the work unsaved.
      this.activity.setSaved(false);
   }
}
