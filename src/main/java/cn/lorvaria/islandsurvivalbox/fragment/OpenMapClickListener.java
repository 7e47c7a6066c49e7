/*
 * Opens the map page on a tap. It logs an analytics event, then starts SWMapPage with a type id
 * and a title as extras, using the owning fragment's activity as the context.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.SWMapPage;

import com.umeng.analytics.MobclickAgent;

final class OpenMapClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    OpenMapClickListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.getActivity(), "islandsurvivalbox003");
        Intent intent = new Intent(fragment.getActivity(), SWMapPage.class);
        intent.putExtra("typeid", 30606);
        intent.putExtra("title", "生物图鉴");
        fragment.startActivity(intent);
    }
}
