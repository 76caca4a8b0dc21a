/*
 * Card view that renders one BundleData. init inflates the layout and builds a styled data label.
 * setBundle fills the prices and texts, then resets the shared rows to visible. It then switches
 * on the bundle type from l() to set the name, the layout of the row, the data-unit label and the
 * info button, and finally builds the coloured title, the per-network icons and the social-network
 * label. Each call overwrites every field it touches, so one view can be re-bound to another
 * bundle.
 */
package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brisarix.telmex.ui.tae.bundles.BundleData;
import android.text.style.TypefaceSpan;
import com.microsoft.clarity.kd.ya;
import com.telmex.mitelmex.R;

import java.util.Objects;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class TaeBundleView extends ConstraintLayout {

    // UI
    private ya binding;

    public TaeBundleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ya.c(inflater, this, true);

        // Set data label span
        SpannableStringBuilder prefixUnlimitedNetworks = new SpannableStringBuilder(context.getString(R.string.tae_bundle_wa_data_label));
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28 (P); older
        // devices get just the 10 dp size span. Both spans cover the label from index 9 to its
        // end.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            prefixUnlimitedNetworks.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.roboto_ligth)), 9, prefixUnlimitedNetworks.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        prefixUnlimitedNetworks.setSpan(new AbsoluteSizeSpan(10, true), 9, prefixUnlimitedNetworks.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.v.setText(prefixUnlimitedNetworks);
    }


    /*
    Properties and Setters
     */

    public void setBundle(BundleData bundle) {
        binding.j.setText(bundle.h());

        binding.q.setText(bundle.i());

        binding.t.setText(bundle.m());

        binding.k.setText(bundle.g());

        binding.u.setText(bundle.n());

        // The literal "N/A" hides both r and its companion s; any other value shows them and
        // writes the text into r.
        if(bundle.k().contentEquals("N/A")) {
            binding.r.setVisibility(GONE);
            binding.s.setVisibility(GONE);
        } else {
            binding.r.setVisibility(VISIBLE);
            binding.s.setVisibility(VISIBLE);

            binding.r.setText(bundle.k());
        }

        // These rows are reset to visible on every call because the PERIOD_INTERNET case hides
        // them; without the reset, a later bundle of another type would keep them hidden.
        binding.x.setVisibility(View.VISIBLE);
        binding.u.setVisibility(View.VISIBLE);
        binding.v.setVisibility(View.VISIBLE);

        // Takes the last two characters of the trimmed volume as the unit, e.g. " 3 GB " becomes
        // "GB". The trimmed text must be at least two characters long, or substring throws.
        String volume = bundle.g().trim();
        String dataUnit = volume.substring(volume.length() - 2);

        // Stays empty for a type none of the cases handle, so the title template is then filled
        // with "".
        String formattedName = "";

        switch (bundle.l()) {
            case UNLIMITED: {
                // Set bundle name
                formattedName = getContext().getString(R.string.tae_bundle_unlimited_name, bundle.a());

                binding.m.setText(bundle.e());

                binding.c.setVisibility(View.VISIBLE);
                binding.n.setVisibility(View.VISIBLE);
                binding.m.setVisibility(View.VISIBLE);


                // Centered here and START for INTENET; PERIOD_INTERNET sets no gravity, so it
                // keeps whatever an earlier call left.
                binding.s.setGravity(Gravity.CENTER);
                binding.r.setGravity(Gravity.CENTER);

                // Updates data label with correct data unit
                SpannableStringBuilder prefixUnlimitedData = new SpannableStringBuilder(getContext().getString(R.string.tae_bundle_unlimited_data_label, dataUnit));
                // Same API 28 guard as in init, but the spans start at index 15 and are inclusive
                // at the start.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    prefixUnlimitedData.setSpan(new TypefaceSpan(ResourcesCompat.getFont(this.getContext(), R.font.roboto_ligth)), 15, prefixUnlimitedData.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                prefixUnlimitedData.setSpan(new AbsoluteSizeSpan(10, true), 15, prefixUnlimitedData.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.l.setText(prefixUnlimitedData);

                // Info button
                if (bundle.o() && bundle.q()) {
                    binding.b_3.setVisibility(View.VISIBLE);
                } else {
                    binding.b_3.setVisibility(View.GONE);
                }
            }

            break;


            case INTENET:{
                // Set bundle name
                formattedName = getContext().getString(R.string.tae_bundle_internet_name, bundle.a());

                binding.c.setVisibility(View.VISIBLE);
                binding.n.setVisibility(View.GONE);
                binding.m.setVisibility(View.GONE);

                binding.s.setGravity(Gravity.START);
                binding.r.setGravity(Gravity.START);

                // Updates data label with correct data unit
                binding.l.setText(getContext().getString(R.string.tae_bundle_internet_data_label, dataUnit));

                // Info button
                if(bundle.o() && bundle.q()) {
                    binding.b_3.setVisibility(View.VISIBLE);

                } else {
                    binding.b_3.setVisibility(View.GONE);
                }
            }

            break;

            case PERIOD_INTERNET: {
                // Set bundle name
                formattedName =  getContext().getString(R.string.tae_bundle_period_internet_name,  bundle.a());



                // This type hides the info button, the c view and the x/u/v rows, and labels data
                // with a fixed "MB" rather than the unit parsed from the volume.
                binding.c.setVisibility(View.GONE);
                binding.b_3.setVisibility(View.GONE);

                binding.x.setVisibility(View.GONE);
                binding.u.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.l.setText(getContext().getString(R.string.tae_bundle_internet_data_label, "MB"));

            }

            break;
        }

        // Characters from index 8 to the end of the filled template are coloured deep sky blue.
        SpannableStringBuilder formattedTitle = new SpannableStringBuilder(getContext().getString(R.string.tae_bundle_name_template, formattedName));

        formattedTitle.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.deep_sky_blue)),
                8, formattedTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        binding.o.setText(formattedTitle);

        // INVISIBLE rather than GONE keeps each icon's space, so the remaining icons do not shift
        // when one is missing.
        binding.e.setVisibility(bundle.s() ? VISIBLE : INVISIBLE);
        binding.h.setVisibility(bundle.r() ? VISIBLE : INVISIBLE);
        binding.i.setVisibility(bundle.u() ? VISIBLE : INVISIBLE);
        binding.g.setVisibility(bundle.p() ? VISIBLE : INVISIBLE);
        binding.f.setVisibility(bundle.t() ? VISIBLE : INVISIBLE);

        SpannableStringBuilder prefixUnlimitedNetworks = new SpannableStringBuilder(getContext().getString(R.string.tae_bundle_unlimited_social_networks_data_label));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_ligth);
            // Only this span building checks the font; if it cannot be loaded, requireNonNull
            // throws here, while init and the UNLIMITED case pass the font on unchecked.
            Objects.requireNonNull(typeface);
            prefixUnlimitedNetworks.setSpan(new TypefaceSpan(typeface), 15, prefixUnlimitedNetworks.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        prefixUnlimitedNetworks.setSpan(new AbsoluteSizeSpan(10, true), 15, prefixUnlimitedNetworks.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.s.setText(prefixUnlimitedNetworks);
    }
}
