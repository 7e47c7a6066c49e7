package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

class BadErrorListener implements ErrorListener {
  BadErrorListener(NewsDetailActivity activity) {}

  public void onErrorResponse(VolleyError error) {}
}
