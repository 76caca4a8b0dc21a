/*
 * Shows the outcome of a payment from the "result" extra sent by ClaroPaymentActivity.
 * RESULT_SUCCESS fills in amount, phone, date and authorization, and both error codes hide those
 * views and show a failure icon. Any other value, including the -1 default for a missing extra,
 * finishes the screen at once. onResume and the close button log analytics events keyed on the
 * same extra, and the close button always finishes the activity.
 */
package com.brisarix.telmex.ui.payment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.s;
import com.microsoft.clarity.yb.l0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class ClaroPaymentConfirmationActivity extends BaseActivity {
    /**
     * Values of the "result" extra; ClaroPaymentActivity sets them, and they must stay distinct
     * from the -1 default read here.
     */
    static final int RESULT_SUCCESS = 0;
    static final int RESULT_ERROR_MESSAGE = 1;
    static final int RESULT_ERROR = 2;

    private s binding;
    private ClaroPaymentPresenter codeForm;

    private void onCloseClicked(Object click) throws Exception {
        // Only RESULT_ERROR logs the error event on close; success and RESULT_ERROR_MESSAGE close
        // without tracking.
        int rs = getIntent().getIntExtra("result", -1);
        switch (rs) {
            case RESULT_ERROR:

                // Errores en el pago de claro pay
                trackEvent("select_content", "Realiza pago claropay", "Realiza pago claropay", "Realiza pago claropay error", "", "Claro_Pay_Error_Pay");
                break;
        }
        finish();
    }

    private void bindResult() {
        int rs = getIntent().getIntExtra("result", -1);
        switch (rs) {
            case RESULT_SUCCESS:
                binding.e.setImageResource(R.drawable.ic_claro_pay_success);
                binding.o.setText(R.string.claro_pay_payment_success_title);
                // The amount is filled into claro_pay_amount_template as its single argument.
                Object[] args = new Object[]{getIntent().getStringExtra("amount")};
                String phone = getIntent().getStringExtra("phone");
                // View l carries the error message in the failure layout, so it is hidden on
                // success.
                binding.l.setVisibility(View.GONE);
                binding.f.setText(getString(R.string.claro_pay_amount_template, args));
                binding.m.setText(phone);
                binding.j.setText(getIntent().getStringExtra("date"));
                binding.h.setText(getIntent().getStringExtra("auth"));
                break;

            case RESULT_ERROR:
            case RESULT_ERROR_MESSAGE:
                // RESULT_ERROR_MESSAGE sets the failed title and the message. RESULT_ERROR keeps
                // the layout's own title and message text.
                if (rs == RESULT_ERROR_MESSAGE) {
                    binding.o.setText(R.string.claro_pay_payment_failed_title);
                    binding.l.setText(getIntent().getStringExtra("message"));
                }
                // A "title" extra overrides either title; for example, the processing title sent
                // for T12 or T19 replaces the failed title.
                if (getIntent().hasExtra("title")) {
                    binding.o.setText(getIntent().getStringExtra("title"));
                }
                binding.e.setImageResource(R.drawable.ic_claro_pay_failed);
                binding.f.setVisibility(View.GONE);
                binding.m.setVisibility(View.GONE);
                binding.j.setVisibility(View.GONE);
                // h and i become INVISIBLE rather than GONE, so they keep their space in the
                // layout while the others collapse.
                binding.h.setVisibility(View.INVISIBLE);
                binding.g.setVisibility(View.GONE);
                binding.n.setVisibility(View.GONE);
                binding.k.setVisibility(View.GONE);
                binding.i.setVisibility(View.INVISIBLE);
                break;
            default:
                finish();
        }
    }

    public void applyTitleFont() {
        Typeface myfont= ResourcesCompat.getFont(this, R.font.roboto_ligth);
        TextView title = findTitleView(binding.b_3);
        title.setTypeface(myfont);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = s.c(getLayoutInflater());
        setContentView(binding.g());
        setupToolbar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_claro_payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        applyTitleFont();

        codeForm = new ClaroPaymentPresenter(new l0(this));
        // Runs after setContentView because it writes into the inflated views and may finish the
        // activity.
        bindResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int rs = getIntent().getIntExtra("result", -1);
        // Logs a screen view on every resume, not only the first. An unknown result code logs
        // nothing.
        switch (rs) {
            case RESULT_SUCCESS:
                trackEvent("screen_view", "", "", "Realiza pago claropay Exito", "", "");
                break;
            case RESULT_ERROR:
            case RESULT_ERROR_MESSAGE:
                // Errores en el pago de claro pay
                trackEvent("screen_view", "", "", "Realiza pago claropay error", "", "");

        }
    }

    @Override

    protected void bindObservers() {
        // Clicks on d within one second of the first are dropped, so the close handler and its
        // tracking run once.
        disposables.add(
                RxView.clicks(binding.d)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> onCloseClicked(click))
        );
    }
}
