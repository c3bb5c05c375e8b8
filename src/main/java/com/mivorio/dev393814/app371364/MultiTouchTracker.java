/*
 * Tracks a two-pointer gesture relative to the event that began it. startEvent must be non-null
 * before updateFromEvent runs. updateFromEvent copies the latest event and works out the vector
 * between the two pointers now and at the start, their midpoint, the elapsed time and the summed
 * pressures. The span lengths are computed lazily on first request and cached until the next
 * update, and reset recycles both held events.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchTracker {

    Context context;
    MultiTouchListener listener;
    boolean inProgress;

    /**
     * Screen-edge margin in pixels, scaled for the display and read once from ViewConfiguration.
     */
    float edgeSlop;

    float rawX;
    float rawY;

    float scaleFactor;

    float pressureNow;
    float pressureStart;

    float midX;
    float midY;

    long timeDelta;

    boolean pointerDown;

    /**
     * -1 marks the span as not yet computed since the last update.
     */
    private float currentSpan;

    private float previousSpan;

    private float prevVectorX;
    private float prevVectorY;
    private float curVectorX;
    private float curVectorY;

    MotionEvent startEvent;
    private MotionEvent previousEvent;

    public MultiTouchTracker(Context context, MultiTouchListener listener) {
        float slop = ViewConfiguration.get(context).getScaledEdgeSlop();
        this.context = context;
        this.listener = listener;
        this.edgeSlop = slop;
    }

    /**
     * Returns both pooled copies made by MotionEvent.obtain to the pool, drops the references, and
     * then clears the progress flags.
     */
    final void reset() {
        if (this.startEvent != null) {
            startEvent.recycle();
            this.startEvent = null;
        }

        if (this.previousEvent != null) {
            previousEvent.recycle();
            this.previousEvent = null;
        }

        this.pointerDown = false;
        this.inProgress = false;
    }

    /**
     * Length of the current vector between the two pointers; for example, a vector of (3, 4) gives
     * 5. It is computed once per update and then served from the cache.
     */
    public final float getCurrentSpan() {
        if (currentSpan == -1.0f) {
            float vectorX = this.curVectorX;
            float vectorY = this.curVectorY;
            this.currentSpan = (float) Math.sqrt((vectorX * vectorX) + (vectorY * vectorY));
        }
        return currentSpan;
    }

    public final float getPreviousSpan() {
        if (previousSpan == -1.0f) {
            float vectorX = this.prevVectorX;
            float vectorY = this.prevVectorY;
            this.previousSpan = (float) Math.sqrt((vectorX * vectorX) + (vectorY * vectorY));
        }
        return previousSpan;
    }

    /**
     * Converts pointer 1's X to a raw screen X by adding pointer 0's offset between its raw and
     * local positions; the event needs at least two pointers.
     */
    static float getMidpointX(MotionEvent previous) {
        return previous.getRawX() - previous.getX() + previous.getX(1);
    }

    static float getMidpointY(MotionEvent previous) {
        return previous.getRawY() - previous.getY() + previous.getY(1);
    }

    final void updateFromEvent(MotionEvent event) {

        // The old copy is recycled before it is replaced, so only one copy is held at a time.
        if (this.previousEvent != null) {
            previousEvent.recycle();
        }
        this.previousEvent = MotionEvent.obtain(event);
        // Marks both cached spans as stale so that the getters recompute them; scaleFactor is also
        // reset to -1 here.
        this.currentSpan = -1.0f;
        this.previousSpan = -1.0f;
        this.scaleFactor = -1.0f;
        MotionEvent start = this.startEvent;
        // Both the starting event and the current event must have at least two pointers, or
        // reading pointer index 1 fails.
        float pX1 = start.getX(0);
        float pY1 = start.getY(0);
        float pX2 = start.getX(1);
        float pY2 = start.getY(1);

        float vX = event.getX(0);
        float vY = event.getY(0);
        float vX2 = event.getX(1);
        float vY2 = event.getY(1);
        float vector1X = vX2 - vX;
        float vector1Y = vY2 - vY;

        this.prevVectorX = pX2 - pX1;
        this.prevVectorY = pY2 - pY1;
        this.curVectorX = vector1X;
        this.curVectorY = vector1Y;

        // The midpoint is the first pointer plus half the vector between the two, in the view's
        // local coordinates.
        this.midX = vector1X * 0.5f + vX;
        this.midY = vector1Y * 0.5f + vY;

        // Milliseconds from the starting event to this one.
        this.timeDelta = event.getEventTime() - start.getEventTime();

        this.pressureNow = event.getPressure(0) + event.getPressure(1);
        this.pressureStart = start.getPressure(0) + start.getPressure(1);
    }
}
