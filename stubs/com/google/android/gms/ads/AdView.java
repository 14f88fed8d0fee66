package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the AdMob banner view (an ad service, not served here): a banner-sized orange
 * placeholder with the word AD.
 */
public class AdView extends TextView {

    /**
     * Fixed 320x50 dp placeholder, where AdMob's AdView shows loaded ads.
     */
    public AdView(Context context) {
        super(context);
        setText("AD");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 140, 0));
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (320 * density));
        setHeight((int) (50 * density));
    }
}
