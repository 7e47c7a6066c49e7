package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.DownloadServices;
import cn.lorvaria.islandsurvivalbox.util.NetTool;

final class StartAdClickListener implements View.OnClickListener {
    final StartPage page;

    StartAdClickListener(StartPage page) {
        this.page = page;
    }

    /**
     * Status 1 opens the ad's article detail. Status 2 starts the download service only when
     * connected. Other statuses do nothing. nextPage runs first in every case, so an article opens
     * over the main screen and back leads to it.
     */
    @Override
    public final void onClick(View view) {
        com.umeng.analytics.MobclickAgent.onEvent(page, "terrariacomposbox11");
        page.nextPage();
        if (page.status == 1) {
            Intent detailIntent = new Intent(page, NewsDetailActivity.class);
            // These keys must match what NewsDetailActivity reads.
            Bundle bundle = new Bundle();
            bundle.putString("aid", String.valueOf(page.adData.getAid()));
            bundle.putString("title", page.adData.getName());
            bundle.putString("litpic", page.adData.getLitpic());
            detailIntent.putExtras(bundle);
            page.startActivity(detailIntent);
        } else if (page.status == 2) {
            if (NetTool.isConnecting(page)) {
                com.umeng.analytics.MobclickAgent.onEvent(page, "terrariacomposbox12");
                Intent downloadIntent = new Intent(page, DownloadServices.class);
                downloadIntent.putExtra("addata", page.adData);
                page.startService(downloadIntent);
            } else {
                Toast.makeText(page, "无法下载,请检查网络是否正常!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
