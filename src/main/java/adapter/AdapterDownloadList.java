/*
 * Builds each row of a lyric list by inflating a fresh row layout and setting its text to the
 * item's lyric name exactly as stored. The textViewResourceId argument is ignored in favour of the
 * fixed row layout.
 */
package adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velbeNo.Mylyrics.R;

import java.util.ArrayList;

public class AdapterDownloadList extends ArrayAdapter<LyricList> {

	Activity context;
	ArrayList<LyricList> values;

	public AdapterDownloadList(Activity context, int textViewResourceId,
			ArrayList<LyricList> objects) {
		super(context, R.layout.activity_lyric_list_format, objects);

		this.context = context;
		this.values = objects;
	}

	@Override
	public View getView(int position, View v, ViewGroup vg) {
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_lyric_list_format, vg,
				false);

		LyricList postItem = this.values.get(position);
		
		final TextView lyricName = (TextView) view
				.findViewById(R.id.Lyrics);
		// Logs, at verbose level, the layout's default text before it is overwritten.
		Log.v("Error", ">"+lyricName.getText().toString());
		// Unlike AdapterLyricList, any .txt suffix is kept in the shown name.
		lyricName.setText(postItem.getLyricName());
		
		return view;
	}
}
