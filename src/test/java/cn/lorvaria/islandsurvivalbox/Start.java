package cn.lorvaria.islandsurvivalbox;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part only. The replacement server comes up with the proxy
 * settings pointed at it, the launcher's StartPage runs its splash through, and the main screen it
 * opens is printed (its shown texts) and drawn to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** Up before the application starts, so the app's own requests at start reach it too. */
	@BeforeClass
	public static void server() {
		apiserver.ApiServer.start();
	}

	@Test
	public void start() throws Exception {
		StartPage splash = Robolectric.buildActivity(StartPage.class).setup().get();
		MainPage main = Robolectric.buildActivity(MainPage.class, shadowOf(splash).getNextStartedActivity())
				.setup().get();
		ListView news = (ListView) main.findViewById(R.id.newslist);
		TestSupport.until(() -> news.getAdapter().getCount() > 2);
		print(main.getWindow().getDecorView());
		System.out.println("drawn to " + TestSupport.screenshot(main, "start"));
	}

	private static void print(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
