/*
 * Holds one instance of each event-wide service, all built in the constructor from the application
 * context, together with a registry of components keyed by string. Components are added with
 * registerComponent and are then set up together by setupComponents, in registration order,
 * because the registry is a LinkedHashMap. Callers get the same service objects on every call, so
 * state such as the RPC base URL is shared by all users of this event.
 */
package com.dralatix.quickstart.configuration;

import android.content.Context;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.core.QMContext;
import com.dralatix.core.analytics.QMAnalyticsHelper;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.image.QPicContext;
import com.dralatix.core.localization.QMEventLocaleManager;
import com.dralatix.core.networking.NetworkManagerInterface;
import com.dralatix.core.networking.QMNetworkManager;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.QMSPManagerImpl;
import com.powervote.smc2017.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event: its services (database, style sheet, strings, user, network, analytics, images) and
 * its components, by key in the order they were registered.
 */
public class QMQuickEvent {

    private final Context mContext;
    private final QMContext mQMContext;
    private final QMDatabaseManager mDatabaseManager;
    private final QMStyleSheet mStyleSheet;
    private final Localer mLocaler;
    private final QMUserManager mUserManager;
    private final NetworkManagerInterface mNetworkManager;
    private final QMAnalyticsHelper mAnalyticsHelper;
    private final QPicContext mQPicContext;
    private final QMEventLocaleManager mEventLocaleManager;
    /**
     * A LinkedHashMap keeps insertion order. Registering a key a second time replaces the
     * component but keeps the key's original position.
     */
    private final Map<String, QMComponent> mComponentsByKey = new LinkedHashMap<>();
    /**
     * Only stores this reference and reads the map when asked, so building it before any component
     * is registered is harmless.
     */
    private final QMQuickEventComponent mQuickEventComponent = new QMQuickEventComponent(this);
    /**
     * Not final, because setRPCBaseUrl can replace it after construction.
     */
    private String mRPCBaseUrl;

    public QMQuickEvent(Context context) {
        // The application context is used so the event never holds an activity.
        mContext = context.getApplicationContext();
        mQMContext = new QMContext(mContext);
        mDatabaseManager = new QMDatabaseManager(mContext);
        mStyleSheet = new QMStyleSheet(mContext);
        mLocaler = new Localer(mContext);
        mUserManager = new QMUserManager(new QMSPManagerImpl(mContext));
        // The network manager and analytics helper are built from mQMContext, so that context must
        // be created before them.
        mNetworkManager = new QMNetworkManager(mQMContext);
        mAnalyticsHelper = new QMAnalyticsHelper(mQMContext);
        mQPicContext = new QPicContext();
        mEventLocaleManager = new QMEventLocaleManager(mContext);
        mRPCBaseUrl = mContext.getString(R.string.rpc_base_url);
    }

    /**
     * Adds a component under its key and name; setupComponents sets it up.
     */
    public void registerComponent(String key, String name, QMComponentBase component) {
        // Gives the component its key and name before storing it, so its title and bundles are
        // valid from the moment it enters the map.
        component.setIdentity(key, name);
        mComponentsByKey.put(key, component);
    }

    /**
     * Sets every registered component up, then lets each finish once all are set up.
     */
    public void setupComponents() {
        // Two passes: every component's setup finishes before any onPostSetup runs, so onPostSetup
        // can rely on the other components already being set up.
        for (QMComponent component : mComponentsByKey.values()) {
            component.setup(mContext);
        }
        for (QMComponent component : mComponentsByKey.values()) {
            component.onPostSetup(mContext);
        }
    }

    public Map<String, QMComponent> getQMComponentsByKey() {
        // Returns the live map, not a copy, so a caller's changes alter the registry itself.
        return mComponentsByKey;
    }

    public String getRPCUrl(String methodName) {
        // Plain concatenation with no separator added. A base ending in "/" plus "getData" gives
        // ".../getData", so the base must end with whatever separator the server expects.
        return mRPCBaseUrl + methodName;
    }

    /**
     * Points the RPC calls at another event server.
     */
    public void setRPCBaseUrl(String rpcBaseUrl) {
        // Only later getRPCUrl calls see the new base. The value is kept in memory and is not
        // saved.
        mRPCBaseUrl = rpcBaseUrl;
    }

    public String getAppId() {
        // The app id is simply the package name.
        return mContext.getPackageName();
    }

    public QMContext getQMContext() {
        return mQMContext;
    }

    public QMDatabaseManager getDatabaseManager() {
        return mDatabaseManager;
    }

    public QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }

    public Localer getLocaler() {
        return mLocaler;
    }

    public QMUserManager getQMUserManager() {
        return mUserManager;
    }

    public NetworkManagerInterface getNetworkManager() {
        return mNetworkManager;
    }

    public QMAnalyticsHelper getQMAnalyticsHelper() {
        return mAnalyticsHelper;
    }

    public QPicContext getQPicContext() {
        return mQPicContext;
    }

    public QMQuickEventComponent getQuickEventComponent() {
        return mQuickEventComponent;
    }

    public QMEventLocaleManager getQMEventLocaleManager() {
        return mEventLocaleManager;
    }
}
