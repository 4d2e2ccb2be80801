/*
 * Shows a portrait menu screen with a stretched background image, a banner ad and an interstitial
 * ad, and opens MainActivity from four button handlers. Each handler passes two string extras.
 * "name" is the HTML asset page for MainActivity to display, and "dl" is the key that picks which
 * file list MainActivity copies. The interstitial is loaded in onCreate and requested again after
 * each close.
 */
package com.j.my2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FirstActivity extends Activity {
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.first_activity);

        //background image
        ImageView imgView = (ImageView) findViewById(R.id.image);
        imgView.setImageResource(R.drawable.sunset);
        // FIT_XY stretches the image to fill the view's bounds without keeping its aspect ratio.
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Requesting a new ad when the shown one is dismissed keeps one ready for the next show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * Builds a default request with no extra targeting; loading happens in the background, so the
     * ad is not ready as soon as this returns.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void button1Pressed(View v){
        Intent i = new Intent(this, MainActivity.class);
        // "dl" values "1" to "3" select FILES_TO_COPY1 to FILES_TO_COPY3 in MainActivity, and any
        // other value falls through to FILES_TO_COPY4.
        i.putExtra("name", "m1.html");
        i.putExtra("dl", "1");
        startActivity(i);

    }

    public void button2Pressed(View v){

        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("name", "m2.html");
        i.putExtra("dl", "2");
        startActivity(i);
    }



    public void button3Pressed(View v){
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("name", "m3.html");
        i.putExtra("dl", "3");
        startActivity(i);
    }


    public void button4Pressed(View v){
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("name", "m4.html");
        i.putExtra("dl", "4");
        startActivity(i);


    }

}
