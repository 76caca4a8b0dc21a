/*
 * Inflates fragment_manage_direct_debit and finds four views under the root in the private
 * constructor, which runs once per inflate call. The root is kept as a plain View, so getRoot and
 * g both return it untyped.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_manage_direct_debit: the card's type and masked number, the update
 * button and the cancel link.
 */
public final class FragmentManageDirectDebitBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final ImageView ivCardType;
    public final TextView tvCardNumber;
    public final Button btnUpdateCard;
    public final TextView tvCancelAutoBill;

    /**
     * Every field is final and set here only, so a binding always refers to the tree it was built
     * from.
     */
    private FragmentManageDirectDebitBinding(View rootView) {
        this.rootView = rootView;
        this.ivCardType = rootView.findViewById(R.id.iv_card_type);
        this.tvCardNumber = rootView.findViewById(R.id.tv_card_number);
        this.btnUpdateCard = rootView.findViewById(R.id.btn_update_card);
        this.tvCancelAutoBill = rootView.findViewById(R.id.tv_cancel_auto_bill);
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static FragmentManageDirectDebitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below leaves the choice to attach with the caller; a
        // true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_manage_direct_debit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentManageDirectDebitBinding(root);
    }
}
