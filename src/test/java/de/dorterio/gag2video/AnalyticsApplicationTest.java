/*
 * Robolectric tests that the AnalyticsApplication it starts configures the shared GoogleAnalytics
 * and Tracker kept in static fields. Tests read those fields after start-up, call onCreate again
 * so opt-out inputs are re-read, or clear the fields so getTracker must rebuild them.
 */
package de.dorterio.gag2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApplicationTest {

    /**
     * Fails the test plainly if the running application is not an AnalyticsApplication, rather
     * than with a ClassCastException on the cast.
     */
    private static AnalyticsApplication app() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AnalyticsApplication);
        return (AnalyticsApplication) application;
    }

    @Test
    public void startSetsUpAnalytics() {
        AnalyticsApplication app = app();
        assertFalse(AnalyticsApplication.analytics.getAppOptOut());
        // 1800 seconds means locally queued hits are dispatched every thirty minutes.
        assertEquals(1800, AnalyticsApplication.analytics.getLocalDispatchPeriod());
        Tracker tracker = AnalyticsApplication.tracker;
        assertEquals(app.getString(R.string.analyticsID), tracker.getTrackingId());
        assertTrue(tracker.isExceptionReportingEnabled());
        assertTrue(tracker.isAdvertisingIdCollectionEnabled());
        assertTrue(tracker.isAutoActivityTrackingEnabled());
        assertTrue(tracker.isAnonymizeIpEnabled());
    }

    @Test
    public void uncheckedPreferenceOrMarkerFileOptsOut() throws Exception {
        AnalyticsApplication app = app();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("checkbox_usagestatistics", false).commit();
        // onCreate is called again by hand because start-up already ran before the preference was
        // written.
        app.onCreate();
        assertTrue(AnalyticsApplication.analytics.getAppOptOut());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("checkbox_usagestatistics", true).commit();
        app.onCreate();
        assertFalse(AnalyticsApplication.analytics.getAppOptOut());

        // The preference is still true here, so the opt-out that follows comes from the marker
        // file alone; mkdirs returns true only if the gag2video directory did not exist yet.
        File marker = new File(Environment.getExternalStorageDirectory(), "gag2video/noanalytics");
        assertTrue(marker.getParentFile().mkdirs());
        assertTrue(marker.createNewFile());
        app.onCreate();
        assertTrue(AnalyticsApplication.analytics.getAppOptOut());
    }

    @Test
    public void getTrackerKeepsSharedTrackerElseSetsStaticFields() {
        AnalyticsApplication app = app();
        Tracker started = AnalyticsApplication.tracker;
        assertSame(started, app.getTracker());
        assertTrue(AnalyticsApplication.tracker.isAnonymizeIpEnabled());

        // Clearing both fields forces getTracker down its create path, which must then fill both
        // and return the stored tracker.
        AnalyticsApplication.analytics = null;
        AnalyticsApplication.tracker = null;
        Tracker tracker = app.getTracker();
        assertNotNull(AnalyticsApplication.analytics);
        assertSame(tracker, AnalyticsApplication.tracker);
        assertEquals(app.getString(R.string.analyticsID), tracker.getTrackingId());
    }
}
