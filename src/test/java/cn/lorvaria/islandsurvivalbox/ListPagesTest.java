/*
 * Tests the news, guide and video list pages through a set of helpers. rows subtracts header and
 * footer rows so that counts are article counts. scrollToEnd, pullDown and tapFirst reach the
 * list's scroll and refresh listeners through reflection or adapter views instead of real
 * gestures, and offline runs an action with the proxy on a closed port. A typical test loads 20
 * rows, fails a load-more while offline, loads it again for 22 or 23 rows, refreshes back to 20,
 * then filters with the search box.
 */
package cn.lorvaria.islandsurvivalbox;

import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.islandsurvivalbox.view.DropDownListView;

/** The news, guide and video list pages, started with the extras their senders put. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListPagesTest {

	@Before
	public void setUp() {
		TestSupport.server();
	}

	static <T extends Activity> T open(Class<T> page, int typeid, String title) {
		// Only the extras are set here, with typeid choosing the column and title the heading.
		Intent intent = new Intent().putExtra("typeid", typeid).putExtra("title", title);
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** Article rows, without the list's own header and footer rows. */
	public static int rows(ListView list) {
		// Example: 22 items plus one header and one footer gives a getCount of 24, and rows
		// returns 22.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static Object field(Object owner, Class<?> type, String name) throws Exception {
		// getDeclaredField looks only at the named class, so callers pass the class that declares
		// the field, AbsListView or DropDownListView, not the list's runtime class.
		Field declared = type.getDeclaredField(name);
		declared.setAccessible(true);
		return declared.get(owner);
	}

	/** Shows the last row and lets the list report the end of a scroll to the page's listener. */
	public static void scrollToEnd(ListView list) throws Exception {
		// Scrolls half a list height at a time, up to 50 steps, until the last position is
		// visible. The stored listener then gets SCROLL_STATE_IDLE directly, as if a scroll had
		// stopped there.
		for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++)
			list.scrollListBy(list.getHeight() / 2);
		((AbsListView.OnScrollListener) field(list, AbsListView.class, "mOnScrollListener"))
				.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** A scroll to the end that fails offline (the page shows it), then a fling and its stop at the end. */
	public static void scrollFailingThenTwice(ListView list, java.util.function.BooleanSupplier failed) throws Exception {
		// The first scroll runs offline and must bring up the page's error view. Two more scrolls
		// follow online, and the callers then expect exactly one extra page of rows.
		offline(() -> {
			try {
				scrollToEnd(list);
			} catch (Exception e) {
				// A Runnable cannot throw checked exceptions, so the reflective failure is
				// wrapped.
				throw new AssertionError(e);
			}
			until(failed);
		});
		scrollToEnd(list);
		scrollToEnd(list);
	}

	/** The pull-down gesture's end: the list hands over to the page's refresh listener. */
	static void pullDown(DropDownListView list) throws Exception {
		((cn.lorvaria.islandsurvivalbox.view.RefreshListener) field(list, DropDownListView.class,
				"dropDownListener")).onRefresh();
	}

	/** Taps the first article row and returns the page that it started. */
	public static Intent tapFirst(Activity page, ListView list) {
		// Starting at the header count skips header rows. The view comes from the adapter, so the
		// row does not need to be on screen.
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getAdapter().getItemId(first));
		return shadowOf(page).getNextStartedActivity();
	}

	/** Runs the action with the proxy pointed at a closed port, so every request fails. */
	public static void offline(Runnable action) throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Port 0 makes the system pick a free port. Closing the socket leaves nothing listening
		// there, so connections through the proxy fail.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		}
		try {
			action.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void hcbPageListsSearchesAndOpensArticles() throws Exception {
		// typeid 30608 loads 20 rows on its first page.
		NewsListHcbPage page = open(NewsListHcbPage.class, 30608, "合成大全");
		until(() -> rows(page.list) == 20);
		TestSupport.screenshot(page, "news_list_hcb");
		scrollFailingThenTwice(page.list, () -> page.layout.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, page.progressBar.getVisibility());
		until(() -> rows(page.list) == 22);
		// After the retried load, refreshing is false and page reads 2.
		assertFalse(page.refreshing);
		assertEquals(2, page.page);
		Intent detail = tapFirst(page, page.list);
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(page.news.get(0).getAid(), detail.getStringExtra("aid"));

		// A pull-down resets the list to 20, and a scroll to the end adds the 2 extra rows back.
		pullDown(page.list);
		until(() -> rows(page.list) == 20);
		scrollToEnd(page.list);
		until(() -> rows(page.list) == 22);
		// the footer adds the next page, the last one too
		pullDown(page.list);
		until(() -> rows(page.list) == 20);
		// The list's own onClick loads more, and the 22nd article's title ends in the column name
		// followed by 1.
		page.list.onClick(page.list);
		until(() -> rows(page.list) == 22 && page.news.get(21).getTitle().endsWith("合成大全1"));
		// Four rows match the second query. A query with no match shows the empty layout with 0
		// rows.
		page.searchInput.setText("合成大全2");
		until(() -> rows(page.list) == 4);
		page.searchInput.setText("没有这一篇");
		until(() -> page.layout.getVisibility() == View.VISIBLE);
		assertEquals(0, rows(page.list));
	}

	@Test
	public void videoPageListsSearchesAndOpensArticles() throws Exception {
		VideoListPage page = open(VideoListPage.class, 30493, "视频解说");
		until(() -> rows(page.listView) == 20);
		TestSupport.screenshot(page, "video_list");
		// Here the error view is emptyLayout, and the extra page holds 3 rows, for 23 in total.
		scrollFailingThenTwice(page.listView, () -> page.emptyLayout.getVisibility() == View.VISIBLE);
		until(() -> rows(page.listView) == 23);
		assertEquals(2, page.pageIndex);
		Intent detail = tapFirst(page, page.listView);
		assertEquals(page.newsList.get(0).getAid(), detail.getStringExtra("aid"));
		pullDown(page.listView);
		until(() -> rows(page.listView) == 20);
		page.listView.onClick(page.listView);
		until(() -> rows(page.listView) == 23 && page.newsList.get(22).getTitle().endsWith("视频1"));

		// erased by hand or by 清除, the search lists everything again
		page.searchInput.setText("视频1");
		until(() -> rows(page.listView) == 11);
		page.searchInput.setText("");
		until(() -> rows(page.listView) == 20);
		page.searchInput.setText("没有这一篇");
		until(() -> page.emptyLayout.getVisibility() == View.VISIBLE);
		// head_right_btn clears the search box, and the full list comes back with the empty view
		// hidden.
		page.findViewById(R.id.head_right_btn).performClick();
		assertEquals("", page.searchInput.getText().toString());
		until(() -> rows(page.listView) == 20 && page.emptyLayout.getVisibility() == View.GONE);
	}

	@Test
	public void newsListPageLoadsMoreFromTheFooterAndShowsErrors() throws Exception {
		NewsListPage page = open(NewsListPage.class, 30606, "生物图鉴");
		until(() -> rows(page.list) == 20);
		TestSupport.screenshot(page, "news_list");
		page.list.onClick(page.list);
		until(() -> rows(page.list) == 22);
		// After 22 rows hasMore is false.
		assertFalse(page.hasMore);
		assertEquals(NewsDetailActivity.class.getName(), tapFirst(page, page.list).getComponent().getClassName());
		page.searchInput.setText("生物图鉴");
		until(() -> rows(page.list) == 20);
		page.list.onClick(page.list);
		until(() -> rows(page.list) == 22);
		page.searchInput.setText(""); // cleared: the column from its first page
		until(() -> rows(page.list) == 20);

		page.searchInput.setText("生物图鉴1");
		until(() -> rows(page.list) == 11);
		// Keeping the old adapter shows that the refresh installs a new one instead of refilling
		// it, still with 11 rows.
		Object shown = page.adapter;
		pullDown(page.list); // a page with no more replaces the list
		until(() -> page.adapter != shown);
		assertEquals(11, rows(page.list));
		// An offline refresh shows the error layout and a toast.
		offline(() -> {
			try {
				pullDown(page.list);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			until(() -> page.layout.getVisibility() == View.VISIBLE);
		});
		assertEquals("请检查网络是否连接正常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void arcPageAndZbPagePageToTheEnd() throws Exception {
		NewsListPageArc arc = open(NewsListPageArc.class, 3825, "合成攻略");
		until(() -> rows(arc.list) == 20);
		TestSupport.screenshot(arc, "news_list_arc");
		scrollFailingThenTwice(arc.list, () -> arc.layout.getVisibility() == View.VISIBLE);
		until(() -> rows(arc.list) == 23);
		assertEquals(2, arc.page);
		assertEquals(arc.news.get(0).getAid(), tapFirst(arc, arc.list).getStringExtra("aid"));
		pullDown(arc.list);
		until(() -> rows(arc.list) == 20);
		arc.list.onClick(arc.list);
		until(() -> rows(arc.list) == 23 && arc.news.get(22).getTitle().endsWith("合成攻略1"));

		NewListZb zb = open(NewListZb.class, 30608, "合成大全");
		until(() -> rows(zb.list) == 20);
		// NewListZb pages like the others, ending at 22 rows on page 2.
		scrollFailingThenTwice(zb.list, () -> zb.layout.getVisibility() == View.VISIBLE);
		until(() -> rows(zb.list) == 22);
		assertEquals(2, zb.page);
		// The search button reloads the first 20 rows.
		zb.findViewById(R.id.newlist_button_search).performClick();
		until(() -> rows(zb.list) == 20);
		scrollToEnd(zb.list);
		until(() -> rows(zb.list) == 22);
		// Tapping the title reveals the search box. Its filtering gives 4 rows, or a toast when
		// nothing matches.
		zb.findViewById(R.id.select_game_title_factionlist).performClick();
		android.widget.EditText search = (android.widget.EditText) zb.findViewById(R.id.search_game_et_factionlist);
		assertEquals(View.VISIBLE, search.getVisibility());
		search.setText("合成大全2");
		until(() -> rows(zb.list) == 4);
		TestSupport.screenshot(zb, "news_list_zb");
		search.setText("没有这一篇");
		until(() -> "没有搜索到物品".equals(ShadowToast.getTextOfLatestToast()));
	}
}
