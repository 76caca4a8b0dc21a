/*
 * Row view that shows one recharge. The constructor inflates and attaches its layout.
 * setRechargeData then copies the amount, description, phone, reference and operator into the
 * bound text views. It also turns four indicators on or off from the recharge's flags.
 */
package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.microsoft.clarity.kd.za;
import com.telmex.mitelmex.R;

public class TaeRechargeView extends ConstraintLayout {

    // UI
    private za binding;

    public TaeRechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is attached to this view during inflation, so the bound views are already
        // children when setRechargeData runs.
        binding = za.c(inflater, this, true);
    }

    /**
     * Each call overwrites every field, so one view can be re-bound to another recharge. The
     * amount goes through the template_currency string resource rather than being shown raw.
     */
    public void setRechargeData(RechargeData rechargeData) {
        // Set recharge price
        binding.i.setText(getContext().getString(R.string.template_currency, rechargeData.getAmount()));

        binding.j.setText(rechargeData.getDescription());

        binding.l.setText(rechargeData.getPhone2());
        binding.m.setText(rechargeData.getReference());

        binding.k.setText(rechargeData.getOperator2());

        // Set availability
        binding.d.setVisibility(rechargeData.isConfirmed() ? VISIBLE : INVISIBLE);
        // Each flag maps to one indicator; INVISIBLE keeps the indicator's space, so hidden ones
        // do not move the others in the row.
        binding.h.setVisibility(rechargeData.isSelected() ? VISIBLE : INVISIBLE);
        binding.g.setVisibility(rechargeData.isRecurrent() ? VISIBLE : INVISIBLE);
        binding.e.setVisibility(rechargeData.isEnabled() ? VISIBLE : INVISIBLE);
    }
}
