/*
 * Drives the article comment screen under Robolectric, with each test opening a different article
 * id. open stores the user id in the islandsurvivalbox preferences, starts the screen with an
 * article id and title, and waits for the loading bar to reach GONE before returning the page. The
 * tests post a comment and then like it, stop a comment that is too short before anything is sent,
 * and send a logged-out user to the login screen.
 */
package cn.lorvaria.islandsurvivalbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

/** The comments of an article: list, post, like; too short and logged-out posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentListTest {

	static CommentListActivity open(String aid, int uid) {
		// commit writes synchronously, so the stored id is in place before the activity below is
		// created. A uid of -1 is what the logged-out test stores.
		RuntimeEnvironment.getApplication().getSharedPreferences("islandsurvivalbox", 0).edit().putInt("uid", uid).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
		intent.putExtra("aid", aid);
		intent.putExtra("title", "生存战争 资讯5");
		final CommentListActivity page = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
		// The list fills in after setup, so waiting for the bar keeps callers from counting rows
		// while a load is still running.
		TestSupport.until(() -> page.loadingBar.getVisibility() == View.GONE);
		return page;
	}

	@Test
	public void postedCommentIsListedAndLiked() throws Exception {
		final CommentListActivity page = open("1156022", 1);
		assertEquals(0, page.commentList.getCount());
		assertNull(page.getActionBar()); // no system title bar over the screen's own
		open("1156025", 1); // another article's comments, opened meanwhile
		page.commentInput.setText("合成表很全，谢谢");
		page.findViewById(R.id.submitbtn).performClick();
		// The count only moves from 0 to 1 after the post comes back, so this waits instead of
		// checking at once.
		TestSupport.until(() -> page.commentList.getCount() == 1);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", page.commentInput.getText().toString());
		View row = page.commentList.getChildAt(0);
		assertEquals("合成表很全，谢谢", ((TextView) row.findViewById(R.id.tv_floor)).getText().toString());
		row.findViewById(R.id.tv_like).performClick();
		TestSupport.advance(1000);
		TestSupport.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		TestSupport.screenshot(page, "comment_list"); // a new size: the list binds its rows again
		// The row is fetched again because the screenshot makes the list bind its rows anew, and
		// the earlier reference may no longer be the row on screen.
		row = page.commentList.getChildAt(0);
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_count)).getText().toString());
		assertFalse(row.findViewById(R.id.tv_like).isClickable());
	}

	@Test
	public void tooShortCommentIsNotSent() {
		CommentListActivity page = open("1156023", 1);
		page.commentInput.setText("好");
		page.findViewById(R.id.submitbtn).performClick();
		assertEquals("评论最少5个字哦", ShadowToast.getTextOfLatestToast());
		// A null progressDialog shows that the length check returned before any dialog was
		// created.
		assertNull(page.progressDialog);
	}

	@Test
	public void loggedOutPostOpensLogin() {
		CommentListActivity page = open("1156024", -1);
		page.commentInput.setText("合成表很全，谢谢");
		page.findViewById(R.id.submitbtn).performClick();
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("合成表很全，谢谢", page.commentInput.getText().toString());
		// Here the dialog exists but is not showing, and the typed text is kept in the input box.
		assertFalse(page.progressDialog.isShowing());
	}
}
