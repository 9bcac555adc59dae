package com.dralatix.qmactivity.detailwidget.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.core.QMContext;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * A piece of a screen or list row that shows one object. Its view is created once; for each
 * object its owner attaches the data, then runs setupView, bindView and styleView.
 */
public abstract class QMWidget {

    protected Context mContext;
    protected QMContext qmContext;
    protected QMStyleSheet mStyleSheet;
    protected View mView;
    protected Object mData;
    protected QMWidgetAction mItemClick;

    public QMWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet) {
        mContext = context;
        this.qmContext = qmContext;
        mStyleSheet = styleSheet;
    }

    protected abstract int getLayout();

    public abstract void bindView(View view);

    public View createView(ViewGroup parentView, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(getLayout(), parentView, false);
        updateView(view);
        ViewHolder viewHolder = createWidgetViewHolder();
        viewHolder.putParent(view);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Makes view the one this widget works on.
     */
    public void updateView(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public ViewHolder createWidgetViewHolder() {
        return new ViewHolder();
    }

    public void attachData(Object data) {
        mData = data;
    }

    public void setItemClick(QMWidgetAction itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Takes view as the widget's view; a tap on it runs the item click, when there is one.
     */
    public void setupView(View view) {
        mView = view;
        if (mItemClick != null) {
            view.setOnClickListener(mItemClick);
        }
    }

    public void styleView() {
    }
}
