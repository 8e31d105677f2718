package com.app.onlinecourse.callback;

import e.e.a.FieldNamingPolicy;
import e.e.a.Gson;
import e.e.a.GsonBuilder;
import e.e.a.z.p.c_2;

import java.util.Date;

public class GsonProvider {

    private GsonProvider() {

    }

    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            // The instance is built on the first call and reused. LOWER_CASE_WITH_UNDERSCORES maps
            // the JSON key log_exam_id to the field logExamId.
            GsonBuilder builder = new GsonBuilder().x();

            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.k(Date.class, new c_2());
            gson = builder.create();

        }
        return gson;
    }
}
