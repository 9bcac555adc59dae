/*
 * Adds loading to a RecyclerView fragment. initData obtains the loader helper, and bindContents
 * shows the loading layout and starts the helper with this fragment as its client. The helper then
 * calls back createAdapter and onLoaded, and results that arrive after the fragment is detached
 * are dropped.
 */
package com.dralatix.qmactivity.recyclerview;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.utility.TextUtility;

/**
 * A RecyclerView list that loads its data off the main thread through its loader helper, when its
 * contents are bound and on every refresh.
 */
public abstract class QMRecyclerViewLoaderFragment<Adapter extends RecyclerView.Adapter, AdapterData> extends QMRecyclerViewFragment<Adapter>
        implements ListAdapterLoaderHelper.Client<Adapter, AdapterData> {

    protected QMRecyclerViewLoaderHelper<Adapter, AdapterData> mLoaderHelper;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must be set before bindContents runs, because bindContents calls load on it.
        mLoaderHelper = getLoaderHelper();
    }

    protected abstract QMRecyclerViewLoaderHelper<Adapter, AdapterData> getLoaderHelper();

    protected abstract Adapter createRecyclerViewAdapter(AdapterData data);

    protected abstract void onLoaderFinish(AdapterData data);

    @Override
    protected void bindContents() {
        onHandlerLoaderLoading();
        mLoaderHelper.load(this);
    }

    @Override
    public Adapter createAdapter(AdapterData data) {
        return createRecyclerViewAdapter(data);
    }

    @Override
    public void onLoaded(AdapterData data) {
        // A load that finishes after the fragment has left its activity is ignored, so the
        // subclass never touches views that are gone.
        if (isAdded()) {
            onLoaderFinish(data);
            onHandlerLoaderComplete();
        }
    }

    protected void onHandlerLoaderLoading() {
        showLoadingLayout();
    }

    protected void onHandlerLoaderComplete() {
        // Only hides the progress bar; showing the list is left to the subclass's onLoaderFinish.
        TextUtility.setViewVisibility(mListLoadingProgressBar, View.GONE);
    }
}
