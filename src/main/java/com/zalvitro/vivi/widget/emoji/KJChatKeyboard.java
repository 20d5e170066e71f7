/*
 * Builds the whole comment bar in code: a row with the face toggle, the edit text and the send
 * label, and below it a 7-column grid fed from one item list. The grid only reports taps through
 * OnOperationListener; putting an emoji or face into the text, or deleting, is left to the
 * listener. An Emojicon with an empty value at the end of the list stands for backspace. It is
 * told apart by that empty value both when it is drawn and when it is tapped. The panel starts
 * hidden, and the toggle, the edit text and hideLayout switch it together with the soft keyboard.
 */
package com.zalvitro.vivi.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment bar: an emoji toggle, the text box and a send button (which empties the box), over
 * a panel of emojis (then any picture faces) that opens and closes with the toggle. The last cell
 * of the panel is a backspace.
 */
public class KJChatKeyboard extends LinearLayout {
    private final EditText editText;
    private final GridView panel;
    /**
     * Holds both Emojicon and Faceicon items. The adapter and the tap handler both read it by
     * position, so every change must be followed by notifyDataSetChanged.
     */
    private final List<Object> items = new ArrayList<>();
    private OnOperationListener listener;

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView face = new TextView(context);
        face.setText(new String(Character.toChars(0x1F60A)));
        face.setTextSize(22);
        face.setPadding(0, 0, pad, 0);
        bar.addView(face);
        editText = new EditText(context);
        editText.setHint("说点什么吧…");
        editText.setTextSize(14);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#8835F3"));
        send.setPadding(pad * 2, pad, pad * 2, pad);
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        items.addAll(DisplayRules.emojis());
        // The 34 emojis plus this backspace make 35 cells, five full rows of 7.
        items.add(new Emojicon(""));
        panel = new GridView(context);
        panel.setNumColumns(7);
        panel.setVisibility(GONE);
        panel.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object item = items.get(position);
                int size = (int) (40 * getResources().getDisplayMetrics().density);
                if (item instanceof Faceicon) {
                    ImageView image = new ImageView(parent.getContext());
                    image.setLayoutParams(new GridView.LayoutParams(size, size));
                    Glide.with(parent.getContext()).load(((Faceicon) item).getPath()).into(image);
                    return image;
                }
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new GridView.LayoutParams(LayoutParams.MATCH_PARENT, size));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(22);
                String value = ((Emojicon) item).getValue();
                text.setText(value.isEmpty() ? "⌫" : value);
                return text;
            }
        });
        // With no listener set, taps in the panel do nothing.
        panel.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) return;
            Object item = items.get(position);
            if (item instanceof Faceicon) {
                listener.selectedFace((Faceicon) item);
            } else if (((Emojicon) item).getValue().isEmpty()) {
                listener.selectedBackSpace((Emojicon) item);
            } else {
                listener.selectedEmoji((Emojicon) item);
            }
        });
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));

        // Opening hides the soft keyboard first, so the panel never shares the screen with it.
        // Closing goes through hideLayout, which hides the keyboard as well.
        face.setOnClickListener(v -> {
            if (isShow()) {
                hideLayout();
            } else {
                hideSoftInput();
                panel.setVisibility(VISIBLE);
            }
        });
        // Tapping the text box closes the panel, leaving room for the soft keyboard that the tap
        // brings up.
        editText.setOnClickListener(v -> panel.setVisibility(GONE));
        // The box is emptied only when a listener received the text; without one the typed text
        // stays.
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.send(editText.getText().toString());
                editText.setText(null);
            }
        });
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public EditText getEditTextBox() {
        return editText;
    }

    /** Picture faces (image paths) shown after the emojis. */
    public void setFaceData(List<String> faces) {
        // Rebuilt from scratch so repeated calls do not stack faces, with the backspace added
        // again last so it stays the final cell.
        items.clear();
        items.addAll(DisplayRules.emojis());
        for (String path : faces) {
            items.add(new Faceicon(path));
        }
        items.add(new Emojicon(""));
        ((BaseAdapter) panel.getAdapter()).notifyDataSetChanged();
    }

    /** True while the emoji panel is open. */
    public boolean isShow() {
        return panel.getVisibility() == VISIBLE;
    }

    /** Closes the emoji panel and the soft keyboard. */
    public void hideLayout() {
        panel.setVisibility(GONE);
        hideSoftInput();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then there is nothing to hide.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
