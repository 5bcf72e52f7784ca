package ua.galraro.fastfood.untils;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial ad. It keeps at most one load running and reloads after each close, so an
 * ad is usually ready when a show method runs.
 */
public class BannerUtils {

    private boolean mAdIsLoading;
    private InterstitialAd mPublisherInterstitialAd;
    /**
     * Cleared after the first delayed show. While it is false, showInterstitial only requests a
     * load.
     */
    public boolean show = true;

    public BannerUtils(Context context) {

        // Create the InterstitialAd and set the adUnitId
        mPublisherInterstitialAd = new InterstitialAd(context);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Set an AdListener and request a new ad when the current one is closed
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preloads the next ad as soon as the shown one is dismissed.
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Reset on failure too, or no later request could start a new load.
                mAdIsLoading = false;
            }

            @Override
            public void onAdLoaded() {
                mAdIsLoading = false;
            }

        });

        requestNewInterstitial();
    }

    // to show the first time, later it's 'one-shot'
    private void showInterstitial() {
        // Shows at most once per instance unless show is set back to true.
        if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded() && show) {
            mPublisherInterstitialAd.show();
            show = false;
        } else {
            requestNewInterstitial();
        }
    }

    // show interstitialAd Now
    public void showInterstitialNow() {
        // Ignores the show flag, so it shows an ad every time one is loaded.
        if (mPublisherInterstitialAd != null
                && mPublisherInterstitialAd.isLoaded()) {
            mPublisherInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }


    // make the request for an interstitial ad
    private void requestNewInterstitial() {
        // Skips when a load is running or an ad is already waiting, to avoid duplicate requests.
        if (!mAdIsLoading && !mPublisherInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            mPublisherInterstitialAd.loadAd(adRequest);
        }
    }


    // tries to show the interstitial after a three-second delay
    public void showInterstitialTamer() {
        // onFinish runs once after 3000 ms. The 1000 ms ticks do nothing.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showInterstitial();
            }
        }.start();
    }

}
