/*
 * Abstract base fragment for list screens built on a RecyclerView. It keeps the first visible item
 * and its pixel offset in fields, and refreshes them on pause and before saving state. It reads
 * them back in onCreate and onCreateView, and scrolls back to them after an adapter is set, after
 * a back-restore and after a configuration change. It switches between the list, the empty-state
 * views and the loading bar, and loads a styled background image. Subclasses supply the concrete
 * list access through the abstract methods. Two inner classes add a bottom gap between items and a
 * smooth scroll with a capped duration.
 */
package com.dralatix.qmactivity.recyclerview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.powervote.smc2017.R;
import com.dralatix.core.tools.file.QMFileManager;
import com.dralatix.core.tools.file.QMFileManagerCore;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.utility.TextUtility;

public abstract class QMRecyclerViewFragment<Adapter extends RecyclerView.Adapter> extends QMFragment {

    /**
     * Set by each setListAdapter variant, before the view's own adapter is replaced.
     */
    protected Adapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected TextView mEmptyListTextView;
    protected View mEmptyDetailsView;
    protected ProgressBar mListLoadingProgressBar;

    private static final String ACTIVITY_LIST_LAST_POSITION = "ACTIVITY_LIST_LAST_POSITION";
    private static final String ACTIVITY_LIST_LAST_POSITION_OFFSET = "ACTIVITY_LIST_LAST_POSITION_OFFSET";
    private static final String ACTIVITY_LIST_LAST_ORIENTATION = "ACTIVITY_LIST_LAST_ORIENTATION";

    /**
     * Adapter position of the first visible row; 0 together with a 0 offset means the top of the
     * list, and then no scroll is restored.
     */
    protected int mListPositionToRemember = 0;
    /**
     * Pixel top of the first visible child, usually zero or negative. For example, row 5 scrolled
     * 30 px above the top gives position 5 and offset -30.
     */
    protected int mListPositionOffset = 0;
    /**
     * Value of R.bool.isLandscapeTablet when the position was captured, used to detect an
     * orientation change on restore.
     */
    protected boolean mListLastOrientationLandscape = false;

    protected FloatingActionButton mFloatingActionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values restored here are read again in onCreateView, which also corrects the offset for
        // a rotation.
        if (savedInstanceState != null) {
            mListPositionToRemember = savedInstanceState.getInt(ACTIVITY_LIST_LAST_POSITION, 0);
            mListPositionOffset = savedInstanceState.getInt(ACTIVITY_LIST_LAST_POSITION_OFFSET, 0);
            mListLastOrientationLandscape = savedInstanceState.getBoolean(ACTIVITY_LIST_LAST_ORIENTATION, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = super.onCreateView(inflater, container, savedInstanceState);

        // An empty click listener makes the root view consume taps, so they do not fall through to
        // views stacked beneath this fragment.
        if (shouldBlockClickingThrough()) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if (savedInstanceState != null) {
            mListPositionToRemember = savedInstanceState.getInt(ACTIVITY_LIST_LAST_POSITION, 0);
            mListPositionOffset = savedInstanceState.getInt(ACTIVITY_LIST_LAST_POSITION_OFFSET, 0);
            // Defaults to the current orientation, so a bundle without this key never triggers the
            // offset adjustment below.
            mListLastOrientationLandscape = savedInstanceState.getBoolean(ACTIVITY_LIST_LAST_ORIENTATION, getResources().getBoolean(R.bool.isLandscapeTablet));

            //If orientation just changed, adjust offset by the view's width/height difference.
            if (mView != null && mListLastOrientationLandscape != getResources().getBoolean(R.bool.isLandscapeTablet)) {
                // Adds the width/height difference in the direction of the rotation. For example,
                // with width 800 and height 1200 after leaving landscape, the offset grows by
                // -400.
                if (mListLastOrientationLandscape) {
                    mListPositionOffset += mView.getWidth() - mView.getHeight();
                } else {
                    mListPositionOffset += mView.getHeight() - mView.getWidth();
                }
            }
        }

        return mView;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Runs after the super setup, and relies on mView already assigned in onCreateView.
        setupBaseListFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerView != null) {
            // Captures the live position first, so the bundle holds the current scroll and not
            // values from the last pause.
            setListPositions();
            outState.putInt(ACTIVITY_LIST_LAST_POSITION, mListPositionToRemember);
            outState.putInt(ACTIVITY_LIST_LAST_POSITION_OFFSET, mListPositionOffset);
            // Stores the current orientation, which the restoring onCreateView compares against
            // the device's orientation at that time.
            outState.putBoolean(ACTIVITY_LIST_LAST_ORIENTATION, getResources().getBoolean(R.bool.isLandscapeTablet));
        }
    }

    @Override
    public void onBackRestore() {
        // Re-applies the remembered scroll when the fragment comes back from the back stack.
        goToListViewPosition();
    }

    //OVERRIDABLES
    protected boolean shouldBlockClickingThrough() {
        return true;
    }

    protected void setupBaseListFragment() {
        // Only the header bar is hidden here; subclasses overriding this must call super so the
        // list and empty-state views are looked up.
        View headerBarLayout = mView.findViewById(R.id.headerBarLayout);
        mRecyclerView = findRecyclerView(mView);
        mEmptyListTextView = (TextView) mView.findViewById(R.id.empty);
        mEmptyDetailsView = mView.findViewById(R.id.emptyDetailsView);
        mListLoadingProgressBar = (ProgressBar) mView.findViewById(R.id.listLoadingProgressBar);

        TextUtility.setViewVisibility(headerBarLayout, View.GONE);

        setupBackgroundImage();
    }

    protected void setupBackgroundImage() {
        // The background is skipped only when the arguments carry fragmentIgnoreBackground set to
        // true; missing arguments still load it.
        if (getArguments() == null || !getArguments().getBoolean("fragmentIgnoreBackground", false)) {
            QMFileManager fileManager = new QMFileManagerCore(mContext);
            String imagePath = fileManager.getCompleteFilePath(qmContext, QMFileManager.LOCAL_STORAGE_FOLDER_TYPE.Artifacts, getStyleSheet().getMainBackground());
            try {
                qmQuickEvent.getQPicContext().with(mContext)
                        .load(imagePath)
                        .into(getBackgroundQPicTarget());
            } catch (Exception e) {
                // A failed image load is logged at info level and the fragment continues without a
                // background.
                QL.with(qmQuickEvent.getQMContext(), this)
                        .key(QL.LOG_KEY.Style)
                        .i(QL.logFragment(this));
            }
        }
    }

    /**
     * Overridable lookup so layouts with a different list id can still supply the RecyclerView.
     */
    protected RecyclerView findRecyclerView(View contentView) {
        return (RecyclerView) contentView.findViewById(R.id.recyclerView);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected void setListPositions() {
        if (mRecyclerView != null) {
            mListPositionToRemember = getListViewFirstVisiblePosition();
            // The offset is updated only when the list has items and a laid-out first child.
            // Otherwise the previous offset is kept, while the position is still overwritten.
            if (getListViewAdapter() != null && getListViewAdapter().getItemCount() != 0 && mRecyclerView.getChildAt(0) != null) {
                mListPositionOffset = mRecyclerView.getChildAt(0).getTop();
            }
            mListLastOrientationLandscape = mContext.getResources().getBoolean(R.bool.isLandscapeTablet);
        }
    }

    protected void goToListViewPosition() {
        // Nothing is posted for position 0 with offset 0, because the list already starts there.
        if (mListPositionToRemember != 0 || mListPositionOffset != 0) {
            // Posting defers the scroll until the RecyclerView has handled pending layout, so the
            // restored position applies to laid-out content.
            mRecyclerView.post(new Runnable() {
                public void run() {
                    setListViewSelectionFromTop(mListPositionToRemember, mListPositionOffset);
                }
            });
        }
    }

    protected void showListView() {
        TextUtility.setViewVisibility(mRecyclerView, View.VISIBLE);
        TextUtility.setViewVisibility(mEmptyListTextView, View.GONE);
        TextUtility.setViewVisibility(mEmptyDetailsView, View.GONE);
        TextUtility.setViewVisibility(mListLoadingProgressBar, View.GONE);
    }

    protected void showLoadingLayout() {
        // Subclasses can return false from needToShowLoadingLayout to keep the current views when
        // a load starts.
        if (needToShowLoadingLayout()) {
            TextUtility.setViewVisibility(mRecyclerView, View.GONE);
            if (mEmptyDetailsView == null) {
                TextUtility.setViewVisibility(mEmptyListTextView, View.GONE);
                TextUtility.setViewVisibility(mEmptyDetailsView, View.GONE);
            } else {
                TextUtility.setViewVisibility(mEmptyListTextView, View.GONE);
                TextUtility.setViewVisibility(mEmptyDetailsView, View.GONE);
            }
            TextUtility.setViewVisibility(mListLoadingProgressBar, View.VISIBLE);
        }
    }

    protected void setListAdapter(Adapter adapter) {
        mAdapter = adapter;
        // The list is shown whether or not the adapter has items, and the remembered scroll is
        // then re-applied.
        showListView();
        setListViewAdapter(adapter);
        goToListViewPosition();
    }

    protected void setListAdapter(Adapter adapter, String emptyMessage) {
        // No icon and no title; the message becomes the subtitle, which also fills the plain empty
        // text view.
        setListAdapter(adapter,
                0,
                null,
                null,
                emptyMessage);
    }

    protected void setListAdapter(Adapter adapter, int backgroundResourceId, Drawable backgroundResource, String titleText, String subtitleText) {
        mAdapter = adapter;
        // A null or empty adapter shows the placeholder instead of the list. This variant does not
        // re-apply the remembered scroll position.
        if (adapter == null || adapter.getItemCount() == 0) {
            setListHeaderMessage(backgroundResourceId, backgroundResource, titleText, subtitleText, false);
        } else {
            showListView();
        }
        setListViewAdapter(adapter);
    }

    protected void setListHeaderMessage(int backgroundResourceId, Drawable backgroundResource, String titleText, String subtitleText) {
        setListHeaderMessage(backgroundResourceId, backgroundResource, titleText, subtitleText, false);
    }

    protected void setListHeaderMessage(int backgroundResourceId, Drawable backgroundResource, String titleText, String subtitleText, boolean hasBeenTransformedForQuickEvent) {
        // With both title and subtitle empty this does nothing, leaving the views as they were.
        if (!TextUtils.isEmpty(titleText) || !TextUtils.isEmpty(subtitleText)) {
            // The plain empty text always gets the subtitle, so it is filled even when the
            // detailed view is the one shown.
            TextUtility.setText(mEmptyListTextView, subtitleText);
            if (mEmptyDetailsView != null) {
                ImageView backgroundIconImageView = (ImageView) mEmptyDetailsView.findViewById(com.lumi.sdkui.R.id.background_icon_imageView);
                TextView titleTextView = (TextView) mEmptyDetailsView.findViewById(R.id.title_textView);
                TextView subtitleTextView = (TextView) mEmptyDetailsView.findViewById(R.id.subtitle_textView);
                // A drawable takes priority over a resource id; with neither, the icon is hidden.
                // Resource id 0 means no icon.
                if (backgroundResource != null) {
                    backgroundIconImageView.setImageDrawable(backgroundResource);
                    backgroundIconImageView.setVisibility(View.VISIBLE);
                } else if (backgroundResourceId != 0) {
                    backgroundIconImageView.setImageResource(backgroundResourceId);
                    backgroundIconImageView.setVisibility(View.VISIBLE);
                } else {
                    backgroundIconImageView.setVisibility(View.GONE);
                }

                // The title is two size units above the style's default, for example 14 becomes
                // 16, and is bold. Its colour switches to the body colour when
                // hasBeenTransformedForQuickEvent is true.
                float titleTextSize = styleSheet.getDefaultTextSize() + 2;
                int titleTextColor = hasBeenTransformedForQuickEvent ? styleSheet.getBodyTextColor() : styleSheet.getTitleColor();
                int titleTextStyle = Typeface.BOLD;
                TextUtility.setTextStyle(titleTextView, titleTextSize, titleTextColor, titleTextStyle);

                float subtitleTextSize = styleSheet.getDefaultTextSize();
                int subtitleTextColor = hasBeenTransformedForQuickEvent ? styleSheet.getBodyTextColor() : styleSheet.getBodyTextColor();
                int subtitleTextStyle = Typeface.NORMAL;
                TextUtility.setTextStyle(subtitleTextView, subtitleTextSize, subtitleTextColor, subtitleTextStyle);

                TextUtility.setText(titleTextView, titleText);
                TextUtility.setText(subtitleTextView, subtitleText);

                mEmptyDetailsView.setBackgroundColor(styleSheet.getBackgroundColor());
            }

            // Also hides the loading bar, so a finished load with no items replaces the spinner
            // with the message.
            showEmptyTextView();
        }
    }

    protected void showEmptyTextView() {
        // The detailed empty view is preferred whenever the layout has one; the plain text view is
        // used only as a fallback.
        if (mEmptyDetailsView == null) {
            TextUtility.setTextVisibility(mEmptyListTextView, View.VISIBLE);
            TextUtility.setTextVisibility(mEmptyDetailsView, View.GONE);
        } else {
            TextUtility.setTextVisibility(mEmptyListTextView, View.GONE);
            TextUtility.setTextVisibility(mEmptyDetailsView, View.VISIBLE);
        }
        TextUtility.setViewVisibility(mListLoadingProgressBar, View.GONE);
    }

    //Overrides
    @Override
    public void refresh() {
        super.refresh();
        // Makes the contents container visible after the base refresh.
        TextUtility.setViewVisibility(
                mView.findViewById(R.id.contents),
                View.VISIBLE
        );
    }

    protected boolean needToShowLoadingLayout() {
        return true;
    }

    //Abstract Methods
    protected abstract int getListViewFirstVisiblePosition();

    protected abstract Adapter getListViewAdapter();

    protected abstract void setListViewAdapter(Adapter adapter);

    protected abstract void smoothScrollToPosition(int currentScroll);

    protected abstract void setListViewSelectionFromTop(int listPositionToRemember, int listPositionOffset);

    @Override
    protected String getAnalyticsViewKey() {
        return "listing:primary";
    }

    /**
     * Called from onDestroy; subclasses that own a cursor release it here.
     */
    protected void clearCursor() {
        //Default no-op
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCursor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captures the scroll so that returning to this fragment, or saving its state later, has
        // the latest position.
        setListPositions();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the remembered scroll after a configuration change is handled without
        // recreating the fragment.
        goToListViewPosition();
    }

    /**
     * Gives each item a bottom gap equal to the paint's stroke width, converted from dp to pixels.
     */
    public class SeparatorDecoration extends RecyclerView.ItemDecoration {

        private final Paint mPaint;

        /**
         * Sets up paint
         */
        public SeparatorDecoration(Context context, @ColorInt int color, float verticalPadding) {
            mPaint = new Paint();
            mPaint.setColor(color);
            // Converts dp to pixels for the current display. For example, 2 dp at density 2.0
            // gives a 4 px stroke and so a 4 px gap.
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, context.getResources().getDisplayMetrics());
            mPaint.setStrokeWidth(padding);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int adapterPosition = layoutParams.getViewAdapterPosition();
            // Positions below the item count get the bottom gap, truncated to whole pixels; all
            // others get no offset.
            if (adapterPosition < state.getItemCount()) {
                outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
            } else {
                outRect.setEmpty();
            }
        }
    }

    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            // Smooth scroller whose direction comes from this layout manager and whose duration is
            // capped.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Scrolls longer than 1500 px take the same time as a 1500 px scroll, so long
                    // jumps do not run for a long time.
                    if (dx > 1500) {
                        dx = 1500;
                    }
                    return super.calculateTimeForScrolling(dx);
                }

            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // An IndexOutOfBoundsException during layout is logged and that layout pass ends
                // instead of crashing the app.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                QL.with(qmContext, this)
                        .e("Exception during onLayoutChildren()", e);
            }
        }

    }

}
