package com.dralatix.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field for what the user writes (posts, captions, comments).
 */
public class QMBasicEditText extends AppCompatEditText {

    public QMBasicEditText(Context context) {
        super(context);
    }

    public QMBasicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMBasicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
