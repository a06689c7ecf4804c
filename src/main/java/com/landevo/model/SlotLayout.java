/*
 * Builds a photo frame layout by inflating a layout resource and wrapping up to nine slots in it.
 * Each slot is a SlotView bound to the numbered img, frame, menu and tvw ids of that resource and
 * carries the matching entry of the weights array. Slots are added in index order, so slot i uses
 * ids ending in i+1 and weights[i]. The layout type is the value that getFrameId, getLayoutId and
 * getId all return. The second constructor inflates nothing, so it leaves both the root view and
 * the slot list null.
 */
package com.landevo.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public final class SlotLayout {
    private View rootView;
    private int layoutType;
    private int columns;
    private int numSlots;
    /**
     * The first constructor always replaces this default with its weights argument; only the
     * second constructor keeps the nine weights of 2.
     */
    private int[] slotWeights = {2, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * Raw list of SlotView. It is null unless the first constructor ran with a layout id other
     * than -1.
     */
    private List slots;

    /**
     * weights must hold at least min(numSlots, 9) entries, or indexing throws
     * ArrayIndexOutOfBoundsException. A numSlots above 9 still creates only nine slots, while
     * getSlotCount reports the larger number; for example, 12 gives nine slots and a count of 12.
     */
    public SlotLayout(int type, Activity activity, int layoutResId, int columns, int numSlots, int[] weights) {
        super();

        this.slotWeights = weights;
        this.layoutType = type;
        this.columns = columns;
        this.numSlots = numSlots;

        // A layout id of -1 means no view: rootView and slots stay null, but the type, columns and
        // count are still set.
        if (layoutResId != -1) {
            final LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent returns a detached view tree, which the caller has to
            // attach itself.
            this.rootView = inflater.inflate(layoutResId, null);
            final List slotList = new ArrayList();
            // The checks are cumulative. A numSlots of 3 passes the first three tests and adds
            // slots 0, 1 and 2 in that order, so a slot's list position equals its index.
            if (this.numSlots > 0) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 1------->>>>>");
                slotList.add(
                        new SlotView(0, this.rootView, R.id.img1,
                                     R.id.frame1, R.id.menu1, R.id.tvw1, this.slotWeights[0]));
            }
            if (this.numSlots >= 2) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 2------->>>>>");
                slotList.add(
                        new SlotView(1, this.rootView, R.id.img2,
                                     R.id.frame2, R.id.menu2, R.id.tvw2, this.slotWeights[1]));
            }
            if (this.numSlots >= 3) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 3------->>>>>");
                slotList.add(
                        new SlotView(2, this.rootView, R.id.img3,
                                     R.id.frame3, R.id.menu3, R.id.tvw3, this.slotWeights[2]));
            }
            if (this.numSlots >= 4) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 4------->>>>>");
                slotList.add(
                        new SlotView(3, this.rootView, R.id.img4,
                                     R.id.frame4, R.id.menu4, R.id.tvw4, this.slotWeights[3]));
            }
            if (this.numSlots >= 5) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 5------->>>>>");
                slotList.add(
                        new SlotView(4, this.rootView, R.id.img5,
                                     R.id.frame5, R.id.menu5, R.id.tvw5, this.slotWeights[4]));
            }
            if (this.numSlots >= 6) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 6------->>>>>");
                slotList.add(
                        new SlotView(5, this.rootView, R.id.img6,
                                     R.id.frame6, R.id.menu6, R.id.tvw6, this.slotWeights[5]));
            }
            if (this.numSlots >= 7) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 7------->>>>>");
                slotList.add(
                        new SlotView(6, this.rootView, R.id.img7, R.id.frame7, R.id.menu7, R.id.tvw7,
                                     this.slotWeights[6]));
            }
            if (this.numSlots >= 8) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 8------->>>>>");
                slotList.add(
                        new SlotView(7, this.rootView, R.id.img8,
                                     R.id.frame8, R.id.menu8, R.id.tvw8, this.slotWeights[7]));
            }
            if (this.numSlots >= 9) {
                System.out.println("NNNNNNNN>>>>>>>>>------this.numSlot >= 9------->>>>>");
                slotList.add(
                        new SlotView(8, this.rootView, R.id.img9,
                                     R.id.frame9, R.id.menu9, R.id.tvw9, this.slotWeights[8]));
            }

            // This is an empty list, not null, when numSlots is zero or negative.
            this.slots = slotList;
        }
    }

    /**
     * The first argument is stored as the layout type. No view or slots are created.
     */
    public SlotLayout(int layoutResId, int columns, int numSlots) {
        super();

        this.layoutType = layoutResId;
        this.columns = columns;
        this.numSlots = numSlots;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final int getColumns() {
        return this.columns;
    }

    /**
     * Returns the same list object as getSlotList, so any change a caller makes to it is seen
     * through both getters.
     */
    public final List getSlots() {
        return this.slots;
    }

    public final int getSlotCount() {
        return this.numSlots;
    }

    // The layout type is the id callers pass around as IDFRAME and compare with 1000..1100.
    public final int getFrameId() {
        return this.layoutType;
    }

    public final int getLayoutId() {
        return this.layoutType;
    }

    public final int getId() {
        return this.layoutType;
    }

    public final List getSlotList() {
        return this.slots;
    }
}
