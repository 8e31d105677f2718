package com.app.onlinecourse.callback;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * Last step of DataCallback's signing, run after the fixed headers are set. A header left without a
 * value is dropped, so a visitor's request (empty token) goes out with no Authorization header rather
 * than an empty one. The tag names the calling screen; the headers are the same for every caller.
 */
public class HeaderInjector {

    public static void inject(Request<?, ?> request, Object tag) {
        HttpHeaders headers = request.getHeaders();
        for (String name : new ArrayList<>(headers.getNames())) {
            String value = headers.get(name);
            if (value == null || value.trim().isEmpty()) {
                headers.remove(name);
            }
        }
    }
}
