/*
 * A pager indicator that replaces the inherited line drawing with a fixed circle bitmap.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalvitro.vivi.R;

/**
 * 指示器自定义
 */

public class HXCirclePagerIndicator extends LinePagerIndicatorEx {
    private Bitmap bitMap;
    private Context mContext;
    private Paint mPaint;

    public HXCirclePagerIndicator(Context context) {
        super(context);
        mContext = context;
        //初始化画笔
        mPaint = new Paint();
        //设置画笔抗锯齿,画出来的图形会更加的平滑
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Decoded on every draw and drawn with its top-left corner at getRoundRadius() on both
        // axes; super.onDraw is not called, so only the bitmap appears.
        bitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_magic_cirlce);
        //画出背景在指定的位置
        canvas.drawBitmap(bitMap, getRoundRadius(), getRoundRadius(), getPaint());
    }
}
