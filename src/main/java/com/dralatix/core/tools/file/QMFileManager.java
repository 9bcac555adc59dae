package com.dralatix.core.tools.file;

import com.dralatix.core.QMContext;

/**
 * Where the event's local files are kept.
 */
public interface QMFileManager {

    enum LOCAL_STORAGE_FOLDER_TYPE {
        Artifacts
    }

    /**
     * The absolute path of fileName in the given folder of the app's storage.
     */
    String getCompleteFilePath(QMContext qmContext, LOCAL_STORAGE_FOLDER_TYPE folderType, String fileName);
}
