package com.dralatix.utility;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.dralatix.qmactivity.QMFragmentManager;
import com.dralatix.quickstart.localization.L;
import com.powervote.smc2017.R;

/**
 * Connectivity, toast and navigation helpers for screens.
 */
public class ActivityUtility {

    private static final int SHORT_MESSAGE_LENGTH = 40;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Whether an action that needs the server can go ahead; when offline, the user is told so.
     */
    public static boolean isOnlineForAction(Context context) {
        boolean online = isOnline(context);
        if (!online) {
            showMissingInternetToast(context);
        }
        return online;
    }

    public static void showMissingInternetToast(Context context) {
        showShortToastMessage(context, L.getString(context, L.ALERT_CONNECTION_ERROR_MESSAGE,
                context.getString(R.string.ALERT_CONNECTION_ERROR_MESSAGE)));
    }

    public static void showShortToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Short messages show briefly, longer ones long enough to be read.
     */
    public static void showSmartToastMessage(Context context, String message) {
        if (message != null && message.length() > SHORT_MESSAGE_LENGTH) {
            showLongToastMessage(context, message);
        } else {
            showShortToastMessage(context, message);
        }
    }

    /**
     * A message meant for developers: logged, and shown as a toast.
     */
    public static void showDebugMessage(Context context, String message) {
        Log.d("ActivityUtility", message);
        showShortToastMessage(context, message);
    }

    public static void openInDeviceBrowser(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows fragment as the screen's content, when the screen shows fragments; with
     * clearBackStack false, back returns to the current content.
     */
    public static void setActivityFragmentContent(FragmentActivity activity, Fragment fragment, boolean clearBackStack) {
        if (activity instanceof QMFragmentManager) {
            ((QMFragmentManager) activity).setFragmentContent(fragment, clearBackStack);
        }
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
