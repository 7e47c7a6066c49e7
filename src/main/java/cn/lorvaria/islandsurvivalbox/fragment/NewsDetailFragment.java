package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The "详情介绍" tab: the article page of the activity's "aid", as the news detail shows it.
 */
public class NewsDetailFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.loadUrl("http://zhushouapi.portal.example/index.php?m=Article&a=showgdqs&aid="
				+ getActivity().getIntent().getStringExtra("aid"));
		return webView;
	}
}
