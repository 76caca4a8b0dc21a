/*
 * Compound control made of an action button and a close button inflated from a layout. Once the
 * first layout pass has run, the control is shifted right so only a strip of the collapsed width
 * stays on screen, and the close button is hidden. collapse() animates the view back to that
 * offset and fades the close button out. expanded is cleared only when that fade ends. Both click
 * handlers and r() reach collapse(), while cancelPendingCollapse() only drops a queued
 * collapseRunnable.
 */
package com.brisarix.telmex.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmex.mitelmex.R;

public class AssistanceButton extends ConstraintLayout {

    // UI Elements
    private Button actionButton;    // Main button
    private ImageButton closeButton;  // Close button


    /**
     * May be null; every removeCallbacks call here checks it first, so cancelling with no handler
     * does nothing.
     */
    private Handler handler;    // Handles delayed operations
    private Runnable collapseRunnable;  // Used to collapse the button

    private String logTag = getClass().getSimpleName();

    // State
    private boolean expanded = false;   // Expanded state of the view

    // Animation Properties
    private int animationDuration = 1000;
    /**
     * Remains 0 until applyCollapsedPosition runs after layout, so a collapse animated before that
     * would slide the view to translation 0.
     */
    private float collapsedOffset;  // Horizontal position on collapsed state


    public AssistanceButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }


    private void init(Context context) {
        AssistanceButton button = this;

        inflate(context, R.layout.assistance_animated_button, this);

        actionButton = findViewById(R.id.btn_action);
        actionButton.setOnClickListener(view -> button.onActionClick(view));

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(view -> button.onCloseClick(view));

        // Set a collapsed position if not expanded
        if(!expanded) {
            // Posted to the button so it runs after layout; before that getWidth() returns 0 and
            // the computed offset would be wrong.
            actionButton.post(() -> button.applyCollapsedPosition());
        }
    }

    /*
    UI event handling
     */
    private void onActionClick(View v) {
        // Only an expanded control reacts; a tap while collapsed falls through and does nothing
        // here.
        if(expanded) {
            collapse();
            return;
        }
    }

    private void onCloseClick(View v) {
        if(expanded) {
            collapse();
        }
    }

    /*
    Animations
     */
    private void applyCollapsedPosition() {
        Log.d(logTag, "dimensions: (" + actionButton.getWidth() + "," + actionButton.getHeight() + ")" );
        Log.d(logTag, "position: (" + getX() + "," + getY() + ")");

        // Example: a 300 px wide action button and a 60 px collapsed width give an offset of 240,
        // so the view moves 240 px right and 60 px of the button stays visible.
        collapsedOffset = actionButton.getWidth() -
                getContext().getResources().getDimension(R.dimen.assistance_button_collapsed_width);

        setTranslationX(collapsedOffset);
        closeButton.setVisibility(GONE);
    }


    public void collapse() {
        if(expanded) {
            // The whole view slides to collapsedOffset over animationDuration (1000 ms). Because
            // expanded flips to false only in the fade listener, a second call during the
            // animation starts both animations again.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", collapsedOffset);
            animator.setDuration(animationDuration);
            animator.start();
            closeButton.animate().alpha(0).setDuration(animationDuration).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            closeButton.setVisibility(GONE);
                            expanded = false;
                        }
                    }
            );
        } else {
            // Already collapsed: no animation runs, and only a pending collapseRunnable is
            // removed.
            if(handler != null) {
                handler.removeCallbacks(collapseRunnable);
            }
        }
    }

    /** Same as {@link #collapse()}, under the shrunk name the screens call in onPause. */
    public void r() {
        collapse();
    }

    /**
     * Drops a queued collapseRunnable without animating or changing expanded.
     */
    public void cancelPendingCollapse() {
        if(handler != null) {
            handler.removeCallbacks(collapseRunnable);
        }
    }

    /*
    Property updates
     */
    @Override
    public void setOnClickListener(OnClickListener ocl) {
        // Replaces the listener set in init, so after this call onActionClick no longer runs for
        // taps on the action button.
        actionButton.setOnClickListener(ocl);
    }
}
