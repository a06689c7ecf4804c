/*
 * Each listener is bound to one slot and its index. A drop of a different ImageZoom looks for the
 * slot whose image view is the dragged view, swaps the two slots' entries in photoUris, and starts
 * a new LayerSetupTask that reloads and restyles every slot. For layout types 1000 to 1100, only
 * slot 0 shows the highlight on enter and resets it on exit.
 */
package com.landevo.main;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.SlotView;
import com.view.imagezoom.ImageZoom;

/**
 * Drop target for slot frames. It highlights on enter, restores the tinted default border on exit,
 * and swaps photos on drop. Accepting ACTION_DRAG_STARTED keeps the view receiving the rest of the
 * drag's events.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
final class SlotDragListener implements View.OnDragListener {

	private SlotView photo;
	private int slotIndex;
	private LayerSetupTask owner;


	SlotDragListener(LayerSetupTask owner, int slotIndex, SlotView photo) {

		this.owner = owner;
		this.slotIndex = slotIndex;
		this.photo = photo;

	}

	@Override
	public final boolean onDrag(View paramView, DragEvent paramDragEvent) {
		// Actions with no case here fall to default, and every action reaches the final return
		// true.
		int i = paramDragEvent.getAction();
		ImageZoom localImageView2;
		switch (i) {
			case DragEvent.ACTION_DROP:
				// The local state is the view that DragStartLongClickListener passed to startDrag;
				// it is cast to ImageZoom, so any other local state throws here.
				localImageView2 = (ImageZoom) paramDragEvent
						.getLocalState();
				// Dropping a view onto itself does nothing.
				if ((paramView instanceof ImageZoom)
						&& (!paramView.equals(localImageView2))) {
					int j = 0;
					// The source slot is found by matching its image view; if no slot matches, no
					// swap happens, but the border reset after the loop still runs.
					while (j < this.owner.activity.currentLayout
							.getSlots().size()) {
						SlotView localSlotView = (SlotView) this.owner.activity.currentLayout
								.getSlots().get(j);
						if (localSlotView.getImageView().equals(localImageView2)) {
							// swap the photos of the two slots and rebuild the layout
							Uri localUri = (Uri) this.owner.activity.photoUris
									.get(this.photo.getIndex());
							// Example: dropping slot 2's image on slot 0 saves slot 0's URI, gives
							// slot 0 the URI of slot 2, then gives slot 2 the saved URI.
							this.owner.activity.photoUris.set(
									this.photo.getIndex(),
									(Uri) this.owner.activity.photoUris
											.get(localSlotView.getIndex()));
							this.owner.activity.photoUris.set(
									localSlotView.getIndex(), localUri);
							// The new task rebinds every slot from the swapped photoUris; its
							// doInBackground does not read the Integer argument.
							new LayerSetupTask(this.owner.activity).execute(new Integer[] { Integer
									.valueOf(0) });
							if ((this.owner.activity.currentLayout
									.getLayoutType() < 1000)
									&& (this.owner.activity.currentLayout
											.getLayoutType() <= 1100)) {
								if (this.slotIndex == 0) {
									this.photo.getFrame()
											.setBackgroundResource(
													this.owner.activity.defaultBorder);
									this.photo
											.getFrame()
											.getBackground()
											.setColorFilter(
													this.owner.activity.bgColor,
													PorterDuff.Mode.MULTIPLY);
								}
							} else {
								this.photo.getFrame().setBackgroundResource(
										this.owner.activity.defaultBorder);
								this.photo.getFrame().getBackground()
										.setColorFilter(
												this.owner.activity.bgColor,
												PorterDuff.Mode.MULTIPLY);
							}
							// This break leaves only the search loop, so the border reset after
							// the loop also runs for this slot.
							break;
						}
						j++;
					}
					// Runs after every drop from another ImageZoom, whether or not a source slot
					// matched, so the target does not keep the highlight.
					this.photo.getFrame().setBackgroundResource(
							this.owner.activity.defaultBorder);
					this.photo.getFrame().getBackground()
							.setColorFilter(this.owner.activity.bgColor,
									PorterDuff.Mode.MULTIPLY);
				}
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				localImageView2 = (ImageZoom) paramDragEvent
						.getLocalState();
				// Entering a view that is not an ImageZoom, or the dragged view itself, leaves the
				// border unchanged.
				if ((!(paramView instanceof ImageZoom))
						|| (paramView.equals(localImageView2)))
					break;
				// In layout types 1000 to 1100, slots other than 0 return early without the
				// highlight.
				if ((this.owner.activity.currentLayout.getLayoutType() >= 1000)
						&& (this.owner.activity.currentLayout.getLayoutType() <= 1100)) {
					if (this.slotIndex != 0) {
						return true;
					}
				}
				// The highlight replaces the border drawable; exit and drop put back defaultBorder
				// with the bgColor tint.
				this.photo.getFrame().setBackgroundResource(
						R.drawable.bborder8_border);
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				ImageZoom localImageView1 = (ImageZoom) paramDragEvent
						.getLocalState();
				if ((paramView instanceof ImageZoom)) {
					if (!paramView.equals(localImageView1)) {
						// The exit reset matches the enter rule: outside layout types 1000 to 1100
						// every slot resets, and inside that range only slot 0, the only slot
						// there that gets highlighted.
						if ((this.owner.activity.currentLayout.getLayoutType() < 1000)
								|| (this.owner.activity.currentLayout
										.getLayoutType() > 1100)) {
							this.photo.getFrame().setBackgroundResource(
									this.owner.activity.defaultBorder);
							this.photo
									.getFrame()
									.getBackground()
									.setColorFilter(
											this.owner.activity.bgColor,
											PorterDuff.Mode.MULTIPLY);
						} else if (this.slotIndex == 0) {
							this.photo.getFrame().setBackgroundResource(
									this.owner.activity.defaultBorder);
							this.photo
									.getFrame()
									.getBackground()
									.setColorFilter(
											this.owner.activity.bgColor,
											PorterDuff.Mode.MULTIPLY);
						}
					}
				}
				break;
			default:
				break;
		}
		return true;
	}
}
