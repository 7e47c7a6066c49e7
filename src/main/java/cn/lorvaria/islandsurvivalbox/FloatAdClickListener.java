/*
 * Handles a click on the floating ad by logging an analytics event, acting on the service's
 * showType, and then hiding the ad layout in every case. Type 1 opens NewsDetailActivity with the
 * ad's aid, name and picture. Type 2 starts DownloadServices if the network is up, or shows a long
 * toast if not. Any other type only hides the layout.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.DownloadServices;
import cn.lorvaria.islandsurvivalbox.util.NetTool;

final class FloatAdClickListener implements View.OnClickListener
{
    final FXservice service;

    private final RelativeLayout layout;

    FloatAdClickListener(FXservice fxService,RelativeLayout layout)
    {
        service = fxService;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view)
    {
        // This event is logged before showType is checked, so every click is counted, including
        // those that do nothing.
        com.umeng.analytics.MobclickAgent.onEvent(service,"islandsurvivalbox01");
        if(service.showType==1){
            Intent intent=new Intent(service,NewsDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("aid",String.valueOf(service.ggData.getAid()));
            bundle.putString("title",service.ggData.getName());
            bundle.putString("litpic",service.ggData.getLitpic());
            intent.putExtras(bundle);
            service.startActivity(intent);

        }else{
			/*
			 * 点击下载
			 */
            if(service.showType==2){
                if (NetTool.isConnecting(service)) {
                    // The second event is logged only when a download service is actually started.
                    com.umeng.analytics.MobclickAgent.onEvent(service,"islandsurvivalbox02");
                    Intent downloadIntent = new Intent(service,DownloadServices.class);
                    // The whole ad record is passed as a single extra, so GGData has to be a type
                    // that putExtra accepts.
                    downloadIntent.putExtra("addata", service.ggData);
                    service.startService(downloadIntent);

                } else{
                    Toast.makeText(service, "无法下载,请检查网络是否正常!", Toast.LENGTH_LONG)
                            .show();
                }
            }

        }
        layout.setVisibility(View.GONE);
    }
}
