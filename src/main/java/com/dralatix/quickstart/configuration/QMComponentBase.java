package com.dralatix.quickstart.configuration;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.ActivityUtility;

/**
 * Base of every component. Its key and name are given when QMQuickEvent registers it; the bundles
 * it prepares carry the key, so a host screen can find the component again.
 */
public abstract class QMComponentBase implements QMComponent {

    public static final String COMPONENT_KEY_EXTRA = "componentKey";
    public static final String ACTIVITY_TITLE_EXTRA = "activity_title";

    protected final Context mContext;
    private final QMQuickEvent mQuickEvent;
    private String mKey;
    private String mName;

    public QMComponentBase(Context ctx, QMQuickEvent quickEvent) {
        mContext = ctx.getApplicationContext();
        mQuickEvent = quickEvent;
    }

    void setIdentity(String key, String name) {
        mKey = key;
        mName = name;
    }

    /**
     * The generic host screen, showing the fragment the component gives for its bundle.
     */
    @Override
    public Intent getMainViewIntent(Context ctx) {
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(prepareBundle(ctx));
    }

    @Override
    public void onPostSetup(Context context) {
    }

    @Override
    public void tearDown() {
    }

    public void refresh() {
    }

    /**
     * Fetches the component's data from the server; the callback gets how many records were
     * stored.
     */
    public void refresh(QMCallback<Integer> callback) {
    }

    public Intent getDetailIntent(Context ctx, QMObject object) {
        return null;
    }

    public QMFragment getDetailFragment(Context ctx, QMObject object) {
        return null;
    }

    public QMFragment getMainFragment(Bundle bundle) {
        return null;
    }

    /**
     * The fragment a host screen shows for its intent's extras: the details when they name a
     * record by "ID", else the main fragment.
     */
    public QMFragment getHostedFragment(Context ctx, Bundle extras) {
        if (!extras.containsKey("ID")) {
            return getMainFragment(extras);
        }
        QMFragment fragment = getDetailFragment(ctx, null);
        if (fragment != null) {
            fragment.setArguments(prepareBundle(extras));
        }
        return fragment;
    }

    /**
     * Shows the object's details in place when the context is a screen that can, else opens
     * them.
     */
    @Override
    public void showDetails(Context ctx, QMObject object) {
        QMFragment fragment = getDetailFragment(ctx, object);
        if (fragment != null && ctx instanceof FragmentActivity) {
            ActivityUtility.setActivityFragmentContent((FragmentActivity) ctx, fragment, false);
        } else {
            ctx.startActivity(getDetailIntent(ctx, object));
        }
    }

    public QMStandardListProvider getListFragmentInterface() {
        return null;
    }

    public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
        return null;
    }

    public Intent getSearchIntent(Context ctx) {
        return null;
    }

    public QMObject getDetailObject(String objectId) {
        return null;
    }

    /**
     * A drawable that replaces the placeholder resource of the component's empty lists; null for
     * none.
     */
    public Drawable getPlaceholderDrawable(Context ctx) {
        return null;
    }

    public QMQuickEvent getQMQuickEvent() {
        return mQuickEvent;
    }

    public QMDatabaseManager getDatabaseManager() {
        return mQuickEvent.getDatabaseManager();
    }

    public Localer getLocaler() {
        return mQuickEvent.getLocaler();
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * The string resource component_title_KEY, or the name when there is none.
     */
    @Override
    public String getTitle() {
        int id = mContext.getResources().getIdentifier("component_title_" + mKey, "string", mContext.getPackageName());
        return id == 0 ? mName : mContext.getString(id);
    }

    public Bundle prepareBundle(Context ctx) {
        Bundle bundle = prepareBundle((Bundle) null);
        bundle.putString(ACTIVITY_TITLE_EXTRA, getTitle());
        return bundle;
    }

    /**
     * As prepareBundle(ctx), with the object's row id under "ID" when an object is given.
     */
    public Bundle prepareBundle(Context ctx, QMObject object) {
        Bundle bundle = prepareBundle(ctx);
        if (object != null) {
            bundle.putLong("ID", object.getId());
        }
        return bundle;
    }

    /**
     * A copy of bundle (or a new one) that carries this component's key.
     */
    public Bundle prepareBundle(Bundle bundle) {
        Bundle prepared = bundle == null ? new Bundle() : new Bundle(bundle);
        prepared.putString(COMPONENT_KEY_EXTRA, mKey);
        return prepared;
    }
}
