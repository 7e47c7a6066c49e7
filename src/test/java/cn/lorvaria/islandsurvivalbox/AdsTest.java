/*
 * Drives the app's advertising and update paths end to end under Robolectric, with requests
 * answered by the server that TestSupport starts. The application's start-up requests fill
 * preferences and MainApplication's static ad fields, so several tests wait for those before
 * building a screen. Each test then builds the real StartPage, MainPage, FXservice or
 * DownloadServices, follows the activities and services they start through Robolectric shadows,
 * and checks what a user would see: views, toasts, dialogs and notification text.
 */
package cn.lorvaria.islandsurvivalbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.util.DownloadServices;
import cn.trinea.android.common.util.PreferencesUtils;

/** The splash, page and floating ads from the ad server, the ad APK download, the app update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
	/**
	 * The Robolectric application, cast to MainApplication where a test needs its type.
	 */
	private Application app;

	/** Up before the application starts, so its three ad requests reach the server. */
	@BeforeClass
	public static void startServer() {
		// Started in @BeforeClass, so every test in this class shares one server.
		TestSupport.server();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Storage is mounted by default because the downloads checked here land under external
		// storage paths; updateWithoutStorageSaysSo overrides this.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Like TestSupport.until, with room for a loaded machine and the ads' own delays. */
	private static void waitFor(BooleanSupplier condition) {
		// Retries TestSupport.until, whose timeout shows up as an AssertionError, until 40 s of
		// wall-clock time have passed, then rethrows the last error. The deadline is checked only
		// after a failed attempt, so the total wait can pass 40 s by up to one attempt.
		long end = System.currentTimeMillis() + 40000;
		while (true) {
			try {
				TestSupport.until(condition);
				return;
			} catch (AssertionError e) {
				if (System.currentTimeMillis() > end)
					throw e;
			}
		}
	}

	private static String notificationText(Application app) {
		// Reads notification 1 from the shadow NotificationManager and inflates its RemoteViews to
		// get the text in notify_text; if no notification with that id exists, n is null and the
		// next line throws.
		android.app.Notification n = shadowOf((NotificationManager) app.getSystemService(
				Context.NOTIFICATION_SERVICE)).getNotification(1);
		return ((TextView) n.contentView.apply(app, null).findViewById(R.id.notify_text)).getText().toString();
	}

	@Test
	public void splashAdStoredAtStartShowsOnNextLaunchAndOpensItsArticle() throws Exception {
		// The file named under startadver must exist before the stored statusad of 1 is checked
		// and the splash page is built.
		waitFor(() -> StartPage.isFileExist(PreferencesUtils.getString(app, "startadver"), app));
		assertEquals(1, PreferencesUtils.getInt(app, "statusad"));
		StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
		// A visible skip button is the sign the splash ad is on screen.
		assertEquals(View.VISIBLE, page.findViewById(R.id.home_button_skip).getVisibility());
		TestSupport.screenshot(page, "splash_ad");
		page.findViewById(R.id.home_dhtc_ad).performClick();
		// the last started comes first: the ad's article, then the main screen under it
		Intent article = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
		// The article id reaches NewsDetailActivity as a String extra.
		assertEquals("1156017", article.getExtras().getString("aid"));
		assertEquals(MainPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adSwitchedOffByServerShowsNoSplashAd() throws Exception {
		MainApplication application = (MainApplication) app;
		// Feeds a status-0 reply straight to the app's start-ad handler, so no network is
		// involved.
		new StartAdResponse(application).onResponse(new JSONObject("{\"status\":0,\"data\":{}}"));
		assertEquals(0, PreferencesUtils.getInt(app, "statusad"));
		StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
		assertTrue(page.findViewById(R.id.home_button_skip).getVisibility() != View.VISIBLE);
		// With the ad switched off, the ad view also has no click listener, so tapping it opens
		// nothing.
		assertTrue(!page.findViewById(R.id.home_dhtc_ad).hasOnClickListeners());
	}

	@Test
	public void pageAdSlidesInOnTheMainScreenAndStartsItsDownload() throws Exception {
		// pageAd is a static field that the application fills from its start-up request.
		waitFor(() -> MainApplication.pageAd != null);
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		waitFor(() -> ((ImageView) page.findViewById(R.id.main_ad_image)).getDrawable() != null);
		assertEquals(View.VISIBLE, page.findViewById(R.id.main_ad_layout).getVisibility());
		// The close button becomes visible after the ad image, so it needs its own wait.
		waitFor(() -> page.findViewById(R.id.main_ad_close).getVisibility() == View.VISIBLE);
		TestSupport.screenshot(page, "page_ad");
		page.findViewById(R.id.main_ad_image).performClick();
		// The tap hides the ad layout immediately, before the download service is looked for.
		assertEquals(View.GONE, page.findViewById(R.id.main_ad_layout).getVisibility());
		// Skips any other services MainPage started until the download one is found;
		// getNextStartedService returns null once the queue is empty, so this loop throws if that
		// service never started.
		Intent service;
		do
			service = shadowOf(page).getNextStartedService();
		while (!service.getComponent().getClassName().equals(DownloadServices.class.getName()));
		assertEquals("推荐游戏", ((GGData) service.getSerializableExtra("addata")).getName());
	}

	@Test
	public void pageAdTappedOfflineOnlySaysSo() throws Exception {
		waitFor(() -> MainApplication.pageAd != null);
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		waitFor(() -> ((ImageView) page.findViewById(R.id.main_ad_image)).getDrawable() != null);
		// A null active network is how the app sees being offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Drains the services MainPage has already started, so the assertNull below can only see
		// one started by the tap.
		while (shadowOf(page).getNextStartedService() != null)
			;
		page.findViewById(R.id.main_ad_image).performClick();
		assertEquals("无法下载,请检查网络是否正常!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedService());
	}

	@Test
	public void floatingAdStartedByTheMainScreenShowsAndCloses() throws Exception {
		waitFor(() -> MainApplication.floatAd != null);
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		Intent started;
		// MainPage starts the floating-ad service itself; its intent is taken from the queue and
		// used to build the service by hand, because Robolectric does not create started services
		// on its own.
		do
			started = shadowOf(page).getNextStartedService();
		while (!started.getComponent().getClassName().equals(FXservice.class.getName()));
		FXservice service = Robolectric.buildService(FXservice.class, started).create().get();
		// the image arrives after the window is shown
		waitFor(() -> service.adImage != null && service.adImage.getDrawable() != null);
		assertEquals(View.VISIBLE, service.floatLayout.findViewById(R.id.float_ad_block).getVisibility());
		assertEquals("悬浮推荐", service.ggData.getName());
		// Closing the ad must stop the service itself, not just hide the view.
		service.closeButton.performClick();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void adDownloadReachesTheInstaller() throws Exception {
		GGData ad = new GGData();
		ad.setUrl("http://api.helper.example/files/ad2.apk");
		ad.setName("推荐游戏");
		DownloadServices service = Robolectric.buildService(DownloadServices.class,
				new Intent(app, DownloadServices.class).putExtra("addata", ad)).create().startCommand(0, 1).get();
		Intent[] installer = new Intent[1];
		waitFor(() -> (installer[0] = shadowOf(service).getNextStartedActivity()) != null);
		// The installer is an activity started with the APK MIME type; the file lands in the
		// advertise folder under the name from the URL.
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		assertTrue(installer[0].getData().getPath().endsWith("/islandsurvivalbox/advertise/ad2.apk"));
		assertEquals("下载完成，请点击安装！", notificationText(app));
	}

	@Test
	public void adDownloadWithTheServerUnreachableSaysItFailed() throws Exception {
		GGData ad = new GGData();
		ad.setUrl("http://api.helper.example/files/ad3.apk");
		ad.setName("悬浮推荐");
		// The old value is kept so the finally block can restore it, because system properties
		// stay set for the rest of the JVM.
		String port = System.getProperty("http.proxyPort");
		// Binding to port 0 reserves a free port, and closing it at once leaves nothing listening
		// there, so proxy connections to it are refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			DownloadServices service = Robolectric.buildService(DownloadServices.class,
					new Intent(app, DownloadServices.class).putExtra("addata", ad)).create().startCommand(0, 1).get();
			// The service stops itself after the failure as well; waiting for that makes sure the
			// failure notification has been posted.
			waitFor(() -> shadowOf(service).isStoppedBySelf());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals("文件下载失败！", notificationText(app));
	}

	@Test
	public void mainScreenFindsTheUpdateShowsItsLogAndInstallsIt() throws Exception {
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		// MainPage's update check ends in a dialog; this waits for it to appear.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_log)).getText().toString());
		// The log's container has a fixed width of 280 in its layout params.
		assertEquals(280, ((View) dialog.findViewById(R.id.update_log).getParent()).getLayoutParams().width);
		dialog.findViewById(R.id.update_ok).performClick();
		Intent[] installer = new Intent[1];
		// Other activities may start first, so only an ACTION_VIEW intent ends the wait.
		waitFor(() -> (installer[0] = shadowOf(page).getNextStartedActivity()) != null
				&& Intent.ACTION_VIEW.equals(installer[0].getAction()));
		assertTrue(installer[0].getData().getPath().endsWith("/islandsurvivalbox/Update/islandsurvivalbox1.1.apk"));
	}

	@Test
	public void updateWithoutStorageSaysSo() throws Exception {
		// Overrides the mounted state from setUp before MainPage starts, so the OK tap meets
		// removed storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Robolectric.buildActivity(MainPage.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.update_ok).performClick();
		waitFor(() -> "无法下载安装文件，请检查SD卡是否挂载".equals(ShadowToast.getTextOfLatestToast()));
	}
}
