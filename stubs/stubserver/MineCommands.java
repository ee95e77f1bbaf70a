// The stub server's commands of the mine tab (profile, passwords, wallet, accounts, feedback), against
// data/users.json and data/wallet.json (a user's income "0" and expense "1" rows).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class MineCommands {

    static void register(Map<String, StubServer.Command> commands) {
        commands.put("1036", MineCommands::changePassword);
        commands.put("1037", MineCommands::setPayPassword);
        commands.put("1014", MineCommands::walletList);
        commands.put("1051", MineCommands::userInfo);
        commands.put("1052", MineCommands::payoutAccounts);
        commands.put("1027", MineCommands::withdraw);
        commands.put("1017", MineCommands::feedback);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The login password, changed when the old one is right. */
    private static void changePassword(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        String oldPwd = Api.required(param, "oldPwd", "请输入旧密码");
        String newPwd = Api.required(param, "newPwd", "请输入新密码");
        if (!oldPwd.equals(Api.str(user, "password"))) {
            throw new StubServer.ApiError("00006", "旧密码错误");
        }
        user.addProperty("password", newPwd);
    }

    /** The pay password, set with the SMS code last sent to the user's phone for actionType "4". */
    private static void setPayPassword(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        String captcha = Api.required(param, "captcha", "请输入验证码");
        String payPwd = Api.required(param, "payPwd", "请输入支付密码");
        if (!AccountCommands.useCode(store, Api.str(user, "phone"), "4", captcha)) {
            throw new StubServer.ApiError("00004", "验证码错误");
        }
        user.addProperty("payPwd", payPwd);
        user.addProperty("isPayPwd", "1");
    }

    /** The user's balance and wallet rows, newest first, a page at a time; later pages keep the first query's rows. */
    private static void walletList(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonElement pagination = request.get("pagination");
        String firstQueryTime = pagination != null && pagination.isJsonObject()
                ? Api.str(pagination.getAsJsonObject(), "firstQueryTime") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.table("wallet")) {
            JsonObject entry = row.getAsJsonObject();
            if (Api.str(user, "userId").equals(Api.str(entry, "userId"))
                    && (firstQueryTime == null || Api.str(entry, "createdate").compareTo(firstQueryTime) <= 0)) {
                rows.add(entry);
            }
        }
        rows.sort((a, b) -> Api.str(b, "createdate").compareTo(Api.str(a, "createdate")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        Api.page(request, list, reply);
        reply.addProperty("allMoney", user.get("money").getAsDouble());
    }

    /** A user's record: balance, whether a pay password is set, the Alipay and WeChat numbers. */
    private static void userInfo(JsonObject request, JsonObject reply, Store store) {
        Api.user(request, store);
        JsonObject user = store.find("users", "userId", Api.required(Api.param(request), "userId", "缺少用户"));
        if (user == null) {
            throw new StubServer.ApiError("00007", "用户不存在");
        }
        reply.add("record", Api.record(user));
    }

    /** The Alipay and WeChat numbers withdrawals go to, as given (empty unbinds). */
    private static void payoutAccounts(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        user.addProperty("applyNo", Api.empty(Api.str(param, "applyNo")) ? "" : Api.str(param, "applyNo").trim());
        user.addProperty("weixinNo", Api.empty(Api.str(param, "weixinNo")) ? "" : Api.str(param, "weixinNo").trim());
    }

    /** Money out of the balance to Alipay ("0") or WeChat ("1"), behind the pay password; an expense row. */
    private static void withdraw(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        if (!"1".equals(Api.str(user, "isPayPwd"))) {
            throw new StubServer.ApiError("00008", "请先设置支付密码");
        }
        if (!Api.required(param, "payPwd", "请输入支付密码").equals(Api.str(user, "payPwd"))) {
            throw new StubServer.ApiError("00009", "支付密码错误");
        }
        String withdrawType = Api.str(param, "withdrawType");
        if (!"0".equals(withdrawType) && !"1".equals(withdrawType)) {
            throw new StubServer.ApiError("00001", "请选择提现账户");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(Api.required(param, "money", "请输入提现金额").trim());
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError("00001", "请输入正确的提现金额");
        }
        BigDecimal balance = user.get("money").getAsBigDecimal();
        if (money.signum() <= 0) {
            throw new StubServer.ApiError("00001", "请输入正确的提现金额");
        }
        if (money.compareTo(balance) > 0) {
            throw new StubServer.ApiError("00010", "余额不足");
        }
        user.addProperty("money", balance.subtract(money).doubleValue());
        JsonObject row = new JsonObject();
        row.addProperty("recordId", store.nextId("wallet"));
        row.addProperty("userId", Api.str(user, "userId"));
        row.addProperty("type", "1");
        row.addProperty("money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        row.addProperty("info", "0".equals(withdrawType) ? "提现到支付宝" : "提现到微信");
        row.addProperty("createdate", now());
        store.table("wallet").add(row);
    }

    /** A feedback kept with its user and time. */
    private static void feedback(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject row = new JsonObject();
        row.addProperty("userId", Api.str(user, "userId"));
        row.addProperty("content", Api.required(Api.param(request), "content", "请输入您的宝贵意见"));
        row.addProperty("createdate", now());
        store.table("feedback").add(row);
    }
}
