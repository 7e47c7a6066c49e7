/*
 * Parses the board info JSON into PlateData. It then posts a BbsPagePlateUpdater through the page
 * handler, so the header views are filled in on the UI thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.PlateData;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONObject;

final class BbsPagePlateResponseListener implements Response.Listener {
    final BbsPage page;

    BbsPagePlateResponseListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject object = (JSONObject) obj;
        PlateData plateData = ApiJsonParser.parsePlateInfo(object);
        Message message = Message.obtain();
        message.obj = new BbsPagePlateUpdater(this, plateData);
        page.handler.sendMessage(message);
    }
}
