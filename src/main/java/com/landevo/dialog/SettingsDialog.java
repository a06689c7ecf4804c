/*
 * Settings screen for fullscreen mode, the photo-pick method, the app language and the
 * frames-message option. onCreate restores each control from PreferencesHelper and then attaches a
 * listener that saves changes immediately, so nothing is written when the dialog closes. Language
 * buttons set languageChanged, and dismiss uses it to tell the DismissCallback that the language
 * changed.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.ActivityStyler;
import com.landevo.funstion.PreferencesHelper;

public final class SettingsDialog extends Dialog
{
	private DismissCallback listener;
    Activity activity;
    boolean languageChanged = false;
    /**
     * Created in onCreate and shared with the listeners, which must only run after it exists.
     */
    PreferencesHelper prefs;
	
	public SettingsDialog(Activity ctx, DismissCallback listener)
	{
		super(ctx, R.style.DialogTheme);
		this.activity = ctx;
		this.listener = listener;
		
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_setting);
		android.support.c.a.Helpers.setWideWindow(this);
		setCanceledOnTouchOutside(true);
		
		prefs = new PreferencesHelper(activity);
		
		Button okButton = (Button) findViewById(R.id.btnOk);
		okButton.setOnClickListener(new SettingsDismissListener(this));
		
		CheckBox cb1= (CheckBox) findViewById(R.id.cb1);
		// Each control gets its stored value before its listener is attached, so restoring it does
		// not re-save the value or restyle the activity.
		cb1.setChecked(prefs.getBoolean2("KEY_FULLSCREEN", 
			ActivityStyler.defaultFullscreen));
		cb1.setOnCheckedChangeListener(new FullscreenListener(this));
		
		RadioGroup rg = (RadioGroup) findViewById(
			R.id.radioGroup1);
		
		RadioButton rd0 = (RadioButton) findViewById(
				R.id.radio0);
		
		RadioButton rd1 = (RadioButton) findViewById(
				R.id.radio1);
		
		RadioButton rd2 = (RadioButton) findViewById(
				R.id.radio2);
		
		// 170 is the default, so an unset or unknown code selects radio2, which is also what
		// radio2 saves.
		int method = prefs.getInt2("KEY_METHOD_SELECTPHOTO", 
				170);
		if(method == 180)
		{
			rd0.setChecked(true);
		}
		else if(method == 190)
		{
			rd1.setChecked(true);
		}
		else
		{
			rd2.setChecked(true);
		}
		
		rg.setOnCheckedChangeListener(
				new MethodRadioListener(this));
		
		bindLanguageButton(R.id.btnEN, "en");
		bindLanguageButton(R.id.btnVI, "vi");
		bindLanguageButton(R.id.btnFR, "fr");
		bindLanguageButton(R.id.btnIT, "it");
		bindLanguageButton(R.id.btnRU, "ru");
		bindLanguageButton(R.id.btnJA, "ja");
		bindLanguageButton(R.id.btnKO, "ko");
		bindLanguageButton(R.id.btnPT, "pt");
		bindLanguageButton(R.id.btnDE, "de");
		
		CheckBox cbShowFrames = (CheckBox) findViewById(R.id.cbShowFrameMes);
		cbShowFrames.setChecked(
			prefs.getBoolean2("KEY_DialogRow", false));
		cbShowFrames.setOnCheckedChangeListener(
				new ShowFramesListener(this));
	}
	
	/**
	 * Wires one language button to a LanguageListener carrying its code.
	 */
	private void bindLanguageButton(int id, String lang)
	{
		final Button btnEN = (Button) findViewById(id);
		btnEN.setOnClickListener(
				new LanguageListener(this, lang));
	}
	
	@Override
    public final void dismiss()
    {
		// The listener hears about the dismissal only when a language button was tapped during
		// this dialog's life.
		if(languageChanged && listener != null)
			listener.onDismissed();
		super.dismiss();
	}
	
	@Override
    public final void cancel()
    {
		// Dialog.cancel() goes on to dismiss(), which notifies the listener.
		super.cancel();
	}
}
