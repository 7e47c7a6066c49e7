/*
 * UI task posted by LoadNewsErrorListener after a failed news load: exec ends the loading state on
 * NewsListPageArc and shows a fixed network-check toast.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import android.view.View;

final class ShowLoadErrorTask implements UiTask
{

    ShowLoadErrorTask(LoadNewsErrorListener errorListener)
    {
        listener = errorListener;
    }

    @Override
    public final void exec()
    {
        // The spinner hides, the layout shows, then the toast appears.
        listener.task.activity.progressBar.setVisibility(View.GONE);
        listener.task.activity.layout.setVisibility(View.VISIBLE);
        // The toast text is held as Unicode escapes.
        ToastUtils.show(listener.task.activity, "\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u8FDE\u63A5\u6B63\u5E38");
    }

    final LoadNewsErrorListener listener;
}
