/*
 * A pager indicator that draws the inherited line rectangle as a rounded rectangle filled with one
 * color resource.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.zalvitro.vivi.R;

/**
 * 指示器自定义
 * 如果不喜欢自带的LinePagerIndicator可以自由定义样式
 */

public class HXLinePagerIndicator extends LinePagerIndicatorEx {
    private Bitmap bitMap;
    private Context mContext;
    private Paint mPaint;//画笔
    /**
     * Holds a color resource id, not a color value; -1 means none has been set yet.
     */
    private int color = -1;

    public HXLinePagerIndicator(Context context) {
        super(context);
        mContext = context;
        //初始化画笔
        mPaint = new Paint();
        //设置画笔抗锯齿,画出来的图形会更加的平滑
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Falls back to the color_BE7EFF resource on the first draw if setColor was never called.
        if (color == -1) {
            color = R.color.color_BE7EFF;
        }
        // Both gradient stops resolve to the same color, so the shader paints a solid fill across
        // the line rectangle.
        LinearGradient mGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right, getLineRect().bottom, new int[]{ContextCompat.getColor(mContext, color), ContextCompat.getColor(mContext, color)}, null, Shader.TileMode.CLAMP);
        // 通过getPaint()方法来给画笔设置渐变色 ,必须在drawRoundRect之前
        getPaint().setShader(mGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

    public void setColor(int color) {
        this.color = color;
    }
}
