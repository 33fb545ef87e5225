/*
 * Drives the account activities with Robolectric against the stub server, setting their view
 * fields directly and pressing buttons through the click helper. registered creates a user through
 * loggedIn and then clears the local user, so each flow starts logged out. logIn runs a full
 * LoginActivity login with the agreement ticked, and codes sent by SMS are read back with
 * server.lastCode. After each flow, the tests check UserInfoManager for the current user and check
 * the LitePal UserLoginInfo rows, newest first, for the saved logins.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.http.ApiManager;
import com.wildma.pictureselector.PictureBean;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens against the stub server: login by password and by code, register, password reset, switching
 * and deleting the account, the profile and feedback; then the saved-login rules they rest on.
 */
public class AccountsTest extends AppTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * The toast shown once a code has been sent. The tests wait for it because sending goes
     * through the server and ends later.
     */
    private static final String CODE_SENT = "验证码已发送，注意查收！";
    /**
     * Filled by onRefresh while this test object is registered on the default EventBus, which only
     * the password login test does.
     */
    private final List<RefreshEvent> refreshes = new ArrayList<>();

    // ============ login

    @Test
    public void passwordLoginNeedsTheAgreementThenKeepsTheUser() {
        UserInfo user = registered("13920000001");
        // Registering after the user is created means only events from the login below reach
        // refreshes.
        EventBus.getDefault().register(this);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button is enabled only once both the phone and password fields hold text.
        assertFalse(login.btnLogin.isEnabled());
        login.etPhone.setText("13920000001");
        login.etPassword.setText("123456");
        assertTrue(login.btnLogin.isEnabled());

        // With the agreement box unticked, the login stops at once with the privacy-policy toast
        // and the activity stays open.
        click(login.btnLogin);
        assertEquals("请先同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login.checkbox.setChecked(true);
        click(login.btnLogin);
        // Login goes to the server, so the test waits for the screen to finish instead of checking
        // right away.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.getUuid(), UserInfoManager.getInstance().getUserInfo().getUuid());
        // savedLogins orders by id descending, so index 0 is the login just saved, and its
        // password is kept as typed.
        assertEquals("123456", savedLogins().get(0).getPassword());
        // Unregistering before counting keeps later events out. One event means this login posted
        // exactly one refresh.
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshes.size());
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes.add(event);
    }

    @Test
    public void loginLinksOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgot-password opens ModifyPasswordActivity with type set to forget, the extra that
        // puts that screen into its reset mode.
        click(login.tvForgetPassword);
        Intent forget = nextStarted(login);
        assertEquals(ModifyPasswordActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("forget", forget.getStringExtra("type"));

        // The agreement text carries two clickable spans in order: the first opens the user
        // agreement and the second the privacy policy. Calling onClick directly avoids finding
        // where each span sits on screen.
        Spanned info = (Spanned) login.tvInfo.getText();
        ClickableSpan[] links = info.getSpans(0, info.length(), ClickableSpan.class);
        links[0].onClick(login.tvInfo);
        assertEquals(AgreementActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        links[1].onClick(login.tvInfo);
        assertEquals(PrivacyActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        click(login.btnRegister);
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login.tvCodeLogin);
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void codeLoginRejectsAWrongCodeThenLogsIn() {
        UserInfo user = registered("13920000003");
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        // Ten digits keep the get-code button disabled, and the full eleven-digit number enables
        // it.
        codeLogin.etPhone.setText("1392000000");
        assertFalse(codeLogin.btnGetCode.isEnabled());
        codeLogin.etPhone.setText("13920000003");
        assertTrue(codeLogin.btnGetCode.isEnabled());
        click(codeLogin.btnGetCode);
        // The code is sent through the server, and the code screen starts only once the answer
        // arrives.
        waitFor(() -> shadowOf(codeLogin).peekNextStartedActivity() != null);
        Intent next = nextStarted(codeLogin);
        assertEquals(InputCodeActivity.class.getName(), next.getComponent().getClassName());

        // Building InputCodeActivity from the started intent gives it the phone extra. The screen
        // shows that phone with a +86 prefix.
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, next).setup().get();
        assertEquals("+ 86 13920000003", input.tvPhone.getText().toString());
        String right = server.lastCode("13920000003");
        // wrong is any six-digit code other than the one sent. If the sent code is 000000, wrong
        // becomes 111111.
        String wrong = right.equals("000000") ? "111111" : "000000";
        // The code view's second child is the EditText that takes the digits.
        EditText entry = (EditText) input.tvCode.getChildAt(1);
        // Five digits leave login disabled, and six enable it.
        entry.setText(wrong.substring(1));
        assertFalse(input.btnLogin.isEnabled());
        entry.setText(wrong);
        assertTrue(input.btnLogin.isEnabled());
        input.checkbox.setChecked(true);
        click(input.btnLogin);
        // The server rejects the wrong code with a toast, and the screen stays open for another
        // try.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        entry.setText(right);
        click(input.btnLogin);
        waitFor(input::isFinishing);
        assertEquals(user.getUuid(), UserInfoManager.getInstance().getUserInfo().getUuid());
        // A code login also saves exactly one login row.
        assertEquals(1, savedLogins().size());
    }

    @Test
    public void codeCanBeSentAgainOnlyAfterTheCountDown() {
        registered("13920000011");
        // InputCodeActivity starts its countdown on creation, as if a code had just been sent, so
        // get-code is disabled at first.
        Intent intent = new Intent().putExtra(InputCodeActivity.PHONE, "13920000011");
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
        assertFalse(input.btnGetCode.isEnabled());
        // After 59 seconds the button is still held, and two more seconds (61 in all) release it.
        // That places the countdown's end after 59 seconds and by 61.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(input.btnGetCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(input.btnGetCode.isEnabled());

        // Sending again restarts the countdown, and the server records a new code for the phone.
        click(input.btnGetCode);
        waitFor(() -> CODE_SENT.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(input.btnGetCode.isEnabled());
        assertTrue(server.lastCode("13920000011") != null);
    }

    // ============ register and password reset

    @Test
    public void registerNeedsAPasswordThenLogsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etPhone.setText("13920000004");
        // Once the code-sent toast confirms the send, the countdown has taken get-code.
        click(register.btnGetCode);
        waitFor(() -> CODE_SENT.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.btnGetCode.isEnabled());
        register.etCode.setText(server.lastCode("13920000004"));

        // A code with an empty password stops at the please-enter-password toast. The toast is
        // checked at once, with no wait.
        click(register.btnRegister);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        register.etPassword.setText("123456");
        click(register.btnRegister);
        // Registering logs the new user in and saves the login.
        waitFor(register::isFinishing);
        assertEquals("13920000004", UserInfoManager.getInstance().getUserInfo().getPhone());
        assertEquals("13920000004", savedLogins().get(0).getPhone());
    }

    @Test
    public void resetPasswordNeedsMatchingPasswordsThenChangesIt() throws IOException {
        registered("13920000005");
        // The forget type sets the screen's title to the forgot-password heading.
        Intent intent = new Intent().putExtra("type", "forget");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        assertEquals("忘记密码", modify.tvHeaderTitle.getText().toString());
        modify.etPhone.setText("13920000005");
        click(modify.btnGetCode);
        waitFor(() -> CODE_SENT.equals(ShadowToast.getTextOfLatestToast()));
        modify.etCode.setText(server.lastCode("13920000005"));
        modify.etPassword.setText("654321");
        // Confirm differs from the password by one digit (65432 against 654321), so the first
        // confirm stops with a mismatch toast.
        modify.etConfirmPassword.setText("65432");

        click(modify.btnConfirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        modify.etConfirmPassword.setText("654321");
        click(modify.btnConfirm);
        // The reset finishes the screen with a toast asking the user to log in again.
        waitFor(modify::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Checked straight against the server: the new password logs in and the old one no longer
        // does.
        assertTrue(serverLogin("13920000005", "654321"));
        assertFalse(serverLogin("13920000005", "123456"));
    }

    // ============ switch and delete account

    @Test
    public void switchAccountLogsInWithAnotherSavedLogin() {
        // Two logins with different users leave two saved rows, and 13920000007 is the one in use.
        UserInfo other = registered("13920000006");
        logIn("13920000006", "123456");
        logIn(registered("13920000007").getPhone(), "123456");
        ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        // Rows follow the saved logins newest first, so row 0 is the account in use and row 1 the
        // one offered for switching.
        View mine = row(change.rvUser, 0);
        View others = row(change.rvUser, 1);
        assertEquals("正在使用", ((TextView) mine.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("切换此号", ((TextView) others.findViewById(R.id.tv_state)).getText().toString());

        // Tapping the account in use does not switch. It only shows a toast.
        click(mine);
        assertEquals("当前正在使用此账号", ShadowToast.getTextOfLatestToast());
        // The flag is set to true before Add so the test can see the add flow reset it to false.
        UserInfoManager.getInstance().saveIsOut(true);
        click(change.tvAdd);
        // Add starts LoginActivity for a result. The login itself is done with logIn, and its OK
        // result is then handed back to the screen by hand.
        ShadowActivity.IntentForResult add = shadowOf(change).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), add.intent.getComponent().getClassName());
        assertFalse(UserInfoManager.getInstance().getIsOut());
        // The added login is listed first and in use; the one before can be switched to.
        logIn(registered("13920000012").getPhone(), "123456");
        shadowOf(change).receiveResult(add.intent, Activity.RESULT_OK, null);
        // On the OK result the list reloads with three logins, and the newly added one sits on
        // top, in use.
        assertEquals(3, change.rvUser.getAdapter().getItemCount());
        assertEquals("正在使用", ((TextView) row(change.rvUser, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("切换此号", ((TextView) row(change.rvUser, 1).findViewById(R.id.tv_state)).getText().toString());

        // Row 2 is now the oldest login, the first user. Tapping it logs in as that user, toasts
        // the switch and finishes the screen.
        click(row(change.rvUser, 2));
        waitFor(change::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(other.getUuid(), UserInfoManager.getInstance().getUserInfo().getUuid());
    }

    @Test
    public void deleteAccountAsksThenClearsItAndTheNextLoginOpensMain() {
        // Two saved logins, the second in use, so deleting the account must leave only the first.
        UserInfo other = registered("13920000008");
        logIn("13920000008", "123456");
        UserInfo me = registered("13920000009");
        logIn("13920000009", "123456");
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();

        // Cancel in the confirm dialog only closes it. After settling, the user is still logged
        // in.
        click(cancel.tvConfirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        settle();
        assertTrue(UserInfoManager.getInstance().isLogin());

        click(cancel.tvConfirm);
        // Confirm deletes the account on the server and, once that is answered, starts
        // LoginActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(cancel).peekNextStartedActivity() != null);
        Intent next = nextStarted(cancel);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared whole, so any extra flag fails. NEW_TASK with CLEAR_TASK drops
        // the screens below.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Deleting clears the current user, removes only that user's saved login and removes the
        // user from the server.
        assertNull(UserInfoManager.getInstance().getUserInfo());
        List<UserLoginInfo> rows = savedLogins();
        assertEquals(1, rows.size());
        assertEquals(other.getUuid(), rows.get(0).getUuid());
        assertFalse(ApiManager.getUserInfoById(me.getId()).blockingFirst().isSuccess());

        // With no user left, the next login opens MainActivity instead of only finishing with a
        // result.
        LoginActivity login = logIn("13920000008", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    // ============ profile and feedback

    @Test
    public void profileUploadsThePickedAvatarAndTheEditedNickname() throws IOException {
        UserInfo me = loggedIn("13920000010");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals(me.getNickName(), update.tvName.getText().toString());

        // A cancelled pick leaves no picture to upload; the next one is taken.
        click(update.llAvatar);
        // The first pick is cancelled with no data, which must leave nothing to upload.
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // The picked file is written to the cache dir so the upload carries real bytes, which are
        // checked against PNG at the end.
        File picture = new File(update.getCacheDir(), "avatar.png");
        Files.write(picture.toPath(), PNG);
        // The second pick returns the file path as a PictureBean under the picture_result extra,
        // which this screen reads.
        click(update.llAvatar);
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("picture_result", new PictureBean(picture.getPath())));

        click(update.tvName);
        // The nickname editor is started for a result. Building it from that intent gives it the
        // current name to edit.
        Intent edit = shadowOf(update).getNextStartedActivityForResult().intent;
        SetInfoActivity setInfo = Robolectric.buildActivity(SetInfoActivity.class, edit).setup().get();
        assertEquals("设置昵称", setInfo.tvHeaderTitle.getText().toString());
        assertEquals(me.getNickName(), setInfo.etInfo.getText().toString());
        setInfo.etInfo.setText("新昵称");
        click(setInfo.btnHeaderRight);
        assertTrue(setInfo.isFinishing());
        // Hands setInfo's result code and intent back to UpdateActivity, because the two
        // activities are not linked in the test.
        shadowOf(update).receiveResult(edit, shadowOf(setInfo).getResultCode(), shadowOf(setInfo).getResultIntent());
        assertEquals("新昵称", update.tvName.getText().toString());

        // Save uploads both the avatar and the nickname. Waiting for the new nickname in
        // UserInfoManager marks the end of the round trip.
        click(update.btnHeaderRight);
        waitFor(() -> "新昵称".equals(UserInfoManager.getInstance().getUserInfo().getNickName()));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The saved head URL must serve back exactly the PNG bytes, which shows the picked file
        // was uploaded.
        String head = UserInfoManager.getInstance().getUserInfo().getHead();
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty feedback stops with a please-enter-feedback toast, and the screen stays open.
        click(feedback.tvSend);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        feedback.etInfo.setText("希望增加夜间模式");
        click(feedback.tvSend);
        // After sending, a dialog shows. One second of main-looper time closes it, shows the
        // thanks toast and finishes the screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功，感谢你的宝贵意见！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    // ============ the saved logins

    @Test
    public void aLoginIsSavedOnceAndReplacedWhenItsPasswordChanged() throws IOException {
        UserInfo user = registered("13920000002");
        // Logging in twice with the same phone and password keeps a single row.
        logIn("13920000002", "123456");
        logIn("13920000002", "123456");
        assertEquals(1, savedLogins().size());

        Map<String, Object> map = new HashMap<>();
        map.put("phone", "13920000002");
        map.put("type", 2);
        // A reset done straight through ApiManager: the code is sent, then the same map carries
        // that code and the new password.
        ApiManager.sendCode(map).execute();
        map.put("code", server.lastCode("13920000002"));
        map.put("newPassword", "654321");
        map.put("confirmPassword", "654321");
        assertTrue(ApiManager.resetPassword(map).blockingFirst().isSuccess());
        // Logging in with the new password replaces the row instead of adding one: still one row,
        // the same uuid, the new password.
        logIn("13920000002", "654321");
        List<UserLoginInfo> rows = savedLogins();
        assertEquals(1, rows.size());
        assertEquals(user.getUuid(), rows.get(0).getUuid());
        assertEquals("654321", rows.get(0).getPassword());
    }

    // ============ helpers

    /** A user registered on the server with password 123456, not logged in. */
    private static UserInfo registered(String phone) {
        // loggedIn creates the server user, and clearing UserInfoManager leaves only the account
        // on the server.
        UserInfo user = loggedIn(phone);
        UserInfoManager.getInstance().clearUserInfo();
        return user;
    }

    /** Logs in through LoginActivity with the agreement ticked. */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.checkbox.setChecked(true);
        // Assumes the login succeeds, since waitFor holds until the screen finishes.
        click(login.btnLogin);
        waitFor(login::isFinishing);
        return login;
    }

    /**
     * Asks the server alone, leaving the screens and the saved logins untouched.
     */
    private static boolean serverLogin(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("type", 1);
        return ApiManager.login(map).blockingFirst().isSuccess();
    }

    /** Clicks as a user does: one click a frame. */
    private static List<UserLoginInfo> savedLogins() {
        // Rows come newest first by id, so index 0 is the most recently saved login.
        return LitePal.order("id desc").find(UserLoginInfo.class);
    }
}
