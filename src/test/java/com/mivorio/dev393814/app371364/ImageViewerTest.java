/*
 * Opens ImageActivity on a local image and drives ImageViewTouch with hand-built touch streams to
 * check fitting, panning, double-tap zoom, pinch limits and fling settling. Each gesture resets
 * t0, and send stamps every event relative to it, so a test controls gesture timing exactly.
 * Animations are finished by moving Robolectric's clock and idling the main looper. A second test
 * checks that a bad address leaves the screen open and that taps toggle the caption panel,
 * including across recreation.
 */
package com.mivorio.dev393814.app371364;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private static final int DOWN = MotionEvent.ACTION_DOWN;
    private static final int MOVE = MotionEvent.ACTION_MOVE;
    private static final int UP = MotionEvent.ACTION_UP;
    private ActivityController<ImageActivity> controller;
    /**
     * Down time shared by every event of the current gesture; send adds its offset to this.
     */
    private long t0;

    private ImageViewTouch start(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra(ImageActivity.EXTRA_URL, url).putExtra(ImageActivity.EXTRA_TITLE, "Cat");
        controller = Robolectric.buildActivity(ImageActivity.class, intent).setup();
        ImageViewTouch view = find(R.id.image);
        // The image loads off the main thread, so this polls for up to about 2 seconds, idling the
        // looper between sleeps.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return view;
    }

    private <T extends View> T find(int id) {
        return controller.get().getWindow().findViewById(id);
    }

    /** Sends an event at t0 + dt, a pointer per x, y pair. */
    private void send(long dt, int action, float... xy) {
        // Coordinates come in x, y pairs, so four values make a two-finger event.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1, and so on in argument order, so the same finger keeps the same
            // id across events.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        find(R.id.image).dispatchTouchEvent(MotionEvent.obtain(t0, t0 + dt, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Ends the animations started now in their first frame. */
    private static void endAnimations() {
        // Under Robolectric this moves the emulated clock a second ahead rather than waiting, so
        // the idle that follows runs every animation frame to its end.
        SystemClock.sleep(1000);
        shadowOf(getMainLooper()).idle();
    }

    private void doubleTap(float x, float y) {
        t0 = SystemClock.uptimeMillis();
        send(0, DOWN, x, y);
        // Two 50 ms taps 100 ms apart fall within the double-tap timeout, so the detector reads
        // them as one double tap.
        send(50, UP, x, y);
        send(150, DOWN, x, y);
        send(200, UP, x, y);
        endAnimations();
    }

    private void tap() {
        t0 = SystemClock.uptimeMillis();
        send(0, DOWN, 10, 10);
        send(50, UP, 10, 10);
        // Idling a full second lets the single-tap confirmation, which waits out the double-tap
        // timeout, fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void imageIsFittedAndZoomsPansAndFlings() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2:1 image, so a view at least half as tall as it is wide fits it by width at scale
            // 1.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewTouch view = start("file://" + file.getAbsolutePath());
        assertEquals("Cat", ((TextView) find(R.id.caption)).getText().toString());
        int w = view.getWidth();
        int h = view.getHeight();
        assertTrue(w > 0 && h > w / 2);
        RectF rect = view.getBitmapRect();
        assertEquals(1, view.getScale(), 0);
        assertEquals(w, rect.width(), 0.5f);
        assertEquals(0, rect.left, 0.5f);
        // For example, in a 480-wide view the image is 480 by 240, flush left and centred
        // vertically.
        assertEquals(h / 2f, rect.centerY(), 0.5f);

        float cx = w / 2f;
        float cy = h / 2f;
        t0 = SystemClock.uptimeMillis();
        send(0, MOVE, cx, cy);
        send(10, MOVE, cx - 60, cy);
        send(20, UP, cx - 120, cy);
        // At scale 1 the image already fills the width, so a drag has nothing to pan.
        assertEquals(0, view.getBitmapRect().left, 0.5f);
        doubleTap(cx, cy);
        assertEquals(2, view.getScale(), 0.01f);
        doubleTap(cx, cy);
        assertEquals(1, view.getScale(), 0.01f);

        t0 = SystemClock.uptimeMillis();
        send(0, DOWN, cx - 100, cy);
        // The second finger goes down 200 px from the first; 1 << 8 puts pointer index 1 into the
        // action.
        send(10, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, cx - 100, cy, cx + 100, cy);
        send(20, MOVE, cx - 150, cy, cx + 150, cy);
        send(30, MOVE, cx - 225, cy, cx + 225, cy);
        // Scaling starts once the span has grown past the detector's slop, here at 300 px, so 450
        // px gives 450 / 300 = 1.5.
        assertEquals(1.5f, view.getScale(), 0.01f);
        assertTrue(view.scaling);
        // An 1800 px span would go far past the limit, so the scale stops at getMaxZoom.
        send(40, MOVE, cx - 900, cy, cx + 900, cy);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01f);
        send(1000, MotionEvent.ACTION_POINTER_UP | 1 << 8, cx - 900, cy, cx + 900, cy);
        send(1010, UP, cx - 900, cy);
        assertFalse(view.scaling);
        // Zooming about the centre keeps cx fixed: left = cx − s·w/2, and cx − 1.5w means s = 3.
        assertEquals(cx - 1.5f * w, view.getBitmapRect().left, 0.5f);

        t0 = SystemClock.uptimeMillis();
        send(0, DOWN, cx, cy);
        send(20, MOVE, cx - 40, cy);
        // The finger rests almost a second before lifting, so no fling follows and the image moves
        // exactly the 40 px dragged.
        send(1000, UP, cx - 40, cy);
        assertEquals(cx - 1.5f * w - 40, view.getBitmapRect().left, 0.5f);

        t0 = SystemClock.uptimeMillis();
        send(0, DOWN, cx, cy);
        send(10, MOVE, cx - 30, cy);
        send(20, MOVE, cx - 60, cy);
        // 90 px in 30 ms is fast enough to fling; once it ends, the right edge is held at the
        // view's edge and no centring offset is left.
        send(30, UP, cx - 90, cy);
        endAnimations();
        assertEquals(w, view.getBitmapRect().right, 0.5f);
        RectF offset = view.getCenterOffset();
        assertEquals(0, Math.abs(offset.left) + Math.abs(offset.top), 0.01f);
    }

    @Test
    public void badAddressStaysOpenAndTapSlidesPanel() throws Exception {
        ImageViewTouch view = start("file:///no/such/image.png");
        assertNull(view.getDrawable());
        // A load that fails leaves the view empty but does not finish the activity.
        assertFalse(controller.get().isFinishing());

        SlidingPanel panel = find(R.id.panel);
        tap();
        assertEquals(View.GONE, panel.getVisibility());
        tap();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // This third tap hides the panel again before recreation.
        tap();

        controller.recreate();
        panel = find(R.id.panel);
        // After recreation the panel comes back hidden and closed, matching its state before.
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(panel.isOpen());
        tap();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(panel.isOpen());
    }
}
