/*
 * Opens a connection, reads the whole body into memory and parses it as one JSON object; any
 * failure is thrown to the caller.
 */
package com.landevo.funstion;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads a JSON object from a web address.
 */
public final class JsonFetcher {

	public final JSONObject fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each give up after 10 seconds (10000 ms).
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			android.arch.lifecycle.Utils.copy(in, out, true, 1024);
			return new JSONObject(out.toString("UTF-8"));
		} finally {
			// Runs on success and on failure alike.
			connection.disconnect();
		}
	}
}
