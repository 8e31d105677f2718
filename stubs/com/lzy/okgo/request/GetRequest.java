// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.GetRequest: params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpUrl target) {
        return newBuilder(withQueryParams(target)).get().build();
    }
}
