// Stand-in for OkGo 3.0.4 com.lzy.okgo.OkGo: request factory and the shared OkHttpClient.
// When System property api.server is set (e.g. http://127.0.0.1:8089) every request goes to that server,
// keeping path and query; otherwise the url goes out as written.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    // Daemon threads, so a finished run does not wait for idle calls to time out.
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), r -> {
                        Thread t = new Thread(r, "OkGo");
                        t.setDaemon(true);
                        return t;
                    })))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels queued and running calls with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** The url a request really goes to (see the class comment). */
    public static HttpUrl resolveUrl(String url) {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) throw new IllegalArgumentException("bad url: " + url);
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) return target;
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) throw new IllegalArgumentException("bad api.server: " + server);
        String prefix = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        return base.newBuilder()
                .encodedPath(prefix + target.encodedPath())
                .encodedQuery(target.encodedQuery())
                .build();
    }
}
