/*
 * Builds each row of the favourites list from the same row layout as the artist list, with the
 * plus image swapped for a remove image. Touching the image shows a pressed look. Clicking it
 * passes the row's shown name to Activity_Artist_List.removeButton, which rewrites the favourites
 * and installs a new adapter, so the context must be that activity.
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

public class AdapterFavouriteList extends ArrayAdapter<ArtistList> {

	Activity context;
	ArrayList<ArtistList> values;

	public AdapterFavouriteList(Activity context, int textViewResourceId,
			ArrayList<ArtistList> objects) {
		super(context, R.layout.activity_artist_list_format, objects);
		
		this.context = context;
		this.values = objects;
		}

	@Override
	public View getView(int position, View v, ViewGroup vg) {
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_artist_list_format, vg,
				false);

		ArtistList postItem = this.values.get(position);
		final TextView artistName = (TextView) view
				.findViewById(R.id.artistName);
		artistName.setText(postItem.getArtistName());
		final ImageView addFavourite = (ImageView) view.findViewById(R.id.addFavourite);
		// The row layout is shared with the artist list, so its icon is replaced before the
		// listeners are set.
		addFavourite.setImageResource(R.drawable.remove );
		// The listener returns false so the click listener still gets the tap; CANCEL and UP both
		// restore the unpressed image with zero padding.
		addFavourite.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				
			    switch (action) {
			        case MotionEvent.ACTION_DOWN:
			        	addFavourite.setImageResource(R.drawable.removeshadow);
			        	addFavourite.setPadding(10, 10, 10, 10);
			        	break;
			        case MotionEvent.ACTION_CANCEL:
			        	addFavourite.setImageResource(R.drawable.remove);
			        	addFavourite.setPadding(0, 0, 0, 0);
			            break;
			        case MotionEvent.ACTION_UP:
			        	addFavourite.setImageResource(R.drawable.remove);
			        	addFavourite.setPadding(0, 0, 0, 0);
			            break;
			    }
				return false;
				
			}
		});
		addFavourite.setOnClickListener(new View.OnClickListener() {
			
			// Removal goes by name, so every favourite with this name is dropped, not just this
			// row.
			public void onClick(View v) {
				((Activity_Artist_List) context).removeButton(artistName.getText().toString());
			}
		});
		return view;
	}
}
