/*
 * Robolectric tests that check the app's screens in the JVM. The home screen's buttons must start
 * MainActivity with a page name and a download set number. MainActivity must show the matching
 * asset and copy the numbered file set into Downloads, and a new interstitial ad must be requested
 * once one closes. The helpers here build a page and read raw assets, while Start does the
 * launching and button presses.
 */
package com.j.my2;

import static com.j.my2.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() runs the activity through create, start and resume, so the page has already loaded
     * when the test inspects it.
     */
    static MainActivity mod(String name, String dl) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("name", name).putExtra("dl", dl);
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    static byte[] asset(String name) throws IOException {
        return RuntimeEnvironment.getApplication().getAssets().open(name).readAllBytes();
    }

    @Test
    public void homeScreenOpensEachModPage() throws Exception {
        FirstActivity home = (FirstActivity) Start.open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.j.my2"));
        assertEquals(R.drawable.sunset, shadowOf(((ImageView) home.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        String[] labels = {"Mo Animals Mod", "Horses Mod", "PocketMobs", "Big Cats Mod"};
        // Button n maps to page mN.html and set n. getNextStartedActivity takes each intent off
        // the queue, so every pass sees only the intent its own press started.
        for (int n = 1; n <= 4; n++) {
            Start.press(home, labels[n - 1]);
            Intent i = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("m" + n + ".html", i.getStringExtra("name"));
            assertEquals("" + n, i.getStringExtra("dl"));
        }
    }

    @Test
    public void modPageShowsItsAsset() throws Exception {
        MainActivity page = mod("m3.html", "3");
        assertEquals(new String(asset("m3.html")), shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void downloadCopiesTheSetOfEachDl() throws Exception {
        String[][] sets = {FILES_TO_COPY1, FILES_TO_COPY2, FILES_TO_COPY3, FILES_TO_COPY4};
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A directory with the first file's name makes that copy fail, and the toast must then
        // leave that name out. Deleting the empty directory afterwards lets the later copies go
        // through.
        File blocked = new File(downloads, FILES_TO_COPY1[0]);
        blocked.mkdir();
        Start.press(mod("m1.html", "1"), "Download");
        assertFalse(ShadowToast.getTextOfLatestToast().contains(FILES_TO_COPY1[0]));
        blocked.delete();
        for (int n = 0; n < 4; n++) {
            // Every page is opened as m1.html, so only the dl extra picks the file set. The latest
            // toast must name each copied file.
            Start.press(mod("m1.html", "" + (n + 1)), "Download");
            for (String file : sets[n]) {
                assertArrayEquals(asset(file), Files.readAllBytes(new File(downloads, file).toPath()));
                assertTrue(ShadowToast.getTextOfLatestToast().contains(file));
            }
        }
    }

    @Test
    public void interstitialIsRequestedAgainWhenClosed() {
        MainActivity page = mod("m1.html", "1");
        // show() clears the loaded flag before it calls onAdClosed, so isLoaded() is true
        // afterwards only if the close handler loads a new ad.
        Start.press(page, "Download");
        assertTrue(page.mInterstitialAd.isLoaded());
    }

    @Test
    public void missingPageLeavesScreenBlank() {
        MainActivity page = mod("m9.html", "1");
        assertNull(shadowOf(page.webView).getLastLoadDataWithBaseURL());
        assertFalse(page.isFinishing());
    }
}
