package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: the chosen item sits in the middle, its neighbours smaller and fainter above and
 * below. Dragging scrolls item by item; on release it settles on the middle item and reports it.
 */
public class PickView extends View {

    /**
     * Five rows fill the view's height, so one item is a fifth of it.
     */
    private static final int SHOW_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private List<String> data = new ArrayList<>();
    private int selected;
    // Drag distance not yet turned into a change of item, in pixels
    private float offset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener selectListener;

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // A null list becomes empty. The list is kept, not copied, so later changes to it show at
        // the next draw.
        this.data = data == null ? new ArrayList<>() : data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * Shows the item at this index in the middle; the listener is not told.
     */
    public void setSelected(int index) {
        if (data.isEmpty()) {
            return;
        }
        // Out-of-range indexes are clamped to the first or last item.
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    private float itemHeight() {
        // Before layout the height is 0; the 40 dp fallback keeps onDraw from dividing by zero.
        return getHeight() > 0 ? getHeight() / (float) SHOW_COUNT : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // For example, with item 2 selected, a 40 px item height and no offset, item 4 is
            // drawn 80 px below the middle.
            float y = centerY + (i - selected) * itemHeight + offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Items more than 3.5 rows away are skipped: the five shown, plus one row partly in
            // view on each side.
            if (distance > SHOW_COUNT / 2f + 1) {
                continue;
            }
            // Text shrinks and fades with distance from the middle
            float scale = Math.max(0.5f, 1 - distance * 0.2f);
            paint.setTextSize(itemHeight * 0.45f * scale);
            // The dark colour is used only once the wheel has settled.
            paint.setColor(i == selected && offset == 0 ? COLOR_SELECTED : COLOR_NORMAL);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance * 0.3f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline is shifted by half of ascent plus descent, so the glyphs are centred on
            // y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With no items, touches are left to the default handling.
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the middle, up brings later ones
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the middle, and the listener hears the item on every up or
                // cancel, even when a tap changed nothing.
                offset = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                break;
        }
        // Claiming the event is what brings the following MOVE and UP events.
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
