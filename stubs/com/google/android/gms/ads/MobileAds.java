// Stand-in for the Google Mobile Ads SDK, which is not served in a usable version here:
// there is no ad service, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
