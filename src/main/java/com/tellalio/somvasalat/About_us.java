/*
 * Shows the about screen with the font from font/font.ttf in assets applied to its three text
 * views, and opens a fixed web page when link is called.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class About_us extends Activity {

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can.
     */
    public void link(View v) {
        String url = "http://www.donate.example/Payments/Payments.aspx";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/font.ttf");

        TextView titr = (TextView) findViewById(R.id.titr_des);
        TextView besm = (TextView) findViewById(R.id.besm);

        titr.setTypeface(tf);
        besm.setTypeface(tf);


        TextView desc = (TextView) findViewById(R.id.description);
        desc.setTypeface(tf);

    }

}
