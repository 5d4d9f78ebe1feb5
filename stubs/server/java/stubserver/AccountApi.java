// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.json;
import static stubserver.Call.obj;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): accounts and points — picture codes, SMS codes, register,
 * log in, reset the password, third-party sign-in and phone binding, daily sign-in, pedometer
 * exchange, the points balance and spending points. Replies are flat {Type, Message, ...} (Type 1 =
 * done) for the passport/SSO family and {Code, Message, Data} (Code 200 = done) for points.
 */
final class AccountApi {

    private static final long TEN_MINUTES = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    // ---- picture codes ---------------------------------------------------------------------------

    MockResponse captcha(Call c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        store.captchas.put(token, new Store.Code(code, System.currentTimeMillis() + TEN_MINUTES));
        System.out.println("[backend stand-in] picture code " + token + " = " + code);
        return json(obj("CaptchaImage", Media.BASE + "captcha/" + token + ".png", "CaptchaToken", token));
    }

    /** Whether the input is the picture code issued under that token (any case), still valid. */
    private boolean captchaOk(String token, String input) {
        Store.Code code = store.captchas.get(token);
        return code != null && code.expires > System.currentTimeMillis() && code.value.equalsIgnoreCase(input);
    }

    MockResponse validateImageCode(Call c) {
        if (!captchaOk(c.s("CaptchaToken"), c.s("CaptchaInput"))) return json(obj("Type", 0, "Message", "图片验证码错误"));
        store.captchas.get(c.s("CaptchaToken")).validated = true;
        return json(obj("Type", 1, "Message", "验证通过"));
    }

    // ---- SMS codes ---------------------------------------------------------------------------------

    /** Type 10 register (the phone must be new), 11 reset password (the phone must have an account). */
    MockResponse sendValidateCode(Call c) {
        String phone = c.s("Account");
        int type = c.i("SecurityCodeType", 0);
        String problem = smsProblem(phone, type, c.s("CaptchaToken"), c.s("CaptchaInput"));
        if (problem != null) return json(obj("Type", 0, "Message", problem));
        return json(obj("Type", 1, "Message", "验证码已发送，请注意查收"));
    }

    /** Type 16: the code that binds a phone to a third-party account. */
    MockResponse sendBindValidateCode(Call c) {
        String problem = smsProblem(c.s("Account"), 16, c.s("CaptchaToken"), c.s("CaptchaInput"));
        return json(obj("Data", obj("Type", problem == null ? 1 : 0,
                "Message", problem == null ? "验证码已发送，请注意查收" : problem)));
    }

    /** Checks the request and, when all is well, "sends" the SMS code (records and logs it); else says why not. */
    private String smsProblem(String phone, int type, String token, String input) {
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号";
        if (!captchaOk(token, input)) return "图片验证码错误";
        if (type == 10 && store.userByAccount(phone) != null) return "该手机号已注册";
        if (type == 11 && store.userByAccount(phone) == null) return "该手机号未注册";
        if (type != 10 && type != 11 && type != 16) return "验证码类型错误";
        store.captchas.remove(token);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.smsCodes.put(phone + ":" + type, new Store.Code(code, System.currentTimeMillis() + TEN_MINUTES));
        System.out.println("[backend stand-in] SMS to " + phone + " (type " + type + "): " + code);
        return null;
    }

    /** Checks and uses up an SMS code. */
    private boolean smsOk(String phone, int type, String input) {
        Store.Code code = store.smsCodes.get(phone + ":" + type);
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(input)) return false;
        store.smsCodes.remove(phone + ":" + type);
        return true;
    }

    // ---- log in, register ---------------------------------------------------------------------------

    MockResponse logon(Call c) {
        Store.User u = store.userByAccount(c.s("Account"));
        if (u == null || u.Password.isEmpty() || !u.Password.equals(c.s("Password"))) {
            return json(obj("Type", 100, "Message", "账号或密码错误"));
        }
        return json(account(u, "登录成功"));
    }

    MockResponse signup(Call c) {
        String phone = c.s("Account"), password = c.s("Password"), nick = c.s("NickName");
        String problem = !phone.matches("1\\d{10}") ? "请输入正确的手机号"
                : store.userByAccount(phone) != null ? "该手机号已注册"
                : password.length() < 6 || password.length() > 20 ? "密码长度为6-20位"
                : !smsOk(phone, 10, c.s("ValidateCode")) ? "短信验证码错误或已过期" : null;
        if (problem != null) return json(obj("Type", 0, "Message", problem));
        Store.User u = newUser(nick.isEmpty() ? "工控网友" + phone.substring(7) : nick);
        u.Account = phone;
        u.Password = password;
        u.AccessToken = UUID.randomUUID().toString();
        return json(obj("Type", 1, "Message", "注册成功", "AccountID", u.AccountID, "AccessToken", u.AccessToken));
    }

    private Store.User newUser(String nickName) {
        Store.User u = new Store.User();
        u.AccountID = store.newId();
        u.LoginName = "gk" + u.AccountID;
        u.NickName = nickName;
        store.users.add(u);
        return u;
    }

    /** What a log-in returns (LoginRes, WeiXinRes and ThreePartyBindingRes read the same keys). */
    private Map<String, Object> account(Store.User u, String message) {
        u.AccessToken = UUID.randomUUID().toString();
        return obj("Type", 1, "Message", message, "AccountID", u.AccountID, "LoginName", u.LoginName,
                "Handset", u.Account, "IsQQLogin", !u.QQ.isEmpty(), "IsWeiXinLogin", !u.WeiXin.isEmpty(),
                "NickName", u.NickName, "Face", u.Face.isEmpty() ? "" : Media.img(u.Face), "TrueName", u.TrueName,
                "AccessToken", u.AccessToken, "OldId", String.valueOf(u.AccountID));
    }

    // ---- reset the password ----------------------------------------------------------------------

    MockResponse findPassword(Call c) {
        Store.User u = store.userByAccount(c.s("Account"));
        if (u == null || u.Account.isEmpty()) return json(obj("Type", 0, "Message", "该账号不存在或未绑定手机"));
        String sign = UUID.randomUUID().toString().replace("-", "");
        store.resetTickets.put(sign, u.AccountID);
        return json(obj("Type", 1, "Message", "请通过短信验证码重设密码", "FindType", 1, "Sign", sign,
                "User", obj("AccountID", u.AccountID, "OldAccountID", String.valueOf(u.AccountID), "TrueName", u.TrueName,
                        "NickName", u.NickName, "Account", u.Account, "Handset", u.Account, "LogonName", u.LoginName,
                        "Email", "", "LoginCount", "0", "UserMP", u.GoldMp, "UserPoint", store.points(u.AccountID))));
    }

    MockResponse resetPassword(Call c) {
        Integer id = store.resetTickets.get(c.s("Sign"));
        Store.User u = id == null ? null : store.user(id);
        String password = c.s("Password");
        String problem = u == null || u.AccountID != c.i("AccountID", -1) ? "找回密码已失效，请重新操作"
                : password.length() < 6 || password.length() > 20 ? "密码长度为6-20位"
                : !smsOk(u.Account, 11, c.s("ValidateCode")) ? "短信验证码错误或已过期" : null;
        if (problem != null) return json(obj("Type", 0, "Message", problem));
        store.resetTickets.remove(c.s("Sign"));
        u.Password = password;
        return json(account(u, "密码已重设"));
    }

    // ---- third-party sign-in ------------------------------------------------------------------------

    /** graph.qq.com stands for the QQ sign-in service: it refuses every token. */
    MockResponse qqMe(Call c) {
        return Call.text(200, "application/javascript",
                "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );\n");
    }

    MockResponse qqLogon(Call c) {
        return thirdParty(c.s("OpenID"), true, c);
    }

    MockResponse weixinLogon(Call c) {
        return thirdParty(c.s("UnionID"), false, c);
    }

    /** Finds or creates the account of a QQ / WeChat id; Handset "" tells the app to bind a phone. */
    private MockResponse thirdParty(String id, boolean qq, Call c) {
        if (id.isEmpty()) return json(obj("Type", 0, "Message", qq ? "QQ授权失败，请重试" : "微信授权失败，请重试"));
        Store.User u = null;
        for (Store.User x : store.users) if (id.equals(qq ? x.QQ : x.WeiXin)) u = x;
        if (u == null) {
            u = newUser(c.has("NickName") ? c.s("NickName") : "工控网友");
            u.Face = c.s("HeadImage");
            if (qq) u.QQ = id;
            else u.WeiXin = id;
        }
        return json(account(u, "登录成功"));
    }

    /** Binds a phone to a third-party account; when the phone has an account already, the two merge into it. */
    MockResponse bindUserInfo(Call c) {
        String phone = c.s("Account");
        Store.User u = store.user(c.i("AccountId", 0));
        if (u == null) return json(obj("Type", 0, "Message", "账号不存在"));
        if (!smsOk(phone, 16, c.s("SecurityCode"))) return json(obj("Type", 0, "Message", "短信验证码错误或已过期"));
        Store.User owner = store.userByAccount(phone);
        if (owner != null && owner != u) {
            if (owner.QQ.isEmpty()) owner.QQ = u.QQ;
            if (owner.WeiXin.isEmpty()) owner.WeiXin = u.WeiXin;
            store.users.remove(u);
            u = owner;
        }
        u.Account = phone;
        return json(account(u, "绑定成功"));
    }

    // ---- points -------------------------------------------------------------------------------------

    /** The balances; Data is the JSON text of the details, as the app parses it twice. */
    MockResponse regUserMember(Call c) {
        Store.User u = store.user(c.i("RegUserId", 0));
        if (u == null) return json(obj("Code", 404, "Message", "用户不存在", "Data", ""));
        String points = String.valueOf(store.points(u.AccountID));
        String details = Call.GSON.toJson(obj("MpValue", String.valueOf(u.GoldMp + u.SilverMp), "silverMp",
                String.valueOf(u.SilverMp), "goldMp", String.valueOf(u.GoldMp), "PointValue", points,
                "YearMaxExchangeScoreValue", 5000, "YearPointValue", points));
        return json(obj("Code", 200, "Message", "", "Data", details));
    }

    /** Spends points (a paid download): refused when the balance is short. */
    MockResponse executeRule(Call c) {
        Store.User u = store.user(c.i("RegUserId", 0));
        int scores = c.i("Scores", 0);
        if (u == null) return json(obj("Code", 404, "Message", "用户不存在"));
        if (scores < 0) return json(obj("Code", 400, "Message", "积分数值错误"));
        if (store.points(u.AccountID) < scores) return json(obj("Code", 402, "Message", "积分不足"));
        store.credit(u.AccountID, -scores, c.has("Comment") ? c.s("Comment") : c.s("MPRuleCode"));
        return json(obj("Code", 200, "Message", "已扣除" + scores + "积分"));
    }

    // ---- daily sign-in -----------------------------------------------------------------------------

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    /**
     * type 1 loads the state (1 signed today, 4 not yet), type 2 signs: first ever +50, day n of the
     * month's streak +min(n,7), a full month +30 more (reply 2), else reply 5; a second sign-in the
     * same day is refused (reply 1).
     */
    MockResponse userSign(Call c) {
        int uid = c.i("userid", 0);
        if (store.user(uid) == null) return json(signState(uid, 4, "请先登录"));
        List<LocalDate> days = store.signIns.computeIfAbsent(uid, k -> new ArrayList<>());
        LocalDate today = LocalDate.now();
        if (days.contains(today)) return json(signState(uid, 1, "今天已经签到过了"));
        if (c.i("type", 1) != 2) return json(signState(uid, 4, ""));
        int streak = streak(days, today.minusDays(1)) + 1;
        int points = Math.min(streak, 7) + (days.isEmpty() ? 50 : 0);
        days.add(today);
        boolean fullMonth = today.getDayOfMonth() == today.lengthOfMonth() && streak == today.lengthOfMonth();
        if (fullMonth) points += 30;
        store.credit(uid, points, "签到");
        return json(signState(uid, fullMonth ? 2 : 5, fullMonth ? "本月满签，额外获得30积分" : "签到成功，获得" + points + "积分"));
    }

    /** Consecutive signed days ending at `last`, within last's month (the streak starts again each month). */
    private static int streak(List<LocalDate> days, LocalDate last) {
        int n = 0;
        for (LocalDate d = last; days.contains(d) && d.getMonth() == last.getMonth(); d = d.minusDays(1)) n++;
        return n;
    }

    private Map<String, Object> signState(int uid, int value, String prompt) {
        LocalDate today = LocalDate.now();
        List<LocalDate> days = store.signIns.getOrDefault(uid, List.of());
        List<Object> month = new ArrayList<>();
        for (LocalDate d : days) {
            if (d.getMonth() == today.getMonth() && d.getYear() == today.getYear()) {
                month.add(obj("UserId", uid, "SignDay", d.getDayOfMonth(), "SignTime", d.format(DAY)));
            }
        }
        int total = 0;
        for (Store.Ledger l : store.ledger) if (l.UserId == uid && "签到".equals(l.Reason)) total += l.Delta;
        int streak = streak(days, days.contains(today) ? today : today.minusDays(1));
        return obj("SignValue", value, "SignDay", streak, "SignTotalScore", total, "SignDetailList", month,
                "SignProm", prompt, "SignMonth", today.format(DateTimeFormatter.ofPattern("yyyy-MM")));
    }

    // ---- pedometer -------------------------------------------------------------------------------------

    private static final int WALK_YEAR_MAX = 1000;

    /** type 1 tells whether today's steps were exchanged (1) or not (0); type 2 exchanges once a day. */
    MockResponse walking(Call c) {
        int uid = c.i("userid", 0);
        if (store.user(uid) == null) return json(walkState(uid, 4, "请先登录"));
        List<String[]> done = store.walks.computeIfAbsent(uid, k -> new ArrayList<>());
        String today = LocalDate.now().toString();
        boolean exchanged = false;
        for (String[] w : done) exchanged |= w[0].equals(today);
        if (c.i("type", 1) != 2) return json(walkState(uid, exchanged ? 1 : 0, ""));
        if (exchanged) return json(walkState(uid, 1, "今日已兑换"));
        int score = c.i("score", 0);
        if (score <= 0) return json(walkState(uid, 2, "满500步才能兑换积分"));
        if (score > residue(uid)) return json(walkState(uid, 3, "已超过本年可兑换的积分"));
        done.add(0, new String[]{today, String.valueOf(score), String.valueOf(c.i("walkcount", 0)), Store.now()});
        store.credit(uid, score, "计步");
        return json(walkState(uid, 1, "兑换成功，获得" + score + "积分"));
    }

    private int residue(int uid) {
        int used = 0;
        String year = String.valueOf(LocalDate.now().getYear());
        for (String[] w : store.walks.getOrDefault(uid, List.of())) if (w[0].startsWith(year)) used += Integer.parseInt(w[1]);
        return Math.max(0, WALK_YEAR_MAX - used);
    }

    private Map<String, Object> walkState(int uid, int value, String prompt) {
        List<Object> list = new ArrayList<>();
        int total = 0, n = 0;
        List<String[]> done = store.walks.getOrDefault(uid, List.of());
        for (String[] w : done) {
            total += Integer.parseInt(w[1]);
            list.add(obj("WalkDay", done.size() - n++, "ExchangeScore", w[1], "WalkCount", w[2], "WalkTime", w[3]));
        }
        return obj("ResidueScore", residue(uid), "WalkTotalScore", total, "WalkProm", prompt, "ExchangeValue", value,
                "WalkExchangeDetailList", list);
    }
}
