/*
 * UI task queued by ArticleErrorListener that shows a fixed toast text. It gets the activity
 * through the chain of listener, load task and fragment.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ArticleErrorToast implements UiTask {
    
    ArticleErrorToast(ArticleErrorListener listener)
    {
        host = listener;
    }

    public final void exec()
    {
        ToastUtils.show(host.host.fragment.getActivity(), "\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u8FDE\u63A5\u6B63\u5E38");
    }

    final ArticleErrorListener host;
}
