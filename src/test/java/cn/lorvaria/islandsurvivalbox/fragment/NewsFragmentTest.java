/*
 * Hosts NewsFragment in a bare FragmentActivity, the way the main screen does, and checks three
 * things: the featured list, the tiles that start other pages, and the game tile. The list checks
 * read the fragment's own fields and views. tile() clicks a view and takes the next intent the
 * host started, so each tile has to start exactly one activity, and the intents are used up in
 * order. The game tile shows a dialog while no launcher activity resolves for home.gamePackage,
 * and starts the game once one is registered. The channel test sets the package metadata before
 * showHome so the fragment sees it when it builds its view.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import static cn.lorvaria.islandsurvivalbox.ListPagesTest.rows;
import static cn.lorvaria.islandsurvivalbox.ListPagesTest.tapFirst;
import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.NewsListHcbPage;
import cn.lorvaria.islandsurvivalbox.PhoneassistCollection;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.ResManagePage;
import cn.lorvaria.islandsurvivalbox.SWMapPage;
import cn.lorvaria.islandsurvivalbox.TestSupport;
import cn.lorvaria.islandsurvivalbox.VideoListPage;

/** The home content, hosted as the main screen hosts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFragmentTest {
	/**
	 * Built fresh in setUp; the game-tile test replaces it partway through with a second host.
	 */
	private FragmentActivity host;
	/**
	 * Set by showHome, which makes a new fragment each time it is called.
	 */
	private NewsFragment home;

	@Before
	public void setUp() {
		TestSupport.server();
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	private void showHome() {
		home = new NewsFragment();
		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, home).commit();
		// Running the pending transaction now creates the view at once, so home.getView() is
		// usable right after showHome.
		host.getSupportFragmentManager().executePendingTransactions();
	}

	/** Taps a tile and returns the page it started, checking its class. */
	private Intent tile(int id, Class<?> page) {
		home.getView().findViewById(id).performClick();
		// Returns null when the click started nothing, so a dead tile fails on the next line with
		// a NullPointerException.
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(page.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void featuredListLoadsMoreAndTilesOpenTheirPages() throws Exception {
		showHome();
		// newsList is checked for null first because the load finishes on another thread.
		until(() -> home.newsList != null && rows(home.newsListView) == 20);
		TestSupport.screenshot(host, "home_content");
		assertEquals(NewsDetailActivity.class.getName(), tapFirst(host, home.newsListView).getComponent().getClassName());
		// A click on the list view itself requests the next page; the test waits until loading is
		// cleared and 20 + 5 = 25 rows are shown.
		home.newsListView.onClick(home.newsListView);
		until(() -> !home.loading && rows(home.newsListView) == 25);

		Intent map = tile(R.id.creaturemap_layout, SWMapPage.class);
		assertEquals(30606, map.getIntExtra("typeid", 0));
		assertEquals(30608, tile(R.id.guide_layout, NewsListHcbPage.class).getIntExtra("typeid", 0));
		// The forum and guide tiles open the same page class; the title extra tells them apart.
		assertEquals("攻略讲解", tile(R.id.forum_layout, NewsListHcbPage.class).getStringExtra("title"));
		assertEquals(30493, tile(R.id.download_layout, VideoListPage.class).getIntExtra("typeid", 0));
		tile(R.id.datasource_layout, ResManagePage.class);
	}

	@Test
	public void gameTileLaunchesTheGameOrSaysItIsNotInstalled() {
		showHome();
		// No game is installed yet, so the click shows a dialog and starts no activity.
		home.getView().findViewById(R.id.share_layout).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, shadowOf(host).getNextStartedActivity());
		// Once that screen has finished, the next one shows the dialog in its own window.
		ShadowDialog.getLatestDialog().dismiss();
		// The dialog must attach to the new host, whose base context is checked below, and not to
		// the finished first screen.
		host.finish();
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		showHome();
		home.getView().findViewById(R.id.share_layout).performClick();
		assertSame(host, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());

		// A launcher ResolveInfo for gamePackage makes the package manager shadow report the game
		// as installed, so the next click launches it instead of showing the dialog.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(home.gamePackage);
		ResolveInfo game = new ResolveInfo();
		game.activityInfo = new ActivityInfo();
		game.activityInfo.packageName = home.gamePackage;
		game.activityInfo.name = home.gamePackage + ".MainActivity";
		shadowOf(host.getPackageManager()).addResolveInfoForIntent(launch, game);
		home.getView().findViewById(R.id.share_layout).performClick();
		assertEquals(home.gamePackage, shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void lenovoChannelRecommendsGamesInstead() {
		Bundle meta = new Bundle();
		meta.putString("UMENG_CHANNEL", "lenovo");
		// The channel goes into the app's metadata before showHome, because the fragment reads it
		// when it builds its view.
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = meta;
		showHome();
		assertEquals("游戏推荐", ((TextView) home.getView().findViewById(R.id.recommend_text)).getText().toString());
		tile(R.id.share_layout, PhoneassistCollection.class);
		// On this channel the share tile only opens PhoneassistCollection and shows no dialog.
		assertFalse(ShadowDialog.getShownDialogs().size() > 0);
	}
}
