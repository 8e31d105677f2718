/*
 * Static JSON helpers over two Gson instances: a default one, created in GsonHolder, for binding
 * objects to and from JSON, and GsonProvider's pretty-printing one, used only to re-print parsed
 * trees. The from* methods pass Gson's parsing exceptions to the caller, while the two format
 * methods catch any exception.
 */
package com.app.onlinecourse.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson getGson() {
        return JsonUtils.GsonHolder.gson;
    }

    /**
     * Serializes with the default Gson, re-parses the text into a tree and prints that tree
     * indented; on any failure it returns the exception message in place of JSON.
     */
    public static String toFormattedJson(Object src) {

        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(JsonUtils.toJson(src));
            return GsonProvider.getGson().toJson(el);

        } catch (Exception e) {
            return e.getMessage();
        }

    }
    /**
     * Input that fails to parse comes back unchanged rather than raising an exception.
     */
    public static String formatJson(String src) {
        String result;
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(src);
            result = GsonProvider.getGson().toJson(el);

        } catch (Exception e) {
            result = src;
        }
        return result;
    }

    /**
     * Holder idiom: the JVM creates this Gson on first access to the class, and class
     * initialization makes that creation thread-safe.
     */
    private static class GsonHolder {
        /**
         * Default field naming, so JSON keys must match Java field names exactly; GsonProvider's
         * snake_case policy only applies to object binding and so does not affect the trees it
         * re-prints.
         */
        private static Gson gson = new Gson();

    }

    public static <T> T fromJsonReader(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return JsonUtils.getGson().fromJson(reader, typeOfT);
    }

    public static <T> T fromReader(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return JsonUtils.getGson().fromJson(json, classOfT);
    }

    public static <T> T fromReaderType(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return JsonUtils.getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromString(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return JsonUtils.getGson().fromJson(json, clazz);
    }

    public static <T> T fromStringType(String json, Type typeOfT) {
        return JsonUtils.getGson().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return JsonUtils.getGson().toJson(src);
    }

    public static String toJsonType(Object src, Type typeOfSrc) {
        return JsonUtils.getGson().toJson(src, typeOfSrc);
    }
}
