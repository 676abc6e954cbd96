/*
 * Blocking HTTP helpers on HttpURLConnection, plus async wrappers that start HttpGetThread or
 * HttpPostThread. GET appends form-encoded params to the URL; POST writes the same encoding as an
 * x-www-form-urlencoded body. Both send the token as an x-token header and use 5-second connect
 * and read timeouts. Failures come back as return values instead of exceptions: null for GET, an
 * empty or partial string for POST.
 */
package app.net;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class HttpUtil {

	public static final String TOKEN_HEADER = "x-token";

	private static final int TIMEOUT_MS = 5 * 1000;

	public static interface HttpCallback {
		public void onSuccess(final String response);

		public void onError(final Exception error);
	}

	/**
	 * Returns at once. The callback runs later on the new thread, so the caller must post any UI
	 * work back itself.
	 */
	public static void getAsync(final String url,
			final HashMap<String, String> params, final String token,
			HttpCallback callback) {

		new HttpGetThread(url, params, token, callback).start();
	}

	public static void postAsync(final String url,
			final HashMap<String, String> params, final String token,
			HttpCallback callback) {

		new HttpPostThread(url, params, token, callback).start();
	}

	public static String getSync(String urlPath,
			HashMap<String, String> params, String token) {
		InputStream inputStream = null;
		ByteArrayOutputStream outputStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = null;
			// Example: {a=1} gives urlPath + "?a=1&", and an empty map gives urlPath + "?".
			if(params != null){
				String content = buildEncodedQuery(params);
				url = new URL(urlPath + "?" + content);
			}else{
				url = new URL(urlPath);
			}
			Logger.log(url+"----------------"); 
			urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setReadTimeout(TIMEOUT_MS);
			urlConnection.setConnectTimeout(TIMEOUT_MS);
			urlConnection.setRequestMethod("GET");
			urlConnection.setRequestProperty("accept", "*/*");
			urlConnection.setRequestProperty("connection", "Keep-Alive");
			urlConnection.setRequestProperty("content-Type",
					"application/json;charset=UTF-8");
			urlConnection.setRequestProperty(TOKEN_HEADER, token);
			// Only status 200 is read. Any other status throws inside the try, is printed and ends
			// in return null, the same as an I/O failure.
			if (urlConnection.getResponseCode() == 200) {
				inputStream = urlConnection.getInputStream();
				outputStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[128];
				int readNum = 0;
				while (-1 != (readNum = inputStream.read(buffer))) {
					outputStream.write(buffer, 0, readNum);
				}
				outputStream.flush();
				// Converts the collected bytes with the platform default charset.
				return outputStream.toString();
			} else {
				throw new RuntimeException(" responseCode is not 200 ... ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
			}
			try {
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
			}
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		return null;
	}

	public static String postSync(final String urlPath,
			final HashMap<String, String> params, String token) {
		BufferedReader br = null;
		PrintWriter pw = null;
		// Returned as is if anything fails, so a failure and an empty reply both yield "".
		String lines = "";
		try {
			URL url = new URL(urlPath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("charset", "utf-8");
			conn.setRequestProperty(TOKEN_HEADER, token);

			conn.setUseCaches(false); //设置不要缓存
			conn.setDoOutput(true);
			conn.setDoInput(true);

			StringBuilder sb = null;
			// With null params nothing is written, though output is still enabled.
			if (params != null) {
				sb = buildQuery(params);
				pw = new PrintWriter(conn.getOutputStream());
				pw.print(sb);
				pw.flush();
			}

			// HttpURLConnection throws here for error statuses, which lands in the catch and
			// leaves lines as read so far.
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

			String oneLine = "";
			while ((oneLine = br.readLine()) != null) {
				// Line breaks are dropped: a reply "a\nb" comes back as "ab".
				lines = lines + oneLine;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (pw != null) {
					pw.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return lines;
	}

	/**
	 * The form body: buildEncodedQuery's pairs, e.g. {a=1, b="x y"} gives "a=1&b=x+y&".
	 */
	private static StringBuilder buildQuery(HashMap<String, String> params) {
		return new StringBuilder(buildEncodedQuery(params));
	}


	/**
	 * Keys are appended unencoded and values are URL-encoded as UTF-8, each pair followed by "&".
	 * A null value becomes the text "null". Order follows the map's iteration, not insertion.
	 */
	public static String buildEncodedQuery(final Map<String, String> params) {
		StringBuilder uidRequestParams = new StringBuilder();

		for (Entry<String, String> param : params.entrySet()) {
			try {
				uidRequestParams.append(param.getKey()).append("=")
						.append(URLEncoder.encode(param.getValue() + "", "UTF-8"))
						.append("&");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		String result = uidRequestParams.toString();
		return result;
	}

}
