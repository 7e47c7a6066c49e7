/*
 * Error callback for the good-vote request: its constructor and handler both do nothing.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GoodErrorListener implements ErrorListener {
  GoodErrorListener(NewsDetailActivity activity) {}

  public void onErrorResponse(VolleyError error) {}
}
