/*
 * Drives the account screens against the test API server: registration, login, password recovery
 * and field checks. toastAfter clicks a button and waits until the latest toast has the expected
 * text, and toastAfterUnreachable does the same with the proxy port broken. The full path
 * registers, passes the registration result back to the login screen and logs in. It then posts a
 * comment through CyanSdk under the new account and checks that a new login screen refills the
 * remembered fields. The saved state is checked in the "islandsurvivalbox" SharedPreferences file.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.TestSupport;
import cn.lorvaria.islandsurvivalbox.view.WordImageView;

/** Accounts: register, log in, recover a password, through the screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountsTest {

	/**
	 * The file holding uid, userName and logintime; a uid of -1 means nobody is logged in.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		TestSupport.server();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("islandsurvivalbox", 0);
	}

	private static <T extends Activity> T start(Class<T> type) {
		// An explicit intent to the class, as a launch from another screen would send.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	/**
	 * A toast that already has the text passes at once, so repeating the same text needs
	 * ShadowToast.reset() first.
	 */
	private static void toastAfter(Activity page, int button, String text) {
		page.findViewById(button).performClick();
		TestSupport.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** As toastAfter, with the server out of reach (the device itself online). */
	private static void toastAfterUnreachable(Activity page, int button, String text) {
		String port = System.getProperty("http.proxyPort");
		// Port 1 makes the request fail while the connectivity shadow still reports a network.
		System.setProperty("http.proxyPort", "1");
		try {
			toastAfter(page, button, text);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void registerThenLogInWithTheNewAccount() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		TestSupport.screenshot(login, "login");
		assertNull(login.getActionBar()); // no system title bar over the screen's own
		assertEquals("关闭", ((WordImageView) login.findViewById(R.id.close_imageview)).getContentDescription());
		login.findViewById(R.id.options_register).performClick();
		// Login starts registration for a result; that result is fed back with receiveResult
		// further down.
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(UserRegistPage.class.getName(), toRegister.getComponent().getClassName());

		UserRegistPage reg = Robolectric.buildActivity(UserRegistPage.class, toRegister).setup().get();
		reg.findViewById(R.id.reg_agreement).performClick();
		Intent toAgreement = shadowOf(reg).getNextStartedActivity();
		UserRegistAgreePage agree = Robolectric.buildActivity(UserRegistAgreePage.class, toAgreement).setup().get();
		TestSupport.screenshot(agree, "register_agreement");
		assertNull(agree.getActionBar());
		agree.findViewById(R.id.register_arrgee_button).performClick();
		// The agree button only closes the agreement screen, which leaves the registration page as
		// it was.
		assertTrue(agree.isFinishing());

		// The suffix is nanoTime % 100000, between 0 and 99999, so a rerun is unlikely to hit an
		// e-mail that is already registered; set_conPsw takes the nickname.
		String nick = "新岛民" + System.nanoTime() % 100000;
		type(reg, R.id.set_username, nick.hashCode() + "@example.com");
		type(reg, R.id.set_psw, "s3cret");
		type(reg, R.id.set_conPsw, nick);
		((CheckBox) reg.findViewById(R.id.accept_check)).setChecked(true);
		TestSupport.screenshot(reg, "register");
		assertNull(reg.getActionBar());
		reg.findViewById(R.id.rightnew_btn).performClick();
		// Registration answers on another thread, and the page finishes only after success.
		TestSupport.until(reg::isFinishing);
		assertEquals("恭喜，您已注册成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs.getInt("uid", -1) > 0);
		// The page returns result code 1, which LoginActivity takes to fill in the name.
		assertEquals(1, shadowOf(reg).getResultCode());

		List<String> broadcasts = new ArrayList<String>();
		// The receiver is registered before login so it counts exactly the one LOGIN broadcast
		// that login sends.
		LocalBroadcastManager.getInstance(login).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent.getAction());
			}
		}, new IntentFilter("cn.lorvaria.LOGIN"));
		// Passing the result back fills user_editText with the nickname, as the next assertion
		// checks.
		shadowOf(login).receiveResult(toRegister, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
		assertEquals(nick, ((TextView) login.findViewById(R.id.user_editText)).getText().toString());
		((CheckBox) login.findViewById(R.id.remember_checkbox)).setChecked(true);
		login.findViewById(R.id.login_dialog_button).performClick();
		TestSupport.until(login::isFinishing);
		assertEquals("恭喜，您已经登录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(nick, prefs.getString("userName", ""));
		assertTrue(prefs.getInt("uid", -1) > 0);
		// logintime must be within the last minute, so it is written at login and not left over.
		assertTrue(System.currentTimeMillis() - prefs.getLong("logintime", 0) < 60000);
		assertEquals(1, broadcasts.size());

		// A comment now posts under the new account.
		List<Object> answers = new ArrayList<Object>();
		// Failures are ignored, so a failed comment request shows up as a timeout in until() and
		// not as an assertion.
		CyanRequestListener listener = new CyanRequestListener() {
			public void onRequestSucceeded(Object response) {
				answers.add(response);
			}

			public void onRequestFailed(CyanException e) {
			}
		};
		CyanSdk sdk = CyanSdk.getInstance(login);
		sdk.loadTopic("accounts", "", "", null, 10, 1, null, "", 1, 5, listener);
		TestSupport.until(() -> answers.size() == 1);
		// The topic id from loadTopic is needed to post; the comment's passport nickname proves it
		// went out under the logged-in account.
		sdk.submitComment(((TopicLoadResp) answers.get(0)).topic_id, "hi", 0L, "", 42, 5.0F, "metadata", listener);
		TestSupport.until(() -> answers.size() == 2);
		assertEquals(nick, ((Comment) answers.get(1)).passport.nickname);

		// The next log-in screen remembers the name and password.
		LoginActivity again = start(LoginActivity.class);
		assertEquals(nick, ((TextView) again.findViewById(R.id.user_editText)).getText().toString());
		assertEquals("s3cret", ((TextView) again.findViewById(R.id.pwd_editText)).getText().toString());
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.user_editText, "tester@example.com");
		type(login, R.id.pwd_editText, "wrong");
		toastAfter(login, R.id.login_dialog_button, "用户名或密码错误");
		assertFalse(login.isFinishing());
		// A refused login writes no uid.
		assertEquals(-1, prefs.getInt("uid", -1));
	}

	@Test
	public void loginChecksItsFieldsAndTheNetwork() {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.user_editText, "");
		toastAfter(login, R.id.login_dialog_button, "用户名不能为空！");
		type(login, R.id.user_editText, "tester");
		type(login, R.id.pwd_editText, "");
		toastAfter(login, R.id.login_dialog_button, "密码不能为空！");
		type(login, R.id.pwd_editText, "123456");
		// A failed request is told and closes the progress dialog, so the next tap is sent.
		toastAfterUnreachable(login, R.id.login_dialog_button, "请检查网络是否正常,登录失败");
		// progressDialog must be null again, or the next tap would not send a request.
		assertNull(login.progressDialog);
		// The next expected toast has the same text as the last one, so without a reset toastAfter
		// would pass without waiting.
		ShadowToast.reset();
		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the page reports the same failure without sending anything.
		shadowOf(cm).setActiveNetworkInfo(null);
		toastAfter(login, R.id.login_dialog_button, "请检查网络是否正常,登录失败");
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerChecksItsFieldsInOrder() {
		UserRegistPage reg = start(UserRegistPage.class);
		// Each click fails on the first empty or invalid field, so the fields are filled one by
		// one in the order the page checks them: e-mail, its format, password, nickname,
		// agreement.
		toastAfter(reg, R.id.rightnew_btn, "注册邮箱不能为空！");
		type(reg, R.id.set_username, "not-an-email");
		toastAfter(reg, R.id.rightnew_btn, "注册邮箱输入不正确!");
		type(reg, R.id.set_username, "tester@example.com");
		toastAfter(reg, R.id.rightnew_btn, "密码不能为空！");
		type(reg, R.id.set_psw, "pw");
		toastAfter(reg, R.id.rightnew_btn, "昵称不能为空！");
		type(reg, R.id.set_conPsw, "someone");
		toastAfter(reg, R.id.rightnew_btn, "请勾选同意并已阅读注册协议!");
		((CheckBox) reg.findViewById(R.id.accept_check)).setChecked(true);
		// All checks pass; the server refuses the taken e-mail and the page stays.
		toastAfter(reg, R.id.rightnew_btn, "邮箱已注册");
		assertFalse(reg.isFinishing());
		// The network failure also has to clear progressDialog, as the next line checks.
		toastAfterUnreachable(reg, R.id.rightnew_btn, "请检查网络是否正常,注册失败");
		assertNull(reg.progressDialog);
		((CheckBox) reg.findViewById(R.id.drop_down_btn)).setChecked(true);
		// Checking drop_down_btn switches the password field's input type to 144.
		assertEquals(144, ((EditText) reg.findViewById(R.id.set_psw)).getInputType());
	}

	@Test
	public void passwordRecoveryForAKnownAndAnUnknownEmail() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.options_findpwd).performClick();
		Intent toRecovery = shadowOf(login).getNextStartedActivity();
		assertEquals(UserReturnPwdPage.class.getName(), toRecovery.getComponent().getClassName());
		UserReturnPwdPage page = Robolectric.buildActivity(UserReturnPwdPage.class, toRecovery).setup().get();
		TestSupport.screenshot(page, "password_recovery");
		assertNull(page.getActionBar());
		// Recovery checks the e-mail the same way registration does: empty first, then its format.
		toastAfter(page, R.id.rpsw_submit, "注册邮箱不能为空！");
		type(page, R.id.rpsw_account, "islander");
		toastAfter(page, R.id.rpsw_submit, "注册邮箱输入不正确!");
		type(page, R.id.rpsw_account, "nobody@example.com");
		// An unknown address keeps the page open with the not-registered toast.
		toastAfter(page, R.id.rpsw_submit, "该邮箱未注册");
		assertFalse(page.isFinishing());
		toastAfterUnreachable(page, R.id.rpsw_submit, "请检查网络是否正常,密码找回失败");
		assertNull(page.progressDialog);
		type(page, R.id.rpsw_account, "islander@example.com");
		page.findViewById(R.id.rpsw_submit).performClick();
		// Only a known address finishes the page; the toast is compared by its prefix because more
		// text follows it.
		TestSupport.until(page::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码成功发送您邮箱"));
	}
}
