/*
 * Builds each row of the artist list. Each call inflates a fresh row, shows the artist name and a
 * plus image, and gives that image a pressed look while it is touched. A click passes the row's
 * displayed name to addButton on the owning Activity_Artist_List, so the context given to the
 * constructor must be that activity.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbeNo.Mylyrics.Activity_Artist_List;
import com.velbeNo.Mylyrics.R;

import java.util.ArrayList;

public class AdapterArtistList extends ArrayAdapter<ArtistList> {

	Activity context;
	ArrayList<ArtistList> values;

	public AdapterArtistList(Activity context, int textViewResourceId,
			ArrayList<ArtistList> objects) {
		// The row layout given to super is fixed, so the textViewResourceId argument has no
		// effect.
		super(context, R.layout.activity_artist_list_format, objects);

		this.context = context;
		this.values = objects;
		
	}

	@Override
	public View getView(int position, View v, ViewGroup vg) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call, and the recycled view v is never reused.
		View view = inflater.inflate(R.layout.activity_artist_list_format, vg,
				false);

		ArtistList postItem = this.values.get(position);
		final TextView artistName = (TextView) view.findViewById(R.id.artistName);
		artistName.setText(postItem.getArtistName());
		final ImageView addFavourite = (ImageView) view.findViewById(R.id.addFavourite);
		
		// The listener returns false and so leaves the event unconsumed, which lets the click
		// listener below still fire after ACTION_UP.
		addFavourite.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				
			    switch (action) {
			        case MotionEvent.ACTION_DOWN:
			        	// In the pressed state the shadowless image gets 10px padding, which
			        	// shrinks the icon; UP and CANCEL both restore the plain image with zero
			        	// padding.
			        	addFavourite.setImageResource(R.drawable.plusnotshadow);
			        	addFavourite.setPadding(10, 10, 10, 10);
			        	break;
			        case MotionEvent.ACTION_CANCEL:
			        	addFavourite.setImageResource(R.drawable.plus);
			        	addFavourite.setPadding(0, 0, 0, 0);
			            break;
			        case MotionEvent.ACTION_UP:
			        	addFavourite.setImageResource(R.drawable.plus);
			        	addFavourite.setPadding(0, 0, 0, 0);
			            break;
			    }
				return false;
				
			}
		});
		addFavourite.setOnClickListener(new View.OnClickListener() {
			
			// The name is read from the TextView at click time, and the cast throws
			// ClassCastException if the context is any other activity.
			public void onClick(View v) {
				  ((Activity_Artist_List) context).addButton(artistName.getText().toString());
			}
		});
		return view;
	}
	
		

}
