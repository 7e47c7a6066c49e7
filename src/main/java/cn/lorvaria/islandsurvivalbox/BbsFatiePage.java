/*
 * Runs the forum new-post screen, with a title field, an emoji-capable content editor, a grid of
 * picked images and an emoji grid. onCreate reads the optional "fid" extra and the stored uid and
 * userName, wires every listener, and queues a cached emoji-list request on the shared Volley
 * queue. A photo taken through openCamera comes back in onActivityResult under request code 0 and
 * is appended to the static PickedImages.paths; the grid reloads from PickedImages each time the
 * activity restarts. submitPost shows a progress dialog and, when a connection exists, starts
 * ImageUploadThread, while sendPost queues a form post to the forum API.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.data.EmojiData;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiAdapter;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiEditText;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 社区=> 发帖
 *
 */
public class BbsFatiePage extends Activity {
	private ImageView backButton;
	private Button submitButton;
	private ImageView cameraButton, emojiButton, albumButton;
	
	/**
	 * Bound to the main looper in onCreate, so messages sent from submitPost are handled on the UI
	 * thread.
	 */
	Handler handler;
	RequestQueue requestQueue;
	int forumId;
	/**
	 * Starts empty, later holds the camera directory and then, once a file name is chosen, the
	 * full path of the photo being taken.
	 */
	String imagePath = "";
	/**
	 * Stays -1 when nothing is stored under "uid".
	 */
	int userId = -1;
	String userName = "";
	String titleText = "";
	String contentText = "";
	String imageIds = "";
	
	/**
	 * Created lazily by submitPost; while it is showing, further submit calls return at once,
	 * which blocks a second post.
	 */
	ProgressDialog progressDialog;
	private SharedPreferences prefs;
	
	EditText titleEdit;
	EmojiEditText contentEditor;
	GridView imageGrid;
	GridAdapter imageAdapter;

	GridView emojiGrid;
	EmojiAdapter emojiAdapter;
	List<EmojiData> emojiList = new ArrayList<EmojiData>();

	// 拍照，照片保存到SD卡的Camera目录
	static void openCamera(BbsFatiePage activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Only with storage mounted is the Camera directory path assigned and created.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			activity.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/minecraftchina/Camera/";
			File dir = new File(activity.imagePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		// When storage is not mounted, imagePath keeps its old value; on a first call that is the
		// initial empty string, so the toast is shown and the camera is not launched.
		if (StringUtils.isEmpty(activity.imagePath)) {
			Toast.makeText(activity, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
		} else {
			// The pattern gives a stamp to the second, so two photos taken within the same second
			// get the same file name.
			String fileName = "assist_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
			File file = new File(activity.imagePath, fileName);
			// The directory path is replaced by the full file path. That path is the one appended
			// to PickedImages.paths after request code 0 returns.
			activity.imagePath = file.getPath();
			// The camera writes the full-size picture to this file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			// Request code 0 is the only one onActivityResult handles.
			activity.startActivityForResult(intent, 0);
		}
	}

	/**
	 * The request runs asynchronously on the shared queue, so this returns at once;
	 * PostResultListener and PostErrorListener receive the outcome.
	 */
	static void sendPost(BbsFatiePage activity, String postData) {
		PostFormRequest request = new PostFormRequest(activity, "http://forum.example/api/zhushouapi.php?",
				new PostResultListener(activity), new PostErrorListener(activity), postData);
		activity.requestQueue.add(request);
	}

	static void submitPost(BbsFatiePage activity) {
		// Three cases: no dialog yet, so create and show it; dialog showing, so a submit is in
		// flight and this returns; dialog hidden, so show it again.
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity, null, "正在发帖中,请稍等...", true, true);
			// Cancelable by the back key but not by a touch outside the dialog.
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(false);
		} else if (activity.progressDialog.isShowing()) {
			return;
		} else {
			activity.progressDialog.show();
		}
		if (NetTool.isConnecting(activity)) {
			new ImageUploadThread(activity).start();
		} else if (activity.progressDialog == null || activity.progressDialog.isShowing()) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			Message message = Message.obtain();
			message.obj = new PostFailedToast(activity);
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// A photo is kept only if fewer than 9 paths are stored and the camera returned
			// RESULT_OK, so a cancelled capture or a tenth photo is dropped; the grid itself is
			// reloaded in onRestart.
			if (PickedImages.paths.size() < 9 && resultCode == RESULT_OK) {
				PickedImages.paths.add(imagePath);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_fatie_page);
		
        requestQueue = MainApplication.queue;
        handler = new MainHandler(Looper.getMainLooper());
        prefs = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		
        // The extras are optional here; without them forumId stays 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
        	forumId = bundle.getInt("fid");
        }
        userId = prefs.getInt("uid", -1);
        userName = prefs.getString("userName", "");
		backButton = (ImageView) findViewById(R.id.fatie_back_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		cameraButton = (ImageView) findViewById(R.id.button_camera);
		emojiButton = (ImageView) findViewById(R.id.button_emoji);
		albumButton = (ImageView) findViewById(R.id.button_album);
		contentEditor = (EmojiEditText) findViewById(R.id.editor_content);
		titleEdit = (EditText) findViewById(R.id.editor_title);
		imageGrid = (GridView) findViewById(R.id.noScrollgridview);
		emojiGrid = (GridView) findViewById(R.id.emoji_icon_grid);
		
		// A transparent selector hides the pressed highlight on grid cells.
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new GridAdapter(this, this);
		// loadImages works on a new thread, so the grid may first draw with whatever
		// PickedImages.bitmaps already holds.
		imageAdapter.loadImages();
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new FatieImageClickListener(this));
		titleEdit.setOnTouchListener(new TitleTouchListener(this));
		contentEditor.setOnTouchListener(new ContentTouchListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));
		emojiButton.setOnClickListener(new EmojiToggleClickListener(this));
		albumButton.setOnClickListener(new ImageGridToggleClickListener(this));
		submitButton.setOnClickListener(new SubmitPostClickListener(this));
		
		String emojiUrl = "http://forum.example/api/zhushouapi.php?action=getsmiley";
		JsonObjectRequest emojiRequest = new EmojiListRequest(this, emojiUrl, new EmojiListResponseListener(this), new EmojiListErrorListener(this));
		// Lets Volley answer from its cache when a stored response exists.
		emojiRequest.setShouldCache(true);
		requestQueue.add(emojiRequest);
		ActivityHelper.reset();
		ActivityHelper.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.reset();
		ActivityHelper.detach(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BbsFatiePage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Runs when the activity comes back after being stopped, such as after the camera, so new
		// pictures show up; it is called before super.onRestart.
		imageAdapter.loadImages();
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BbsFatiePage");
		MobclickAgent.onResume(this);
	}

	@SuppressLint("HandlerLeak")
	public static final class GridAdapter extends BaseAdapter {
		public GridAdapter(BbsFatiePage activity, Context context) {
			this.activity = activity;
			inflater = LayoutInflater.from(context);
		}

		Handler handler = new GridRefreshHandler(this);

		public final void loadImages() {
			new Thread(new ImageLoadTask(this)).start();
		}

		final BbsFatiePage activity;
		private LayoutInflater inflater; // 视图容器
		private int selectedPosition = -1;// 选中的位置
		
		public final int getCount() {
			// The extra cell is the add-picture button: with 3 bitmaps the count is 4 and position
			// 3 is that button.
			return (PickedImages.bitmaps.size() + 1);
		}

		public final Object getItem(int position) {
			return null;
		}

		public final long getItemId(int position) {
			return 0;
		}

		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates and caches the two image views only for a new cell; recycled cells reuse
			// the holder stored as their tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder(this);
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				holder.deleteButton = (ImageView) convertView.findViewById(R.id.item_grida_del);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
	 
			// The last position is the add cell: it shows the add icon, hides the delete button,
			// and hides itself once 9 bitmaps exist (position 9 equals a size of 9), capping the
			// grid at nine photos.
			if (position == PickedImages.bitmaps.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.icon_addpic_unfocused));
				holder.deleteButton.setVisibility(View.GONE);
				holder.image.setVisibility(position == 9 ? View.GONE : View.VISIBLE);
			} else {
				holder.image.setImageBitmap(PickedImages.bitmaps.get(position));
				holder.image.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			// A new listener is set on every bind, so a recycled cell always deletes its current
			// position.
			holder.deleteButton.setOnClickListener(new ImageDeleteListener(this, position));
			return convertView;
		}

		/**
		 * Holds the looked-up views so getView skips findViewById for recycled cells.
		 */
		public static class ViewHolder {
			public ImageView image, deleteButton;
			final GridAdapter adapter;
			
			public ViewHolder(GridAdapter gridAdapter) {
				this.adapter = gridAdapter;
			}
		}
	}
}
