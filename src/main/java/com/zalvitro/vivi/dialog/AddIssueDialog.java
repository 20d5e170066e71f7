/*
 * Bottom-sheet dialog for choosing topics. It lists topics fetched from DynamicModel and refetches
 * them on every change to the search box, while keeping a separate list of chosen titles. Tapping
 * a listed topic appends its title unless it is already chosen, and delete clicks remove a chosen
 * title by position. The close and add buttons only call back into the Listener. Views and lists
 * are created in onCreate, which Dialog runs on first show, so setData has effect only after that.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.ChooseIssueAdapter;
import com.zalvitro.vivi.adapter.dynamic.HotIssueAdapter;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.TopicBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class AddIssueDialog extends Dialog {

    private RecyclerView rv_issue_list, rv_choose_issue;
    /**
     * Backing list of HotIssueAdapter; it is replaced in place on each successful fetch so the
     * adapter keeps the same reference.
     */
    private List<TopicBean.InfoBean> data;
    private HotIssueAdapter adapter;
    private Context mContext;
    private View view;
    private EditText edt_search;
    private TextView btn_add;
    private ImageView btn_close;
    private Listener listener;
    /**
     * Chosen titles. The same list object is handed to onAddIssue, so changes made on either side
     * are seen by both.
     */
    private List<String> issues;
    private ChooseIssueAdapter chooseIssueAdapter;
    private TextView tv_issue_hint;


    public AddIssueDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    /**
     * Order matters: views and adapters must exist before initData fills data and initEvent
     * attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        changeDialogStyle();
        initEvent();
    }

    protected void initView() {
        // The view is inflated with a null parent, so the window params set in changeDialogStyle
        // decide the dialog's size and position.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_issue_popup, null);
        setContentView(view);
        rv_issue_list = view.findViewById(R.id.rv_issue_list);
        rv_choose_issue = view.findViewById(R.id.rv_choose_issue);
        tv_issue_hint = view.findViewById(R.id.tv_issue_hint);
        edt_search = view.findViewById(R.id.edt_search);
        btn_add = view.findViewById(R.id.btn_add);
        btn_close = view.findViewById(R.id.btn_close);
        setCanceledOnTouchOutside(true);
        //热门话题
        data = new ArrayList<>();
        adapter = new HotIssueAdapter(data, mContext);
        // The hot list gets 1 and the chosen list 0 as the third argument, and
        // RecycleViewMangerUtil receives these values as they are.
        RecycleViewMangerUtil.setRecycleViewLl(rv_issue_list, mContext, 1, adapter);
        //选的话题
        issues = new ArrayList<>();
        chooseIssueAdapter = new ChooseIssueAdapter(issues, mContext);
        RecycleViewMangerUtil.setRecycleViewLl(rv_choose_issue, mContext, 0, chooseIssueAdapter);


        changeDialogStyle();
    }

    public void setData(List<String> myTitles) {
        // issues is null until onCreate has run, so an earlier call is ignored rather than kept
        // for later.
        if (issues == null){
            return;
        }
        // Replaces the whole selection. Unlike onChoose this keeps duplicate titles, and a null
        // myTitles would throw from addAll.
        issues.clear();
        issues.addAll(myTitles);
        chooseIssueAdapter.notifyDataSetChanged();
    }

    protected void initData() {
        // An empty query loads the topic list once, when the dialog is created.
        getData("");
    }

    private void initEvent() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends its own request, including one back to an empty string, which
                // reloads the list for an empty query.
                getData(edt_search.getText().toString());
            }
        });

        adapter.setListener(new HotIssueAdapter.OnChooseIssueListener() {
            @Override
            public void onChoose(int pos, String title) {
                // Scans the chosen titles: with issues [a, b], choosing b leaves the list
                // unchanged and choosing c gives [a, b, c].
                boolean isHaved = false;
                for (String s : issues) {
                    if (title.equals(s)) {
                        isHaved = true;
                    }
                }
                if (!isHaved) {
                    issues.add(title);
                }
                // The hint is hidden after any choice, even a duplicate.
                tv_issue_hint.setVisibility(View.GONE);
                chooseIssueAdapter.notifyDataSetChanged();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does not dismiss the dialog itself, and with no listener it does
                // nothing.
                if (listener != null){
                    listener.onClose();
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Hands over the live list, not a copy, and leaves closing to the listener.
                    listener.onAddIssue(issues);
                }
            }
        });
        chooseIssueAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                // pos must be a valid index into issues, because List.remove(int) throws for
                // anything outside 0 to size minus 1.
                issues.remove(pos);
                chooseIssueAdapter.notifyDataSetChanged();
            }
        });
    }


    private void getData(String content) {
        DynamicModel.getInstance().getListTitles(content, new HttpAPIModel.HttpAPIListener<TopicBean>() {
            @Override
            public void onSuccessResponse(TopicBean topicBean) {
                // Only a response whose ret flag is true replaces the list. Otherwise the old list
                // stays and no message is shown.
                if (topicBean.isRet()) {
                    data.clear();
                    data.addAll(topicBean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String desc, int errorCode) {
                // On failure the current list is kept and the description is shown as a short
                // toast.
                ToastKit.showShort(mContext, desc);
            }
        });
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Bottom gravity, wrap-content height and the screen width in pixels make the
                // dialog a full-width sheet at the lower edge. Nothing changes if there is no
                // window or no attributes.
                params.gravity = Gravity.BOTTOM;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                //弹窗宽度为屏幕像素宽度
                int screenWidPix = ScreenUtil.getScreenWidthPx(mContext);
                params.width = screenWidPix;
                window.setAttributes(params);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        void onClose();
        void onAddIssue(List<String> myTitles);
    }
}
