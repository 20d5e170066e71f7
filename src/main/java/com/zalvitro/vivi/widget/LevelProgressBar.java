/*
 * A progress bar that, after its normal drawing, adds a marker bitmap and a percentage label at
 * the progress position. setCurrent sets the bar from current and wealthMax on a 0 to 100 scale
 * and chooses the marker image. The label and the edge placement also come from current and
 * wealthMax. Below 20% the marker is pinned to the left edge and above 80% to the right edge, so
 * it stays inside the bar.
 */
package com.zalvitro.vivi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.AbScreenUtils;
import com.zalvitro.vivi.util.MoneyHelper;

public class LevelProgressBar extends ProgressBar {
    private long wealthMax;
    private long current;

    public long getWealthMax() {
        return wealthMax;
    }

    public void setCurrent(long current, long wealthMax, int resources) {
        this.wealthMax = wealthMax;
        this.current = current;
        this.resources = resources;
        setMax(100);
        // Integer long division: current 35 of wealthMax 200 gives 3500/200 = 17. wealthMax must
        // be non-zero.
        setProgress((int) (current*100/this.wealthMax));
        invalidate();
    }

    /**
     * Drawable id of the marker image, replaced by each setCurrent.
     */
    private int resources = R.mipmap.icon_level_bg_1;


    public LevelProgressBar(Context context) {

        this(context, null);

    }

    public LevelProgressBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Label text is centered on the x given to drawText, bold, and 11dp converted with
        // AbScreenUtils.
        paint.setAntiAlias(true);
        paint.setTextSize(AbScreenUtils.dp2px(context, 11));
        paint.setColor(Color.parseColor("#333A4A"));
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }


    private int progressMax;
    Paint paint = new Paint();

    /**
     * 获得初始进度
     *
     * @return progressMax
     */
    public int getProgressMax() {
        return progressMax;
    }

    /**
     * 设置进度
     */
    public void setProgressMax(int progressMax) {
        // Moves only the bar and the marker's x position; the label and the edge choice still come
        // from current and wealthMax.
        this.progressMax = progressMax;
        setProgress(progressMax);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        setImgLocation(canvas);

    }

    //进度条的矩形
    private Rect rect_bg;

    /**
     * 设置图片位置
     */
    private void setImgLocation(Canvas canvas) {

        //获取进度条矩形的宽高
        rect_bg = getProgressDrawable().getBounds();
        //获取图片预设位置的中心坐标
        float xLocation = rect_bg.width() * getProgress() / getMax();
        //获取矩形高度
        float yLocation = rect_bg.height();
        // The marker's top sits 18 pixels above the bar's bottom, and each label baseline lies
        // half the bar height plus 30 pixels below that top.
        float yLocationTem = rect_bg.height() - 18;
        double ratio = current;
        // With current 0 the ratio stays 0.0 and the division is skipped; otherwise, for example,
        // 35/200 gives 0.175.
        if (current != 0) {
            ratio = (double) current / getWealthMax();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resources);
        if (ratio == 0) {
            canvas.drawBitmap(bitmap, 0, yLocationTem, paint);
            canvas.drawText(MoneyHelper.double2PercentStringSelfDecimals(ratio),
                    bitmap.getWidth()/2,
                    yLocationTem + yLocation / 2 + 30,
                    paint);
        }  else if (ratio < 0.2) {
            canvas.drawBitmap(bitmap, 0, yLocationTem, paint);
            canvas.drawText(MoneyHelper.double2PercentStringSelfDecimals(ratio),
                    bitmap.getWidth()/2,
                    yLocationTem + yLocation / 2 + 30,
                    paint);
        } else if (ratio > 0.8) {
            canvas.drawBitmap(bitmap, rect_bg.width()-bitmap.getWidth(), yLocationTem, paint);
            canvas.drawText(MoneyHelper.double2PercentStringSelfDecimals(ratio),
                    rect_bg.width()-bitmap.getWidth()/2,
                    yLocationTem + yLocation / 2 + 30,
                    paint);
        }else {
            // Centered on the progress x: a width of 600 at progress 50 gives x 300, so a 60-pixel
            // marker starts at 270.
            canvas.drawBitmap(bitmap, xLocation - bitmap.getWidth() / 2, yLocationTem, paint);
            canvas.drawText(MoneyHelper.double2PercentStringSelfDecimals(ratio),
                    xLocation ,
                    yLocationTem + yLocation / 2 + 30,
                    paint);
        }
    }
}
