/*
 * Shows the comment layout in a dialog styled with the shared CustomDialog theme; onCreate sets
 * the content view and then runs the data and event steps. It holds a user id set through
 * setUser_id and an int field set to 0 in the constructor.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.VideoCommentBean;

import java.util.List;

public class CommentDialog extends Dialog {
    private static CommentDialog commentDialog;
    private int first;
    private final int LIMIT = 10;
    private List<VideoCommentBean> data;
    private int user_id;


    public CommentDialog(Context context) {
        super(context, R.style.CustomDialog);
        first = 0;
    }



    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { //系统自动调用onCreate
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.dialog_comment);
    }

    private void initData() {
        getCommentList();
    }

    private void getCommentList() {

    }

    private void initEvent() {

    }


}
