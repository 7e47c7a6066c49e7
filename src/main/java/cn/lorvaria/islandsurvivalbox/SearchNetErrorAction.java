/*
 * UI task for a failed search load. It hides the list and the progress bar, resets the top view,
 * overlays the retry hint once, and shows a short network toast.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.ViewGroup;
import android.widget.Toast;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class SearchNetErrorAction implements UiTask {
    final SearchPage page;

    SearchNetErrorAction(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void exec() {
        try {
            page.resultList.setVisibility(View.GONE);
            page.progressBar.setVisibility(View.GONE);
            SearchPage.initTopView(page);
            // isLoading keeps hintView from being added twice; the retry click sets it back to
            // false.
            if (!page.isLoading) {
                // The hint is sized to resultLayout's current width and height, so it covers the
                // whole result area.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(page.resultLayout.getWidth(), page.resultLayout.getHeight());
                page.resultLayout.addView(page.hintView, params);
                page.isLoading = true;
            }
            Toast.makeText(page, "网络状态不好哦,请检查网络是否正常",
                    Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
