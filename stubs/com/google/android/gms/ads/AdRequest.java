// Stand-in for the ads SDK's AdRequest: an empty request for the AdView stand-in.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
