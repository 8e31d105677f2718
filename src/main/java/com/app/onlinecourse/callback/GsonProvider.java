/*
 * Lazily builds and caches one Gson that pretty-prints, maps Java field names to snake_case keys
 * and uses Gson's Date adapter.
 */
package com.app.onlinecourse.callback;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;

public class GsonProvider {

    private GsonProvider() {

    }

    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder().setPrettyPrinting();

            // For example, a field named userName is read from and written to the key user_name.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
            gson = builder.create();

        }
        return gson;
    }
}
