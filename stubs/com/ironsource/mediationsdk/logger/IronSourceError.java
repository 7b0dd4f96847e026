// Stand-in for ironSource's error, which can't be had here; no failure is made up.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
