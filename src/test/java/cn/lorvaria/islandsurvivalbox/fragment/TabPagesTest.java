/*
 * Builds each tabbed guide page and drives the article list in its first tab: the first page of
 * rows, paging on scroll after a failed attempt, the footer or load-more view hiding on the last
 * page, and taps that open an article. tab() reaches a tab's fragment through the pager's adapter,
 * and the tests then wait on that fragment's fields with until(). The offline case builds the
 * creature page inside ListPagesTest.offline, so only that page's requests fail.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import static cn.lorvaria.islandsurvivalbox.ListPagesTest.rows;
import static cn.lorvaria.islandsurvivalbox.ListPagesTest.tapFirst;
import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.lorvaria.islandsurvivalbox.BaseicPage;
import cn.lorvaria.islandsurvivalbox.BaseicSpPage;
import cn.lorvaria.islandsurvivalbox.BaseicSyPage;
import cn.lorvaria.islandsurvivalbox.BaseicZlpage;
import cn.lorvaria.islandsurvivalbox.ListPagesTest;
import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.TestSupport;

/** The tabbed guide pages: each tab an article list that pages on scrolling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabPagesTest {

	@Before
	public void setUp() {
		// Each test builds its page after this call, so the tabs' first requests reach the server.
		TestSupport.server();
	}

	/**
	 * The waits below read the returned fragment's views, so they only pass if getItem hands back
	 * the instance the pager actually shows.
	 */
	static Object tab(Activity page, int position) {
		ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
	}

	@Test
	public void craftTabsPageToTheEndAndOpenArticles() throws Exception {
		BaseicPage page = Robolectric.buildActivity(BaseicPage.class).setup().get();
		assertEquals(11, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
		ArticleListFragment first = (ArticleListFragment) tab(page, 0);
		until(() -> rows(first.listView) == 20);
		// With 20 rows on the first page the footer stays visible, because more pages can follow.
		assertEquals(View.VISIBLE, first.footerLayout.getVisibility());
		TestSupport.screenshot(page, "baseic_craft");
		// The failing scroll has to show headerLayout before the two scrolls that succeed.
		ListPagesTest.scrollFailingThenTwice(first.listView, () -> first.headerLayout.getVisibility() == View.VISIBLE);
		// 23 rows are 20 from page 1 plus 3 from page 2; page 2 is the last, so the footer is then
		// GONE.
		until(() -> rows(first.listView) == 23);
		assertEquals(2, first.page);
		assertEquals(View.GONE, first.footerLayout.getVisibility());
		assertEquals(NewsDetailActivity.class.getName(), tapFirst(page, first.listView).getComponent().getClassName());

		ArticleListFragment second = (ArticleListFragment) tab(page, 1);
		// The second tab has only 3 rows, a single short page, so its footer never shows.
		until(() -> rows(second.listView) == 3);
		assertEquals(View.GONE, second.footerLayout.getVisibility());
	}

	@Test
	public void strategyTabsPageByArcenumid() throws Exception {
		BaseicZlpage page = Robolectric.buildActivity(BaseicZlpage.class).setup().get();
		// This fragment pages with pageNo and loadMoreView and shows emptyView where
		// ArticleListFragment uses headerLayout.
		NewsListFragment first = (NewsListFragment) tab(page, 0);
		until(() -> rows(first.listView) == 20);
		TestSupport.screenshot(page, "baseic_strategy");
		ListPagesTest.scrollFailingThenTwice(first.listView, () -> first.emptyView.getVisibility() == View.VISIBLE);
		until(() -> rows(first.listView) == 23);
		assertEquals(2, first.pageNo);
		assertEquals(View.GONE, first.loadMoreView.getVisibility());
		// The article intent carries the first item's aid.
		assertEquals(first.items.get(0).getAid(), tapFirst(page, first.listView).getStringExtra("aid"));
	}

	@Test
	public void videoAndCreatureTabsShowTheirListsOrTheEmptyViewOffline() throws Exception {
		BaseicSpPage video = Robolectric.buildActivity(BaseicSpPage.class).setup().get();
		assertEquals(5, ((ViewPager) video.findViewById(R.id.viewpager)).getAdapter().getCount());
		ArticleListFragment videos = (ArticleListFragment) tab(video, 0);
		until(() -> rows(videos.listView) == 3);
		TestSupport.screenshot(video, "baseic_video");
		// Only the creature page is built offline; the video page before it loads normally.
		ListPagesTest.offline(() -> {
			BaseicSyPage creatures = Robolectric.buildActivity(BaseicSyPage.class).setup().get();
			ArticleListFragment tab = (ArticleListFragment) tab(creatures, 0);
			until(() -> tab.headerLayout.getVisibility() == View.VISIBLE);
			// With no connection the loading view is hidden and the header shown in its place.
			assertEquals(View.GONE, tab.loadingView.getVisibility());
		});
	}
}
