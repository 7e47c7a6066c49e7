package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.BbsAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class BbsPageLoadUpdater implements UiTask {
    final BbsPageLoadResponseListener response;
    private final Object[] result;

    BbsPageLoadUpdater(BbsPageLoadResponseListener response, Object[] result) {
        this.response = response;
        this.result = result;
    }

    @Override
    public final void exec() {
        if (response.task.refresh) {
            response.task.page.dataList.clear();
        }
        if (response.task.page.hasMore) {
            if (result[1] != null && ((List<BbsData>) result[1]).size() > 0) {
                response.task.page.page = response.task.page.page + 1;

                if (response.task.refresh) {
                    response.task.page.listView.setDropDownStyle(true);
                    response.task.page.listView.setOnBottomStyle(true);
                    response.task.page.listView.setOnBottomListener(new BbsPageLoadMoreListener(this));
                    response.task.page.dataList.addAll((List<BbsData>) result[1]);
                    response.task.page.adapter = new BbsAdapter(response.task.page, response.task.page.dataList);
                    response.task.page.listView.setAdapter(response.task.page.adapter);
                    SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss");
                    response.task.page.listView.onDropDownComplete("更新于" + df.format(new Date()));
                } else {
                    response.task.page.dataList.addAll((List<BbsData>) result[1]);
                    response.task.page.adapter.notifyDataSetChanged();
                    response.task.page.listView.onBottomComplete();
                }
            } else {
                response.task.page.listView.setHasMore(false);
                response.task.page.listView.onBottomComplete();
                response.task.page.loadingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            response.task.page.dataList.addAll((List<BbsData>) result[1]);
            response.task.page.adapter = new BbsAdapter(response.task.page, response.task.page.dataList);
            response.task.page.listView.setAdapter(response.task.page.adapter);
            response.task.page.listView.setHasMore(false);
            response.task.page.listView.onBottomComplete();
        }
        response.task.page.progressBar.setVisibility(View.GONE);
    }
}
