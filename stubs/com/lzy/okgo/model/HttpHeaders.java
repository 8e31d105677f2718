// Stand-in for OkGo 3.0.4 com.lzy.okgo.model.HttpHeaders: the headers of one request, in order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null value is stored here; OkGo's put skips it.
        if (key != null) headersMap.put(key, value);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }
}
