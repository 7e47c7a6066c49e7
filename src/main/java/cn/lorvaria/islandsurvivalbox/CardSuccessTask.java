/*
 * UI task posted by CardCallback when the status is "1". It shows the card-result dialog with the
 * card number under the gift title, read from giftData, which GiftCallback must have set first.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class CardSuccessTask implements UiTask
{
final CardCallback callback;
private final String cardNumber;

CardSuccessTask(CardCallback callback, String cardNumber)
{
	this.callback = callback;
	this.cardNumber = cardNumber;
}

@Override
public final void exec()
{
	GiftDetailActivity.showCardResult(callback.activity, cardNumber, callback.activity.giftData.getTitle());

}
}
