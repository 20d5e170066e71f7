/*
 * Sets up a configurable tab strip for a ViewPager2: callers use the setters to adjust colours,
 * backgrounds, bold, sizes, padding, a tag image and per-tab drawables, then call init with titles
 * and fragments. init fills the pager with a MyFragmentPagerAdapter and builds a CommonNavigator
 * whose title views read these fields each time selection changes. It then binds the indicator to
 * the pager through ViewPager2Helper. Because the fields are read inside the callbacks, a setter
 * called after init still takes effect on the next selection change.
 */
package com.zalvitro.vivi.help;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyFragmentPagerAdapter;
import com.zalvitro.vivi.model.bean.BoundDrawable;
import com.zalvitro.vivi.widget.HXLinePagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CommonViewPagerHelper {

    /**
     * Tag image for iv_tag. The default 0 sets no image and lets getIndicator draw the line
     * indicator when hasIndicator is true; a non-zero resource replaces the line with the image.
     */
    private int indicatorRes = 0;
    /**
     * The colour strings go through Color.parseColor on every selection change, so a malformed
     * value set here throws IllegalArgumentException only later, when a tab is selected or
     * deselected.
     */
    private String selectedTextColor = "#FFFFFF";
    private int selectedBackgroundRes = R.drawable.bg_radius_purple_gradiant_12dp;
    private String deselectedTextColor = "#333A4A";
    private int deselectedBackgroundRes = R.drawable.bg_radius_grey_12dp;
    private boolean selectFakeBoldText = false;
    private boolean deselectFakeBoldText = false;
    /**
     * Passed to TextView.setTextSize(float), which treats the value as sp.
     */
    private int selectTextSize = 14;
    private int deselectTextSize = 14;
    /**
     * The padding values are applied only after setTxtViewPadding sets changeTextViewPadding, so
     * the layout's own padding stays in place by default instead of being reset to these zeros.
     */
    private int top = 0;
    private int bottom = 0;
    private int left = 0;
    private int right = 0;
    private boolean changeTextViewPadding = false;

    /**
     * Optional per-tab start drawables, looked up by tab index.
     */
    public List<BoundDrawable> boundDrawableList;
    public CommonViewPagerHelper() {
        
    }

    public void setIndicatorRes(int indicatorRes) {
        this.indicatorRes = indicatorRes;
    }

    /**
     * The argument order here differs from the order setPadding takes on the title view. For
     * example, setTxtViewPadding(4, 6, 8, 10) gives left 8, top 4, right 10, bottom 6.
     */
    public void setTxtViewPadding(int top ,int bottom,int left,int right) {

        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.changeTextViewPadding = true;
    }

    /**
     * A non-empty list must have an entry for every tab index, because the selection callbacks
     * call get(index) directly.
     */
    public void setBoundDrawableList(List<BoundDrawable> boundDrawableList) {
        this.boundDrawableList = boundDrawableList;
    }

    /**
     * The context must be a FragmentActivity, since it is cast to one; a null context does
     * nothing. The title and fragments lists are matched by index. adjustMode spreads the tabs
     * across the full width, and hasIndicator controls both the tag image and the line indicator.
     */
    public void init(Context context,MagicIndicator magicIndicator, ViewPager2 viewPager2, List<String> title,List<Fragment> fragments,boolean adjustMode,boolean hasIndicator){
        if(context != null){
            FragmentActivity fragmentActivity = (FragmentActivity)context;
            if(fragmentActivity.getSupportFragmentManager() != null){
                MyFragmentPagerAdapter myPagerAdapter = new MyFragmentPagerAdapter(fragmentActivity,fragments);
                viewPager2.setAdapter(myPagerAdapter);
                CommonNavigator commonNavigator = new CommonNavigator(context);
                commonNavigator.setAdjustMode(adjustMode);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return title == null ? 0 : title.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(final Context context, final int position) {
                        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                        commonPagerTitleView.setContentView(R.layout.item_magic_talk_new);
                        TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                        if(changeTextViewPadding){
                            textView.setPadding(left,top,right,bottom);
                        }
                        ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.iv_tag);
                        // With indicatorRes still 0, this clears the tag image.
                        imageView.setImageResource(indicatorRes);
                        textView.setText(title.get(position));
                        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                            @Override
                            public void onSelected(int index, int totalCount) {

                                // hasIndicator only decides whether a selected tab shows its tag.
                                // Deselection always hides the tag.
                                if(hasIndicator)
                                    imageView.setVisibility(View.VISIBLE);

                                textView.setTextColor(Color.parseColor(selectedTextColor));
                                textView.setBackgroundResource(selectedBackgroundRes);
                                textView.getPaint().setFakeBoldText(selectFakeBoldText);
                                textView.setTextSize(selectTextSize);

                                // setCompoundDrawables draws at each drawable's existing bounds,
                                // unlike setCompoundDrawablesWithIntrinsicBounds, so every
                                // BoundDrawable must provide drawables whose bounds are already
                                // set. The drawable sits at the start with 16px padding.
                                if(boundDrawableList != null && boundDrawableList.size() >0){
                                    textView.setCompoundDrawables(boundDrawableList.get(index).getSelectDrawable(),null,null,null);
                                    textView.setCompoundDrawablePadding(16);
                                }
                            }
                            @Override
                            public void onDeselected(int index, int totalCount) {
                                // INVISIBLE keeps the tag's space in the layout, so a tab's size
                                // stays the same when it is selected or deselected.
                                imageView.setVisibility(View.INVISIBLE);
                                textView.setTextColor(Color.parseColor(deselectedTextColor));
                                textView.setBackgroundResource(deselectedBackgroundRes);
                                textView.getPaint().setFakeBoldText(deselectFakeBoldText);
                                textView.setTextSize(deselectTextSize);

                                if(boundDrawableList != null && boundDrawableList.size() >0){
                                    textView.setCompoundDrawables(boundDrawableList.get(index).getDesSelectDrawable(),null,null,null);
                                    textView.setCompoundDrawablePadding(16);
                                }
                            }
                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                            }
                            @Override
                            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            }
                        });
                        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click only moves the pager; the ViewPager2Helper callback then
                                // reports the selection back to the indicator.
                                viewPager2.setCurrentItem(position);
                            }
                        });
                        return commonPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                        indicator.setMode(2);
                        indicator.setLineHeight(UIUtil.dip2px(context, 4));
                        indicator.setLineWidth(UIUtil.dip2px(context, 20));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                        indicator.setPadding(10,0,10,-3);
                        indicator.setYOffset(-3f);
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                        // Three cases: hasIndicator true with indicatorRes 0 returns the line
                        // indicator; hasIndicator true with a tag image returns null, so only the
                        // image marks the selection; hasIndicator false returns null, so neither
                        // is shown.
                        if(!hasIndicator || indicatorRes !=0){
                            return null;
                        }
                        return indicator;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                // The adapter is refreshed after the navigator is attached, with the same fragment
                // list passed to its constructor.
                myPagerAdapter.notifyDataSetChanged();
                // Setting the limit to the fragment count keeps every page alive; for example,
                // three fragments give a limit of 3. ViewPager2 rejects 0, so the fragments list
                // must not be empty.
                viewPager2.setOffscreenPageLimit(fragments.size());
                ViewPager2Helper.bind(magicIndicator,viewPager2);
            }
        }
    }

    /**
     * Each style setter takes effect on the next selection or deselection callback, including
     * after init.
     */
    public void setSelectedTextColor(String selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectedBackgroundRes(int selectedBackgroundRes) {
        this.selectedBackgroundRes = selectedBackgroundRes;
    }

    public void setDeselectedTextColor(String deselectedTextColor) {
        this.deselectedTextColor = deselectedTextColor;
    }

    public void setDeselectedBackgroundRes(int deselectedBackgroundRes) {
        this.deselectedBackgroundRes = deselectedBackgroundRes;
    }

    public void setSelectFakeBoldText(boolean selectFakeBoldText) {
        this.selectFakeBoldText = selectFakeBoldText;
    }

    public void setDeselectFakeBoldText(boolean deselectFakeBoldText) {
        this.deselectFakeBoldText = deselectFakeBoldText;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setDeselectTextSize(int deselectTextSize) {
        this.deselectTextSize = deselectTextSize;
    }
}
