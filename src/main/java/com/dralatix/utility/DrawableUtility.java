package com.dralatix.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dralatix.core.tools.file.QMFileManager;
import com.dralatix.core.tools.file.QMFileManagerCore;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.io.File;

/**
 * Finds a named image of the event: a file in its artifacts folder, else a drawable resource of
 * that name; null when there is neither.
 */
public class DrawableUtility {

    public static Drawable getDrawable(Context context, String name, QMQuickEvent quickEvent) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        QMFileManager fileManager = new QMFileManagerCore(context);
        String path = fileManager.getCompleteFilePath(quickEvent.getQMContext(), QMFileManager.LOCAL_STORAGE_FOLDER_TYPE.Artifacts, name);
        if (new File(path).isFile()) {
            return Drawable.createFromPath(path);
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
