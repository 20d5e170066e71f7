/*
 * Draws a horizontal sign-in progress strip from a SignBean. Inflating the layout gives it four
 * rows plus a ConstraintLayout that holds a bar and a ball. setData appends one equally weighted
 * cell per reward to each row, so the columns line up. It then posts a step that measures the
 * laid-out cells and stretches the bar, and moves the ball, to the centre of the furthest reached
 * reward.
 */
package com.zalvitro.vivi.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.SignBean;
import com.zalvitro.vivi.util.DensityUtils;

public class SignProgressView extends LinearLayout {

    private LinearLayout llIcon, llIconTitle, llTitle, llBg;
    private ImageView ivBall;
    private ConstraintLayout clBall;
    private View seekBar;
    /**
     * Set by setData. It must be set before any of the row builders or the posted seek-bar step
     * run.
     */
    private SignBean signBean;

    public SignProgressView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the child layout, which is what onFinishInflate then looks
     * up.
     */
    public SignProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        LayoutInflater.from(context).inflate(R.layout.sign_progress_view, this, true);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SignProgressView);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llIcon = findViewById(R.id.ll_icon);
        llIconTitle = findViewById(R.id.ll_icon_title);
        llTitle = findViewById(R.id.ll_title);
        llBg = findViewById(R.id.ll_bg);
        clBall = findViewById(R.id.cl_ball);
        seekBar = findViewById(R.id.seekbar);
        ivBall = findViewById(R.id.iv_ball);
    }

    /**
     * Icon row: one 24dp-high cell per reward, each loading the reward icon with a fallback image.
     */
    private void setLlIcon() {
        for (SignBean.InfoBean.SignRewardsBean signRewardsBean : signBean.getInfo().getSign_rewards()) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(getContext(), 24), 1);
            linearLayoutParams.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(getContext());
            Glide.with(getContext()).load(signRewardsBean.getReward().getIcon()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(imageView);
            imageView.setLayoutParams(linearLayoutParams);
            llIcon.addView(imageView);
        }
    }

    /**
     * Count row. A count of zero or less shows as "x1", matching the dialog's own labels.
     */
    private void setLlIconTitle() {
        for (SignBean.InfoBean.SignRewardsBean signRewardsBean : signBean.getInfo().getSign_rewards()) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            linearLayoutParams.gravity = Gravity.CENTER;
            TextView textView = new TextView(getContext());
            if (signRewardsBean.getReward().getCount() > 0) {
                textView.setText(String.format("x%s", signRewardsBean.getReward().getCount()));
            } else {
                textView.setText("x1");
            }
            textView.setTextColor(Color.parseColor("#333333"));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(10);
            textView.setLayoutParams(linearLayoutParams);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            llIconTitle.addView(textView);
        }
    }

    private void setLlTitle() {
        for (SignBean.InfoBean.SignRewardsBean signRewardsBean : signBean.getInfo().getSign_rewards()) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            linearLayoutParams.gravity = Gravity.CENTER;
            TextView textView = new TextView(getContext());
            textView.setText(String.format("%s天", signRewardsBean.getDays()));
            textView.setTextColor(Color.parseColor("#59330B"));
            textView.setTextSize(11);
            textView.setLayoutParams(linearLayoutParams);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            llTitle.addView(textView);
        }
    }

    /**
     * Background row. Only rewards not yet reached (info.days < reward days) get the unsigned-ball
     * drawable. Reached cells stay empty, which leaves room for the bar and ball that setSeekBar
     * places.
     */
    private void setLlBg() {
        for (int i = 0; i < signBean.getInfo().getSign_rewards().size(); i++) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(getContext(), 12), 1);
            linearLayoutParams.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(getContext());
            if (signBean.getInfo().getDays() < signBean.getInfo().getSign_rewards().get(i).getDays()) {
                imageView.setImageResource(R.drawable.bg_sign_unsian_ball);
            }
            imageView.setLayoutParams(linearLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            llBg.addView(imageView);
        }
    }

    private void setSeekBar() {
        // Posted so that it runs after layout, when the cells have screen positions and widths.
        // Run earlier, the positions and widths would still be zero.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < signBean.getInfo().getSign_rewards().size(); i++) {
                    // Each reached reward overwrites the same bar and ball params, so the last
                    // reached one in list order decides the final position. If none is reached,
                    // the bar and ball keep their layout defaults.
                    if (signBean.getInfo().getDays() >= signBean.getInfo().getSign_rewards().get(i).getDays()) {
                        int[] bgLocation = new int[2];
                        llBg.getLocationOnScreen(bgLocation);
                        int llBgLeft = bgLocation[0];
                        int[] cellLocation = new int[2];
                        llBg.getChildAt(i).getLocationOnScreen(cellLocation);
                        // This is the x-coordinate of the cell's centre on screen. For example,
                        // with llBg at x=40 and the cell at x=200 and 60px wide, itemLeft is 230
                        // and the bar is 230-40 = 190px wide.
                        int itemLeft = cellLocation[0] + llBg.getChildAt(i).getWidth() / 2;
                        ConstraintLayout.LayoutParams seekBarParams = (ConstraintLayout.LayoutParams) seekBar.getLayoutParams();
                        seekBarParams.width = itemLeft - llBgLeft;
                        seekBarParams.height = DensityUtils.dp2px(SignProgressView.this.getContext(), 8);
                        seekBarParams.leftToLeft = R.id.cl_ball;
                        seekBarParams.topToTop = R.id.iv_ball;
                        seekBarParams.bottomToBottom = R.id.iv_ball;
                        seekBar.setLayoutParams(seekBarParams);
                        seekBar.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams imageViewLayoutParams = (ConstraintLayout.LayoutParams) ivBall.getLayoutParams();
                        imageViewLayoutParams.topToTop = R.id.cl_ball;
                        imageViewLayoutParams.bottomToBottom = R.id.cl_ball;
                        imageViewLayoutParams.leftToLeft = R.id.cl_ball;
                        // Offsetting by half the ball's width centres the ball on the same point
                        // where the bar ends.
                        imageViewLayoutParams.leftMargin = itemLeft - llBgLeft - ivBall.getWidth() / 2;
                        ivBall.setLayoutParams(imageViewLayoutParams);
                        ivBall.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Appends to the rows without clearing them, so each view is meant to receive its data once.
     * The four rows are built in the same list order, which keeps their columns aligned.
     */
    public void setData(SignBean signBean) {
        this.signBean = signBean;
        setLlIcon();
        setLlIconTitle();
        setLlTitle();
        setLlBg();
        setSeekBar();
    }
}
