package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.databinding.DialogMenuBinding;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.List;

/**
 * Bottom sheet listing text actions. The list can be replaced at any time, before or after the
 * sheet is first shown; a tap is handed to the listener, which decides whether to close it.
 */
public class MenuDialog extends Dialog {
    private DialogMenuBinding binding;
    private SimpleRecycleAdapter adapter;

    public MenuDialog(Context context, List<String> list) {
        super(context, R.style.BottomAnimDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_menu, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.bind(view);
        adapter = new SimpleRecycleAdapter(context, list);
        RecycleViewMangerUtil.setRecycleViewLl(binding.rvMenu, context, 1, adapter);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setList(List<String> list) {
        adapter.setList(list);
    }

    public void setOnClickItemListener(SimpleRecycleAdapter.OnClickItemListener onClickItemListener) {
        adapter.setOnClickItemListener(onClickItemListener);
    }
}
