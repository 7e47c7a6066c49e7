/*
 * Caches a feedback row's text and time views, so ReplyAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.TextView;

final class ReplyViewHolder
{
    TextView contentView;
    final ReplyAdapter adapter;
    TextView timeView;

    ReplyViewHolder(ReplyAdapter adapter)
    {
        this.adapter = adapter;
    }
}
