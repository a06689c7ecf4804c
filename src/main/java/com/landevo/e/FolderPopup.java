/*
 * Shows a grid of albums in a popup anchored to a view. An arrow points at the anchor, and a
 * chosen album is reported through FolderSelectListener. The constructor inflates the layout,
 * attaches the adapter and click listener, and sets the content view. showAt then computes a
 * screen position above or below the anchor, clips the scroller to the available height, places
 * the arrow and picks an animation style. folders and activity are package-visible so that
 * FolderAdapter and FolderItemClickListener can read them.
 */
package com.landevo.e;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class FolderPopup extends BasePopup
	implements PopupWindow.OnDismissListener {
	List folders = new ArrayList();
	Activity activity;
	/**
	 * Zero means not yet measured. The first width measured in showAt is reused on later shows.
	 */
	private int popupWidth = 0;
	private LayoutInflater inflater;
	private GridView gridView;
	private FolderAdapter adapter;
	private int animationMode;
	private ImageView arrowDown;
	private ImageView arrowUp;
	private View contentView3;
	private LinearLayout scroller;
	private boolean pendingDismiss;
	FolderSelectListener folderListener;

	public FolderPopup(Activity paramActivity, List paramList, FolderSelectListener paramPopupFolderLinstener)  {
		super(paramActivity);
		this.activity = paramActivity;
		this.folders = paramList;
		this.folderListener = paramPopupFolderLinstener;
		this.inflater = ((LayoutInflater) paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		ViewGroup localViewGroup = (ViewGroup) this.inflater.inflate(com.tattoodesign.onbody.tatoophotoeditor.R.layout.popup_folder, null);
		this.contentView3 = localViewGroup;
		this.arrowDown = ((ImageView) localViewGroup.findViewById(com.tattoodesign.onbody.tatoophotoeditor.R.id.arrow_down));
		this.arrowUp = ((ImageView) localViewGroup.findViewById(com.tattoodesign.onbody.tatoophotoeditor.R.id.arrow_up));
		this.scroller = ((LinearLayout) localViewGroup.findViewById(R.id.scroller));
		localViewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.gridView = ((GridView) localViewGroup.findViewById(R.id.lvItem));
		// With a null or empty list no adapter or click listener is attached, so the grid stays
		// empty.
		if ((paramList != null) && (paramList.size() != 0)) {
			FolderAdapter localPopupFolderAdapter = new FolderAdapter(this);
			this.adapter = localPopupFolderAdapter;
			this.gridView.setAdapter(this.adapter);
			this.gridView.setOnItemClickListener(new FolderItemClickListener(this));
		}
		setContentView(localViewGroup);
		// Mode 5 picks the animation side from the anchor's horizontal position on screen.
		this.animationMode = 5;
	}

	@Override
	public void onDismiss() {
	}

	public final void showAt(View paramView) {
		// The content view was already set in the constructor, so this call does not throw here.
		prepareWindow();
		this.pendingDismiss = false;
		int[] arrayOfInt1 = new int[2];
		paramView.getLocationOnScreen(arrayOfInt1);
		Rect localRect = new Rect(arrayOfInt1[0], arrayOfInt1[1],
				arrayOfInt1[0] + paramView.getWidth(), arrayOfInt1[1]
						+ paramView.getHeight());
		// The content is measured to get its natural height i and width before the position is
		// chosen.
		this.contentView3.measure(-2, -2);
		int i = this.contentView3.getMeasuredHeight();
		if (this.popupWidth == 0)
			this.popupWidth = this.contentView3.getMeasuredWidth();
		int j = this.windowManager.getDefaultDisplay().getWidth();
		int k = this.windowManager.getDefaultDisplay().getHeight();
		int i5;
		int i6;
		// If the popup fits to the right of the anchor's left edge, it is centred over the anchor
		// when the anchor is wider, otherwise left-aligned. Otherwise it is shifted left so the
		// right edges line up, clamped at 0. For example, screen 1080, popup 400, anchor left 800
		// and width 200 gives x = 800 - 200 = 600.
		if (j >= this.popupWidth + localRect.left) {
			if (paramView.getWidth() > this.popupWidth)
				i5 = localRect.centerX() - this.popupWidth / 2;
			else
				i5 = localRect.left;
			// i6 is the anchor's centre relative to the popup's left edge, and it positions the
			// arrow. In the example: 900 - 600 = 300.
			int i10 = localRect.centerX() - i5;
			i6 = i10;
		} else {
			i5 = localRect.left - (this.popupWidth - paramView.getWidth());
			if (i5 < 0)
				i5 = 0;
			int i9 = localRect.centerX() - i5;
			i6 = i9;
		}
		int m = localRect.top;
		int n = k - localRect.bottom;
		int i7;
		// i7 is 1 when there is more room above the anchor than below, and the popup then opens
		// upward.
		if (m > n)
			i7 = 1;
		else
			i7 = 0;
		int i8;
		if (i7 == 0) {
			i8 = localRect.bottom;
			// Below the anchor, content taller than the space left is capped by limiting the
			// scroller's height to that space.
			if (i > n)
				this.scroller.getLayoutParams().height = n;
		} else if (i > m) {
			// Above the anchor, content taller than the space above is capped to that space minus
			// the anchor height and placed 15 pixels from the top.
			this.scroller.getLayoutParams().height = (-paramView.getHeight() + m);
			i8 = 15;
		} else {
			// Otherwise the popup's bottom meets the anchor's top. For example, top 1200 and
			// height 500 gives y = 700.
			i8 = localRect.top - i;
		}
		int i13;
		// An upward popup shows the down arrow pointing at the anchor below it, and a downward
		// popup shows the up arrow.
		if (i7 != 0)
			i13 = R.id.arrow_down;
		else
			i13 = R.id.arrow_up;
		ImageView localImageView1;
		if (i13 == R.id.arrow_up)
			localImageView1 = this.arrowUp;
		else
			localImageView1 = this.arrowDown;
		ImageView localImageView2 = i13 == R.id.arrow_up ? this.arrowDown : this.arrowUp;
		int i17 = this.arrowUp.getMeasuredWidth();
		localImageView1.setVisibility(View.VISIBLE);
		((ViewGroup.MarginLayoutParams) localImageView1.getLayoutParams()).leftMargin = (i6 - i17 / 2);
		localImageView2.setVisibility(View.INVISIBLE);
		// i19 is the anchor centre minus half the arrow width, and only the mode 5 test below uses
		// it.
		int i19 = localRect.centerX() - this.arrowUp.getMeasuredWidth() / 2;
		switch (this.animationMode) {
		// Modes 1 to 4 pin the style to left, right, centre or reflect, each with its upward or
		// downward variant set by i7.
		case 1:
			PopupWindow localPopupWindow4 = this.window;
			int i25;
			if (i7 != 0)
				i25 = R.style.Animations_PopUpMenu_Left;
			else
				i25 = R.style.Animations_PopDownMenu_Left;
			localPopupWindow4.setAnimationStyle(i25);
			break;
		case 2:
			PopupWindow localPopupWindow3 = this.window;
			int i24;
			if (i7 != 0)
				i24 = R.style.Animations_PopUpMenu_Right;
			else
				i24 = R.style.Animations_PopDownMenu_Right;
			localPopupWindow3.setAnimationStyle(i24);
			break;
		case 3:
			PopupWindow localPopupWindow2 = this.window;
			int i23;
			if (i7 != 0)
				i23 = R.style.Animations_PopUpMenu_Center;
			else
				i23 = R.style.Animations_PopDownMenu_Center;
			localPopupWindow2.setAnimationStyle(i23);
			break;
		case 4:
			PopupWindow localPopupWindow1 = this.window;
			int i22;
			if (i7 != 0)
				i22 = R.style.Animations_PopUpMenu_Reflect;
			else
				i22 = R.style.Animations_PopDownMenu_Reflect;
			localPopupWindow1.setAnimationStyle(i22);
			break;
		case 5:
			// pick the animation by which quarter of the screen the anchor is in
			int i21 = j / 4;
			// With a 1080-wide screen, i21 is 270. An i19 of 270 or less gives Left, 810 or more
			// gives Right, and 500 gives Center.
			if (i19 <= i21) {
				PopupWindow localPopupWindow9 = this.window;
				int i26;
				if (i7 != 0)
					i26 = R.style.Animations_PopUpMenu_Left;
				else
					i26 = R.style.Animations_PopDownMenu_Left;
				localPopupWindow9.setAnimationStyle(i26);
			} else {
				if ((i19 <= i21) || (i19 >= 3 * i21)) {
					PopupWindow localPopupWindow7 = this.window;
					int i28;
					if (i7 != 0)
						i28 = R.style.Animations_PopUpMenu_Right;
					else
						i28 = R.style.Animations_PopDownMenu_Right;
					localPopupWindow7.setAnimationStyle(i28);
					break;
				}
				PopupWindow localPopupWindow8 = this.window;
				int i27;
				if (i7 != 0)
					i27 = R.style.Animations_PopUpMenu_Center;
				else
					i27 = R.style.Animations_PopDownMenu_Center;
				localPopupWindow8.setAnimationStyle(i27);
			}
			break;
		default:
			break;
		}
		// Gravity 0 makes i5 and i8 the window's offsets from the top left.
		this.window.showAtLocation(paramView, 0, i5, i8);
	}
}
