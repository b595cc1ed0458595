package com.velbeNo.Mylyrics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adapter.DatabaseHandler;
import adapter.Favourite;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The artist list, the favourites and DatabaseHandler. */
public class ArtistListTest extends AppTestBase {

	static ListView list(Activity_Artist_List screen, int listId) {
		return (ListView) screen.findViewById(listId);
	}

	/** Clicks the plus or remove icon of one row, as the adapter builds it. */
	static void clickIcon(ListView list, int position) {
		list.getAdapter().getView(position, null, list).findViewById(R.id.addFavourite).performClick();
	}

	static void addFavourites(String... names) {
		DatabaseHandler databaseHandler = new DatabaseHandler(app());
		for (String name : names) {
			databaseHandler.addFavourite(new Favourite(0, name));
		}
	}

	@Test
	public void showsTheServersArtists() {
		assertEquals(asList("Adele", "Bruno Mars", "Lantern Street"),
				rows(list(launch(), R.id.listView1), R.id.artistName));
	}

	@Test
	public void withoutNetworkToastsAndAsksNothing() {
		takeNetworkAway();
		Activity_Artist_List screen = launch();
		assertEquals("Please check your internet connection...", ShadowToast.getTextOfLatestToast());
		assertNull(list(screen, R.id.listView1).getAdapter());
	}

	@Test
	public void failedAnswerOrServerDownLeavesListEmpty() throws Exception {
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			byte[] body = "{\"Success\":\"0\",\"message\":\"closed\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		failing.start();
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		assertEquals(0, list(launch(), R.id.listView1).getAdapter().getCount());
		failing.stop(0);
		assertEquals(0, list(launch(), R.id.listView1).getAdapter().getCount());
	}

	@Test
	public void leavingWhileLoadingClosesTheWaitDialog() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		ActivityController<Activity_Artist_List> screen =
				Robolectric.buildActivity(Activity_Artist_List.class, intent).setup();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		screen.destroy();
		assertFalse(wait.isShowing());
		finishTasks();
	}

	@Test
	public void savedFavouritesShowAndTabsSwitchLists() {
		addFavourites("Lantern Street");
		Activity_Artist_List screen = launch();
		ListView all = list(screen, R.id.listView1);
		ListView favourites = list(screen, R.id.listFavourite);
		assertEquals(asList("Lantern Street"), rows(favourites, R.id.artistName));
		assertEquals(View.GONE, favourites.getVisibility());
		screen.findViewById(R.id.imagefavourite).performClick();
		assertEquals(View.VISIBLE, favourites.getVisibility());
		assertEquals(View.GONE, all.getVisibility());
		screen.findViewById(R.id.ImageAll).performClick();
		assertEquals(View.VISIBLE, all.getVisibility());
		assertEquals(View.GONE, favourites.getVisibility());
	}

	@Test
	public void plusIconAddsAFavouriteOnce() {
		Activity_Artist_List screen = launch();
		DatabaseHandler databaseHandler = new DatabaseHandler(screen);
		clickIcon(list(screen, R.id.listView1), 1);
		assertEquals("Bruno Mars is added in favourite", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("Bruno Mars"), rows(list(screen, R.id.listFavourite), R.id.artistName));
		assertEquals(1, databaseHandler.count());
		assertEquals("Bruno Mars", databaseHandler.getItem(1));
		clickIcon(list(screen, R.id.listView1), 1);
		assertEquals("Bruno Marsis allready in favourite", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list(screen, R.id.listFavourite).getAdapter().getCount());
		assertEquals(1, databaseHandler.count());
	}

	@Test
	public void removeIconRemovesFromListAndDatabase() {
		addFavourites("Adele", "Bruno Mars", "Lantern Street");
		Activity_Artist_List screen = launch();
		clickIcon(list(screen, R.id.listFavourite), 1);
		assertEquals("Bruno Mars is removed in favourite", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("Adele", "Lantern Street"),
				rows(list(screen, R.id.listFavourite), R.id.artistName));
		assertEquals(2, new DatabaseHandler(screen).count());
		assertEquals(asList("Adele", "Lantern Street"),
				rows(list(launch(), R.id.listFavourite), R.id.artistName));
	}

	@Test
	public void databaseHandlerKeepsFavourites() {
		DatabaseHandler databaseHandler = new DatabaseHandler(app());
		assertEquals(0, databaseHandler.count());
		addFavourites("Adele", "Drake", "Adele");
		assertEquals(3, databaseHandler.count());
		assertEquals("Drake", databaseHandler.getFavourite(2).getFile());
		assertEquals("Adele", databaseHandler.getItem(3));
		databaseHandler.deleteFavourite(new Favourite(0, "Adele"));
		assertEquals(1, databaseHandler.count());
		assertEquals("Drake", databaseHandler.getItem(2));
		databaseHandler.vac();
		assertEquals(0, databaseHandler.count());
	}
}
