/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not
 * rebuilt here: it has the members this app calls, and no ad ever fills.
 */
package com.google.android.gms.ads;

/**
 * Hears what becomes of an ad.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
