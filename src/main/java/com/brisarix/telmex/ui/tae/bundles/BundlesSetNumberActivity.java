/*
 * Collects and double-checks a ten-digit phone number for a bundle purchase, then forwards it with
 * the bundle and a recurrence flag to BundlesConfirmDataActivity. The phone can be typed or picked
 * from contacts: pickContact starts a picker with request code 2001 or 2002, and onActivityResult
 * writes the cleaned number into k or l. bindListeners ties both fields to validators whose result
 * enables the continue view g, and wires throttled clicks to picking, continuing, navigating up
 * and the recurrence dialogs. Both recurrence dialogs are stored in the dialog field, and their
 * button handlers dismiss them through it.
 */
package com.brisarix.telmex.ui.tae.bundles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.tae.TaeRechargePresenter;
import com.microsoft.clarity.kd.s2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.o1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import androidx.core.app.NavUtils;

public class BundlesSetNumberActivity extends BaseActivity {

    private s2 binding;
    private TaeRechargePresenter presenter;
    /**
     * Holds whichever recurrence dialog was shown last, because both dialog builders overwrite it
     * and each button handler dismisses through it.
     */
    private AlertDialog dialog;

    /**
     * Results come from pickContact, and only RESULT_OK is handled: request code 2001 fills k and
     * 2002 fills l, while any other code is ignored.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001: {
                    binding.k.setText(parseContactPhone(data));
                    break;
                }
                case 2002: {
                    binding.l.setText(parseContactPhone(data));
                    break;
                }
            }
        } else {
            // The picker was cancelled or failed, so both fields keep their current text.
            Log.e("Failed", "Not able to pick contact");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = s2.c(getLayoutInflater());
        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.tae_label_tab_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        presenter = new TaeRechargePresenter(
                new o1(this));

        // The bundle arrives as a Parcelable extra, and onContinueClicked reads it again from the
        // intent to forward it.
        binding.j.setBundle((BundleData) getIntent().getParcelableExtra("bundle"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.h.r();
    }

    @Override
    protected void bindListeners() {
        binding.h.setOnClickListener(this::onSupportClicked);
        // Both phone streams drive g's enabled state, so the field edited last decides it. Each
        // validator compares against the other field, so the two numbers can be typed in either
        // order.
        disposables.add(RxTextView.textChanges(binding.k)
                .map(this::validatePhone)
                .subscribe(binding.g::setEnabled));

        disposables.add(RxTextView.textChanges(binding.l)
                .map(this::validatePhoneConfirm)
                .subscribe(binding.g::setEnabled));

        // Pick contact listeners
        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPickPhoneClicked));
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // cannot open two pickers or two confirm screens.
        disposables.add(RxView.clicks(binding.e)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPickConfirmPhoneClicked));

        disposables.add(RxView.clicks(binding.g)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onContinueClicked));

        // Toolbar navigation clicks go up to the parent activity rather than simply finishing this
        // one.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNavigateBack));

        disposables.add(RxView.clicks(binding.f)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRecurrenceInfoClicked));

        disposables.add(RxView.clicks(binding.i)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::showRecurrenceDialog));
    }

    private void onSupportClicked(View v) {
        // The title with its spaces removed serves as the screen name for both tracking calls.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getTrackingData());
        openAssistance("app_tae");
    }

    /**
     * Reads the NUMBER column of the picked row, strips +, spaces, *, - and #, and keeps at most
     * the last ten characters. For example, +12 3456-789-012 becomes 123456789012, which has
     * twelve characters, so 3456789012 is returned. Any exception, such as a missing row or
     * column, is printed and yields null, and the cursor is closed in every case.
     */
    private String parseContactPhone(Intent data) {
        Cursor cursor = null;
        try {
            Uri contactUri = data.getData();
            cursor = getContentResolver().query(contactUri, null,
                    null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String rawPh = cursor.getString(phoneIndex);

            rawPh = rawPh.replace("+", "");
            rawPh = rawPh.replace(" ", "");
            rawPh = rawPh.replace("*", "");
            rawPh = rawPh.replace("-", "");
            rawPh = rawPh.replace("#", "");

            // Longer numbers keep only their last ten characters, which drops any leading digits.
            // Shorter ones are returned as they are, so the validator can flag them.
            if (rawPh.length() > 10) {
                return rawPh.substring(rawPh.length() - 10);
            } else {
                return rawPh;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shows the length error only for 1 to 9 characters, so an empty field stays neutral. Returns
     * true only for exactly ten characters that match l. For example, k=1234567890 with l empty
     * gives false, which keeps g disabled.
     */
    private Boolean validatePhone(CharSequence phone) throws Exception {
        if (phone.length() < 10 && phone.length() > 0) {
            binding.o.setText(R.string.tae_error_phone_length);
            binding.m.setBackgroundResource(R.drawable.shape_red_border_rectangle_tae);
        } else {
            binding.o.setText("");
            binding.m.setBackgroundResource(R.drawable.shape_gray_border_rectangle_tae);
        }
        return phone.length() == 10 &&
                phone.toString().equals(binding.l.getText().toString());
    }

    /**
     * Flags a mismatch with k only once something has been typed. The result requires ten
     * characters equal to k, the same condition validatePhone checks from the other side.
     */
    private Boolean validatePhoneConfirm(CharSequence phone) throws Exception {
        if (!phone.toString().equals(binding.k.getText().toString()) &&
                phone.length() > 0) {
            binding.p.setText(R.string.tae_error_phone_confirm_diff);
            binding.n.setBackgroundResource(R.drawable.shape_red_border_rectangle_tae);
        } else {
            binding.p.setText("");
            binding.n.setBackgroundResource(R.drawable.shape_gray_border_rectangle_tae);
        }

        return phone.length() == 10 &&
                phone.toString().equals(binding.k.getText().toString());
    }

    private void onNavigateBack(Object event) throws Exception {
        NavUtils.navigateUpFromSameTask(this);
    }

    private void onPickPhoneClicked(Object event) throws Exception {
        pickContact(R.id.b_get_contact_1);
    }

    private void onPickConfirmPhoneClicked(Object event) throws Exception {
        pickContact(R.id.b_get_contact_2);
    }

    /**
     * The phone is taken from k, since l only served to confirm it. Clearing both fields
     * afterwards fires their text streams with empty text; that returns false and disables g again
     * when the user returns.
     */
    private void onContinueClicked(Object event) throws Exception {
        hideSoftKeyboard(binding.g);

        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_tae_continuar_paquetes");
        Intent intent = new Intent(this, BundlesConfirmDataActivity.class);
        intent.putExtra("bundle", (BundleData) getIntent().getParcelableExtra("bundle"));
        intent.putExtra("phone", binding.k.getText().toString());
        intent.putExtra("recurrent", binding.i.isChecked());
        startActivity(intent);
        binding.k.setText("");
        binding.l.setText("");
    }

    /**
     * The argument is a view id that selects the request code, and any id other than the two
     * contact buttons starts nothing. The picker lists phone entries, so the returned URI points
     * at a row that has a NUMBER column.
     */
    private void pickContact(int listener) {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        if (listener == R.id.b_get_contact_1) {
            startActivityForResult(pickContactIntent, 2001);
        } else if (listener == R.id.b_get_contact_2) {
            startActivityForResult(pickContactIntent, 2002);
        }
    }

    private void onRecurrenceInfoClicked(Object o) throws Exception {
        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "informacion_recargas_recurrentes");
        showRecurrenceInfoDialog();
    }


    @SuppressLint("InflateParams")
    private void showRecurrenceDialog(Object o) throws Exception {
        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "habilita_recargas_recurrentes");
        final LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") final View recurrenceLayout =
                inflater.inflate(R.layout.dialog_tae, null);

        final Button acceptButton = recurrenceLayout.findViewById(R.id.b_tae_accept);
        final Button cancelButton = recurrenceLayout.findViewById(R.id.b_tae_cancel);

        acceptButton.setText(R.string.b_continue);
        acceptButton.setOnClickListener(this::onRecurrenceAccepted);
        cancelButton.setOnClickListener(this::onRecurrenceCancelled);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ErrorDialogTheme);
        builder.setView(recurrenceLayout);
        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("InflateParams")
    private void showRecurrenceInfoDialog() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") final View recurrenceLayout =
                inflater.inflate(R.layout.dialog_tae, null);

        final Button acceptButton = recurrenceLayout.findViewById(R.id.b_tae_accept);
        final Button cancelButton = recurrenceLayout.findViewById(R.id.b_tae_cancel);

        final TextView titleTextView = recurrenceLayout.findViewById(R.id.tv_title);
        final TextView messageTextView = recurrenceLayout.findViewById(R.id.tv_message);
        final TextView subMessageTextView = recurrenceLayout.findViewById(R.id.tv_sub_message);

        cancelButton.setVisibility(View.GONE);
        titleTextView.setText(R.string.tae_create_recurrence_title);
        messageTextView.setText(R.string.tae_create_recurrence_message);
        subMessageTextView.setVisibility(View.GONE);


        acceptButton.setOnClickListener(this::onRecurrenceInfoAccepted);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ErrorDialogTheme);
        builder.setView(recurrenceLayout);
        builder.setCancelable(true);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * The check state is set before the null test, so i is updated even without a stored dialog;
     * only the analytics event and the dismissal depend on the dialog.
     */
    private void onRecurrenceAccepted(View view) {
        binding.i.setChecked(true);

        if (dialog != null) {
            logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_continua_recargas_recurrentes");
            dialog.dismiss();
        }
    }

    private void onRecurrenceCancelled(View view) {
        binding.i.setChecked(false);

        if (dialog != null) {
            logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_cancela_recargas_recurrentes");
            dialog.dismiss();
        }
    }

    private void onRecurrenceInfoAccepted(View view) {
        if (dialog != null) {
            logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "acepta_inf_recargas_recurrentes");
            dialog.dismiss();
        }
    }
}
