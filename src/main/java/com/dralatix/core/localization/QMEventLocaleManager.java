package com.dralatix.core.localization;

import android.content.Context;
import android.text.TextUtils;

import com.powervote.smc2017.R;

import java.util.TimeZone;

/**
 * Where the event takes place in time: its time zone (setting event_time_zone, the device's when
 * empty), in which the event's local times are read.
 */
public class QMEventLocaleManager {

    private final TimeZone mTimeZone;

    public QMEventLocaleManager(Context context) {
        String zone = context.getString(R.string.event_time_zone);
        mTimeZone = TextUtils.isEmpty(zone) ? TimeZone.getDefault() : TimeZone.getTimeZone(zone);
    }

    public TimeZone getTimeZone() {
        return mTimeZone;
    }
}
