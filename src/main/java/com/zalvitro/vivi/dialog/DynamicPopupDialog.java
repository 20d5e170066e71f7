/*
 * Shows a bottom-anchored, full-width action sheet for one feed entry: chat, follow or unfollow,
 * and report for someone else's entry, or delete for the user's own. Callers set the entry with
 * setData, the ownership flag with setMe and a listener before calling show(). onCreate builds the
 * views and wires the clicks, and show() then calls refreshUI with the entry's stored follow flag.
 * Every button except cancel only forwards the entry's fields to the listener. The dialog never
 * changes the follow state on a click, so refreshUI is the way to store the new state and redraw.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.util.ScreenUtil;

public class DynamicPopupDialog extends Dialog {
    private Context mContext;

    private TextView btnChat;
    private TextView btnAttention;
    private TextView btnCancel;
    private TextView btnDel;
    private TextView btnReport;
    private View view;

    private OnButtonClickListener listener;
    private DynamicAllBean.InfoBean data;
    /**
     * When true, chat, follow and report are hidden and delete is shown instead. It is read only
     * in refreshUI, so changing it after show needs another refreshUI call.
     */
    private boolean isMe;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setData(DynamicAllBean.InfoBean data) {
        this.data = data;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    /**
     * Views are created only in onCreate, which runs on the first show, so calling refreshUI
     * before then would dereference null buttons.
     */
    public DynamicPopupDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before initEvent and changeDialogStyle, because both use the content
        // view and the buttons it looks up.
        initView();
        initData();
        changeDialogStyle();
        initEvent();
    }

    protected void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_popup, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        btnChat = (TextView) view.findViewById(R.id.tv_chat);
        btnAttention = (TextView) view.findViewById(R.id.tv_attention);
        btnCancel = (TextView) view.findViewById(R.id.tv_cancel);
        btnDel = (TextView) view.findViewById(R.id.tv_del);
        btnReport = (TextView) view.findViewById(R.id.tv_report);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the buttons exist before refreshUI.
        // data must be set beforehand, or reading its follow flag throws a NullPointerException.
        super.show();
        refreshUI(data.isIs_fav());
    }

    protected void initData() {
    }

    private void initEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicPopupDialog.this.cancel();
            }
        });
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id becomes a string by concatenation, so 42 becomes "42".
                if (listener != null) listener.onChat(data.getUser_nicename(), data.getUser_id() + "");
            }
        });
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The current follow flag is passed along so the listener can choose between
                    // follow and unfollow. refreshUI keeps this flag in step with what the button
                    // shows.
                    listener.onChangeAttention(data.getUser_id(), data.isIs_fav());
                }
            }
        });
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(data.getId());
                }
            }
        });
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) return;
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the screen width in pixels, and height wraps the content. With BOTTOM gravity
        // this makes a full-width sheet at the bottom edge.
        lp.width = ScreenUtil.getScreenWidthPx(mContext);
        window.setAttributes(lp);
    }

    public void refreshUI(boolean isFav) {
        // Writing the state back into the shared entry means later attention clicks report the new
        // value.
        data.setIs_fav(isFav);
        if (isMe) {
            btnChat.setVisibility(View.GONE);
            btnDel.setVisibility(View.VISIBLE);
            btnAttention.setVisibility(View.GONE);
            btnReport.setVisibility(View.GONE);
        } else {
            btnChat.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.GONE);
            btnAttention.setVisibility(View.VISIBLE);
            btnReport.setVisibility(View.VISIBLE);
        }

        // When not followed, the button shows the follow icon and label; when followed, it shows
        // the cancel-follow icon and label. setBounds is required because setCompoundDrawables
        // expects drawables that already have bounds.
        if (!isFav) {
            Drawable attentionIcon = view.getResources().getDrawable(R.mipmap.icon_attention_dynamic);
            attentionIcon.setBounds(0, 0, attentionIcon.getMinimumWidth(), attentionIcon.getMinimumHeight());
            btnAttention.setCompoundDrawables(null, attentionIcon, null, null);
            btnAttention.setText("关注");
        } else {
            Drawable attentionIcon = view.getResources().getDrawable(R.mipmap.icon_cancel_attention_dynamic);
            attentionIcon.setBounds(0, 0, attentionIcon.getMinimumWidth(), attentionIcon.getMinimumHeight());
            btnAttention.setCompoundDrawables(null, attentionIcon, null, null);
            btnAttention.setText("取消关注");
        }
    }

    public interface OnButtonClickListener {
        void onChat(String nicename, String chatId);

        void onChangeAttention(int userId, boolean isFav);

        void onDelete(DynamicAllBean.InfoBean data);

        void onReport(int id);
    }
}
