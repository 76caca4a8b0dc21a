/*
 * Shows the installation progress for one status passed in through the intent and handles the
 * actions the adapter reports. setUpListeners reads the "phase" parcelable and the "folio" string,
 * positions h, and builds a three-entry list ordered OR, TW, OI in which the received status takes
 * its own slot. The StatusActionListener methods log an event and then navigate, dial or open a
 * link. onStatusAssistanceClick, onCall and onFollow read the status field, so they depend on
 * setUpListeners having set it.
 */
package com.brisarix.telmex.ui.applex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisarix.telmex.model.applex.ApplexStatusModel;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.p2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.xd.r;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

public class StatusApplexActivity extends BaseActivity implements ApplexStatusAdapter.StatusActionListener {

    private p2 binding;
    private r service;
    /**
     * Set in setUpListeners from the "phase" extra. Its id decides the position of h, the contents
     * of the list and the analytics category used by the taps.
     */
    private ApplexStatusModel status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = p2.c(getLayoutInflater());
        setContentView(binding.g());
        service = new r(new com.microsoft.clarity.yb.e(this));
    }

    @Override
    protected void setUpListeners() {
        binding.b_3.setOnClickListener(this::onStatusAssistanceClick);

        // The extras bundle must exist, or this line throws. A missing "phase" entry makes
        // getParcelable return null, and the getId() calls below then throw.
        status = getIntent().getExtras().getParcelable("phase");
        // The folio is formatted into the string resource's placeholder; a missing "folio" extra
        // passes null as that argument.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.installation_num_folio, getIntent().getStringExtra("folio")));
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.m.setText(builder);

        // h holds the progress indicator, k the list of installation phases
        List<ApplexStatusModel> statusList = new ArrayList<>();
        // h is repositioned only for TW (centered) and OI (right-aligned), both with weight 1. For
        // OR it keeps the parameters from the layout.
        if (status.getId().contentEquals("TW")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            binding.h.setLayoutParams(params);
        } else if (status.getId().contentEquals("OI")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.gravity = Gravity.RIGHT;
            binding.h.setLayoutParams(params);
        }
        // The list always runs OR, TW, OI. Phases before the received one are built with true,
        // later ones with false, and the received status fills its own slot. For example, TW gives
        // OR(true), status, OI(false). Any other id leaves the list empty.
        if (status.getId().contentEquals("OR")) {
            statusList.add(status);
            statusList.add(new ApplexStatusModel("TW", "Técnico en camino", false));
            statusList.add(new ApplexStatusModel("OI", "¡Tu servicio Northwind está instalado!", false));
        } else if (status.getId().contentEquals("TW")) {
            statusList.add(new ApplexStatusModel("OR", "Solicitud registrada", true));
            statusList.add(status);
            statusList.add(new ApplexStatusModel("OI", "¡Tu servicio Northwind está instalado!", false));
        } else if (status.getId().contentEquals("OI")) {
            statusList.add(new ApplexStatusModel("OR", "Solicitud registrada", true));
            statusList.add(new ApplexStatusModel("TW", "Técnico en camino", true));
            statusList.add(status);
        }
        binding.k.setAdapter(new ApplexStatusAdapter(statusList, this));
    }

    /**
     * The event category follows the status id. An id outside OR, OI and TW logs nothing but still
     * navigates.
     */
    private void onStatusAssistanceClick(View v) {
        if (status.getId().contentEquals("OR")) {
            trackEvent("Mi_Instalacion_Solicitud_Registrada", "Btn_Asistencia", "button_press");
            p.a("Mi_Instalacion_Solicitud_Registrada",
                    "Btn_Asistencia",
                    "button_press",
                    service.a());
        } else if (status.getId().contentEquals("OI")) {
            trackEvent("Mi_Instalacion_Servicio_Instalado", "Btn_Asistencia", "button_press");
            p.a("Mi_Instalacion_Servicio_Instalado",
                    "Btn_Asistencia",
                    "button_press",
                    service.a());
        } else if (status.getId().contentEquals("TW")) {
            trackEvent("Mi_Instalacion_Tecnico_en_camino", "Btn_Asistencia", "button_press");
            p.a("Mi_Instalacion_Tecnico_en_camino",
                    "Btn_Asistencia",
                    "button_press",
                    service.a());
        }
        navigateTo("applex");
    }

    @Override
    public void onReschedule() {
        // Always logged under the TW category, whatever the current status is.
        trackEvent("Mi_Instalacion_Tecnico_en_camino", "Btn_Cambiar_Fecha", "button_press");
        p.a("Mi_Instalacion_Tecnico_en_camino",
                "Btn_Cambiar_Fecha",
                "button_press",
                service.a());
        navigateTo("seguimiento_instalacion");
    }

    @Override
    public void onChat() {
        // Always logged under the OI category, whatever the current status is.
        trackEvent("Mi_Instalacion_Servicio_Instalado", "Btn_Chatear", "button_press");
        p.a("Mi_Instalacion_Servicio_Instalado",
                "Btn_Chatear",
                "button_press",
                service.a());
        navigateTo("queja_garantia");
    }

    @Override
    public void onCall() {
        // Only OR and OI are logged, so a TW status dials without an event.
        if (status.getId().contentEquals("OR")) {
            trackEvent("Mi_Instalacion_Solicitud_Registrada", "Btn_Llamar", "button_press");
            p.a("Mi_Instalacion_Solicitud_Registrada",
                    "Btn_Llamar",
                    "button_press",
                    service.a());
        } else if (status.getId().contentEquals("OI")) {
            trackEvent("Mi_Instalacion_Servicio_Instalado", "Btn_Llamar", "button_press");
            p.a("Mi_Instalacion_Servicio_Instalado",
                    "Btn_Llamar",
                    "button_press",
                    service.a());
        }
        dialPhone(service.g());
    }

    @Override
    public void onFollow() {
        // Chrome is tried first. If it is missing, the package is cleared so any browser can open
        // the URL. If no app can handle the URL, nothing is opened.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(status.getUrlFollow()));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        browserIntent.setPackage("com.android.chrome");
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ex) {
            browserIntent.setPackage(null);
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
                // No app can open the link.
            }
        }

    }

}
