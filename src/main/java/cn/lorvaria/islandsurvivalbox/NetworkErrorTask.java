/*
 * UI task posted by GiftCallback when loading gift details fails. It shows a short fixed toast on
 * the callback's activity and changes no other state.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class NetworkErrorTask implements UiTask
{
    final GiftCallback callback;

    NetworkErrorTask(GiftCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void exec()
    {
        Toast.makeText(callback.activity, "\u7F51\u7EDC\u72B6\u6001\u4E0D\u597D\u54E6,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6B63\u5E38", Toast.LENGTH_SHORT).show();
    }
}
