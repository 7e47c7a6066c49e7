/*
 * Robolectric tests for game resources: the tabbed resource manager and its paged lists, the
 * detail pages, downloads to files through `DownloadService`, the empty and error toasts of the
 * list fragments, the searchable creature grid, and the app list. Before each test, `setUp` clears
 * `DownloadService`'s static download list by reflection and points both adapters' static
 * `downPath` at external storage. Pages are laid out at a fixed 480×800 with `layout` so their
 * lists bind rows. `find`, `button` and `text` then read views straight from the window tree, and
 * `open` taps a row and builds the page it started. Download tests depend on that shared static
 * state, on the files left in `downPath`, on the static `ResManagerDetailPage.newsRaiders` set by
 * the page last opened, and on the `http.proxyPort` system property.
 */
package cn.lorvaria.islandsurvivalbox;

import static cn.lorvaria.islandsurvivalbox.TestSupport.screenshot;
import static cn.lorvaria.islandsurvivalbox.TestSupport.server;
import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.ResManageAdapter;
import cn.lorvaria.islandsurvivalbox.adapter.ResManagerPngAdapter;
import cn.lorvaria.islandsurvivalbox.download.DownloadService;
import cn.lorvaria.islandsurvivalbox.fragment.ResFragment;
import cn.lorvaria.islandsurvivalbox.fragment.ResManageFragmentPng;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Game resources: the manager's lists, detail pages, downloads, the creature map and the app list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesTest {

	@Before
	public void setUp() throws Exception {
		server();
		restart();
		// Both adapters use the same directory, which ends in a slash, so file paths are built by
		// plain concatenation, e.g. `downPath + aid + ".scworld"`.
		ResManageAdapter.downPath = android.os.Environment.getExternalStorageDirectory() + "/Survivalcraft/";
		ResManagerPngAdapter.downPath = ResManageAdapter.downPath;
	}

	/** Drops the app-wide download list, as a new process would (each test has its own storage). */
	static void restart() throws Exception {
		// The field is static, so it is set with a null target. Without clearing it, downloads
		// recorded in an earlier test could carry over into this one.
		java.lang.reflect.Field manager = DownloadService.class.getDeclaredField("downloadManager");
		manager.setAccessible(true);
		manager.set(null, null);
	}

	/** Views of a type under root, in child order. */
	static <T extends View> List<T> find(View root, Class<T> type) {
		// Pre-order walk: root first, then each child's subtree in order. So `get(0)` is the first
		// match in depth-first order.
		List<T> out = new ArrayList<T>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return out;
	}

	/** Lays the window out at phone size, so lists bind their rows. */
	static void layout(Activity page) {
		View root = page.getWindow().getDecorView();
		// An exact 480×800 pixel measure followed by layout at the origin gives lists a size.
		// Without this they create no row views, and `find` or `getChildAt` would see nothing.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	static int rows(ListView list) {
		// The adapter count includes header and footer views. For example, 10 data rows with one
		// header and one footer gives a count of 12, and 10 is returned. A list without an adapter
		// counts 0.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static DropDownListView list(ResManagePage page, int i) {
		// Index `i` counts all `DropDownListView`s in the pager's view tree, not tabs. It is null
		// while fewer than i + 1 exist, so wait conditions can poll it safely.
		List<DropDownListView> lists = find(page.pager, DropDownListView.class);
		return lists.size() > i ? lists.get(i) : null;
	}

	/** The manager with the first page of the 中文版 maps shown. */
	static ResManagePage manager() {
		ResManagePage page = Robolectric.buildActivity(ResManagePage.class).setup().get();
		// Waits until the first list holds 10 data rows, then lays the page out so those rows are
		// bound.
		until(() -> list(page, 0) != null && rows(list(page, 0)) == 10);
		layout(page);
		return page;
	}

	/** Taps row i of the list and opens the page that the tap starts. */
	static Activity open(Activity from, ListView list, int i) {
		// The row index is shifted past the header views; the view argument is null and the id 0.
		list.performItemClick(null, list.getHeaderViewsCount() + i, 0);
		Intent intent = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
		// The started page is built from its own intent and laid out before being returned.
		Activity page = Robolectric.buildActivity(type, intent).setup().get();
		layout(page);
		return page;
	}

	/**
	 * Takes the window of a page that another now covers off the screen, as a device stops drawing
	 * it: a frame of the manager would bind its row of the same map again, and the download's
	 * progress goes to the row bound last.
	 */
	static void behind(Activity page) {
		page.getWindowManager().removeViewImmediate(page.getWindow().getDecorView());
	}

	static Class<?> classOf(Intent intent) {
		try {
			// A missing class becomes an `AssertionError`, so helpers need no checked exception.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Button button(Activity page) {
		layout(page);
		// Lays the page out again on every call, so the button text reflects the latest binding.
		// It returns the first `Button` inside the window's first `ListView`.
		return find(find(page.getWindow().getDecorView(), ListView.class).get(0), Button.class).get(0);
	}

	static String text(Activity page) {
		return button(page).getText().toString();
	}

	@Test
	public void managerPagesListsAndSwitchesTabs() throws Exception {
		ResManagePage page = manager();
		DropDownListView chinese = list(page, 0);
		// Calling the list's own click handler with itself must load the next page, taking the
		// data rows from 10 to 12.
		chinese.onClick(chinese);
		until(() -> rows(chinese) == 12);
		screenshot(page, "res_manage");
		// The right tab moves the pager to item 1. Its list is found as index 2 in the tree, and
		// its title must match the given text.
		page.rightTab.performClick();
		assertEquals(1, page.pager.getCurrentItem());
		until(() -> list(page, 2) != null && rows(list(page, 2)) == 12);
		layout(page);
		assertEquals("生存战争 建筑14", ((TextView) page.findViewById(R.id.title)).getText().toString());
		page.leftTab.performClick();
		assertEquals(0, page.pager.getCurrentItem());
		// After switching back, the left tab carries the selected background and the right tab the
		// normal one.
		assertEquals(R.drawable.tab_selected, shadowOf(page.leftTab.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab_normal, shadowOf(page.rightTab.getBackground()).getCreatedFromResId());
		page.findViewById(R.id.button_close).performClick();
		Intent help = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class, classOf(help));
		// The help button opens an article whose `aid` extra must equal this value.
		assertEquals("1156017", help.getStringExtra("aid"));
		page.findViewById(R.id.res_manage_button_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void detailPagesShowTheRowAndTabs() throws Exception {
		ResManagePage manager = manager();
		Activity detail = open(manager, list(manager, 0), 0);
		assertTrue(detail instanceof ResManagerDetailPage);
		assertEquals("生存战争 中文版地图12", ((TextView) detail.findViewById(R.id.res_detail_title)).getText().toString());
		assertEquals("下载", text(detail));
		shadowOf(Looper.getMainLooper()).idle();
		WebView web = find(detail.getWindow().getDecorView(), WebView.class).get(0);
		// The detail page's web view loads a URL ending in the `aid` of the static `newsRaiders`,
		// which the detail page set when it opened.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("a=showgdqs&aid=" + ResManagerDetailPage.newsRaiders.getAid()));
		screenshot(detail, "res_detail");
		manager.rightTab.performClick();
		until(() -> list(manager, 2) != null && rows(list(manager, 2)) == 12);
		layout(manager);
		assertTrue(open(manager, list(manager, 2), 0) instanceof ResManagerDetailPagePng);
	}

	@Test
	public void downloadsAMapAndAPictureToTheirFiles() throws Exception {
		ResManagePage page = manager();
		// The item at the header count is the first data row; its `aid` names the map file.
		String aid = ((cn.lorvaria.islandsurvivalbox.data.NewsRaiders) list(page, 0)
				.getItemAtPosition(list(page, 0).getHeaderViewsCount())).getAid();
		File map = new File(ResManageAdapter.downPath + aid + ".scworld");
		// Deleting the file first means a non-empty file afterwards can only come from this
		// download.
		map.delete();
		Button row = find(list(page, 0), Button.class).get(0);
		row.performClick();
		// The layout runs inside the condition so the row is bound again on each poll and its
		// button text can change to the open label.
		until(() -> {
			layout(page);
			return "打开".equals(find(list(page, 0), Button.class).get(0).getText().toString());
		});
		assertTrue(map.length() > 0);
		assertEquals("文件下载到：" + ResManageAdapter.downPath + "目录下", ShadowToast.getTextOfLatestToast());
		find(list(page, 0), Button.class).get(0).performClick();
		// Tapping open without the game installed only produces this toast.
		assertEquals("生存战争没有安装，请先去示例助手下载安装", ShadowToast.getTextOfLatestToast());
		// Even with the download list cleared, a new manager still offers to open the map, so that
		// state comes from the file on disk.
		restart();
		ResManagePage again = manager();
		assertEquals("打开", find(list(again, 0), Button.class).get(0).getText().toString());

		page.rightTab.performClick();
		until(() -> list(page, 2) != null && rows(list(page, 2)) == 12);
		layout(page);
		find(list(page, 2), Button.class).get(0).performClick();
		until(() -> {
			layout(page);
			return "打开".equals(find(list(page, 2), Button.class).get(0).getText().toString());
		});
		String url = ((cn.lorvaria.islandsurvivalbox.data.NewsRaiders) list(page, 2)
				.getItemAtPosition(list(page, 2).getHeaderViewsCount())).getDownios();
		assertTrue(url.endsWith(".png"));
		// A picture is saved under the last path segment of its download URL.
		assertTrue(new File(ResManagerPngAdapter.downPath + url.substring(url.lastIndexOf('/') + 1)).length() > 0);
	}

	@Test
	public void aDownloadIsCancelledWhileLoadingAndStartedAgain() throws Exception {
		ResManagePage manager = manager();
		Activity detail = open(manager, list(manager, 0), 1);
		behind(manager);
		String title = ResManagerDetailPage.newsRaiders.getTitle();
		File map = new File(ResManageAdapter.downPath + ResManagerDetailPage.newsRaiders.getAid() + ".scworld");
		// Right after the tap the button shows the preparing label, before any progress has
		// arrived.
		button(detail).performClick();
		assertEquals("准备", text(detail));
		// The download's events arrive one by one on the main thread: stop at the first progress.
		long end = System.currentTimeMillis() + 10000;
		// Runs one main-thread task at a time, sleeping 5 ms whenever the queue is idle so the
		// download thread can post. The loop stops at the cancel label or after 10 s of wall-clock
		// time.
		while (!"取消".equals(text(detail)) && System.currentTimeMillis() < end)
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(5);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("取消", text(detail));
		button(detail).performClick();
		// Cancelling returns the button to the download label and removes the download's entry,
		// keyed by its title.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("下载", text(detail));
		assertNull(DownloadService.getDownloadManager(detail).getDownloadInfo(title));
		button(detail).performClick();
		until(() -> "打开".equals(text(detail)));
		assertTrue(map.length() > 0);
	}

	@Test
	public void aFailedDownloadOffersItAgainAndAMissingFileIsForgotten() throws Exception {
		ResManagePage manager = manager();
		Activity detail = open(manager, list(manager, 0), 2);
		behind(manager);
		String title = ResManagerDetailPage.newsRaiders.getTitle();
		File map = new File(ResManageAdapter.downPath + ResManagerDetailPage.newsRaiders.getAid() + ".scworld");
		map.delete();
		// A directory, made non-empty by a child, sits at the map's path, so writing the file
		// there has to fail.
		assertTrue(new File(map, "x").mkdirs());
		button(detail).performClick();
		// Waits until a toast has appeared and the button is back on the download label; the entry
		// must then be in the FAILURE state.
		until(() -> ShadowToast.getTextOfLatestToast() != null && "下载".equals(text(detail)));
		assertEquals(com.lidroid.xutils.http.HttpHandler.State.FAILURE,
				DownloadService.getDownloadManager(detail).getDownloadInfo(title).getState());
		// Removing the blocking directory lets the second attempt succeed.
		new File(map, "x").delete();
		map.delete();
		button(detail).performClick();
		until(() -> "打开".equals(text(detail)));
		// With the file deleted and the rows rebound, the row offers the download again and its
		// entry is gone.
		assertTrue(map.delete());
		((android.widget.BaseAdapter) find(detail.getWindow().getDecorView(), ListView.class).get(0).getAdapter())
				.notifyDataSetChanged();
		assertEquals("下载", text(detail));
		assertNull(DownloadService.getDownloadManager(detail).getDownloadInfo(title));
	}

	@Test
	public void anEmptyPageAndANetworkErrorShowTheirToasts() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ResFragment empty = new ResFragment();
		Bundle args = new Bundle();
		// All three fragments receive the same arguments.
		args.putInt("typeid", 1);
		empty.setArguments(args);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commit();
		// The waits key on the latest toast text; each empty fragment must also hide its progress
		// bar.
		until(() -> "没有资源".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, empty.getView().findViewById(R.id.progressBar).getVisibility());
		ResManageFragmentPng emptyPng = new ResManageFragmentPng();
		emptyPng.setArguments(args);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, emptyPng).commit();
		until(() -> "没有攻略".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, emptyPng.getView().findViewById(R.id.progressBar).getVisibility());

		String port = System.getProperty("http.proxyPort");
		// Binding port 0 reserves a free port, which is released again when the block closes.
		// Connections through the proxy then find nothing listening on that port.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			ResFragment failing = new ResFragment();
			failing.setArguments(args);
			host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, failing).commit();
			// The failing fragment gives the third toast overall, and its text must equal the
			// picture list's empty toast.
			until(() -> ShadowToast.shownToastCount() == 3);
			assertEquals("没有攻略", ShadowToast.getTextOfLatestToast());
			assertEquals(View.GONE, failing.getView().findViewById(R.id.progressBar).getVisibility());
		} finally {
			// Restores the original port, even when an assertion above fails.
			System.setProperty("http.proxyPort", port);
		}
	}

	static SWMapPage mapPage() {
		// The page reads these two extras from its intent.
		Intent intent = new Intent().putExtra("typeid", 30606).putExtra("title", "生物图鉴");
		return Robolectric.buildActivity(SWMapPage.class, intent).setup().get();
	}

	@Test
	public void mapGridPagesAndSearches() throws Exception {
		SWMapPage page = mapPage();
		// The first page fills the grid with 20 items.
		until(() -> page.gridView.getAdapter() != null && page.gridView.getAdapter().getCount() == 20);
		assertEquals(View.VISIBLE, page.gridContainer.getVisibility());
		layout(page);
		screenshot(page, "sw_map");
		// Selecting the last of the 20 items, then a touch scroll ending in idle, must load page
		// 2. That brings the items to 22, sets `pageIndex` to 2 and hides the grid container.
		page.gridView.setSelection(19);
		layout(page);
		AbsListView.OnScrollListener scroll = shadowOf(page.gridView).getOnScrollListener();
		scroll.onScrollStateChanged(page.gridView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		scroll.onScrollStateChanged(page.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		until(() -> page.items.size() == 22);
		assertEquals(2, page.pageIndex);
		assertEquals(View.GONE, page.gridContainer.getVisibility());
		// The tap on position 0 opens an article whose title extra must equal this text.
		page.gridView.performItemClick(null, 0, 0);
		Intent article = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class, classOf(article));
		assertEquals("生存战争 生物图鉴22", article.getStringExtra("title"));

		// The search narrows the grid to 4 matches. A term with no match shows the header empty
		// state, and clearing the search brings back all 20.
		page.searchInput.setText("图鉴2");
		until(() -> page.gridView.getAdapter().getCount() == 4);
		page.searchInput.setText("没有的生物");
		until(() -> page.headerLayout.getVisibility() == View.VISIBLE);
		findButtonAndClear(page);
		until(() -> page.gridView.getAdapter().getCount() == 20);
		page.searchInput.setText("图鉴");
		until(() -> page.gridView.getAdapter().getCount() == 20);
		toTheEnd(page, scroll);
		until(() -> page.items.size() == 22);
		findButtonAndClear(page);
		until(() -> page.gridView.getAdapter().getCount() == 20);
		// the next page after a cleared search is page 2 again
		toTheEnd(page, scroll);
		until(() -> page.items.size() == 22);
	}

	static void toTheEnd(SWMapPage page, AbsListView.OnScrollListener scroll) {
		layout(page);
		page.gridView.setSelection(19);
		layout(page);
		// Only the idle event is sent, without the touch-scroll event used in the first test.
		scroll.onScrollStateChanged(page.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static void findButtonAndClear(SWMapPage page) {
		page.findViewById(R.id.head_right_btn).performClick();
		// The right header button must empty the search field.
		assertEquals("", page.searchInput.getText().toString());
	}

	@Test
	public void mapPageOfflineShowsTheEmptyState() {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the grid and its footer stay hidden and only the header empty
		// state shows.
		shadowOf(cm).setActiveNetworkInfo(null);
		SWMapPage page = mapPage();
		until(() -> page.headerLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, page.gridView.getVisibility());
		assertEquals(View.GONE, page.footerView.getVisibility());
	}

	@Test
	public void appListOpensDownloadsInTheBrowser() throws Exception {
		PhoneassistCollection page = Robolectric.buildActivity(PhoneassistCollection.class).setup().get();
		until(() -> page.list.getVisibility() == View.VISIBLE);
		layout(page);
		// Exactly seven data rows are expected.
		assertEquals(7, rows(page.list));
		assertEquals(7, page.list.getCount()); // no pull-down row or footer: nothing drives them
		assertEquals(View.GONE, page.progressBar.getVisibility());
		screenshot(page, "phoneassist");
		int first = page.list.getHeaderViewsCount();
		// Tapping a row starts a view intent whose data is that item's download URL.
		page.list.performItemClick(null, first, 0);
		assertEquals("http://marketapi.example/index.php?m=android&a=download&aid=1&token=t1",
				shadowOf(page).getNextStartedActivity().getDataString());
		// The button inside the same row starts a different URL from the row tap.
		find(page.list.getChildAt(first), Button.class).get(0).performClick();
		assertEquals("http://marketapi.appbox.example/index.php?m=android&a=download&aid=1&token=t1",
				shadowOf(page).getNextStartedActivity().getDataString());
		// `first + 6` is the seventh and last row, whose remark and button are checked.
		View box = page.list.getChildAt(first + 6);
		assertEquals("海量游戏尽在其中，热门礼包想拿就拿，就是这么任性",
				((TextView) box.findViewById(R.id.tv_remark)).getText().toString());
		box.findViewById(R.id.bt_download).performClick();
		assertEquals("http://zhushou.appbox.example/", shadowOf(page).getNextStartedActivity().getDataString());
		assertFalse(page.isFinishing());
		// The back button finishes the page.
		page.findViewById(R.id.button_back).performClick();
		assertTrue(page.isFinishing());
	}
}
