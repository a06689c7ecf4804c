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
	private String cacheDirectory = Environment.getExternalStorageDirectory()
			.toString() + "/Android/data/";

	public static AppConfig config;

	public final AppConfig getConfig(Activity activity) {
		if (config == null) {
			config = loadConfig(activity);
		}

		return config;
	}

	private AppConfig loadConfig(Activity activity) {
		List arrayList = new ArrayList();
		List localList = new ArrayList();
		AppConfig localSettings = null;
		boolean bool = false;
		File localFile1 = new File(this.cacheDirectory);
		localFile1.mkdirs();
		File localFile2 = new File(localFile1, "setting_na.obj");
		boolean bool1 = localFile2.exists();
		bool = false;
		if (bool1) {
			try {
				ObjectInputStream inputStream = openConfigStream(localFile2);
				localSettings = (AppConfig) inputStream.readObject();

				// The cached config is reused only if it was saved today
				Calendar localCalendar = Calendar.getInstance();
				GregorianCalendar localGregorianCalendar = new GregorianCalendar();
				localGregorianCalendar.set(localCalendar.get(Calendar.YEAR),
						localCalendar.get(Calendar.MONTH),
						localCalendar.get(Calendar.DAY_OF_MONTH));
				if (localGregorianCalendar.getTime().getDate() == localSettings
						.getDate().getTime().getDate()
						&& localGregorianCalendar.getTime().getMonth() == localSettings
								.getDate().getTime().getMonth()
						&& localGregorianCalendar.getTime().getYear() == localSettings
								.getDate().getTime().getYear()) {
					bool = true;
				} else {
					bool = false;
				}
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
				localSettings = null;
			}
		}
		if (bool) {
			return localSettings;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isConnected = false;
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
			JSONObject localJSONObject = null;
			try {
				JsonFetcher localJsonFetcher = new JsonFetcher();
				localJSONObject = localJsonFetcher.fetch(baseUrl
						+ "base/nextapp.txt");
			} catch (Exception e) {
				e.printStackTrace();
				localJSONObject = null;
			}

			if (localJSONObject != null) {
				try {
					JSONArray appArray = localJSONObject.getJSONArray("apps");
					JSONArray imageArray = localJSONObject
							.getJSONArray("appsads");
					arrayList = parseApps(activity, appArray);
					localList = parseAdApps(imageArray);
					localSettings = new AppConfig(arrayList, localList);
					localFile1.mkdirs();
					File localFile3 = new File(localFile1, "setting_na.obj");
					try {
						ObjectOutputStream outputStream = new ObjectOutputStream(
								new FileOutputStream(localFile3));
						outputStream.writeObject(localSettings);

						outputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
			} else {
				Log.e("", "json null");
				return null;
			}

		}
		return localSettings;
	}

	public final AppConfig readSavedConfig() {
		File localFile1 = new File(this.cacheDirectory);
		localFile1.mkdirs();
		File localFile2 = new File(localFile1, "setting_na.obj");
		if (!localFile2.exists()) {
			return null;
		}

		AppConfig localSettings = null;
		try {
			ObjectInputStream localObjectInputStream = openConfigStream(localFile2);
			localSettings = (AppConfig) localObjectInputStream
					.readObject();
			localObjectInputStream.close();

			return localSettings;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return localSettings;
	}

	private static ObjectInputStream openConfigStream(File file)
			throws IOException {
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				String name = desc.getName();
				int dims = 0;
				while (dims < name.length() && name.charAt(dims) == '[') {
					dims++;
				}
				String element = name.substring(dims);
				if (dims > 0) {
					if (element.length() == 1) {
						return super.resolveClass(desc);
					}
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

	private static boolean isConfigClass(String name) {
		return name.startsWith("java.lang.") || name.startsWith("java.util.")
				|| name.startsWith("libcore.util.")
				|| name.startsWith("sun.util.")
				|| name.startsWith("com.landevo.");
	}

	private static List parseApps(Activity activity, JSONArray paramJSONArray)
			throws JSONException {

		ArrayList localArrayList = new ArrayList();
		for (int i = 0; i < paramJSONArray.length(); i++) {

			JSONObject localJSONObject = paramJSONArray.getJSONObject(i);

			String icon = localJSONObject.getString("icon");
			String name = localJSONObject.getString("name");
			String packageName = localJSONObject.getString("packageName");
			String packageNameUpdate = localJSONObject
					.getString("packageNameUpdate");
			boolean enable = localJSONObject.getBoolean("enable");
			String versionCode = localJSONObject.getString("vcode");
			String vername = localJSONObject.getString("vname");
			String desc = localJSONObject.getString("desc");

			if (enable) {

				localArrayList.add(new PhotoItem(icon, packageName, name,
						enable, versionCode, vername, desc, packageNameUpdate));
			}

		}

		return localArrayList;
	}

	private static List parseAdApps(JSONArray paramJSONArray)
			throws JSONException {

		ArrayList localArrayList = new ArrayList();
		for (int i = 0; i < paramJSONArray.length(); i++) {

			JSONObject localJSONObject = paramJSONArray.getJSONObject(i);

			int id = localJSONObject.getInt("id");
			boolean isShortcut = localJSONObject.getBoolean("isShortcut");
			boolean isIconInApp = localJSONObject.getBoolean("isIconInApp");
			boolean enable = localJSONObject.getBoolean("enable");

			int priority = localJSONObject.getInt("priority");
			String iconUrl = localJSONObject.getString("icon");
			String packageName = localJSONObject.getString("packageName");
			String packageId = localJSONObject.getString("packageId");

			String name1 = localJSONObject.getString("name1");
			String mes1 = localJSONObject.getString("mes1");
			String youpopup = localJSONObject.getString("youpopup");
			String youresuilt = localJSONObject.getString("youresuilt");

			localArrayList.add(new FrameInfo(id, isShortcut, enable,
					isIconInApp, iconUrl, packageName, packageId, name1, mes1,
					priority, youpopup, youresuilt));

		}

		return localArrayList;
	}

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
