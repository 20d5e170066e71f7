package com.zalvitro.vivi.widget.emoji;

/**
 * What the chat keyboard reports: a send with the typed text, and each tap in its panel.
 */
public interface OnOperationListener {
    void send(String content);

    void selectedFace(Faceicon content);

    void selectedEmoji(Emojicon emoji);

    void selectedBackSpace(Emojicon back);

    void selectedFunction(int index);
}
