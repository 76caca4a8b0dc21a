/*
 * Builds typed access to an info_technician tree. Both inflate overloads lead to bind, which casts
 * the root to LinearLayout, finds eleven children by id and passes them positionally to a
 * constructor that only stores them. The lookups must stay in the constructor's parameter order
 * after the root, because several parameters share a type and a swap would compile but bind the
 * wrong view.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding of info_technician, the assigned-technician screen: the toolbar, the technician's
 * photo, name, company and score, the call row, and the follow-route and support buttons.
 */
public final class InfoTechnicianBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    /**
     * Bound to the id appbar, not toolbar, and cast to Toolbar on assignment, so the view with
     * that id must be a Toolbar.
     */
    public final Toolbar toolbar;
    public final ImageView photo;
    public final TextView nameText;
    /**
     * Bound to txt_technician_zone.
     */
    public final TextView companyText;
    /**
     * scoreText (txt_number_score) and ratingBar (technician_score) are two separate views, and
     * nothing here keeps them in step.
     */
    public final TextView scoreText;
    public final RatingBar ratingBar;
    public final LinearLayout phoneContainer;
    public final ImageView phoneIcon;
    /**
     * callButton comes from btn_call_technical and supportButton from btn_call_info_technical;
     * mapsButton comes from btn_follow_route.
     */
    public final ImageView callButton;
    public final Button mapsButton;
    public final Button supportButton;

    private InfoTechnicianBinding(LinearLayout rootView, Toolbar toolbar, ImageView photo,
                                  TextView nameText, TextView companyText, TextView scoreText,
                                  RatingBar ratingBar, LinearLayout phoneContainer, ImageView phoneIcon,
                                  ImageView callButton, Button mapsButton, Button supportButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.photo = photo;
        this.nameText = nameText;
        this.companyText = companyText;
        this.scoreText = scoreText;
        this.ratingBar = ratingBar;
        this.phoneContainer = phoneContainer;
        this.phoneIcon = phoneIcon;
        this.callButton = callButton;
        this.mapsButton = mapsButton;
        this.supportButton = supportButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Example: inflate(inflater) becomes inflate(inflater, null, false), so the root gets no
     * layout params from a parent and is not attached.
     */
    public static InfoTechnicianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoTechnicianBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the attach step below stays under the caller's flag; a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.info_technician, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoTechnicianBinding bind(View root) {
        return new InfoTechnicianBinding((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.iv_technician_photo),
                root.findViewById(R.id.txt_technician_name),
                root.findViewById(R.id.txt_technician_zone),
                root.findViewById(R.id.txt_number_score),
                root.findViewById(R.id.technician_score),
                root.findViewById(R.id.call_container),
                root.findViewById(R.id.iv_phone_icon),
                root.findViewById(R.id.btn_call_technical),
                root.findViewById(R.id.btn_follow_route),
                root.findViewById(R.id.btn_call_info_technical));
    }
}
