// Stand-in for the Google Analytics SDK's Tracker, which no registry here serves: it holds the
// tracking id and keeps each setting that it is given, and sends nothing anywhere.
package com.google.android.gms.analytics;

public class Tracker {
    private final String trackingId;
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;
    private boolean anonymizeIp;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public boolean isExceptionReportingEnabled() {
        return exceptionReporting;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollection;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    public boolean isAutoActivityTrackingEnabled() {
        return autoActivityTracking;
    }

    public void setAnonymizeIp(boolean anonymize) {
        anonymizeIp = anonymize;
    }

    public boolean isAnonymizeIpEnabled() {
        return anonymizeIp;
    }
}
