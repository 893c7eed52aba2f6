// Stand-in for the ad service, which is not rebuilt here: it only logs each ad request.
package com.selsanor.indianrailway.ads;

import android.util.Log;

public class AdsClass {
    public void loadPrioRityBaseAds() {
        Log.i("AdsClass", "loadPrioRityBaseAds: ad requested (stand-in, no ad is shown)");
    }
}
