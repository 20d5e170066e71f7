/*
 * Shows the task centre: a sign-in reward grid, a list of daily tasks, a list of beginner tasks
 * and the user's gold balance. initView creates the two task lists and builds their adapters on
 * them. initData sets mContext and starts two requests: the sign-in request builds the reward grid
 * in code, and the task request refills both lists and sets the balance. initEvent wires each
 * adapter's go button. A task with status 0 opens the screen it points to, and a task with status
 * 1 claims its reward, is marked 2 and adds its gold to the shown balance.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.adapter.task.TaskCenterDayAdapter;
import com.zalvitro.vivi.adapter.task.TaskCenterNoobAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityTaskCenterBinding;
import com.zalvitro.vivi.model.TaskModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.SignBean;
import com.zalvitro.vivi.model.bean.TaskBean;
import com.zalvitro.vivi.model.bean.TaskCenterBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity {
    ActivityTaskCenterBinding mBinding;
    TaskCenterDayAdapter dayAdapter;
    TaskCenterNoobAdapter noobAdapter;
    /**
     * Filled in place by initData and updated by claims, each change followed by a notify call on
     * the adapter that was built on this same list object.
     */
    List<TaskCenterBean.InfoBean.DailyTasksBean> dayInfo;
    List<TaskCenterBean.InfoBean.TasksBean> noobInfo;
    /**
     * Gold balance as last shown. It is set from the wallet on load, or 0 when the wallet is
     * missing, and is then raised locally by each successful claim rather than read again from the
     * server.
     */
    int money;
    /**
     * Assigned in initData, not initView; the sign-in grid builders create views with it, so the
     * assignment must come before getSign.
     */
    private Context mContext;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_center);
        dayInfo = new ArrayList<>();
        noobInfo = new ArrayList<>();
        dayAdapter = new TaskCenterDayAdapter(this, dayInfo);
        noobAdapter = new TaskCenterNoobAdapter(this, noobInfo);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvDay, this, LinearLayoutManager.VERTICAL, dayAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvNoob, this, LinearLayoutManager.VERTICAL, noobAdapter);
        Log.e("TAG", "initView: " + UserInfoHelper.getLoginUserInfo(this).getId());
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        // Must precede getSign, whose callback builds the reward cells with mContext.
        mContext = this;
        getSign();
        // The loading dialog covers only the task request; the sign-in request runs alongside it
        // without one.
        showLoadingDialog();
        TaskModel.getInstance().getTask(new HttpAPIModel.HttpAPIListener<TaskCenterBean>() {
            @Override
            public void onSuccessResponse(TaskCenterBean taskCenterBean) {
                hideLoadingDialog();
                // When isRet is false nothing is updated and no message is shown; only the dialog
                // is hidden.
                if (taskCenterBean.isRet()) {
                    // A null list leaves the current rows in place rather than clearing them.
                    if (taskCenterBean.getInfo().getDaily_tasks() != null) {
                        dayInfo.clear();
                        dayInfo.addAll(taskCenterBean.getInfo().getDaily_tasks());
                        dayAdapter.notifyDataSetChanged();
                    }
                    if (taskCenterBean.getInfo().getTasks() != null) {
                        noobInfo.clear();
                        noobInfo.addAll(taskCenterBean.getInfo().getTasks());
                        noobAdapter.notifyDataSetChanged();
                    }
                    if (taskCenterBean.getInfo().getWallet() != null) {
                        money = taskCenterBean.getInfo().getWallet().getGold();
                    } else {
                        money = 0;
                    }
                    // From 100000000 upward, the amount is shown in units of 亿 with two decimals
                    // and 亿 is appended. Smaller amounts are shown in full. The same rule is
                    // repeated after each claim below.
                    if (money >= 100000000) {
                        // Example: 123456789 gold divides to 1.23456789, which formats as 1.23, so
                        // the label reads 1.23亿.
                        String s = String.format("%.2f", money / 100000000.0);
                        mBinding.tvMoney.setText(String.valueOf(s + "亿"));
                    } else {
                        mBinding.tvMoney.setText(String.valueOf(money));
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // On failure the lists and the balance keep their previous contents.
                hideLoadingDialog();
                ToastKit.showShort(TaskCenterActivity.this, msg);
            }
        });
    }


    /**
     * Requests the sign-in state. On success it fills the day counter from the sign_day format
     * string and builds the reward grid against the current day count.
     */
    private void getSign() {
        UserModel.getInstance().getSignDataInfo(new HttpAPIModel.HttpAPIListener<SignBean>() {
            @Override
            public void onSuccessResponse(SignBean signBean) {
                if (signBean.isRet()) {
                    if (signBean.getInfo() != null) {
                        mBinding.tvDay.setText(String.format(getString(R.string.sign_day), String.valueOf(signBean.getInfo().getDays())));
                        setSignData(signBean.getInfo().getSign_rewards(), signBean.getInfo().getDays());
                    }
                } else {
                    // A false isRet shows the server's error text, while a true isRet with null
                    // info is ignored without a message.
                    ToastKit.showShort(TaskCenterActivity.this, signBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(TaskCenterActivity.this, msg);
            }
        });

    }

    /**
     * Splits the rewards into rows of three and appends one centred horizontal LinearLayout per
     * row to rlSign. Example: 7 rewards give 7 / 3 = 2, so i runs from 0 to 2 and the rows take
     * indices 0–2, 3–5 and 6. Rows are appended here and never cleared.
     */
    private void setSignData(List<SignBean.InfoBean.SignRewardsBean> signRewards, int signDay) {
        for (int i = 0; i <= signRewards.size() / 3; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // Math.min caps the row's end at the list size, so a short final row takes only what
            // remains.
            setSignChild(signDay, linearLayout, signRewards.subList(i * 3, Math.min((i + 1) * 3, signRewards.size())));
            mBinding.rlSign.addView(linearLayout);
        }

    }

    /**
     * Builds one fixed-size cell per reward and adds it to the row. Each cell holds a background,
     * the reward icon loaded through GlideUtil, a day label at the bottom and, for days already
     * passed, a cover on top.
     */
    private void setSignChild(int signDay, LinearLayout linearLayout, List<SignBean.InfoBean.SignRewardsBean> subList) {
        for (SignBean.InfoBean.SignRewardsBean signRewardsBean : subList) {
            ConstraintLayout constraintLayout = new ConstraintLayout(mContext);
            // Each cell is 92 × 89 dp with 10 dp side margins and 15 dp above, converted to pixels
            // by DensityUtils.dp2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 92), DensityUtils.dp2px(mContext, 89));
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 10);
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 10);
            layoutParams.topMargin = DensityUtils.dp2px(mContext, 15);
            constraintLayout.setLayoutParams(layoutParams);
            View background = new View(mContext);
            // -1 is MATCH_PARENT, so the background fills the whole cell.
            ConstraintLayout.LayoutParams backgroundParams = new ConstraintLayout.LayoutParams(-1, -1);
            background.setLayoutParams(backgroundParams);
            background.setBackgroundResource(R.mipmap.icon_task_gift_bg);
            constraintLayout.addView(background);
            ImageView icon = new ImageView(mContext);
            ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 62), DensityUtils.dp2px(mContext, 62));
            // background has not been laid out yet, so getTop(), getLeft() and getRight() return 0,
            // which is ConstraintLayout.LayoutParams.PARENT_ID. The icon is therefore pinned to
            // the cell's top, 7 dp down, and centred horizontally.
            iconParams.topToTop = background.getTop();
            iconParams.leftToLeft = background.getLeft();
            iconParams.rightToRight = background.getRight();
            iconParams.topMargin = DensityUtils.dp2px(mContext, 7);
            GlideUtil.getInstance().load(mContext, icon, signRewardsBean.getReward().getIcon());
            icon.setLayoutParams(iconParams);
            constraintLayout.addView(icon);

            TextView textView = new TextView(mContext);
            // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT): the label spans the cell and
            // its gravity centres the text.
            ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(-1, -2);
            // getBottom() is also 0 here, which is PARENT_ID, so the label is pinned to the cell's
            // bottom edge.
            labelParams.bottomToBottom = background.getBottom();
            textView.setGravity(Gravity.CENTER);
            textView.setText(String.format("%s天", signRewardsBean.getDays()));
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#783717"));
            textView.setLayoutParams(labelParams);
            constraintLayout.addView(textView);

            // The comparison is strict. With signDay 3, the rewards for days 1 and 2 get the cover
            // and the day-3 reward does not.
            if (signDay > signRewardsBean.getDays()) {
                View cover = new View(mContext);
                ConstraintLayout.LayoutParams coverParams = new ConstraintLayout.LayoutParams(-1, -1);
                cover.setLayoutParams(coverParams);
                cover.setBackgroundResource(R.mipmap.icon_task_gift_gary_bg);
                // Added last so it is drawn over the background, icon and label.
                constraintLayout.addView(cover);
            }
            linearLayout.addView(constraintLayout);
        }

    }


    @Override
    protected void initEvent() {
        // Only tv_go clicks act. A status other than 0 or 1, such as 2 after a claim, does
        // nothing.
        dayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_go) {
                if (dayInfo.get(position).getStatus() == 0) {
                    TaskCenterBean.InfoBean.DailyTasksBean dailyTasksBean = dayInfo.get(position);
                    // A task with an empty link does nothing.
                    if (TextUtils.isEmpty(dailyTasksBean.getLink_url())) {
                        return;
                    }
                    // Keywords are tested in this order and the first substring match wins. For
                    // example, a link containing both "share" and "http" takes the share branch,
                    // and a link matching none does nothing.
                    if (dailyTasksBean.getLink_url().contains("user_issue")) {
                        MainActivity.gotoMain(this, 2);
                    } else if (dailyTasksBean.getLink_url().contains("recommend_user")) {
                        MainActivity.gotoMain(this, 1);
                    } else if (dailyTasksBean.getLink_url().contains("share")) {
                        // Sets the shared share flag before opening a room, which is the only
                        // difference from the "room" branch.
                        AppClient.getInstance().setShowShare(true);
                        // A non-empty config().mChannel is parsed with Integer.parseInt, so it
                        // must hold a decimal integer; when it is empty, the recommended room id
                        // stored for the user is used instead.
                        if (TextUtils.isEmpty(config().mChannel)) {
                            BroadcastUtil.getInstance().getRoomInfo(this, UserInfoHelper.getRecommendRoomId(this));

                        } else {
                            BroadcastUtil.getInstance().getRoomInfo(this, Integer.parseInt(config().mChannel));

                        }
                    } else if (dailyTasksBean.getLink_url().contains("room")) {
                        if (TextUtils.isEmpty(config().mChannel)) {
                            BroadcastUtil.getInstance().getRoomInfo(this, UserInfoHelper.getRecommendRoomId(this));

                        } else {
                            BroadcastUtil.getInstance().getRoomInfo(this, Integer.parseInt(config().mChannel));

                        }
                    } else if (dailyTasksBean.getLink_url().contains("recharge")) {
                        ArouteHelper.resource(1).navigation();
                    } else if (dailyTasksBean.getLink_url().contains("http")) {
                        ArouteHelper.h5Ali(dailyTasksBean.getLink_url()).navigation();
                    }
                } else if (dayInfo.get(position).getStatus() == 1) {
                    showLoadingDialog();
                    // Claims the reward by task id. The position captured by this lambda is used
                    // again in the callback to update the same row.
                    TaskModel.getInstance().getReward(dayInfo.get(position).getId(), new HttpAPIModel.HttpAPIListener<TaskBean>() {
                        @Override
                        public void onSuccessResponse(TaskBean taskBean) {
                            hideLoadingDialog();
                            if (taskBean.isRet()) {
                                ToastKit.showShort(TaskCenterActivity.this, "领取成功");
                                // Marks the row as claimed locally with status 2 instead of
                                // reloading. It then adds this task's gold to money and reformats
                                // the balance with the same threshold.
                                dayInfo.get(position).setStatus(2);
                                dayAdapter.notifyDataSetChanged();
                                money = money + dayInfo.get(position).getGold();
                                if (money >= 100000000) {
                                    String s = String.format("%.2f", money / 100000000.0);
                                    mBinding.tvMoney.setText(String.valueOf(s + "亿"));
                                } else {
                                    mBinding.tvMoney.setText(String.valueOf(money));
                                }
                            } else {
                                ToastKit.showShort(TaskCenterActivity.this, taskBean.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(TaskCenterActivity.this, msg);
                        }
                    });
                }
            }
        });

        // Beginner tasks with status 0 are routed by row position, not by link, so the order of
        // the rows decides where each go button leads. Rows past index 5 do nothing.
        noobAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_go) {
                if (noobInfo.get(position).getStatus() == 0) {
                    if (position == 0) {
                        BroadcastUtil.getInstance().enterMyRoom(this);
                    } else if (position == 1) {
                        // Position 1 also closes this screen after opening the main screen at
                        // index 0.
                        MainActivity.gotoMain(this, 0);
                        finish();
                    } else if (position == 2) {
                        AuthMainActivity.actionStart(this);
                    } else if (position == 3) {
                        ArouteHelper.resource(1).navigation();
                    } else if (position == 4) {
                        // Positions 4 and 5 both open the logged-in user's detail page.
                        ArouteHelper.personalInfoDetail(UserInfoHelper.getLoginUserInfo(this).getId()).navigation();

                    } else if (position == 5) {
                        ArouteHelper.personalInfoDetail(UserInfoHelper.getLoginUserInfo(this).getId()).navigation();
                    }
                } else if (noobInfo.get(position).getStatus() == 1) {
                    showLoadingDialog();
                    TaskModel.getInstance().getReward(noobInfo.get(position).getId(), new HttpAPIModel.HttpAPIListener<TaskBean>() {
                        @Override
                        public void onSuccessResponse(TaskBean taskBean) {
                            hideLoadingDialog();
                            if (taskBean.isRet()) {
                                ToastKit.showShort(TaskCenterActivity.this, "领取成功");
                                noobInfo.get(position).setStatus(2);
                                // Only this row is redrawn, whereas the daily list refreshes every
                                // row after a claim.
                                noobAdapter.notifyItemChanged(position);
                                money = money + noobInfo.get(position).getGold();
                                if (money >= 100000000) {
                                    String s = String.format("%.2f", money / 100000000.0);
                                    mBinding.tvMoney.setText(String.valueOf(s + "亿"));
                                } else {
                                    mBinding.tvMoney.setText(String.valueOf(money));
                                }
                            } else {
                                ToastKit.showShort(TaskCenterActivity.this, taskBean.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(TaskCenterActivity.this, msg);
                        }
                    });
                }
            }
        });


        // The back control closes the screen.
        mBinding.llLeft.setOnClickListener(view -> finish());


    }
}
