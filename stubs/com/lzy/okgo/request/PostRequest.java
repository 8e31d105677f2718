// Stand-in for OkGo 3.0.4 com.lzy.okgo.request.PostRequest: a form body, a multipart body when files are
// added, or the raw JSON given to upJson (then the params go into the query string).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody rawBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        rawBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json == null ? "" : json);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(HttpUrl target) {
        // In this stub the params always go into the query string beside the JSON body, whereas
        // OkGo adds them to the url with upJson only when isSpliceUrl(true) is set.
        if (rawBody != null) return newBuilder(withQueryParams(target)).post(rawBody).build();
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    multi.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                }
            }
            body = multi.build();
        }
        return newBuilder(target).post(body).build();
    }
}
