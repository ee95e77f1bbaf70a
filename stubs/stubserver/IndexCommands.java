// The stub server's data index: c=1018 answers each name the app asks for from data/dataindex.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class IndexCommands {

    static void register(Map<String, StubServer.Command> commands) {
        commands.put("1018", IndexCommands::dataIndex);
    }

    private static void dataIndex(JsonObject request, JsonObject reply, Store store) {
        JsonArray list = new JsonArray();
        JsonElement names = Api.param(request).get("requestType");
        if (names != null && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject entry = store.find("dataindex", "name", name.getAsString());
                if (entry != null) {
                    list.add(entry);
                }
            }
        }
        reply.add("dataList", list);
    }
}
