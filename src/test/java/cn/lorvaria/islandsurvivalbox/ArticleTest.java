/*
 * Exercises NewsDetailActivity and the screens it leads to under Robolectric, with TestSupport's
 * server started before every test. openArticle builds the page for an article id and waits until
 * its content shows. next pops the latest started intent, so each test can build the following
 * activity from it by hand. The tests follow the paths a reader takes: votes, share and comments;
 * video inside the page and from the episode list; the picture preview reached through the page's
 * JavaScript bridge; and adding and removing a favourite.
 */
package cn.lorvaria.islandsurvivalbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The article page, its videos, picture preview and favourites against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

	@Before
	public void setUp() throws Exception {
		// Called before every test, unlike AdsTest, which starts the server once per class.
		TestSupport.server();
	}

	static NewsDetailActivity openArticle(Object aid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
		// Some senders put the id as an int and others as a String; both forms are stored under
		// the same key so each path of the page can be tested.
		if (aid instanceof Integer)
			intent.putExtra("aid", (Integer) aid);
		else
			intent.putExtra("aid", (String) aid);
		intent.putExtra("title", "生存战争 资讯3");
		intent.putExtra("litpic", "http://zhushouapi.lorvaria.cn/img/a1156020.png");
		final NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		// contentLayout turning visible is taken as the sign that the article has loaded.
		TestSupport.until(() -> page.contentLayout.getVisibility() == View.VISIBLE);
		return page;
	}

	static Intent next(Activity activity) {
		// Returns the most recently started intent and removes it from the queue, so successive
		// calls walk back through what was started; a null means nothing is left.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	@Test
	public void articleShowsTitleTimeBodyAndVotes() throws Exception {
		final NewsDetailActivity page = openArticle("1156020");
		// The shown title comes from the loaded article, not from the title extra openArticle
		// passed, which differs.
		assertEquals("孤岛求生 资讯3", page.titleView.getText().toString());
		assertEquals("2015-07-03", page.timeView.getText().toString());
		// The web view loads the server's page for this aid.
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("a=showgdqs&aid=1156020"));
		page.findViewById(R.id.goodButton).performClick();
		// The badge shows after the vote request returns, hence the wait before reading it.
		TestSupport.until(() -> page.goodBadge.isShown());
		assertEquals("1", page.goodBadge.getText().toString());
		assertEquals("顶赞成功", ShadowToast.getTextOfLatestToast());
		TestSupport.screenshot(page, "news_detail");
		assertNull(page.getActionBar()); // no system title bar over its own header
		page.shareButton.performClick();
		assertEquals(Intent.ACTION_CHOOSER, next(page).getAction());
		page.findViewById(R.id.actionButton).performClick();
		Intent comments = next(page);
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("1156020", comments.getStringExtra("aid"));
		page.onActivityResult(1, Activity.RESULT_OK, null); // back from a share sign-in
		// File access is off in the article's web view settings.
		assertFalse(page.webView.getSettings().getAllowFileAccess());
		// opened with a page address and no article id
		Intent byUrl = new Intent(page, NewsDetailActivity.class).putExtra("title", "公告").putExtra("url", "http://zhushouapi.lorvaria.cn/notice.html");
		// Without an aid the video button is hidden.
		assertEquals(View.GONE, Robolectric.buildActivity(NewsDetailActivity.class, byUrl).setup().get().videoButton.getVisibility());
	}

	@Test
	public void pageVideoFullScreenLeavesOnBack() {
		NewsDetailActivity page = openArticle("1156020");
		final boolean[] hidden = { false };
		// Simulates the page's video going full screen; the callback records when the page is told
		// to leave it.
		shadowOf(page.webView).getWebChromeClient().onShowCustomView(new View(page), () -> hidden[0] = true);
		assertEquals(View.VISIBLE, page.videoContainer.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
		// The first back only leaves full screen, calling the callback and hiding the container;
		// the second back finishes the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(hidden[0]);
		assertEquals(View.GONE, page.videoContainer.getVisibility());
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void videoButtonListsEpisodesThatPlayFullScreen() throws Exception {
		// ad senders put the id as an int
		NewsDetailActivity page = openArticle(1156018);
		// Article 1156018 has episodes, so the button is shown.
		assertEquals(View.VISIBLE, page.videoButton.getVisibility());
		page.videoButton.performClick();
		// The list activity is built from the intent the button started.
		VidoListActivity list = Robolectric.buildActivity(VidoListActivity.class, next(page)).setup().get();
		assertEquals(1, list.listView.getCount());
		TestSupport.screenshot(list, "video_list");
		assertNull(list.getActionBar());
		shadowOf(list.listView).performItemClick(0);
		Intent play = next(list);
		assertTrue(play.getStringExtra("url").endsWith("/video/1156018-1.html"));
		FullScreenVideo video = Robolectric.buildActivity(FullScreenVideo.class, play).setup().get();
		WebView web = (WebView) video.findViewById(R.id.web);
		assertEquals(play.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		View player = new View(video);
		final boolean[] hidden = { false };
		// The player view becomes videoLayout's first child and the window gets FLAG_FULLSCREEN;
		// hiding the view calls back and clears the flag.
		chrome.onShowCustomView(player, () -> hidden[0] = true);
		assertEquals(player, ((ViewGroup) video.findViewById(R.id.videoLayout)).getChildAt(0));
		assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		chrome.onHideCustomView();
		assertTrue(hidden[0]);
		assertEquals(0, video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TestSupport.screenshot(video, "full_screen_video");
	}

	@Test
	public void pictureTapOpensPreviewWithIndexAndCopyLink() throws Exception {
		NewsDetailActivity page = openArticle("1156020");
		// The object registered under imagelistner is called by reflection with what the page
		// script passes: every picture URL and the tapped index.
		Object bridge = shadowOf(page.webView).getJavascriptInterface("imagelistner");
		String[] urls = { "http://zhushouapi.lorvaria.cn/img/b1.png", "http://zhushouapi.lorvaria.cn/img/b2.png",
				"http://zhushouapi.lorvaria.cn/img/b3.png" };
		bridge.getClass().getMethod("openImage", String[].class, int.class).invoke(bridge, urls, 1);
		final ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next(page)).setup().get();
		TextView index = (TextView) preview.findViewById(R.id.tv_index);
		// Index 1 shows as 2/3: the counter is one-based and counts the whole list.
		assertEquals("2/3", index.getText().toString());
		preview.mViewPager.setCurrentItem(2);
		assertEquals("3/3", index.getText().toString());
		// Both pager children must have hidden their progress views, meaning their pictures have
		// loaded, before the screenshot.
		TestSupport.until(() -> preview.mViewPager.getChildAt(0).findViewById(R.id.photoview_progress).getVisibility() == View.GONE
				&& preview.mViewPager.getChildAt(1).findViewById(R.id.photoview_progress).getVisibility() == View.GONE);
		TestSupport.screenshot(preview, "image_preview");
		preview.findViewById(R.id.iv_more).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Copy link puts the current picture's URL, the third one, on the clipboard and closes the
		// menu.
		menu.getContentView().findViewById(R.id.btn_send_frd).performClick();
		ClipboardManager clip = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(urls[2], clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertFalse(menu.isShowing());
		// Saving needs mounted storage; the picture is written under the external storage
		// directory with its file name from the URL.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		preview.findViewById(R.id.iv_more).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_save).performClick();
		final File saved = new File(Environment.getExternalStorageDirectory(), "minecraftchina/photobox_img/b3.png");
		TestSupport.until(() -> saved.length() > 0);
		// a tap on the picture closes the preview
		tap(preview.mViewPager.getChildAt(0).findViewById(R.id.pv));
		assertTrue(preview.isFinishing());
	}

	static void tap(View view) {
		// Sends a DOWN and an UP at (5, 5), 50 ms apart, then moves time forward 1000 ms so that
		// anything the tap schedules for later has run before the caller checks.
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		TestSupport.advance(1000);
	}

	@Test
	public void favouriteIsListedOpensAndGoesAway() throws Exception {
		NewsDetailActivity page = openArticle("1156020");
		page.favoriteButton.performClick();
		// The favourite is saved before the list is built, so the first load should already
		// contain it.
		final CollectListPage list = Robolectric.buildActivity(CollectListPage.class).setup().get();
		// adapter is set once loading finishes, which is what this wait checks.
		TestSupport.until(() -> list.adapter != null);
		assertEquals(1, list.listView.getCount());
		assertEquals(View.GONE, list.emptyText.getVisibility());
		TestSupport.screenshot(list, "collect_list");
		assertNull(list.getActionBar());
		shadowOf(list.listView).performItemClick(0);
		assertEquals("1156020", next(list).getStringExtra("aid"));
		// a second tap on the star removes it; the list reloads when it shows again
		page.favoriteButton.performClick();
		// Clearing adapter lets the wait below tell a fresh load apart from the old one.
		list.adapter = null;
		// onResume is called directly to trigger the reload that returning to the screen would
		// cause.
		list.onResume();
		TestSupport.until(() -> list.adapter != null);
		assertEquals(0, list.listView.getCount());
		assertEquals(View.VISIBLE, list.emptyText.getVisibility());
	}
}
