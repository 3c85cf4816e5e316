// Stand-in for libpag (not rebuilt): a view that holds an animation and its play state; it draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the composition, the repeat count (0 = forever) and whether it is playing. No frames
 * are rendered: the real renderer is native code.
 */
public class PAGView extends View {

    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        invalidate();
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Starts playing when there is a composition to play. */
    public void play() {
        // Records state only; libpag's play renders frames, this draws none.
        playing = composition != null;
        invalidate();
    }

    /** Redraws the current frame. */
    public boolean flush() {
        invalidate();
        return composition != null;
    }
}
