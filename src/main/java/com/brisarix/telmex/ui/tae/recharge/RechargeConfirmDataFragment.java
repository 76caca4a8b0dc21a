/*
 * Shows a recharge summary for confirmation and, on accept, sends the confirm request and then
 * opens the validation screen. The host calls setPhone and showAmount to fill the screen; the
 * throttled accept button runs confirmData, whose request emits a loading state followed by a
 * success or an error Resource that onConfirmDataResult renders. On success the recharge data,
 * recurrence flag and phone are passed to TaeValidationDosFAActivity and the host activity
 * finishes; on failure a dialog is shown and dismissing it goes back. The host must implement
 * ConfirmDataListener and must be a TaeRechargeActivity.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;
import io.reactivex.disposables.CompositeDisposable;

import resource.Resource;
import com.brisarix.telmex.utils.DialogUtils;
import logging.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import service.TaeService;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

@Instrumented
public class RechargeConfirmDataFragment extends BaseFragment {


    @BindView(R.id.tv_line_phone)              TextView txtLinePhone;
    @BindView(R.id.tv_date)                    TextView txtDate;
    @BindView(R.id.tv_recharge_phone)          TextView txtRechargePhone;
    @BindView(R.id.tv_recharge_type)           TextView txtRechargeType;
    @BindView(R.id.tv_recharge_amount)         TextView txtRechargeAmount;
    @BindView(R.id.b_tae_accept)               Button btnAccept;
    @BindView(R.id.b_tae_cancel)               Button btnCancel;


    /**
     * Set in onAttach; it receives the cancel click.
     */
    private ConfirmDataListener listener;
    private ConfirmDataPresenter presenter;



    /**
     * Set through setPhone; confirmData reads it, so setPhone must come before any accept click or
     * confirmData throws.
     */
    private String phone;
    private String lastDigits;

    /** The confirm request; unlike compositeDisposable it is not cleared on pause. */
    private final CompositeDisposable requests = new CompositeDisposable();


    @Override
    protected void initListeners() {
        // The date shown is today's date on this device, formatted like 05/03/2024.
        txtDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        txtLinePhone.setText(presenter.getLinePhone());
        // throttleFirst lets only the first click of each one-second window through, so a quick
        // double tap sends one confirm, not two.
        compositeDisposable.add(RxView.clicks(btnAccept).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAcceptClicked));
        compositeDisposable.add(RxView.clicks(btnCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCancelClicked));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recharge_confirm_data, container, false);
        unbinder = ButterKnife.bind(this, root);

        // The presenter is created here, and initListeners reads it, so initListeners depends on
        // running after onCreateView.
        presenter = new ConfirmDataPresenter(new TaeService(getContext()));
        return root;
    }

    @Override
    public void onDestroyView() {
        // The request's callbacks touch the views, so it ends with them.
        requests.clear();
        super.onDestroyView();
    }


    public void setPhone(String phone){
        this.phone = phone;
        txtRechargePhone.setText(phone);
    }

    public void showAmount(RechargeAmount amount, boolean recurrent) {
        txtRechargeAmount.setText(getString(R.string.template_currency, amount.getAmount()));
        txtRechargeType.setText(recurrent ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ConfirmDataListener; any other host fails at attach
        // time with ClassCastException.
        if (context instanceof ConfirmDataListener) {
            listener = (ConfirmDataListener) context;
        } else {
            throw new ClassCastException("must implement " + ConfirmDataListener.class.getSimpleName());
        }
    }

    @SuppressLint("CheckResult")
    public void confirmData() {
        // Last four digits of the number, or the whole number when it is shorter
        lastDigits = "";
        // Example: "5512345678" gives "5678"; "1234" is not longer than four, so it passes whole,
        // as does "123".
        if(this.phone.length() > 4 ){
            lastDigits = this.phone.substring(this.phone.length() - 4);
        }else{
            lastDigits = this.phone;
        }
        // The first item is Resource.loading(), so the progress dialog opens before the request
        // answers; errors become Resources, so onConfirmDataError only runs if mapHttpError itself
        // throws.
        requests.add(presenter.confirmData(this.phone, this.lastDigits)
                .map(Resource::success)
                .onErrorReturn(RechargeConfirmDataFragment::mapHttpError)
                .startWith(Resource.loading())
                .observeOn(AndroidSchedulers.mainThread())
               .subscribe(this::onConfirmDataResult, this::onConfirmDataError));

    }

    // A 500 response carries the message to show in its JSON body
    private static <T> Resource<T> mapHttpError(Throwable throwable) throws Exception {
        // Example: a 500 whose body is {"message":"X"} yields errorWithMessage("X"); a 404 or an
        // error that is not an HttpException falls through to Resource.error; a 500 body that is
        // not JSON or lacks "message" throws here.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            if (ex.code() == 500) {
                String str = ex.response().errorBody().string();
                JSONObject json = new JSONObject(str);
                return Resource.errorWithMessage(json.getString("message"));
            }
        }
        return Resource.error(throwable);
    }

    private void onAcceptClicked(Object o) throws Exception {
        confirmData();
    }

    private void onCancelClicked(Object o) throws Exception {
        listener.onCancel();
    }

    private void onConfirmDataResult(Resource resource) throws Exception {
        // The loading item only opens the dialog; every later item closes it before its outcome is
        // handled.
        if (resource.loading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (resource.success) {

                Intent intent = new Intent(getActivity(), TaeValidationDosFAActivity.class);
                // Casting getActivity() ties success to a TaeRechargeActivity host; the recharge
                // data travels as a JSON string under "rechargeData".
                intent.putExtra("rechargeData", GsonInstrumentation.toJson(new Gson(), ((TaeRechargeActivity) getActivity()).getRechargeData()));
                intent.putExtra("recurrent", ((TaeRechargeActivity) getActivity()).isRecurrent());
                intent.putExtra("phone", txtRechargePhone.getText().toString());
                startActivity(intent);
                // Finishing the host keeps this screen out of the back stack once the validation
                // screen starts.
                getActivity().finish();
            } else {
                // On failure the dialog shows the Resource's message, and dismissing it goes back
                // through onBackDialogDismissed.
                DialogUtils.showDialog(getContext(), resource.message, true, this::onBackDialogDismissed);
            }
        }
    }

    private void onBackDialogDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Going back leaves the confirm screen after the error has been seen.
        getActivity().onBackPressed();
    }

    private void onConfirmDataError(Throwable throwable) throws Exception {
        // The dialog is closed first, since the loading item that opened it may have been the last
        // item handled.
        progressDialog.dismiss();
        Logger2.log(throwable, "loadEvents: loadEventsError");
    }
}
