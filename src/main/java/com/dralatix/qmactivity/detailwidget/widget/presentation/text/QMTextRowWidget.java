/*
 * Base for two-line text rows: subclasses supply a title, and optionally a subtitle, from the
 * attached data. This class writes them into the qm_text_row_widget lines and styles the title
 * bold in the title colour and the subtitle as primary text.
 */
package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralatix.core.QMContext;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

/**
 * A list row of text: the object's title, and a subtitle line when it has one.
 */
public abstract class QMTextRowWidget extends QMWidget {

    public QMTextRowWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet) {
        super(context, qmContext, styleSheet);
    }

    @Override
    protected int getLayout() {
        return R.layout.qm_text_row_widget;
    }

    protected abstract String getTitle(Object data);

    /**
     * The second line; null for none.
     */
    protected String getSubtitle(Object data) {
        return null;
    }

    @Override
    public void bindView(View view) {
        // The text views are looked up in the view passed in, not in mView, so a view being
        // rebound can be filled before it becomes the widget's view.
        TextUtility.setText((TextView) view.findViewById(R.id.multiTextRow1), getTitle(mData));
        String subtitle = getSubtitle(mData);
        TextView subtitleView = (TextView) view.findViewById(R.id.multiTextRow2);
        TextUtility.setText(subtitleView, subtitle);
        // A null subtitle collapses the second line with GONE so the row takes a single line; an
        // empty string still leaves that line visible.
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void styleView() {
        // Reads mView, so createView, updateView or setupView must have set it first.
        TextUtility.setTextStyle((TextView) mView.findViewById(R.id.multiTextRow1), mStyleSheet.getDefaultTextSize(),
                mStyleSheet.getTitleColor(), android.graphics.Typeface.BOLD);
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.multiTextRow2), mStyleSheet);
    }
}
