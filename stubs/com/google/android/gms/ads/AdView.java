// Stand-in for the Google Mobile Ads banner view; never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context c) {
        super(c);
    }

    public AdView(Context c, AttributeSet a) {
        super(c, a);
    }

    /**
     * Lacks the real check that ad size and unit ID are set.
     */
    public void loadAd(AdRequest r) {
    }
}
