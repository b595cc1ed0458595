/*
 * Renders each lyric entry as one freshly inflated row showing its name with ".txt" taken out,
 * ignoring both the passed resource id and any recycled row.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velbeNo.Mylyrics.R;

import java.util.ArrayList;

public class AdapterLyricList extends ArrayAdapter<LyricList> { // adapter of the lyric list view

	Activity context;
	ArrayList<LyricList> values;

	public AdapterLyricList(Activity context, int textViewResourceId,
			ArrayList<LyricList> objects) {
		super(context, R.layout.activity_lyric_list_format, objects);

		this.context = context;
		this.values = objects;
	}
	// builds one row of the list view
	@Override
	public View getView(int position, View v, ViewGroup vg) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_lyric_list_format, vg,
				false);

		LyricList postItem = this.values.get(position);
		// set text view to list view
		final TextView lyricName = (TextView) view
				.findViewById(R.id.Lyrics);
		String name = postItem.getLyricName();
		// replace removes every ".txt" occurrence, not only a trailing one, so "a.txt.txt" shows
		// as "a"; a null name throws NullPointerException.
		lyricName.setText(name.replace(".txt", ""));
		return view;
	}
}
