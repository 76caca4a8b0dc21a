/*
 * Wraps the views of the maps layout for the technician-route screen. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each child by id once and hands
 * the views to the private constructor, so callers reach them through the public final fields
 * instead of searching the tree again. getRoot and g return the same LinearLayout root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding of maps, the technician-route screen: the toolbar, the map (found by the activity
 * as R.id.map), the arrival time and the technician's photo, name, score and call button.
 */
public final class MapsBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView timeText;
    public final ImageView photo;
    public final TextView nameText;
    public final TextView scoreText;
    public final RatingBar ratingBar;
    public final FrameLayout phoneContainer;
    public final ImageView callButton;

    /**
     * Only bind calls this, so every field is set once from a single view tree and never changes
     * after that.
     */
    private MapsBinding(LinearLayout rootView, Toolbar toolbar, TextView timeText, ImageView photo,
                        TextView nameText, TextView scoreText, RatingBar ratingBar,
                        FrameLayout phoneContainer, ImageView callButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.timeText = timeText;
        this.photo = photo;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.ratingBar = ratingBar;
        this.phoneContainer = phoneContainer;
        this.callButton = callButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static MapsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached (false), so the parent only supplies LayoutParams. When
     * attachToParent is true the view is added afterwards, and that needs a non-null parent or
     * addView throws a NullPointerException.
     */
    public static MapsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id leaves its field null with no error here. A view of another type throws
     * ClassCastException when its argument is cast, and so does a root that is not a LinearLayout.
     */
    public static MapsBinding bind(View root) {
        return new MapsBinding((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.txt_time_technical),
                root.findViewById(R.id.img_technical_photo),
                root.findViewById(R.id.txt_technical_name),
                root.findViewById(R.id.txt_number_score),
                root.findViewById(R.id.rating_score),
                root.findViewById(R.id.call_container),
                root.findViewById(R.id.btn_call_technical));
    }
}
