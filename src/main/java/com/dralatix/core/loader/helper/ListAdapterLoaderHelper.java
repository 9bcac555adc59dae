package com.dralatix.core.loader.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a list's data off the main thread and keeps the list's adapter: the first load creates it,
 * later loads hand it the new data.
 */
public abstract class ListAdapterLoaderHelper<A, D> {

    /**
     * The list a helper loads for.
     */
    public interface Client<A, D> {

        /**
         * Runs off the main thread.
         */
        D getLoaderContents();

        A createAdapter(D data);

        /**
         * On the main thread, once getAdapter() shows data.
         */
        void onLoaded(D data);
    }

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected A mAdapter;

    public A getAdapter() {
        return mAdapter;
    }

    public void load(final Client<A, D> client) {
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final D data = client.getLoaderContents();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter = adapterFor(data, client);
                        client.onLoaded(data);
                    }
                });
            }
        });
    }

    /**
     * The adapter that shows data: a new one from the client, or the current one given the data.
     */
    protected abstract A adapterFor(D data, Client<A, D> client);
}
