package cn.lorvaria.islandsurvivalbox.emoji;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/** The pictures of a post's message (its smileys, as the forum gives them back) inside its text view. */
public final class EmojiImageGetter implements Html.ImageGetter {
    private final TextView view;

    public EmojiImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        return new EmojiDrawable(view, source);
    }
}
