/*
 * Builds the attendee details screen in stages. initData looks up the attendees and social
 * components by key, loads the attendee row and, only if that row exists, its social status.
 * initUI adds the social widget only when that status was found, and bindContents and styleViews
 * fill and style the three text views. While the screen is resumed, a scheduler for the attendees
 * component polls for statuses. Each QMSocialStatusUpdateEvent for that component on the Otto bus
 * refreshes the held status from the stored one. A null mSocialStatus is the shared signal that
 * there is nothing social to show.
 */
package com.dralatix.conference.attendees.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.model.QMAttendee;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.social.service.QMSocialNetworkScheduler;
import com.dralatix.conference.social.widgetInterface.QMSocialWidgetInterface;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;
import com.squareup.otto.Subscribe;

/**
 * One attendee's details (the "ID" argument names the row): name, position and biography, and a
 * social widget to like and comment on the attendee. While shown, the attendees' social statuses
 * are fetched now and then and the widget follows the stored status.
 */
public class AttendeeDetailsFragment extends QMFragment implements QMSocialWidgetInterface {

    /**
     * Set in initData; its name is the target component name used for every social lookup and
     * event filter.
     */
    private QMAttendeesComponent mAttendeesComponent;
    private QMSocialComponent mSocialComponent;
    private QMSocialNetworkScheduler mScheduler;
    private QMAttendee mAttendee;
    private QMSocialStatusObject mSocialStatus;

    @Override
    protected int getFragmentLayout() {
        return R.layout.attendee_details;
    }

    /**
     * The components are found by key: this screen may be shown by another component's host.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mAttendeesComponent = (QMAttendeesComponent) qmQuickEvent.getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
        mSocialComponent = (QMSocialComponent) qmQuickEvent.getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
        mScheduler = new QMSocialNetworkScheduler(mSocialComponent);
        // Without arguments row id 0 is loaded, and the code then relies on exists() to decide
        // what to show.
        mAttendee = mAttendeesComponent.getQPAttendeeDAO().init(getArguments() == null ? 0 : getArguments().getLong("ID"));
        if (mAttendee.exists()) {
            // Only an existing attendee gets a status; otherwise mSocialStatus stays null and
            // initUI, onResume and updateView all skip their social work.
            mSocialStatus = mSocialComponent.getSocialStatus(getTargetComponentName(), mAttendee.getAttendeeId());
        }
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        if (mSocialStatus == null) {
            return;
        }
        // The widget goes through its own create, add, setup, bind and style steps in this order,
        // inside the container from the layout.
        ViewGroup container = (ViewGroup) mView.findViewById(R.id.socialWidgetContainer);
        QMSocialWidget widget = new QMSocialWidget(mContext, qmContext, styleSheet, styleSheet.getBodyTextColor(),
                styleSheet.getBackgroundColor(), mSocialComponent, this, true, true, true, true);
        View widgetView = widget.createView(container, LayoutInflater.from(mContext));
        container.addView(widgetView);
        widget.setupView(widgetView);
        widget.bindView(widgetView);
        widget.styleView();
    }

    @Override
    protected void bindContents() {
        if (mAttendee.exists()) {
            TextUtility.setText((TextView) mView.findViewById(R.id.attendeeNameTextView), mAttendee.getName());
            TextUtility.setText((TextView) mView.findViewById(R.id.attendeePositionTextView), mAttendee.getPosition());
            TextUtility.setText((TextView) mView.findViewById(R.id.attendeeBiographyTextView), mAttendee.getBiography());
        }
    }

    @Override
    protected void styleViews() {
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
        TextView name = (TextView) mView.findViewById(R.id.attendeeNameTextView);
        TextUtility.setTextStyle(name, styleSheet.getDefaultTextSize() + 6, styleSheet.getTitleColor(), android.graphics.Typeface.BOLD);
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.attendeePositionTextView), styleSheet);
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.attendeeBiographyTextView), styleSheet);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSocialStatus != null) {
            updateView();
            // The scheduler polls for the attendees component only while the screen is resumed;
            // onPause stops it.
            mScheduler.startScheduler(getTargetComponentName());
        }
    }

    @Override
    public void onPause() {
        mScheduler.stopScheduler();
        super.onPause();
    }

    @Override
    protected void registerBusStops() {
        QMEventBus.getInstance().register(this);
    }

    @Override
    protected void unregisterBusStops() {
        QMEventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSocialStatusUpdate(QMSocialStatusUpdateEvent event) {
        // Events for other components are ignored, so social changes elsewhere do not reload this
        // screen.
        if (getTargetComponentName().equals(event.getComponentName())) {
            updateView();
        }
    }

    @Override
    public QMSocialStatusObject getSocialStatusObject() {
        return mSocialStatus;
    }

    @Override
    public String getTargetComponentName() {
        return mAttendeesComponent.getName();
    }

    /**
     * Shows the stored status of the attendee again.
     */
    @Override
    public void updateView() {
        // The refresh is posted to the UI thread, so callers such as the bus subscriber may call
        // it from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isAdded() guards a refresh that runs after the fragment has left its activity;
                // the held object is updated in place rather than replaced, so references others
                // hold to it stay current.
                if (mSocialStatus != null && isAdded()) {
                    mSocialStatus.update(mSocialComponent.getSocialStatus(getTargetComponentName(), mSocialStatus.getObjectId()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAttendee is null if initData never ran, so invalidate is only called on an attendee
        // that was actually loaded.
        if (mAttendee != null) {
            mAttendee.invalidate();
        }
    }
}
