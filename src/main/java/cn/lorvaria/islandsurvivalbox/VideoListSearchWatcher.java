package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

final class VideoListSearchWatcher implements TextWatcher {
    final VideoListPage page;

    VideoListSearchWatcher(VideoListPage page) {
        this.page = page;
    }

    /**
     * Every edit clears the list and reloads. Non-empty text also resets to page 1 with the
     * encoded keyword. Empty text keeps the previous keyword and pageIndex.
     */
    @Override
    public final void afterTextChanged(Editable paramEditable) {
        String str = paramEditable.toString();
        if ((str != null) && (!str.equals(""))) {
            page.pageIndex = 1;
            page.newsList.clear();
            page.keyword = VideoListPage.urlEncode(str);
            new LoadTask(page, true).execute(new Void[0]);
        } else {
            page.newsList.clear();
            new LoadTask(page, true).execute(new Void[0]);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
