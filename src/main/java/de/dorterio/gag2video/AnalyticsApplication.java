/*
 * Sets up Google Analytics when the app starts: opt-out follows a usage preference and a marker
 * file, and one static tracker gets exception reporting, advertising-id collection, automatic
 * activity tracking and IP anonymizing. getTracker hands out that tracker, building a plain one if
 * onCreate has not set it yet.
 */
package de.dorterio.gag2video;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

public class AnalyticsApplication extends Application {
    public static GoogleAnalytics analytics;
    public static Tracker tracker;


    @Override
    public void onCreate() {

        analytics = GoogleAnalytics.getInstance(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean usageStatistics = preferences.getBoolean("checkbox_usagestatistics", true);
        // A marker file on external storage also disables analytics
        File noAnalytics = new File(Environment.getExternalStorageDirectory()+"/gag2video/noanalytics");
        // Opt-out applies if the preference, which defaults to true, is off or the marker file
        // exists; the single | evaluates both sides.
        if (!usageStatistics | noAnalytics.exists()){
            System.out.println("No Analytics");
            analytics.setAppOptOut(true);
        }else{
            analytics.setAppOptOut(false);
        }
        // Stored hits are dispatched every 1800 seconds.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker(getString(R.string.analyticsID));
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.setAnonymizeIp(true);
        super.onCreate();
    }

    /**
     * Synchronized so concurrent callers create at most one tracker.
     */
    synchronized Tracker getTracker() {
        if (tracker == null){
            analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(getString(R.string.analyticsID));
        }
        return tracker;
    }

}
