/*
 * Error callback for the bad-vote request: its constructor and handler both do nothing.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BadErrorListener implements ErrorListener {
  BadErrorListener(NewsDetailActivity activity) {}

  public void onErrorResponse(VolleyError error) {}
}
