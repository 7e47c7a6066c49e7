package cn.lorvaria.islandsurvivalbox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;

/**
 * Base for the tab pages. It stays registered with ActivityHelper between onCreate and onDestroy,
 * and lets a view see the back key first.
 */
public class BaseActivity extends FragmentActivity {
	private boolean allowFullScreen = true;
	private boolean allowDestroy = true;
	private View keyView;

	public boolean isAllowFullScreen() {
		return allowFullScreen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allowFullScreen = true;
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// keyView always receives the back press first. Only when allowDestroy is false does
			// this return false and skip super, so the base class never gets the key. allowDestroy
			// has no effect while keyView is null.
			if (keyView != null) {
				keyView.onKeyDown(keyCode, event);
				if (!allowDestroy) {
					return false;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setAllowDestroy(boolean allowDestroy) {
		this.allowDestroy = allowDestroy;
	}

	/**
	 * The one-argument overload leaves keyView unchanged.
	 */
	public void setAllowDestroy(boolean allowDestroy, View keyView) {
		this.allowDestroy = allowDestroy;
		this.keyView = keyView;
	}

	/**
	 * 是否允许全屏,每次onCreate都会重置为true
	 */
	public void setAllowFullScreen(boolean allowFullScreen) {
		this.allowFullScreen = allowFullScreen;
	}

}
