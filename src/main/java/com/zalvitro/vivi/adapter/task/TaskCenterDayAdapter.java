/*
 * Binds daily task entries into item_task rows, showing the name, progress text, gold reward and
 * an action button whose text and background follow the task status. The button is registered as a
 * child click, so the hosting screen handles the tap through the adapter's child-click listener
 * rather than here.
 */
package com.zalvitro.vivi.adapter.task;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.TaskCenterBean;

import java.util.List;

public class TaskCenterDayAdapter extends BaseQuickAdapter<TaskCenterBean.InfoBean.DailyTasksBean, BaseViewHolder> {
    private Context mContext;
    //0 未完成 1代表领取 2 已完成
    private static final int UNFINISH = 0;
    private static final int GET = 1;
    private static final int FINISH = 2;

    public TaskCenterDayAdapter(Context context, List<TaskCenterBean.InfoBean.DailyTasksBean> data) {
        super(R.layout.item_task, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.InfoBean.DailyTasksBean item) {

        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_count,item.getProgress_desc());
        // The reward label has no space before the currency word, so a gold value of 50 reads
        // "+50金币".
        helper.setText(R.id.tv_boin,"+"+item.getGold()+"金币");
        // Only statuses 0, 1 and 2 set the button. For any other value its text and background are
        // left as the recycled view last had them.
        if(item.getStatus()==UNFINISH){
            helper.setText(R.id.tv_go,"去完成");
            helper.getView(R.id.tv_go).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_task_go_18dp));
        }else if(item.getStatus()==GET){
            helper.setText(R.id.tv_go,"领奖");
            helper.getView(R.id.tv_go).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_task_finish_18dp));
        }else if(item.getStatus()==FINISH){
            helper.setText(R.id.tv_go,"已领取");
            helper.getView(R.id.tv_go).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_task_is_finish_18dp));
        }
        // The click is only registered here and is not handled in this class. The screen's
        // child-click callback receives the tv_go view and the row position.
        helper.addOnClickListener(R.id.tv_go);
    }
}
