/*
 * Draws text heavier than its typeface by stroking each glyph's outline as well as filling it. The
 * stroke width comes from the strokeWidth attribute (default 0.6) and can be changed at runtime.
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.shrewd.incommensurate.plunder.R;

public class BoldTextView extends AppCompatTextView{
    public float strokeWidth = 0.6f;
    public boolean focused;
    public BoldTextView(Context context) {
        this(context,null);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null){
            // The TypedArray is recycled once both attributes are read, so it must not be used
            // after that.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
            strokeWidth = typedArray.getFloat(R.styleable.BoldTextView_strokeWidth,strokeWidth);
            focused = typedArray.getBoolean(R.styleable.BoldTextView_focused,false);
            typedArray.recycle();
        }

    }

    /**
     * Reports focus from the focused attribute alone and ignores the view's real focus state.
     */
    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Set before every draw so the stroke applies to the paint the TextView actually draws
        // with.
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    /**
     * invalidate makes the next draw use the new width.
     */
    public void setStrokeWidth(float strokeWidth){
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
