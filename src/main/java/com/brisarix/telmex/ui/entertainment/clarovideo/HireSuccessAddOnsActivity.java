/*
 * Confirms a successful add-on hire. It logs a success event, shows the phone and email on file
 * with part of each hidden, and shows an icon and text for the hired product. onCreate creates the
 * presenter before trackHireSuccess, which needs it. bindListeners reads the idProduct and
 * nameProduct extras and falls back to an empty string when either is absent. The accept button
 * sends an event and goes back.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.a1;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class HireSuccessAddOnsActivity extends BaseActivity {

    private HireEntertainmentPresenter presenter;

    private a1 binding;

    private String email;
    private String maskedEmail;
    private int atIndex;
    private int maskLength;

    /**
     * These are final with constant values, which makes them compile-time constants that the
     * switch in bindListeners can use as case labels.
     */
    private final String cvdCode = "CVD";
    private final String hboCode = "HBO";
    private final String foxSportsCode = "FXS";
    private final String picardiaCode = "PCN";
    private final String nogginCode = "NOG";
    private final String edyeCode = "EDY";
    private final String quelloCode = "QEL";
    private final String karaokeCode = "STI";
    private final String atresCode = "A2T";
    private final String rtveCode = "TVE";
    private final String lionsgateCode = "SRZ";
    private final String mgmCode = "MGM";
    private final String hubCode = "HUB";
    private final String crunchyrollCode = "CRU";
    private final String universalCode = "UNI";
    private final String sonyCode = "SON";

    private String productCode;
    private String productName;

    private void onBackClicked(Object o) throws Exception {
        onBackPressed();
    }

    private void onSupportClicked(View view) {
        // The event name is the screen title with all spaces removed.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_entertainment");
    }

    private void onAcceptClicked(View view) {
        // Sends the same event to trackEvent and to p.a with the presenter's tracking context,
        // then leaves the screen.
        trackEvent("UpsellConf_Aceptar_Claro", "UpsellConf_Aceptar_Claro", "button_press");
        p.a("UpsellConf_Aceptar_Claro", "UpsellConf_Aceptar_Claro", "button_press", presenter.getTrackingContext());
        onBackPressed();
    }

    private void trackHireSuccess() {
        // Prefix depends on the presenter's hire flag
        String hireStatus;
        if (presenter.getHireFlag()) {
            hireStatus = "N_";
        } else {
            hireStatus = "R_";
        }
        // With the flag set, a segment of S and a nameProduct of HBO, the tag becomes N_S_HBO;
        // without extras, the name part is empty, giving N_S_.
        String productType = presenter.getTrackingSegment() + "_";

        // Get add on Name
        if (getIntent().getExtras() != null) {
            productName = getIntent().getExtras().getString("nameProduct");
        } else {
            productName = "";
        }

        // Add on name to track
        String productTag = hireStatus + productType + productName;

        // Tracking add on sucessfully hire
        trackContentEvent("select_content", "entretenimiento_addon_exito", "entretenimiento_addon_exito", "entretenimiento_addon_exito", "button_press", productTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = a1.c(getLayoutInflater());
        setContentView(binding.g());

        // The presenter must exist before trackHireSuccess and bindListeners use it.
        presenter = new HireEntertainmentPresenter(new n(this));

        // Runs on every creation, so a recreated activity logs the success event again.
        trackHireSuccess();

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void bindListeners() {
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));

        binding.e.setOnClickListener(this::onSupportClicked);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            productCode = b.getString("idProduct");
        } else {
            productCode = "";
        }

        // Extras without idProduct give null; an empty string here keeps the string switch below
        // from throwing NullPointerException.
        if (productCode == null) {
            productCode = "";
        }

        if (b != null) {
            productName = b.getString("nameProduct");
        } else {
            productName = "";
        }

        if (productName == null) {
            productName = "";
        }

        maskedEmail = "";
        email = presenter.getEmail();
        atIndex = email.indexOf("@");
        maskLength = atIndex / 2;

        for (int i = 0; i < maskLength; i++) {
            maskedEmail = maskedEmail + "*";
        }

        // Every word character with at least two more word characters after it becomes a star,
        // leaving the last two: 5512345678 becomes ********78.
        String maskedPhone = presenter.getPhoneNumber().replaceAll("\\w(?=\\w{2})", "*");
        binding.p.setText(getString(R.string.upsell_mobile_phone_information));
        binding.o.setText(maskedPhone);

        binding.n.setText(getString(R.string.upsell_mail_information));
        maskedEmail += email.substring(maskLength, email.length());
        binding.m.setText(maskedEmail);

        // Only the CVD code gets its own already-have text; every other code, including an empty
        // one, gets the general text.
        if (productCode != null && productCode.equals(cvdCode)) {
            binding.k.setText(R.string.add_ons_you_already_have_sure);
        } else {
            binding.k.setText(getString(R.string.add_ons_you_already_have));
        }

        // Set icon for Add ons
        switch (productCode) {
            case cvdCode:
                binding.h.setImageResource(R.drawable.ic_claro_service);
                break;

            case hboCode:
                binding.h.setImageResource(R.drawable.ic_max);
                break;

            case mgmCode:
                binding.h.setImageResource(R.drawable.ic_mgm);
                break;

            case lionsgateCode:
                binding.h.setImageResource(R.drawable.ic_lionsgate);
                break;

            case nogginCode:
                binding.h.setImageResource(R.drawable.ic_noggin);
                break;

            case hubCode:
                binding.h.setImageResource(R.drawable.ic_hub_add_on);
                break;

            case foxSportsCode:
                binding.h.setImageResource(R.drawable.ic_fox_sports);
                break;

            case crunchyrollCode:
                binding.h.setImageResource(R.drawable.ic_crunchy_roll);
                break;

            case universalCode:
                binding.h.setImageResource(R.drawable.ic_universal);
                break;

            case edyeCode:
                binding.h.setImageResource(R.drawable.ic_edye);
                break;

            case picardiaCode:
                binding.h.setImageResource(R.drawable.ic_picardia);
                break;

            case quelloCode:
                binding.h.setImageResource(R.drawable.ic_quello);
                break;

            case rtveCode:
                binding.h.setImageResource(R.drawable.ic_rtve);
                break;

            case karaokeCode:
                binding.h.setImageResource(R.drawable.ic_karaoke);
                break;

            case atresCode:
                binding.h.setImageResource(R.drawable.ic_atres_player);
                break;

            case sonyCode:
                binding.h.setImageResource(R.drawable.ic_sony);
                break;

            // An empty or unlisted code keeps the image the layout sets and only writes a debug
            // log.
            default:
                Log.d("HireSuccessAddOnsActivity", "Product is empty");
        }

        binding.d.setOnClickListener(this::onAcceptClicked);
    }
}
