// Stand-in for the ad service's MobileAds (not served, and no ad service runs here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The service needs no set-up here: AdView answers each request itself. */
    public static void initialize(Context context, String applicationCode) {
    }
}
