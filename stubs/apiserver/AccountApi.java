// Replacement backend: the log-in gate, SMS codes, passwords and the user's own record.
package apiserver;

import com.google.gson.JsonObject;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

import static apiserver.Store.str;

class AccountApi {
    static final String WRONG_CODE = "验证码错误";
    static final String ONE_TAP_UNAVAILABLE = "本机号码认证不可用，请使用其他方式登录";

    static void register(ApiServer s) {
        Store st = s.store;
        // The log-in gate: data tells whether the x-access-token header names a live session.
        s.route("token", req -> req.userId != null);
        s.route("sendCode", req -> sendCode(st, req));
        s.route("getCode", req -> sendCode(st, req));
        // The phone sent to the field named `url` (the phone-change screen) also gets a code.
        s.route("url", req -> sendCode(st, req));
        s.route("verifyCode", req -> verifyCode(st, req));
        s.route("login", req -> login(st, req));
        s.route("setPass", req -> setPassword(st, req));
        s.route("setPassword", req -> setPassword(st, req));
        s.route("changePassword", req -> {
            JsonObject a = req.get("phone").isEmpty() ? account(st, req.require("id", "用户不存在"))
                    : st.accountByPhone(req.get("phone"));
            if (a == null || !str(a, "password").equals(req.get("oldPassword"))) {
                throw new ApiError("500", "原密码错误");
            }
            a.addProperty("password", req.require("password", "请输入新密码"));
            return null;
        });
        // apiUrl carries a leave request (scheduleDetailId) and the change of phone (id, phone, code).
        s.route("api", req -> {
            if (!req.get("scheduleDetailId").isEmpty()) {
                return OrderApi.leave(st, req);
            }
            JsonObject a = account(st, req.require("id", "用户不存在"));
            String phone = req.get("phone");
            if (st.accountByPhone(phone) != null) {
                throw new ApiError("500", "该手机号已注册");
            }
            verifyCode(st, req);
            a.addProperty("phone", phone);
            return null;
        });
        s.route("bind", req -> wechatAccount(st, req) != null);
        s.route("thirdLogin", req -> {
            JsonObject a = wechatAccount(st, req);
            if (a == null) {
                throw new ApiError("500", "请先绑定手机号码");
            }
            return session(st, a);
        });
        s.route("bindWx", req -> {
            JsonObject a = st.accountByPhone(req.require("phone", "请输入手机号码"));
            if (a == null) {
                throw new ApiError("500", "该手机号未注册");
            }
            a.addProperty("wxId", req.get("unionId"));
            a.addProperty("openId", req.get("openId"));
            for (String key : new String[] {"nickName", "avatar"}) {
                if (!req.get(key).isEmpty()) {
                    a.addProperty(key, req.get(key));
                }
            }
            return null;
        });
        // The app sends no token here, only the WeChat ids of the account to unbind.
        s.route("unbindWx", req -> {
            JsonObject a = wechatAccount(st, req);
            if (a == null) {
                throw new ApiError("500", "未绑定微信");
            }
            a.addProperty("wxId", "");
            a.addProperty("openId", "");
            return null;
        });
        s.route("logout", req -> {
            req.user();
            st.tokens.remove(req.token);
            return null;
        });
        // baseUrl carries three calls: the user's record (?id=), the SMS check before resetting a
        // password (POST phone, code) and the expense bills (?accountId=&type=).
        s.route("base", req -> {
            if (req.post()) {
                return verifyCode(st, req);
            }
            if (!req.get("accountId").isEmpty()) {
                return UserDataApi.bills(st, req, "expense");
            }
            return account(st, req.require("id", "用户不存在"));
        });
        s.route("personalData", req -> account(st, req.user()));
        s.route("profile", req -> account(st, req.require("id", "用户不存在")));
        s.route("updateUserInfo", req -> update(st, req, "sex", "avatar", "nickName", "signature"));
        s.route("signatureUpdate", req -> update(st, req, "signature"));
        s.route("LOGIN_NICK_ALTER", req -> update(st, req, "nickName"));
    }

    private static Object sendCode(Store st, Req req) throws ApiError {
        String phone = req.get("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("500", "请输入正确的手机号码");
        }
        st.newSmsCode(phone);
        return null;
    }

    private static Object verifyCode(Store st, Req req) throws ApiError {
        if (!st.takeSmsCode(req.get("phone"), req.get("code"))) {
            throw new ApiError("500", WRONG_CODE);
        }
        return true;
    }

    /** Password log-in (phone, md5 password), SMS log-in (phone, code) or one-tap log-in (token); the last two register a new phone. */
    private static Object login(Store st, Req req) throws ApiError {
        if (req.params.containsKey("token")) {
            // A one-tap token names the device's phone number; like the SMS log-in, a new phone is registered.
            String phone = req.get("token");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("500", ONE_TAP_UNAVAILABLE);
            }
            JsonObject a = st.accountByPhone(phone);
            return session(st, a != null ? a : st.newAccount(phone));
        }
        String phone = req.require("phone", "请输入正确的手机号码");
        JsonObject a = st.accountByPhone(phone);
        if (req.params.containsKey("code")) {
            if (!st.takeSmsCode(phone, req.get("code"))) {
                throw new ApiError("500", WRONG_CODE);
            }
            if (a == null) {
                a = st.newAccount(phone);
            }
        } else {
            if (a == null) {
                throw new ApiError("500", "该手机号未注册");
            }
            String password = req.get("password");
            if (str(a, "password").isEmpty() || !str(a, "password").equals(password)) {
                throw new ApiError("500", "账号或密码错误");
            }
        }
        return session(st, a);
    }

    /** Sets the password of a phone whose SMS code was checked first. */
    private static Object setPassword(Store st, Req req) throws ApiError {
        String phone = req.require("phone", "请输入正确的手机号码");
        if (!st.verifiedPhones.remove(phone)) {
            throw new ApiError("500", "请先验证手机号码");
        }
        JsonObject a = st.accountByPhone(phone);
        if (a == null) {
            a = st.newAccount(phone);
        }
        a.addProperty("password", req.require("password", "请输入密码"));
        return null;
    }

    private static JsonObject session(Store st, JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", st.newToken(str(account, "id")));
        data.add("userInfo", account.deepCopy());
        return data;
    }

    private static JsonObject wechatAccount(Store st, Req req) {
        String unionId = req.get("unionId");
        for (JsonObject a : st.accounts.values()) {
            if (!unionId.isEmpty() && str(a, "wxId").equals(unionId)) {
                return a;
            }
        }
        return null;
    }

    static JsonObject account(Store st, String id) throws ApiError {
        JsonObject a = st.accounts.get(id);
        if (a == null) {
            throw new ApiError("500", "用户不存在");
        }
        return a;
    }

    private static Object update(Store st, Req req, String... keys) throws ApiError {
        String id = req.get("id");
        JsonObject a = account(st, id.isEmpty() ? req.user() : id);
        for (String key : keys) {
            if (req.params.containsKey(key)) {
                a.addProperty(key, req.get(key));
            }
        }
        return null;
    }
}
