/*
 * Shows the songs available for one artist. The artist name arrives in the launching Intent and
 * sets the header text and a matching background picture. When a connection is reported, a
 * background task asks a web service for that artist's listing and fills arrayListLyricItem off
 * the main thread. Only in onPostExecute, after that work ends, is the list bound to the ListView
 * through an adapter. Tapping a row passes the artist and the tapped song name to the lyric
 * display screen. The progress dialog field is shared by the task and onDestroy, which closes it
 * if the screen ends first.
 */
package com.velbeNo.Mylyrics;

import adapter.AdapterLyricList;
import adapter.ConnectionDetector;
import adapter.LyricList;
import adapter.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_lyriclist extends Activity {

	// json array
	JSONArray lyrics = null;
	/**
	 * Backing list for the ListView. Rows are added only by the background task, and the click
	 * handler reads them by position, so the adapter must stay built over this same list.
	 */
	ArrayList<LyricList> arrayListLyricItem;
	TextView nameArtist;
	/**
	 * Read once from the Intent and reused as header text, as the key for the picture choice, as
	 * the request's folder value, and as an extra when a row is tapped.
	 */
	String artistName;
	ListView lv;
	/**
	 * Holds this activity so the inner task can build its adapter and toasts with it.
	 */
	Activity context;
	LinearLayout imagePost;
	/**
	 * Created only in onPreExecute, so it stays null when no task was started (for example when
	 * offline); onDestroy checks for null because of this.
	 */
	ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lyric_list);
		context =  this;
		nameArtist = (TextView) findViewById(R.id.nameArtist);
		imagePost =  (LinearLayout) findViewById(R.id.image);
		// The launcher must put this extra: a null name would throw at the first equals call
		// below.
		artistName = getIntent().getStringExtra("artistName");
		nameArtist.setText(artistName);
		// Picks the header picture by exact, case-sensitive match against a fixed set of names.
		// The first equal branch wins, and a name not listed falls to the final else, so the
		// header always gets some background.
		if(artistName.equals("Big Sean"))
		{
			imagePost.setBackgroundResource(R.drawable.bigsean);
		}
		else if(artistName.equals("Keith Urban"))
		{
			imagePost.setBackgroundResource(R.drawable.keith_urban);
		}
		else if(artistName.equals("Enrique Iglesias"))
		{
			imagePost.setBackgroundResource(R.drawable.enrique_eglesius);
		}
		else if(artistName.equals("American Authors"))
		{
			imagePost.setBackgroundResource(R.drawable.american_authors);
		}
		else if(artistName.equals("Chris Brown"))
		{
			imagePost.setBackgroundResource(R.drawable.chris_brown);
		}
		else if(artistName.equals("Darius Rucker"))
		{
			imagePost.setBackgroundResource(R.drawable.darius_rucker);
		}
		else if(artistName.equals("Sevyn Streeter"))
		{
			imagePost.setBackgroundResource(R.drawable.sevyn_streeter);
		}
		else if(artistName.equals("Lil Wayne"))
		{
			imagePost.setBackgroundResource(R.drawable.lil_wayne);
		}
		else if(artistName.equals("Taylor Swift"))
		{
			imagePost.setBackgroundResource(R.drawable.taylor_swift);
		}
		else if(artistName.equals("Adele"))
		{
			imagePost.setBackgroundResource(R.drawable.adele);
		}
		else if(artistName.equals("Miley Cyrus"))
		{
			imagePost.setBackgroundResource(R.drawable.miley_chyrus);
		}
		else if(artistName.equals("Jennifer Lopez"))
		{
			imagePost.setBackgroundResource(R.drawable.jeniffe_lopez);
		}
		else if(artistName.equals("Freddie Mercury"))
		{
			imagePost.setBackgroundResource(R.drawable.freddie_merqury);
		}
		else if(artistName.equals("John Newman"))
		{
			imagePost.setBackgroundResource(R.drawable.jhon_newman);
		}
		else if(artistName.equals("Anna Kendrick"))
		{
			imagePost.setBackgroundResource(R.drawable.anna_kedrick);
		}
		else if(artistName.equals("Katy Perry"))
		{
			imagePost.setBackgroundResource(R.drawable.katty_perry);
		}
		else if(artistName.equals("Eminen"))
		{
			imagePost.setBackgroundResource(R.drawable.eminen);
		}
		else if(artistName.equals("David Nail"))
		{
			imagePost.setBackgroundResource(R.drawable.david_nail);
		}
		else if(artistName.equals("Britney Spears"))
		{
			imagePost.setBackgroundResource(R.drawable.britney_spears);
		}
		else if(artistName.equals("Acksent"))
		{
			imagePost.setBackgroundResource(R.drawable.acksent);
		}
		else if(artistName.equals("A Great Big World"))
		{
			imagePost.setBackgroundResource(R.drawable.a_great_big_world);
		}
		else if(artistName.equals("Idina Menzel"))
		{
			imagePost.setBackgroundResource(R.drawable.idiana_menzel);
		}
		else if(artistName.equals("Paramore"))
		{
			imagePost.setBackgroundResource(R.drawable.paramore);
		}
		else if(artistName.equals("Rich Homie Quan"))
		{
			imagePost.setBackgroundResource(R.drawable.rich_hommie_quan);
		}
		else if(artistName.equals("LukeBryan"))
		{
			imagePost.setBackgroundResource(R.drawable.luke_brayn);
		}
		else if(artistName.equals("Lorde"))
		{
			imagePost.setBackgroundResource(R.drawable.lorde);
		}
		else if(artistName.equals("Florida Georgia Line"))
		{
			imagePost.setBackgroundResource(R.drawable.florida_georgia);
		}
		else if(artistName.equals("Passenger"))
		{
			imagePost.setBackgroundResource(R.drawable.passenger);
		}
		else if(artistName.equals("Michael Jackson"))
		{
			imagePost.setBackgroundResource(R.drawable.michael_jackson);
		}
		else if(artistName.equals("Juicy J"))
		{
			imagePost.setBackgroundResource(R.drawable.juicy_j);
		}
		else if(artistName.equals("Cole Swindell"))
		{
			imagePost.setBackgroundResource(R.drawable.coleswindel);
		}
		else if(artistName.equals("The Neighbourhood"))
		{
			imagePost.setBackgroundResource(R.drawable.the_neighbourhood);
		}
		else if(artistName.equals("Justin Bieber"))
		{
			imagePost.setBackgroundResource(R.drawable.justine_bieber);
		}
		else if(artistName.equals("Aloe Blacc"))
		{
			imagePost.setBackgroundResource(R.drawable.aloe_black);
		}
		else if(artistName.equals("Kid Ink"))
		{
			imagePost.setBackgroundResource(R.drawable.kid_ink);
		}
		else if(artistName.equals("Frankie Ballard"))
		{
			imagePost.setBackgroundResource(R.drawable.frankie_balard);
		}
		else if(artistName.equals("Daughtry"))
		{
			imagePost.setBackgroundResource(R.drawable.daughtry);
		}
		else if(artistName.equals("Joe Nichols"))
		{
			imagePost.setBackgroundResource(R.drawable.joe_nicholas);
		}
		else if(artistName.equals("Alexandra Stan"))
		{
			imagePost.setBackgroundResource(R.drawable.alexandra_stan);
		}
		else if(artistName.equals("Robin Thicke"))
		{
			imagePost.setBackgroundResource(R.drawable.robin_thicke);
		}
		else if(artistName.equals("Bruno Mars"))
		{
			imagePost.setBackgroundResource(R.drawable.bruno_mars);
		}
		else if(artistName.equals("Capital Cities"))
		{
			imagePost.setBackgroundResource(R.drawable.capital_cities);
		}
		else if(artistName.equals("Pitbull"))
		{
			imagePost.setBackgroundResource(R.drawable.pitbul);
		}
		else if(artistName.equals("Sage the Gemini"))
		{
			imagePost.setBackgroundResource(R.drawable.sage_the_geminie);
		}
		else if(artistName.equals("Beyonce"))
		{
			imagePost.setBackgroundResource(R.drawable.beyonce);
		}
		else if(artistName.equals("B.o.B"))
		{
			imagePost.setBackgroundResource(R.drawable.bigsean);
		}
		else if(artistName.equals("Ellie Goulding"))
		{
			imagePost.setBackgroundResource(R.drawable.ellie_goulding);
		}
		else if(artistName.equals("Tyga"))
		{
			imagePost.setBackgroundResource(R.drawable.tyga);
		}
		else if(artistName.equals("Drake"))
		{
			imagePost.setBackgroundResource(R.drawable.drake);
		}
		else if(artistName.equals("Sara Bareilles"))
		{
			imagePost.setBackgroundResource(R.drawable.sara_berelies);
		}
		else if(artistName.equals("Nicki Minaj"))
		{
			imagePost.setBackgroundResource(R.drawable.nickey_minaz);
		}
		else if(artistName.equals("Macklemore"))
		{
			imagePost.setBackgroundResource(R.drawable.macklemore);
		}
		else if(artistName.equals("Demi Lovato"))
		{
			imagePost.setBackgroundResource(R.drawable.demi_lovato);
		}
		else if(artistName.equals("Lady Gaga"))
		{
			imagePost.setBackgroundResource(R.drawable.lady_gaga);
		}
		else if(artistName.equals("Y.G"))
		{
			imagePost.setBackgroundResource(R.drawable.yg);
		}
		else if(artistName.equals("Zedd"))
		{
			imagePost.setBackgroundResource(R.drawable.zedd);
		}
		else if(artistName.equals("Maroon 5"))
		{
			imagePost.setBackgroundResource(R.drawable.maroon5);
		}
		else if(artistName.equals("Parmalee"))
		{
			imagePost.setBackgroundResource(R.drawable.parmalee);
		}
		else if(artistName.equals("Lady Antebellum"))
		{
			imagePost.setBackgroundResource(R.drawable.lady_anthbelum);
		}
		else if(artistName.equals("Awolnation"))
		{
			imagePost.setBackgroundResource(R.drawable.awolnation);
		}
		else if(artistName.equals("Avicii"))
		{
			imagePost.setBackgroundResource(R.drawable.avicii);
		}
		else if(artistName.equals("Akon"))
		{
			imagePost.setBackgroundResource(R.drawable.akon);
		}
		else if(artistName.equals("Daft Punk"))
		{
			imagePost.setBackgroundResource(R.drawable.draft_punk);
		}
		else if(artistName.equals("Justine Timberlake"))
		{
			imagePost.setBackgroundResource(R.drawable.justine_timberlake);
		}
		else if(artistName.equals("Jay-z"))
		{
			imagePost.setBackgroundResource(R.drawable.jay_z);
		}
		else if(artistName.equals("Kristen Bell"))
		{
			imagePost.setBackgroundResource(R.drawable.kristian_bell);
		}
		else if(artistName.equals("Ke$ha"))
		{
			imagePost.setBackgroundResource(R.drawable.kesha);
		}
		else if(artistName.equals("Avril Lavigne"))
		{
			imagePost.setBackgroundResource(R.drawable.avril_lavign);
		}
		else if(artistName.equals("Cassadee Pope"))
		{
			imagePost.setBackgroundResource(R.drawable.cassade_pope);
		}
		else if(artistName.equals("Madonna"))
		{
			imagePost.setBackgroundResource(R.drawable.madona);
		}
		else if(artistName.equals("Shakira"))
		{
			imagePost.setBackgroundResource(R.drawable.shakira);
		}
		else if(artistName.equals("Calvin Harris"))
		{
			imagePost.setBackgroundResource(R.drawable.calvin_hariss);
		}
		else if(artistName.equals("Blake Shelton"))
		{
			imagePost.setBackgroundResource(R.drawable.black_shelton);
		}
		else if(artistName.equals("John Legend"))
		{
			imagePost.setBackgroundResource(R.drawable.john_legend);
		}
		else if(artistName.equals("P!nk"))
		{
			imagePost.setBackgroundResource(R.drawable.pink);
		}
		else if(artistName.equals("Tim McGraw"))
		{
			imagePost.setBackgroundResource(R.drawable.tim_mcgraw);
		}
		else if(artistName.equals("Zac Brown Band"))
		{
			imagePost.setBackgroundResource(R.drawable.zac_brown_band);
		}
		else if(artistName.equals("Elvis Presley"))
		{
			imagePost.setBackgroundResource(R.drawable.elvis_presley);
		}
		else if(artistName.equals("Imagine Dragon"))
		{
			imagePost.setBackgroundResource(R.drawable.imagine_dragon);
		}
		else if(artistName.equals("T-Pain"))
		{
			imagePost.setBackgroundResource(R.drawable.t_pain);
		}
		else if(artistName.equals("Jason Derulo"))
		{
			imagePost.setBackgroundResource(R.drawable.jason_darulo);
		}
		else if(artistName.equals("One Direction"))
		{
			imagePost.setBackgroundResource(R.drawable.one_direction);
		}
		else if(artistName.equals("Rihanna"))
		{
			imagePost.setBackgroundResource(R.drawable.rihanna);
		}
		else if(artistName.equals("Lana Del Rey"))
		{
			imagePost.setBackgroundResource(R.drawable.lana_del_rey);
		}
		else if(artistName.equals("OneRepublic"))
		{
			imagePost.setBackgroundResource(R.drawable.onerepublic);
		}
		else if(artistName.equals("Eric Paslay"))
		{
			imagePost.setBackgroundResource(R.drawable.eric_parslay);
		}
		else if(artistName.equals("Selena Gomez"))
		{
			imagePost.setBackgroundResource(R.drawable.selena_gomez);
		}
		else if(artistName.equals("Inna"))
		{
			imagePost.setBackgroundResource(R.drawable.inna);
		}
		else if(artistName.equals("Ylvis"))
		{
			imagePost.setBackgroundResource(R.drawable.ylvis);
		}
		else if(artistName.equals("Jason Aldean"))
		{
			imagePost.setBackgroundResource(R.drawable.jason_aldean);
		}
		else if(artistName.equals("Jerrod Niemann"))
		{
			imagePost.setBackgroundResource(R.drawable.jerrod_nieman);
		}
		else if(artistName.equals("Whitney Houston"))
		{
			imagePost.setBackgroundResource(R.drawable.whitney_huston);
		}
		else if(artistName.equals("Mike WiLL Made It"))
		{
			imagePost.setBackgroundResource(R.drawable.mike_will_made_it);
		}
		else
		{
			imagePost.setBackgroundResource(R.drawable.bigsean);
		}
		lv = (ListView) findViewById(R.id.listViewLyrics);
		lv.setDivider(null);
		// Created empty before the task starts, so the click handler and the task share this one
		// instance.
		arrayListLyricItem = new ArrayList<LyricList>();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The click position indexes the list directly; this holds because the adapter
				// wraps this same list and no header rows are added.
				String value = arrayListLyricItem.get(position).getLyricName();
				final Intent intent = new Intent(Activity_lyriclist.this,Activity_Display_Lyrics.class);
				// These keys differ from the one read in onCreate, and the display screen must
				// read artistNames and artistLyrics.
				intent.putExtra("artistNames", artistName);
				intent.putExtra("artistLyrics", value);
				startActivity(intent);
				// Replaces the default transition with custom slide animations; Android applies it
				// only when called right after startActivity.
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			}

		});
		// Without a connection no task starts. No dialog is made, no adapter is set and the list
		// stays blank, so the toast is the only feedback.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent = cd.isConnectingToInternet();
        if(isInternetPresent)
        {
        	new GetLyricList().execute();
        }
        else
        {
        	Toast.makeText(Activity_lyriclist.this, "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }
	}


	/**
	 * Async task class to get json by making HTTP call
	 * */
	private class GetLyricList extends AsyncTask<Void, Void, Void> {

		/**
		 * Set only when the reply's Success field is not "1". It stays null on success, on a parse
		 * error or when there is no reply, so onPostExecute toasts only a failure the server
		 * reported.
		 */
		String serverMessage;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is made here on the main thread, before doInBackground runs, so it is
			// already showing while the request is in flight.
			pDialog = new ProgressDialog(Activity_lyriclist.this);
			pDialog.setMessage("Please wait...");
			// Back can dismiss the dialog, but nothing cancels the task: it still completes and
			// fills the list.
			pDialog.setCancelable(true);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			// The reply must be a JSON object with a Success string and a message field. That
			// field holds an array of names on success or an error text otherwise, as the parsing
			// below expects.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("folder", artistName));
			String url = "http://songtext.example/index.php?method=listLyrics";
			// A null result means no reply was obtained. That case only logs, leaving the list
			// empty and serverMessage null.
			String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET, nameValuePairs);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// A missing Success field throws JSONException, which the catch absorbs. The
					// list then stays empty and no toast appears.
					String success = jsonObj.getString("Success");
					if(success.equals("1"))
					{
						// Getting JSON Array node
						lyrics = jsonObj.getJSONArray("message");
						// looping through all lyric names
						for (int i = 0; i < lyrics.length(); i++) {
							// If an element fails to parse partway through, the rows already added
							// remain and are still shown.
							String c = lyrics.getString(i);
							// Drops the "." and ".." directory entries a folder listing can
							// include. For example, a reply of [".", "..", "Song A"] yields one
							// row.
							if(!c.equals(".") && !c.equals(".."))
							{
								LyricList lyricListItem = new LyricList();
								lyricListItem.setLyricName(c);
								arrayListLyricItem.add(lyricListItem);
							}
							
						}
					}
					else
					{
						// On failure the message is kept for onPostExecute, because a toast cannot
						// be shown from this background thread.
						serverMessage = jsonObj.getString("message");
					}        
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			// Nothing is returned; results travel to onPostExecute through the shared list and
			// serverMessage fields.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after doInBackground has finished adding rows, so the
			// adapter sees the complete list.
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
					// The adapter is built even when the list is empty; the server's message, if
					// any, is shown with it.
					AdapterLyricList adapter = new AdapterLyricList(context, R.layout.activity_lyric_list_format, arrayListLyricItem);
					// The adapter is set only here, so before the task ends, or when it never
					// runs, the ListView has no adapter.
					lv.setAdapter(adapter);
					// A null check keeps success, parse errors and missing replies silent; only a
					// server-reported failure text is toasted.
					if (serverMessage != null)
						Toast.makeText(context, serverMessage, Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_lyriclist, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the screen goes would leak its window.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		// The dialog is closed before the superclass teardown runs.
		super.onDestroy();
	}
}
