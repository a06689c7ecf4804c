/*
 * Switches the app language when one of the settings dialog's language buttons is tapped. It
 * builds a locale from the button's code, makes it the process default and the activity resources'
 * configuration, and stores the code. It then relabels the dialog's own widgets, which were
 * inflated under the old locale. Finally it marks the dialog so that dismiss notifies its
 * listener.
 */
package com.landevo.dialog;

import android.content.res.Configuration;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;

import java.util.Locale;

final class LanguageListener implements View.OnClickListener
{
	private SettingsDialog dialog;
	private String language;
	
	LanguageListener(SettingsDialog dialog, String language)
	{
		this.dialog = dialog;
		this.language = language;
	}
	
	@Override
	public final void onClick(View v)
	{
		Locale myLocale;
		// Portuguese uses the Brazilian variant
		if(language.equals("pt"))
		{
			myLocale = new Locale(language, "BR");
		}
		else
		{
			myLocale = new Locale(language);
		}
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		dialog.activity.getResources().updateConfiguration(
				config, null);
		// Saves the language part only, so "pt" is stored as "pt" even though the locale carries
		// the BR country.
		dialog.prefs.saveString(PhotoPaths.keyLanguage,
			Locale.getDefault().getLanguage());
		// A missing view ends the relabelling at that point through the NullPointerException
		// catch; only the frames-mode label is checked separately, so its absence skips just that
		// one.
		try
		{
			TextView tvwGeneral = (TextView) dialog.findViewById(
				R.id.General);
			tvwGeneral.setText(R.string.General);
			
			TextView tvwMethod = (TextView) dialog.findViewById(
				R.id.Method);
			tvwMethod.setText(R.string.Methodpickphoto);
			
			TextView tvwLanguage = (TextView) dialog.findViewById(
				R.id.Language);
			tvwLanguage.setText(R.string.Language);
			
			TextView tvwFrame = (TextView) dialog.findViewById(
				R.id.tvwShowFramesMod);
			if(tvwFrame != null)
				tvwFrame.setText(R.string.ShowFramesMode);
			
			RadioButton r0 = (RadioButton) dialog.findViewById(
				R.id.radio0);
			r0.setText(R.string.MethodpickphotoPhone);
			
			RadioButton r1 = (RadioButton) dialog.findViewById(
				R.id.radio1);
			r1.setText(R.string.MethodpickphotoCrop);
			
			RadioButton r2 = (RadioButton) dialog.findViewById(
				R.id.radio2);
			r2.setText(R.string.MethodpickphotoApp);
			
			CheckBox cb1= (CheckBox) dialog.findViewById(R.id.cb1);
			cb1.setText(R.string.Fullscreen);
			
			CheckBox cbFr = (CheckBox) dialog.findViewById(R.id.cbShowFrameMes);
			cbFr.setText(R.string.ShowFramesMess);
		}
		catch(NullPointerException e)
		{
			
		}
		dialog.languageChanged = true;
	}
}
