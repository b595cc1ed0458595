package com.velbeNo.Mylyrics;

import adapter.AdapterDownloadList;
import adapter.LyricList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the lyrics that Activity_Display_Lyrics saved on the device, under the names they were
 * saved with. A tap shows the saved text.
 */
public class Activity_download_list extends Activity {

	ArrayList<LyricList> arrayListLyricItem;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_list);
		arrayListLyricItem = new ArrayList<LyricList>();
		for (String name : fileList()) {
			LyricList lyricListItem = new LyricList();
			lyricListItem.setLyricName(name);
			arrayListLyricItem.add(lyricListItem);
		}
		lv = (ListView) findViewById(R.id.listdownload);
		lv.setAdapter(new AdapterDownloadList(this, R.layout.activity_lyric_list_format,
				arrayListLyricItem));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Activity_download_list.this,
						Activity_Display_Lyrics.class);
				intent.putExtra("artistLyrics", arrayListLyricItem.get(position).getLyricName());
				startActivity(intent);
			}
		});
		findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
	}
}
