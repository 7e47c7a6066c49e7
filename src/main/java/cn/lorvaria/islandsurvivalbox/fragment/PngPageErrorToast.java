package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * UI task that ends the loading states and shows the toast after a failed page request. It
 * reaches the fragment through the error listener's task.
 */
final class PngPageErrorToast implements UiTask
{
    final PngPageErrorListener owner;

    PngPageErrorToast(PngPageErrorListener listener)
    {
        owner = listener;
    }

    @Override
    public void exec()
    {
        owner.owner.fragment.progressBar.setVisibility(View.GONE);
        owner.owner.fragment.listView.onDropDownComplete(null);
        owner.owner.fragment.listView.onBottomComplete();
        ToastUtils.show(owner.owner.fragment.getActivity(), "没有攻略");
    }
}
