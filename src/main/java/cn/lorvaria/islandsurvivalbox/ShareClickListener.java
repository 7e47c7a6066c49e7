/*
 * A tap builds a plain-text send intent with a fixed subject and a fixed recommendation text
 * ending in a download link, then opens it through the system chooser. Nothing from the current
 * article goes into it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
  final NewsDetailActivity activity;

  ShareClickListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", "分享");
    intent.putExtra("android.intent.extra.TEXT", "我在示例网（portal.example）发现了孤岛求生盒子，觉得很好，推荐一下！" + "http://android.portal.example/soft/13336.html");
    Intent chooser = Intent.createChooser(intent, "孤岛求生盒子");
    this.activity.startActivity(chooser);
  }
}
