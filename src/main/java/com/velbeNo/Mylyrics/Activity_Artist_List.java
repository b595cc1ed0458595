/*
 * Shows two lists of artists, one fetched from a web service and one of favourites kept in SQLite,
 * and two image buttons switch which list is visible. onCreate loads the favourites by reading ids
 * 1 through the row count and then starts GetArtistList. That task fills arrayListArtistItem in
 * the background and, when done, installs adapters for both lists; with no connection only the
 * favourites adapter is set. The row adapters call back into addButton and removeButton, which
 * keep arrayListFavouriteItem, the database and the favourites adapter in step. Tapping a row in
 * either list opens Activity_lyriclist with that artist's name.
 */
package com.velbeNo.Mylyrics;

import adapter.AdapterArtistList;
import adapter.AdapterFavouriteList;
import adapter.ArtistList;
import adapter.ConnectionDetector;
import adapter.DatabaseHandler;
import adapter.Favourite;
import adapter.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Artist_List extends Activity {

	/**
	 * Tracks which image the top button shows; both states open the download list.
	 */
	boolean topButtonRaised = true;

	JSONArray artists = null;

	ListView lv; // list view of all array
	
	/**
	 * One Favourite object is reused for every database write.
	 */
	Favourite favourite;
	String addName;
	
	ArrayList<ArtistList> arrayListArtistItem;
	ArrayList<ArtistList> arrayListFavouriteItem;
	Activity context;
	ProgressDialog pDialog;
	public static final String PREFS_NAME = "myLyricsapp";
	LinearLayout openMenu;
	ImageView topButton;
	DatabaseHandler databaseHandler;
	ImageView imageAll, imageFavourite;
	FlyOutMenu flyOutMenu;
	SharedPreferences mSharedPrefs;
	/**
	 * True while lv is visible; each switch button acts only when it would change which list is
	 * shown.
	 */
	boolean showingAll=true;
	ListView lvfavourite;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_artist_list);
		context = this;
		favourite = new Favourite();
		databaseHandler = new DatabaseHandler(this);
		final Animation animFadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right);
        final Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left);
		openMenu = (LinearLayout) findViewById(R.id.openMenu);

		openMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				flyOutMenu = new FlyOutMenu(Activity_Artist_List.this);
			}
		});

		lv = (ListView) findViewById(R.id.listView1);
		lv.setDivider(null);
		arrayListArtistItem = new ArrayList<ArtistList>();
		arrayListFavouriteItem = new ArrayList<ArtistList>();
		// load saved favourites from the database
		int count = databaseHandler.count();
        // Assumes favourites occupy ids 1 to count with no gaps, which removeButton keeps true by
        // rebuilding the table through vac. A missing id throws inside getItem and is logged and
        // skipped.
        for(int i=1;i<=count;i++)
        {try{
        	String favouriteName=databaseHandler.getItem(i);
            ArtistList favouriteItem = new ArtistList();
            favouriteItem.setArtistName(favouriteName);
            arrayListFavouriteItem.add(favouriteItem);
        }catch(Exception e)
        {
        	Log.v("Erro", ">");
        }
       
        }
		lvfavourite = (ListView) findViewById(R.id.listFavourite);
		lvfavourite.setDivider(null);
		
		topButton = (ImageView) findViewById(R.id.topbutton);
		imageAll = (ImageView) findViewById(R.id.ImageAll);
		imageFavourite = (ImageView) findViewById(R.id.imagefavourite);
		imageAll.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Each switch starts both animations, one on the list being shown and one on the
				// list being hidden.
				if(showingAll==false)
				{
					lvfavourite.setVisibility(View.GONE);
					lv.setVisibility(View.VISIBLE);
					 lv.startAnimation(animFadeout);  
					 lvfavourite.startAnimation(animFadein);  
					showingAll=true;}
			}
		});
		imageFavourite.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(showingAll)
				{
					lv.setVisibility(View.GONE);
					lvfavourite.setVisibility(View.VISIBLE);
					lvfavourite.startAnimation(animFadeout);  
					lv.startAnimation(animFadein);  
					showingAll=false;}
			}
		});
		topButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Both branches open Activity_download_list; they differ only in the button's
				// image and padding.
				if (topButtonRaised) {
					topButton.setImageResource(R.drawable.topbtnnotshadow);
					topButton.setPadding(18, 18, 18, 18);
					topButtonRaised = false;
					Intent intent = new Intent(Activity_Artist_List.this,
							Activity_download_list.class);
					startActivity(intent);
				} else {
					topButtonRaised = true;
					topButton.setImageResource(R.drawable.topbtn);
					topButton.setPadding(3, 3, 3, 3);
					Intent intent = new Intent(Activity_Artist_List.this,
							Activity_download_list.class);
					startActivity(intent);
				}
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes arrayListArtistItem directly, which matches the adapter built
				// from that list.
				String value = arrayListArtistItem.get(position)
						.getArtistName();

				Intent i = new Intent(Activity_Artist_List.this,
							Activity_lyriclist.class);
					i.putExtra("artistName", value);
					startActivity(i);
					overridePendingTransition(R.anim.left_to_right,
							R.anim.right_to_left);
			}
		});
		lvfavourite.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads from arrayListFavouriteItem, the favourites shown in lvfavourite.
				String value = arrayListFavouriteItem.get(position)
						.getArtistName();

				Intent i = new Intent(Activity_Artist_List.this,
							Activity_lyriclist.class);
					i.putExtra("artistName", value);
					startActivity(i);
					overridePendingTransition(R.anim.left_to_right,
							R.anim.right_to_left);
			}
		});
		// Without a connection GetArtistList never runs, so the stored favourites get their adapter
		// here.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			new GetArtistList().execute();

		} else {
			Toast.makeText(this, "Please check your internet connection...",
					Toast.LENGTH_SHORT).show();
			lvfavourite.setAdapter(new AdapterFavouriteList(context,
					R.layout.activity_artist_list_format, arrayListFavouriteItem));
		}
	}
	
	/**
	 * Called from AdapterArtistList rows. If the name is already present, only a toast is shown.
	 * Otherwise the name is appended to the list, the favourites list gets a fresh adapter, and
	 * one row is inserted, so list order and id order stay in step.
	 */
	public void addButton(String name){
		
		boolean exist=false;
		for (int i=0; i<arrayListFavouriteItem.size(); i++) {
			
			String oldName = arrayListFavouriteItem.get(i).getArtistName();
			if(oldName.equals(name)){
				exist=true;
			}
				}if(!exist){
		
		
        ArtistList favouriteItem = new ArtistList();
        favouriteItem.setArtistName(name);
        arrayListFavouriteItem.add(favouriteItem);
        AdapterFavouriteList favouriteAdapter = new AdapterFavouriteList(context,
				R.layout.activity_artist_list_format, arrayListFavouriteItem);
	    lvfavourite.setAdapter(favouriteAdapter);
        // The one Favourite instance is reused; addFavourite reads its file name at call time.
        favourite.setFile(name);
        databaseHandler.addFavourite(favourite);
        Toast.makeText(this, name+" is added in favourite", Toast.LENGTH_SHORT).show();
	}else{
		Toast.makeText(this, name+"is allready in favourite", Toast.LENGTH_SHORT).show(); 
	}
	}

	/**
	 * Every entry equal to name is removed. After each removal the table is emptied with vac and
	 * refilled from the list in order, so ids again run from 1 to the list size; for example,
	 * removing B from [A,B,C] leaves rows 1=A and 2=C.
	 */
	public void removeButton(String name){//removes an artist from the favourite list and rewrites the database
		
		for (int i=0; i<arrayListFavouriteItem.size(); i++) {
			
			String oldName = arrayListFavouriteItem.get(i).getArtistName();
			if(oldName.equals(name))
			{
				 // Removing an entry shifts later entries left, so i is decremented after the
				 // rewrite and the same index is checked again.
				 arrayListFavouriteItem.remove(i);
				databaseHandler.vac();
				for (int j=0; j<arrayListFavouriteItem.size(); j++) {
				String value = arrayListFavouriteItem.get(j)
						.getArtistName();
				favourite.setFile(value);
				databaseHandler.addFavourite(favourite);
				}i--;
				 }
			}
			 // The adapter is rebuilt and the toast is shown even when no entry matched.
			 AdapterFavouriteList favouriteAdapter = new AdapterFavouriteList(context,
						R.layout.activity_artist_list_format, arrayListFavouriteItem);
			    lvfavourite.setAdapter(favouriteAdapter);
        Toast.makeText(this, name+" is removed in favourite", Toast.LENGTH_SHORT).show();
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_splash_screen, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the screen goes would leak its window.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Fetches artist names off the main thread into arrayListArtistItem, then binds both lists on
	 * the main thread.
	 */
	private class GetArtistList extends AsyncTask<Void, Void, Void> {
		String serverMessage;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(Activity_Artist_List.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(true);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			String url = "http://songtext-service.example/index.php?method=listartist";
			// The reply must be a JSON object with Success and then either artistList or message;
			// a null reply leaves the artist list empty.
			String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET, null);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String message = jsonObj.getString("Success");

					// Success is compared as the string "1". Otherwise the server's message is
					// kept in serverMessage, shown in onPostExecute, and the list stays empty.
					if (message.equals("1")) {
						artists = jsonObj.getJSONArray("artistList");
						// Each array element is read as a plain string name and appended to the
						// shared list.
						for (int i = 0; i < artists.length(); i++) {
							String c = artists.getString(i);

							ArtistList artistListItem = new ArtistList();
							artistListItem.setArtistName(c);
							arrayListArtistItem.add(artistListItem);

						}

					} else {

						serverMessage = jsonObj.getString("message");
					}
				} catch (JSONException e) {
					// A malformed reply is only printed, and both lists still get adapters in
					// onPostExecute, though the artist list may be empty or partial.
					e.printStackTrace();

				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			/**
			 * Updating parsed JSON data into ListView
			 * */
			AdapterArtistList artistAdapter = new AdapterArtistList(context,
					R.layout.activity_artist_list_format, arrayListArtistItem);

			lv.setAdapter(artistAdapter);
			if (serverMessage != null)
				Toast.makeText(context, serverMessage, Toast.LENGTH_SHORT).show();
			
			AdapterFavouriteList favouriteAdapter = new AdapterFavouriteList(context,
					R.layout.activity_artist_list_format, arrayListFavouriteItem);

			// The favourites adapter is set only here when online, so favourites appear only after
			// the download finishes.
			lvfavourite.setAdapter(favouriteAdapter);
			
		}
	}
}
