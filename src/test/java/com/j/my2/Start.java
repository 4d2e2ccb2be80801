/*
 * Builds the launcher's activity, then for each label clicks the first view that carries that
 * text. When the click starts an activity, the runner follows it and that activity becomes the
 * current screen. Screens are printed as WebView contents and bracketed button labels.
 */
package com.j.my2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Starts the app as Android's launcher does, presses the buttons named in -Dpress and prints each screen.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.j.my2"));
        for (String label : System.getProperty("press", "").split(",")) {
            // An unset or empty property splits into a single empty label, which is skipped.
            if (label.isEmpty()) continue;
            press(activity, label);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = open(next);
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Download folder: " + Arrays.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list()));
    }

    static Activity open(Intent intent) throws Exception {
        // Only explicit intents work here, because the class to build comes from the intent's
        // component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    static void print(View view) {
        // WebView is tested first because it is itself a ViewGroup, so its children are never
        // walked. Views that are not WebViews, Buttons or groups print nothing.
        if (view instanceof WebView) System.out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        else if (view instanceof Button) System.out.println("[" + ((Button) view).getText() + "]");
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }

    static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive and by substring, and the first match in tree order gets
        // the click. No match makes get(0) throw IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
