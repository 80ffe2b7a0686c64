/*
 * postMessage builds the request url from the base url plus every bundle entry as a query
 * parameter. It runs the request on an AsyncTask's background thread and reads the whole body
 * there. From onPostExecute it passes the decoded text, or null after any IOException, to the
 * listener. Each call makes its own task and connection, so nothing is shared between calls.
 * PostMethod holds only GET, and its name is used as the request method.
 */
package com.example.adslibvideotouch;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.videotouchfirsttrial.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request off the UI thread and hands the response body, as received, to the listener on
 * the UI thread; null when the server can't be reached.
 */
public class ConnectionManager {

	/**
	 * Applies to the connect phase and to the read phase separately, so each may wait up to 10 s.
	 */
	private static final int TIMEOUT_MS = 10000;

	public interface IResponseListener {
		void onReceivedResponse(String responseString);
	}

	public enum PostMethod {
		GET
	}

	/**
	 * @param data query parameters added to the url, or null
	 */
	public static void postMessage(final String url, final Bundle data, final PostMethod method,
			final IResponseListener listener) {
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				Uri.Builder uri = Uri.parse(url).buildUpon();
				if (data != null) {
					for (String key : data.keySet()) {
						// A key whose value is null is sent as the text "null", which is what
						// String.valueOf gives for it.
						uri.appendQueryParameter(key, String.valueOf(data.get(key)));
					}
				}
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
					connection.setRequestMethod(method.name());
					connection.setConnectTimeout(TIMEOUT_MS);
					connection.setReadTimeout(TIMEOUT_MS);
					// A status of 400 or above makes getInputStream throw, so those answers also
					// reach the listener as null.
					try (InputStream in = connection.getInputStream()) {
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
							body.write(buffer, 0, n);
						}
						// Decoding only after the whole body is collected keeps a multi-byte
						// character that is split across two 1024-byte reads intact.
						return body.toString("UTF-8");
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					Logger.log(Logger.LogLevel.INFO, "no response from " + url);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String response) {
				listener.onReceivedResponse(response);
			}
		}.execute();
	}
}
