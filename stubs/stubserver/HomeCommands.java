// The stub server's commands of the home tab and the screens it opens (postings, orders, drivers' ratings and reports, messages).
// Tables: goods (postings; state "0" in loading, "1" done, "2" cancelled), orders (one a posting that a driver took:
// orderStatus "0" under way, "1" done; under way, driverStatus "1" with shipperStatus "0" while the driver has yet to
// confirm, shipperStatus "1" once the shipper may confirm it done), evaluations, labels, reports, calls, notices
// (type "0" system, "1" report, "2" deposit received).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import places.PlaceTable;

class HomeCommands {
    /** A posting pinned within this time may not be pinned again. */
    private static final long PIN_INTERVAL = 60 * 60 * 1000L;

    static void register(Map<String, StubServer.Command> commands) {
        commands.put("1055", HomeCommands::goodsList);
        commands.put("1064", HomeCommands::cancelGoods);
        commands.put("1040", HomeCommands::pinGoods);
        commands.put("1063", HomeCommands::settleOrder);
        commands.put("1056", HomeCommands::goodsDetail);
        commands.put("1062", HomeCommands::callDriver);
        commands.put("1026", HomeCommands::labels);
        commands.put("1031", HomeCommands::evaluate);
        commands.put("1034", HomeCommands::report);
        commands.put("1038", HomeCommands::paymentPhoto);
        commands.put("1006", HomeCommands::notices);
        commands.put("1029", HomeCommands::clearNotices);
    }

    /**
     * The user's postings of a list: queryType "0" in loading (the latest pinned or published first), "1" done,
     * "2" done and kept as often, "3" waybills (every posting a driver took); origin and destination (an area or
     * a city) and goodsDate (the loading day) narrow it. Rows published after the first page's query time are
     * left out of later pages.
     */
    private static void goodsList(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        final String queryType = Api.str(param, "queryType");
        String since = firstQueryTime(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("goods")) {
            JsonObject goods = element.getAsJsonObject();
            JsonObject order = orderOf(store, goods);
            String state = Api.str(goods, "state");
            boolean listed = "0".equals(queryType) ? "0".equals(state)
                    : "1".equals(queryType) ? "1".equals(state)
                    : "2".equals(queryType) ? "1".equals(state) && "1".equals(Api.str(goods, "often"))
                    : "3".equals(queryType) && order != null;
            if (listed && userId.equals(Api.str(goods, "userId"))
                    && Api.within(Api.str(goods, "origin"), Api.str(param, "origin"))
                    && Api.within(Api.str(goods, "destination"), Api.str(param, "destination"))
                    && (Api.empty(Api.str(param, "goodsDate")) || Api.str(goods, "loadingDate").startsWith(Api.str(param, "goodsDate")))
                    && (since == null || Api.str(goods, "createdate").compareTo(since) <= 0)) {
                found.add(goods);
            }
        }
        found.sort(Comparator.comparing((JsonObject goods) -> listOrder(queryType, goods, orderOf(store, goods))).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject goods : found) {
            rows.add(listRow(store, goods));
        }
        Api.page(request, rows, reply);
    }

    /** The date a list is ordered by, latest first. */
    private static String listOrder(String queryType, JsonObject goods, JsonObject order) {
        if ("0".equals(queryType)) {
            String pinned = Api.str(goods, "toptime");
            return pinned != null ? pinned : Api.str(goods, "createdate");
        }
        return "3".equals(queryType) ? Api.str(order, "createdate") : Api.str(order, "driverdate");
    }

    /** A row as HomeFragment and WaybillActivity read it; the statuses are "" where there is no order. */
    private static JsonObject listRow(Store store, JsonObject goods) {
        JsonObject order = orderOf(store, goods);
        JsonObject driver = order == null ? null : store.find("drivers", "recordId", Api.str(order, "driverId"));
        JsonObject row = new JsonObject();
        row.addProperty("recordId", Api.str(goods, "recordId"));
        row.addProperty("imgurl", Api.str(driver != null ? driver : store.find("users", "userId", Api.str(goods, "userId")), "imgurl"));
        row.addProperty("origin", placeName(Api.str(goods, "origin")));
        row.addProperty("destination", placeName(Api.str(goods, "destination")));
        row.addProperty("createdate", Api.str(goods, "createdate"));
        row.addProperty("carLongType", Api.str(goods, "carLongType"));
        row.addProperty("weight", Api.str(goods, "weight"));
        row.addProperty("goodsName", Api.str(goods, "name"));
        row.addProperty("freight", Api.str(goods, "freight"));
        row.addProperty("loadingDate", dateTime(Api.str(goods, "loadingDate")));
        row.addProperty("way", Api.str(goods, "way"));
        row.addProperty("info", Api.str(goods, "info"));
        row.addProperty("topnum", pinnedLately(goods) ? "0" : "1");
        row.addProperty("often", Api.str(goods, "often"));
        row.addProperty("orderId", order == null ? "" : Api.str(order, "recordId"));
        row.addProperty("orderStatus", order == null ? "" : Api.str(order, "orderStatus"));
        row.addProperty("shipperStatus", order == null ? "" : Api.str(order, "shipperStatus"));
        row.addProperty("driverStatus", order == null ? "" : Api.str(order, "driverStatus"));
        row.addProperty("isComment", commented(store, goods) ? "1" : "0");
        row.addProperty("driverId", driver == null ? "" : Api.str(driver, "recordId"));
        row.addProperty("driverPhone", driver == null ? "" : Api.str(driver, "phone"));
        return row;
    }

    /** Cancel a posting in loading that no driver has taken. */
    private static void cancelGoods(JsonObject request, JsonObject reply, Store store) {
        JsonObject goods = goodsInLoading(request, store);
        if (orderOf(store, goods) != null) {
            throw new StubServer.ApiError("00012", "司机已接单，不能取消");
        }
        goods.addProperty("state", "2");
    }

    /** Pin a posting in loading to the top of the list, once an hour at most. */
    private static void pinGoods(JsonObject request, JsonObject reply, Store store) {
        JsonObject goods = goodsInLoading(request, store);
        if (pinnedLately(goods)) {
            throw new StubServer.ApiError("00013", "操作频繁，请稍后再试!");
        }
        goods.addProperty("toptime", now());
    }

    /** The user's order: queryType "0" confirms it done, "1" keeps its posting as often, "2" no longer. */
    private static void settleOrder(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        JsonObject order = store.find("orders", "recordId", Api.required(param, "orderId", "订单不存在"));
        if (order == null || !userId.equals(Api.str(order, "userId"))) {
            throw new StubServer.ApiError("00014", "订单不存在");
        }
        JsonObject goods = store.find("goods", "recordId", Api.str(order, "goodsId"));
        String queryType = Api.str(param, "queryType");
        if ("0".equals(queryType)) {
            if (!"0".equals(Api.str(order, "orderStatus"))) {
                throw new StubServer.ApiError("00015", "订单已完成");
            }
            if (!"1".equals(Api.str(order, "shipperStatus"))) {
                throw new StubServer.ApiError("00016", "待司机确认");
            }
            order.addProperty("orderStatus", "1");
            order.addProperty("driverdate", now());
            goods.addProperty("state", "1");
        } else if ("1".equals(queryType) || "2".equals(queryType)) {
            goods.addProperty("often", "1".equals(queryType) ? "1" : "0");
        } else {
            throw new StubServer.ApiError("00001", "操作类型有误");
        }
    }

    /**
     * A posting in detail: coordinates, distance (metres, to 100 m), the posting's fields, and where a driver
     * took it, the order and the driver (current position, good-rating percentage, finished orders).
     */
    private static void goodsDetail(JsonObject request, JsonObject reply, Store store) {
        JsonObject goods = ownGoods(request, store);
        JsonObject order = orderOf(store, goods);
        JsonObject record = new JsonObject();
        for (String field : new String[]{"orilat", "orilon", "deslat", "deslon"}) {
            record.add(field, goods.get(field));
        }
        record.addProperty("origin", placeName(Api.str(goods, "origin")));
        record.addProperty("destination", placeName(Api.str(goods, "destination")));
        record.addProperty("distance", Math.round(metres(goods) / 100) * 100.0);
        for (String field : new String[]{"carLongType", "weight", "way", "payType", "info"}) {
            record.addProperty(field, Api.str(goods, field));
        }
        record.addProperty("loadingDate", dateTime(Api.str(goods, "loadingDate")));
        record.addProperty("goodsName", Api.str(goods, "name"));
        record.addProperty("freight", amount(Api.str(goods, "freight")));
        record.addProperty("deposit", amount(Api.str(goods, "deposit")));
        record.addProperty("lookNum", goods.has("lookNum") ? goods.get("lookNum").getAsInt() : 0);
        record.addProperty("phoneNum", goods.has("phoneNum") ? goods.get("phoneNum").getAsInt() : 0);
        record.addProperty("shipperstatus", order == null ? "" : Api.str(order, "shipperStatus"));
        record.addProperty("driverstatus", order == null ? "" : Api.str(order, "driverStatus"));
        record.addProperty("isComment", commented(store, goods) ? "1" : "0");
        if (order != null) {
            JsonObject driver = store.find("drivers", "recordId", Api.str(order, "driverId"));
            record.addProperty("orderId", Api.str(order, "recordId"));
            record.addProperty("orderCreateDate", Api.str(order, "createdate"));
            record.addProperty("driverdate", Api.str(order, "driverdate"));
            record.addProperty("driverId", Api.str(driver, "recordId"));
            record.addProperty("driverName", Api.str(driver, "name"));
            record.addProperty("driverPhone", Api.str(driver, "phone"));
            record.addProperty("driverImgurl", Api.str(driver, "imgurl"));
            record.add("lat", driver.get("lat"));
            record.add("lon", driver.get("lng"));
            record.addProperty("rate", goodRate(store, Api.str(driver, "recordId")));
            record.addProperty("tradingNum", finishedOrders(store, Api.str(driver, "recordId")));
        }
        reply.add("record", record);
    }

    /** A shipper's call to a driver, kept in the table calls. */
    private static void callDriver(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        JsonObject driver = Api.driver(store, Api.str(param, "driverId"));
        if (!userId.equals(Api.str(param, "shipperId"))) {
            throw new StubServer.ApiError("00001", "货主信息有误");
        }
        JsonObject call = new JsonObject();
        call.addProperty("recordId", store.nextId("calls"));
        call.addProperty("driverId", Api.str(driver, "recordId"));
        call.addProperty("userId", userId);
        call.addProperty("createdate", now());
        store.table("calls").add(call);
    }

    private static void labels(JsonObject request, JsonObject reply, Store store) {
        Api.user(request, store);
        JsonArray list = new JsonArray();
        for (JsonElement label : store.table("labels")) {
            list.add(label.getAsJsonObject().deepCopy());
        }
        reply.add("recordList", list);
        reply.addProperty("totalCount", list.size());
    }

    /** The shipper rates the driver of a finished order once: stars 1 to 5, at least one label, a comment. */
    private static void evaluate(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        JsonObject goods = ownGoods(request, store);
        JsonObject order = orderOf(store, goods);
        if (order == null || !"1".equals(Api.str(order, "orderStatus"))
                || !Api.str(order, "driverId").equals(Api.str(param, "objid"))) {
            throw new StubServer.ApiError("00018", "订单未完成，不能评价");
        }
        int starLevel = param.has("starLevel") ? param.get("starLevel").getAsInt() : 0;
        if (starLevel < 1 || starLevel > 5) {
            throw new StubServer.ApiError("00001", "请选择评论级别");
        }
        JsonElement labels = param.get("commentLabelsList");
        if (labels == null || !labels.isJsonArray() || labels.getAsJsonArray().size() == 0) {
            throw new StubServer.ApiError("00001", "请选择评论标签");
        }
        if (commented(store, goods)) {
            throw new StubServer.ApiError("00019", "该订单已评价");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("recordId", store.nextId("evaluations"));
        evaluation.addProperty("driverId", Api.str(order, "driverId"));
        evaluation.addProperty("userId", userId);
        evaluation.addProperty("goodsId", Api.str(goods, "recordId"));
        evaluation.addProperty("starLevel", starLevel);
        evaluation.addProperty("info", Api.str(param, "info"));
        evaluation.add("labels", labels.deepCopy());
        evaluation.addProperty("createdate", now());
        store.table("evaluations").add(evaluation);
    }

    /** A report on a driver, kept in the table reports. */
    private static void report(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        JsonObject driver = Api.driver(store, Api.str(param, "objid"));
        JsonObject report = new JsonObject();
        report.addProperty("recordId", store.nextId("reports"));
        report.addProperty("userId", userId);
        report.addProperty("driverId", Api.str(driver, "recordId"));
        report.addProperty("phone", Api.str(param, "phone"));
        report.addProperty("info", Api.required(param, "info", "请输入举报理由"));
        report.addProperty("createdate", now());
        store.table("reports").add(report);
    }

    /** The image URL of the payment photo of the posting's order. */
    private static void paymentPhoto(JsonObject request, JsonObject reply, Store store) {
        JsonObject order = orderOf(store, ownGoods(request, store));
        if (order == null || Api.empty(Api.str(order, "payImgurl"))) {
            throw new StubServer.ApiError("00020", "暂无收款图片");
        }
        JsonObject record = new JsonObject();
        record.addProperty("imgurl", Api.str(order, "payImgurl"));
        reply.add("record", record);
    }

    /** The user's notices of a type, latest first, in pages. */
    private static void notices(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        String type = Api.str(Api.param(request), "type");
        String since = firstQueryTime(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (userId.equals(Api.str(notice, "userId")) && Api.str(notice, "type").equals(type)
                    && (since == null || Api.str(notice, "createdate").compareTo(since) <= 0)) {
                found.add(notice);
            }
        }
        found.sort(Comparator.comparing((JsonObject notice) -> Api.str(notice, "createdate")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject notice : found) {
            rows.add(notice.deepCopy());
        }
        Api.page(request, rows, reply);
    }

    /** type "0": delete the user's notice objId; "1": delete all the user's notices. */
    private static void clearNotices(JsonObject request, JsonObject reply, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject param = Api.param(request);
        JsonArray notices = store.table("notices");
        if ("1".equals(Api.str(param, "type"))) {
            for (int i = notices.size() - 1; i >= 0; i--) {
                if (userId.equals(Api.str(notices.get(i).getAsJsonObject(), "userId"))) {
                    notices.remove(i);
                }
            }
            return;
        }
        JsonObject notice = store.find("notices", "recordId", Api.str(param, "objId"));
        if (notice == null || !userId.equals(Api.str(notice, "userId"))) {
            throw new StubServer.ApiError("00021", "消息不存在");
        }
        notices.remove(notice);
    }

    /** The logged-in user's posting named by the param goodsId. */
    private static JsonObject ownGoods(JsonObject request, Store store) {
        String userId = Api.str(Api.user(request, store), "userId");
        JsonObject goods = store.find("goods", "recordId", Api.str(Api.param(request), "goodsId"));
        if (goods == null || !userId.equals(Api.str(goods, "userId")) || "2".equals(Api.str(goods, "state"))) {
            throw new StubServer.ApiError("00010", "货源不存在");
        }
        return goods;
    }

    private static JsonObject goodsInLoading(JsonObject request, Store store) {
        JsonObject goods = ownGoods(request, store);
        if (!"0".equals(Api.str(goods, "state"))) {
            throw new StubServer.ApiError("00011", "货源已结束");
        }
        return goods;
    }

    /** The order a driver took of the posting, or null. */
    private static JsonObject orderOf(Store store, JsonObject goods) {
        return store.find("orders", "goodsId", Api.str(goods, "recordId"));
    }

    /** Whether the posting's shipper has rated its driver. */
    private static boolean commented(Store store, JsonObject goods) {
        for (JsonElement element : store.table("evaluations")) {
            JsonObject evaluation = element.getAsJsonObject();
            if (Api.str(goods, "recordId").equals(Api.str(evaluation, "goodsId"))
                    && Api.str(goods, "userId").equals(Api.str(evaluation, "userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The share of the driver's ratings with 4 or 5 stars, in percent to one decimal (0 without ratings). */
    private static double goodRate(Store store, String driverId) {
        int all = 0;
        int good = 0;
        for (JsonElement element : store.table("evaluations")) {
            JsonObject evaluation = element.getAsJsonObject();
            if (driverId.equals(Api.str(evaluation, "driverId"))) {
                all++;
                good += evaluation.get("starLevel").getAsInt() >= 4 ? 1 : 0;
            }
        }
        return all == 0 ? 0 : Math.round(1000.0 * good / all) / 10.0;
    }

    private static int finishedOrders(Store store, String driverId) {
        int count = 0;
        for (JsonElement element : store.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            count += driverId.equals(Api.str(order, "driverId")) && "1".equals(Api.str(order, "orderStatus")) ? 1 : 0;
        }
        return count;
    }

    /** Province, city and area names of a place id ("" for none). */
    private static String placeName(String placeId) {
        PlaceTable.Place place = Api.empty(placeId) ? null : PlaceTable.find(placeId);
        return place == null ? "" : PlaceTable.address(place);
    }

    /** The straight-line distance in metres between the posting's origin and destination. */
    private static double metres(JsonObject goods) {
        double lat1 = Math.toRadians(goods.get("orilat").getAsDouble());
        double lat2 = Math.toRadians(goods.get("deslat").getAsDouble());
        double dLng = Math.toRadians(goods.get("deslon").getAsDouble() - goods.get("orilon").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static double amount(String value) {
        return Api.empty(value) ? 0 : Double.parseDouble(value);
    }

    /** A stored date ("yyyy-MM-dd", as published, or with its time) as a date and time. */
    private static String dateTime(String date) {
        return date != null && date.length() == 10 ? date + " 00:00:00" : date;
    }

    private static boolean pinnedLately(JsonObject goods) {
        String pinned = Api.str(goods, "toptime");
        try {
            return pinned != null && new Date().getTime() - format().parse(pinned).getTime() < PIN_INTERVAL;
        } catch (ParseException e) {
            return false;
        }
    }

    /** The query time of the list's first page, or null when this is the first page. */
    private static String firstQueryTime(JsonObject request) {
        JsonElement pagination = request.get("pagination");
        return pagination != null && pagination.isJsonObject() ? Api.str(pagination.getAsJsonObject(), "firstQueryTime") : null;
    }

    private static String now() {
        return format().format(new Date());
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
