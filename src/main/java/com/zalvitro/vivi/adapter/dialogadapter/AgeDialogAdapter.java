/*
 * Renders ListDialogBean options as chips and highlights the row whose layout position equals the
 * stored position; every other row gets the plain style. setPosition only stores the index, so the
 * caller must refresh the list for the highlight to move.
 */
package com.zalvitro.vivi.adapter.dialogadapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.model.bean.ListDialogBean;

import java.util.List;

public class AgeDialogAdapter extends BaseQuickAdapter<ListDialogBean, BaseViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setPosition is called.
     */
    private int position = 0;

    public int getPosition() {

        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AgeDialogAdapter(List<ListDialogBean> data) {
        super(R.layout.item_dialog_rv, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListDialogBean item) {
        // Both branches set the background, colour and bold flag, because a recycled holder would
        // otherwise keep the previous row's styling.
        if (helper.getLayoutPosition() == getPosition()) {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.bg_dialog_confirm);
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(AppClient.getInstance(), R.color.color_FFFFFF));
            ((TextView) helper.getView(R.id.tv_age)).getPaint().setFakeBoldText(true);
        } else {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.layout_corner_4dp_gray_thin_bg);
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(AppClient.getInstance(), R.color.color_6B6F78));
            ((TextView) helper.getView(R.id.tv_age)).getPaint().setFakeBoldText(false);
        }

        helper.setText(R.id.tv_age, item.getText());
        // Registers the dialog_rv child view so taps reach BaseQuickAdapter's child-click listener
        // instead of the item-click listener.
        helper.addOnClickListener(R.id.dialog_rv);
    }
}
