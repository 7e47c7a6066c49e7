package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * UI task for the toast shown after a failed page request. It reaches the fragment through the
 * error listener's task.
 */
final class PngNoStrategyCallback implements UiTask
{
    final PngPageErrorListener owner;

    PngNoStrategyCallback(PngPageErrorListener pngpageerrorlistener)
    {
        owner = pngpageerrorlistener;
    }

    @Override
    public void exec()
    {
        ToastUtils.show(owner.owner.fragment.getActivity(), "没有攻略");
    }
}
