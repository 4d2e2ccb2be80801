/*
 * Displays an HTML page from the app's assets, named by the "name" extra, and copies a set of
 * bundled asset files to the public Downloads folder when a button is pressed. The "dl" extra,
 * read once in onCreate, decides which of four fixed file lists onRockButtonPressed copies. Each
 * file goes through copyFromAssetToDownload, which reports success, and only files that copied
 * successfully are listed in the toast. Like FirstActivity, it loads a banner and keeps an
 * interstitial requested again after each close, showing it on the button press if one is ready.
 */
package com.j.my2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {
    /**
     * Each entry is an asset path that is also used unchanged as the file name in Downloads.
     */
    public static final String[] FILES_TO_COPY1 = {"Mo Animals Mod By Modder One!.zip"};
    public static final String[] FILES_TO_COPY2 = {"Horses Mod Beta 0.4.5 by Sample Author.js","TexturaSampleDefault 10.0.zip"};
    public static final String[] FILES_TO_COPY3 = {"PocketMobs v0.9 BETA por Modder_Two.zip"};
    public static final String[] FILES_TO_COPY4 = {"Big Cats Mod 0.2.0 by Sample Author.js","TexturaSampleDefault 10.0 (1).zip"};
    /**
     * Reassigned on each button press from dl, and only ever points at one of the four static
     * arrays.
     */
    String[] FILES_TO_COPY;
    WebView webView;
    String name,dl;
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.activity_main);

        Intent i = getIntent();
        // Both values come from the launching intent; dl is later compared with equals, so it must
        // be non-null by the time the button is pressed.
        name = i.getStringExtra("name");
        dl = i.getStringExtra("dl");

        webView = (WebView) this.findViewById(R.id.activity_main_webview);

        mAdView = (AdView) findViewById(R.id.adView);

        // Read the html asset into a string so it can be shown in the webView.
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            InputStream is = this.getAssets().open(name);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            // readLine strips line terminators, so a newline is appended after each line to keep
            // the page's line breaks.
            while ((line = in.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            // The asset base URL lets relative links and images in the page resolve against the
            // assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", builder.toString(), "text/html", null, null);
        } catch (IOException e) {
            // If the read fails, the WebView stays empty and the rest of onCreate still runs, so
            // the ads still load.
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void onRockButtonPressed(View view) {
        StringBuilder builder = new StringBuilder();
        builder.append("These files were copied to Download folder: \n\n");

        // For example, dl "2" copies both FILES_TO_COPY2 entries, while any value other than "1",
        // "2" or "3" selects the fourth list.
        if (dl.equals("1")){
            FILES_TO_COPY = FILES_TO_COPY1;
        } else if (dl.equals("2")){
            FILES_TO_COPY = FILES_TO_COPY2;
        }else if (dl.equals("3")){
            FILES_TO_COPY = FILES_TO_COPY3;
        } else {
            FILES_TO_COPY = FILES_TO_COPY4;
        }


        // Failed copies are left out of the message, so if none succeed the toast shows only the
        // heading.
        for (String filePath : FILES_TO_COPY) {
            if (copyFromAssetToDownload(filePath)) {
                builder.append(filePath).append("\n");
            }
        }
        //show interstitial ads when button pressed
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // The toast is shown whether or not an interstitial was ready.
        Toast.makeText(this, builder.toString(), Toast.LENGTH_LONG).show();
    }


    /**
     * Streams the asset to Downloads under the same name in 4096-byte chunks, returning true when
     * done or false on any IOException, such as a missing asset or an unwritable folder.
     */
    public boolean copyFromAssetToDownload(String assetFilePath) {
        try {
            InputStream is = getAssets().open(assetFilePath);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // No directories are created, so an asset path containing a subfolder needs that
            // folder to already exist in Downloads.
            String filename = dir.getAbsolutePath() + "/" + assetFilePath;
            File file = new File(filename);
            // Opening without append mode overwrites any existing file of the same name.
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length); }
            fos.close();
            return true;
        }
        catch (IOException e) { e.printStackTrace(); return false; }
    }
}
