/*
 * Supplies the base cursor adapter with a QMSpeakOut for each cursor row and a QMSpeakOutWidget
 * for each row view, then paints each row's report flag after the base binding. The callback
 * stored by prepareSocialMenu is copied into a widget only when initWidget creates it, so it must
 * be set before the first row is built. Searches rerun the topic's speak-out query with the search
 * text, and the row count goes to the observer before the cursor is returned.
 */
package com.dralatix.qmactivity.detailwidget.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.myflaggedcontent.dao.MyFlaggedContentDAO;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.dao.SpeakOutDAO;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;
import com.powervote.smc2017.R;

/**
 * --DEPRECATED-- Sticky-list rows of one topic's speak-out posts; a tap is left to the list. Each
 * row's flag shows whether the user reported the post, and its flag and menu report it, handing the
 * result to the callback given by prepareSocialMenu.
 */
@Deprecated
public class SpeakOutWidgetCursorAdapter extends QMWidgetCursorAdapter<QMSpeakOut> {

    private final SpeakOutDAO mSpeakOutDAO;
    private final MyFlaggedContentDAO mMyFlaggedContentDAO;
    private final QMSpeakoutsComponent mSpeakoutsComponent;
    private final String mTopic;
    /**
     * Read by initWidget at creation time, so setting it later does not reach widgets that already
     * exist.
     */
    private QMCallback<String> mReportCallback;

    public SpeakOutWidgetCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, QMStyleSheet styleSheet,
                                       SpeakOutDAO speakOutDAO, MyFlaggedContentDAO myFlaggedContentDAO, AttendeeDAO attendeeDAO,
                                       QMSpeakoutsComponent speakoutsComponent, String topic) {
        super(context, cursor, quickEvent, styleSheet);
        mSpeakOutDAO = speakOutDAO;
        mMyFlaggedContentDAO = myFlaggedContentDAO;
        mSpeakoutsComponent = speakoutsComponent;
        mTopic = topic;
    }

    /**
     * Makes the rows' reports go to callback (the post's speak-out id and any error); set before
     * the rows are shown.
     */
    public void prepareSocialMenu(Context context, Localer localer, QMSpeakoutsComponent component, QMCallback<String> callback) {
        mReportCallback = callback;
    }

    @Override
    protected QMSpeakOut getCursorData(Cursor cursor) {
        return mSpeakOutDAO.init(cursor);
    }

    @Override
    protected QMWidget initWidget(QMSpeakOut speakOut) {
        // No RecyclerView adapter or fragment is given because these rows belong to a cursor list;
        // the report callback is set on the widget right after.
        QMSpeakOutWidget widget = new QMSpeakOutWidget(mContext, mQMQuickEvent, mSpeakoutsComponent, null, null);
        widget.setReportCallback(mReportCallback);
        return widget;
    }

    @Override
    public QMWidgetAction<QMSpeakOut> getItemClickListener(QMSpeakOut speakOut) {
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base binding runs first; the flag is then set on the widget stored under the
        // R.id.qm_widget tag, so every view bound here must carry that tag.
        super.bindView(view, context, cursor);
        QMSpeakOutWidget widget = (QMSpeakOutWidget) view.getTag(R.id.qm_widget);
        QMSpeakOut speakOut = widget.getSpeakOut();
        // A post counts as flagged when the flagged-content store holds an entry for its author
        // id, the speak-out flag type and its object id; a flagged post gets the selected flag
        // icon.
        boolean flagged = mMyFlaggedContentDAO.isMyFlaggedContentInDB(speakOut.getAttendeeId(), QMSpeakoutsComponent.FLAG_TYPE, speakOut.getObjectId());
        widget.getReportFlagView().setImageResource(flagged ? R.drawable.icon_flag_selected : R.drawable.icon_flag);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A null constraint becomes an empty string, so the DAO always receives text together with
        // the fixed topic.
        Cursor cursor = mSpeakOutDAO.getSpeakOutListFilter(mTopic, constraint == null ? "" : constraint.toString());
        // The observer is told the new row count before the cursor is handed back to the list.
        notifyRowCountToObserver(cursor.getCount());
        return cursor;
    }
}
