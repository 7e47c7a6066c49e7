/*
 * Calls FXservice.showFloatWindow with the delayed task's service and MainApplication.floatAd.
 * That static is read when exec runs, so the latest {status, adData} is used.
 */
package cn.lorvaria.islandsurvivalbox;

final class FloatAdShowTask implements cn.lorvaria.islandsurvivalbox.util.UiTask
{
    final DelayedAdTask task;

    FloatAdShowTask(DelayedAdTask delayedTask)
    {
        task = delayedTask;
    }

    @Override
    public final void exec()
    {
        FXservice.showFloatWindow(task.service, MainApplication.floatAd);
    }
}
