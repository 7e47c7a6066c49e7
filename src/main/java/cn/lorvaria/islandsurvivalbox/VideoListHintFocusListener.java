package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class VideoListHintFocusListener implements View.OnFocusChangeListener {
    final VideoListPage page;

    VideoListHintFocusListener(VideoListPage page) {
        this.page = page;
    }

    // Hides the hint while the input has focus and restores it from the tag afterwards
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Assumes focus was gained first, because only the focused branch stores the hint in the
        // tag.
        if (!hasFocus) {
            page.searchInput.setHint(page.searchInput.getTag().toString());
        } else {
            // The current hint is kept in the view's tag so losing focus can put it back.
            String hint = page.searchInput.getHint().toString();
            page.searchInput.setTag(hint);
            page.searchInput.setHint("");
        }
    }
}
