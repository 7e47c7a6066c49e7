/*
 * Toggles a local favourite record for the article. If CollectDao finds a row for the id, it
 * deletes that row and shows the favoritebtn drawable. Otherwise it inserts a new CollectData and
 * shows favoritedbtn.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.dao.CollectDao;
import cn.lorvaria.islandsurvivalbox.data.CollectData;

final class FavoriteClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    FavoriteClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // newsId is parsed as an int, so a non-numeric id throws NumberFormatException before any
        // lookup is made.
        int aid = Integer.valueOf(activity.newsId).intValue();
        if (CollectDao.queryById(aid).size() != 0) {
            CollectDao.deleteById(aid);
            activity.favoriteButton.setBackgroundResource(R.drawable.favoritebtn);
        } else {
            // the page keeps only the id, title and picture of the article
            CollectData data = new CollectData();
            data.setAid(aid);
            data.setTitle(activity.newsTitle);
            data.setLitpic(activity.newsPicUrl);
            activity.favoriteDao.insert(data);
            activity.favoriteButton.setBackgroundResource(R.drawable.favoritedbtn);
        }
    }
}
