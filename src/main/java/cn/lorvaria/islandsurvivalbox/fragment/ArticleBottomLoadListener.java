package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class ArticleBottomLoadListener implements android.view.View.OnClickListener {
    
    ArticleBottomLoadListener(ArticleResultApplier resultcommentresultapplier)
    {
        applier = resultcommentresultapplier;
    }

    /**
     * Each click builds a new ArticleLoadTask, since an AsyncTask instance can execute only once.
     */
    public final void onClick(View view)
    {
        (new ArticleLoadTask(applier.host.task.fragment, false)).execute(new Void[0]);
    }

    final ArticleResultApplier applier;
}
