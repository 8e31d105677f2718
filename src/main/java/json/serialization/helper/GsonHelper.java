package json.serialization.helper;

import com.google.gson.Gson;

/**
 * Thin wrapper over one Gson instance: parses a reply into a bean class and writes an object as JSON.
 */
public class GsonHelper {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
