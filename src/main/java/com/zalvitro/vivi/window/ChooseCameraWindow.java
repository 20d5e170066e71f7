/*
 * Full-screen popup with three text items, shown over an activity whose window it dims as soon as
 * it is built and restores on dismiss. Labels can be replaced or items hidden through the binding
 * after construction. A tap on any item closes the popup first and then passes the clicked view to
 * the registered OnPopItemClick, so the listener tells items apart by view. Releasing a touch
 * outside the band between the panel's top and the third item's bottom also closes it.
 */
package com.zalvitro.vivi.window;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.WindowPhotoPickerBinding;
import com.zalvitro.vivi.interfaces.OnPopItemClick;

public class ChooseCameraWindow extends PopupWindow implements View.OnClickListener {

    private final Activity context;
    private OnPopItemClick onPopItemClick;
    private WindowPhotoPickerBinding mBinding;

    public void setOnPopItemClick(OnPopItemClick onPopItemClick) {
        this.onPopItemClick = onPopItemClick;
    }

    /**
     * A null name keeps the label that the layout already shows; the other two setters behave the
     * same way.
     */
    public void setItemName1(String name1) {
        if (name1 != null) {
            mBinding.cameraTv.setText(name1);
        }
    }

    public void setItemName2(String name2) {
        if (name2 != null) {
            mBinding.photoTv.setText(name2);
        }
    }

    public void setItemName3(String name3) {
        if (name3 != null) {
            mBinding.cancelTv.setText(name3);
        }
    }

    /**
     * 隐藏第 0/1/2 项
     * @param num
     */
    public void setGone(int num){
        // Only 0, 1 and 2 map to the camera, photo and cancel items, and any other value is
        // ignored. Nothing here makes an item visible again.
        if (num == 0) {
            mBinding.cameraTv.setVisibility(View.GONE);
        } else if (num == 1) {
            mBinding.photoTv.setVisibility(View.GONE);
        } else if (num == 2) {
            mBinding.cancelTv.setVisibility(View.GONE);
        }
    }

    public ChooseCameraWindow(Activity context, int ran) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.window_photo_picker, null);
        setContentView(view);
        // Binding must follow inflation of this same view, because the click listeners and the
        // touch handler below reach the items only through mBinding.
        mBinding = DataBindingUtil.bind(view);

        mBinding.cameraTv.setOnClickListener(this);
        mBinding.photoTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);

        // Runs for touches that reach the full-screen root. On release, y is compared with
        // uiLayout's top and cancelTv's bottom as returned by getTop and getBottom, each relative
        // to its own parent. For example, with a top of 1200, a release at y 800 dismisses.
        // Returning true consumes every touch the root receives.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    int height = mBinding.uiLayout.getTop();
                    int bottomHeight = mBinding.cancelTv.getBottom();
                    int y = (int) motionEvent.getY();
                    if (y < height || y > bottomHeight) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.down_in_and_out_anim);
        // PopupWindow needs a background drawable before outside touches can dismiss it on some
        // platform versions, so a plain empty drawable is set.
        this.setBackgroundDrawable(new BitmapDrawable());
        // Dimming happens in the constructor, not on show; the dismiss override calls toBright to
        // undo it.
        toDark();
    }

    /**
     * 变更窗口透明度
     */
    private void changeBackgroundAlpha(float alpha) {
        // The alpha applies to the whole activity window, content included. FLAG_DIM_BEHIND is
        // added on every call and never cleared, so restoring relies only on alpha going back to
        // 1.0.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
    }

    /**
     * darken the activity background
     */
    public void toDark() {
        changeBackgroundAlpha(0.6f);
    }

    /**
     * restore the activity background
     */
    public void toBright() {
        changeBackgroundAlpha(1.0f);
    }

    @Override
    public void dismiss() {
        // The popup closes first, and then the activity window returns to full opacity.
        super.dismiss();
        toBright();
    }

    @Override
    public void onClick(View view) {
        // Because dismiss comes before the callback, the listener runs with the popup already
        // closed and the background already restored.
        dismiss();
        if (onPopItemClick == null)
            return;
        onPopItemClick.onPopItemClick(view);
    }
}
