// Stand-in for Google's ad SDK (not to be had here): the listener that the app extends.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
