// The stub server's commands of the publish tab and drivers tab (regions, publishing, drivers), against
// data/regions.json, drivers.json, commondrivers.json (each user's common drivers), evaluations.json and
// labels.json; postings go into the table "goods".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import places.PlaceTable;

class DeliverCommands {
    /** The publish request's param fields as DeliverFragment sends them: a posting's own fields. */
    private static final String[] POSTING_FIELDS = {"origin", "orilat", "orilon", "destination", "deslat", "deslon",
            "carLongType", "weight", "loadingDate", "name", "way", "freight", "deposit", "payType", "info", "often"};

    static void register(Map<String, StubServer.Command> commands) {
        commands.put("1061", DeliverCommands::regions);
        commands.put("1053", DeliverCommands::publish);
        commands.put("1054", DeliverCommands::drivers);
        commands.put("1057", DeliverCommands::removeCommonDriver);
        commands.put("1058", DeliverCommands::addCommonDriver);
        commands.put("1060", DeliverCommands::driverDetail);
    }

    /** queryType "0": the provinces; "1": the places of the given type under parentId. */
    private static void regions(JsonObject request, JsonObject reply, Store store) {
        JsonObject param = Api.param(request);
        boolean provinces = "0".equals(Api.str(param, "queryType"));
        String type = provinces ? "0" : Api.required(param, "type", "缺少地区类型");
        String parentId = provinces ? null : Api.required(param, "parentId", "缺少上级地区");
        JsonArray list = new JsonArray();
        for (JsonElement row : store.table("regions")) {
            JsonObject place = row.getAsJsonObject();
            if (type.equals(Api.str(place, "type")) && (provinces || parentId.equals(Api.str(place, "parentId")))) {
                list.add(place);
            }
        }
        reply.add("recordList", list);
    }

    /** A new posting of the logged-in user, in loading (state "0"), not pinned (topnum "0"). */
    private static void publish(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        JsonObject posting = new JsonObject();
        posting.addProperty("recordId", store.nextId("goods"));
        for (String field : POSTING_FIELDS) {
            if (param.has(field)) {
                posting.add(field, param.get(field));
            }
        }
        posting.addProperty("userId", Api.str(user, "userId"));
        posting.addProperty("createdate", now());
        posting.addProperty("topnum", "0");
        posting.addProperty("state", "0");
        store.table("goods").add(posting);
    }

    /**
     * A page of drivers. queryType "0": the user's common drivers; "1": the platform's drivers;
     * "2": the platform's drivers not yet among the user's common ones; "3": the drivers serving the route of
     * posting goodsId. "0" and "1" keep the drivers whose origin and destination lie in the given places.
     */
    private static void drivers(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        String queryType = Api.required(param, "queryType", "缺少车源类型");
        String origin = Api.str(param, "origin");
        String destination = Api.str(param, "destination");
        Set<String> common = commonDriverIds(store, userId);
        if ("3".equals(queryType)) {
            JsonObject posting = store.find("goods", "recordId", Api.str(param, "goodsId"));
            if (posting == null) {
                throw new StubServer.ApiError("00001", "货源不存在");
            }
            origin = cityOf(Api.str(posting, "origin"));
            destination = cityOf(Api.str(posting, "destination"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : store.table("drivers")) {
            JsonObject driver = row.getAsJsonObject();
            String driverId = Api.str(driver, "recordId");
            boolean listed = "0".equals(queryType) ? common.contains(driverId)
                    : !"2".equals(queryType) || !common.contains(driverId);
            if (listed && Api.within(Api.str(driver, "origin"), origin)
                    && Api.within(Api.str(driver, "destination"), destination)) {
                rows.add(driver);
            }
        }
        Api.page(request, rows, reply);
    }

    private static void removeCommonDriver(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        String driverId = Api.required(Api.param(request), "driverId", "请选择司机");
        for (JsonElement row : store.table("commondrivers")) {
            JsonObject kept = row.getAsJsonObject();
            if (userId.equals(Api.str(kept, "userId")) && driverId.equals(Api.str(kept, "driverId"))) {
                store.table("commondrivers").remove(row);
                return;
            }
        }
        throw new StubServer.ApiError("00001", "该司机不在常用车源中");
    }

    private static void addCommonDriver(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        String driverId = Api.required(Api.param(request), "driverId", "请选择司机");
        Api.driver(store, driverId);
        if (commonDriverIds(store, userId).contains(driverId)) {
            throw new StubServer.ApiError("00001", "该司机已在常用车源中");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", userId);
        kept.addProperty("driverId", driverId);
        kept.addProperty("createdate", now());
        store.table("commondrivers").add(kept);
    }

    /**
     * A driver with the counts of the evaluations of them: good (4-5 stars), middle (3) and bad (1-2), the
     * rate of good ones in percent, how often each label was given; sendCount the postings the driver has
     * carried (orders and evaluations), tradingNum those finished and rated.
     */
    private static void driverDetail(JsonObject request, JsonObject reply, Store store) {
        String driverId = Api.required(Api.param(request), "driverId", "请选择司机");
        JsonObject driver = Api.driver(store, driverId);
        int good = 0;
        int middle = 0;
        int bad = 0;
        Set<String> carried = new LinkedHashSet<>();
        Set<String> rated = new LinkedHashSet<>();
        Map<String, Integer> labelCounts = new LinkedHashMap<>();
        for (JsonElement row : store.table("evaluations")) {
            JsonObject evaluation = row.getAsJsonObject();
            if (!driverId.equals(Api.str(evaluation, "driverId"))) {
                continue;
            }
            int stars = evaluation.get("starLevel").getAsInt();
            good += stars >= 4 ? 1 : 0;
            middle += stars == 3 ? 1 : 0;
            bad += stars <= 2 ? 1 : 0;
            rated.add(Api.str(evaluation, "goodsId"));
            for (JsonElement label : evaluation.getAsJsonArray("labels")) {
                labelCounts.merge(label.getAsString(), 1, Integer::sum);
            }
        }
        for (JsonElement row : store.table("orders")) {
            if (driverId.equals(Api.str(row.getAsJsonObject(), "driverId"))) {
                carried.add(Api.str(row.getAsJsonObject(), "goodsId"));
            }
        }
        carried.addAll(rated);
        JsonArray labelMap = new JsonArray();
        for (Map.Entry<String, Integer> count : labelCounts.entrySet()) {
            JsonObject label = store.find("labels", "id", count.getKey());
            JsonObject content = new JsonObject();
            content.addProperty("info", label == null ? "" : Api.str(label, "name"));
            content.addProperty("labelNum", String.valueOf(count.getValue()));
            labelMap.add(content);
        }
        int total = good + middle + bad;
        JsonObject record = driver.deepCopy();
        record.addProperty("sendCount", String.valueOf(carried.size()));
        record.addProperty("tradingNum", String.valueOf(rated.size()));
        record.addProperty("goodNum", good);
        record.addProperty("middleNum", middle);
        record.addProperty("badNum", bad);
        record.addProperty("rate", total == 0 ? 0 : Math.round(good * 1000.0 / total) / 10.0);
        record.add("labelMap", labelMap);
        reply.add("record", record);
    }

    private static Set<String> commonDriverIds(Store store, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement row : store.table("commondrivers")) {
            if (userId.equals(Api.str(row.getAsJsonObject(), "userId"))) {
                ids.add(Api.str(row.getAsJsonObject(), "driverId"));
            }
        }
        return ids;
    }

    /** The id of the city a city or area belongs to (the place itself otherwise). */
    private static String cityOf(String placeId) {
        PlaceTable.Place city = PlaceTable.cityOf(PlaceTable.find(placeId));
        return city == null ? placeId : city.recordId;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
