/*
 * UI task posted by CardCallback for a non-success status. It shows the card-result dialog with
 * the received text under a fixed heading, not the gift title.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class CardFailTask implements UiTask
{
final CardCallback callback;
private final String message;

CardFailTask(CardCallback callback, String message)
{
	this.callback = callback;
	this.message = message;
}

@Override
public final void exec()
{
	GiftDetailActivity.showCardResult(callback.activity, message, "\u4F60\u4ECA\u5929\u5DF2\u7ECF\u9886\u53D6\u7684\u5361\u53F7");
}
}
