/*
 * Draws a horizontal row of check-in balls over a background line, with labels and a reward
 * bitmap, and picks its bitmaps by whether proStep is 0 or 5. The constructor reads styled
 * attributes into radii, colors, widths, text size, maxStep and proStep, then builds three paints
 * and decodes four bitmaps. onMeasure turns the exact width and the padding into interval and line
 * endpoints. onDraw draws the background first and the text second. setTitles must be given at
 * least ballMax entries before a draw with proStep 0 or 5, because drawText reads titles 1 through
 * 5.
 */
package com.zalvitro.vivi.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.AbScreenUtils;

import java.util.List;
import java.util.Map;

public class StepHorizontalProgressViewnew extends ProgressBar {

    //view宽度(背景)
    private int bgWidth;
    //view高度(背景)
    private int bgHeight;
    //背景颜色
    private int bgColor;
    //背景高度
    private int lineBgWidth;
    //进度线颜色
    private int proColor;
    //进度线高度
    private int lineProWidth;
    //背景圆形半径
    private float bgRadius;
    //进度圆半径
    private float proRadius;
    //背景圆形圆心Y
    private float bgCenterY;
    //背景进度画笔
    private Paint bgPaint;
    //进度画笔
    private Paint proPaint;
    //x轴上文字画笔
    private Paint textPaint;
    //x轴上文字大小
    private int textSize;
    //进度圆圈圈数
    private int maxStep;
    //进度圆圈开始进度
    private int proStep;
    //进度圆圈间隔距离
    private int interval;
    //进度开始的x坐标
    private float startX;
    //进度结束的x坐标
    private float stopX;
    //开始画第一个圆
    private float startLine;
    //结束最后一个圆的x坐标
    private float stopLine;
    //x轴上文字与上方圆圈直接的距离
    private int textPadding;
    //x轴上文字颜色
    private int textColor;
    private Context mContext;
    /**
     * sign and unsign are the ball images for proStep 5 and 0. money and unmoney are the matching
     * reward images, drawn only above the first label.
     */
    private Bitmap sign;
    private Bitmap unsign;
    private Bitmap money;
    private Bitmap unmoney;
    /**
     * Only indices 1 through ballMax-1 are read, so index 0 is never drawn.
     */
    private List<String> titles;
    private Map<String,Integer> map;
    /**
     * A fixed loop bound in drawText and drawBg, so indices 1 to 5 draw five balls whatever
     * maxStep holds.
     */
    private int ballMax=6;

    public StepHorizontalProgressViewnew(Context context) {
        this(context,null);
    }

    public StepHorizontalProgressViewnew(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StepHorizontalProgressViewnew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        // Attributes are read by position in the FlowViewHorizontal styleable, so these indices
        // must follow that styleable's declared order. Dimension defaults are raw pixels; with
        // nothing set, bgRadius is 40 and maxStep is 5.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.FlowViewHorizontal);
        bgRadius=typedArray.getDimension(1,40);
        proRadius=typedArray.getDimension(5,18);
        lineBgWidth=(int)typedArray.getDimension(2,1);
        bgColor=typedArray.getColor(0, Color.parseColor("#333333"));
        lineProWidth=(int)typedArray.getDimension(7,1);
        proColor=typedArray.getColor(4,Color.parseColor("#FFD400"));
        textColor=typedArray.getColor(8,Color.parseColor("#333333"));
        textPadding=(int)typedArray.getDimension(9,10);
        // maxStep must be at least 2. With 1, onMeasure divides a float by zero, and the int cast
        // clamps interval to Integer.MAX_VALUE.
        maxStep=typedArray.getInt(3,5);
        textSize=(int)typedArray.getDimension(10,20);
        // The default of 1 matches neither 0 nor 5, so with no attribute only the background line
        // is drawn.
        proStep=typedArray.getInt(6,1);
        typedArray.recycle();
        initView();
    }


    private void initView() {
        bgPaint=new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(this.bgColor);
        bgPaint.setStrokeWidth(lineBgWidth);
        bgPaint.setTextSize(textSize);
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setStrokeJoin(Paint.Join.ROUND);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        proPaint=new Paint();
        proPaint.setAntiAlias(true);
        proPaint.setStyle(Paint.Style.FILL);
        proPaint.setColor(this.proColor);
        proPaint.setStrokeWidth(lineProWidth);
        proPaint.setStrokeJoin(Paint.Join.ROUND);
        proPaint.setStrokeCap(Paint.Cap.ROUND);
        proPaint.setTextAlign(Paint.Align.CENTER);

        textPaint=new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        sign= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_ball);
        unsign= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_unsign_ball);
        money= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_money_bg);
        unmoney= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_unmoney_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        int heightMode= MeasureSpec.getMode(heightMeasureSpec);
        int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        int heightSize= MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs update the size. Any other spec keeps the previous bgWidth or
        // bgHeight, which is 0 before the first exact measure.
        if(widthMode==MeasureSpec.EXACTLY){
            bgWidth=widthSize;
        }
        if(heightMode==MeasureSpec.EXACTLY){
            bgHeight=heightSize;
        }

        // Example: width 1000, bgRadius 40, no padding, maxStep 5 gives interval (1000-80)/4 =
        // 230, startLine 80, stopLine 920, startX 40 and bgCenterY 40. interval changes with
        // maxStep only here, so a new maxStep from setProgress takes effect at the next measure
        // pass.
        interval=(int) ((bgWidth-(bgRadius*2)-getPaddingRight()-getPaddingLeft())/(maxStep-1));
        startLine=getPaddingLeft()+bgRadius*2;
        stopLine=getPaddingLeft()+interval*(maxStep-1);
        startX = getPaddingLeft() + bgRadius;
        stopX = stopLine;
        bgCenterY = getPaddingTop() + bgRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The background goes first so that labels and reward bitmaps paint over the line.
        drawBg(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        // Integer division on both terms, so the label baseline moves with a third of the ball
        // height plus a quarter of the view height.
        float titleY = getPaddingTop() + unsign.getHeight() / 3+getHeight()/4;
        int step=0;
        // The x positions here use startLine plus offsets from AbScreenUtils.dp2px, never
        // interval, so label placement does not follow maxStep.
        if(proStep==0){//表示没有签到

            for(int i=step+1;i<ballMax;i++){
                if(i==step+1){
                    //从第二个点开始
                    canvas.drawText(titles.get(i),(startLine*i)+AbScreenUtils.dp2px(mContext,30),titleY,textPaint);
                    // The top is paddingTop minus the bitmap height, so the reward image sits
                    // above the padding edge.
                    canvas.drawBitmap(unmoney, (startLine) + AbScreenUtils.dp2px(mContext,20) * i, getPaddingTop() - sign.getHeight(), bgPaint);
                }else if(ballMax-1==i){
                    // The last index gets an extra 30 pixels, the same shift drawBg gives the last
                    // ball, so the label stays under it.
                    canvas.drawText(titles.get(i), (startLine) + AbScreenUtils.dp2px(mContext,45) * i+30, titleY, textPaint);

                }else{
                    canvas.drawText(titles.get(i), (startLine) + AbScreenUtils.dp2px(mContext,45) * i, titleY, textPaint);
                }

            }
            return;
        }
        // The same layout as the proStep 0 branch, with only the reward bitmap swapped to money.
        // Values other than 0 and 5 draw no text.
        if(proStep==5){//已签到
            for(int i=step+1;i<ballMax;i++){
                if(i==step+1){
                    canvas.drawText(titles.get(i),(startLine*i)+AbScreenUtils.dp2px(mContext,30),titleY,textPaint);
                    canvas.drawBitmap(money, (startLine) + AbScreenUtils.dp2px(mContext,20) * i, getPaddingTop() - sign.getHeight(), bgPaint);
                }else if(ballMax-1==i){
                    canvas.drawText(titles.get(i), (startLine) + AbScreenUtils.dp2px(mContext,45) * i+30, titleY, textPaint);

                }else{
                    canvas.drawText(titles.get(i), (startLine) + AbScreenUtils.dp2px(mContext,45) * i, titleY, textPaint);
                }
            }
        }
        for(int i=step+1;i<proStep;i++){
        }
    }

    private void drawBg(Canvas canvas) {

        getProgress();
        // The line spans startLine to stopLine at bgCenterY, with stroke width lineBgWidth from
        // bgPaint.
        canvas.drawLine(startLine,bgCenterY,stopLine,bgCenterY,bgPaint);
        // The unsigned balls sit a third of their height below paddingTop, and their x values
        // mirror drawText's so labels line up.
        if(proStep==0){//表示没有签到
            for(int i=1;i<ballMax;i++){
                if(i==1){
                    canvas.drawBitmap(unsign, (startLine) + AbScreenUtils.dp2px(mContext,30 )*i, getPaddingTop()+unsign.getHeight()/3, bgPaint);
                }else if(ballMax-1==i){
                    canvas.drawBitmap(unsign, (startLine) + AbScreenUtils.dp2px(mContext,45 )*i+30, getPaddingTop()+unsign.getHeight()/3, bgPaint);
                }else{
                    canvas.drawBitmap(unsign, (startLine) + AbScreenUtils.dp2px(mContext,45 )*i, getPaddingTop()+unsign.getHeight()/3, bgPaint);
                }

            }
        }if(proStep==5){
            for(int i=1;i<ballMax;i++){
                if(i==1){
                    canvas.drawBitmap(sign, (startLine) + AbScreenUtils.dp2px(mContext,30 )*i, getPaddingTop()-sign.getHeight()/3+5, bgPaint);
                }else if(ballMax-1==i){
                    canvas.drawBitmap(sign, (startLine) + AbScreenUtils.dp2px(mContext,45 )*i+30, getPaddingTop()-sign.getHeight()/3+5, bgPaint);
                }else{
                    canvas.drawBitmap(sign, (startLine) + AbScreenUtils.dp2px(mContext,45 )*i, getPaddingTop()-sign.getHeight()/3+5, bgPaint);
                }

            }
        }
    }

    /**
     * Draws proStep-1 segments from startX, each reaching interval*i-20 past it, or startX to
     * stopX when proStep is 6. Then it places sign and money bitmaps at interval spacing above
     * bgCenterY, using a freshly decoded local sign bitmap.
     */
    private void drawProgress(Canvas canvas) {
        Bitmap sign= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_ball);
        for (int i = 1; i < proStep; i++) {
//当完成进度等于6时，进度线就是点到点
            if (6 == proStep) {
                canvas.drawLine(startX, bgCenterY, stopX, bgCenterY, proPaint);
            } else {
                canvas.drawLine(startX, bgCenterY, (startX + interval * i - 20), bgCenterY, proPaint);
            }
        }

        for (int i = 1; i < proStep; i++) {
//画完成进度点
            if(i==1){
             canvas.drawBitmap(sign, (startLine) + interval * i-90, (bgCenterY)-45, proPaint);
            }else if(i==proStep-2){
                canvas.drawBitmap(sign, (startLine) + interval * i-60, (bgCenterY)-45, proPaint);
            }else{
                canvas.drawBitmap(sign, (startLine) + interval * i-60, (bgCenterY)-45, proPaint);

            }

        }

        for (int i = 1; i < proStep; i++) {
            if(i==1)
            {
                canvas.drawBitmap(money, (startLine) + interval * i-80, (bgCenterY)-150, bgPaint);
            }
            else if(i==proStep-1){
                canvas.drawBitmap(money, (startLine) + interval * i-70, (bgCenterY)-150, bgPaint);
            }else if(i==proStep-2){
                canvas.drawBitmap(money, (startLine) + interval * i-70, (bgCenterY)-150, bgPaint);
            }else if(i==proStep-3){
                canvas.drawBitmap(money, (startLine) + interval * i-70, (bgCenterY)-150, bgPaint);
            }else if(i==2){
                canvas.drawBitmap(money, (startLine) + interval * i-20-money.getWidth()/2, (bgCenterY)-150, bgPaint);
            }else{
                canvas.drawBitmap(money, (startLine) + interval * i-80-money.getWidth()/2, (bgCenterY)-150, bgPaint);
            }

        }


    }

    /**
     * 设置进度
     */
    public void setProgress(int proStep, int maxStep){
        // Only triggers a redraw. interval and stopLine keep their values until onMeasure runs
        // again.
        this.proStep=proStep;
        this.maxStep=maxStep;
        invalidate();
    }
    public void setTitles(List<String> titles){
        // Stores the caller's list reference without a redraw, so the next onDraw reads whatever
        // the list then holds.
        this.titles=titles;
    }


}
