package com.dralatix.quickstart.localization;

import android.content.Context;

/**
 * String keys. Each key's text is the string resource of the same name.
 */
public enum L {
    ALERT_CONFIRM_TITLE,
    ALERT_CONNECTION_ERROR_MESSAGE,
    ALERT_ERROR_MESSAGE,
    ALERT_FLAG_CONTENT_FAILED,
    ALERT_PHOTO_SIZE_TOO_BIG,
    ALERT_PHOTO_UPLOAD_DONE_MESSAGE,
    ALERT_PHOTO_UPLOAD_MESSAGE,
    ALERT_SPEAKOUT_CLOSE_WITHOUT_SAVING_MESSAGE,
    ALERT_WARNING_TITLE,
    BUTTON_FINGERPRINT_DECLINE,
    BUTTON_FINGERPRINT_ENABLE,
    BUTTON_LIKE,
    LABEL_ACTIVITY_INDICATOR_UPLOAD_PHOTO,
    LABEL_DETAILS,
    LABEL_EMPTY_GALLERY_MESSAGE,
    LABEL_EMPTY_SPEAKOUT_MESSAGE,
    LABEL_EMPTY_SPEAKOUT_TITLE,
    LABEL_EMPTY_VIDEOS,
    LABEL_EMPTY_WHATS_ON_MESSAGE,
    LABEL_EMPTY_WHATS_ON_TITLE,
    LABEL_FINGERPRINT_MESSAGE,
    LABEL_GAME_YOU,
    LABEL_PHOTO_DESCRIPTION,
    LABEL_SEARCH_NO_RESULTS,
    LABEL_SPEAKOUT_MESSAGE,
    LABEL_TITLE_COMMENT;

    /**
     * The key's string resource, or fallback when the app has none.
     */
    public static String getString(Context context, L key, String fallback) {
        int id = context.getResources().getIdentifier(key.name(), "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }
}
