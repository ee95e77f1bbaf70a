// Stand-in for the in-house JSON mapper lib.json.core.JsonMapper (not published): Gson underneath.
package lib.json.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonMapper {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    // null for an empty or unreadable body
    public static Object fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
