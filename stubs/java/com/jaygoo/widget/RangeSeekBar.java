// Replacement for RangeSeekBar (not the real library): a single-thumb seek bar view.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with one thumb (the left seek bar). The range comes from android:min and
 * android:max in the layout (0 and 100 when absent). Dragging reports onStartTrackingTouch,
 * onRangeChanged(..., true) for each move and onStopTrackingTouch; setProgress reports
 * onRangeChanged(..., false). A disabled bar ignores touches. Both listener values are the
 * thumb's progress.
 */
public class RangeSeekBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final float min;
    private final float max;
    private final SeekBar leftSeekBar = new SeekBar();
    private OnRangeChangedListener listener;

    private final float thumbRadius;
    private final float trackWidth;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range is read from the android:min and android:max attributes as integers, where the
        // RangeSeekBar library reads its own rsb_min and rsb_max attributes. When max is not above
        // min, it becomes min + 1 (min 5 and max 5 give a range of 5 to 6).
        float minValue = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        float maxValue = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        min = minValue;
        max = maxValue > minValue ? maxValue : minValue + 1;
        leftSeekBar.progress = min;
        float dp = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * dp;
        trackWidth = 3 * dp;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3A7BFF);
        progressPaint.setStrokeWidth(trackWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * dp, 0, dp, 0x40000000);
    }

    /** True for a bar that runs bottom (min) to top (max). */
    protected boolean isVertical() {
        return false;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb, within the range, and reports the change as not from the user. */
    public void setProgress(float value) {
        changeProgress(value, false);
    }

    private void changeProgress(float value, boolean fromUser) {
        float progress = Math.max(min, Math.min(max, value));
        leftSeekBar.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, fromUser);
        }
    }

    // Track ends along the bar's axis, in view coordinates (start is the min end).
    private float trackStart() {
        return isVertical() ? getHeight() - getPaddingBottom() - thumbRadius : getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return isVertical() ? getPaddingTop() + thumbRadius : getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                changeProgress(valueAt(event), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeProgress(valueAt(event), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    changeProgress(valueAt(event), true);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float valueAt(MotionEvent event) {
        float start = trackStart();
        float length = trackEnd() - start;
        float position = isVertical() ? event.getY() : event.getX();
        float fraction = length == 0 ? 0 : (position - start) / length;
        return min + Math.max(0, Math.min(1, fraction)) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int across = (int) (thumbRadius * 2 + 1);
        int along = (int) (200 * getResources().getDisplayMetrics().density);
        int width = isVertical() ? across + getPaddingLeft() + getPaddingRight() : along;
        int height = isVertical() ? along : across + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = trackStart();
        float end = trackEnd();
        float at = start + (leftSeekBar.progress - min) / (max - min) * (end - start);
        if (isVertical()) {
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            canvas.drawLine(x, start, x, end, trackPaint);
            canvas.drawLine(x, start, x, at, progressPaint);
            canvas.drawCircle(x, at, thumbRadius, thumbPaint);
        } else {
            float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            canvas.drawLine(start, y, end, y, trackPaint);
            canvas.drawLine(start, y, at, y, progressPaint);
            canvas.drawCircle(at, y, thumbRadius, thumbPaint);
        }
    }
}
