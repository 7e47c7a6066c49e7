package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

final class VideoListSearchWatcher implements TextWatcher {
    final VideoListPage page;

    VideoListSearchWatcher(VideoListPage page) {
        this.page = page;
    }

    /**
     * Every edit clears the list and reloads from page 1: non-empty text with the encoded keyword,
     * empty text with no keyword, listing everything again.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        String str = s.toString();
        if ((str != null) && (!str.equals(""))) {
            page.pageIndex = 1;
            page.newsList.clear();
            page.keyword = VideoListPage.urlEncode(str);
            new VideoListLoadTask(page, true).execute(new Void[0]);
        } else {
            page.pageIndex = 1;
            page.keyword = "";
            page.newsList.clear();
            new VideoListLoadTask(page, true).execute(new Void[0]);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
