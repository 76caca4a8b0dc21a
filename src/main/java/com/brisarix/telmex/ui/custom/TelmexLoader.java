/*
 * Shows a non-cancelable, indeterminate progress dialog whose content is a frame animation. The
 * layout and the animation are built in onCreate, and the animation runs from show until dismiss.
 */
package com.brisarix.telmex.ui.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.brisarix.telmex.R;

public class TelmexLoader extends ProgressDialog {

    /**
     * Assigned in onCreate, so it stays null until super.show() first triggers onCreate.
     */
    private AnimationDrawable animation;

    private TelmexLoader(Context context, int theme) {
        super(context, theme);
    }

    public TelmexLoader(Context context) {
        super(context);
    }

    public static ProgressDialog instance(Context context) {
        TelmexLoader telmexLoader = new TelmexLoader(context, R.style.TelmexStyleLoaderDialog);
        telmexLoader.setIndeterminate(true);
        telmexLoader.setCancelable(false);

        return telmexLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telmex_loader);

        ImageView animationImageView = (ImageView) findViewById(R.id.iv_animation);
        animationImageView.setBackgroundResource(R.drawable.telmex_loader);
        animation = (AnimationDrawable) animationImageView.getBackground();
    }

    @Override
    public void show() {
        super.show();
        // Must come after super.show(), because that call runs onCreate on first display and
        // assigns animation.
        animation.start();
    }

    @Override
    public void dismiss() {
        // The guard makes repeated dismiss calls do nothing.
        if (isShowing()) {
            super.dismiss();
            animation.stop();
        }
    }
}
