package com.zalvitro.vivi.widget.emoji;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis the keyboard offers, and the backspace that removes a whole emoji at a time.
 */
public class DisplayRules {
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F614, 0x1F622, 0x1F62D,
            0x1F621, 0x1F620, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA,
            0x2764, 0x1F339, 0x1F381, 0x1F389
    };

    static List<Emojicon> emojis() {
        List<Emojicon> list = new ArrayList<>();
        for (int code : CODES) {
            list.add(new Emojicon(new String(Character.toChars(code))));
        }
        return list;
    }

    /** Deletes the code point before the cursor (or the selection). */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (text == null || end <= 0) return;
        if (start == end) {
            start = Character.offsetByCodePoints(text, end, -1);
        }
        text.delete(Math.min(start, end), Math.max(start, end));
    }
}
