/*
 * Click handler for the article list's footer. It starts a new ArticleLoadTask with false as the
 * second argument, for the fragment reached through the applier that installed this listener.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class ArticleBottomLoadListener implements android.view.View.OnClickListener {
    
    ArticleBottomLoadListener(ArticleResultApplier resultApplier)
    {
        applier = resultApplier;
    }

    public final void onClick(View view)
    {
        (new ArticleLoadTask(applier.host.task.fragment, false)).execute(new Void[0]);
    }

    final ArticleResultApplier applier;
}
