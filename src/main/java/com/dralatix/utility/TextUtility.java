package com.dralatix.utility;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * Text and visibility helpers that tolerate a missing (null) view.
 */
public class TextUtility {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Size in scaled pixels, colour, and a Typeface style such as Typeface.BOLD.
     */
    public static void setTextStyle(TextView view, float size, int color, int style) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            view.setTextColor(color);
            view.setTypeface(view.getTypeface(), style);
        }
    }

    /**
     * The style sheet's body text: default size and body colour.
     */
    public static void setTextStylePrimary(TextView view, QMStyleSheet styleSheet) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleSheet.getDefaultTextSize());
            view.setTextColor(styleSheet.getBodyTextColor());
        }
    }

    public static void setTextVisibility(View view, int visibility) {
        setViewVisibility(view, visibility);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
