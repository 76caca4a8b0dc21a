/*
 * Lets the user pick a recharge amount for a phone number and choose whether the recharge should
 * recur. The host activity must implement OnNumberSetListener. It gets onViewReady once the view
 * exists, feeds data in through setPhoneNumber and setAmounts, and finally receives the chosen
 * amount plus the checkbox state. Selection flows from the TaeAmountAdapter into onAmountSelected,
 * which reveals the details and enables Continue. Both dialogs share the single dialog field, so
 * the one shown last is the one the button handlers dismiss.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.custom.TaeRechargeView;
import com.brisarix.telmex.ui.tae.TaeAmount;
import com.brisarix.telmex.ui.tae.TaeAmountAdapter;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;


import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class RechargeSetAmountFragment extends BaseFragment implements TaeAmountAdapter.AmountSelectionListener {

    @BindView(R.id.tv_tae_phone)
    TextView tvTaePhone;

    @BindView(R.id.rv_recharge_amounts)
    RecyclerView rvRechargeAmount;

    @BindView(R.id.tv_tae_recharge_contents_label)
    TextView labelInclude;

    @BindView(R.id.trv_recharge_details)
    TaeRechargeView rechargeView;

    @BindView(R.id.b_tae_recharge_continue)
    Button bContinue;

    @BindView(R.id.b_info)
    ImageButton bInfo;

    @BindView(R.id.cb_recurrent_recharge)
    CheckBox cbRecurrentRecharge;

    /**
     * Holds the most recently shown dialog; each show overwrites it, and the accept, decline and
     * info handlers dismiss through it.
     */
    private AlertDialog dialog;

    private OnNumberSetListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time surfaces a host that lacks the callback interface before any
        // click can reach listener.
        if(!(context instanceof OnNumberSetListener)){
            throw new ClassCastException("must implement " + OnNumberSetListener.class.getSimpleName());
        }
        listener = (OnNumberSetListener) context;
    }

    /**
     * tvTaePhone is null until onCreateView binds the views, so this must be called after that.
     */
    public void setPhoneNumber(String number) {
        tvTaePhone.setText(number);
    }

    public void setAmounts(List<TaeAmount> amounts) {
        TaeAmountAdapter adapter = new TaeAmountAdapter(amounts, this);
        // The adapter is created regardless, but it is installed, and its pre-selected amount
        // pushed through onAmountSelected, only when the list view is bound.
        if(rvRechargeAmount != null) {
            rvRechargeAmount.setAdapter(adapter);
            onAmountSelected(adapter.getSelectedAmount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge_set_amount, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From this point the bound views exist, so the host's calls into setPhoneNumber and
        // setAmounts can reach them.
        listener.onViewReady();
    }

    @Override
    public void onAmountSelected(TaeAmount taeAmount) {
        // A null selection changes nothing. Details are refreshed for every RechargeAmount.
        // Continue, the contents label and the details panel are enabled or revealed only the
        // first time, while Continue is still disabled.
        if(taeAmount != null){
            if(taeAmount instanceof RechargeAmount){
                rechargeView.setRechargeData((RechargeAmount) taeAmount);
            }
            if(!bContinue.isEnabled()){
                bContinue.setEnabled(true);
                labelInclude.setVisibility(View.VISIBLE);
                rechargeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void bindEvents() {
        // throttleFirst passes only the first click in each one-second window: taps at 0 ms and
        // 400 ms start one action, and a tap at 1200 ms starts another.
        disposables.add(RxView.clicks(bContinue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRechargeSelected));

        disposables.add(RxView.clicks(bInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onInfoClicked));

        disposables.add(RxView.clicks(cbRecurrentRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::showRecurrenceChoiceDialog));
    }

    private void onRechargeSelected(Object o) throws Exception {
        RecyclerView.Adapter taeAmountAdapter = rvRechargeAmount.getAdapter();
        // Throws NullPointerException if no adapter is installed yet, that is, if setAmounts never
        // ran with a bound list.
        Objects.requireNonNull(taeAmountAdapter);
        TaeAmount amount = ((TaeAmountAdapter) taeAmountAdapter).getSelectedAmount();
        // Only a RechargeAmount is forwarded, along with the recurrence checkbox state at the
        // moment of the click.
        if(amount != null && amount instanceof RechargeAmount){
            listener.onRechargeAmountSelected((RechargeAmount) amount, cbRecurrentRecharge.isChecked());
        }
    }

    private void onInfoClicked(Object o) throws Exception {
        showCreateRecurrenceDialog();
    }

    private void onRecurrenceConfirmed(View v){
        cbRecurrentRecharge.setChecked(true);
        if(dialog != null){
            dialog.dismiss();
        }
    }

    private void onRecurrenceDeclined(View v){
        cbRecurrentRecharge.setChecked(false);
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Runs on each checkbox click, after the CheckBox has already toggled itself. The
     * non-cancelable dialog forces Continue or Cancel, and onRecurrenceConfirmed or
     * onRecurrenceDeclined then sets the final checked state either way.
     */
    private void showRecurrenceChoiceDialog(Object o) throws Exception {
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View emptyView = factory.inflate(R.layout.dialog_tae, null);
        Button bAccept, bCancel;

        // Get view elements
        bAccept = (Button) emptyView.findViewById(R.id.b_tae_accept);
        bCancel = (Button) emptyView.findViewById(R.id.b_tae_cancel);
        bAccept.setText(R.string.b_continue);

        bAccept.setOnClickListener(this::onRecurrenceConfirmed);
        bCancel.setOnClickListener(this::onRecurrenceDeclined);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.ErrorDialogTheme);
        builder.setView(emptyView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }


    private void dismissDialog(View v){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Reuses the dialog_tae layout as an information box: the cancel button and sub-message are
     * hidden, and the one accept button only dismisses. It is cancelable, so back or an outside
     * tap also closes it.
     */
    private void showCreateRecurrenceDialog() {
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View emptyView = factory.inflate(R.layout.dialog_tae, null);
        Button bAccept, bCancel;

        // Get view elements
        bAccept = (Button) emptyView.findViewById(R.id.b_tae_accept);
        bCancel = (Button) emptyView.findViewById(R.id.b_tae_cancel);
        TextView title = (TextView) emptyView.findViewById(R.id.tv_title);
        TextView message = (TextView) emptyView.findViewById(R.id.tv_message);
        TextView subMessage = (TextView) emptyView.findViewById(R.id.tv_sub_message);
        bCancel.setVisibility(View.GONE);

        // Set texts
        title.setText(R.string.tae_create_recurrence_title);
        message.setText(R.string.tae_create_recurrence_message);
        subMessage.setVisibility(View.GONE);

        // Add buttons' listeners
        bAccept.setOnClickListener(this::dismissDialog);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.ErrorDialogTheme);
        builder.setView(emptyView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }
}
