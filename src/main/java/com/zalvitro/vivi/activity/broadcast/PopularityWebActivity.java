/*
 * Shows the help page for one ranking type in a web view, titled from the KEY_CAT_TITLE extra and
 * addressed by the KEY_CAT_ID extra. actionStart is the entry point that puts both extras; a
 * missing id falls back to 0.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityPopularityWebBinding;

public class PopularityWebActivity extends BaseActivity{

    private ActivityPopularityWebBinding binding;

    private Context mContext;

    public static final String KEY_CAT_ID = "KEY_CAT_ID";
    public static final String KEY_CAT_TITLE = "KEY_CAT_TITLE";

    private String title;
    private int cat_id;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_popularity_web);
    }

    @Override
    protected void initData() {
        mContext = this;

        cat_id = getIntent().getIntExtra(KEY_CAT_ID, 0);
        title = getIntent().getStringExtra(KEY_CAT_TITLE);
        // The header shows the passed title followed by a fixed suffix. A missing title extra
        // gives null, which String.format prints as "null".
        binding.head.tvCenter.setText(String.format("%s说明", title));
        // The type number is appended as the value of the query parameter.
        binding.webview.loadWebUrl("http://api.rankapp.example/web/rank_readme?type=" + cat_id);
    }

    @Override
    protected void initEvent() {

        binding.head.llLeft.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * title and cat_id come from the caller, e.g. PopularityActivity passes the current tab's
     * title and number.
     */
    public static void actionStart(Context context, String title, int cat_id) {
        Intent intent = new Intent(context, PopularityWebActivity.class);
        intent.putExtra(KEY_CAT_TITLE, title);
        intent.putExtra(KEY_CAT_ID, cat_id);
        context.startActivity(intent);
    }
}
