package cn.lorvaria.islandsurvivalbox.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.lorvaria.islandsurvivalbox.data.EmojiData;

/**
 * The post and reply editor. An emoji goes in as its code text, since the content is sent
 * exactly as typed, and shows as its picture.
 */
public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the emoji's code in place of the selection, or at the cursor, its picture over it. */
    public void insertEmoji(EmojiData emoji) {
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        SpannableString code = new SpannableString(emoji.getCode());
        code.setSpan(new ImageSpan(new EmojiDrawable(this, emoji.getImgurl())), 0, code.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().replace(Math.min(start, end), Math.max(start, end), code);
    }
}
