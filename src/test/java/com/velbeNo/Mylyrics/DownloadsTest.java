package com.velbeNo.Mylyrics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.Utilities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The download list, the fly-out menu and Utilities. */
public class DownloadsTest extends AppTestBase {

	static String opened(Activity_Artist_List screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void topButtonOpensDownloadListOnEachTap() {
		Activity_Artist_List screen = launch();
		for (int tap = 0; tap < 2; tap++) {
			screen.findViewById(R.id.topbutton).performClick();
			assertEquals(Activity_download_list.class.getName(), opened(screen));
		}
	}

	@Test
	public void downloadListShowsSavedLyricsAndOpensThem() throws Exception {
		Activity_download_list list = start(Activity_download_list.class, null);
		assertEquals(0, ((ListView) list.findViewById(R.id.listdownload)).getCount());
		start(Activity_Display_Lyrics.class, LyricsTest.lyric("Adele", "Quiet Winter.txt"))
				.findViewById(R.id.saveLyrics).performClick();
		server.stop(0);

		list = start(Activity_download_list.class, null);
		ListView downloads = (ListView) list.findViewById(R.id.listdownload);
		assertEquals(asList("Quiet Winter.txt"), rows(downloads, R.id.Lyrics));
		downloads.performItemClick(null, 0, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals("Quiet Winter.txt", opened.getStringExtra("artistLyrics"));
		assertEquals(songText("Adele", "Quiet Winter.txt"),
				text(start(Activity_Display_Lyrics.class, opened), R.id.LyricsContent));
		list.findViewById(R.id.backButton).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void flyOutMenuOpensDownloadList() {
		Activity_Artist_List screen = launch();
		screen.findViewById(R.id.openMenu).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof FlyOutMenu && menu.isShowing());
		menu.findViewById(R.id.download).performClick();
		assertEquals(Activity_download_list.class.getName(), opened(screen));
		assertFalse(menu.isShowing());
	}

	@Test
	public void utilitiesConvertTimes() {
		Utilities utilities = new Utilities();
		assertEquals("1:02:05", utilities.milliSecondsToTimer(3725000));
		assertEquals("2:05", utilities.milliSecondsToTimer(125000));
		assertEquals(50, utilities.getProgressPercentage(90500, 180000));
		assertEquals(90000, utilities.progressToTimer(50, 180500));
	}
}
