/*
 * Fills the shared text row with a speak-out topic's title; because getSubtitle is not overridden,
 * the second line stays hidden. One constructor leaves the topic to be attached for each row, and
 * the other attaches its topic at once.
 */
package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;
import com.dralatix.core.QMContext;
import com.dralatix.core.image.QPicContext;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.Localer;

/**
 * A speak-out topic row: its title.
 */
public class QMSpeakOutTopicWidget extends QMTextRowWidget {

    /**
     * A widget that rows reuse, each attaching its topic.
     */
    public QMSpeakOutTopicWidget(Context context, QMContext qmContext, QMSpeakoutsComponent component, Localer localer,
                                 QMStyleSheet styleSheet, QPicContext qPicContext) {
        super(context, qmContext, styleSheet);
    }

    /**
     * A widget for one topic.
     */
    public QMSpeakOutTopicWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet, QPicContext qPicContext,
                                 QMSpeakOutTopic topic) {
        super(context, qmContext, styleSheet);
        // Attached here so the widget can be bound without a later attachData call.
        attachData(topic);
    }

    @Override
    protected String getTitle(Object data) {
        // The attached data must be a QMSpeakOutTopic, or this cast throws ClassCastException.
        return ((QMSpeakOutTopic) data).getTitle();
    }
}
