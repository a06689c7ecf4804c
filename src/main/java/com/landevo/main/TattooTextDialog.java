/*
 * Collects tattoo text and renders it to a bitmap. onCreate finds the views, restores size and
 * text from preferences and starts with the t1 font; most buttons then change the EditText in
 * place through onClick. The size popup and font dialog are created on first use and kept, the
 * color picker is new each time, and the font and size listeners get this dialog to act on. OK
 * captures the field as it looks and gives the bitmap to the BitmapCallback without closing the
 * dialog.
 */
package com.landevo.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.ColorPickerDialog;
import com.landevo.dialog.FontDialog;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;
import com.landevo.view.ButtonIcon;

import java.util.Locale;

/**
 * Dialog for typing tattoo text; OK hands a bitmap of the text field to the listener. The typed
 * text is saved to preferences on dismiss and cancel, and restored in onCreate.
 */
public final class TattooTextDialog extends Dialog implements View.OnClickListener {
	/**
	 * Receives the captured bitmap on every OK tap.
	 */
	private BitmapCallback listener;
	/**
	 * Current text size in sp, as loaded in onCreate and shown on the size button.
	 */
	int textSize;
	PreferencesHelper prefs;
	/**
	 * Base face for the bold, italic and normal buttons, which each apply their style to it.
	 */
	Typeface typeface;
	EditText textInput;
	Button fontButton, sizeButton;
	Activity activity;
	private Button okButton, boldButton, italicButton, normalButton;

	private ButtonIcon centerButton, colorButton, leftButton;

	/**
	 * Created by the first showSizeMenu call and kept for later ones.
	 */
	private ActionPopup sizeDialog;
	/**
	 * Created by the first font button tap and kept for later ones.
	 */
	private FontDialog fontDialog;

	/**
	 * Only stores its arguments; the views exist once onCreate has run.
	 */
	public TattooTextDialog(Activity act, BitmapCallback listener) {
		super(act, R.style.DialogTheme);
		this.activity = act;
		this.listener = listener;
	}

	@Override
	public final void onCreate(Bundle bd) {
		super.onCreate(bd);
		setContentView(R.layout.dialogn_tattoo);
		// prefs is set before textInput, so the textInput check in dismiss and cancel also
		// guarantees prefs is set.
		prefs = new PreferencesHelper(activity);
		textInput = (EditText) findViewById(R.id.tvw);
		okButton = (Button) findViewById(R.id.btnOk);
		boldButton = (Button) findViewById(R.id.btnB);
		italicButton = (Button) findViewById(R.id.btnI);
		normalButton = (Button) findViewById(R.id.btnN);
		leftButton = (ButtonIcon) findViewById(R.id.btnLeft);
		centerButton = (ButtonIcon) findViewById(R.id.btnCenter);
		colorButton = (ButtonIcon) findViewById(R.id.btnColor);
		fontButton = (Button) findViewById(R.id.btnF);
		sizeButton = (Button) findViewById(R.id.btnSize);
		// Defaults to 60 when no size was saved. The same value sets the field size and the size
		// button label.
		textSize = prefs.getInt2("KEY_MTattooTEXTSIZE", 60);
		// The plain setTextSize call uses sp, so the default makes the text 60 sp.
		textInput.setTextSize(textSize);
		// Restores the text left in the dialog last time. It is empty when nothing was saved.
		textInput.setText(prefs.getString2("KEY_MTattooSMSTEXT_DIALOG", ""));
		// The starting face is the same asset as the first font button, t1. The path must match a
		// file under assets.
		typeface = Typeface.createFromAsset(this.activity.getAssets(),
				"fonttattoo/Tattoo Valds.ttf");
		// Applied with no style, so the field starts in the asset's own weight.
		textInput.setTypeface(this.typeface);
		this.okButton.setOnClickListener(this);
		boldButton.setOnClickListener(this);
		normalButton.setOnClickListener(this);
		italicButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		fontButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		
		// Locale.US keeps the upper-casing independent of the device language.
		this.okButton.setText(this.okButton.getText().toString()
				.toUpperCase(Locale.US));
		sizeButton.setText(Integer.toString(textSize));
		// The size button goes through ClickForwarder because onClick below has no branch for it.
		sizeButton.setOnClickListener(new ClickForwarder(this));
		
		// Each of t1 to t16 loads one font asset on click. The asset names must match the files
		// exactly, including spaces.
		bindFontButton(R.id.t1, "fonttattoo/Tattoo Valds.ttf");
		bindFontButton(R.id.t2, "fonttattoo/Tattoo Rocker.ttf");
		bindFontButton(R.id.t3, "fonttattoo/Tattoo Cowboy.ttf");
		bindFontButton(R.id.t4, "fonttattoo/Tattoo Sentinel.ttf");
		bindFontButton(R.id.t5, "fonttattoo/Tattoo Soul.ttf");
		bindFontButton(R.id.t6, "fonttattoo/Tattoo Beyond.ttf");
		bindFontButton(R.id.t7, "fonttattoo/Tattoo Deja.ttf");
		bindFontButton(R.id.t8, "fonttattoo/Tattoo Anglo.ttf");
		bindFontButton(R.id.t9, "fonttattoo/Tattoo Brown.ttf");
		bindFontButton(R.id.t10, "fonttattoo/Tattoo Anpad.ttf");
		bindFontButton(R.id.t11, "fonttattoo/Tattoo Dark.ttf");
		bindFontButton(R.id.t12, "fonttattoo/Tattoo Alcalina.ttf");
		bindFontButton(R.id.t13, "fonttattoo/Tattoo Flower.ttf");
		bindFontButton(R.id.t14, "fonttattoo/Tattoo Gotisch.ttf");
		bindFontButton(R.id.t15, "fonttattoo/Tattoo Decora.ttf");
		bindFontButton(R.id.t16, "fonttattoo/Tattoo Royal.ttf");
		// A tap outside cancels the dialog, which goes through cancel below and saves the text.
		setCanceledOnTouchOutside(true);
	}

	@Override
	public final void dismiss() {
		// The null check covers dismissal before onCreate has created the views and prefs.
		if (this.textInput != null)
			this.prefs.saveString("KEY_MTattooSMSTEXT_DIALOG", this.textInput
					.getText().toString());
		super.dismiss();
	}

	@Override
	public final void cancel() {
		// Same save as dismiss, so cancelling also keeps the typed text.
		if (this.textInput != null)
			this.prefs.saveString("KEY_MTattooSMSTEXT_DIALOG", this.textInput
					.getText().toString());
		super.cancel();
	}

	/**
	 * Each font button gets its own FontClickListener holding this dialog and one asset path.
	 */
	private void bindFontButton(int resId, String paramString) {
		((Button) findViewById(resId))
				.setOnClickListener(new FontClickListener(this, paramString));
	}

	/**
	 * The branches are separate ifs, but the buttons are distinct views, so at most one matches.
	 */
	@Override
	public final void onClick(View v) {
		if (v.equals(this.okButton)) {
			System.out.println("kkkkkk=====onClick===1===>>>>>>>");
			// The IME composing state is cleared and focus dropped before the drawing cache is
			// read, so the capture shows the unfocused field. Focus is given back right after.
			this.textInput.clearComposingText();
			this.textInput.setFocusable(false);
			this.textInput.setFocusableInTouchMode(false);
			this.textInput.setDrawingCacheEnabled(true);
			// The copy is taken before the cache is turned off, since turning it off frees the
			// cached bitmap.
			Bitmap localBitmap = Bitmap.createBitmap(this.textInput
					.getDrawingCache());
			this.textInput.setDrawingCacheEnabled(false);
			this.textInput.setFocusable(true);
			this.textInput.setFocusableInTouchMode(true);
			// The dialog stays open after OK; closing it is up to the listener or the user.
			this.listener.onBitmapReady(localBitmap);
		}
		if (v.equals(this.boldButton)) {
			System.out.println("kkkkkk=====onClick===2===>>>>>>>");
			// Style ints are Typeface.NORMAL 0, BOLD 1 and ITALIC 2.
			this.textInput.setTypeface(this.typeface, 1);
		}
		if (v.equals(this.italicButton)) {
			System.out.println("kkkkkk=====onClick===3===>>>>>>>");
			// Each style starts from the stored typeface, so italic after bold gives italic alone,
			// not bold italic.
			this.textInput.setTypeface(this.typeface, 2);
		}
		if (v.equals(this.normalButton)) {
			System.out.println("kkkkkk=====onClick===4===>>>>>>>");
			this.textInput.setTypeface(this.typeface, 0);
		}
		if (v.equals(this.leftButton)){
			System.out.println("kkkkkk=====onClick===5===>>>>>>>");
			// 16 is Gravity.CENTER_VERTICAL, so the horizontal position falls back to the start
			// edge. 17 below is Gravity.CENTER.
			this.textInput.setGravity(16);
		}
		if (v.equals(this.centerButton)) {
			System.out.println("kkkkkk=====onClick===6===>>>>>>>");
			// Centers the text both ways, unlike the left button's vertical-only centering.
			this.textInput.setGravity(17);
		}
		if (v.equals(this.fontButton)){
			// The font dialog is built once and reused. The color picker below is built new on
			// every click.
			if (this.fontDialog == null){
				System.out.println("kkkkkk=====onClick===7===>>>>>>>");
				this.fontDialog = new FontDialog(this.activity,
						new FontSelectListener(this));
			}
			// Showing the same instance again keeps the listener bound at creation.
			this.fontDialog.show();
		}
		// A new picker and ColorPickListener2, bound to this dialog, are made on each tap.
		if (v.equals(this.colorButton))
			new ColorPickerDialog(this.activity, new ColorPickListener2(this))
					.show();
	}

	 /**
	  * The size popup is built lazily on first use and reused after. Its labels are text sizes,
	  * and the action ids are not consecutive.
	  */
	 public final void showSizeMenu(View paramView)
	  {
	    if (this.sizeDialog == null)
	    {
	      // Orientation 1 lists the sizes top to bottom.
	      this.sizeDialog = new ActionPopup(this.activity, 1);
	      // Clicks are already enabled by default; false keeps the size taps active.
	      this.sizeDialog.disableItemClicks(false);
	      // The label shows the size, while the action id is what the popup reports to
	      // TextSizeChangeListener.
	      this.sizeDialog.addAction(new PopupAction(1, "20", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(2, "25", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(3, "30", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(4, "35", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(5, "40", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(7, "50", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(9, "60", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(11, "70", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(12, "90", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(13, "110", R.attr.windowFixedWidthMinor));
	      this.sizeDialog.addAction(new PopupAction(14, "140", R.attr.windowFixedWidthMinor));
	      // TextSizeChangeListener gets this dialog, so it can reach textInput, textSize and
	      // sizeButton.
	      this.sizeDialog.setActionListener(new TextSizeChangeListener(this));
	    }
	    this.sizeDialog.showAtAnchor(paramView);
	  }
}
