/*
 * Collects the recharge phone number twice, typed or picked from contacts, and hands it to the
 * host's onNumberSet. Each field's text stream runs its own validator. The validator updates that
 * field's error text and border and returns whether both fields now hold the same ten characters,
 * and that result enables or disables Continue. The contact buttons start a phone picker with
 * request codes 2001 and 2002. onActivityResult routes the cleaned number into the matching field,
 * which in turn fires the validators.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;


import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class RechargeSetNumberFragment extends BaseFragment {

    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;

    @BindView(R.id.til_phone_confirm)
    TextInputLayout tilPhoneC;

    @BindView(R.id.tiet_phone)
    TextInputEditText tietPhone;

    @BindView(R.id.tiet_phone_confirm)
    TextInputEditText tietPhoneC;

    @BindView(R.id.tv_error_phone)
    TextView errorPhone;

    @BindView(R.id.tv_error_phone_confirm)
    TextView errorPhoneC;

    @BindView(R.id.b_tae_recharge_continue)
    Button btnContinue;

    @BindView(R.id.b_get_contact_1)
    ImageButton bGetContact1;

    @BindView(R.id.b_get_contact_2)
    ImageButton bGetContact2;

    private OnNumberSetListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnNumberSetListener; otherwise attach fails here instead of at
        // the first Continue click.
        if(!(context instanceof OnNumberSetListener)){
            throw new ClassCastException("must implement " + OnNumberSetListener.class.getSimpleName());
        }
        listener = (OnNumberSetListener) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including backing out of the picker, is only logged; an OK result
        // with an unknown request code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    tietPhone.setText(extractPhoneFromContact(data));
                    break;
                case 2002:
                    tietPhoneC.setText(extractPhoneFromContact(data));
                    break;
            }
        } else {
            Log.e("Failed", "Not able to pick contact");
        }
    }

    /**
     * Reads the phone NUMBER column of the first row at the picked URI and strips plus, space,
     * star, dash and hash. Any exception, such as an empty cursor or a missing column, returns
     * null, which leaves the field empty. The cursor is closed in every case.
     */
    private String extractPhoneFromContact(Intent data) {
        Cursor cursor = null;
        try {
            Uri result = data.getData();
            cursor = getActivity().getContentResolver().query(result, null, null, null, null);
            cursor.moveToFirst();
            String s = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            s = s.replace("+", "");
            s = s.replace(" ", "");
            s = s.replace("*", "");
            s = s.replace("-", "");
            s = s.replace("#", "");

            // Keep only the last ten digits
            if (s.length() > 10) {
                return s.substring(s.length() - 10);
            }

            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge_set_number, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void bindEvents() {
        // Both streams write to the same button, so the field changed last decides its state. Each
        // validator compares against the other field, so either typing order ends in the same
        // result.
        disposables.add(RxTextView.textChanges(tietPhone)
                .map(this::validatePhone)
                .subscribe(btnContinue::setEnabled));

        disposables.add(RxTextView.textChanges(tietPhoneC)
                .map(this::validatePhoneConfirmation)
                .subscribe(btnContinue::setEnabled));

        disposables.add(RxView.clicks(bGetContact1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPickContact1Clicked));

        disposables.add(RxView.clicks(bGetContact2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPickContact2Clicked));

        disposables.add(RxView.clicks(btnContinue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onContinueClicked));
    }

    /**
     * Marks the field red only for 1 to 9 characters, so an empty field shows no error. For
     * example, 55123 shows the length error and returns false. Returns true only when this text
     * has exactly ten characters and equals the confirmation.
     */
    private Boolean validatePhone(CharSequence text) throws Exception {
        if(text.length() < 10 && text.length() > 0){
            errorPhone.setText(R.string.tae_error_phone_length);
            tilPhone.setBackgroundResource(R.drawable.shape_red_border_rectangle_tae);
        } else {
            errorPhone.setText("");
            tilPhone.setBackgroundResource(R.drawable.shape_gray_border_rectangle_tae);
        }

        return text.length() == 10 && text.toString().equals(tietPhoneC.getText().toString());
    }

    private Boolean validatePhoneConfirmation(CharSequence text) throws Exception {
        // The mismatch error appears only once the confirmation is non-empty and differs from the
        // first field.
        if(!text.toString().equals(tietPhone.getText().toString()) && text.length() > 0){
            errorPhoneC.setText(R.string.tae_error_phone_confirm_diff);
            tilPhoneC.setBackgroundResource(R.drawable.shape_red_border_rectangle_tae);
        } else {
            errorPhoneC.setText("");
            tilPhoneC.setBackgroundResource(R.drawable.shape_gray_border_rectangle_tae);
        }

        return text.length() == 10 && text.toString().equals(tietPhone.getText().toString());
    }

    private void onPickContact1Clicked(Object o) throws Exception {
        pickContact(R.id.b_get_contact_1);
    }

    private void onPickContact2Clicked(Object o) throws Exception {
        pickContact(R.id.b_get_contact_2);
    }

    private void onContinueClicked(Object o) throws Exception {
        hideKeyboard(getContext(), btnContinue);
        // Sends the first field's text, which the validators have required to equal the
        // confirmation.
        listener.onNumberSet(tietPhone.getText().toString());
    }

    /**
     * Maps the button id to the request code that onActivityResult uses to choose the target
     * field; any other id starts nothing.
     */
    private void pickContact(int button) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        switch (button) {
            case R.id.b_get_contact_1:
                startActivityForResult(intent, 2001);
                break;
            case R.id.b_get_contact_2:
                startActivityForResult(intent, 2002);
                break;
        }
    }
}
