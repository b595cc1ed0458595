package adapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

//makes the HTTP calls to the lyrics server
public class ServiceHandler {

	public final static int GET = 1;
	public final static int POST = 2;

	/**
	 * Calls url with GET (method 1, params in the query string) or POST (method 2, params as a
	 * form body). params may be null. Returns the response body, or null when the call fails
	 * (an error status makes getInputStream throw).
	 */
	public String makeServiceCall(String url, int method, List<NameValuePair> params) {
		HttpURLConnection connection = null;
		try {
			String query = encode(params);
			if (method == GET && query.length() > 0) {
				url += (url.contains("?") ? "&" : "?") + query;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (method == POST) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String encode(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		if (params != null) {
			for (NameValuePair pair : params) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		}
		return query.toString();
	}
}
