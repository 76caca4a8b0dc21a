/*
 * Reads and writes the RechargeData held by the TaeRechargeActivity host. onViewCreated fills the
 * amount, the number fields and the checkbox from that data, so a page opened again shows the
 * earlier choices. "Continuar" trims both number fields, requires exactly ten digits and two equal
 * entries, stores the number and the checkbox in the data, and only then calls the host's z.
 * Nothing is stored or reported when the host is not a TaeRechargeActivity that also implements a.
 */
package com.microsoft.clarity.zi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.brisarix.telmex.ui.tae.recharge.TaeRechargeActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * First page of the TAE recharge flow (shortened name): shows the amount picked, asks for the
 * number to recharge twice and whether the recharge repeats every month. "Continuar" checks the
 * number (10 digits, both alike), keeps it in the flow's recharge data and reports the option to
 * the host ({@link a#z(String, boolean)}: "recurrent" or "unique", true for a recurrence).
 */
public class u extends Fragment {

    /**
     * View references, set in onCreateView and cleared in onDestroyView; they are read only while
     * the view exists.
     */
    private TextView amount;
    private TextInputLayout phoneLayout;
    private TextInputEditText phone;
    private TextInputLayout confirmLayout;
    private TextInputEditText confirm;
    private CheckBox recurrent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_recharge_number, container, false);
        amount = root.findViewById(R.id.tv_recharge_amount);
        phoneLayout = root.findViewById(R.id.til_phone);
        phone = root.findViewById(R.id.tiet_phone);
        confirmLayout = root.findViewById(R.id.til_phone_confirm);
        confirm = root.findViewById(R.id.tiet_phone_confirm);
        recurrent = root.findViewById(R.id.cb_recurrent_recharge);
        Button next = root.findViewById(R.id.b_tae_recharge_continue);
        next.setOnClickListener(this::onContinueClicked);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a TaeRechargeActivity host the fields keep their layout state. Both number
        // fields are filled only when a number was kept earlier.
        RechargeData data = rechargeData();
        if (data != null) {
            amount.setText(getString(R.string.template_currency, data.getAmount()));
            if (data.getPhone() != null) {
                phone.setText(data.getPhone());
                confirm.setText(data.getPhone());
            }
            recurrent.setChecked(data.isRecurrent());
        }
    }

    private RechargeData rechargeData() {
        return getActivity() instanceof TaeRechargeActivity
                ? ((TaeRechargeActivity) getActivity()).getRechargeData() : null;
    }

    /**
     * Trimmed text, or "" when the field has no text, so the checks below never see null.
     */
    private static String text(TextInputEditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private void onContinueClicked(View view) {
        String number = text(phone);
        String repeated = text(confirm);
        // Old errors are cleared first, so a mistake fixed since the last tap does not stay shown.
        // Only the first failing check sets an error.
        phoneLayout.setError(null);
        confirmLayout.setError(null);
        // Exactly ten digits after trimming. "5512345678" passes; "55 1234 5678" fails because of
        // its inner spaces, and so does a nine-digit number.
        if (!number.matches("\\d{10}")) {
            phoneLayout.setError(getString(R.string.tae_error_phone_length));
            return;
        }
        // Both entries are compared after trimming, so trailing spaces in the repeat do not count
        // as a difference.
        if (!number.equals(repeated)) {
            confirmLayout.setError(getString(R.string.tae_error_phone_confirm_diff));
            return;
        }
        RechargeData data = rechargeData();
        // Without data or a host implementing a, the number is neither kept nor reported.
        if (data == null || !(getActivity() instanceof a)) {
            return;
        }
        boolean monthly = recurrent.isChecked();
        // The data is updated before the host is told, so it already holds the number and the
        // option when z runs.
        data.setPhone(number);
        data.setRecurrent(monthly);
        ((a) getActivity()).z(monthly ? "recurrent" : "unique", monthly);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        amount = null;
        phoneLayout = null;
        phone = null;
        confirmLayout = null;
        confirm = null;
        recurrent = null;
    }
}
