package com.microsoft.clarity.tj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Takes a picture of a view (shortened name of the app's screenshot helper), e.g. a payment
 * reference card that a screen shares.
 */
public final class n {

    private n() {
    }

    /**
     * The view drawn on a white bitmap of width × height; a size of 0 (or less) takes the view's
     * own width or height. A view not laid out yet is measured first. Null when the size is still 0.
     */
    public static Bitmap a(View view, int width, int height) {
        int w = width > 0 ? width : view.getWidth();
        int h = height > 0 ? height : view.getHeight();
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = w > 0 ? w : view.getMeasuredWidth();
            h = h > 0 ? h : view.getMeasuredHeight();
            view.layout(0, 0, w, h);
        }
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
