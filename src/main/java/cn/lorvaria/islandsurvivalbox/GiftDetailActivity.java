/*
 * Shows one gift's details and lets a logged-in user fetch its card code. onCreate reads the gift
 * id from the "aid" extra, measures the screen, hides the content sections and starts
 * GiftDetailLoadThread. showDetail fills the texts and web views and reveals the one button that
 * matches the gift's status. Claim taps go through redeemGift, which checks the login and its age
 * before starting CardNumberThread, guarded by canProcess; taoCardNumber starts
 * CardNumberTaoThread. showCardResult shows a returned code in a dialog, or only a toast once
 * destroyed is set.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.ImageUtils;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

import com.umeng.analytics.MobclickAgent;

public class GiftDetailActivity extends Activity {

	private ImageView backButton;
	/**
	 * showDetail makes at most one of these four visible, but onCreate gives all four a click
	 * listener.
	 */
	Button claimButton, taoButton, expiredButton, notStartedButton;
	ProgressBar loadingBar;
	private TextView headerText;
	TextView titleText, proportionText, operatorText, dateText, endDateText;
	ImageView giftImage;
	private LinearLayout topLayout;
	LinearLayout rewardLayout;
	LinearLayout introLayout;
	RelativeLayout contentLayout;
	Dialog dialog;
	SharedPreferences preferences;
	GiftData giftData;
	Handler handler;
	private Bundle extras;
	/**
	 * Read from preferences in redeemGift. The value -1 means no user is logged in.
	 */
	int userId;
	/**
	 * Bundle.getInt returns 0 when the "aid" extra is absent.
	 */
	int giftId;
	int screenWidth;
	private int dialogHeight;
	boolean destroyed = false;
	/**
	 * Blocks a second card fetch while one is running. resetCanProcess resets it.
	 */
	boolean canProcess = true;

	/**
	 * Each activity instance builds its own three callbacks, each holding this activity.
	 */
	final DataCallback pageListener = new GiftCallback(this);
	final DataCallback cardListener = new CardCallback(this);
	final DataCallback taoListener = new TaoCallback(this);

	// Shows the received card in a dialog unless the activity is already destroyed
	static void showCardResult(GiftDetailActivity activity, String code, String message) {
		View view = activity.getLayoutInflater().inflate(R.layout.gift_card_dialog, null);
		TextView messageText = (TextView) view.findViewById(R.id.card_message);
		TextView codeText = (TextView) view.findViewById(R.id.card_code);
		Button copyButton = (Button) view.findViewById(R.id.card_copy);
		ImageView closeImage = (ImageView) view.findViewById(R.id.card_close);
		// A Dialog cannot be shown once its activity is destroyed, so in that case the user gets a
		// toast instead.
		if (!activity.destroyed) {
			activity.dialog = new Dialog(activity, R.style.giftdialog);
			activity.dialog.setContentView(view);
			// Not cancelable, so the back key does not close it; the close image has
			// DismissClickListener wired to it.
			activity.dialog.setCancelable(false);
			Window window = activity.dialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			// Integer maths gives 90% of the screen width; for example, 1080 px gives 1080*9/10 =
			// 972.
			attributes.width = activity.screenWidth * 9 / 10;
			window.setAttributes(attributes);
			window.setGravity(Gravity.CENTER);
			activity.dialog.show();
			// Appending "" turns a null message or code into the text "null" instead of passing
			// null to setText.
			messageText.setText(message + "");
			codeText.setText(code + "");
			copyButton.setOnClickListener(new CopyCardClickListener(activity, code));
			closeImage.setOnClickListener(new DismissClickListener(activity));
		} else {
			Toast.makeText(activity.getApplicationContext(), "\u793c\u5305\u5df2\u7ecf\u5b58\u5165\u60a8\u7684\u5b58\u53f7\u7bb1\u4e2d", Toast.LENGTH_SHORT).show();
		}
	}

	static void showDetail(GiftDetailActivity activity) {
		// Shows the bundled default icon rounded by ImageUtils with 180.0F, not an image taken
		// from giftData.
		Bitmap bitmap = BitmapFactory.decodeResource(activity.giftImage.getResources(), R.drawable.gift_default_icon);
		activity.giftImage.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bitmap, 180.0F));
		activity.titleText.setText(activity.giftData.getTitle());
		// The proportion is shown with a percent sign, so 75 becomes "75%".
		activity.proportionText.setText(activity.giftData.getProportion() + "%");
		activity.operatorText.setText(activity.giftData.getOperat());
		activity.dateText.setText(activity.giftData.getDateline());
		activity.endDateText.setText(activity.giftData.getEndline());
		// Status picks a single button: -3 for expired, -2 for tao, -1 for not started and 0 for
		// claim. Any other value changes none of them.
		switch (activity.giftData.getStatus()) {
			case -3:
				activity.expiredButton.setVisibility(View.VISIBLE);
				break;
			case -2:
				activity.taoButton.setVisibility(View.VISIBLE);
				break;
			case -1:
				activity.notStartedButton.setVisibility(View.VISIBLE);
				break;
			case 0:
				activity.claimButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		WebView rewardView = (WebView) activity.findViewById(R.id.gift_reward_web);
		rewardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Reward and intro are HTML strings, loaded as UTF-8 with a null base URL.
		rewardView.loadDataWithBaseURL(null, activity.giftData.getReward(), "text/html", "utf-8", null);
		WebView introView = (WebView) activity.findViewById(R.id.gift_intro_web);
		introView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		introView.loadDataWithBaseURL(null, activity.giftData.getIntro(), "text/html", "utf-8", null);
	}

	static void resetCanProcess(GiftDetailActivity activity) {
		activity.canProcess = true;
	}

	static void redeemGift(GiftDetailActivity activity) {
		// -1 is also the default when no uid is stored, so a missing value counts as not logged
		// in.
		activity.userId = activity.preferences.getInt("uid", -1);
		if (-1 == activity.userId) {
			Toast.makeText(activity.getApplicationContext(), "\u8bf7\u767b\u5f55", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity, LoginActivity.class);
			// With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
			// closed and that instance is brought forward.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else {
			// logintime defaults to 0, so a missing value gives now - 0, far above 2592000000, and
			// counts as expired.
			Long loginTime = activity.preferences.getLong("logintime", 0L);
			// A login stays valid for 30 days
			if (System.currentTimeMillis() - loginTime <= 2592000000L) {
				// This toast is shown on every tap inside the window, even when a fetch is already
				// running.
				Toast.makeText(activity.getApplicationContext(), "\u6b63\u5728\u4ece\u5e93\u4e2d\u63d0\u53d6\u5361\u53f7\u8bf7\u7a0d\u7b49", Toast.LENGTH_LONG).show();
				if (activity.canProcess) {
					// The flag is cleared and the button disabled before the thread starts, so
					// repeat taps get the "processing" toast. resetCanProcess only resets the
					// flag.
					activity.canProcess = false;
					activity.claimButton.setClickable(false);
					new CardNumberThread(activity).start();
				} else {
					Toast.makeText(activity.getApplicationContext(), "\u6b63\u5728\u5904\u7406\u8bf7\u7a0d\u7b49", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "\u9a8c\u8bc1\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u767b\u9646", Toast.LENGTH_SHORT).show();
				// Expiry writes uid = -1 synchronously with commit before the login screen opens,
				// so the next tap takes the not-logged-in branch.
				SharedPreferences.Editor editor = activity.preferences.edit();
				editor.putInt("uid", -1);
				editor.commit();
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			}
		}
	}

	static void taoCardNumber(GiftDetailActivity activity) {
		// No canProcess guard applies here, so each call starts a new thread.
		new CardNumberTaoThread(activity).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tooc_gift_detail);
		// The handler runs on the main looper, so messages posted to it from the worker threads
		// are handled on the UI thread.
		this.handler = new MainHandler(Looper.getMainLooper());
		this.preferences = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		this.destroyed = false;
		this.extras = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras.
		this.giftId = this.extras.getInt("aid");
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;
		// Three quarters of the screen height; for example, 1920 px gives 1440.
		this.dialogHeight = (displayMetrics.heightPixels * 3 / 4);
		this.backButton = (ImageView) findViewById(R.id.backbtn);
		this.claimButton = (Button) findViewById(R.id.use_btn);
		this.taoButton = (Button) findViewById(R.id.unopenbtn);
		this.expiredButton = (Button) findViewById(R.id.overdue_btn);
		this.notStartedButton = (Button) findViewById(R.id.nosend_btn);
		this.titleText = (TextView) findViewById(R.id.giftname);
		this.proportionText = (TextView) findViewById(R.id.proportion);
		this.operatorText = (TextView) findViewById(R.id.operator);
		this.dateText = (TextView) findViewById(R.id.gatherTime);
		this.endDateText = (TextView) findViewById(R.id.endTime);
		this.headerText = (TextView) findViewById(R.id.links);
		this.loadingBar = (ProgressBar) findViewById(R.id.gift_progress);
		this.giftImage = (ImageView) findViewById(R.id.iconimg);
		this.topLayout = (LinearLayout) findViewById(R.id.liner0);
		this.rewardLayout = (LinearLayout) findViewById(R.id.liner3);
		this.introLayout = (LinearLayout) findViewById(R.id.liner2);
		this.contentLayout = (RelativeLayout) findViewById(R.id.main);
		// Content, reward and intro start hidden, and showDetail does not change their visibility
		// itself.
		this.contentLayout.setVisibility(View.GONE);
		this.rewardLayout.setVisibility(View.GONE);
		this.introLayout.setVisibility(View.GONE);
		this.backButton.setOnClickListener(new GiftDetailCloseClick(this));
		this.claimButton.setOnClickListener(new ClaimCodeClick(this));
		this.taoButton.setOnClickListener(new TaoCodeClick(this));
		this.expiredButton.setOnClickListener(new ExpiredCodeClick(this));
		this.notStartedButton.setOnClickListener(new NotOpenCodeClick(this));
		// The load thread starts only after every view and listener is assigned, so even an early
		// result finds them in place.
		new GiftDetailLoadThread(this).start();
		ActivityHelper.prepare();
		ActivityHelper.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// showCardResult reads this flag and may run after the screen closes.
		this.destroyed = true;
		ActivityHelper.prepare();
		ActivityHelper.detach(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GiftDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GiftDetailActivity");
		MobclickAgent.onResume(this);
	}
}
