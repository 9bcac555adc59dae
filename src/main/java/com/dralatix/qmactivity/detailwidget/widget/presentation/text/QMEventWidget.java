/*
 * Fills the shared text row with a QMEvent: the title goes on the first line and getTimeAndPlace
 * on the second. The base class hides the second line when that value is null. The attached data
 * must be a QMEvent, or the casts throw ClassCastException.
 */
package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;

import com.dralatix.conference.whatsonnow.model.QMEvent;
import com.dralatix.core.QMContext;
import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * A session row: its title, then its times and place.
 */
public class QMEventWidget extends QMTextRowWidget {

    /**
     * Where the widget is shown.
     */
    public enum EventWidgetViewType {
        LIST
    }

    public QMEventWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet) {
        super(context, qmContext, styleSheet);
    }

    @Override
    protected String getTitle(Object data) {
        return ((QMEvent) data).getTitle();
    }

    @Override
    protected String getSubtitle(Object data) {
        return ((QMEvent) data).getTimeAndPlace();
    }
}
