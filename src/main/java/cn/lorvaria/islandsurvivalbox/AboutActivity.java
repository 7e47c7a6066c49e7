package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;

/**
 * Shows the installed version name. Registered with ActivityHelper from onCreate until onDestroy.
 */
public class AboutActivity extends Activity {

	private ImageView logoImage;
	private TextView versionText;
	private Button copyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		logoImage = (ImageView) findViewById(R.id.about_logo);
		versionText = (TextView) findViewById(R.id.about_version);
		copyButton = (Button) findViewById(R.id.about_feedback);
		PackageManager packageManager = getPackageManager();
		// Stays null when the package lookup throws, and the version text is still set from it.
		String versionName = null;
		try {
			versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionText.setText(getString(R.string.about_version) + versionName);
		logoImage.setOnClickListener(new AboutCloseListener(this));
		copyButton.setOnClickListener(new CopyAccountClickListener(this));
		// prepare() comes before every register and unregister call. Keep this register paired
		// with the unregister in onDestroy.
		ActivityHelper.prepare();
		ActivityHelper.register(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.prepare();
		ActivityHelper.unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AboutActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the same page name as onPause, so keep the two strings in step if renaming.
		MobclickAgent.onPageStart("AboutActivity");
		MobclickAgent.onResume(this);
	}
}
