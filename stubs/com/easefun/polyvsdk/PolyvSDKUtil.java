// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvSDKUtil (polyvPlayer), which no registry serves:
// loads a video's description from the video service (see PolyvSDKClient) and formats exceptions.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PolyvSDKUtil {

    static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** Blocks: call it off the main thread. */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws Exception {
        if (vid == null || vid.trim().isEmpty()) {
            throw new IllegalArgumentException("vid is empty");
        }
        Request request = new Request.Builder().url(PolyvSDKClient.videoJsonUrl(vid)).get().build();
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("video description of " + vid + ": HTTP " + response.code());
            }
            return PolyvVideoVO.fromJson(new JSONObject(body.string()));
        }
    }

    /** The exception's stack trace; maxLines limits the lines (a negative value keeps them all). */
    public static String getExceptionFullMessage(Throwable throwable, int maxLines) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String text = writer.toString();
        if (maxLines < 0) {
            return text;
        }
        String[] lines = text.split("\n");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < Math.min(maxLines, lines.length); i++) {
            out.append(lines[i]).append('\n');
        }
        return out.toString();
    }
}
