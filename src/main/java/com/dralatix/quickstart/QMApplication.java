/*
 * Builds the single event object when Android creates the application, registers the app's eight
 * feature components with it under their keys, and then sets them all up. Screens reach that
 * shared object through getQMQuickEvent rather than building their own. Registration order is kept
 * by the event and becomes both the setup order and the order of the launcher list.
 */
package com.dralatix.quickstart;

import android.app.Application;
import android.content.Context;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.videos.QMVideosComponent;
import com.dralatix.conference.whatsonnow.QMWhatsOnNowComponent;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The app: builds the one QMQuickEvent and registers every component with it.
 */
public class QMApplication extends Application {

    private QMQuickEvent mQuickEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The event is created first because each component's constructor is handed it.
        mQuickEvent = new QMQuickEvent(this);
        // Each call gives the component its key and name; the name becomes its title when no
        // component_title_<key> string resource exists.
        mQuickEvent.registerComponent(QMWhatsOnNowComponent.getComponentKey(), QMWhatsOnNowComponent.getComponentName(),
                new QMWhatsOnNowComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMVideosComponent.getComponentKey(), QMVideosComponent.getComponentName(),
                new QMVideosComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMLogonComponent.getComponentKey(), QMLogonComponent.getComponentName(),
                new QMLogonComponent(this, mQuickEvent));
        // Social and attendees get literal names here instead of a getComponentName() value.
        mQuickEvent.registerComponent(QMSocialComponent.getComponentKey(), "Social", new QMSocialComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMAttendeesComponent.getComponentKey(), "Attendees", new QMAttendeesComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMSpeakoutsComponent.getComponentKey(), QMSpeakoutsComponent.getComponentName(),
                new QMSpeakoutsComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMGalleryComponent.getComponentKey(), QMGalleryComponent.getComponentName(),
                new QMGalleryComponent(this, mQuickEvent));
        mQuickEvent.registerComponent(QMActivityFeedComponent.getComponentKey(), QMActivityFeedComponent.getComponentName(),
                new QMActivityFeedComponent(this, mQuickEvent));
        // Must come after the last registration, since setup only covers components already in the
        // event's map.
        mQuickEvent.setupComponents();
    }

    public static QMQuickEvent getQMQuickEvent(Context context) {
        // The cast holds only while this class is the running Application; otherwise it throws
        // ClassCastException.
        return ((QMApplication) context.getApplicationContext()).mQuickEvent;
    }
}
