package com.velbeNo.Mylyrics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * The menu that the openMenu bar of the artist list opens. It shows itself on creation; its
 * download entry opens the download list and closes the menu.
 */
public class FlyOutMenu extends Dialog {

	public FlyOutMenu(final Activity activity) {
		super(activity);
		setContentView(R.layout.menu);
		findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				activity.startActivity(new Intent(activity, Activity_download_list.class));
				dismiss();
			}
		});
		show();
	}
}
