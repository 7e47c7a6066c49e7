/*
 * Opens the comment list for the article shown in the news detail activity.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class OpenCommentsClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    OpenCommentsClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        // The comment list reads the article id and title under the keys "aid" and "title".
        intent.putExtra("aid", activity.newsId);
        intent.putExtra("title", activity.newsTitle);
        activity.startActivity(intent);
    }
}
