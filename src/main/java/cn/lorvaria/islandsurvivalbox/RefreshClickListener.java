package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class RefreshClickListener implements View.OnClickListener {
    final VideoListPage page;

    RefreshClickListener(VideoListPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        ToastUtils.show(page.getApplicationContext(),"加载");
        // Advances to the next page and passes refresh=false, so results are appended, not
        // replaced.
        page.pageIndex++;
        new VideoListLoadTask(page, false).execute();
    }
}
