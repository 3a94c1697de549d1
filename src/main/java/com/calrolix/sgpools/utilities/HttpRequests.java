/*
 * Fetches a URL with a plain HTTP GET and returns the whole body decoded as UTF-8, using the
 * connect and read timeouts from Constants, and disconnects whether the read succeeds or throws.
 */
package com.calrolix.sgpools.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpException;

public class HttpRequests {
	/**
	 * GETs the url and returns the body. A status other than 200 throws HttpException, a network
	 * failure IOException.
	 */
	public static String getRequest(String url) throws HttpException, IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(Constants.TIMEOUT_CONNECTION);
			connection.setReadTimeout(Constants.TIMEOUT_SOCKET);
			// getResponseCode sends the request, and the status is checked before any read, so the
			// body of a non-200 answer is never returned as data.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new HttpException("HTTP status " + status + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
			in.close();
			// Decoding waits until every chunk is in, so a multibyte character split across two
			// 4096-byte reads stays whole.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
