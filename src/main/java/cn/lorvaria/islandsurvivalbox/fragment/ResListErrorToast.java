package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ResListErrorToast implements UiTask {
    
    ResListErrorToast(ResListErrorListener listener)
    {
        host = listener;
    }

    public final void exec()
    {
        // Ends the loading states and shows fixed text; the triggering error is not passed into
        // this task.
        host.task.fragment.progressBar.setVisibility(View.GONE);
        host.task.fragment.listView.onDropDownComplete(null);
        host.task.fragment.listView.onBottomComplete();
        ToastUtils.show(host.task.fragment.getActivity(), "\u6CA1\u6709\u653B\u7565");
    }

    final ResListErrorListener host;
}
