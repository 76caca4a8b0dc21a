package com.microsoft.clarity.vj;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener (shortened name) that reads flings on a view as swipes: {@link #a()} up,
 * {@link #b()} down, {@link #c()} to the left, {@link #d()} to the right and {@link #e()} a tap.
 * The calendar turns to the next month on a swipe to the left and to the previous one on a swipe
 * to the right. Touches are not consumed, so the view still gets its clicks.
 */
public abstract class b implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector detector;

    public b(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                e();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                        if (dx < 0) {
                            c();
                        } else {
                            d();
                        }
                        return true;
                    }
                } else if (Math.abs(dy) > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY) {
                    if (dy < 0) {
                        a();
                    } else {
                        b();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    /** Swipe up. */
    public abstract void a();

    /** Swipe down. */
    public abstract void b();

    /** Swipe to the left. */
    public abstract void c();

    /** Swipe to the right. */
    public abstract void d();

    /** A tap. */
    public abstract void e();
}
