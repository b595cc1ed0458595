package com.velbeNo.Mylyrics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import songtext.LyricsServer;

/**
 * Runs the app's screens under Robolectric against the lyrics-server stand-in from stubs/, which
 * each test starts on a free port and reaches as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	HttpServer server;
	PausedExecutorService background = new PausedExecutorService();

	@Before
	public void startServer() throws Exception {
		server = LyricsServer.start(0, new File("stubs/songs"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity. */
	Activity_Artist_List launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Assert.assertEquals(Activity_Artist_List.class.getName(), intent.getComponent().getClassName());
		return start(Activity_Artist_List.class, intent);
	}

	static void takeNetworkAway() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** The text of a lyric file in the stand-in's data. */
	static String songText(String artist, String lyric) throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/songs", artist, lyric)),
				StandardCharsets.UTF_8);
	}

	static String text(Activity screen, int textId) {
		return ((TextView) screen.findViewById(textId)).getText().toString();
	}

	/** Starts the screen that intent names and lets its task finish. */
	<T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		finishTasks();
		return activity;
	}

	/** Runs the background tasks, then their onPostExecute. Returns how many tasks ran. */
	int finishTasks() {
		int ran = background.runAll();
		shadowOf(getMainLooper()).idle();
		return ran;
	}

	/** The texts that the list's adapter shows in the TextView textId of each row. */
	static List<String> rows(ListView list, int textId) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView text = (TextView) list.getAdapter().getView(i, null, list).findViewById(textId);
			rows.add(text.getText().toString());
		}
		return rows;
	}
}
