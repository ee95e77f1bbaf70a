// The stub server's account commands: SMS codes (c=1020), log in (c=1001), register (c=1004), reset the login
// password (c=1015) and the shipper certification (c=1059), against data/users.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountCommands {
    private static final Random RANDOM = new Random();

    static void register(Map<String, StubServer.Command> commands) {
        commands.put("1020", AccountCommands::sendCode);
        commands.put("1001", AccountCommands::login);
        commands.put("1004", AccountCommands::registerUser);
        commands.put("1015", AccountCommands::resetPassword);
        commands.put("1059", AccountCommands::certify);
    }

    /** A fresh 6-digit code for the phone and action, kept until it is used, and returned as captcha. */
    private static void sendCode(JsonObject request, JsonObject reply, Store store) {
        JsonObject param = Api.param(request);
        String phone = Api.required(param, "phone", "请输入手机号");
        String actionType = Api.required(param, "actionType", "缺少验证码类型");
        boolean registered = store.find("users", "phone", phone) != null;
        if (("0".equals(actionType) || "3".equals(actionType)) && registered) {
            throw new StubServer.ApiError("00002", "该手机号已注册");
        }
        if (("1".equals(actionType) || "2".equals(actionType) || "4".equals(actionType)) && !registered) {
            throw new StubServer.ApiError("00003", "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject kept = new JsonObject();
        kept.addProperty("phone", phone);
        kept.addProperty("actionType", actionType);
        kept.addProperty("code", code);
        store.table("codes").add(kept);
        reply.addProperty("captcha", code);
    }

    /** Whether code is the last one sent to phone for actionType; a matching code is used up. */
    static boolean useCode(Store store, String phone, String actionType, String code) {
        JsonObject last = null;
        for (JsonElement row : store.table("codes")) {
            JsonObject kept = row.getAsJsonObject();
            if (phone.equals(Api.str(kept, "phone")) && actionType.equals(Api.str(kept, "actionType"))) {
                last = kept;
            }
        }
        if (last == null || !Api.str(last, "code").equals(code)) {
            return false;
        }
        store.table("codes").remove(last);
        return true;
    }

    /** type "0": phone and password; type "1": phone and the login code. A new token for each log in. */
    private static void login(JsonObject request, JsonObject reply, Store store) {
        JsonObject param = Api.param(request);
        String phone = Api.required(param, "loginName", "请输入手机号");
        JsonObject user = store.find("users", "phone", phone);
        if ("1".equals(Api.str(param, "type"))) {
            String code = Api.required(param, "captch", "请输入验证码");
            if (user == null || !useCode(store, phone, "2", code)) {
                throw new StubServer.ApiError("00004", "验证码错误");
            }
        } else {
            String password = Api.required(param, "userPwd", "请输入密码");
            if (user == null || !password.equals(Api.str(user, "password"))) {
                throw new StubServer.ApiError("00005", "手机号或密码错误");
            }
        }
        user.addProperty("token", UUID.randomUUID().toString());
        reply.add("record", Api.record(user));
    }

    /** A new uncertified user (checkStatus "0") with the register code; a registered phone is refused. */
    private static void registerUser(JsonObject request, JsonObject reply, Store store) {
        JsonObject param = Api.param(request);
        String phone = Api.required(param, "phone", "请输入手机号");
        String password = Api.required(param, "loginPwd", "请输入密码");
        if (store.find("users", "phone", phone) != null) {
            throw new StubServer.ApiError("00002", "该手机号已注册");
        }
        if (!useCode(store, phone, "0", Api.str(param, "captch"))) {
            throw new StubServer.ApiError("00004", "验证码错误");
        }
        long userId = 0;
        for (JsonElement row : store.table("users")) {
            userId = Math.max(userId, Long.parseLong(Api.str(row.getAsJsonObject(), "userId")));
        }
        userId++;
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(userId));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("checkStatus", "0");
        user.addProperty("invitationCode", "HYT" + (1000 + userId));
        user.addProperty("money", 0);
        user.addProperty("isPayPwd", "0");
        store.table("users").add(user);
    }

    /** The new login password of a registered phone, with its reset code. */
    private static void resetPassword(JsonObject request, JsonObject reply, Store store) {
        JsonObject param = Api.param(request);
        String phone = Api.required(param, "phone", "请输入手机号");
        String password = Api.required(param, "userPwd", "请输入密码");
        JsonObject user = store.find("users", "phone", phone);
        if (user == null || !useCode(store, phone, "1", Api.str(param, "captcha"))) {
            throw new StubServer.ApiError("00004", "验证码错误");
        }
        user.addProperty("password", password);
    }

    /** The user's fields a certification sets, each with its request field and the message when it is empty. */
    private static final String[][] CERTIFICATION = {{"imgurl", "imgurl", "请上传本人头像"},
            {"idcardimg", "idCardImg", "请上传手持身份证照片"}, {"businessImg", "businessImg", "请上传营业执照"},
            {"name", "name", "请输入真实姓名"}, {"idcard", "idcardNum", "请输入身份证号"}, {"phone", "phone", "请输入手机号"},
            {"companyName", "companyName", "请输入公司名称"}, {"companyAddr", "companyAddr", "请输入公司地址"},
            {"companyAddrDetail", "companyAddrDetail", "请输入公司详细地址"}};
    private static final int CERTIFICATION_IMAGES = 3;

    /**
     * The logged-in user's certification: the photos' object keys (under the data index's USER_IMG, kept as the
     * URLs RESOURCE_PATH serves them at), name, ID number, phone and company; then it waits for review ("1").
     */
    private static void certify(JsonObject request, JsonObject reply, Store store) {
        JsonObject user = Api.user(request, store);
        JsonObject param = Api.param(request);
        String images = Api.str(store.find("dataindex", "name", "RESOURCE_PATH"), "content")
                + Api.str(store.find("dataindex", "name", "USER_IMG"), "content");
        JsonObject certified = new JsonObject();
        for (int i = 0; i < CERTIFICATION.length; i++) {
            String value = Api.required(param, CERTIFICATION[i][1], CERTIFICATION[i][2]);
            certified.addProperty(CERTIFICATION[i][0], i < CERTIFICATION_IMAGES ? images + value : value);
        }
        for (String field : certified.keySet()) {
            user.add(field, certified.get(field));
        }
        user.addProperty("checkStatus", "1");
    }
}
