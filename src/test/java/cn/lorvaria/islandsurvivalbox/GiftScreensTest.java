/*
 * Covers the gift screens under Robolectric, with TestSupport.server() called before each test.
 * The screens covered are the gift list and its paging, the gift detail page whose button depends
 * on the gift's state, claiming or grabbing a card shown in a dialog, and the user's card box with
 * copy and delete. Login state is kept in the islandsurvivalbox preferences as uid and logintime,
 * and loggedIn writes it before a screen opens. Network failures are forced by setting
 * http.proxyPort to 1, and a finally block restores it so later requests in the same test go
 * through.
 */
package cn.lorvaria.islandsurvivalbox;

import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.NetTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gift list, gift detail with claim and grab, my gifts, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftScreensTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("islandsurvivalbox", 0);

	@Before
	public void setUp() {
		TestSupport.server();
	}

	private static <T extends Activity> T start(Class<T> type, int aid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("aid", aid);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Stores the user as LoginResponseListener does. */
	private void loggedIn(int uid, long loginTime) {
		// A uid of -1 is used as logged out. The expired-login test stores a logintime 31 days
		// back.
		prefs.edit().putInt("uid", uid).putLong("logintime", loginTime).commit();
	}

	private static String text(View root, int id) {
		// Returns the text of a TextView found by id under root, such as the code and message
		// views of a card dialog.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static GiftDetailActivity detail(int aid) {
		GiftDetailActivity page = start(GiftDetailActivity.class, aid);
		// The content layout becomes visible only once the gift has loaded, so the state buttons
		// are set when this returns.
		until(() -> page.contentLayout.getVisibility() == View.VISIBLE);
		return page;
	}

	/** Taps a detail button and waits for the card dialog; returns it. */
	private static Dialog tapForCard(GiftDetailActivity page, int button) {
		// The earlier dialog is remembered so that the wait ends only when a new dialog is
		// showing, not an older card.
		Dialog before = ShadowDialog.getLatestDialog();
		page.findViewById(button).performClick();
		until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private String clip() {
		return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
				.getText().toString();
	}

	private static void tapRow(ListView list, int position) {
		// ListView indexes its children from the first visible position, so the row view is looked
		// up at position minus that offset.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
	}

	@Test
	public void giftListPreviewsFiveThenShowsMoreAndPagesOn() throws Exception {
		GiftPage page = start(GiftPage.class, 0);
		until(() -> page.listView.getVisibility() == View.VISIBLE);
		// The first load previews 5 gifts, and the list has one footer, the more button.
		assertEquals(5, page.giftList.size());
		assertEquals(1, page.listView.getFooterViewsCount());
		TestSupport.screenshot(page, "gift_page");
		assertNull(page.getActionBar()); // no system title bar over the screen's own

		// The more button brings the list to 10 and swaps the footer for the loading footer.
		page.footerView.findViewById(R.id.cell_more_button_panel).performClick();
		until(() -> page.giftList.size() == 10);
		assertEquals(page.loadingFooter, shadowOf(page.listView).getFooterViews().get(0));

		// Scrolled to the last row, an idle scroll state asks for the next page. With the proxy on
		// port 1 that request fails and toasts.
		page.listView.setSelection(page.listView.getCount() - 1);
		TestSupport.advance(100);
		AbsListView.OnScrollListener scroll = shadowOf(page.listView).getOnScrollListener();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			scroll.onScrollStateChanged(page.listView, 0);
			until(() -> "数据访问有异常, 请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// Touch, fling and idle while the last row shows: the failed page is asked for once.
		scroll.onScrollStateChanged(page.listView, 1);
		scroll.onScrollStateChanged(page.listView, 2);
		scroll.onScrollStateChanged(page.listView, 0);
		// The retried page brings 12 gifts, pageIndex 2 and no footer.
		until(() -> page.giftList.size() == 12);
		assertEquals(2, page.pageIndex);
		assertEquals(0, page.listView.getFooterViewsCount());

		// Back at the top, position 1 opens the detail of aid 2.
		page.listView.setSelection(0);
		TestSupport.advance(10);
		tapRow(page.listView, 1);
		Intent opened = shadowOf(page).getNextStartedActivity();
		assertEquals(GiftDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getExtras().getInt("aid"));
	}

	@Test
	public void giftListNetworkErrorShowsRetryThatReloads() {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		GiftPage page;
		try {
			// Starting offline leaves the retry view as the last child of the empty layout and
			// hides the progress bar.
			page = start(GiftPage.class, 0);
			until(() -> page.retryShown);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals(View.GONE, page.progressBar.getVisibility());
		assertEquals("网络状态不好哦,请检查网络是否正常", ShadowToast.getTextOfLatestToast());
		assertEquals(page.retryView, page.emptyLayout.getChildAt(page.emptyLayout.getChildCount() - 1));

		// Tapping retry after the port is restored reloads the 5-gift preview and removes the
		// retry view.
		page.retryImage.performClick();
		until(() -> page.giftList.size() == 5);
		assertEquals(-1, page.emptyLayout.indexOfChild(page.retryView));
	}

	@Test
	public void loggedOutClaimLogsInThenClaimsOnceAndCopies() throws Exception {
		loggedIn(-1, 0);
		// With uid -1 the claim toasts and starts login. Logging in as tester stores uid 1, and
		// the same detail page then claims.
		GiftDetailActivity page = detail(1);
		assertEquals("生存战争 新手礼包", page.titleText.getText().toString());
		assertEquals(View.VISIBLE, page.claimButton.getVisibility());

		page.claimButton.performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		Intent login = shadowOf(page).getNextStartedActivity();
		LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) loginPage.findViewById(R.id.user_editText)).setText("tester");
		((EditText) loginPage.findViewById(R.id.pwd_editText)).setText("123456");
		loginPage.findViewById(R.id.login_dialog_button).performClick();
		until(() -> prefs.getInt("uid", -1) == 1);

		// The card code starts with XS-. Copying puts it on the clipboard and closes the dialog,
		// and canProcess reads true afterward.
		Dialog card = tapForCard(page, R.id.use_btn);
		String number = text(card.getWindow().getDecorView(), R.id.card_code);
		assertTrue(number, number.startsWith("XS-"));
		assertEquals("生存战争 新手礼包", text(card.getWindow().getDecorView(), R.id.card_message));
		TestSupport.screenshot(page, "gift_detail");
		assertNull(page.getActionBar());
		card.findViewById(R.id.card_copy).performClick();
		assertEquals(number, clip());
		assertTrue(page.canProcess && !card.isShowing());

		// A second claim shows the same code under a different message, not a new card.
		card = tapForCard(page, R.id.use_btn);
		assertEquals("你今天已经领取的卡号", text(card.getWindow().getDecorView(), R.id.card_message));
		assertEquals(number, text(card.getWindow().getDecorView(), R.id.card_code));
	}

	@Test
	public void myGiftsListsCardsCopiesAndDeletesAfterConfirming() throws Exception {
		// uid 3 with a current logintime has two cards in its box.
		loggedIn(3, System.currentTimeMillis());
		MyGiftActivity page = start(MyGiftActivity.class, 0);
		until(() -> page.gifts.size() == 2);
		assertEquals("JZ-0001", page.gifts.get(0).getCardNo());
		TestSupport.screenshot(page, "my_gift");
		assertNull(page.getActionBar());

		// Each tap on position 1, the first card, opens a choice dialog. Item 0 copies the number,
		// and item 1 asks for confirmation before deleting.
		tapRow(page.giftListView, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("JZ-0001", clip());

		tapRow(page.giftListView, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要删除此礼包卡号?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> page.gifts.size() == 1);
		assertEquals("XL-0002", page.gifts.get(0).getCardNo());
		until(() -> "礼包卡号删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The card box for uid 3 is read straight from the server, showing that the deletion
		// reached the server and not only the list.
		String box = new String(NetTool.getContent("http://ka.example/index.php?m=apizhushou&a=cardbox&uid=3&page=1", app), "UTF-8");
		assertTrue(box, !box.contains("JZ-0001"));
	}

	@Test
	public void notStartedEndedAndNoneLeftShowTheirButtons() {
		// Aid 3 is not started yet and aid 4 has expired, and each shows a button that only
		// toasts. Aid 2 hides claim and shows the grab button, which hands out one of XL-0001 to
		// XL-0003.
		GiftDetailActivity page = detail(3);
		assertEquals(View.VISIBLE, page.notStartedButton.getVisibility());
		page.notStartedButton.performClick();
		assertEquals("该激活码尚未开启", ShadowToast.getTextOfLatestToast());

		page = detail(4);
		assertEquals(View.VISIBLE, page.expiredButton.getVisibility());
		page.expiredButton.performClick();
		assertEquals("该激活码已过期", ShadowToast.getTextOfLatestToast());

		page = detail(2);
		assertEquals(View.VISIBLE, page.taoButton.getVisibility());
		assertEquals(View.GONE, page.claimButton.getVisibility());
		Dialog card = tapForCard(page, R.id.unopenbtn);
		assertTrue(text(card.getWindow().getDecorView(), R.id.card_code).matches("XL-000[123]"));
	}

	@Test
	public void expiredLoginGoesToLoginAndAPoolEmptiedMeanwhileRefuses() throws Exception {
		// A login 31 days back is refused: the claim resets uid to -1 and starts LoginActivity.
		loggedIn(1, System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
		GiftDetailActivity page = detail(9);
		page.claimButton.performClick();
		assertEquals("验证超时，请重新登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, prefs.getInt("uid", 0));
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		loggedIn(1, System.currentTimeMillis());
		// A request as uid 2 first takes the card of aid 9. The claim that follows is then refused
		// with a toast and an empty code in the dialog.
		NetTool.getContent("http://ka.example/index.php?m=apizhushou&a=linghao2&aid=9&uid=2&token=x", app);
		Dialog card = tapForCard(page, R.id.use_btn);
		assertEquals("暂时无法领取该礼包", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(card.getWindow().getDecorView(), R.id.card_code));
	}
}
