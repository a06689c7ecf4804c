/*
 * Holds the storage paths and key names that the screens share. The save folder is built from the
 * KEY_FOLDERNAME preference under picturesDirectory, and the editor package helpers name one
 * specific app.
 */
package com.landevo.config;

import android.content.Context;
import android.os.Environment;

import com.landevo.funstion.PreferencesHelper;

import java.io.File;

/**
 * Paths, preference keys and constants shared by the screens.
 */
public final class PhotoPaths {
	/**
	 * Both directories are computed once, when the class loads, from the external storage root at
	 * that time.
	 */
	public static String tempDirectory = Environment.getExternalStorageDirectory() + "/Android/temp/";
	public static String picturesDirectory = Environment.getExternalStorageDirectory() + "/Pictures/";
	public static String keyFirstTutorial = "KEY_FIRST_TUTORIAL";
	public static String keyLanguage = "KEY_LANGUAGE";
	public static String tattooExtension = "-tattoo";
	public static String memeExtension = "-meme";
	/** Turned off after too many thumbnail failures; the original URLs are used from then on. */
	public static boolean enabled = true;

	/** The save folder, named by KEY_FOLDERNAME; ends with "/". */
	public static String getFolderPath(Context context) {
		return picturesDirectory + new PreferencesHelper(context).getString2("KEY_FOLDERNAME", "Studio Album") + "/";
	}

	/** The save folder as it is shown to the user. */
	public static String getStorePath(Context context) {
		// Strips the storage root, so "<root>/Pictures/Studio Album/" is shown as
		// "/Pictures/Studio Album/".
		return getFolderPath(context).replace(Environment.getExternalStorageDirectory().getPath(), "");
	}

	public static void prepareFolder(Context context) {
		// mkdirs also creates any missing parent folders; its result is not checked.
		new File(getFolderPath(context)).mkdirs();
	}

	public static String getEditorPackageName() {
		return "go.com.atsdev.hdphotoeditor";
	}

	public static String getEditorAppName() {
		return "HD Photo Editor";
	}

	public static boolean isEditorPackage(String pkg) {
		// Matches on prefix, so a package whose name extends the editor's also counts.
		return pkg.startsWith(getEditorPackageName());
	}
}
