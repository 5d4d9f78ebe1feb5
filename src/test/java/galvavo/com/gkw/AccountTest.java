/*
 * Drives the account screens under Robolectric against BackendStub. Each test starts activities
 * through TestSupport, types into their EditTexts and clicks buttons, then runs the main looper
 * until UserUtils, a toast or the next started intent shows the outcome. Server replies arrive
 * asynchronously, so checks after a request use idleUntil or waitToast, while refusals the screen
 * makes by itself are checked at once with assertToast. The picture-code token that screens keep
 * in SpUtils under "CaptchaToken", and the SMS codes the stub records, are read back so the tests
 * can type right or deliberately wrong codes.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static galvavo.com.gkw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import galvavo.com.gkw.activity.ActAgreement;
import galvavo.com.gkw.activity.ActBindingPhone;
import galvavo.com.gkw.activity.ActChangePassword;
import galvavo.com.gkw.activity.ActForgetPassword;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.BackendStub;

/** Register, log in (phone and password, QQ, WeChat), forgotten password, binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The stub has no account for this phone: registration can use it, and the forgotten-password
     * test expects it to be refused.
     */
    private static final String NEW_PHONE = "13600136000";
    /**
     * Set by weChatUserWithoutPhone so the binding test can check that the login screen the flow
     * started from is finished as well.
     */
    private ActLogin weChatLogin;

    @Before
    public void setUp() {
        // Prepares the backend through TestSupport before any screen is started.
        TestSupport.backend();
        GkApplication.actList.clear(); // a fresh app process: no screens left from an earlier test
    }

    @Test
    public void registerWithPictureCodeAndSmsCodeLogsTheNewUserIn() {
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        click(login, R.id.login_phone_register);
        // next fails unless the login screen started ActRegister; the intent it returns is then
        // used to start that screen.
        Intent toRegister = next(login, ActRegister.class);
        assertEquals(1, toRegister.getIntExtra("TO_SOURCE", 0));
        ActRegister reg = TestSupport.start(ActRegister.class, toRegister);
        // The register screen fetches a picture code when it opens; this waits until its token is
        // stored, so captchaCode can give the matching answer.
        String token = captchaToken(null);

        type(reg, R.id.reg_phone, NEW_PHONE);
        type(reg, R.id.reg_image_code_input, BackendStub.captchaCode(token));
        click(reg, R.id.reg_text_code_btn);
        waitToast("验证码已发送，请注意查收");

        // The SMS code exists at the stub only after the send request was served, which is why
        // this lookup comes after the sent-code toast.
        type(reg, R.id.reg_text_code_input, BackendStub.smsCode(NEW_PHONE, 10));
        type(reg, R.id.reg_password, "gk#2024ab");
        type(reg, R.id.reg_nickname, "新工程师");
        click(reg, R.id.register_btn);
        // Registration logs the user in through a further request; idleUntil keeps running the
        // looper until UserUtils reports it.
        idleUntil("logged in", UserUtils::isLoginSuccess);

        assertEquals("新工程师", UserUtils.getNickName());
        assertEquals(NEW_PHONE, UserUtils.getUserPhone());
        assertEquals("the password is not kept on the device", "", UserUtils.getPassword());
        // A served count of "1" means the signup and the logon were each requested exactly once.
        assertEquals("1", BackendStub.control("served?key=https:/register/signup"));
        assertEquals("1", BackendStub.control("served?key=https:/sso/logon"));
        assertTrue(reg.isFinishing());
        assertTrue("the login screen it came from is closed too", login.isFinishing());
    }

    /** ActRegister's own checks, with ValidateUtil's phone and password rules: nothing reaches the stand-in. */
    @Test
    public void registerRefusesBadInputBeforeAskingTheServer() {
        ActRegister reg = TestSupport.start(ActRegister.class, new Intent().putExtra("TO_SOURCE", 1));
        captchaToken(null);
        // These toast texts are shared by the table rows and by the SMS-button checks further
        // down.
        String phone = "请输入正确的手机号码", code = "请输入4位图形验证码", sms = "请输入6位短信验证码",
                length = "密码长度为6-20位", rule = "密码应为字母、数字及符号的组合";
        // Every row fills all five fields with values that pass except one, so each row isolates a
        // single rule; for example, the second row has ten digits and expects the phone toast.
        String[][] cases = {
                // phone, picture code, SMS code, password, nickname, expected toast
                {"", "1234", "123456", "abc123", "", phone},
                {"1380013800", "1234", "123456", "abc123", "", phone},      // 10 digits
                {"12800138000", "1234", "123456", "abc123", "", phone},     // no mobile prefix 12
                {NEW_PHONE, "123", "123456", "abc123", "", code},
                {NEW_PHONE, "1234", "12345", "abc123", "", sms},
                {NEW_PHONE, "1234", "123456", "ab12", "", length},
                {NEW_PHONE, "1234", "123456", "12345678", "", rule},         // digits only
                {NEW_PHONE, "1234", "123456", "abcdefgh", "", rule},         // letters only
                {NEW_PHONE, "1234", "123456", "abc 1234", "", rule},         // a blank
                {NEW_PHONE, "1234", "123456", "密码abc123", "", rule},       // not ASCII
                {NEW_PHONE, "1234", "123456", "abc#$%", "123456", "昵称不能为纯数字"},
                {NEW_PHONE, "1234", "123456", "abc123", "一二三四五六七八九十一二三四五", "昵称长度不能超过14位"},
        };
        // None of these rows reaches the server, so the screen stays open and the next row can
        // reuse it.
        for (String[] c : cases) {
            fillRegister(reg, c[0], c[1], c[2], c[3], c[4]);
            click(reg, R.id.register_btn);
            // The joined row is the failure message, so a failing case is named; assertToast also
            // resets ShadowToast, so the next row cannot match this row's toast.
            assertToast(String.join("|", c), c[5]);
        }
        // Every field is valid here and only the agreement box is unchecked, so the agreement
        // check alone can refuse.
        fillRegister(reg, NEW_PHONE, "1234", "123456", "Abc#123", "");
        ((CheckBox) reg.findViewById(R.id.reg_checkBox)).setChecked(false);
        click(reg, R.id.register_btn);
        assertToast("请先阅读并同意用户协议");

        // the SMS button checks the phone and the picture code the same way
        fillRegister(reg, "1380013800", "1234", "", "", "");
        click(reg, R.id.reg_text_code_btn);
        assertToast(phone);
        fillRegister(reg, NEW_PHONE, "12", "", "", "");
        click(reg, R.id.reg_text_code_btn);
        assertToast(code);
        // Runs anything the clicks posted, so a request they had wrongly sent would already be
        // served before the stub is asked for an SMS code.
        idle();
        // No SMS code recorded for the phone means no send request reached the stub.
        assertNull(BackendStub.smsCode(NEW_PHONE, 10));
        assertFalse(UserUtils.isLoginSuccess());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void registerIsRefusedByTheServerForAKnownPhoneOrAWrongSmsCode() {
        ActRegister reg = TestSupport.start(ActRegister.class, new Intent().putExtra("TO_SOURCE", 1));
        String token = captchaToken(null);
        type(reg, R.id.reg_phone, BackendStub.DEMO_PHONE);
        type(reg, R.id.reg_image_code_input, BackendStub.captchaCode(token));
        click(reg, R.id.reg_text_code_btn);
        // The stub refuses a phone that already has an account, and this refusal arrives
        // asynchronously.
        waitToast("该手机号已注册");
        // Passing the old token makes captchaToken wait for a different one, since the screen
        // loads a new picture after the refusal.
        String fresh = captchaToken(token); // the app asks for a new picture
        assertNull(BackendStub.smsCode(BackendStub.DEMO_PHONE, 10));

        type(reg, R.id.reg_phone, NEW_PHONE);
        type(reg, R.id.reg_image_code_input, BackendStub.captchaCode(fresh));
        click(reg, R.id.reg_text_code_btn);
        waitToast("验证码已发送，请注意查收");
        // Chooses a six-digit code that differs from the issued one: "000000", or "111111" when
        // the issued code is itself "000000".
        String wrong = BackendStub.smsCode(NEW_PHONE, 10).equals("000000") ? "111111" : "000000";
        type(reg, R.id.reg_text_code_input, wrong);
        type(reg, R.id.reg_password, "abc123");
        click(reg, R.id.register_btn);
        waitToast("短信验证码错误或已过期");
        assertFalse(UserUtils.isLoginSuccess());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginWithPhoneAndPasswordStoresTheUser() {
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        type(login, R.id.login_user_name, BackendStub.DEMO_PHONE);
        type(login, R.id.login_password, BackendStub.DEMO_PASSWORD);
        click(login, R.id.login_btn);
        idleUntil("logged in", UserUtils::isLoginSuccess);

        // These values are the stub's demo account, read from what UserUtils stored after the
        // logon reply.
        assertEquals(10001, UserUtils.getAccountID());
        assertEquals("演示用户", UserUtils.getNickName());
        assertEquals("gkdemo", UserUtils.getLoginName());
        assertEquals(BackendStub.DEMO_PHONE, UserUtils.getUserPhone());
        assertTrue(UserUtils.getUserHead().endsWith(".png"));
        assertTrue(login.isFinishing());
        assertEquals("1", BackendStub.control("served?key=https:/sso/logon"));

        // the next visit fills in the stored name; the password is not kept on the device
        ActLogin again = TestSupport.start(ActLogin.class, new Intent());
        // The field shows the stored login name, not the phone that was typed to log in.
        assertEquals("gkdemo", text(again, R.id.login_user_name));
        assertEquals("", text(again, R.id.login_password));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        // Empty fields are refused on the screen without a request, so the toasts can be checked
        // immediately.
        type(login, R.id.login_user_name, "");
        type(login, R.id.login_password, "abc123");
        click(login, R.id.login_btn);
        assertToast("请输入用户名");
        type(login, R.id.login_user_name, BackendStub.DEMO_PHONE);
        type(login, R.id.login_password, "");
        click(login, R.id.login_btn);
        assertToast("请输入密码");

        type(login, R.id.login_password, "wrong123");
        click(login, R.id.login_btn);
        // A wrong password does reach the server, so its refusal has to be waited for.
        waitToast("账号或密码错误");
        assertFalse(UserUtils.isLoginSuccess());
        assertFalse(login.isFinishing());
    }

    /** QQ and WeChat, from the login screen and from the "me" tab: the client is missing, or it refuses. */
    @Test
    public void qqAndWeChatLoginNeedTheClientAndAreRefusedHere() {
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        ActMain main = TestSupport.start(ActMain.class, new Intent());
        // Switching to the "me" tab so that its QQ and WeChat buttons can be clicked.
        click(main, R.id.main_tab_user);
        // No client package is installed yet, so each button on both screens stops at the install
        // toast.
        for (Activity screen : new Activity[]{login, main}) {
            boolean fromLogin = screen == login;
            click(screen, fromLogin ? R.id.qq_login : R.id.my_user_qqlogin);
            assertToast("请先安装QQ客户端");
            click(screen, fromLogin ? R.id.wx_login : R.id.my_user_weixin_lgon_btn);
            assertToast("请先安装微信客户端");
        }
        // Once the shadow package manager lists both clients, the clicks go on to authorisation,
        // and the test waits for its failure toast.
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        for (Activity screen : new Activity[]{login, main}) {
            boolean fromLogin = screen == login;
            for (int button : fromLogin ? new int[]{R.id.qq_login, R.id.wx_login}
                    : new int[]{R.id.my_user_qqlogin, R.id.my_user_weixin_lgon_btn}) {
                // Reset before each click so waitToast cannot match the toast left by the previous
                // button.
                ShadowToast.reset();
                click(screen, button);
                waitToast("授权失败");
            }
        }
        assertFalse(UserUtils.isLoginSuccess());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeAndLogsIn() {
        ActForgetPassword forget = openForgetPassword();
        // openChangePassword passes the forgotten-password screen's phone and picture-code checks
        // and returns the change screen it opens.
        ActChangePassword change = openChangePassword(forget, BackendStub.DEMO_PHONE);
        click(change, R.id.forget_text_code_btn);
        waitToast("验证码已发送，请注意查收");
        type(change, R.id.forget_text_code_input, BackendStub.smsCode(BackendStub.DEMO_PHONE, 11));
        type(change, R.id.change_pas_input, "new#2024");
        click(change, R.id.change_pas_btn);
        idleUntil("logged in", UserUtils::isLoginSuccess);

        assertEquals(10001, UserUtils.getAccountID());
        assertEquals("", UserUtils.getPassword());
        // Exactly one password reset request was served.
        assertEquals("1", BackendStub.control("served?key=https:/password/findpassword"));
        assertEquals(BackendStub.DEMO_PHONE, UserUtils.getUserPhone());
        assertTrue(change.isFinishing());
        assertTrue(forget.isFinishing());

        // the old password no longer opens the account
        UserUtils.clearSP();
        // UserUtils.clearSP empties the stored user, so this login screen starts logged out.
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        type(login, R.id.login_user_name, BackendStub.DEMO_PHONE);
        type(login, R.id.login_password, BackendStub.DEMO_PASSWORD);
        click(login, R.id.login_btn);
        // The reset changed the password at the stub, so the original demo password is now
        // refused.
        waitToast("账号或密码错误");
    }

    /** The picture code and the account are checked before the change screen; then its own SMS and password checks. */
    @Test
    public void forgottenPasswordChecksTheCodesAccountAndNewPassword() {
        ActForgetPassword forget = openForgetPassword();
        // The token openForgetPassword waited for; its answer is needed further down.
        String token = SpUtils.getString("CaptchaToken");
        type(forget, R.id.forget_phone, "");
        type(forget, R.id.forget_image_code_input, "1234");
        click(forget, R.id.forget_btn_get_back_btn);
        assertToast("请输入正确的手机号码");
        type(forget, R.id.forget_phone, BackendStub.DEMO_PHONE);
        type(forget, R.id.forget_image_code_input, "12");
        click(forget, R.id.forget_btn_get_back_btn);
        assertToast("请输入4位图形验证码");

        String right = BackendStub.captchaCode(token);
        // A wrong four-digit picture code: "0000", or "1111" when the right answer is "0000".
        type(forget, R.id.forget_image_code_input, right.equals("0000") ? "1111" : "0000");
        click(forget, R.id.forget_btn_get_back_btn);
        waitToast("图片验证码错误");
        // After a wrong code the screen loads a new picture, and the next attempt must use the new
        // token.
        captchaToken(token); // a new picture
        // The refusal leaves the user on this screen: no activity was started.
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, R.id.forget_phone, NEW_PHONE); // no account
        // Reads the token again, because the refusal above replaced it.
        type(forget, R.id.forget_image_code_input, BackendStub.captchaCode(SpUtils.getString("CaptchaToken")));
        click(forget, R.id.forget_btn_get_back_btn);
        // Only the server knows the phone has no account, so this refusal is waited for.
        waitToast("该账号不存在或未绑定手机");
        assertNull(shadowOf(forget).getNextStartedActivity());

        ActChangePassword change = openChangePassword(forget, BackendStub.DEMO_PHONE);
        click(change, R.id.forget_text_code_btn);
        waitToast("验证码已发送，请注意查收");
        String sms = BackendStub.smsCode(BackendStub.DEMO_PHONE, 11);
        // Each row breaks one rule: a five-digit SMS code, a three-character password, and a
        // letters-only password.
        String[][] cases = {{"12345", "new#2024", "请输入6位短信验证码"}, {sms, "n#1", "密码长度为6-20位"},
                {sms, "abcdefg", "密码应为字母、数字及符号的组合"}};
        for (String[] c : cases) {
            type(change, R.id.forget_text_code_input, c[0]);
            type(change, R.id.change_pas_input, c[1]);
            click(change, R.id.change_pas_btn);
            assertToast(c[2]);
        }
        // A six-digit code other than the issued one, chosen the same way as in the registration
        // test.
        type(change, R.id.forget_text_code_input, sms.equals("000000") ? "111111" : "000000");
        type(change, R.id.change_pas_input, "new#2024");
        click(change, R.id.change_pas_btn);
        waitToast("短信验证码错误或已过期");
        assertFalse(UserUtils.isLoginSuccess());
        assertFalse(change.isFinishing());
    }

    /** A WeChat account without a phone is sent to bind one; binding the demo phone merges it into that account. */
    @Test
    public void weChatUserBindsAPhoneAfterReadingTheAgreement() throws Exception {
        ActivityController<ActBindingPhone> c = weChatUserWithoutPhone();
        ActBindingPhone bind = c.get();
        // The agreement link starts ActAgreement, which is started from the recorded intent to
        // check its title and text.
        click(bind, R.id.binding_protocol_btn);
        ActAgreement agreement = TestSupport.start(ActAgreement.class, next(bind, ActAgreement.class));
        assertEquals("用户协议", text(agreement, R.id.title_center_text));
        // Only checks that some agreement text was loaded, not its wording.
        assertTrue(text(agreement, R.id.agreement_text).length() > 20);

        String token = captchaToken(null);
        type(bind, R.id.binding_phone, BackendStub.DEMO_PHONE);
        type(bind, R.id.binding_image_code_input, BackendStub.captchaCode(token));
        click(bind, R.id.binding_text_code_btn);
        waitToast("验证码已发送，请注意查收");
        type(bind, R.id.binding_text_code_input, BackendStub.smsCode(BackendStub.DEMO_PHONE, 16));
        click(bind, R.id.binding_btn);
        // Binding the demo phone to the WeChat account is accepted by the stub.
        waitToast("绑定成功！");

        assertTrue(bind.isFinishing());
        assertTrue("the login screen is closed too", weChatLogin.isFinishing());
        // Runs the binding screen's pause, stop and destroy, so any teardown it does has happened
        // before the login state is checked.
        c.pause().stop().destroy();
        assertTrue("still logged in", UserUtils.isLoginSuccess());
        // After binding, the stored user is the demo account, so the WeChat account was merged
        // into it.
        assertEquals(10001, UserUtils.getAccountID());
        assertEquals("演示用户", UserUtils.getNickName());
        assertEquals("gkdemo", UserUtils.getLoginName());
    }

    @Test
    public void bindingChecksItsInputAndLeavingUnboundLogsOut() throws Exception {
        ActBindingPhone bind = weChatUserWithoutPhone().get();
        String token = captchaToken(null);
        // Each row breaks one field, in the order phone, picture code, SMS code.
        String[][] cases = {{"1380013800", "1234", "123456", "请输入正确的手机号码"},
                {NEW_PHONE, "123", "123456", "请输入4位图形验证码"}, {NEW_PHONE, "1234", "12345", "请输入6位短信验证码"}};
        for (String[] c : cases) {
            type(bind, R.id.binding_phone, c[0]);
            type(bind, R.id.binding_image_code_input, c[1]);
            type(bind, R.id.binding_text_code_input, c[2]);
            click(bind, R.id.binding_btn);
            assertToast(c[3]);
        }
        type(bind, R.id.binding_phone, NEW_PHONE);
        // A wrong picture code, chosen so it differs from the right answer.
        type(bind, R.id.binding_image_code_input, BackendStub.captchaCode(token).equals("0000") ? "1111" : "0000");
        click(bind, R.id.binding_text_code_btn);
        waitToast("图片验证码错误");
        captchaToken(token); // a new picture
        // The refused picture code kept the stub from issuing any SMS code for the phone.
        assertNull(BackendStub.smsCode(NEW_PHONE, 16));

        // Calls onKeyDown directly; the binding screen answers the back key with the leave dialog
        // instead of closing.
        bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("手机号吗未绑定，是否退出？", dialogText(leave, R.id.hint_message));
        // Per its comment this button is the dialog's exit choice.
        leave.findViewById(R.id.hint_cancel).performClick(); // "退出"
        // Lets the work posted by the exit choice run before its results are checked.
        idle();
        assertTrue(bind.isFinishing());
        // Leaving without a bound phone logs the WeChat user out.
        assertFalse(UserUtils.isLoginSuccess());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /**
     * WeChat is installed; the user taps WeChat on the login screen and WeChat hands the app the
     * authorisation (unionid) and then the profile, as its client does. The stand-in creates a
     * WeChat account without a phone, so the app opens ActBindingPhone: that screen is returned.
     */
    private ActivityController<ActBindingPhone> weChatUserWithoutPhone() throws Exception {
        // Without the WeChat package installed, the click would stop at the install toast.
        install("com.tencent.mm");
        ActLogin login = weChatLogin = TestSupport.start(ActLogin.class, new Intent());
        click(login, R.id.wx_login);
        idle();
        // Reads ActLogin's private umAuthListener by reflection so the test can call it the way
        // the WeChat client would.
        Field f = ActLogin.class.getDeclaredField("umAuthListener");
        f.setAccessible(true);
        UMAuthListener weChat = (UMAuthListener) f.get(login);
        Map<String, String> auth = new HashMap<>();
        auth.put("openid", "wx-open-1");
        auth.put("unionid", "wx-union-1");
        // The first callback carries the openid and unionid; the second, with a different action
        // number, carries the profile.
        weChat.onComplete(SHARE_MEDIA.WEIXIN, 0, auth);
        idle();
        Map<String, String> profile = new HashMap<>();
        profile.put("screen_name", "微信网友");
        profile.put("profile_image_url", "https://pic.sitehub.example/UploadFile/face-wx.png");
        profile.put("gender", "男");
        weChat.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        // A one-element array lets the lambda keep the intent it found.
        final Intent[] to = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so the one found inside
        // the wait is kept in to[0] rather than fetched again.
        idleUntil("binding screen", () -> (to[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(ActBindingPhone.class.getName(), to[0].getComponent().getClassName());
        assertEquals(1, to[0].getIntExtra("TO_SOURCE", 0));
        // The WeChat user is already logged in before binding, with an empty phone.
        assertTrue(UserUtils.isLoginSuccess());
        assertEquals("微信网友", UserUtils.getNickName());
        assertEquals("", UserUtils.getUserPhone());
        // Built through a controller so the caller can drive the screen's later lifecycle steps.
        return Robolectric.buildActivity(ActBindingPhone.class, to[0]).setup();
    }

    /**
     * Opens the forgotten-password screen from the login screen's link and waits for its first
     * picture-code token.
     */
    private ActForgetPassword openForgetPassword() {
        ActLogin login = TestSupport.start(ActLogin.class, new Intent());
        click(login, R.id.forget_password);
        ActForgetPassword forget = TestSupport.start(ActForgetPassword.class, next(login, ActForgetPassword.class));
        captchaToken(null);
        return forget;
    }

    private ActChangePassword openChangePassword(ActForgetPassword forget, String phone) {
        // The token stored by the forgotten-password screen, whose answer passes its picture-code
        // check.
        String token = SpUtils.getString("CaptchaToken");
        type(forget, R.id.forget_phone, phone);
        type(forget, R.id.forget_image_code_input, BackendStub.captchaCode(token));
        click(forget, R.id.forget_btn_get_back_btn);
        final Intent[] to = new Intent[1];
        // The account and picture-code checks go to the server, so the started intent is waited
        // for.
        idleUntil("change screen", () -> (to[0] = shadowOf(forget).getNextStartedActivity()) != null);
        assertEquals(ActChangePassword.class.getName(), to[0].getComponent().getClassName());
        // The change screen is opened together with a toast telling the user to reset the password
        // by SMS code.
        assertToast("请通过短信验证码重设密码");
        return TestSupport.start(ActChangePassword.class, to[0]);
    }

    /**
     * Types into all five register fields, so an empty string clears a field the previous case
     * filled.
     */
    private static void fillRegister(ActRegister reg, String phone, String code, String sms, String pw, String nick) {
        type(reg, R.id.reg_phone, phone);
        type(reg, R.id.reg_image_code_input, code);
        type(reg, R.id.reg_text_code_input, sms);
        type(reg, R.id.reg_password, pw);
        type(reg, R.id.reg_nickname, nick);
    }

    /** Waits for the picture code's token that the screen stores (a new one when `old` is given). */
    private static String captchaToken(String old) {
        // With old null any stored token ends the wait; otherwise only a token that differs from
        // old does.
        idleUntil("picture code", () -> SpUtils.getString("CaptchaToken") != null
                && !SpUtils.getString("CaptchaToken").equals(old));
        String token = SpUtils.getString("CaptchaToken");
        // The stub must hold an answer for the token, or typing its code would prove nothing.
        assertNotEquals(null, BackendStub.captchaCode(token));
        return token;
    }

    /**
     * A null intent is compared as a null class name, so the assertion fails with both names
     * instead of a NullPointerException.
     */
    static Intent next(Activity from, Class<?> to) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A toast with that text was shown since the last one checked. */
    static void assertToast(String text) {
        // An empty reason gives a message that starts with the toast text.
        assertToast("", text);
    }

    static void assertToast(String why, String text) {
        // showedToast matches any toast since the last reset, not only the latest; the latest text
        // is added to the message to show what appeared instead.
        assertTrue(why + " toast \"" + text + "\", latest: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
        // Reset so the next check sees only toasts shown after this one.
        ShadowToast.reset();
    }

    /** Waits for a toast with that text (a reply of the stand-in). */
    static void waitToast(String text) {
        // Keeps running the looper until a toast with that text was shown, then resets for the
        // next check.
        idleUntil("toast " + text, () -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    static String dialogText(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs the tasks pending on the main looper, which is where the screens' callbacks are
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void install(String pkg) {
        // A package record alone is enough to make the package appear installed to the app's
        // client checks.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }
}
