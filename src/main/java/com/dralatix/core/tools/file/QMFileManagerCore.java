package com.dralatix.core.tools.file;

import android.content.Context;

import com.dralatix.core.QMContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps each folder type as a folder of that name in the app's files directory.
 */
public class QMFileManagerCore implements QMFileManager {

    private final Context mContext;

    public QMFileManagerCore(Context context) {
        mContext = context;
    }

    @Override
    public String getCompleteFilePath(QMContext qmContext, LOCAL_STORAGE_FOLDER_TYPE folderType, String fileName) {
        File folder = new File(mContext.getFilesDir(), folderType.name());
        return new File(folder, fileName).getAbsolutePath();
    }

    /**
     * The whole of in as UTF-8 text; in is closed.
     */
    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
