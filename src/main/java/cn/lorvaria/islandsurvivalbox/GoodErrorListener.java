package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

class GoodErrorListener implements ErrorListener {
  GoodErrorListener(NewsDetailActivity activity) {}

  public void onErrorResponse(VolleyError error) {}
}
