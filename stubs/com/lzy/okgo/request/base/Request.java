// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.base.Request: a request builder (tag, params, headers) that
// runs over okhttp and reports to a Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The okhttp request for the (already redirected) url. */
    protected abstract okhttp3.Request generateRequest(HttpUrl target);

    protected okhttp3.Request.Builder newBuilder(HttpUrl target) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(target).tag(tag);
        for (String name : headers.getNames()) {
            String value = headers.get(name);
            if (value != null) b.header(name, value);
        }
        return b;
    }

    protected HttpUrl withQueryParams(HttpUrl target) {
        HttpUrl.Builder b = target.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build();
    }

    /** Builds the okhttp call: the url goes to System property api.server when it is set. */
    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(OkGo.resolveUrl(url)));
    }

    /** Runs the request asynchronously: onStart, then onSuccess or onError, then onFinish, all on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            final Call call;
            try {
                call = getRawCall();
            } catch (RuntimeException e) {
                deliver(main, callback, Response.error(null, e));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    if (!c.isCanceled()) deliver(main, callback, Response.error(null, e));
                }

                @Override
                public void onResponse(Call c, okhttp3.Response raw) {
                    if (c.isCanceled()) {
                        raw.close();
                        return;
                    }
                    // As in OkGo, a 404 or any 5xx goes to onError, but this stub's exception is
                    // an IOException carrying the code and message, where OkGo gives its own
                    // HttpException.
                    if (raw.code() == 404 || raw.code() >= 500) {
                        raw.close();
                        deliver(main, callback, Response.error(raw, new IOException("HTTP " + raw.code() + " " + raw.message())));
                        return;
                    }
                    Response<T> r;
                    try {
                        r = Response.success(callback.convertResponse(raw), raw);
                    } catch (Throwable t) {
                        raw.close();
                        r = Response.error(raw, t);
                    }
                    deliver(main, callback, r);
                }
            });
        });
    }

    private void deliver(Handler main, Callback<T> callback, Response<T> response) {
        main.post(() -> {
            try {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            } finally {
                callback.onFinish();
            }
        });
    }
}
