/*
 * Shows the comments of one article, named by the "aid" argument. `loadComments` asks `CyanSdk`
 * for the topic and hands the reply to a `CyanCommentListener`; without a network connection it
 * only reveals the list and hides the spinner. It runs from `onCreateView` and again from every
 * `onResume`, so a fresh fragment starts two loads in a row. `commentToMap` turns one comment into
 * the key/value row format kept in `commentList`.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import com.android.volley.RequestQueue;

import com.lidroid.xutils.ViewUtils;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ResCommentFragment extends Fragment {

	private View rootView;
	/**
	 * Static, so a single value is shared by every instance of this fragment.
	 */
	public static long topicId = 0;
	ListView listView;
	ProgressBar progressBar;
	View emptyView;
	Handler uiHandler;
	RequestQueue requestQueue;
	private boolean isLoading = false;
	String articleId;
	private CyanSdk cyanSdk;
	/**
	 * One formatter per fragment, using the device's default locale and time zone.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	final List<HashMap<String, Object>> commentList = new ArrayList<HashMap<String, Object>>();

	/** 将评论转换为列表项数据，带有子回复的评论返回 null */
	static HashMap<String, Object> commentToMap(ResCommentFragment fragment, Comment comment) {
		// A comment whose `comments` list is not empty produces no row; callers must expect null.
		if (comment.comments.size() != 0) {
			return null;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("usericon", comment.passport.img_url);
		// "id" and "commendid" both hold the same `comment_id`.
		map.put("id", comment.comment_id);
		map.put("nickname", comment.passport.nickname);
		map.put("score", comment.score);
		map.put("commendid", comment.comment_id);
		map.put("count", comment.support_count);
		// `create_time` is used as epoch milliseconds; with a UTC time zone, 0 formats as
		// "1970-01-01 00:00".
		map.put("time", fragment.dateFormat.format(new Date(comment.create_time)));
		map.put("content", comment.content);
		map.put("from", comment.ip_location);
		map.put("reply_count", comment.reply_count);
		return map;
	}

	public void loadComments() {
		// Connectivity is checked with the application context. The topic is keyed by `articleId`,
		// and its URL is built from a single ("aid", articleId) pair.
		if (NetTool.isConnecting(getActivity().getApplicationContext()))
			cyanSdk.loadTopic(articleId, ApiJsonParser.buildCommentListUrl(new String[][] { { "aid", articleId } }), "", null, 50, 1, null, "", 1, 5, new CyanCommentListener(this));
		else {
			// Offline, nothing is requested; the list is shown with whatever it already holds.
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
		// Injection targets the host activity, not this fragment's view.
		ViewUtils.inject(getActivity());
		uiHandler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		cyanSdk = CyanSdk.getInstance(getActivity());
		// `getArguments()` must be non-null; a missing "aid" leaves `articleId` null, and that is
		// passed on to the SDK.
		articleId = getArguments().getString("aid");
		listView = (ListView) rootView.findViewById(R.id.ovalullist);
		progressBar = (ProgressBar) rootView.findViewById(R.id.ovalullistPb);
		emptyView = rootView.findViewById(R.id.emptyView);
		loadComments();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ResManageFragmentPng");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, including the one right after `onCreateView`.
		loadComments();
		MobclickAgent.onPageStart("ResManageFragmentPng");
	}
}
