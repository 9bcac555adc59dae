/*
 * A RecyclerView adapter that renders the speakouts of one topic, one QMSpeakOutWidget per row
 * holder. onCreateViewHolder builds a widget and its view once for each holder. onBindViewHolder
 * turns the cursor row into a QMSpeakOut through the DAO, and the holder's bind sets the
 * report-flag icon, attaches the speakout, sets the click action and runs the widget's setup, bind
 * and style steps. A tap on your own speakout opens the edit screen when online; a tap on anyone
 * else's opens the author's attendee details. Filtering runs a new DAO query with the topic and
 * the typed constraint, and reports the row count.
 */
package com.dralatix.conference.speakouts.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.powervote.smc2017.R;
import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.attendees.model.QMAttendee;
import com.dralatix.conference.myflaggedcontent.dao.MyFlaggedContentDAO;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.dao.SpeakOutDAO;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;
import com.dralatix.utility.TextUtility;

/**
 * Cursor adapter for Speakouts.
 */
public class QMSpeakOutRecyclerViewCursorAdapter extends QMRecyclerViewCursorAdapter<QMSpeakOutWidget, QMSpeakOut, QMSpeakOutRecyclerViewCursorAdapter.QMSpeakOutsViewHolder> {

    protected SpeakOutDAO mSpeakOutDAO;
    protected MyFlaggedContentDAO mMyFlaggedContentDAO;
    protected AttendeeDAO mAttendeeDao;
    protected QMSpeakoutsComponent mSpeakoutsComponent;
    /**
     * Topic passed to every filter query; it is set once in the constructor.
     */
    private String mTopic;

    public QMSpeakOutRecyclerViewCursorAdapter(Context context, Cursor cursor, QMQuickEvent qmQuickEvent,
                                               QMStyleSheet styleSheet, SpeakOutDAO speakOutDAO,
                                               MyFlaggedContentDAO myFlaggedContentDAO, AttendeeDAO attendeeDAO,
                                               QMSpeakoutsComponent speakoutsComponent, String topic,
                                               QMRecyclerViewLoaderFragment fragment) {
        super(context, cursor, qmQuickEvent, styleSheet, fragment);
        mSpeakOutDAO = speakOutDAO;
        mMyFlaggedContentDAO = myFlaggedContentDAO;
        mAttendeeDao = attendeeDAO;
        mSpeakoutsComponent = speakoutsComponent;
        mTopic = topic;
    }

    @Override
    public QMSpeakOutsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QMSpeakOutWidget widget = initWidget();
        View view = widget.createView(parent, LayoutInflater.from(mContext));
        return new QMSpeakOutsViewHolder(view, widget);
    }

    @Override
    public void onBindViewHolder(QMSpeakOutsViewHolder holder, Cursor cursor) {
        // The base class binds first, and then the speakout is read from the same cursor position.
        super.onBindViewHolder(holder, cursor);
        QMSpeakOut speakOut = mSpeakOutDAO.init(cursor);
        holder.bind(speakOut);
    }

    @Override
    protected QMSpeakOutWidget initWidget() {
        // The widget receives this adapter and the hosting fragment, in addition to the event and
        // the component.
        return new QMSpeakOutWidget(mContext, mQMQuickEvent, mSpeakoutsComponent, this, mFragment);
    }

    @Override
    protected QMSpeakOutsViewHolder createHeaderRowViewHolder(int position, View view, ViewGroup parent) {
        // Returning null means this adapter adds no header rows, so bindHeaderViews has nothing to
        // do.
        return null;
    }

    @Override
    protected void bindHeaderViews(QMSpeakOutsViewHolder headerRowViewHolder, int position) {

    }

    @Override
    public QMWidgetAction<QMSpeakOut> getItemClickListener(QMSpeakOut object) {
        return new QMWidgetAction<QMSpeakOut>(mContext, object) {
            @Override
            public void click(View view, QMSpeakOut obj) throws Exception {
                String attendeeId = obj.getAttendeeId();
                String currentAttendeeId = mQMQuickEvent.getQMUserManager().getUserAttendeeId();
                // check if user owns speakout, and enter edit mode if so
                if (!TextUtility.isEmpty(attendeeId) && !TextUtility.isEmpty(currentAttendeeId) && TextUtility.equals(attendeeId, currentAttendeeId)) {
                    // Editing needs a connection; when offline the tap does nothing, and the
                    // details branch is not used instead.
                    if (ActivityUtility.isOnlineForAction(mContext)) {
                        Intent editIntent = mSpeakoutsComponent.getEditSpeakoutIntent(mContext, obj);
                        mContext.startActivity(editIntent);
                    }
                } else {
                    // The author is looked up by id; if that id is empty, the lookup must report
                    // no attendee for the details not to open.
                    QMAttendee attendee = mAttendeeDao.init(attendeeId);
                    if (attendee.exists() && attendee.getPublish()) {
                        QMComponent detailAttendees = mQMQuickEvent.getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
                        // The attendees component opens the details itself, so this action does
                        // not build an intent or fragment.
                        detailAttendees.showDetails(mContext, attendee);
                        QL.with(mQMQuickEvent.getQMContext(), this).i("Item clicked: " + attendee.getId());
                    }
                    // The attendee is invalidated after the check, whether or not its details were
                    // shown.
                    attendee.invalidate();
                }
            }
        };
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // The constraint is turned into a string, so it must be non-null; the topic limits the
        // results to one topic.
        Cursor c =  mSpeakOutDAO.getSpeakOutListFilter(mTopic, constraint.toString());
        // The observer gets the new row count before the filtered cursor is returned.
        notifyRowCountToObserver(c.getCount());
        return c;
    }

    /**
     * Inner class, so bind can use the adapter's flagged-content DAO, its style sheet and
     * getItemClickListener.
     */
    public class QMSpeakOutsViewHolder extends RecyclerView.ViewHolder {

        View mView;
        QMSpeakOutWidget mSpeakOutWidget;

        public QMSpeakOutsViewHolder(View view, QMSpeakOutWidget widget) {
            super(view);
            mView = view;
            mSpeakOutWidget = widget;
        }
        public void bind(QMSpeakOut speakOut) {

            // The widget may have no report-flag view; in that case the flag step is skipped.
            ImageView reportFlagImageView = mSpeakOutWidget.getReportFlagView();
            if(reportFlagImageView != null){
                // Flag state is looked up by the author's attendee id, the "SpeakOuts" content
                // type and the speakout's object id; no match shows icon_flag and a match shows
                // icon_flag_selected.
                if(!mMyFlaggedContentDAO.isMyFlaggedContentInDB(speakOut.getAttendeeId(), "SpeakOuts", speakOut.getObjectId())){
                    reportFlagImageView.setImageResource(R.drawable.icon_flag);
                }else {
                    reportFlagImageView.setImageResource(R.drawable.icon_flag_selected);
                }
                // Either icon is tinted with the style sheet's body text color.
                BitmapDrawableUtility.styleImageView(reportFlagImageView, mStyleSheet.getBodyTextColor());
            }

            // The speakout is attached first so that the setup, bind and style calls below work on
            // this row's data; because holders are reused, every row replaces the previous row's
            // data and action.
            mSpeakOutWidget.attachData(speakOut);
            QMWidgetAction<QMSpeakOut> widgetAction = getItemClickListener(speakOut);
            if (widgetAction != null) {
                mSpeakOutWidget.setItemClick(widgetAction);
            }
            // The widget is given its holder before setupView runs.
            mSpeakOutWidget.setViewHolder(this);
            mSpeakOutWidget.setupView(mView);
            mSpeakOutWidget.bindView(mView);
            mSpeakOutWidget.styleView();
        }
    }
}
