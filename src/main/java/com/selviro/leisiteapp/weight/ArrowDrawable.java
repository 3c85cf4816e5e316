/*
 * Draws a rounded box with a triangular arrow on one side as one filled path, with an optional
 * shadow. Builder collects the arrow side, its place along that side, the shadow size and the
 * colour. apply() creates the drawable, sets it as the view background and adds insets() to the
 * padding. insets() is used by both apply() and draw(), so the padding given to the content and
 * the space draw() keeps free for the arrow and shadow always match.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Speech-bubble background: a rounded box with a small triangle on one side, e.g. under a map
 * marker's name. Built and set on a view through {@link Builder}.
 */
public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int orientation;
    private final int gravity;
    private final int shadow;
    private final float radius;
    private final float arrowWidth;
    private final float arrowHeight;

    private ArrowDrawable(Builder builder) {
        // Corner radius and arrow size are 6, 12 and 6 dp. At density 2 that gives a 12 px radius
        // and an arrow 24 px wide and 12 px deep.
        float density = builder.context.getResources().getDisplayMetrics().density;
        orientation = builder.orientation;
        gravity = builder.gravity;
        shadow = builder.shadow;
        radius = 6 * density;
        arrowWidth = 12 * density;
        arrowHeight = 6 * density;
        paint.setColor(builder.color);
        // With shadow 0 no shadow layer is set, and insets() adds nothing for it.
        if (shadow > 0) {
            paint.setShadowLayer(shadow, 0, 0, 0x40000000);
        }
    }

    /**
     * Room the arrow and shadow take on each side, added to the view's padding.
     */
    private Rect insets() {
        // Every side gets the shadow size, and the arrow's side also gets the arrow depth rounded
        // up. Example: shadow 4, density 2 and the default bottom arrow give left 4, top 4, right
        // 4 and bottom 16.
        Rect rect = new Rect(shadow, shadow, shadow, shadow);
        int arrow = (int) Math.ceil(arrowHeight);
        switch (orientation) {
            case Gravity.TOP:
                rect.top += arrow;
                break;
            case Gravity.LEFT:
            case Gravity.START:
                rect.left += arrow;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                rect.right += arrow;
                break;
            // Any value other than the top, left, start, right and end constants is treated as
            // bottom, which matches the last branch of draw().
            default:
                rect.bottom += arrow;
                break;
        }
        return rect;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Rect in = insets();
        // The box is the bounds minus the insets, so the arrow tip and the shadow stay inside the
        // drawable's bounds.
        RectF box = new RectF(bounds.left + in.left, bounds.top + in.top, bounds.right - in.right, bounds.bottom - in.bottom);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);

        // True when the arrow sits on the top or bottom edge, so its place runs along x; otherwise
        // it runs along y.
        boolean vertical = orientation != Gravity.LEFT && orientation != Gravity.START
                && orientation != Gravity.RIGHT && orientation != Gravity.END;
        // Position of the arrow along its side
        float start = vertical ? box.left : box.top;
        float end = vertical ? box.right : box.bottom;
        float mid;
        // Near an end, the arrow's centre sits one corner radius plus half its width from that
        // end, so its base starts where the straight edge does. Example: box.left 4, radius 12 and
        // width 24 give mid 28, so the base runs from 16 to 40.
        if (gravity == Gravity.LEFT || gravity == Gravity.START || gravity == Gravity.TOP) {
            mid = start + radius + arrowWidth / 2;
        } else if (gravity == Gravity.RIGHT || gravity == Gravity.END || gravity == Gravity.BOTTOM) {
            mid = end - radius - arrowWidth / 2;
        } else {
            mid = (start + end) / 2;
        }

        // A triangle with its base on the box edge and its tip arrowHeight outside it, in the
        // space insets() reserved.
        Path arrow = new Path();
        if (orientation == Gravity.TOP) {
            arrow.moveTo(mid - arrowWidth / 2, box.top);
            arrow.lineTo(mid, box.top - arrowHeight);
            arrow.lineTo(mid + arrowWidth / 2, box.top);
        } else if (orientation == Gravity.LEFT || orientation == Gravity.START) {
            arrow.moveTo(box.left, mid - arrowWidth / 2);
            arrow.lineTo(box.left - arrowHeight, mid);
            arrow.lineTo(box.left, mid + arrowWidth / 2);
        } else if (orientation == Gravity.RIGHT || orientation == Gravity.END) {
            arrow.moveTo(box.right, mid - arrowWidth / 2);
            arrow.lineTo(box.right + arrowHeight, mid);
            arrow.lineTo(box.right, mid + arrowWidth / 2);
        } else {
            arrow.moveTo(mid - arrowWidth / 2, box.bottom);
            arrow.lineTo(mid, box.bottom + arrowHeight);
            arrow.lineTo(mid + arrowWidth / 2, box.bottom);
        }
        arrow.close();
        // Merging the triangle into the box gives one outline, so the fill and the shadow are
        // drawn once around the whole shape.
        path.op(arrow, Path.Op.UNION);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners and the area around the arrow are left transparent, so the drawable is never
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final Context context;
        private int orientation = Gravity.BOTTOM;
        private int gravity = Gravity.CENTER;
        private int shadow;
        private int color = 0xFFFFFFFF;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Side the arrow sits on and points to: a Gravity side constant.
         */
        public Builder setArrowOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Where along that side: Gravity.CENTER or a Gravity side constant.
         */
        public Builder setArrowGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Blur radius of the shadow, in pixels.
         */
        public Builder setShadowSize(int shadow) {
            this.shadow = shadow;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Sets the bubble as the view's background and widens its padding so the content stays
         * inside the box.
         */
        public void apply(View view) {
            // Each call builds a new drawable and adds its insets to the current padding, so
            // calling apply twice on one view adds them twice.
            ArrowDrawable drawable = new ArrowDrawable(this);
            Rect in = drawable.insets();
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            // Shadow layers are drawn only in software
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            // The saved padding is widened by the insets so the content lays out inside the box,
            // clear of the arrow and the shadow.
            view.setPadding(left + in.left, top + in.top, right + in.right, bottom + in.bottom);
        }
    }
}
