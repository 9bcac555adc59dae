/*
 * A RecyclerView adapter that lists speakout topics, one QMSpeakOutTopicWidget per row holder.
 * Each cursor row becomes a QMSpeakOutTopic through the topic DAO, and the holder attaches it,
 * sets the click action and runs the widget's setup, bind and style steps. A tap asks the
 * speakouts component for the topic's detail fragment: if one exists and the view sits in a
 * FragmentActivity, it replaces the activity content; otherwise the component's detail intent is
 * started. Filtering queries the topic DAO with the typed constraint and reports the row count.
 */
package com.dralatix.conference.speakouts.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.dao.SpeakOutTopicDAO;
import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutTopicWidget;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;

/**
 * Cursor adapter for Topics.
 */
public class QMSpeakOutsTopicWidgetCursorAdapter extends QMRecyclerViewCursorAdapter<QMSpeakOutTopicWidget, QMSpeakOutTopic, QMSpeakOutsTopicWidgetCursorAdapter.QMSpeakOutsTopicViewHolder> {

    /**
     * DAO that both turns cursor rows into topics and runs the filter query.
     */
    SpeakOutTopicDAO mSpeakOutTopicDAO;

    public QMSpeakOutsTopicWidgetCursorAdapter(Context context, Cursor data, QMQuickEvent qmEvent,
                                               QMStyleSheet styleSheet, SpeakOutTopicDAO speakOutDAO, QMRecyclerViewLoaderFragment fragment) {
        super(context, data, qmEvent, styleSheet, fragment);
        mSpeakOutTopicDAO = speakOutDAO;
    }

    @Override
    public QMSpeakOutsTopicWidgetCursorAdapter.QMSpeakOutsTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QMSpeakOutTopicWidget widget = initWidget();
        View view = widget.createView(parent, LayoutInflater.from(mContext));
        return new QMSpeakOutsTopicViewHolder(view, widget);
    }

    @Override
    public void onBindViewHolder(QMSpeakOutsTopicWidgetCursorAdapter.QMSpeakOutsTopicViewHolder holder, Cursor cursor) {
        // The topic is built straight from the cursor row the adapter was given.
        QMSpeakOutTopic speakOutTopic = mSpeakOutTopicDAO.init(cursor);
        holder.bind(speakOutTopic);
    }

    @Override
    protected QMSpeakOutTopicWidget initWidget() {
        // The speakouts component comes from the quick event's component, while the click handler
        // below looks it up by key in the component map.
        return new QMSpeakOutTopicWidget(getContext(), mQMQuickEvent.getQMContext(), mQMQuickEvent.getQuickEventComponent().getSpeakoutsComponent(), mLocaler, mQMQuickEvent.getStyleSheet(), mQMQuickEvent.getQPicContext());
    }

    @Override
    public QMWidgetAction<QMSpeakOutTopic> getItemClickListener(QMSpeakOutTopic object) {
        return new QMWidgetAction<QMSpeakOutTopic>(mContext, object) {
            @Override
            public void click(View view, QMSpeakOutTopic obj) {
                // The speakouts component is looked up by its key on every tap, and the cast
                // assumes that key maps to a speakouts component.
                QMSpeakoutsComponent speakOutComponent = (QMSpeakoutsComponent) mQMQuickEvent.getQMComponentsByKey().get(QMSpeakoutsComponent.getComponentKey());
                Fragment detailFragment = speakOutComponent.getDetailFragment(mContext, obj);
                if (detailFragment != null) {
                    // The fragment is expected to carry an arguments bundle; the ignore-background
                    // flag is added to it before it is shown.
                    detailFragment.getArguments().putBoolean("fragmentIgnoreBackground", true);
                }
                // The host check uses the tapped view's context, not the adapter's stored context.
                if (detailFragment != null && view.getContext() instanceof FragmentActivity) {
                    ActivityUtility.setActivityFragmentContent((FragmentActivity) view.getContext(), detailFragment, false);
                } else {
                    // This path runs both when there is no fragment and when the view is not
                    // inside a FragmentActivity, and the adapter's context starts the intent.
                    Intent i = speakOutComponent.getDetailIntent(mContext, obj);
                    mContext.startActivity(i);
                }
            }
        };
    }

    @Override
    protected QMSpeakOutsTopicViewHolder createHeaderRowViewHolder(int position, View view, ViewGroup parent) {
        // No header rows are created, so bindHeaderViews stays empty.
        return null;
    }

    @Override
    protected void bindHeaderViews(QMSpeakOutsTopicViewHolder headerRowViewHolder, int position) {

    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // The constraint must be non-null because it is turned into a string; the observer gets
        // the row count before the cursor is returned.
        Cursor c =  mSpeakOutTopicDAO.getSpeakOutTopicListFilter(constraint.toString());
        notifyRowCountToObserver(c.getCount());
        return c;
    }

    public class QMSpeakOutsTopicViewHolder extends RecyclerView.ViewHolder {

        View mView;
        QMSpeakOutTopicWidget speakOutTopicWidget;

        public QMSpeakOutsTopicViewHolder(View view, QMSpeakOutTopicWidget widget) {
            super(view);
            mView = view;
            speakOutTopicWidget = widget;
        }
        public void bind(QMSpeakOutTopic speakOut) {
            // The topic is attached before the setup, bind and style calls, so a reused holder
            // shows this row's topic and click action.
            speakOutTopicWidget.attachData(speakOut);
            QMWidgetAction<QMSpeakOutTopic> widgetAction = getItemClickListener(speakOut);
            if (widgetAction != null) {
                speakOutTopicWidget.setItemClick(widgetAction);
            }
            speakOutTopicWidget.setupView(mView);
            speakOutTopicWidget.bindView(mView);
            speakOutTopicWidget.styleView();
        }
    }

}
