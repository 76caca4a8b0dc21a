package com.brisarix.telmex.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.microsoft.clarity.ub.a;
import com.telmex.mitelmex.R;

/**
 * CustomRatingBar is a custom view that shows a sequence of stars as a
 * rating input widget. The view can be configured on the xml layout file
 */
public class CustomRatingBar extends LinearLayout {

    // UI elements
    private ImageView[] stars;


    // Duration of the animation in milliseconds
    private static final int DURATION = 20;

    // Current rating, read from the layout attributes
    private int rating = 0;
    // Total number of stars, read from the layout attributes
    private int starCount = 5;
    // If true the stars are not redrawn on user input
    private boolean readOnly = false;
    
    private int selectedStarRes = R.drawable.ic_star_selected;
    private int unselectedStarRes = R.drawable.ic_star_no_selected;

    // Size of the stars in pixels, set sizes on dp
    private int starSize;


    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        starSize = context.getResources().getDimensionPixelSize(R.dimen.default_star_size);

        if(attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, a.c);

            // These indices are positions in the styleable array passed above, not attribute ids,
            // so they must follow its order.
            starCount = attributes.getInteger(5, 5);

            // Ensure the rating value is within valid bounds
            rating = attributes.getInteger(2, 0);
            // Only the upper bound is clamped. A negative rating is kept and simply selects no
            // star.
            if(rating > starCount) rating = starCount;

            readOnly = attributes.getBoolean(0, false);
            selectedStarRes = attributes.getResourceId(3, R.drawable.ic_star_selected);
            unselectedStarRes = attributes.getResourceId(1, R.drawable.ic_star_no_selected);

            starSize = attributes.getDimensionPixelSize(
                    4,
                    context.getResources().getDimensionPixelSize(R.dimen.default_star_size)
            );
            attributes.recycle();
        }

        buildStars();
    }


    /**
     * Fades stars in one at a time, each starting when the previous one ends, so five stars take
     * about 100ms. It stops past the last star, so zero stars does nothing.
     */
    private void animateStarsFrom(final int pos) {
        if(pos < stars.length) {
            stars[pos].animate().setDuration(DURATION).alpha(1).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animateStarsFrom(pos + 1);
                        }
                    }
            );
        }
    }

    private void buildStars() {
        setOrientation(HORIZONTAL);
        stars = new ImageView[starCount];

        for(int i = 0; i < starCount; i ++) {
            stars[i] = new ImageView(getContext());

            // Set layout params and margins for spacing between icons
            LayoutParams lp = new LayoutParams(starSize, starSize);
            if(i < starCount - 1) {
                // The gap is 40% of the star size, rounded down: 48px stars get 19px. The last
                // star gets no margin, so the row has no trailing space.
                lp.setMargins(0, 0, (4 * starSize) / 10, 0);
            }

            // Set initial state
            stars[i].setImageResource(
                    i < rating ? selectedStarRes : unselectedStarRes
            );

            // Keep the index as a tag for later ID
            stars[i].setTag(i);
            stars[i].setOnClickListener(view -> onStarClicked(view));

            addView(stars[i], lp);
        }
    }

    /*
    On Click Events
     */
    private void onStarClicked(View v) {
        // The tag holds the zero-based index, so the third star gives rating 3. The rating is
        // stored even in read-only mode; only the redraw is skipped.
        rating = ((Integer)v.getTag()) + 1;

        if(!readOnly) {
            refreshStars(false);
        }
    }

    private void refreshStars(boolean animate) {
        int i = 0;

        for(ImageView star: stars) {
            if(animate) {
                // Hidden first so the fade started below reveals them.
                star.setAlpha(0);
            }

            star.setImageResource(
                    i < rating ? selectedStarRes : unselectedStarRes
            );
            i++;
        }

        if(animate) animateStarsFrom(0);
    }




    // Get current rating value
    public int getRating() {
        return rating;
    }


    /*
    Property setters
     */

    public void setRating(int rating) {
        this.rating = rating;
        // Programmatic changes animate, clicks do not. The value is not clamped here.
        refreshStars(true);
    }
}
