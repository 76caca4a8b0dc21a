/*
 * Shows the confirmation screen after an upsell or a direct Netflix activation. onCreate reads the
 * intent extras and fills the header. For a regular upsell it also fills the folio, bandwidth and
 * configuration text and builds a list of type tags, one per included service. That list and the
 * selected action type go to the adapter, and configureActionButton then maps the action type to a
 * label and a destination. Back and the toolbar both lead to MainActivity.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.EntertainmentActivityRedesigned;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.microsoft.clarity.cj.c2;
import com.microsoft.clarity.kd.y2;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class UpsellNetflixSuccessActivity extends BaseActivity {

    private y2 binding;
    /**
     * Read from DIRECT_ACTIVATION_NETFLIX; when true, the offer details are hidden and only the
     * Netflix tag is listed.
     */
    private boolean directActivation = false;
    private String actionType = "";
    c2 adapter;

    private UpsellPresenter presenterUpsell;
    View.OnClickListener buttonClickListener;
    int labelResId;

    /**
     * super finishes this screen before MainActivity is started, so back always lands on the main
     * screen instead of the previous flow screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Cierra las actividades que están encima de MainActivity
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = y2.c(getLayoutInflater());
         setContentView(binding.g());

        setSupportActionBar(binding.b_3);

        if (getSupportActionBar() != null) {
            setTitle(R.string.b_go_out);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        presenterUpsell = new UpsellPresenter(new com.microsoft.clarity.gd.i(this, false));

        directActivation = getIntent().getBooleanExtra("DIRECT_ACTIVATION_NETFLIX",false);
        // configureActionButton switches on this value, and a switch on a null String throws
        // NullPointerException, so launchers must set ACTION_NETFLIX_TYPE_SELECTED.
        actionType = getIntent().getStringExtra("ACTION_NETFLIX_TYPE_SELECTED");
        OfferData offerData = getIntent().getParcelableExtra("offerData");
        ArrayList<String> list = new ArrayList<>();
        binding.u.setText(presenterUpsell.getHeaderText());
        // Direct activation ignores offerData entirely.
        if (directActivation) {
            binding.m.setVisibility(View.GONE);
            binding.s.setVisibility(View.GONE);
            binding.q.setVisibility(View.GONE);
            binding.h.setVisibility(View.GONE);

            list.add("TYPE_NETFLIX_SUCCESS");
            binding.x.setText(getText(R.string.upsell_label_netflix_activation_success));
        } else {
            // In a regular flow without an offer, the tag list stays empty and only the header is
            // filled.
            if (offerData != null) {
                // The highlight is wrapped in <b> so Html.fromHtml renders it bold between the two
                // localized strings.
                String resultado = getString(R.string.upsell_entertainment_config) + " <b> " + presenterUpsell.getConfigHighlight() + "</b> " + getString(R.string.upsell_success_config_instructions);
                binding.p.setText(Html.fromHtml(resultado));
                binding.q.setText(getIntent().getStringExtra("folio"));
                binding.v.setText(offerData.getMegaBytes());

                // Tags follow this fixed order; an offer with netflix and hbo set gives
                // [TYPE_NETFLIX_SUCCESS, TYPE_MAX_SUCCESS]. The Apple TV and Star TV flags add no
                // tag.
                if (offerData.isNetflix()) {
                    list.add("TYPE_NETFLIX_SUCCESS");
                }
                if (offerData.isAmazon()) {
                    list.add("TYPE_AMAZON_SUCCESS");
                }
                if (offerData.isHbo()) {
                    list.add("TYPE_MAX_SUCCESS");
                }
                if (offerData.isDisneyPlus()) {
                    list.add("TYPE_DISNEY_STANDARD_SUCCESS");
                }
                if (offerData.isFormula()) {
                    list.add("TYPE_FORMULA_SUCCESS");
                }
                if (offerData.isMvsHub()) {
                    list.add("TYPE_MVS_HUB_SUCCESS");
                }
            }
        }

        adapter = new c2(list, actionType);
        binding.n.setAdapter(adapter);
        configureActionButton();
    }

    @Override
    protected void bindListeners() {
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackButtonClicked));
        binding.d.setOnClickListener(this::onSupportClicked);
    }

    private void onBackButtonClicked(Object object) throws Exception {
        onBackPressed();
    }


    private void onSupportClicked(View view) {
        sendAnalyticsEvent(this.getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(this.getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenterUpsell.getTrackingInfo());
        openAssistance("app_upsell");
    }

    /**
     * Goes to the same screen as onEntertainmentClicked and differs only by setting
     * IS_FROM_NETFLIX_SUCCESS to true.
     */
    private void onGoToServicesClicked(View view) {
        Intent intent = new Intent(this, EntertainmentActivityRedesigned.class);
        intent.putExtra("claro", false);
        intent.putExtra("IS_FROM_NETFLIX_SUCCESS", true);
        startActivity(intent);
        finish();
    }

    private void onDirectDebitClicked(View view) {
        openUrl(getString(R.string.upsell_url_direct_debit));
        finish();
    }

    private void onEntertainmentClicked(View view) {
        Intent intent = new Intent(this, EntertainmentActivityRedesigned.class);
        intent.putExtra("claro", false);
        startActivity(intent);
        finish();
    }

    /**
     * Increase, hire and promotion types go to the services screen with the origin flag.
     * Direct-debit and understood types open the direct-debit URL. Any other value opens
     * entertainment without the flag. For example, "TYPE_UNDERSTOOD" shows label_direct_debit_now
     * and opens the URL.
     */
    private void configureActionButton() {
        switch (actionType) {
            case "TYPE_INCREASE_NOW":
            case "TYPE_HIRE":
            case "TYPE_ACTIVATE_PROMOTION":
                labelResId = R.string.upsell_label_go_netflix_services;
                buttonClickListener = this::onGoToServicesClicked;
                break;

            case "TYPE_DIRECT_DEBIT":
            case "TYPE_UNDERSTOOD":
                labelResId = R.string.label_direct_debit_now;
                buttonClickListener = this::onDirectDebitClicked;
                break;

            default:
                labelResId = R.string.upsell_label_go_netflix_services;
                buttonClickListener = this::onEntertainmentClicked;
                break;
        }

        binding.e.setText(getString(labelResId));
        if (buttonClickListener != null) {
            binding.e.setOnClickListener(buttonClickListener);
        }
    }


}
