package com.dralatix.qmactivity.nestedLists;

import android.content.Context;

import com.dralatix.qmactivity.QMStandardListProvider;

/**
 * A list provider whose data is either the categories of a level or the content of a category;
 * its category provider tells which and gives the categories.
 */
public interface QMNestedListProvider<A, D> extends QMStandardListProvider<A, D> {

    CategoryListProvider<A, D> getCategoryListProvider();

    interface CategoryListProvider<A, D> {

        /**
         * The category id of the row with this id.
         */
        String getCategoryIdFrom(long id);

        void setCurrentCategory(String categoryId);

        boolean isContent(D data);

        boolean isCategory(D data);

        A getCategoriesListAdapter(Context ctx, D data);

        /**
         * The categories under categoryId, or its content when it has no categories. Runs off the
         * main thread.
         */
        D getCategoriesListData(Context ctx, String categoryId);
    }
}
