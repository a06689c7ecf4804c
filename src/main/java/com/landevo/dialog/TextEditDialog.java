/*
 * Text editor dialog that lets the user type a message, style it and hand it back as a bitmap. The
 * EditText preview is shared: listener classes change its size, color, shadow and typeface through
 * package-visible fields, while this class handles the alignment, style and dialog buttons itself.
 * Its text is saved on every close and restored on the next onCreate. OK renders the preview into
 * a bitmap for the BorderResultListener before closing.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.model.AssetItem;
import com.landevo.view.ButtonIcon;

import java.util.Locale;

public final class TextEditDialog extends Dialog implements View.OnClickListener
{
	EditText textPreview;
	private Button okButton;
	private Button closeButton;
	Button fontButton;
	private Button boldButton;
	private Button italicButton;
	private Button normalButton;
	private ButtonIcon leftButton;
	private ButtonIcon rightButton;
	private ButtonIcon centerButton;
	private ButtonIcon colorButton;
	FontsDialog activeStyle;
	private FontDialog fontChooser;
	/**
	 * Null until a font is picked; the style buttons then pass null, which applies the style to
	 * the default typeface.
	 */
	Typeface currentTypeface;
	PreferencesHelper prefs;
	Activity activity;
	/**
	 * Current size, read from KEY_TEXTSIZE with a default of 18 and updated by FontSizeListener.
	 */
	int textSize;
	private CheckBox shadowCheckBox;
	private BorderResultListener callback;
	
	public TextEditDialog(Activity ctx, 
						BorderResultListener callback)
	{
		super(ctx, R.style.DialogTheme);
		activity = ctx;
		this.callback = callback;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_message);
		android.support.c.a.Helpers.setWideWindow(this);
		setCanceledOnTouchOutside(true);
		
		prefs = new PreferencesHelper(activity);
		
		textPreview = ((EditText) findViewById(R.id.tvw));
		
		okButton = (Button) findViewById(R.id.btnOk);
		Button btnCancel = closeButton = (Button) findViewById(R.id.btnClose);
		boldButton = (Button) findViewById(R.id.btnB);
		italicButton = (Button) findViewById(R.id.btnI);
		
		rightButton = (ButtonIcon) findViewById(R.id.btnRight);
		normalButton = (Button) findViewById(R.id.btnN);
		
		leftButton = (ButtonIcon) findViewById(R.id.btnLeft);
		centerButton = (ButtonIcon) findViewById(R.id.btnCenter);
		
		colorButton = (ButtonIcon) findViewById(R.id.btnColor);
		fontButton = (Button) findViewById(R.id.btnF);
		
		shadowCheckBox = (CheckBox) findViewById(R.id.tbShadow);
		
		textSize = prefs.getInt2("KEY_TEXTSIZE", 18);
		textPreview.setTextSize(textSize);
		textPreview.setText(prefs.getString2("KEY_SMSTEXT_DIALOG", ""));
		
		okButton.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		boldButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		normalButton.setOnClickListener(this);
		italicButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		fontButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		
		okButton.setText(okButton.getText().toString().toUpperCase(Locale.US));
		btnCancel.setText(btnCancel.getText().toString().toUpperCase(Locale.US));
		
		// The listener is attached before setChecked, so a restore that changes the box's state
		// runs it and updates the preview's shadow to match.
		boolean shadow = prefs.getBoolean2("KEY_SHADOW2", false);
		shadowCheckBox.setOnCheckedChangeListener(new ShadowCheckListener2(this));
		shadowCheckBox.setChecked(shadow);
		
		// For a stored size of 18 the label reads the FontSize string followed by ": 18".
		String fontSizeText = new StringBuilder(
				activity.getString(R.string.FontSize)).append(": ")
				.append(textSize).toString();
		final Button fontSizeButton = (Button) findViewById(R.id.btnFSize);
		fontSizeButton.setText(fontSizeText);
		
		fontSizeButton.setOnClickListener(new FontSizeClickListener(
		this, fontSizeButton));
	}
	
	@Override
    public final void dismiss()
    {
		// Saving here and in cancel keeps the typed text for the next opening; the null check
		// covers a close before onCreate has run.
		if(textPreview != null)
			prefs.saveString("KEY_SMSTEXT_DIALOG", 
				textPreview.getText().toString());
		super.dismiss();
	}
	
	@Override
    public final void cancel()
    {
		if(textPreview != null)
			prefs.saveString("KEY_SMSTEXT_DIALOG", 
				textPreview.getText().toString());
		super.cancel();
	}
	
	/**
	 * The style's background is set last, so it is the one the preview shows.
	 */
	public final void applyStyle(AssetItem style)
	{
		if(textPreview != null)
		{
			int resId = R.drawable.smssimple2;
			textPreview.setBackgroundResource(resId);
			
			textPreview.setBackgroundResource(style.getBackgroundRes());
			textPreview.setTextColor(style.getTextColor());
		}
	}

	@Override
	public final void onClick(View v)
	{
		if(v.equals(okButton))
		{
			// Focus is taken away for the capture and restored after it, so the bitmap is drawn
			// without the cursor.
			textPreview.clearComposingText();
			textPreview.setFocusable(false);
			textPreview.setFocusableInTouchMode(false);
			textPreview.setDrawingCacheEnabled(true);
			Bitmap originalbitmap2 = Bitmap.createBitmap(
			textPreview.getDrawingCache());
			textPreview.setDrawingCacheEnabled(false);
			textPreview.setFocusable(true);
			textPreview.setFocusableInTouchMode(true);
			
			// The callback gets the bitmap before dismiss, which then saves the text.
			callback.onBitmapReady(originalbitmap2);
			
			dismiss();
		}
		if(v.equals(closeButton))
		{
			dismiss();
		}
		if(v.equals(boldButton))
		{
			textPreview.setTypeface(currentTypeface, Typeface.BOLD);
		}
		if(v.equals(italicButton))
		{
			textPreview.setTypeface(currentTypeface, Typeface.ITALIC);
		}
		if(v.equals(normalButton))
		{
			textPreview.setTypeface(currentTypeface, Typeface.NORMAL);
		}
		if(v.equals(rightButton))
		{
			textPreview.setGravity(Gravity.RIGHT 
					| Gravity.CENTER_VERTICAL);
		}
		
		// Left alignment sets only vertical centring, which leaves horizontal placement at the
		// start edge.
		if(v.equals(leftButton))
		{
			textPreview.setGravity(Gravity.CENTER_VERTICAL);
		}
		
		if(v.equals(centerButton))
		{
			textPreview.setGravity(Gravity.CENTER_HORIZONTAL 
					| Gravity.CENTER_VERTICAL);
		}
		
		if(v.equals(fontButton))
		{
			// The font chooser is built once and reused; each opening refreshes its preview with
			// the trimmed text.
			if(fontChooser == null)
			{
				fontChooser = new FontDialog(activity, 
				new TypefaceListener(this));
			}
				fontChooser.previewText = textPreview.getText().toString().trim();
			
			fontChooser.show();
		}
		
		if(v.equals(colorButton))
		{
			// A new color picker is made on every tap.
			new ColorPickerDialog(activity,
					new TextColorListener(this)).show();
		}
	}
}
