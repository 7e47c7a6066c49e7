/*
 * Click handler that finishes the FullScreenVideo activity it holds, closing the video screen.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CloseVideoListener implements View.OnClickListener
{
final FullScreenVideo video;

CloseVideoListener(FullScreenVideo video)
{
	this.video = video;
}

@Override
public final void onClick(View view)
{
	video.finish();
}
}
