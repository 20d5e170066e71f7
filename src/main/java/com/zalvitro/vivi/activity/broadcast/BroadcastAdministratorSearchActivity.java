/*
 * Searches users by keyword in pages of 20 and lets the operator grant or revoke administrator
 * rights on each result. A new search comes from the keyboard's search action or the right bar
 * button; both reset the offset `first` to 0 and replace the results. Load-more appends the next
 * page from the current offset. After each non-null page, the room's administrator list is
 * refetched and handed to the adapter, and each item click reports an admin flag that decides
 * grant or revoke. A successful change posts an EventBus event and refreshes only the
 * administrator list.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastAdministratorSearchAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastAdministratorSearchBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.SearchUserBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间人员
 */
public class BroadcastAdministratorSearchActivity extends BaseActivity {

    /**
     * Same key string as the administrator screen, so either screen's actionStart can be used to
     * set the room id.
     */
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";

    private ActivityBroadcastAdministratorSearchBinding mBinding;
    private Context mContext;

    private BroadcastAdministratorSearchAdapter mSearchUserAdapter;

    //直播间ID
    private int room_id;

    /**
     * 用户列表
     */
    private List<SearchUserBean.InfoBean> userList = new ArrayList<>();

    /**
     * 管理员列表
     */
    private List<BroadcastUserBean.InfoBean> administratorList = new ArrayList<>();

    //分页查询数
    private int first = 0;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_administrator_search);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        // Same fallback as the administrator screen: with no extra, config().mChannel must parse
        // as an int.
        room_id = getIntent().hasExtra(KEY_ROOM_ID)
                ? getIntent().getIntExtra(KEY_ROOM_ID, 0)
                : Integer.parseInt(config().mChannel);

        // The adapter shares userList; getData clears or appends to this same list object.
        mSearchUserAdapter = new BroadcastAdministratorSearchAdapter(mContext,userList);
        mBinding.rvAdministratorList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvAdministratorList.setAdapter(mSearchUserAdapter);

        // Pull-to-refresh is off; new searches come only from the search action, and the layout is
        // used only for load-more paging.
        mBinding.smart.setEnableRefresh(false);
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchUserAdapter.setOnItemClickListener(new BroadcastAdministratorSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchUserBean.InfoBean infoBean,boolean admin) {
                // The admin flag from the adapter decides the request: true revokes (0), false
                // grants (1). The user id here comes from getId, not getUser_id.
                if(admin){
                    //取消管理员
                    setRoomAdministrator(infoBean.getId(), 0);
                }else{
                    //设置管理员
                    setRoomAdministrator(infoBean.getId(), 1);
                }
            }
        });

        mBinding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but every other action id also returns true,
                // so it is consumed with no effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query is rejected with the hint toast and the action is not
                    // consumed; whitespace-only text passes this check.
                    if (mBinding.edit.getText().toString().equals("") || mBinding.edit.getText().toString().length() == 0) {
                        ToastKit.showShort(mContext, getResources().getString(R.string.search_hint));
                        return false;
                    }
                    // Resetting the offset makes the new search start from the first page, and
                    // refresh=true replaces the old results.
                    first = 0;
                    getData(true,mBinding.edit.getText().toString());
                }
                return true;
            }
        });

        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while there is text; clearing through ivClear
                // triggers this watcher and hides the icon.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        mBinding.barRightBtn.setOnClickListener(v -> {
            if (mBinding.edit.getText().toString().equals("") || mBinding.edit.getText().toString().length() == 0) {
                ToastKit.showShort(mContext, getResources().getString(R.string.search_hint));
                return;
            }
            // Same rule as the keyboard search path: reject empty text, then reset the offset and
            // replace the results.
            first = 0;
            getData(true,mBinding.edit.getText().toString());
        });

        mBinding.ivClear.setOnClickListener(v -> {
            // Only the text is cleared; the results and the offset `first` are kept.
            mBinding.edit.setText("");
        });

        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is not reset here, so if the text was edited since the last search,
                // the new keyword is queried from the old offset.
                getData(false,mBinding.edit.getText().toString());
            }
        });
    }

    /**
     * 获取搜索列表
     */
    private void getData(boolean refresh,String key_word) {
        showLoadingDialog();
        // Arguments are the offset, a page size of 20 and the keyword; the room id is not sent
        // with this search.
        BroadcastModel.getInstance().getBroadcastListUser(first, 20, key_word, new HttpAPIModel.HttpAPIListener<SearchUserBean>() {
            @Override
            public void onSuccessResponse(SearchUserBean searchUserBean) {
                hideLoadingDialog();
                // Load-more stops on any success response, even when ret is false. In that case no
                // toast is shown and the list is left untouched.
                mBinding.smart.finishLoadMore();
                if (searchUserBean.isRet()) {
                    // A null info leaves the list and the offset unchanged, so the next load-more
                    // repeats the same offset.
                    if (searchUserBean.getInfo() == null) {
                        return;
                    }
                    if (refresh) {
                        userList.clear();
                    }
                    mBinding.smart.finishLoadMore(true);
                    // Rows are appended without notifying the adapter here; the next adapter call
                    // is setAdministratorList, made once the administrator list returns.
                    userList.addAll(searchUserBean.getInfo());
                    getBroadcastAdministrator();
                    // The offset advances by the rows received. For example, starting at 0, a page
                    // of 20 gives 20, and a following page of 7 gives 27; an empty page leaves it
                    // unchanged.
                    if (searchUserBean.getInfo().size() > 0) {
                        first = first + searchUserBean.getInfo().size();
                    }
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
                mBinding.smart.finishLoadMore(false);
            }
        });
    }

    /**
     * 获取管理员列表
     */
    private void getBroadcastAdministrator() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastAdministratorList(room_id, new HttpAPIModel.HttpAPIListener<BroadcastUserBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserBean broadcastUserBean) {
                hideLoadingDialog();
                if (broadcastUserBean.isRet()) {
                    administratorList.clear();
                    administratorList.addAll(broadcastUserBean.getInfo());
                    // The adapter gets the fresh administrator list, alongside the shared userList
                    // it already holds.
                    mSearchUserAdapter.setAdministratorList(administratorList);
                } else {
                    ToastKit.showShort(mContext, broadcastUserBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 设置为管理员or取消管理员
     * type = 1 为设置管理员
     * type = 0 为取消管理员
     */
    private void setRoomAdministrator(final int userId, final int type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomAdministrator(userId, type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    broadcastMessageBean.setUid(userId);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("SEND_USER_REFRESH_BROADCAST_EVENT", broadcastMessageBean));
                    //刷新列表
                    getBroadcastAdministrator();
                } else {
                    ToastKit.showLong(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMsg);
            }
        });
    }

    /**
     * Starts the search screen with a plain startActivity call, carrying the room id under
     * KEY_ROOM_ID.
     */
    public static void actionStart(Context activity, int room_id) {
        Intent intent = new Intent(activity, BroadcastAdministratorSearchActivity.class);
        intent.putExtra(BroadcastAdministratorSearchActivity.KEY_ROOM_ID, room_id);
        activity.startActivity(intent);
    }
}
