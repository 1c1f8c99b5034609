// Stand-in for the Google Analytics SDK's GoogleAnalytics, which no registry here serves: it keeps
// the set-up that the app gives it so that it can be read back, and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private boolean appOptOut;
    private int localDispatchPeriod;

    private GoogleAnalytics() {
    }

    /** One instance per process, as the SDK gives. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public int getLocalDispatchPeriod() {
        return localDispatchPeriod;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
