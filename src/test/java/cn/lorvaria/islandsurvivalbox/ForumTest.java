/*
 * Exercises the forum screens under Robolectric, with TestSupport.server() called before each
 * test. The screens covered are a board with favouriting, paging and pull to refresh; a topic with
 * replies, emoji input and picture preview; a floor's comments with deletion; and a new topic with
 * pictures chosen in the album grid. PickedImages is static state shared by the album grid, the
 * post screen and the upload path, so setUp empties its path and bitmap lists and its decode
 * counter. Pages are built with open, and started checks which screen a tap launched. login writes
 * the user into the preferences the screens read.
 */
package cn.lorvaria.islandsurvivalbox;

import static cn.lorvaria.islandsurvivalbox.TestSupport.screenshot;
import static cn.lorvaria.islandsurvivalbox.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.data.ImageItem;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiDrawable;
import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.PickedImages;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The forum: a board, a topic with its floors, a floor's comments, a new topic with a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumTest {

	@Before
	public void setUp() {
		// The PickedImages fields are static and outlive a test. Without this reset, pictures
		// picked in one test would show up in the next test's sizes and paths.
		TestSupport.server();
		PickedImages.bitmaps.clear();
		PickedImages.paths.clear();
		PickedImages.decodedCount = 0;
	}

	private static void login() {
		// Writes uid 1 and the user name tester. floorCommentAddedAndOwnDeleted expects this name
		// in the floor header.
		RuntimeEnvironment.getApplication().getSharedPreferences("islandsurvivalbox", 0).edit()
				.putInt("uid", 1).putString("userName", "tester").commit();
	}

	private static <T extends Activity> T open(Class<T> page, Intent intent) {
		// setup runs create, start and resume, so the returned page has already begun its first
		// load.
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	private static Intent started(Activity from, Class<?> page) {
		// A start may only be recorded after an asynchronous callback, so this waits for one to be
		// queued before taking it. getNextStartedActivity consumes the intent, so successive calls
		// match successive starts in order.
		until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), next.getComponent().getClassName());
		return next;
	}

	/** A finger dragged down from the top of the list and let go. */
	private static void pull(ListView list) {
		// All events share one timestamp. The moves go from y 10 to 600, a drag of 590 pixels
		// downward, and the up at 600 releases it there.
		long t = SystemClock.uptimeMillis();
		int[] ys = { 10, 20, 600 };
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y : ys)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	private static void footer(ListView list) {
		// Builds a fresh view for the adapter's last position and clicks it, so the row does not
		// need to be on screen.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	private static File picture(String name) throws Exception {
		// Writes a 64 by 48 PNG in one solid colour into the cache dir, giving the pickers a file
		// that really decodes. The quality of 100 has no effect for PNG.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xFF8D6E63);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void boardFavouriteMoreRefreshAndOpenTopic() throws Exception {
		login();
		BbsPage page = open(BbsPage.class, new Intent().putExtra("fid", 1));
		until(() -> page.dataList.size() == 20 && page.forumNameText.length() > 0);
		assertEquals("孤岛求生 综合讨论", page.forumNameText.getText().toString());
		page.favoriteButton.performClick();
		until(() -> page.unfavoriteButton.getVisibility() == View.VISIBLE);
		// A second page for the same board must already show the favourite as set, which proves it
		// was stored and not only toggled on the first screen.
		BbsPage again = open(BbsPage.class, new Intent().putExtra("fid", 1));
		until(() -> again.unfavoriteButton.getVisibility() == View.VISIBLE);
		again.unfavoriteButton.performClick();
		until(() -> again.favoriteButton.getVisibility() == View.VISIBLE);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

		// The footer appends a page beyond the first 20 rows. The pull then replaces them with a
		// single page of 20, after which the page field reads 2.
		footer(page.listView);
		until(() -> page.dataList.size() > 20);
		pull(page.listView);
		until(() -> page.dataList.size() == 20 && page.page == 2);
		screenshot(page, "bbs_page");
		// Position 1 maps to dataList index 0, so the list has one header row before the topics.
		page.listView.performItemClick(null, 1, 0);
		assertEquals(page.dataList.get(0).getTid(), started(page, BbsDetailPage.class).getIntExtra("tid", 0));
		// For a logged-in user the empty-page view starts a new topic on the same board, fid 1.
		page.findViewById(R.id.page_empty).performClick();
		assertEquals(1, started(page, BbsFatiePage.class).getIntExtra("fid", 0));
	}

	@Test
	public void topicReplyWithEmojiPictureAndFloor() throws Exception {
		login();
		BbsDetailPage page = open(BbsDetailPage.class, new Intent().putExtra("tid", 1));
		// Both adapters are needed, one for the replies and one for the emoji grid, before the
		// panel and the rows can be used.
		until(() -> page.replyAdapter != null && page.emojiAdapter != null);
		assertEquals("生存战争 新人报到", page.titleText.getText().toString());
		assertEquals(4, page.replyAdapter.getCount());
		page.findViewById(R.id.detail_header_emoji_button).performClick();
		assertEquals(View.VISIBLE, page.emojiPanel.getVisibility());
		until(() -> { // the panel laid out and its pictures in, as a user sees them before picking one
			TestSupport.advance(100);
			return page.emojiGrid.getChildCount() > 0 && ((ImageView) page.emojiGrid.getChildAt(0)).getDrawable() != null;
		});
		// Picking emoji 0 inserts one ImageSpan before the appended text. The span query over
		// characters 0 to 7 must find exactly that one.
		page.emojiGrid.performItemClick(null, 0, 0);
		page.inputEdit.append("好帖");
		assertEquals(1, page.inputEdit.getText().getSpans(0, 7, ImageSpan.class).length);
		screenshot(page, "bbs_detail");
		// Sending starts BbsDetailPage again for the same topic, tid 1.
		page.findViewById(R.id.detail_header_reply_button).performClick();
		assertEquals(1, started(page, BbsDetailPage.class).getIntExtra("tid", 0));

		// Rows are built straight from the adapter. The first reply carries pictures, and tapping
		// the first one opens the preview.
		View first = page.replyAdapter.getView(0, null, page.listView);
		((ViewGroup) first.findViewById(R.id.reply_item_images)).getChildAt(0).performClick();
		started(page, ImagePreviewActivity.class);
		// The reply button on row 1 opens that floor's comments and passes its pid.
		page.replyAdapter.getView(1, null, page.listView).findViewById(R.id.reply_item_reply).performClick();
		Intent floor = started(page, BbsReplyPage.class);
		assertEquals(page.replyAdapter.list.get(1).getPid(), floor.getIntExtra("pid", 0));

		// Reopened, the topic has 5 replies instead of 4. The reply just sent is last, stored as
		// an img tag for smiley 1 followed by the text, and shown with an EmojiDrawable span at
		// its start.
		BbsDetailPage reopened = open(BbsDetailPage.class, new Intent().putExtra("tid", 1));
		until(() -> reopened.replyAdapter != null);
		assertEquals(5, reopened.replyAdapter.getCount());
		String sent = reopened.replyAdapter.list.get(4).getMessage();
		assertTrue(sent, sent.matches("<img src=\"http://.*/smiley/1\\.png\" />好帖"));
		View row = reopened.replyAdapter.getView(4, null, reopened.listView);
		Spanned shown = (Spanned) ((TextView) row.findViewById(R.id.reply_item_message)).getText();
		assertTrue(shown.getSpans(0, 1, ImageSpan.class)[0].getDrawable() instanceof EmojiDrawable);
	}

	@Test
	public void floorCommentAddedAndOwnDeleted() throws Exception {
		login();
		// Floor pid 2 of topic 1 starts with 2 comments.
		BbsReplyPage page = open(BbsReplyPage.class, new Intent().putExtra("pid", 2).putExtra("tid", 1));
		until(() -> page.adapter != null);
		assertEquals(2, page.adapter.getCount());
		assertEquals("tester", page.headerNameText.getText().toString());
		page.replyEdit.setText("说得好");
		page.findViewById(R.id.submit).performClick();
		// Submitting starts the floor page again. Opening the intent it started shows 3 comments.
		BbsReplyPage reopened = open(BbsReplyPage.class, started(page, BbsReplyPage.class));
		until(() -> reopened.adapter != null);
		assertEquals(3, reopened.adapter.getCount());
		screenshot(reopened, "bbs_reply");
		// Row 2 is the comment just posted by tester, so its delete icon is visible. Confirming
		// the dialog brings the count back to 2.
		View own = reopened.adapter.getView(2, null, reopened.listView).findViewById(R.id.img_comment_item_delete);
		assertEquals(View.VISIBLE, own.getVisibility());
		own.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> reopened.adapter.getCount() == 2);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newTopicWithPictureFromTheAlbum() throws Exception {
		login();
		// The grid gets one ImageItem that points at a real file. Tapping it and confirming copies
		// its path into PickedImages.paths.
		ImageItem item = new ImageItem();
		item.imagePath = picture("house.png").getPath();
		ImageGridPage grid = open(ImageGridPage.class,
				new Intent().putExtra("imagelist", new ArrayList<>(Arrays.asList(item))));
		grid.gridAdapter.getView(0, null, grid.gridView).findViewById(R.id.img).performClick();
		screenshot(grid, "image_grid");
		grid.findViewById(R.id.confirm_select_image).performClick();
		assertEquals(Arrays.asList(item.imagePath), PickedImages.paths);

		BbsFatiePage post = open(BbsFatiePage.class, new Intent().putExtra("fid", 1));
		// Opening the post screen turns the one picked path into one bitmap in
		// PickedImages.bitmaps without any further tap.
		until(() -> PickedImages.bitmaps.size() == 1);
		post.findViewById(R.id.button_album).performClick();
		// Cell 0 is the picture and opens PhotoPage. Cell 1, just after the last picture, opens a
		// popup whose album item starts GalleryPicPage.
		post.imageGrid.performItemClick(null, 0, 0);
		screenshot(open(PhotoPage.class, started(post, PhotoPage.class)), "photo_page");
		post.imageGrid.performItemClick(null, 1, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		GalleryPicPage albums = open(GalleryPicPage.class, started(post, GalleryPicPage.class));
		screenshot(albums, "gallery_pic");
		post.titleEdit.setText("我的小屋");
		post.contentEditor.setText("刚盖好的");
		screenshot(post, "bbs_fatie");
		// A successful post starts the board page and empties PickedImages.paths. The new topic
		// comes first on the board and carries one picture URL.
		post.findViewById(R.id.submit_button).performClick();
		BbsPage board = open(BbsPage.class, started(post, BbsPage.class));
		assertTrue(PickedImages.paths.isEmpty());
		until(() -> board.dataList.size() == 20);
		assertEquals("我的小屋", board.dataList.get(0).getSubject());
		BbsDetailPage topic = open(BbsDetailPage.class, new Intent().putExtra("tid", board.dataList.get(0).getTid()));
		until(() -> topic.replyAdapter != null);
		assertEquals(1, topic.replyAdapter.list.get(0).getImageUrlList().size());
	}

	@Test
	public void uploadFailureIsShownAndNothingIsPosted() throws Exception {
		login();
		// The file decodes while it is present. It is then replaced by a directory of the same
		// name, so reading it at upload time fails.
		File gone = picture("gone.png");
		PickedImages.paths.add(gone.getPath());
		BbsFatiePage post = open(BbsFatiePage.class, new Intent().putExtra("fid", 2));
		until(() -> PickedImages.bitmaps.size() == 1);
		gone.delete();
		gone.mkdir();
		post.titleEdit.setText("图没了");
		post.contentEditor.setText("图片读不出来");
		post.findViewById(R.id.submit_button).performClick();
		until(() -> ShadowToast.showedToast("图片上传失败"));
		// After the upload error no screen is started, the topic is not at the top of board 2, and
		// the path stays in PickedImages.paths.
		BbsPage board = open(BbsPage.class, new Intent().putExtra("fid", 2));
		until(() -> board.dataList.size() > 0);
		assertTrue(!"图没了".equals(board.dataList.get(0).getSubject()));
		assertNull(shadowOf(post).getNextStartedActivity());
		assertEquals(Arrays.asList(gone.getPath()), PickedImages.paths);
	}

	@Test
	public void picturesWithoutADotOrUnreadableDoNotStopTheOthers() throws Exception {
		// Of the three paths, one is a real PNG without an extension, one does not exist, and one
		// is a normal PNG. Two bitmaps are decoded and the missing path is dropped, which leaves 2
		// paths.
		PickedImages.paths.add(picture("house").getPath());
		PickedImages.paths.add("/sdcard/gone.jpg");
		PickedImages.paths.add(picture("tree.png").getPath());
		open(BbsFatiePage.class, new Intent().putExtra("fid", 1));
		until(() -> PickedImages.bitmaps.size() == 2 && PickedImages.decodedCount == 2);
		assertEquals(2, PickedImages.paths.size());
	}

	@Test
	public void aCancelledProgressShowsAgainOnTheNextSend() {
		login();
		// For both the topic and the floor, cancelling the dialog and sending again must show the
		// dialog again. The final wait needs both sends to finish their pages.
		BbsDetailPage topic = open(BbsDetailPage.class, new Intent().putExtra("tid", 3));
		topic.inputEdit.setText("顶");
		topic.findViewById(R.id.detail_header_reply_button).performClick();
		topic.progressDialog.cancel();
		topic.findViewById(R.id.detail_header_reply_button).performClick();
		assertTrue(topic.progressDialog.isShowing());
		BbsReplyPage floor = open(BbsReplyPage.class, new Intent().putExtra("pid", 3).putExtra("tid", 1));
		floor.replyEdit.setText("顶");
		floor.findViewById(R.id.submit).performClick();
		floor.progressDialog.cancel();
		floor.findViewById(R.id.submit).performClick();
		assertTrue(floor.progressDialog.isShowing());
		until(() -> topic.isFinishing() && floor.isFinishing());
	}

	@Test
	public void loggedOutOpensLogin() {
		// With no login call, favouriting, starting a topic and both reply boxes each start
		// LoginActivity.
		BbsPage board = open(BbsPage.class, new Intent().putExtra("fid", 1));
		board.favoriteButton.performClick();
		started(board, LoginActivity.class);
		board.findViewById(R.id.page_empty).performClick();
		started(board, LoginActivity.class);
		BbsDetailPage topic = open(BbsDetailPage.class, new Intent().putExtra("tid", 1));
		topic.inputEdit.setText("路过");
		topic.findViewById(R.id.detail_header_reply_button).performClick();
		started(topic, LoginActivity.class);
		BbsReplyPage floor = open(BbsReplyPage.class, new Intent().putExtra("pid", 2).putExtra("tid", 1));
		floor.replyEdit.setText("路过");
		floor.findViewById(R.id.submit).performClick();
		started(floor, LoginActivity.class);
	}

	@Test
	public void emptyTextIsNotSent() {
		login();
		// Each empty field toasts and returns before sending. So nothing is started from the
		// topic, and the post screen never creates its progress dialog.
		BbsDetailPage topic = open(BbsDetailPage.class, new Intent().putExtra("tid", 1));
		topic.findViewById(R.id.detail_header_reply_button).performClick();
		assertEquals("请输入回复内容!", ShadowToast.getTextOfLatestToast());
		BbsReplyPage floor = open(BbsReplyPage.class, new Intent().putExtra("pid", 2).putExtra("tid", 1));
		floor.findViewById(R.id.submit).performClick();
		assertEquals("请输入回复内容!", ShadowToast.getTextOfLatestToast());
		BbsFatiePage post = open(BbsFatiePage.class, new Intent().putExtra("fid", 1));
		post.contentEditor.setText("内容");
		post.findViewById(R.id.submit_button).performClick();
		assertEquals("请输入标题!", ShadowToast.getTextOfLatestToast());
		post.titleEdit.setText("标题");
		post.contentEditor.setText("");
		post.findViewById(R.id.submit_button).performClick();
		assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(topic).getNextStartedActivity());
		assertNull(post.progressDialog);
	}

	@Test
	public void picturesStopAtNine() throws Exception {
		// Nine pictures are already picked, so tapping a tenth in the grid is refused with a toast
		// and paths stays at 9.
		for (int i = 0; i < 9; i++)
			PickedImages.paths.add(picture("p" + i + ".png").getPath());
		ImageItem item = new ImageItem();
		item.imagePath = "/sdcard/p9.jpg";
		ImageGridPage grid = open(ImageGridPage.class,
				new Intent().putExtra("imagelist", new ArrayList<>(Arrays.asList(item))));
		grid.gridAdapter.getView(0, null, grid.gridView).findViewById(R.id.img).performClick();
		TestSupport.until(() -> "最多选择9张图片".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		grid.findViewById(R.id.confirm_select_image).performClick();
		assertEquals(9, PickedImages.paths.size());

		BbsFatiePage post = open(BbsFatiePage.class, new Intent().putExtra("fid", 1));
		until(() -> PickedImages.bitmaps.size() == 9);
		// With nine pictures, position 9 is the add cell and its image is hidden. Deleting picture
		// 0 moves the add cell to 8, and binding the recycled cell there shows the image again.
		View addCell = post.imageAdapter.getView(9, null, post.imageGrid);
		assertEquals(View.GONE, addCell.findViewById(R.id.item_grida_image).getVisibility());
		post.imageAdapter.getView(0, null, post.imageGrid).findViewById(R.id.item_grida_del).performClick();
		// the grid hands the hidden cell back for the add button now at 8
		assertEquals(View.VISIBLE, post.imageAdapter.getView(8, addCell, post.imageGrid)
				.findViewById(R.id.item_grida_image).getVisibility());
	}
}
