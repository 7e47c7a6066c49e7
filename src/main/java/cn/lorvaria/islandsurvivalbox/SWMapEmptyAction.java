package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class SWMapEmptyAction implements UiTask {
    final SWMapPage page;

    SWMapEmptyAction(SWMapPage page) {
        this.page = page;
    }

    @Override
    public final void exec() {
        // Hiding the footer and showing the header forms the empty state.
        page.footerView.setVisibility(View.GONE);
        page.headerLayout.setVisibility(View.VISIBLE);
    }
}
