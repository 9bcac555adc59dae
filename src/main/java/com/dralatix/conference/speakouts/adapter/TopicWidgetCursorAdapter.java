/*
 * An older topic list adapter built on QMWidgetCursorAdapter, which calls getCursorData to turn
 * each row into a topic, initWidget to build a widget for that topic, and getItemClickListener to
 * get its tap action. A tap follows the same path as the RecyclerView topic adapter: the speakouts
 * component's detail fragment replaces the activity content when possible, and otherwise its
 * detail intent is started. Filtering queries the topic DAO with the constraint and reports the
 * row count.
 */
package com.dralatix.conference.speakouts.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.dao.SpeakOutTopicDAO;
import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.adapter.QMWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutTopicWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;

/**
 * Cursor adapter for Topics.
 */
@Deprecated
public class TopicWidgetCursorAdapter extends QMWidgetCursorAdapter<QMSpeakOutTopic> {

    SpeakOutTopicDAO mSpeakOutTopicDAO;

    public TopicWidgetCursorAdapter(Context context, Cursor data, QMQuickEvent qmEvent,
                                    QMStyleSheet styleSheet, SpeakOutTopicDAO speakOutDAO) {
        super(context, data, qmEvent, styleSheet);
        mSpeakOutTopicDAO = speakOutDAO;
    }

    @Override
    protected QMSpeakOutTopic getCursorData(Cursor cursor) {
        // Each row becomes a topic through the DAO, and initWidget receives that topic.
        return mSpeakOutTopicDAO.init(cursor);
    }

    @Override
    protected QMWidget initWidget(QMSpeakOutTopic object) {
        // A widget is built for each topic object, with the topic passed to the constructor and
        // not attached later.
        return new QMSpeakOutTopicWidget(getContext(), mQMQuickEvent.getQMContext(), mQMQuickEvent.getStyleSheet(), mQMQuickEvent.getQPicContext(), object);
    }

    @Override
    public QMWidgetAction<QMSpeakOutTopic> getItemClickListener(QMSpeakOutTopic object) {

        return new QMWidgetAction<QMSpeakOutTopic>(mContext, object) {
            @Override
            public void click(View view, QMSpeakOutTopic obj) {
                QMSpeakoutsComponent speakOutComponent = (QMSpeakoutsComponent) mQMQuickEvent.getQMComponentsByKey().get(QMSpeakoutsComponent.getComponentKey());
                Fragment detailFragment = speakOutComponent.getDetailFragment(mContext, obj);
                if(detailFragment != null){
                    // The ignore-background flag is added to the fragment's arguments bundle,
                    // which must already exist.
                    detailFragment.getArguments().putBoolean("fragmentIgnoreBackground", true);
                }
                // The fragment is used only when the tapped view's context is a FragmentActivity;
                // otherwise the detail intent is started.
                if(detailFragment != null && view.getContext() instanceof FragmentActivity){
                    ActivityUtility.setActivityFragmentContent((FragmentActivity) view.getContext(), detailFragment, false);
                }else {
                    Intent i = speakOutComponent.getDetailIntent(mContext, obj);
                    mContext.startActivity(i);
                }
            }
        };
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A non-null constraint filters the topics, and the row count goes to the observer before
        // the cursor is returned.
        Cursor c =  mSpeakOutTopicDAO.getSpeakOutTopicListFilter(constraint.toString());
        notifyRowCountToObserver(c.getCount());
        return c;
    }

}
