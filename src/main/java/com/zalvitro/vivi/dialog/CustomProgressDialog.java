package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zalvitro.vivi.R;

public class CustomProgressDialog extends Dialog {
    TextView tv_progress;
    int progress = 0;

    public CustomProgressDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    /**
     * tv_progress stays null until onCreate, so a value set earlier is applied when the dialog is
     * created; for example, 45 shows "45%".
     */
    public void setProgress(int progress) {
        this.progress = progress;

        if (tv_progress != null) {
            tv_progress.setText(progress + "%");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        tv_progress = findViewById(R.id.tv_progress);
        setProgress(progress);
    }
}
