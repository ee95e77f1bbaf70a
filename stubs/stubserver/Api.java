// Helpers the stub server's commands share: reading a request, the logged-in user, pages of a list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import places.PlaceTable;

public class Api {

    /** The request's param object (empty when absent). */
    static JsonObject param(JsonObject request) {
        JsonElement param = request.get("param");
        return param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
    }

    /** A string field, or null when absent or JSON null. */
    static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A field the command can't do without: ApiError "00001" when it is empty. */
    static String required(JsonObject param, String field, String message) {
        String value = str(param, field);
        if (empty(value)) {
            throw new StubServer.ApiError("00001", message);
        }
        return value;
    }

    /** The user whose token and userId the request carries; "00022" (log in again) otherwise. */
    static JsonObject user(JsonObject request, Store store) {
        String token = str(request, "token");
        JsonObject user = store.find("users", "token", token);
        if (empty(token) || user == null || !str(user, "userId").equals(str(request, "userId"))) {
            throw new StubServer.ApiError("00022", "登录已失效，请重新登录");
        }
        return user;
    }

    /** Whether the place placeId is, or lies in, the place withinId (no withinId: every place). */
    static boolean within(String placeId, String withinId) {
        if (empty(withinId)) {
            return true;
        }
        for (PlaceTable.Place place = PlaceTable.find(placeId); place != null; place = PlaceTable.find(place.parentId)) {
            if (place.recordId.equals(withinId)) {
                return true;
            }
        }
        return false;
    }

    /** The driver with this id; ApiError when there is none. */
    static JsonObject driver(Store store, String driverId) {
        JsonObject driver = store.find("drivers", "recordId", driverId);
        if (driver == null) {
            throw new StubServer.ApiError("00017", "司机不存在");
        }
        return driver;
    }

    /** A user as the app receives it: the row without its passwords. */
    static JsonObject record(JsonObject user) {
        JsonObject record = user.deepCopy();
        record.remove("password");
        record.remove("payPwd");
        return record;
    }

    /**
     * One page of rows into reply: recordList, totalCount and firstQueryTime, from the request's
     * pagination (page counted from 1, PAGE_SIZE rows a page).
     */
    static final int PAGE_SIZE = 10;

    static void page(JsonObject request, JsonArray rows, JsonObject reply) {
        JsonElement pagination = request.get("pagination");
        int page = 1;
        String firstQueryTime = null;
        if (pagination != null && pagination.isJsonObject()) {
            page = Math.max(1, pagination.getAsJsonObject().get("page").getAsInt());
            firstQueryTime = str(pagination.getAsJsonObject(), "firstQueryTime");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        reply.add("recordList", list);
        reply.addProperty("totalCount", rows.size());
        reply.addProperty("firstQueryTime", firstQueryTime != null ? firstQueryTime
                : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
    }
}
