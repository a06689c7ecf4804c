/*
 * Reads and writes single string, int and boolean values in the default SharedPreferences of the
 * context given at construction. Each save commits synchronously, and its success flag is dropped.
 */
package com.landevo.funstion;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHelper {
	
	private Context context;
	
	public PreferencesHelper(Context c)
	{
		// Only the context is kept, and the preferences are looked up from it on every call, so
		// the helper caches no values and sees writes made elsewhere.
		context = c;
	}
	
	public final void saveString(String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit=prefs.edit();
		// With a null value, putString removes the key, as SharedPreferences.Editor defines.
		edit.putString(key, value);
		edit.commit();
	}
	
	public final void saveInt(String key, int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit=prefs.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public final void saveBoolean(String key, boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit=prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * A key that holds a different type makes SharedPreferences throw ClassCastException; the
	 * default is returned only when the key is absent.
	 */
	public final String getString2(String key, String defaultVal) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String value=prefs.getString(key, defaultVal);
		return value;		
	}
	
	public final int getInt2(String key, int defaultVal) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int value=prefs.getInt(key, defaultVal);
		return value;		
	}

	public final boolean getBoolean2(String key, boolean defaultVal) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean value=prefs.getBoolean(key, defaultVal);
		return value;		
	}

	// The names below are the same stores and reads under the names the editors use.
	public final void put(String key, int value) {
		saveInt(key, value);
	}

	public final void putInt(String key, int value) {
		saveInt(key, value);
	}

	public final void putBoolean(String key, boolean value) {
		saveBoolean(key, value);
	}

	public final int getInt(String key, int defaultVal) {
		return getInt2(key, defaultVal);
	}

	public final boolean getBoolean(String key, boolean defaultVal) {
		return getBoolean2(key, defaultVal);
	}
	
}
