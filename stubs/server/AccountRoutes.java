// Part of the backend stand-in (see BackendServer): sign-in, SMS codes, WeChat/QQ binding, the profile,
// points and daily sign-in, invitations, addresses, study plans, feedback, help pages and app settings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.*;

/**
 * Registers the account and profile handlers on a BackendServer. Each s.on call pairs an HTTP
 * method (or "*") and a path with a lambda that reads the request and checks it, then changes the
 * JSON records kept in s.db and returns a JSON object, or throws the error built by s.fail or
 * ApiError. Handlers share state through s.db collections such as users, tokens, plans, addresses
 * and coin_log, and through s.smsCodes. /mv1/sms/send stores a code there under the phone and its
 * use, and checkSms later consumes it, so a send must come before any login, register, reset, bind
 * or phone change done by code. Sign-in maps a fresh token to the user id in the tokens object.
 * Logout, password reset and account deletion remove tokens from that object. The static helpers
 * at the bottom build the shared record shapes and run the checks that several handlers need.
 */
final class AccountRoutes {
    private AccountRoutes() {}

    /**
     * A code stays valid for five minutes (300,000 ms). Another code for the same phone and use
     * can only be sent once a full minute has passed since the last send.
     */
    static final long SMS_TTL = 5 * 60_000L, SMS_GAP = 60_000L;

    /**
     * The handlers close over s, so every read and write goes to this server's db and smsCodes.
     */
    static void register(BackendServer s) {
        // ---- app settings and agency
        s.on("GET", "/mv1/default/config", r -> s.db.getAsJsonObject("config").deepCopy());
        // Mixes the contact fields of the request's agency with the global refreshRate from
        // config.
        s.on("GET", "/mv1/default/system", r -> {
            JsonObject a = s.agency(r);
            return obj("customer_service_phone", str(a, "customer_service_phone"), "customer_service_hotline",
                    str(a, "customer_service_hotline"), "name", str(a, "name"), "refreshRate", num(s.db.getAsJsonObject("config"), "refreshRate"));
        });
        // Works on a deep copy, so adding r.base() in front of a relative download_url (one
        // starting with "/") never changes the stored record.
        s.on("GET", "/mv1/default/android", r -> {
            JsonObject v = s.db.getAsJsonObject("android_version").deepCopy();
            if (str(v, "download_url").startsWith("/")) v.addProperty("download_url", r.base() + str(v, "download_url"));
            return v;
        });
        s.on("GET", "/mv1/default/agreement", r -> obj("content", str(s.agency(r), "agreement"), "type", r.p("type")));
        s.on("GET", "/mv1/agency-platform-info/agreement", r -> {
            JsonObject a = s.agency(r);
            return obj("customer_service_hotline", str(a, "customer_service_hotline"), "icon_url", str(a, "icon_url"),
                    "name", str(a, "name"), "agreement", str(a, "agreement"), "agency_flag", str(a, "agency_flag"));
        });
        s.on("GET", "/mv1/default/agency-invite-code", r -> obj("invite_code", str(s.agency(r), "invite_code"), "name", str(s.agency(r), "name")));
        // r.user() is called before r.uid() and its result is dropped, the same order other
        // handlers use. The token is the configured upload token with "-" and the user id
        // appended. The key is upload/<uid>/ followed by the first eight characters of a new
        // token.
        s.on("GET", "/mv1/default/qiniu-token", r -> { r.user(); return obj("upload_token", str(s.db.getAsJsonObject("config"), "qiniu_upload_token") + "-" + r.uid(), "key", "upload/" + r.uid() + "/" + newToken().substring(0, 8), "domain", r.base() + "/files/"); });
        // Takes any method and logs a subject visit. A missing subject_id is recorded and returned
        // as 0.
        s.on("*", "/mv1/learn-log/other", r -> {
            r.user();
            s.arr("learn_logs").add(obj("user_id", r.uid(), "kind", "subject", "subject_id", r.i("subject_id", 0), "created_at", now()));
            return obj("subject_id", r.i("subject_id", 0));
        });

        // ---- SMS and sign-in
        s.on("POST", "/mv1/sms/send", r -> {
            String phone = phone(s, r, "phone");
            // Without a type the code is for login. Other types such as "other", which bind and
            // phone change use, skip both registration checks below.
            String type = r.has("type") ? r.p("type") : "login";
            boolean known = s.find("users", "phone", phone) != null;
            // A register code is refused for a known phone. Login and forget codes are refused for
            // an unknown phone.
            if (type.equals("register") && known) throw s.fail("该手机号已注册");
            if ((type.equals("login") || type.equals("forget")) && !known) throw s.fail("该手机号未注册");
            // When an invite code is sent, it must match an agency's or a user's code, except for
            // the forget type.
            if (r.has("invite_code") && !type.equals("forget") && s.find("agencies", "invite_code", r.p("invite_code")) == null
                    && s.find("users", "invite_code", r.p("invite_code")) == null) throw s.fail("邀请码错误");
            long[] old = s.smsCodes.get(phone + "|" + type);
            long nowMs = System.currentTimeMillis();
            // old[1] holds the expiry, so old[1] - SMS_TTL gives the send time. Example: a code
            // sent at t=0 expires at 300,000. A retry at 45,000 gives 45,000 < 60,000 and is
            // refused; a retry at 61,000 is allowed.
            if (old != null && nowMs - (old[1] - SMS_TTL) < SMS_GAP) throw s.fail("发送过于频繁，请稍后再试");
            String code = code6();
            // The code is kept as a long, which drops leading zeros; checkSms pads it back to six
            // digits.
            s.smsCodes.put(phone + "|" + type, new long[]{Long.parseLong(code), nowMs + SMS_TTL});
            // The code itself only appears in this log line. The reply gives its lifetime in
            // seconds (300).
            log("SMS to " + phone + " (" + type + "): code " + code);
            return obj("phone", phone, "type", type, "expire", SMS_TTL / 1000);
        });
        s.on("POST", "/mv1/user/login", r -> {
            // The agency code is checked first, so a bad one fails before any account lookup.
            JsonObject agency = agencyByCode(s, r.need("agencyInviteCode", "请输入机构邀请码"));
            String name = r.need("signName", "请输入账号"), secret = r.need("signPwd", r.i("signType", 1) == 2 ? "请输入验证码" : "请输入密码");
            JsonObject u;
            // signType 2 means phone plus SMS code. Any other value means a password, matched by
            // username first and then by phone.
            if (r.i("signType", 1) == 2) {
                u = s.find("users", "phone", name);
                if (u == null) throw s.fail("该手机号未注册");
                checkSms(s, name, "login", secret, BAD);
            } else {
                u = s.find("users", "username", name);
                if (u == null) u = s.find("users", "phone", name);
                if (u == null || !str(u, "password").equals(secret)) throw s.fail("账号或密码错误");
            }
            // The account must belong to the agency whose code was entered, even when the
            // credentials are right.
            if (num(u, "agency_id") != num(agency, "id")) throw s.fail("该账号不属于此机构");
            return signIn(s, u);
        });
        s.on("POST", "/mv1/user/register", r -> {
            String phone = phone(s, r, "userPhone");
            String pwd = password(s, r.p("userPwd"));
            if (s.find("users", "phone", phone) != null) throw s.fail("该手机号已注册");
            // The two codes may arrive in either field. Example: agencyInviteCode="U1" and
            // invite_code="AG". U1 matches no agency, so AG is tried as the agency code and U1
            // becomes the personal code.
            String a = r.p("agencyInviteCode"), b = r.p("invite_code");
            JsonObject agency = s.find("agencies", "invite_code", a);
            String personal = b;
            if (agency == null) { agency = s.find("agencies", "invite_code", b); personal = a; }
            if (agency == null) throw s.fail("机构邀请码错误");
            // An empty personal code means no inviter.
            JsonObject inviter = personal.isEmpty() ? null : s.find("users", "invite_code", personal);
            // A personal code that matches an agency is accepted, but it gives no inviter.
            if (!personal.isEmpty() && inviter == null && s.find("agencies", "invite_code", personal) == null) throw s.fail("邀请码错误");
            // The SMS code is checked after every other check, so a request that fails validation
            // does not use up the code.
            checkSms(s, phone, "register", r.need("code", "请输入验证码"), BAD);
            int id = s.nextId("users", "user_id");
            // The phone has 11 digits, so substring(7) keeps the last four (13800138000 gives
            // 学员8000). The invite code is INV plus 1000 + id, so id 7 gives INV1007.
            JsonObject u = obj("user_id", id, "username", phone, "password", pwd, "phone", phone, "nickname", "学员" + phone.substring(7),
                    "realname", "", "email", "", "sex", "1", "avatar", "", "subject_id", 0, "virtual_coin", 0, "agency_id", num(agency, "id"),
                    "owned", new JsonArray(), "wechat_openid", "", "qq_openid", "", "invite_code", "INV" + (1000 + id), "created_at", now());
            // The inviter gets 20 coins, logged with a remark that invite-total later counts.
            if (inviter != null) {
                u.addProperty("invited_by", num(inviter, "user_id"));
                addCoins(s, inviter, 20, "邀请好友注册");
            }
            s.arr("users").add(u);
            return obj("user_id", id, "username", phone);
        });
        // Uses up the forget code and returns a one-time reset token tied to the phone, so the
        // reset step does not need a second SMS.
        s.on("POST", "/mv1/user/forget-validate", r -> {
            String phone = phone(s, r, "phone");
            checkSms(s, phone, "forget", r.need("code", "请输入验证码"), BAD);
            String t = newToken();
            resetTokens(s).addProperty(t, phone);
            return obj("token", t, "phone", phone);
        });
        // One handler serves both reset paths. It accepts either set of parameter names:
        // password/psw, verifypwd/rePsw, token/aToken.
        Handler reset = r -> {
            String phone = phone(s, r, "phone");
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) throw s.fail("该手机号未注册");
            String pwd = password(s, r.has("password") ? r.p("password") : r.p("psw"));
            String again = r.has("verifypwd") ? r.p("verifypwd") : r.p("rePsw");
            if (!pwd.equals(again)) throw s.fail("两次输入的密码不一致");
            String t = r.has("token") ? r.p("token") : r.p("aToken");
            // The reset token is used only when it maps to this same phone, and it is then
            // removed. Otherwise the request needs a valid forget SMS code.
            if (!t.isEmpty() && phone.equals(str(resetTokens(s), t))) resetTokens(s).remove(t);
            else checkSms(s, phone, "forget", r.need("code", "请输入验证码"), BAD);
            u.addProperty("password", pwd);
            // Removes every token of the user, so all sessions end after a password change.
            dropTokens(s, num(u, "user_id"));
            return obj("user_id", num(u, "user_id"));
        };
        s.on("POST", "/mv1/user/forget-password", reset);
        s.on("POST", "/mv1/user/reset-password", reset);
        s.on("GET", "/mv1/user/captcha", r -> {
            // Four digits make the text and 16 characters make the key. _last remembers the newest
            // key for clients that send none.
            String text = code6().substring(0, 4), key = newToken().substring(0, 16);
            captchas(s).addProperty(key, text);
            captchas(s).addProperty("_last", key);
            log("captcha " + key + ": " + text);
            String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='100' height='40'><text x='10' y='28' font-size='24'>" + text + "</text></svg>";
            return obj("key", key, "img", "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8)));
        });
        s.on("*", "/mv1/user/captcha-validate", r -> {
            // Without a key the newest captcha is checked. A key that does not exist gives an
            // empty expected text, which always fails.
            String key = r.has("key") ? r.p("key") : str(captchas(s), "_last"), want = key.isEmpty() ? "" : str(captchas(s), key);
            if (!r.has("captcha")) throw s.fail("请输入图形验证码");
            // The comparison ignores case, and a correct answer removes the captcha so it works
            // only once.
            if (want.isEmpty() || !want.equalsIgnoreCase(r.p("captcha"))) throw s.fail("图形验证码错误");
            captchas(s).remove(key);
            return obj("key", key);
        });

        // ---- WeChat / QQ
        s.on("POST", "/mv1/authorize/auth-sign", r -> {
            String platform = r.has("name") ? r.p("name").toLowerCase() : "wechat";
            // The login code becomes an openid through the wechat_codes table; an unknown code
            // gives an empty string and fails.
            String openid = str(s.db.getAsJsonObject("wechat_codes"), r.need("code", "授权失败，请重试"));
            if (openid.isEmpty()) throw s.fail("授权失败，请重试");
            // Any platform name starting with "qq" uses qq_openid. Every other name, including a
            // missing one, uses wechat_openid.
            String field = platform.startsWith("qq") ? "qq_openid" : "wechat_openid";
            JsonObject u = s.find("users", field, openid);
            if (u != null) return signIn(s, u);
            // For an unknown openid, a pending binding with a new bind_flag is stored. The
            // BIND_NEEDED error carries that flag, which bind-user then sends back.
            int flag = s.nextId("bindings", "bind_flag");
            s.arr("bindings").add(obj("bind_flag", flag, "bind_type", platform, "openid", openid));
            throw new ApiError(BIND_NEEDED, "请绑定手机号", obj("bind_flag", flag, "bind_type", platform));
        });
        s.on("POST", "/mv1/authorize/bind-user", r -> {
            JsonObject b = s.find("bindings", "bind_flag", r.p("bind_flag"));
            if (b == null) throw new ApiError(BIND_FAILED, "授权已失效，请重新登录", null);
            String phone = phone(s, r, "phone");
            // Uses the "other" SMS type, and a bad code fails with BIND_FAILED rather than BAD.
            checkSms(s, phone, "other", r.p("code"), BIND_FAILED);
            JsonObject u = s.find("users", "phone", phone);
            // A phone with no account gets a new user with an empty password, placed in the
            // request's agency.
            if (u == null) {
                int id = s.nextId("users", "user_id");
                u = obj("user_id", id, "username", phone, "password", "", "phone", phone, "nickname", "学员" + phone.substring(7),
                        "realname", "", "email", "", "sex", "1", "avatar", "", "subject_id", 0, "virtual_coin", 0,
                        "agency_id", num(s.agency(r), "id"), "owned", new JsonArray(), "wechat_openid", "", "qq_openid", "",
                        "invite_code", "INV" + (1000 + id), "created_at", now());
                s.arr("users").add(u);
            }
            u.addProperty(str(b, "bind_type").startsWith("qq") ? "qq_openid" : "wechat_openid", str(b, "openid"));
            // The binding is removed by identity after the openid is set, so a bind_flag works
            // only once.
            s.remove("bindings", x -> x == b);
            return signIn(s, u);
        });
        s.on("POST", "/mv1/authorize/bind-cancel", r -> {
            JsonObject u = r.user();
            // The binding type is matched the same way as in auth-sign: a "qq" prefix means QQ,
            // anything else means WeChat.
            String field = r.p("bind_type").toLowerCase().startsWith("qq") ? "qq_openid" : "wechat_openid";
            if (str(u, field).isEmpty()) throw s.fail("尚未绑定");
            u.addProperty(field, "");
            return userOut(s, u);
        });

        // ---- profile
        s.on("GET", "/mv1/user/info", r -> userOut(s, r.user()));
        s.on("POST", "/mv1/user/info", r -> {
            JsonObject u = r.user();
            // All checks run before any field is written, so a rejected request changes nothing.
            if (r.has("email") && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw s.fail("邮箱格式不正确");
            if (r.has("subject_id") && s.subject(r.i("subject_id", 0)) == null) throw s.fail("科目不存在");
            if (r.has("sex") && !r.p("sex").matches("[01]")) throw s.fail("性别参数错误");
            // Only fields that are present are copied, so a partial update keeps the other values.
            for (String k : new String[]{"realname", "nickname", "sex", "email", "avatar", "signature"}) if (r.has(k)) u.addProperty(k, r.p(k));
            if (r.has("subject_id")) u.addProperty("subject_id", r.i("subject_id", 0));
            return userOut(s, u);
        });
        s.on("POST", "/mv1/user/avatar", r -> {
            JsonObject u = r.user();
            // Takes the first uploaded file whatever its field name; an empty file counts as
            // missing.
            Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.bytes().length == 0) throw s.fail("请选择图片");
            String url = s.saveFile(r, f);
            u.addProperty("avatar", url);
            return obj("image", url, "url", url);
        });
        s.on("POST", "/mv1/file/upload", r -> {
            r.user();
            Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.bytes().length == 0) throw s.fail("请选择文件");
            String url = s.saveFile(r, f);
            return obj("url", url, "image", url, "type", r.p("type"), "size", f.bytes().length);
        });
        s.on("POST", "/mv1/user/change-phone", r -> {
            JsonObject u = r.user();
            String phone = phone(s, r, "phone");
            JsonObject other = s.find("users", "phone", phone);
            // The user's own current phone is allowed. A phone held by another account is refused
            // before the SMS code is checked.
            if (other != null && other != u) throw s.fail("该手机号已被其他账号绑定");
            checkSms(s, phone, "other", r.need("code", "请输入验证码"), BAD);
            u.addProperty("phone", phone);
            return userOut(s, u);
        });
        s.on("*", "/mv1/user/logout", r -> {
            r.user();
            // Removes only the token of this request; other sessions of the user stay signed in.
            s.db.getAsJsonObject("tokens").remove(r.token);
            return obj("user_id", r.uid());
        });
        s.on("*", "/mv1/user/deleteaccount", r -> {
            // Tokens are removed before the user row, by the id from r.uid().
            int id = r.uid();
            dropTokens(s, id);
            s.remove("users", u -> num(u, "user_id") == id);
            return obj("user_id", id);
        });

        // ---- points, sign-in days, invitations
        s.on("GET", "/mv1/user/virtual-coin", r -> {
            int id = r.uid();
            List<JsonObject> log = s.where("coin_log", c -> num(c, "user_id") == id);
            // Sorts by the created_at text, newest first.
            log.sort(Comparator.comparing((JsonObject c) -> str(c, "created_at")).reversed());
            // The page also carries the current coin balance.
            JsonObject page = page(r, log);
            page.addProperty("virtual_coin", num(r.user(), "virtual_coin"));
            return page;
        });
        s.on("GET", "/mv1/user-sign/status", r -> {
            List<String> days = signDays(s, r.uid());
            // sign_status is 1 once today is signed. continuous_days comes from streak.
            return obj("sign_status", days.contains(today()) ? 1 : 0, "sign_days", days.size(), "continuous_days", streak(days), "virtual_coin", num(r.user(), "virtual_coin"));
        });
        s.on("POST", "/mv1/user-sign", r -> {
            JsonObject u = r.user();
            JsonArray days = s.db.getAsJsonObject("sign_days").getAsJsonArray(String.valueOf(r.uid()));
            // The user's day list is created on first use and stored under the user id as text.
            if (days == null) { days = new JsonArray(); s.db.getAsJsonObject("sign_days").add(String.valueOf(r.uid()), days); }
            if (signDays(s, r.uid()).contains(today())) throw s.fail("今日已签到");
            days.add(today());
            // Runs after today is added, so the streak counts today. A streak of 1 gives 5 coins,
            // 3 gives 7, and 6 or more gives the cap of 10.
            int coins = 5 + Math.min(5, streak(signDays(s, r.uid())) - 1);
            addCoins(s, u, coins, "每日签到");
            return obj("coin_num", coins, "virtual_coin", num(u, "virtual_coin"), "continuous_days", streak(signDays(s, r.uid())));
        });
        s.on("GET", "/mv1/user/invite-code", r -> {
            JsonObject me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            // Lists the users whose invited_by is this user's id, in the shape the invite list
            // expects.
            for (JsonObject u : s.where("users", u -> num(u, "invited_by") == num(me, "user_id")))
                rows.add(obj("id", num(u, "user_id"), "user_id", num(u, "user_id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                        "created_at", str(u, "created_at"), "invite_type", "1", "inviteeUser", obj("nickname", str(u, "nickname"), "avatar", str(u, "avatar"))));
            JsonObject page = page(r, rows);
            page.addProperty("invite_code", str(me, "invite_code"));
            return page;
        });
        s.on("GET", "/mv1/user/invite-total", r -> {
            int id = r.uid(), coins = 0;
            // Adds up every coin entry whose remark contains 邀请, which includes the 20-coin invite
            // rewards given at registration.
            for (JsonObject c : s.where("coin_log", c -> num(c, "user_id") == id && str(c, "remark").contains("邀请"))) coins += num(c, "num");
            return obj("coin_total", coins, "invite_sign_total", s.where("users", u -> num(u, "invited_by") == id).size(), "invite_code", str(r.user(), "invite_code"));
        });

        // ---- addresses
        s.on("GET", "/mv1/user-address", r -> {
            int id = r.uid();
            List<JsonObject> rows = s.where("addresses", a -> num(a, "user_id") == id);
            // Sorts on the negated is_default, so the default address comes first.
            rows.sort(Comparator.comparing((JsonObject a) -> -num(a, "is_default")));
            return page(r, rows);
        });
        s.on("GET", "/mv1/user-address/view", r -> myAddress(s, r));
        // A POST with an id edits that address; without an id it creates one. put always needs an
        // existing address.
        s.on("POST", "/mv1/user-address", r -> saveAddress(s, r, r.has("id") ? myAddress(s, r) : null));
        s.on("POST", "/mv1/user-address/put", r -> saveAddress(s, r, myAddress(s, r)));
        s.on("*", "/mv1/user-address/del", r -> {
            JsonObject a = myAddress(s, r);
            s.remove("addresses", x -> x == a);
            return obj("id", num(a, "id"));
        });
        s.on("GET", "/mv1/user-address/region", r -> s.arr("address_regions").deepCopy());

        // ---- study planner
        s.on("GET", "/mv1/user-plan", r -> {
            int id = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            // An optional date matches by prefix, so a year-month value matches every plan in that
            // month.
            for (JsonObject p : s.where("plans", p -> num(p, "user_id") == id && (!r.has("date") || str(p, "exec_date").startsWith(r.p("date")))))
                rows.add(planOut(s, p));
            // Sorts on date text followed by time text.
            rows.sort(Comparator.comparing((JsonObject p) -> str(p, "exec_date") + str(p, "exec_time")));
            return page(r, rows);
        });
        s.on("GET", "/mv1/user-plan/{id}", r -> {
            JsonObject p = s.find("plans", "plan_id", r.p("id"));
            // A plan owned by someone else gets the same reply as a missing one.
            if (p == null || num(p, "user_id") != r.uid()) throw s.fail("计划不存在");
            return planOut(s, p);
        });
        s.on("POST", "/mv1/user-plan", r -> {
            r.user();
            String date = r.need("exec_date", "请选择日期");
            // Only the first ten characters are parsed; a parse result of 0 means the date is
            // invalid.
            if (parseTime(date.length() > 10 ? date.substring(0, 10) : date) == 0) throw s.fail("日期格式错误");
            String type = r.has("extra_type") ? r.p("extra_type") : "0";
            int extra = r.i("extra_id", 0);
            if (extra != 0 && s.classroom(extra) == null) throw s.fail("课程不存在");
            int id = s.nextId("plans", "plan_id");
            String text = r.has("remark") ? r.p("remark") : r.p("name");
            // With no text, a plan tied to a course is named after the course. A plan with neither
            // text nor course is refused.
            if (text.isEmpty() && extra != 0) text = "学习 " + str(s.classroom(extra), "name");
            if (text.isEmpty()) throw s.fail("请填写计划内容");
            JsonObject p = obj("plan_id", id, "user_id", r.uid(), "name", text, "extra_type", type, "extra_id", extra,
                    "exec_date", date.substring(0, Math.min(10, date.length())), "exec_time", r.p("exec_time"), "status", 0);
            s.arr("plans").add(p);
            return planOut(s, p);
        });
        s.on("*", "/mv1/user-plan/batch-delete", r -> {
            int id = r.uid();
            // Removes only plans owned by the caller and returns how many rows actually went away.
            List<Integer> ids = r.ids("plan_ids");
            if (ids.isEmpty()) throw s.fail("请选择要删除的计划");
            int before = s.arr("plans").size();
            s.remove("plans", p -> num(p, "user_id") == id && ids.contains(num(p, "plan_id")));
            return obj("deleted", before - s.arr("plans").size());
        });

        // ---- feedback, teacher application, help
        s.on("POST", "/mv1/feed-back/add", r -> {
            r.user();
            String content = r.p("feedback_content");
            if (content.isEmpty()) throw s.fail("请填写反馈内容");
            // Image urls are read only from a JSON body array; any other body shape gives no
            // images.
            JsonArray imgs = r.json.isJsonObject() && r.json.getAsJsonObject().has("feedback_img_url")
                    && r.json.getAsJsonObject().get("feedback_img_url").isJsonArray() ? r.json.getAsJsonObject().getAsJsonArray("feedback_img_url") : new JsonArray();
            int id = s.nextId("feedback", "id");
            s.arr("feedback").add(obj("id", id, "user_id", r.uid(), "phone", r.p("phone"), "feedback_content", content, "feedback_img_url", imgs, "created_at", now()));
            return obj("id", id);
        });
        s.on("POST", "/mv1/teacher/apply", r -> {
            r.user();
            if (r.p("name").length() < 2) throw s.fail("请输入正确的姓名");
            phone(s, r, "phone");
            if (s.subject(r.i("subject_id", 0)) == null) throw s.fail("请选择科目");
            // Every background field must be present. The phone and the subject are checked before
            // these fields.
            for (String k : new String[]{"education", "graduate_school", "graduation_major", "work_unit"}) if (!r.has(k)) throw s.fail("请完善申请信息");
            int id = s.nextId("teacher_applications", "id");
            JsonObject a = obj("id", id, "user_id", r.uid(), "status", 0, "created_at", now());
            for (String k : new String[]{"phone", "name", "subject_id", "education", "graduate_school", "graduation_major", "work_unit"}) a.addProperty(k, r.p(k));
            s.arr("teacher_applications").add(a);
            // Msg lets the reply carry its own success message along with the data.
            return new Msg("申请已提交，请等待审核", obj("id", id, "status", 0));
        });
        s.on("GET", "/mv1/problem/question-type", r -> s.arr("problem_types").deepCopy());
        s.on("GET", "/mv1/problem/frequently-asked-question", r -> {
            // The type id may come as problem_type_id, type_id or id, tried in that order. A type
            // of 0 means every type.
            int type = r.has("problem_type_id") ? r.i("problem_type_id", 0) : r.has("type_id") ? r.i("type_id", 0) : r.i("id", 0);
            return page(r, s.where("faq", f -> (!r.has("is_quick_access") || num(f, "is_quick_access") == r.i("is_quick_access", 0))
                    && (type == 0 || num(f, "type_id") == type)));
        });
        // Which calendar entries count for the requested subject is decided by s.related.
        s.on("GET", "/mv1/calendar-ex", r -> obj("list", jarr(s.where("calendar", c -> s.related(num(c, "subject_id"), r.i("subject_id", 0))))));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject signIn(BackendServer s, JsonObject u) {
        // Each sign-in adds a new token, and earlier tokens of the user stay valid.
        String tk = newToken();
        s.db.getAsJsonObject("tokens").addProperty(tk, num(u, "user_id"));
        JsonObject a = s.find("agencies", "id", num(u, "agency_id"));
        return obj("tk", tk, "token", tk, "agency_flag", str(a, "agency_flag"), "user_id", num(u, "user_id"), "nickname", str(u, "nickname"),
                "username", str(u, "username"), "realname", str(u, "realname"), "avatar", str(u, "avatar"), "phone", str(u, "phone"));
    }

    /**
     * Builds the public view of a user. subject is null when the user has none, uid is the id as
     * text, and wechat_bind/qq_bind are 1 only when the matching openid is set.
     */
    static JsonObject userOut(BackendServer s, JsonObject u) {
        JsonObject sub = s.subject(num(u, "subject_id"));
        JsonObject a = s.find("agencies", "id", num(u, "agency_id"));
        return obj("user_id", num(u, "user_id"), "id", num(u, "user_id"), "username", str(u, "username"), "nickname", str(u, "nickname"),
                "realname", str(u, "realname"), "avatar", str(u, "avatar"), "phone", str(u, "phone"), "email", str(u, "email"),
                "sex", str(u, "sex"), "virtual_coin", num(u, "virtual_coin"), "subject_id", num(u, "subject_id"),
                "subject", sub == null ? null : obj("id", num(sub, "id"), "name", str(sub, "name"), "parent_id", num(sub, "parent_id"), "is_zk", num(sub, "is_zk")),
                "agency_flag", str(a, "agency_flag"), "invite_code", str(u, "invite_code"), "signature", str(u, "signature"),
                "uid", String.valueOf(num(u, "user_id")), "wechat_bind", str(u, "wechat_openid").isEmpty() ? 0 : 1, "qq_bind", str(u, "qq_openid").isEmpty() ? 0 : 1, "created_at", str(u, "created_at"));
    }

    static String phone(BackendServer s, Req r, String key) {
        String p = r.need(key, "请输入手机号");
        // Accepts exactly 11 digits starting with 1.
        if (!p.matches("1\\d{10}")) throw s.fail("手机号格式不正确");
        return p;
    }

    static String password(BackendServer s, String pwd) {
        if (pwd.length() < 6) throw s.fail("密码至少6位");
        return pwd;
    }

    static JsonObject agencyByCode(BackendServer s, String code) {
        JsonObject a = s.find("agencies", "invite_code", code);
        if (a == null) throw s.fail("机构邀请码错误");
        return a;
    }

    /** Accepts the code last sent to the phone for that use, once, within its lifetime; as digits or as a number (the register form sends it parsed, without leading zeros). */
    static void checkSms(BackendServer s, String phone, String type, String code, int errCode) {
        // The code is looked up under phone|type, so a code sent for login cannot be used to
        // register.
        long[] sent = s.smsCodes.get(phone + "|" + type);
        // A stored 42 matches both "000042" and "42". A missing, expired or wrong code throws with
        // the caller's error code.
        if (sent == null || System.currentTimeMillis() > sent[1] || !(String.format("%06d", sent[0]).equals(code) || String.valueOf(sent[0]).equals(code)))
            throw new ApiError(errCode, "验证码错误或已过期", null);
        // The code is removed only after a match. A wrong guess leaves it in place until it
        // expires.
        s.smsCodes.remove(phone + "|" + type);
    }

    /**
     * Created on first use, as are captchas below.
     */
    static JsonObject resetTokens(BackendServer s) {
        if (!s.db.has("reset_tokens")) s.db.add("reset_tokens", new JsonObject());
        return s.db.getAsJsonObject("reset_tokens");
    }

    static JsonObject captchas(BackendServer s) {
        if (!s.db.has("captchas")) s.db.add("captchas", new JsonObject());
        return s.db.getAsJsonObject("captchas");
    }

    static void dropTokens(BackendServer s, int userId) {
        JsonObject t = s.db.getAsJsonObject("tokens");
        // Loops over a copy of the keys so that entries can be removed during the loop.
        for (String k : new ArrayList<>(t.keySet())) if (t.get(k).getAsInt() == userId) t.remove(k);
    }

    static void addCoins(BackendServer s, JsonObject u, int n, String why) {
        // Changes the balance and adds a log entry, so the balance and the coin log change
        // together.
        u.addProperty("virtual_coin", num(u, "virtual_coin") + n);
        s.arr("coin_log").add(obj("user_id", num(u, "user_id"), "num", n, "remark", why, "created_at", now()));
    }

    static List<String> signDays(BackendServer s, int userId) {
        List<String> out = new ArrayList<>();
        JsonArray a = s.db.getAsJsonObject("sign_days").getAsJsonArray(String.valueOf(userId));
        // Keeps only the first ten characters of each entry, the date part.
        if (a != null) for (JsonElement e : a) out.add(e.getAsString().substring(0, 10));
        return out;
    }

    /** Days signed in a row, ending today or yesterday. */
    static int streak(List<String> days) {
        long day = parseTime(today());
        // When today is not signed yet, counting starts from yesterday. Example: yesterday and the
        // day before are signed and today is not, which gives 2 rather than 0.
        if (!days.contains(today())) day -= 86_400_000L;
        int n = 0;
        // Steps back one day (86,400,000 ms) until a day is missing.
        while (days.contains(fmt(day).substring(0, 10))) { n++; day -= 86_400_000L; }
        return n;
    }

    static JsonObject myAddress(BackendServer s, Req r) {
        JsonObject a = s.find("addresses", "id", r.need("id", "地址不存在"));
        // A missing address and another user's address get the same reply.
        if (a == null || num(a, "user_id") != r.uid()) throw s.fail("地址不存在");
        return a;
    }

    static JsonObject saveAddress(BackendServer s, Req r, JsonObject a) {
        r.user();
        if (a == null) {
            // A new row starts with is_default 0 and must include receiver, mobile, province_id
            // and name.
            a = obj("id", s.nextId("addresses", "id"), "user_id", r.uid(), "is_default", 0);
            for (String k : new String[]{"receiver", "mobile", "province_id", "name"}) if (!r.has(k)) throw s.fail("请完善收货信息");
            s.arr("addresses").add(a);
        }
        if (r.has("mobile") && !r.p("mobile").matches("1\\d{10}")) throw s.fail("手机号格式不正确");
        for (String k : new String[]{"receiver", "mobile", "province_name", "city_name", "region_name", "name"}) if (r.has(k)) a.addProperty(k, r.p(k));
        for (String k : new String[]{"province_id", "city_id", "region_id", "is_default"}) if (r.has(k)) a.addProperty(k, r.i(k, 0));
        // Setting this address as default clears the flag on the user's other addresses.
        if (num(a, "is_default") == 1) { JsonObject me = a; for (JsonObject o : s.where("addresses", o -> num(o, "user_id") == r.uid() && o != me)) o.addProperty("is_default", 0); }
        // A user's only address is always made the default.
        if (s.where("addresses", o -> num(o, "user_id") == r.uid()).size() == 1) a.addProperty("is_default", 1);
        return a;
    }

    static JsonObject planOut(BackendServer s, JsonObject p) {
        // Works on a copy and adds the id, remark and classRoom aliases the client reads.
        // classRoom is null when the plan has no course.
        JsonObject o = copy(p);
        o.addProperty("id", num(p, "plan_id"));
        o.addProperty("exec_date", str(p, "exec_date").substring(0, Math.min(10, str(p, "exec_date").length())));
        o.addProperty("remark", str(p, "name"));
        JsonObject c = s.classroom(num(p, "extra_id"));
        o.add("classRoom", c == null ? null : obj("id", num(c, "id"), "name", str(c, "name"), "img", str(c, "img")));
        return o;
    }
}
