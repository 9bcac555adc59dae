/*
 * Shows either a list of categories or the contents of one category, choosing the adapter from the
 * kind of data the provider returns. initData casts the standard list provider to a nested
 * provider and throws when that fails. It then maps an optional "ID" argument to the current
 * category id and tells the provider about it. The loader fetches data for that category and keeps
 * it in mData, which also decides whether the search menu item stays visible. The setters let a
 * caller wire the provider, data and fragment manager directly.
 */
package com.dralatix.qmactivity.nestedLists;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.powervote.smc2017.R;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragmentManager;
import com.dralatix.qmactivity.QMStandardListFragment;
import com.dralatix.quickstart.configuration.QMComponent;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class QMNestedListFragment<Adapter extends StickyListHeadersAdapter,AdapterData>  extends QMStandardListFragment<Adapter,AdapterData> {

    protected QMNestedListProvider<Adapter, AdapterData > mQMNestedListProvider;
    /**
     * An empty id is the default when no "ID" argument is given, and it is passed as is to
     * getCategoriesListData.
     */
    protected String currentCategoryId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            // The generic cast is checked only against the raw type at runtime; a failure is
            // logged and leaves the field null, which the check below turns into an exception.
            mQMNestedListProvider = (QMNestedListProvider<Adapter, AdapterData>)mQMStandardListProvider;
        } catch (Exception e){
            QL.with(qmContext, this).e("Exception during initData()",e);
        }

        if(mQMNestedListProvider == null){
            throw new IllegalArgumentException(QMNestedListProvider.class.getSimpleName() + " must be provided by the " + QMComponent.class.getSimpleName());
        }

        setHasOptionsMenu(providesOptionsMenu());

        Bundle b = getArguments();
        if(b != null && b.containsKey("ID")){
            long id  = b.getLong("ID");
            // The numeric id is turned into the provider's category id string and set as current
            // before any loading, so getLoaderContents fetches that category.
            currentCategoryId = mQMNestedListProvider.getCategoryListProvider().getCategoryIdFrom(id);
            mQMNestedListProvider.getCategoryListProvider().setCurrentCategory(currentCategoryId);

        }
    }

    @Override
    protected Adapter createListAdapter(AdapterData data) {
        // isContent decides whether the rows are items, shown with the provider's list adapter, or
        // subcategories, shown with the categories adapter.
        return mQMNestedListProvider.getCategoryListProvider().isContent(data)
                ? (Adapter) mQMNestedListProvider.getListAdapter( mContext, data)
                : (Adapter) mQMNestedListProvider.getCategoryListProvider().getCategoriesListAdapter(mContext, data);
    }

    @Override
    public AdapterData getLoaderContents() {
        // Kept in mData so onCreateOptionsMenu can later tell categories from content.
        mData = mQMNestedListProvider.getCategoryListProvider().getCategoriesListData(mContext,  currentCategoryId);
        return  mData;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);

        MenuItem searchItem = menu.findItem(R.id.search);
        if(searchItem != null){
            // Search is hidden while no data has loaded yet and while categories are shown.
            if(mData == null || mQMNestedListProvider.getCategoryListProvider().isCategory(mData)){
                searchItem.setVisible(false);
            }

        }
    }

    protected void setQMFragmentInterface(QMFragmentManager fragmentInterface) {
        this.mQMFragmentManager = fragmentInterface;
    }

    protected void setData(AdapterData data) {
        this.mData = data;
    }

    protected void setListFragmentInterface(QMNestedListProvider listFInterface){
        this.mQMNestedListProvider = listFInterface;
        // Both fields are set so the base class and this class use the same provider.
        this.mQMStandardListProvider = listFInterface;
    }

}
