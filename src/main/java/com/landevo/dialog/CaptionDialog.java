/*
 * Builds its controls in onCreate and fills the text field from a bound caption view; whichever of
 * onCreate and bindCaption runs second does the fill. The style, alignment and font buttons change
 * only the field. The font picker, colour picker and size panel report back through listener
 * objects that hold this dialog. Nothing reaches the caption until OK passes the field itself to
 * OnEditChangeListener.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PreferencesHelper;
import com.landevo.view.ButtonIcon;

import java.util.Locale;

/**
 * Caption editor of the collage and blur screens: text, font, colour, size and shadow. OK hands
 * the edited field and the shadow choice to the listener. The size is kept under KEY_CAPTION_SIZE
 * and the shadow under KEY_SHADOW.
 */
public final class CaptionDialog extends Dialog implements View.OnClickListener
{
	EditText textInput;
	/**
	 * Base face for the style buttons, taken from the caption in fillFromCaption; while it is
	 * null, setTypeface with a style falls back to the default family.
	 */
	Typeface typeface;
	Button fontButton;
	PreferencesHelper prefs;
	Activity context;
	/**
	 * Read from KEY_CAPTION_SIZE in onCreate, default 20; FontSizePanel reads it to highlight the
	 * current size.
	 */
	int fontSize;
	/**
	 * The caption being edited; size picks are applied to it at once.
	 */
	TextView captionView;
	/**
	 * Stays 0, a transparent colour int, until bindCaption supplies the collage colour.
	 */
	private int backgroundColor = 0;
	private Button okButton;
	private Button closeButton;
	private Button boldButton;
	private Button italicButton;
	private Button normalButton;
	private ButtonIcon leftButton;
	private ButtonIcon rightButton;
	private ButtonIcon centerButton;
	private ButtonIcon colorButton;
	private CheckBox shadowCheckBox;
	/**
	 * Built on the first font tap and kept, so its last pick and scroll position carry over to the
	 * next opening.
	 */
	private FontDialog fontChooser;
	private OnEditChangeListener listener;

	public CaptionDialog(Activity ctx, OnEditChangeListener listener)
	{
		super(ctx, R.style.DialogTheme);
		this.context = ctx;
		this.listener = listener;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Same views as the text dialog.
		setContentView(R.layout.dialogne_message);
		android.support.c.a.Helpers.setWideWindow(this);
		setCanceledOnTouchOutside(true);

		prefs = new PreferencesHelper(context);

		textInput = (EditText) findViewById(R.id.tvw);
		okButton = (Button) findViewById(R.id.btnOk);
		closeButton = (Button) findViewById(R.id.btnClose);
		boldButton = (Button) findViewById(R.id.btnB);
		italicButton = (Button) findViewById(R.id.btnI);
		normalButton = (Button) findViewById(R.id.btnN);
		leftButton = (ButtonIcon) findViewById(R.id.btnLeft);
		rightButton = (ButtonIcon) findViewById(R.id.btnRight);
		centerButton = (ButtonIcon) findViewById(R.id.btnCenter);
		colorButton = (ButtonIcon) findViewById(R.id.btnColor);
		fontButton = (Button) findViewById(R.id.btnF);
		shadowCheckBox = (CheckBox) findViewById(R.id.tbShadow);

		okButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		boldButton.setOnClickListener(this);
		italicButton.setOnClickListener(this);
		normalButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		fontButton.setOnClickListener(this);

		// Locale.US keeps the upper-casing the same whatever the device language is.
		okButton.setText(okButton.getText().toString().toUpperCase(Locale.US));
		closeButton.setText(closeButton.getText().toString().toUpperCase(Locale.US));

		// The listener is attached before the stored value is applied, so a stored true reaches it
		// as a change.
		shadowCheckBox.setOnCheckedChangeListener(new ShadowCheckListener(this));
		shadowCheckBox.setChecked(prefs.getBoolean2("KEY_SHADOW", false));

		fontSize = prefs.getInt2("KEY_CAPTION_SIZE", 20);
		Button sizeButton = (Button) findViewById(R.id.btnFSize);
		// The label is the FontSize string, ": " and the size, for example ending in ": 20".
		sizeButton.setText(new StringBuilder(context.getString(R.string.FontSize))
				.append(": ").append(fontSize).toString());
		sizeButton.setOnClickListener(new FontSizePanel(this, sizeButton));

		// Handles bindCaption having run before the first show, when the field did not exist yet.
		if (captionView != null)
			fillFromCaption();
	}

	/**
	 * Opens the dialog on an existing caption: the field takes its text, typeface, alignment and
	 * colour, over the collage's background colour. Call after show().
	 */
	public final void bindCaption(TextView captionView, int bgColor)
	{
		this.captionView = captionView;
		this.backgroundColor = bgColor;
		if (textInput != null)
			fillFromCaption();
	}

	private void fillFromCaption()
	{
		// The text colours are copied as a ColorStateList, so colours for each state carry over
		// too.
		textInput.setText(captionView.getText());
		typeface = captionView.getTypeface();
		textInput.setTypeface(typeface);
		textInput.setGravity(captionView.getGravity());
		textInput.setTextColor(captionView.getTextColors());
		textInput.setBackgroundColor(backgroundColor);
	}

	@Override
	public final void onClick(View v)
	{
		// The checks are separate ifs rather than else-ifs; v matches at most one button, so only
		// one branch runs.
		if (v.equals(okButton))
		{
			listener.onEditChanged(textInput, shadowCheckBox.isChecked());
			dismiss();
		}
		if (v.equals(closeButton))
		{
			dismiss();
		}
		if (v.equals(boldButton))
		{
			// Each style is applied to the base face, not the current one, so tapping bold then
			// italic gives plain italic, not bold italic.
			textInput.setTypeface(typeface, Typeface.BOLD);
		}
		if (v.equals(italicButton))
		{
			textInput.setTypeface(typeface, Typeface.ITALIC);
		}
		if (v.equals(normalButton))
		{
			textInput.setTypeface(typeface, Typeface.NORMAL);
		}
		if (v.equals(leftButton))
		{
			// Only the horizontal alignment changes; the text always stays vertically centred.
			textInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		if (v.equals(rightButton))
		{
			textInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		if (v.equals(centerButton))
		{
			textInput.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		}
		if (v.equals(fontButton))
		{
			if (fontChooser == null)
			{
				fontChooser = new FontDialog(context, new FontSelectListener(this));
			}
			// Refreshed on every opening, so the rows preview the text as it is now.
			fontChooser.previewText = textInput.getText().toString().trim();
			fontChooser.show();
		}
		if (v.equals(colorButton))
		{
			// A new colour picker is built on every tap.
			new ColorPickerDialog(context, new ColorChangeListener(this)).show();
		}
	}
}
