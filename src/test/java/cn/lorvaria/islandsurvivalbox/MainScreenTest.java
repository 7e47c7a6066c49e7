/*
 * Robolectric tests that drive the start screen, the main screen and the pages reached from it
 * through real activity lifecycles, checking what a user would see. The helpers chain together.
 * `launch` builds `StartPage`, takes the intent it started and builds `MainPage` from that intent.
 * `tap` climbs to the nearest clickable ancestor, clicks it and drains the main looper. `touch`
 * sends a down, move and up gesture to the window. `menu` and `popup` open the side menu or the
 * popup and return their content views. Tests then locate items by their visible text with `text`.
 * Results are checked through the next started intent, the latest toast or dialog, and the page's
 * preferences.
 */
package cn.lorvaria.islandsurvivalbox;

import static cn.lorvaria.islandsurvivalbox.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the main screen, its side menu and popup, about, feedback and the disclaimer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

	/** Up before the application starts, as at a real start, so its ad requests reach the server. */
	@BeforeClass
	public static void startServer() {
		// `@BeforeClass` runs once before any test of this class, so every test here shares what
		// this call sets up.
		server();
	}

	/** As the launcher starts the app: the splash runs through, then the main screen it opens. */
	static MainPage launch() {
		// `setup()` takes the splash through create, start and resume. The intent it starts is
		// then handed to `MainPage` unchanged, so the main screen starts the way the splash asked.
		StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
		return Robolectric.buildActivity(MainPage.class, next(start)).setup().get();
	}

	static Intent next(Activity activity) {
		// Robolectric hands out each started intent once. Every call takes the next recorded
		// intent, or null when nothing else was started, so two calls never see the same intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpened(Class<?> screen, Intent intent) {
		// Compares class names against the intent's explicit component. An intent with no
		// component, or a null intent, ends in an exception rather than a failed assertion.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/** The first shown view under root whose text holds text. */
	static View text(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// The match is a case-insensitive substring, so "1" also finds "12". A `ViewGroup` only
		// descends into children whose visibility is `VISIBLE`.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertFalse("no " + text, found.isEmpty());
		return found.get(0);
	}

	/** A tap: the view or the nearest parent with a click listener takes it. */
	static void tap(View view) {
		// Labels often have no listener of their own; their clickable row or container does. The
		// climb keeps going until some ancestor has a listener.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		// Runs whatever the click posted to the main thread, so the assertions see the state after
		// those tasks have run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down at x, moved to toX and lifted, on the window. */
	static void touch(Activity activity, float x, float toX) {
		View decor = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// All three events share the row y = 200 and are 50 ms apart. For example, `touch(main,
		// 20, 300)` is a rightward swipe from the left edge, `touch(main, 300, 20)` is a leftward
		// swipe, and `touch(main, 300, 300)` is a tap with no movement.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
		advance(400);
	}

	static View menu(MainPage main) {
		tap(main.findViewById(R.id.main_menu));
		advance(400);
		// Fails here if the button did not open the menu. The returned panel is then the view
		// whose items the tests search.
		assertTrue(main.resideMenu.isOpened());
		return main.findViewById(R.id.menu_panel);
	}

	static View popup(MainPage main) {
		tap(main.findViewById(R.id.main_more));
		// The popup must be showing at once after the click; its content view holds the popup's
		// labelled items.
		assertTrue(main.popupMenu.isShowing());
		return main.popupMenu.getContentView();
	}

	static void back(Activity activity) {
		// Only a key-down event is sent, so the page's back handling has to be reached through
		// `onKeyDown`.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void assertDisclaimerShown(Context context) {
		// This is the most recently created dialog. If none was shown it is null and the next line
		// throws.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		text(dialog.getWindow().getDecorView(), context.getString(R.string.dialog_msg0));
		// The dismissal matters when this check runs twice: the second call must find a newly
		// shown disclaimer, not the first one still open.
		dialog.dismiss();
	}

	@Test
	public void launchShowsTheChannelSplashForAboutOneAndAHalfSecondsThenTheMainScreen() throws Exception {
		long begin = SystemClock.uptimeMillis();
		StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
		ImageView splash = (ImageView) start.findViewById(R.id.home_dhtc_ad);
		assertEquals(R.drawable.start_bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
		Intent next = next(start);
		assertOpened(MainPage.class, next);
		// With a tolerance of 100 ms, the splash must hand over between 1400 and 1600 ms after
		// `begin`.
		assertEquals(1500, SystemClock.uptimeMillis() - begin, 100);
		assertTrue(start.isFinishing());
		screenshot(start, "splash");
		MainPage main = Robolectric.buildActivity(MainPage.class, next).setup().get();
		View home = main.findViewById(R.id.main_pager);
		// The adapter is read only once the news list is shown, and the wait ends when it holds
		// more than one row.
		until(() -> !home.findViewById(R.id.newslist).isShown() ? false
				: ((ListView) home.findViewById(R.id.newslist)).getAdapter().getCount() > 1);
		screenshot(main, "main");
	}

	@Test
	public void sideMenuOpensByButtonOrSwipeClosesOnTheContentAndItsItemsOpenTheirScreens() throws Exception {
		MainPage main = launch();
		View panel = menu(main);
		screenshot(main, "menu");
		// A tap with no movement on the content closes the open menu. A swipe from x = 20 to 300
		// opens it again, and the reverse swipe closes it.
		touch(main, 300, 300);
		assertFalse(main.resideMenu.isOpened());
		touch(main, 20, 300);
		assertTrue(main.resideMenu.isOpened());
		touch(main, 300, 20);
		assertFalse(main.resideMenu.isOpened());
		menu(main);
		// Each label is paired with the screen its menu item must start. The panel stays open
		// between taps, and every `next` call consumes that item's intent.
		Object[][] items = { { "我的收藏", CollectListPage.class }, { "意见反馈", FeedBackActivity.class },
				{ "关于", AboutActivity.class }, { "点击登录", LoginActivity.class } };
		for (Object[] item : items) {
			tap(text(panel, (String) item[0]));
			assertOpened((Class<?>) item[1], next(main));
		}
		tap(text(panel, "分享"));
		Intent share = next(main);
		// Sharing goes through a chooser, which wraps the actual `ACTION_SEND` intent in
		// `EXTRA_INTENT`.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pagesNothingElseOpensAreReachableFromTheMenuWithTheExtrasTheyRead() {
		MainPage main = launch();
		Object[][] entries = { { "礼包中心", GiftPage.class }, { "我的礼包", MyGiftActivity.class }, { "玩家论坛", BbsPage.class },
				{ "新闻资讯", NewsListPage.class }, { "合成攻略", NewsListPageArc.class }, { "合成查询", NewListZb.class },
				{ "合成表", BaseicPage.class }, { "视频专区", BaseicSpPage.class }, { "生物大全", BaseicSyPage.class },
				{ "攻略资料", BaseicZlpage.class } };
		for (Object[] entry : entries) {
			// The menu is opened again only when the previous tap closed it; otherwise the panel
			// that is already open is searched.
			tap(text(main.resideMenu.isOpened() ? main.findViewById(R.id.menu_panel) : menu(main), (String) entry[0]));
			Intent intent = next(main);
			assertOpened((Class<?>) entry[1], intent);
			// each page starts from that intent and reads its extras without failing
			Activity page = (Activity) Robolectric.buildActivity((Class<? extends Activity>) entry[1], intent).setup().get();
			assertFalse(page.isFinishing());
		}
	}

	@Test
	public void loginShowsTheAvatarAndTheMenuNameAndThePopupLogsOut() {
		MainPage main = launch();
		assertEquals(View.VISIBLE, main.loginHint.getVisibility());
		assertEquals(View.GONE, main.ivAvatar.getVisibility());
		tap(main.loginHint);
		// The login screen is built from the intent that tapping the hint started.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main)).setup().get();
		((EditText) login.findViewById(R.id.user_editText)).setText("tester");
		((EditText) login.findViewById(R.id.pwd_editText)).setText("123456");
		tap(login.findViewById(R.id.login_dialog_button));
		// A successful login finishes the login screen, after which the main screen must show the
		// avatar.
		until(login::isFinishing);
		until(() -> main.ivAvatar.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.loginHint.getVisibility());
		TextView name = (TextView) menu(main).findViewById(R.id.menu_user_name);
		until(() -> name.getText().toString().equals("tester"));
		// Closes the side menu first, so the popup button is reachable.
		touch(main, 300, 300);
		tap(text(popup(main), "退出登录"));
		assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, main.loginHint.getVisibility());
		assertEquals(View.GONE, main.ivAvatar.getVisibility());
		// The default passed here is 0, so reading -1 proves that logging out wrote the value.
		assertEquals(-1, main.prefs.getInt("uid", 0));
	}

	@Test
	public void aStoredUserIsLoggedInAtStartAndTheMenuLogsOut() {
		// The preferences are written synchronously with `commit` before `launch`, so `MainPage`
		// finds the stored user while it is being created.
		RuntimeEnvironment.getApplication().getSharedPreferences("islandsurvivalbox", 0).edit()
				.putInt("uid", 1).putString("userName", "tester").commit();
		MainPage main = launch();
		assertEquals(View.VISIBLE, main.ivAvatar.getVisibility());
		assertEquals(View.GONE, main.loginHint.getVisibility());
		View panel = menu(main);
		TextView name = (TextView) panel.findViewById(R.id.menu_user_name);
		until(() -> name.getText().toString().equals("tester"));
		tap(text(panel, "退出登录"));
		assertEquals("点击登录", name.getText().toString());
		// After logging out from the menu, the logout item is no longer shown, the name label
		// reads the login prompt again, and the stored user id and name are reset.
		assertFalse(panel.findViewById(R.id.menu_logout).isShown());
		assertEquals(-1, main.prefs.getInt("uid", 0));
		assertEquals("", main.prefs.getString("userName", null));
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		MainPage main = launch();
		back(main);
		assertEquals(main.getString(R.string.exit_again), ShadowToast.getTextOfLatestToast());
		// The first back press only shows the exit toast. A second press within the window
		// finishes the page.
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAfterTwoSecondsAsksAgainAndBackWithTheMenuOpenClosesIt() throws Exception {
		MainPage main = launch();
		menu(main);
		// While the menu is open, back closes it and shows no toast (the count stays 0).
		back(main);
		advance(400);
		assertFalse(main.resideMenu.isOpened());
		assertEquals(0, ShadowToast.shownToastCount());
		back(main);
		// 2300 ms is past the two-second window, so the next press counts as a first press again:
		// a second toast appears and the page stays open.
		Thread.sleep(2300);
		back(main);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
	}

	@Test
	public void firstStartAsksForTheShortcutAndShowsTheMaskThatATapHides() throws Exception {
		MainPage main = launch();
		View mask = main.findViewById(R.id.main_mask);
		// On a first start the mask covers the main screen, and a tap on it hides it.
		assertTrue(mask.isShown());
		screenshot(main, "mask");
		tap(mask);
		assertFalse(mask.isShown());
		// >= 1: a page of an earlier test may still have its 3 s shortcut check pending.
		until(() -> shortcutRequests() >= 1);
		// The first broadcast the app sent is taken as the shortcut request, and its name extra
		// must match the app name.
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(main.getString(R.string.app_name), request.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// A second launch in the same test no longer shows the mask.
		assertFalse(launch().findViewById(R.id.main_mask).isShown());
	}

	static long shortcutRequests() {
		// Counts only launcher install-shortcut broadcasts among everything the application has
		// broadcast.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
	}

	@Test
	public void feedbackGreetsSendsAndADeveloperReplyBadgesTheMenu() throws Exception {
		MainPage main = launch();
		tap(text(menu(main), "意见反馈"));
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next(main)).setup().get();
		ListView list = (ListView) feedback.findViewById(R.id.replylist);
		// The greeting row must already contain this number before anything is sent.
		text(list, "481033337");
		EditText input = feedback.inputText;
		input.setText("地图下载后打不开");
		tap(feedback.findViewById(R.id.sendbtn));
		// Sending clears the input field.
		assertEquals("", input.getText().toString());
		// Makes the list create child rows for its adapter, so the sent message can be found and
		// `getChildAt` returns the last row.
		shadowOf(list).populateItems();
		text(list, "地图下载后打不开");
		screenshot(feedback, "feedback");
		View row = list.getChildAt(list.getChildCount() - 1), time = row.findViewById(R.id.feedback_time);
		int[] bubbleAt = new int[2], timeAt = new int[2];
		row.findViewById(R.id.feedback_text).getLocationInWindow(bubbleAt);
		time.getLocationInWindow(timeAt);
		// The top of the bubble must lie at or below the bottom of the time label, meaning the
		// time is drawn above the message.
		assertTrue(bubbleAt[1] >= timeAt[1] + time.getHeight());

		// A reply added to the default conversation must appear on the next launch as a badge
		// reading 1.
		new FeedbackAgent(main).getDefaultConversation().reply("已修复，请更新");
		MainPage again = launch();
		assertTrue(again.badgeView.isShown());
		assertEquals("1", again.badgeView.getText().toString());
		View panel = menu(again);
		// Opening the menu hides the main-screen badge, and the count "1" shows in the panel
		// instead.
		assertFalse(again.badgeView.isShown());
		text(panel, "1");
		tap(text(panel, "意见反馈"));
		assertOpened(FeedBackActivity.class, next(again));
		ArrayList<View> badges = new ArrayList<View>();
		// After the feedback screen has been opened, no visible view in the panel contains "1" any
		// more.
		panel.findViewsWithText(badges, "1", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(badges.isEmpty());
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		int rows = ((ListView) feedback.findViewById(R.id.replylist)).getAdapter().getCount();
		// Input made only of spaces counts as empty: it produces the prompt toast and no new row.
		feedback.inputText.setText("   ");
		tap(feedback.findViewById(R.id.sendbtn));
		assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
		assertEquals(rows, ((ListView) feedback.findViewById(R.id.replylist)).getAdapter().getCount());
	}

	@Test
	public void aboutShowsTheVersionCopiesTheAccountAndTheLogoCloses() throws Exception {
		MainPage main = launch();
		tap(text(popup(main), "关于我们"));
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(main)).setup().get();
		// The substring match accepts any label that contains the version text.
		text(about.getWindow().getDecorView(), "当前版本：1.0");
		screenshot(about, "about");
		tap(about.findViewById(R.id.about_feedback));
		ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
		// Tapping the feedback entry copies the account to the clipboard and confirms it with a
		// toast.
		assertEquals("exampleaccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
		tap(about.findViewById(R.id.about_logo));
		assertTrue(about.isFinishing());
	}

	@Test
	public void disclaimerShowsFromThePopupAndFromTheMenu() throws Exception {
		MainPage main = launch();
		tap(text(popup(main), "免责声明"));
		// Choosing the disclaimer closes the popup before the dialog is shown.
		assertFalse(main.popupMenu.isShowing());
		assertDisclaimerShown(main);
		tap(text(menu(main), "免责声明"));
		assertDisclaimerShown(main);
	}
}
