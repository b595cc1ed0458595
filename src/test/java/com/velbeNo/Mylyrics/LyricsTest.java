package com.velbeNo.Mylyrics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adapter.DatabaseHandler;
import adapter.Favourite;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The lyric list, showing a lyric and saving it. */
public class LyricsTest extends AppTestBase {

	Activity_lyriclist openArtist(String artistName) {
		return start(Activity_lyriclist.class,
				new Intent(app(), Activity_lyriclist.class).putExtra("artistName", artistName));
	}

	static Intent lyric(String artistNames, String artistLyrics) {
		return new Intent(app(), Activity_Display_Lyrics.class).putExtra("artistNames", artistNames)
				.putExtra("artistLyrics", artistLyrics);
	}

	static ListView lyrics(Activity_lyriclist screen) {
		return (ListView) screen.findViewById(R.id.listViewLyrics);
	}

	@Test
	public void artistTapOpensLyricListFromEitherList() {
		new DatabaseHandler(app()).addFavourite(new Favourite(0, "Lantern Street"));
		Activity_Artist_List screen = launch();
		((ListView) screen.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_lyriclist.class.getName(), opened.getComponent().getClassName());
		assertEquals("Bruno Mars", opened.getStringExtra("artistName"));
		assertEquals(R.anim.left_to_right, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.right_to_left, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
		((ListView) screen.findViewById(R.id.listFavourite)).performItemClick(null, 0, 0);
		assertEquals("Lantern Street", shadowOf(screen).getNextStartedActivity().getStringExtra("artistName"));
	}

	@Test
	public void lyricListShowsPictureAndSongs() {
		Activity_lyriclist screen = openArtist("Adele");
		assertEquals("Adele", text(screen, R.id.nameArtist));
		assertEquals(R.drawable.adele,
				shadowOf(screen.findViewById(R.id.image).getBackground()).getCreatedFromResId());
		assertEquals(asList("Harbour Lights", "Quiet Winter"), rows(lyrics(screen), R.id.Lyrics));

		Activity_lyriclist unknown = openArtist("Nobody Here");
		assertEquals(R.drawable.bigsean,
				shadowOf(unknown.findViewById(R.id.image).getBackground()).getCreatedFromResId());
		assertEquals(0, lyrics(unknown).getAdapter().getCount());
	}

	@Test
	public void lyricTapShowsItsText() throws Exception {
		Activity_lyriclist screen = openArtist("Bruno Mars");
		lyrics(screen).performItemClick(null, 0, 0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("Bruno Mars", opened.getStringExtra("artistNames"));
		assertEquals("Neon Parade.txt", opened.getStringExtra("artistLyrics"));
		Activity_Display_Lyrics shown = start(Activity_Display_Lyrics.class, opened);
		assertEquals("Neon Parade", text(shown, R.id.LyricName));
		assertEquals(songText("Bruno Mars", "Neon Parade.txt"), text(shown, R.id.LyricsContent));
	}

	@Test
	public void lyricWithoutNetworkToasts() {
		takeNetworkAway();
		Activity_Display_Lyrics shown = start(Activity_Display_Lyrics.class, lyric("Adele", "Quiet Winter.txt"));
		assertEquals("Please check your internet connection...", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(shown, R.id.LyricsContent));
	}

	@Test
	public void saveKeepsTheTextForLaterWithoutTheServer() throws Exception {
		Activity_Display_Lyrics shown = start(Activity_Display_Lyrics.class, lyric("Adele", "Harbour Lights.txt"));
		shown.findViewById(R.id.saveLyrics).performClick();
		assertEquals("Harbour Lights.txt is saved in downloads", ShadowToast.getTextOfLatestToast());
		server.stop(0);
		Activity_Display_Lyrics again = start(Activity_Display_Lyrics.class, lyric("Adele", "Harbour Lights.txt"));
		assertEquals(songText("Adele", "Harbour Lights.txt"), text(again, R.id.LyricsContent));
	}
}
