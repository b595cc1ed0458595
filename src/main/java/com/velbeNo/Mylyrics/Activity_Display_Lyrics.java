package com.velbeNo.Mylyrics;

import adapter.ConnectionDetector;
import adapter.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows one lyric, named by the "artistLyrics" extra. Its text is the copy saved on the device
 * when there is one, else it is fetched from the server folder named by "artistNames".
 */
public class Activity_Display_Lyrics extends Activity {

	String artistNames;
	String artistLyrics;
	TextView lyricsContent;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_lyrics);
		artistNames = getIntent().getStringExtra("artistNames");
		artistLyrics = getIntent().getStringExtra("artistLyrics");
		// The name is shown as the lyric list shows it.
		((TextView) findViewById(R.id.LyricName)).setText(artistLyrics.replace(".txt", ""));
		lyricsContent = (TextView) findViewById(R.id.LyricsContent);
		findViewById(R.id.saveLyrics).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				saveLyrics();
			}
		});
		String saved = readSavedLyrics();
		if (saved != null) {
			lyricsContent.setText(saved);
		} else if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			new GetLyrics().execute();
		} else {
			Toast.makeText(this, "Please check your internet connection...",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Returns the saved copy of this lyric, or null when none was saved.
	String readSavedLyrics() {
		try {
			InputStream in = openFileInput(artistLyrics);
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1;) {
				text.write(buffer, 0, read);
			}
			in.close();
			return text.toString("UTF-8");
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	// Keeps the shown text on the device under the lyric's name.
	void saveLyrics() {
		try {
			FileOutputStream out = openFileOutput(artistLyrics, MODE_PRIVATE);
			out.write(lyricsContent.getText().toString().getBytes("UTF-8"));
			out.close();
			Toast.makeText(this, artistLyrics + " is saved in downloads", Toast.LENGTH_SHORT)
					.show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the screen goes would leak its window.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Fetches the lyric's text from http://songtext.example/<artistNames>/<artistLyrics>.
	 */
	private class GetLyrics extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_Display_Lyrics.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			try {
				String url = "http://songtext.example/" + encode(artistNames) + "/"
						+ encode(artistLyrics);
				return new ServiceHandler().makeServiceCall(url, ServiceHandler.GET, null);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog.isShowing())
				pDialog.dismiss();
			if (result != null) {
				lyricsContent.setText(result);
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
		}

		// One path segment: URL-encoded, with spaces as %20.
		private String encode(String part) throws UnsupportedEncodingException {
			return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
		}
	}
}
