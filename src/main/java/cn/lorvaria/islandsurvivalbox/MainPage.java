/*
 * onCreate builds the screen once: it inflates the popup menu, hooks each button to a listener
 * class that holds this activity, restores a stored login, and starts the shortcut check, the ad
 * loader, the update check and a service. Those listener and task classes read and write this
 * activity's package-level fields directly. showAdLayout and setBadge change views, so they must
 * run on the UI thread. onDestroy undoes the receiver registration and clears the static instance.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.adapter.FragmentListPagerAdapter;
import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.fragment.NewsFragment;
import cn.lorvaria.islandsurvivalbox.util.DebugLog;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.UpdateManager;
import cn.lorvaria.islandsurvivalbox.view.BadgeView;

import com.android.volley.RequestQueue;
import com.special.ResideMenu.ResideMenu;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The main screen: the home content in a pager, the side menu, the login state with its popup
 * menu, the page ad's views, the first-run mask and shortcut, and the exit on a second back.
 */
public class MainPage extends FragmentActivity {

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no main screen is alive.
	 */
	public static MainPage instance;
	static View maskView;
	/**
	 * Static, so it outlives the activity; true after a first back press, and while it stays true
	 * the next back finishes the activity.
	 */
	static boolean exitPending;
	Handler handler;
	RequestQueue requestQueue;
	/**
	 * Both copied from the pageAd pair in showAdLayout and read by PageAdClickListener: status 1
	 * opens the ad as an article, 2 starts a download.
	 */
	GGData adDataShown;
	int adStatus;
	/**
	 * Started in showAdLayout and cancelled by PageAdClickListener when the ad is tapped.
	 */
	CountDownTimer adTimer;
	ResideMenu resideMenu;
	PopupWindow popupMenu;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	View ivUserInfo;
	View userPanel;
	ImageView ivAvatar;
	View loginHint;
	/**
	 * Created on the first setBadge call and hidden by MenuOpenedHandler when the side menu opens.
	 */
	BadgeView badgeView;
	boolean shortcutExists;
	private View menuButton;
	private LoginStateReceiver loginReceiver;
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		instance = this;
		requestQueue = MainApplication.queue;
		// Bound to the main looper, so messages sent from other threads, such as the ad display
		// task, are handled on the UI thread.
		handler = new MainHandler(Looper.getMainLooper());
		prefs = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		View popupView = View.inflate(this, R.layout.main_popup, null);
		popupMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// With a background a tap outside closes the popup.
		popupMenu.setBackgroundDrawable(new ColorDrawable(0));
		popupView.findViewById(R.id.popup_collect).setOnClickListener(new CollectClickListener(this));
		popupView.findViewById(R.id.popup_feedback).setOnClickListener(new FeedbackClickListener(this));
		popupView.findViewById(R.id.popup_about).setOnClickListener(new AboutClickListener(this));
		popupView.findViewById(R.id.popup_prompt).setOnClickListener(new PromptClickListener(this));
		userPanel = popupView.findViewById(R.id.popup_user);
		userPanel.setOnClickListener(new LogoutClickListener(this));
		ivUserInfo = popupView.findViewById(R.id.popup_user_icon);

		menuButton = findViewById(R.id.main_menu);
		menuButton.setOnClickListener(new OpenMenuClickListener(this));
		findViewById(R.id.main_search).setOnClickListener(new SearchClickListener(this));
		findViewById(R.id.main_more).setOnClickListener(new PopupMenuClickListener(this));
		loginHint = findViewById(R.id.main_login);
		loginHint.setOnClickListener(new LoginClickListener(this));
		ivAvatar = (ImageView) findViewById(R.id.main_avatar);
		// Built before the stored-user check, because that check calls its onReceive directly with
		// a null intent.
		loginReceiver = new LoginStateReceiver(this);
		// The layout shows the logged-out state; a stored user shows as after a login.
		if (prefs.getInt("uid", -1) != -1)
			loginReceiver.onReceive(this, null);
		// LoginActivity announces a login through LocalBroadcastManager.
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver,
				new IntentFilter("cn.lorvaria.LOGIN"));

		maskView = findViewById(R.id.main_mask);
		maskView.setOnClickListener(new HideMaskClickListener(this));
		// The default true makes the mask show only on the first launch; commit writes the flag at
		// once, so a later start skips it.
		if (prefs.getBoolean("firstStart", true)) {
			maskView.setVisibility(View.VISIBLE);
			prefsEditor.putBoolean("firstStart", false).commit();
		}

		// Attached after setContentView, so it wraps the layout already set.
		resideMenu = new ResideMenu(this);
		resideMenu.attachToActivity(this);
		resideMenu.setMenuListener(new MenuOpenedHandler(this));

		// The home content is the one page.
		fragments.add(new NewsFragment());
		((ViewPager) findViewById(R.id.main_pager)).setAdapter(
				new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
		// Runs the launcher query off the UI thread, since hasShortcut reads a content provider.
		new ShortcutThread(this).start();
		new Thread(new AdLoaderRunnable(this)).start();
		UpdateManager.checkAppUpdate(this, false);
		startService(new Intent(this, FXservice.class));
	}

	/** Shows the page ad; data is MainApplication.pageAd, {Integer status, GGData ad} or null. */
	static void showAdLayout(MainPage page, Object data) {
		// Null while the page ad reply has not arrived, or when it failed or could not be parsed,
		// since those leave pageAd unchanged.
		if (data == null)
			return;
		// The ad can be null when the stored status was neither 1 nor 2 and no earlier ad had been
		// parsed.
		page.adStatus = (Integer) ((Object[]) data)[0];
		page.adDataShown = (GGData) ((Object[]) data)[1];
		RelativeLayout layout = (RelativeLayout) page.findViewById(R.id.main_ad_layout);
		ImageView image = (ImageView) page.findViewById(R.id.main_ad_image);
		Button close = (Button) page.findViewById(R.id.main_ad_close);
		close.setOnClickListener(new CloseLayoutClickListener(page, layout));
		image.setOnClickListener(new PageAdClickListener(page, layout));
		// A new timer is made on each call, replacing any earlier reference.
		page.adTimer = new LayoutHideTimer(page, layout);
		page.adTimer.start();
		// Loading and showing the ad image is posted as a task instead of being done here.
		Message message = Message.obtain();
		message.obj = new AdDisplayTask(page, image, layout, close);
		page.handler.sendMessage(message);
	}

	/** The count of developer replies, on the menu button. */
	public void setBadge(int count) {
		if (badgeView == null)
			badgeView = new BadgeView(this, menuButton);
		// The count becomes the badge text, e.g. 3 shows "3"; show runs again on each call, even
		// after the menu hid the badge.
		badgeView.setText(String.valueOf(count));
		badgeView.show();
	}

	/** Whether the launcher already has a shortcut titled with the app's name; runs off the UI thread. */
	boolean hasShortcut() {
		try {
			Cursor cursor = getContentResolver().query(
					Uri.parse("content://com.android.launcher.settings/favorites?notify=true"),
					new String[] { "title" }, "title=?", new String[] { getString(R.string.app_name) }, null);
			// A null cursor or any exception counts as no shortcut, so the caller may then add
			// one.
			if (cursor == null)
				return false;
			boolean found = cursor.getCount() > 0;
			cursor.close();
			return found;
		} catch (Exception e) {
			DebugLog.logException(e);
			return false;
		}
	}

	/** Asks the launcher for a shortcut that starts the app from its splash. */
	void addShortcut() {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// Asks the launcher not to create a second shortcut with this name.
		shortcut.putExtra("duplicate", false);
		// The shortcut starts the splash page as a launcher entry, not this screen.
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(this, StartPage.class)
				.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
		sendBroadcast(shortcut);
	}

	/** Back closes an open menu; otherwise the first back asks, and a second within 2 s exits. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// An open menu takes priority and leaves exitPending untouched, so closing the menu never
		// counts as the first press.
		if (resideMenu.isOpened()) {
			resideMenu.closeMenu();
		} else if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, R.string.exit_again, Toast.LENGTH_SHORT).show();
			// A new Timer per press schedules the reset task 2000 ms later on its own thread.
			new Timer().schedule(new ExitResetTask(this), 2000);
		} else {
			finish();
		}
		// Consuming the key stops the default back handling from finishing the activity on the
		// first press.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
		instance = null;
		super.onDestroy();
	}
}
