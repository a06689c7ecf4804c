/*
 * Produces the app-wide AppConfig and keeps it in a static field. A serialized copy is reused when
 * it was written today. Otherwise, if any network is connected, JSON is fetched from baseUrl,
 * parsed into PhotoItem and FrameInfo lists and written back to the cache file. Reading the cache
 * goes through a stream that resolves only an allowed set of classes. Static helpers open a store
 * listing, trying the store app first and then the web store page.
 */
package com.landevo.appconfig;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.landevo.funstion.JsonFetcher;
import com.landevo.model.FrameInfo;
import com.landevo.model.PhotoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
	// -Dlandevo.server=<address> points the app at a stand-in server (stubs/server) instead of its hosts
	public static String baseUrl = System.getProperty("landevo.server", "http://config-host.example") + "/";
	/**
	 * The cache file lives directly in this directory under external storage.
	 */
	private String cacheDirectory = Environment.getExternalStorageDirectory()
			.toString() + "/Android/data/";

	/**
	 * Shared by AdLoader, both listener classes indirectly and getConfig. Once non-null it
	 * short-circuits every later getConfig call.
	 */
	public static AppConfig config;

	public final AppConfig getConfig(Activity activity) {
		if (config == null) {
			config = loadConfig(activity);
		}

		return config;
	}

	/**
	 * Outcomes: a config saved today is returned as is. A successful fetch returns and saves a new
	 * config. A failed fetch returns null. With no connection, whatever was read from the cache is
	 * returned even if it is stale, or null if the read failed. The same stale config comes back
	 * when the JSON lacks a required key.
	 */
	private AppConfig loadConfig(Activity activity) {
		List appList = new ArrayList();
		List adApps = new ArrayList();
		AppConfig settings = null;
		boolean savedToday = false;
		File cacheDir = new File(this.cacheDirectory);
		cacheDir.mkdirs();
		File configFile = new File(cacheDir, "setting_na.obj");
		boolean isCached = configFile.exists();
		savedToday = false;
		if (isCached) {
			try {
				ObjectInputStream inputStream = openConfigStream(configFile);
				settings = (AppConfig) inputStream.readObject();

				// The cached config is reused only if it was saved today
				Calendar now = Calendar.getInstance();
				GregorianCalendar today = new GregorianCalendar();
				today.set(now.get(Calendar.YEAR),
						now.get(Calendar.MONTH),
						now.get(Calendar.DAY_OF_MONTH));
				if (today.getTime().getDate() == settings
						.getDate().getTime().getDate()
						&& today.getTime().getMonth() == settings
								.getDate().getTime().getMonth()
						&& today.getTime().getYear() == settings
								.getDate().getTime().getYear()) {
					savedToday = true;
				} else {
					savedToday = false;
				}
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A corrupt or rejected cache file counts as absent, so the method falls through
				// to the network.
				settings = null;
			}
		}
		if (savedToday) {
			return settings;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isConnected = false;
		// Wi-Fi is checked first, then mobile, then the active network; the first connected one
		// decides.
		if ((wifiInfo == null) || (!wifiInfo.isConnected())) {
			wifiInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if ((wifiInfo == null) || (!wifiInfo.isConnected())) {
				wifiInfo = connectivityManager.getActiveNetworkInfo();
				if ((wifiInfo == null) || (!wifiInfo.isConnected())) {
					isConnected = false;
				} else {
					isConnected = wifiInfo.isConnected();
				}
			} else {
				isConnected = wifiInfo.isConnected();
			}
		} else {
			isConnected = wifiInfo.isConnected();
		}
		if (isConnected) {
			Log.e("", "read from internet");
			JSONObject json = null;
			try {
				JsonFetcher fetcher = new JsonFetcher();
				json = fetcher.fetch(baseUrl
						+ "base/nextapp.txt");
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}

			if (json != null) {
				try {
					JSONArray appArray = json.getJSONArray("apps");
					JSONArray imageArray = json
							.getJSONArray("appsads");
					// Both arrays must parse before anything is built, so a missing key in either
					// leaves settings at the cached value.
					appList = parseApps(activity, appArray);
					adApps = parseAdApps(imageArray);
					settings = new AppConfig(appList, adApps);
					cacheDir.mkdirs();
					File savedFile = new File(cacheDir, "setting_na.obj");
					try {
						ObjectOutputStream outputStream = new ObjectOutputStream(
								new FileOutputStream(savedFile));
						// The cache is overwritten only after a successful parse, which also
						// stamps it with today's date.
						outputStream.writeObject(settings);

						outputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
				}
			} else {
				Log.e("", "json null");
				return null;
			}

		}
		return settings;
	}

	/**
	 * Reads the cache file without checking its date and returns null when the file is missing or
	 * unreadable.
	 */
	public final AppConfig readSavedConfig() {
		File cacheDir = new File(this.cacheDirectory);
		cacheDir.mkdirs();
		File configFile = new File(cacheDir, "setting_na.obj");
		if (!configFile.exists()) {
			return null;
		}

		AppConfig settings = null;
		try {
			ObjectInputStream inputStream = openConfigStream(configFile);
			settings = (AppConfig) inputStream
					.readObject();
			inputStream.close();

			return settings;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return settings;
	}

	/**
	 * Each class name in the stream passes through resolveClass before loading, and any proxy
	 * class is rejected outright.
	 */
	private static ObjectInputStream openConfigStream(File file)
			throws IOException {
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				String name = desc.getName();
				int dims = 0;
				// Leading '[' characters give the array depth; for example
				// "[[Lcom.landevo.model.PhotoItem;" has depth 2.
				while (dims < name.length() && name.charAt(dims) == '[') {
					dims++;
				}
				String element = name.substring(dims);
				if (dims > 0) {
					// A one-character element such as "I" in "[I" is a primitive array and loads
					// without the prefix check.
					if (element.length() == 1) {
						return super.resolveClass(desc);
					}
					// The "L" and ";" wrapper is stripped, leaving e.g.
					// "com.landevo.model.PhotoItem" for the prefix check.
					if (element.startsWith("L") && element.endsWith(";")) {
						element = element.substring(1, element.length() - 1);
					}
				}
				if (!isConfigClass(element)) {
					throw new InvalidClassException(name,
							"Unexpected class in saved config");
				}
				return super.resolveClass(desc);
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces)
					throws IOException, ClassNotFoundException {
				throw new InvalidClassException("Proxy",
						"Unexpected class in saved config");
			}
		};
	}

	/**
	 * Allowed name prefixes cover core Java types, the platform's util classes and this app's own
	 * packages.
	 */
	private static boolean isConfigClass(String name) {
		return name.startsWith("java.lang.") || name.startsWith("java.util.")
				|| name.startsWith("libcore.util.")
				|| name.startsWith("sun.util.")
				|| name.startsWith("com.landevo.");
	}

	/**
	 * Every key is required: a missing one throws JSONException and aborts the whole list.
	 * Disabled entries are parsed but not kept.
	 */
	private static List parseApps(Activity activity, JSONArray jsonArray)
			throws JSONException {

		ArrayList list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {

			JSONObject item = jsonArray.getJSONObject(i);

			String icon = item.getString("icon");
			String name = item.getString("name");
			String packageName = item.getString("packageName");
			String packageNameUpdate = item
					.getString("packageNameUpdate");
			boolean enable = item.getBoolean("enable");
			String versionCode = item.getString("vcode");
			String vername = item.getString("vname");
			String desc = item.getString("desc");

			if (enable) {

				list.add(new PhotoItem(icon, packageName, name,
						enable, versionCode, vername, desc, packageNameUpdate));
			}

		}

		return list;
	}

	/**
	 * Unlike parseApps, disabled entries are kept; AppConfig.getUninstalledApps removes them
	 * later. Any missing key aborts the whole list.
	 */
	private static List parseAdApps(JSONArray jsonArray)
			throws JSONException {

		ArrayList list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {

			JSONObject item = jsonArray.getJSONObject(i);

			int id = item.getInt("id");
			boolean isShortcut = item.getBoolean("isShortcut");
			boolean isIconInApp = item.getBoolean("isIconInApp");
			boolean enable = item.getBoolean("enable");

			int priority = item.getInt("priority");
			String iconUrl = item.getString("icon");
			String packageName = item.getString("packageName");
			String packageId = item.getString("packageId");

			String name1 = item.getString("name1");
			String mes1 = item.getString("mes1");
			String youpopup = item.getString("youpopup");
			String youresuilt = item.getString("youresuilt");

			list.add(new FrameInfo(id, isShortcut, enable,
					isIconInApp, iconUrl, packageName, packageId, name1, mes1,
					priority, youpopup, youresuilt));

		}

		return list;
	}

	/**
	 * If no activity handles the store-app URI, it falls back to the web store page for this app's
	 * own package.
	 */
	public static void openOwnStorePage(Activity activity) {
		try {
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id="
							+ activity.getPackageName())));
			return;
		} catch (ActivityNotFoundException localActivityNotFoundException) {
			activity.startActivity(new Intent(
					"android.intent.action.VIEW",
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ activity.getPackageName())));
		}
	}

	/**
	 * Same fallback as openOwnStorePage, but for the given package name.
	 */
	public static void openStorePage(Activity activity, String packageName) {
		try {

			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + packageName)));
			return;
		} catch (ActivityNotFoundException localActivityNotFoundException) {
			activity.startActivity(new Intent(
					"android.intent.action.VIEW",
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}
}
