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
        // 8 is View.GONE. Hiding the footer and showing the header forms the empty state.
        page.footerView.setVisibility(8);
        page.headerLayout.setVisibility(View.VISIBLE);
    }
}
