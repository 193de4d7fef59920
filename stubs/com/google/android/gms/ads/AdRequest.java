// Stand-in for the Google Mobile Ads ad request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    final List<String> testDevices = new ArrayList<>();

    public static class Builder {
        private final AdRequest r = new AdRequest();

        public Builder addTestDevice(String testDevice) {
            r.testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            // Returns the same instance on every call, unlike the real builder.
            return r;
        }
    }
}
