/*
 * Draws a background made of a flat top colour with a large circle in the bottom colour rising
 * from the bottom edge, so the bottom colour shows as a shallow arc. The arc height and both
 * colours come from XML attributes.
 */
package com.syvolor.consumer.travel.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syvolor.consumer.R;

public class MainBlueBgView extends View {

    private Context context;

    private Paint bottomPaint;      //底部背景
    private Paint topPaint;         //顶部背景

    private int strokeWidth = 3;    //画笔宽
    private String linearLayoutName = "LinearLayout";
    private String relativeLayoutName = "RelativeLayout";


    private float radianHeight = 0;   //弧度的高度
    private float unusedOffset=0;
    private float arcRadius = 0;      //弧度的半径


    //弧的颜色
    private int bottomColor;
    private int topColor;

    public MainBlueBgView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor reads the XML attributes; the other two leave the arc height at 0 and
     * both colours at 0.
     */
    public MainBlueBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        //获取自定义属性的低盘颜色，顶部颜色，弧的高度
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainBlueBgView);
        //弧的高度
        radianHeight = ta.getDimension(R.styleable.MainBlueBgView_radianHeight, 1);
        //弧的底色
        bottomColor = ta.getColor(R.styleable.MainBlueBgView_bottomBg, Color.parseColor("#00000000"));
        //顶部颜色
        topColor = ta.getColor(R.styleable.MainBlueBgView_topBg, Color.parseColor("#00000000"));

        //回收ta属性
        ta.recycle();
    }


    public MainBlueBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // New paints are created on every draw from the current colour fields.
        bottomPaint = new Paint();
        topPaint = new Paint();

        //底部rect paint
        bottomPaint.setAntiAlias(false);
        bottomPaint.setStyle(Paint.Style.FILL);
        bottomPaint.setStrokeWidth(strokeWidth);
        bottomPaint.setColor(bottomColor);

        //顶部rect paint
        topPaint.setAntiAlias(true);
        topPaint.setStyle(Paint.Style.FILL);
        topPaint.setStrokeWidth(strokeWidth);
        topPaint.setColor(topColor);

        // 弧陪高H与半径为r的关系：r=（w^2+4H^2）/（8H）

        arcRadius = (float)((0.5*getWidth()*0.5 * getWidth())/(radianHeight * 2) + radianHeight / 2);
        // The whole view is first filled with the top colour, so only the circle's visible part
        // shows the bottom colour.
        canvas.drawColor(topColor);
        // The centre sits r − H below the bottom edge, so the circle rises H above it. With r 425
        // and H 50, the centre is 375 below the edge, and at the edge the half-width is √(425² −
        // 375²) = 200, exactly half the width.
        canvas.drawCircle( getWidth() / 2.0F, getHeight() + arcRadius - radianHeight , arcRadius, bottomPaint);   //底部曲线圆形

    }


}
