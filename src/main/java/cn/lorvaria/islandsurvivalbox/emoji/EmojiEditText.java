package cn.lorvaria.islandsurvivalbox.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.lorvaria.islandsurvivalbox.data.EmojiData;

/**
 * The post and reply editor. An emoji goes in as its code text, since the content is sent
 * exactly as typed.
 */
public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the emoji's code in place of the selection, or at the cursor. */
    public void insertEmoji(EmojiData emoji) {
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        getText().replace(Math.min(start, end), Math.max(start, end), emoji.getCode());
    }
}
