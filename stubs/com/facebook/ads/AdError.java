// Stand-in for Facebook Audience Network's ad error, which can't be had here; no failure is made up.
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
