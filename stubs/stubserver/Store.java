// The stub server's in-memory store: tables loaded from the seed data files data/<table>.json on the class
// path (stubs/data), changed by the commands, and the objects uploaded through the OSS stand-in
// (seed images under data/ are served too).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Store {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    /** Back to the seed data: every table reloads at its next use, uploaded objects are gone. */
    public synchronized void reset() {
        tables.clear();
        objects.clear();
    }

    public synchronized JsonArray table(String name) {
        JsonArray rows = tables.get(name);
        if (rows == null) {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("data/" + name + ".json");
            rows = in == null ? new JsonArray()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (value != null && value.equals(Api.str(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new row id: one more than the largest numeric recordId in the table. */
    public String nextId(String table) {
        long max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, Long.parseLong(Api.str(row.getAsJsonObject(), "recordId")));
        }
        return String.valueOf(max + 1);
    }

    public synchronized void putObject(String key, byte[] data) {
        objects.put(key, data);
    }

    /** An uploaded object, else a seed image under data/ (data/userimg/seed/...), else null. */
    public synchronized byte[] getObject(String key) {
        byte[] data = objects.get(key);
        InputStream in = data == null ? Store.class.getClassLoader().getResourceAsStream("data/" + key) : null;
        if (in != null) {
            try {
                data = in.readAllBytes();
                in.close();
            } catch (java.io.IOException e) {
                return null;
            }
        }
        return data;
    }
}
