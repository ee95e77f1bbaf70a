// The stub server's account commands: SMS codes (c=1020) and log in (c=1001), against data/users.json.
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
}
