package com.microsoft.clarity.netflix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

/**
 * Bottom sheet of the upsell screen where the Netflix plan is chosen. The plans offered follow
 * the line's current Netflix code: with ads (NFX07, NFX10) only the standard and premium plans,
 * with standard (NFX01, NFX02) only premium; without Netflix all three. Continue hands the plan
 * (NETFLIX_TYPE_ADS, _STANDARD or _PREMIUM) to the listener.
 */
public class NetflixTypeSheet extends BottomSheetDialogFragment {

    private String promoCode = "";
    private boolean bonusOffer;
    private NetflixSheetListener listener;
    private String selectedType = "";

    /** Needed by the fragment manager when it restores the sheet; the sheet then only closes. */
    public NetflixTypeSheet() {
    }

    public NetflixTypeSheet(String promoCode, boolean bonusOffer, NetflixSheetListener listener) {
        this.promoCode = promoCode == null ? "" : promoCode;
        this.bonusOffer = bonusOffer;
        this.listener = listener;
    }

    /** Shows the sheet (shortened name of show). */
    public void P(@NonNull FragmentManager manager, @Nullable String tag) {
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_bottom_sheet_netflix_type, container, false);
        boolean hasAds = promoCode.equals("NFX07") || promoCode.equals("NFX10");
        boolean hasStandard = promoCode.equals("NFX01") || promoCode.equals("NFX02");
        view.findViewById(R.id.rb_netflix_ads).setVisibility(hasAds || hasStandard ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.rb_netflix_standard).setVisibility(hasStandard ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_netflix_sheet_bonus).setVisibility(bonusOffer ? View.VISIBLE : View.GONE);

        Button continueButton = view.findViewById(R.id.btn_continue);
        RadioGroup plans = view.findViewById(R.id.rg_netflix_type);
        plans.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_netflix_ads) {
                selectedType = "NETFLIX_TYPE_ADS";
            } else if (checkedId == R.id.rb_netflix_standard) {
                selectedType = "NETFLIX_TYPE_STANDARD";
            } else if (checkedId == R.id.rb_netflix_premium) {
                selectedType = "NETFLIX_TYPE_PREMIUM";
            }
            continueButton.setEnabled(!selectedType.isEmpty());
        });
        continueButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNetflixTypeSelected(selectedType);
            }
            dismiss();
        });
        view.findViewById(R.id.iv_close_bottom).setOnClickListener(v -> dismiss());
        return view;
    }
}
