/*
 * Loads image files for targets. with() starts a request, load() records the path, and into()
 * decodes the file on a background thread and delivers the result on the main thread. All requests
 * of one QPicContext share a single worker thread, so they decode one at a time, in the order
 * into() was called.
 */
package com.dralatix.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads image files off the main thread: with(context).load(path).into(target); a path that is no
 * file fails.
 */
public class QPicContext {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public Request with(Context context) {
        return new Request();
    }

    public class Request {

        private String mPath;

        public Request load(String path) {
            mPath = path;
            return this;
        }

        public void into(final QPicTarget target) {
            // The path is copied now, so a later load() on the same Request does not change a
            // decode that is already queued.
            final String path = mPath;
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // A null path, or one that is not a regular file, skips decoding.
                    // BitmapFactory.decodeFile also returns null for data it cannot decode, so
                    // each of these cases ends in onBitmapFailed.
                    final Bitmap bitmap = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
                    // The result is posted to the main looper, so targets can touch views
                    // directly.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                target.onBitmapLoaded(bitmap);
                            } else {
                                target.onBitmapFailed();
                            }
                        }
                    });
                }
            });
        }
    }
}
