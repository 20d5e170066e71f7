/*
 * Shows an online customer-service web page in the screen's web view, built from the visitor
 * details passed in the launching Intent. initView inflates the layout and calls getMsg, which
 * copies the visitor id, name and avatar plus two fixed values into hashMap. initData then hands
 * that map to loadPage, which builds a URL query from it and loads the page. loadPage reads the
 * map getMsg builds, so initView must run before initData.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityFeebBackBinding;

import java.util.HashMap;

public class CustomerServiceActivity extends BaseActivity {
    private ActivityFeebBackBinding mBinding = null;
    /**
     * Built up by loadPage: it starts empty and grows with one key=value pair per map entry.
     */
    private String query = "";
    private String visiterid;
    private String visitername;
    private String visiteravatar;
    private HashMap<String, String> hashMap;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feeb_back);
        mBinding.head.tvCenter.setText("客服中心");
        mBinding.head.titleLayout.setVisibility(View.GONE);
        getMsg();
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getMsg() {
        Intent i = getIntent();
        visiterid = i.getStringExtra("visiterid");
        visitername = i.getStringExtra("visitername");
        visiteravatar = i.getStringExtra("visiteravatar");
        hashMap = new HashMap<>();
        // A missing extra puts a null value in the map, and loadPage sends it as an empty
        // parameter. business_id and groupid are always the same fixed strings.
        hashMap.put("visiter_id", visiterid);
        hashMap.put("visiter_name", visitername);
        hashMap.put("avatar", visiteravatar);
        hashMap.put("business_id", "6");
        hashMap.put("groupid", "0");
    }

    @Override
    protected void initData() {
        loadPage(hashMap);
    }

    //加载网站
    private void loadPage(HashMap<String, String> hashMap) {
        // HashMap iteration order is unspecified, so the parameter order in the URL can vary. Each
        // value is percent-encoded, e.g. a name "A B" becomes "visiter_name=A%20B&".
        for (String key : hashMap.keySet()) {
            String value = hashMap.get(key);
            query += key + "=" + (value == null ? "" : Uri.encode(value)) + "&";
        }
        // Removes the trailing '&' left by the loop. The map from getMsg always has five keys, so
        // query is never empty here.
        query = query.substring(0, query.length() - 1);
        mBinding.webview.loadUrl("http://api.app-service.example/web/online_agent?" + query);
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.webview.setLoadedRefreshEnable(false);//禁止下拉刷新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.webview.removeAllViews();
        mBinding.webview.destroy();
    }
}
