package cn.lorvaria.islandsurvivalbox;

final class AdShowTask implements cn.lorvaria.islandsurvivalbox.util.UiTask
{
    final DelayedAdTask task;

    AdShowTask(DelayedAdTask delayedadtask)
    {
        task = delayedadtask;
    }

    @Override
    public final void exec()
    {
        FXservice.showFloatWindow(task.service, MainApplication.floatAd);
    }
}
