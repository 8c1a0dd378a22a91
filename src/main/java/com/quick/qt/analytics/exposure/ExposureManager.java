/*
 * Holds one process-wide exposure tracker and forwards view tracking calls to it. getInstance
 * relies on a holder class that is loaded lazily, so the instance is built on first use without
 * explicit locking. The first call to init fixes the configuration, using defaults when passed
 * null, and creates the tracker. Until init has run, trackExposure and trackExposureKey do
 * nothing.
 */
package com.quick.qt.analytics.exposure;

import android.view.View;

public class ExposureManager {

    private ExposureTracker tracker;
    private QTExposureConfig config;
    private boolean enabled = false;

    public static ExposureManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ExposureManager INSTANCE = new ExposureManager();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void init(QTExposureConfig config) {
        // Once a config is set, later calls return here even with a different config, so the first
        // configuration stays in force.
        if (this.config != null) {
            return;
        } else if (config == null) {
            this.config = new QTExposureConfig.Builder()
                    .setMinVisibleRatio(0.5f)
                    .setDelayTime(500)
                    .setRepeated(true)
                    .setMinDuration(300)
                    .build();
            tracker = new ExposureTracker(this.config);
        } else {
            this.config = config;
            tracker = new ExposureTracker(config);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public void trackExposure(View view, QTExposureData data) {
        if (tracker != null) {
            tracker.trackExposure(view, data);
        }
    }

    public void trackExposureKey(View view, String key) {
        if (tracker != null) {
            tracker.trackExposureKey(view, key);
        }
    }
}
