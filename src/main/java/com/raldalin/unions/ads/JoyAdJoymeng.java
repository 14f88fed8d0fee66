/*
 * Builds its whole screen in code, with no layout resource: one centered TextView, set as the
 * content view, shows the intent's "buttonValue" extra, and its click listener finishes the
 * activity so the caller's screen comes back.
 */
package com.raldalin.unions.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The full-screen ad for the "buttonValue" it is started with; a tap closes it. The ad network
 * behind it is not here, so it shows a plain placeholder with that value.
 */
public class JoyAdJoymeng extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView ad = new TextView(this);
		// A missing extra gives null here, which TextView shows as empty text.
		ad.setText(getIntent().getStringExtra("buttonValue"));
		ad.setTextSize(32);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(128, 0, 128));
		ad.setGravity(Gravity.CENTER);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(ad);
	}
}
