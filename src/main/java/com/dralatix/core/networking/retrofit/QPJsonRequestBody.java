/*
 * The Builder collects the method and the params in order and remembers the indexes to hide. build
 * copies both into the body. toJson and toString share one builder method and differ only in
 * whether those indexes are replaced.
 */
package com.dralatix.core.networking.retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The JSON body of an RPC call, {"method": name, "params": [...]}. Params marked by redact() are
 * sent as they are but shown as "***" by toString, which is what logs print.
 */
public class QPJsonRequestBody {

    private static final String REDACTED = "***";

    private final String mMethod;
    private final List<Object> mParams;
    private final Set<Integer> mRedacted;

    private QPJsonRequestBody(Builder builder) {
        mMethod = builder.mMethod;
        // Copies are taken, so adding to the builder after build leaves this body unchanged.
        mParams = new ArrayList<>(builder.mParams);
        mRedacted = new HashSet<>(builder.mRedacted);
    }

    public String getMethod() {
        return mMethod;
    }

    /**
     * The body to send.
     */
    public String toJson() {
        return build(false);
    }

    @Override
    public String toString() {
        return build(true);
    }

    private String build(boolean redact) {
        try {
            JSONArray params = new JSONArray();
            for (int i = 0; i < mParams.size(); i++) {
                // Example: params [token, 5] with index 0 redacted give
                // {"method":"m","params":["***",5]} from toString and the real token from toJson.
                params.put(redact && mRedacted.contains(i) ? REDACTED : mParams.get(i));
            }
            return new JSONObject().put("method", mMethod).put("params", params).toString();
        } catch (JSONException e) {
            // The JSON error becomes unchecked, so neither toJson nor toString declares an
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {

        private final String mMethod;
        private final List<Object> mParams = new ArrayList<>();
        private final Set<Integer> mRedacted = new HashSet<>();

        public Builder(String method) {
            mMethod = method;
        }

        public Builder add(Object value) {
            // Null is stored as JSON null, so it is sent as null and keeps its place in the
            // params.
            mParams.add(value == null ? JSONObject.NULL : value);
            return this;
        }

        /**
         * Hides the param added last from logs.
         */
        public Builder redact() {
            // Meant to be called right after add. Before any add it marks index -1, which no param
            // has, so nothing is hidden.
            mRedacted.add(mParams.size() - 1);
            return this;
        }

        public QPJsonRequestBody build() {
            return new QPJsonRequestBody(this);
        }
    }
}
