/*
 * Builds its whole view tree in the constructor: a hidden message line over a LinearLayout that
 * addAction fills one row at a time. Each row routes taps back through ActionItemClickListener to
 * onActionClicked, which checks the disable flag, reports the id and decides whether to close.
 * Closing reaches the optional ActionPopupCallback through onDismiss.
 */
package com.landevo.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landevo.e.BasePopup;

/**
 * Popup of icon and label actions shown at an anchor view. A tap reports the action id to the
 * ActionSelectListener, then closes the popup unless the action is marked selected. The rows are
 * built in code: an optional message on top, then the actions, listed top to bottom for
 * orientation 1 (LinearLayout.VERTICAL) or side by side for 0 (LinearLayout.HORIZONTAL).
 */
public class ActionPopup extends BasePopup implements PopupWindow.OnDismissListener {
    private final int orientation;
    /**
     * Holds the action rows in the order addAction was called.
     */
    private final LinearLayout actionsLayout;
    private final TextView messageView;
    private ActionSelectListener actionListener;
    private ActionPopupCallback callback;
    /**
     * Starts false, so taps work until disableItemClicks(true) is called.
     */
    private boolean itemClicksDisabled = false;

    public ActionPopup(Context context, int orientation) {
        super(context);
        this.orientation = orientation;
        // Shared padding for the root and the message, converted from dp for the screen density.
        int padding = dp(6);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xF0303030);
        root.setPadding(padding, padding, padding, padding);
        this.messageView = new TextView(context);
        this.messageView.setTextColor(0xFFBBBBBB);
        this.messageView.setPadding(padding, padding, padding, padding);
        // Gone until setMessage, so it takes no space when unused.
        this.messageView.setVisibility(View.GONE);
        root.addView(this.messageView);
        this.actionsLayout = new LinearLayout(context);
        // The constructor's orientation goes straight to setOrientation, so it must be
        // LinearLayout.HORIZONTAL 0 or VERTICAL 1.
        this.actionsLayout.setOrientation(orientation);
        root.addView(this.actionsLayout);
        setContentView(root);
        // The popup listens to its own dismissal to forward it in onDismiss.
        setOnDismissListener(this);
    }

    /**
     * Rounds to whole pixels. Example: 6 dp at density 2.0 gives 12 px, and at 1.5 gives 9 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                this.context.getResources().getDisplayMetrics()));
    }

    /**
     * Adds a row for the action: its icon, then its label (beside the icon in a vertical list,
     * under it in a horizontal one).
     */
    public final void addAction(PopupAction action) {
        LinearLayout item = new LinearLayout(this.context);
        if (this.orientation == LinearLayout.VERTICAL) {
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
        }
        int padding = dp(8);
        item.setPadding(padding, padding, padding, padding);
        Drawable icon = action.getIcon(this.context);
        // A null icon leaves a label-only row; a null title below leaves an icon-only row, and
        // with both null the row is empty but still clickable.
        if (icon != null) {
            ImageView iconView = new ImageView(this.context);
            iconView.setImageDrawable(icon);
            int size = dp(32);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            item.addView(iconView);
        }
        String title = action.getTitle(this.context);
        if (title != null) {
            TextView titleView = new TextView(this.context);
            titleView.setText(title);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setPadding(padding, 0, padding, 0);
            item.addView(titleView);
        }
        // The row itself takes the tap, so the icon and label need no listeners.
        item.setClickable(true);
        item.setFocusable(true);
        item.setOnClickListener(new ActionItemClickListener(this, action));
        this.actionsLayout.addView(item);
    }

    public final void setActionListener(ActionSelectListener listener) {
        this.actionListener = listener;
    }

    public final void setCallback(ActionPopupCallback callback) {
        this.callback = callback;
    }

    /** Shows the given text above the actions. */
    public final void setMessage(int resId) {
        this.messageView.setText(resId);
        this.messageView.setVisibility(View.VISIBLE);
    }

    /** While true, taps on the actions are ignored. */
    public final void disableItemClicks(boolean disable) {
        this.itemClicksDisabled = disable;
    }

    /** Shows the popup under the anchor, or above it when there is no room below. */
    public final void showAtAnchor(View anchor) {
        prepareWindow();
        this.window.showAsDropDown(anchor);
    }

    final void onActionClicked(PopupAction action) {
        // A disabled tap neither reports nor closes.
        if (this.itemClicksDisabled)
            return;
        // The listener receives only the action id; with no listener set, the tap can still close
        // the popup.
        if (this.actionListener != null)
            this.actionListener.onActionSelected(action.getActionId());
        // Example: an unselected action reports its id and closes the popup, a selected one
        // reports and stays open.
        if (!action.isSelected())
            dismiss();
    }

    @Override
    public void onDismiss() {
        // The callback is optional; without one, closing has no further effect.
        if (this.callback != null)
            this.callback.onPopupDismissed();
    }
}
