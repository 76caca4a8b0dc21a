/*
 * Lists the entertainment services a customer has contracted, fetched in two chained requests, and
 * turns taps on them into option sheets that open web pages or other screens. onCreateView calls
 * loadServices, which subscribes to the entertainment-services request; on success
 * onServicesLoaded calls loadUpsellData, whose result reaches onUpsellLoaded, which builds the
 * list of g entries bound to binding.d through d. The method v, given a g entry and its i0
 * options, opens a bottom sheet whose option list is built with this fragment as callback, and
 * o(i0) dispatches on the service and action ids. The handlers share loaded, errorCode and
 * loadingState: errorCode is written by the two error mappers and read on the failure paths, and
 * loadingState decides whether e_3 is shown or dismissed.
 */
package com.brisarix.telmex.ui.entertainment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisarix.telmex.model.upsell.UpsellEntertainmentItems;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.cancelservice.CancelServiceHboMaxActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.AddOnsSureVideoActivity;
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceClaroVideoActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.brisarix.telmex.ui.upsell.UpsellData;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.microsoft.clarity.kd.g5;
import com.microsoft.clarity.oe.g;
import com.microsoft.clarity.oe.i0;
import com.microsoft.clarity.pe.d;
import com.microsoft.clarity.pe.i;
import com.microsoft.clarity.pe.j;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Implements d.a and j.a, and passes itself as the second argument when it builds the d list and
 * the j option list, so the callbacks from both come back here.
 */
public class FragmentConsultEntertainment extends com.microsoft.clarity.yd.a implements d.a, j.a {
    /**
     * Numeric service ids; the same values go into each new g entry, are matched against
     * detail.b() in v and against option.c() in o.
     */
    public static int SERVICE_AMAZON = 1;
    public static int SERVICE_NETFLIX = 2;
    public static int SERVICE_HBO_MAX = 3;
    public static int SERVICE_DISNEY = 4;
    public static int SERVICE_APPLE_TV = 5;
    public static int SERVICE_RESERVED_SIX = 6;
    public static int SERVICE_F1 = 7;
    public static int SERVICE_CLARO = 8;
    public static int SERVICE_RESERVED_NINE = 9;
    public static int SERVICE_MVS_HUB = 10;
    public static int SERVICE_STAR_TV = 11;
    /**
     * Action ids matched against option.b() in o; each service only reacts to the pairs that have
     * a block in o.
     */
    public static int ACTION_GO = 1;
    public static int ACTION_FAQ = 2;
    public static int ACTION_CANCEL = 3;
    public static int ACTION_RESERVED_FOUR = 4;
    /**
     * Shares the value 4 with ACTION_RESERVED_FOUR, so a comparison against either constant
     * matches the same options.
     */
    public static int ACTION_UPGRADE = 4;
    public static int ACTION_ADD_ON = 5;
    // The older adapters' names for the services and options above, and the ones only they show.
    public static int SERVICE_PRIME = SERVICE_AMAZON;
    public static int SERVICE_MAX = SERVICE_HBO_MAX;
    public static int SERVICE_STAR = SERVICE_STAR_TV;
    public static int SERVICE_CLARO_VIDEO = SERVICE_CLARO;
    public static int SERVICE_F1_TV = SERVICE_F1;
    /**
     * Both F1 aliases resolve to 7, so code using either cannot tell them apart through this id.
     */
    public static int SERVICE_F1_TV_PRO = SERVICE_F1;
    /**
     * Ids 12 to 14 get no entry in onUpsellLoaded and no branch in v or o.
     */
    public static int SERVICE_DISNEY_STAR = 12;
    public static int SERVICE_COMBO = 13;
    public static int SERVICE_DISNEY_ANNUAL = 14;
    public static int OPTION_GO_TO_SERVICE = ACTION_GO;
    public static int OPTION_HIRE = ACTION_GO;
    public static int OPTION_FAQ = ACTION_FAQ;
    public static int OPTION_QUESTION = ACTION_FAQ;
    public static int OPTION_CANCEL = ACTION_CANCEL;
    public static int OPTION_ADD_SCREENS = ACTION_UPGRADE;
    public static int OPTION_ADD_CHANNELS = ACTION_ADD_ON;
    /**
     * Values 6 to 8 are matched nowhere in this class; o only compares option.b() against the
     * ACTION_ constants.
     */
    public static int OPTION_GO_TO_STAR = 6;
    public static int OPTION_LOCATION = 7;
    public static int OPTION_DISABLE = 8;
    /**
     * Static, so one value is shared by every instance; o forwards it under ID_MOLECULE_KEY when
     * it starts the cancel screen, and it is null if nothing has set it.
     */
    public static String moleculeId;
    public static String ID_MOLECULE_KEY = "idMolecule";
    /**
     * Set in onAttach only when the host context implements i; stays null otherwise, and
     * onUpsellLoaded then skips the empty-list call.
     */
    i entertainmentListener;
    /**
     * Holds the latest sheet built by v; o and the close icon dismiss it, and o checks it for null
     * because no sheet exists before the first v call.
     */
    private BottomSheetDialog bottomSheetDialog;
    private g5 binding;
    private UpsellPresenter2 upsellPresenter;
    private HireEntertainmentPresenter servicePresenter;
    private d detailAdapter;

    /**
     * Set once the contracted-services result succeeds; from then on loadServices skips the
     * network and only rebinds detailAdapter, even after the view is recreated, because the field
     * lives on the fragment.
     */
    private boolean loaded = false;
    /**
     * Written by handleUpsellError and handleServicesError only for a 500 response; on other
     * failures it keeps whatever an earlier 500 left, or null, when it reaches the error screen.
     */
    private String errorCode;
    /**
     * 0 makes updateLoadingDialog show e_3 and 1 makes it dismiss it; other values do nothing.
     * Only onServicesLoaded sets 0 and only a successful onUpsellLoaded sets 1.
     */
    private int loadingState = 0;

    public static FragmentConsultEntertainment newInstance() {
        return new FragmentConsultEntertainment();
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    protected void H() {

    }

    /**
     * Does nothing unless the host activity is a BaseActivity; the support label comes from string
     * resources.
     */
    private void openCustomerSupport() {
        if (requireActivity() instanceof BaseActivity) {
            ((BaseActivity) requireActivity()).showCustomerSupport(getString(R.string.applex_customer_support));
        }
    }

    // A 500 response carries the error code and message in its JSON body
    private com.microsoft.clarity.sj.a handleUpsellError(Throwable throwable) throws Exception {
        // Only an HTTP 500 is parsed; any other status, and any non-HTTP throwable, is wrapped
        // whole by a.c so the stream still delivers a value instead of an error.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            if (ex.code() == 500) {
                // Reading the error body consumes it, so it can be parsed only once; an
                // IOException here, or a JSONException from a malformed body, escapes
                // onErrorReturn and reaches onLoadError instead.
                String error = ex.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(error);
                // The code is stored before the message is read, so a body with "code" but no
                // "message" still updates errorCode even though the message read then throws.
                errorCode = jsonObject.getString("code");
                return com.microsoft.clarity.sj.a.a(jsonObject.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * The claro flag comes from loadUpsellData, read from the host intent at subscription time,
     * not at delivery.
     */
    private void onUpsellLoaded(boolean claro ,com.microsoft.clarity.sj.a resource) throws Exception {
        // While resource.b is set nothing is rebuilt, and the loading state stays as
        // onServicesLoaded left it.
        if (resource.b) {
            return;
        }

        if (resource.c) {
            // Marking loaded here means a later loadServices call reuses this list; setting state
            // 1 dismisses e_3 for the whole two-request chain.
            loaded = true;
            loadingState = 1;
            updateLoadingDialog();
            // When the caller asked for the claro flow but the customer has no Claro video, the
            // hire screen replaces this one; no return follows, so the list below is still built
            // and bound before the activity finishes.
            if(claro && !((UpsellData) resource.f).hasClaroVideo()){
                startActivity(new Intent(getContext(), HireServiceClaroVideoActivity.class));
                getActivity().finish();
            }
            ArrayList<g> data = new ArrayList<>();

            // When this list is non-empty its order decides the row order: each item adds at most
            // one entry per matching name, so names "nfx" then "claro", both contracted, give the
            // Netflix row first and the Claro row second. Names match exactly and
            // case-sensitively, unknown names add nothing, and a repeated name adds a repeated
            // row.
            List<UpsellEntertainmentItems.ResidentialItem> list = com.microsoft.clarity.rc.b.i().H();

            if (list != null && !list.isEmpty()) {
                for (UpsellEntertainmentItems.ResidentialItem item : list) {
                    if (item.getName().contentEquals("claro") && ((UpsellData) resource.f).hasClaroVideo()) {
                        data.add(new g(SERVICE_CLARO, getString(R.string.entertainment_detail_devices_three)));
                    }
                    if (item.getName().contentEquals("amazon") && ((UpsellData) resource.f).hasAmazonPrime()) {
                        data.add(new g(SERVICE_AMAZON, getString(R.string.entertainment_detail_devices_three)));
                    }
                    if (item.getName().contentEquals("appleTV") && ((UpsellData) resource.f).hasAppleTv()) {
                        data.add(new g(SERVICE_APPLE_TV, getString(R.string.entertainment_detail_devices_five)));
                    }
                    // Premium or the premium bundle wins over standard, so a "disney" item adds
                    // one Disney row at most, with the premium label when both kinds are
                    // contracted.
                    if (item.getName().contentEquals("disney") && (((UpsellData) resource.f).hasDisneyPremium() || ((UpsellData) resource.f).hasDisneyPremiumBundle())) {
                        data.add(new g(SERVICE_DISNEY, getString(R.string.entertainment_disney_screens_premium)));
                    } else if (item.getName().contentEquals("disney") && ((UpsellData) resource.f).hasDisneyStandard()) {
                        data.add(new g(SERVICE_DISNEY, getString(R.string.upsell_disney_screens_standard)));
                    }
                    if (item.getName().contentEquals("f1") && ((UpsellData) resource.f).hasF1()) {
                        data.add(new g(SERVICE_F1, getString(R.string.entertainment_detail_devices_six)));
                    }
                    if (item.getName().contentEquals("max") && ((UpsellData) resource.f).hasMax()) {
                        data.add(new g(SERVICE_HBO_MAX, getString(R.string.entertainment_detail_devices_twoo)));
                    }
                    if (item.getName().contentEquals("mvs") && ((UpsellData) resource.f).hasMvsHub()){
                        data.add(new g(SERVICE_MVS_HUB, getString(R.string.entertainment_detail_mvs_hub)));
                    }
                    if (item.getName().contentEquals("nfx") && ((UpsellData) resource.f).hasNetflix()) {
                        // Unlike the other rows, the Netflix text comes from UpsellData rather
                        // than a string resource.
                        data.add(new g(SERVICE_NETFLIX, ((UpsellData) resource.f).getNetflixScreens()));
                    }
                    if (item.getName().contentEquals("starTV")&& ((UpsellData) resource.f).hasStarTv()) {
                        data.add(new g(SERVICE_STAR_TV, getString(R.string.entertainment_detail_star_tv)));
                    }
                }
            } else {
                // With no item list the order is fixed: Claro, Netflix, Amazon, Max, Disney, Apple
                // TV, F1, MVS Hub, Star TV. The Claro row here uses the devices_five string, while
                // the ordered branch uses devices_three.
                if (((UpsellData) resource.f).hasClaroVideo()) {
                    data.add(new g(SERVICE_CLARO, getString(R.string.entertainment_detail_devices_five)));
                }
                if (((UpsellData) resource.f).hasNetflix()) {
                    data.add(new g(SERVICE_NETFLIX, ((UpsellData) resource.f).getNetflixScreens()));
                }
                if (((UpsellData) resource.f).hasAmazonPrime()) {
                    data.add(new g(SERVICE_AMAZON, getString(R.string.entertainment_detail_devices_three)));
                }
                if (((UpsellData) resource.f).hasMax()) {
                    data.add(new g(SERVICE_HBO_MAX, getString(R.string.entertainment_detail_devices_twoo)));
                }
                if ((((UpsellData) resource.f).hasDisneyPremium()) || ((UpsellData) resource.f).hasDisneyPremiumBundle()) {
                    data.add(new g(SERVICE_DISNEY, getString(R.string.entertainment_disney_screens_premium)));
                } else if (((UpsellData) resource.f).hasDisneyStandard()) {
                    data.add(new g(SERVICE_DISNEY, getString(R.string.upsell_disney_screens_standard)));
                }
                if (((UpsellData) resource.f).hasAppleTv()) {
                    data.add(new g(SERVICE_APPLE_TV, getString(R.string.entertainment_detail_devices_five)));
                }
                if (((UpsellData) resource.f).hasF1()) {
                    data.add(new g(SERVICE_F1, getString(R.string.entertainment_detail_devices_six)));
                }

                if (((UpsellData) resource.f).hasMvsHub()) {
                    data.add(new g(SERVICE_MVS_HUB, getString(R.string.entertainment_detail_mvs_hub)));
                }

                if (((UpsellData) resource.f).hasStarTv()) {
                    data.add(new g(SERVICE_STAR_TV, getString(R.string.entertainment_detail_star_tv)));
                }
            }

            // A new d replaces any earlier one; keeping it in the field lets loadServices reattach
            // it without refetching.
            detailAdapter = new d(data, this);

            binding.d.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.d.setAdapter(detailAdapter);

            // An empty list is reported to the host listener, which happens when nothing the
            // customer has matches an item or a check.
            if (data.isEmpty() && entertainmentListener != null) {
                entertainmentListener.o();
            }

        } else {
            // Failure path: errorCode is whatever the last 500 body left, or null, and the message
            // comes from resource.e; the host activity is finished so back does not return to the
            // empty list.
            Intent intent = new Intent(getContext(), EntertainmentErrorActivity.class);
            intent.putExtra("errorCode", errorCode);
            intent.putExtra("errorMessage", resource.e);
            startActivity(intent);
            requireActivity().finish();
        }
    }

    @Override
    public void o(i0 option) {

        // Each web-link block follows the same pattern: pass the same three strings to L and to
        // p.a (which also gets the user id), build a view intent from the presenter URL, add
        // FLAG_ACTIVITY_NEW_TASK, and pin it to the package named in setPackage.
        if (option.c() == SERVICE_AMAZON && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Ir_PrimeV", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Ir_PrimeV", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getPrimeVideoUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_AMAZON && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_PrimeV", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_PrimeV", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getPrimeVideoFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_HBO_MAX && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Ir_a_HboMax", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Ir_a_HboMax", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getMaxUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_HBO_MAX && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_HboMax", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_HboMax", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getMaxFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        // Cancelling leaves this screen: the cancel activity starts with the shared moleculeId and
        // the host is finished.
        if (option.c() == SERVICE_HBO_MAX && option.b() == ACTION_CANCEL) {
            L("Mis Servicios_Entretenimiento", "Cancelar_HboMax", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Cancelar_HboMax", "button_press", upsellPresenter.getUserId());
            Intent intent = new Intent(getContext(), CancelServiceHboMaxActivity.class);
            intent.putExtra(ID_MOLECULE_KEY, moleculeId);
            startActivity(intent);
            requireActivity().finish();
        }

        if (option.c() == SERVICE_NETFLIX && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Ir_a_Netflix", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Ir_a_Netflix", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getNetflixUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_NETFLIX && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_Netflix", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_Netflix", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getNetflixFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        // Because ACTION_UPGRADE is 4, this is the only Netflix pair that opens UpsellActivity;
        // "amazon" is set to false, and the host stays open underneath.
        if (option.c() == SERVICE_NETFLIX && option.b() == ACTION_UPGRADE) {
            L("Mis Servicios_Entretenimiento", "Aumenta_Pantalla_Netflix", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Aumenta_Pantalla_Netflix", "button_press", upsellPresenter.getUserId());
            Intent intent = new Intent(getContext(), UpsellActivity.class);
            intent.putExtra("amazon", false);
            startActivity(intent);
        }

        if (option.c() == SERVICE_DISNEY && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Ir_a_Disney", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Ir_a_Disney", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getDisneyUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_DISNEY && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_Disney+", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_Disney+", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getDisneyFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_CLARO && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Btn_Ir_a_Claro", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Btn_Ir_a_Claro", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getClaroVideoUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_CLARO && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_Claro", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_Claro", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getClaroVideoFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }
        if (option.c() == SERVICE_CLARO && option.b() == ACTION_ADD_ON) {
            L("Mis Servicios_Entretenimiento", "Btn_Agregar_addon_Claro", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Btn_Agregar_addon_Claro", "button_press", upsellPresenter.getUserId());
            Intent intent = new Intent(getContext(), AddOnsSureVideoActivity.class);
            // A fresh contracted-services request starts before the add-on screen opens, and its
            // result rebuilds the list through onUpsellLoaded, so the list reflects any change
            // made there.
            loadUpsellData();
            startActivity(intent);
        }

        if (option.c() == SERVICE_APPLE_TV && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "btn_ir_a_appletv", "button_press");
            p.a("Mis Servicios_Entretenimiento", "btn_ir_a_appletv", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getAppleTvUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_APPLE_TV && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "btn_appletv_preguntas", "button_press");
            p.a("Mis Servicios_Entretenimiento", "btn_appletv_preguntas", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getAppleTvFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_F1 && option.b() == ACTION_GO) {
            L("Mis Servicios_Entretenimiento", "Ir_a_F1", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Ir_a_F1", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getF1Url()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_F1 && option.b() == ACTION_FAQ) {
            L("Mis Servicios_Entretenimiento", "Faqs_F1", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Faqs_F1", "button_press", upsellPresenter.getUserId());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getF1FaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        // The MVS Hub and Star TV blocks open their links the same way but pass nothing to L or
        // p.a.
        if (option.c() == SERVICE_MVS_HUB && option.b() == ACTION_GO) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getMvsHubUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_MVS_HUB && option.b() == ACTION_FAQ) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getMvsHubFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_STAR_TV && option.b() == ACTION_GO) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getStarTvUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        if (option.c() == SERVICE_STAR_TV && option.b() == ACTION_FAQ) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(servicePresenter.getStarTvFaqUrl()));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setPackage("com.android.chrome");
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                browserIntent.setPackage(null);
                startActivity(browserIntent);
            }
        }

        // Runs after every block, so a tap that starts another screen also closes the sheet it
        // came from.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement i leaves the listener null without failing.
        if (context instanceof i) {
            this.entertainmentListener = (i) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The order matters: loadServices needs binding for the support click and the list, and
        // upsellPresenter for the request, so both are created first; each view creation builds
        // new presenters.
        binding = g5.c(inflater, container, false);
        upsellPresenter = new UpsellPresenter2(new com.microsoft.clarity.gd.i(getContext(), false));
        servicePresenter = new HireEntertainmentPresenter(new com.microsoft.clarity.yb.n(getActivity()));
        I();
        loadServices();
        return binding.g();
    }

    private void loadUpsellData() {
         // A missing "claro" extra means false, but getExtras() must return a bundle for this read
         // to work.
         boolean claro = getActivity().getIntent().getExtras().getBoolean("claro", false);
        // Results are delivered on the main thread because onUpsellLoaded touches views and starts
        // activities; the subscription is added to d_3 with the one from loadServices.
        d_3.add(upsellPresenter.getContractedServices()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleUpsellError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> onUpsellLoaded(claro,result), this::onLoadError)
        );
    }


    private void onBottomSheetCloseClick(View view) {
        bottomSheetDialog.dismiss();
    }

    private void onSupportClick(View view) {
        openCustomerSupport();
    }

    /**
     * Same mapping as handleUpsellError and the same errorCode field, so whichever request failed
     * last with a 500 decides the code passed on.
     */
    private com.microsoft.clarity.sj.a handleServicesError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            if (ex.code() == 500) {
                String error = ex.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(error);
                errorCode = jsonObject.getString("code");
                return com.microsoft.clarity.sj.a.a(jsonObject.getString("message"));
            }
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * Runs for every emission of the services stream; only success moves on to the second request,
     * so the services call always comes before the contracted-services call.
     */
    private void onServicesLoaded(com.microsoft.clarity.sj.a resource) throws Exception {

        if (resource.b) {
            // Resetting to 0 makes the following updateLoadingDialog show e_3; otherwise the state
            // is unchanged, so with the starting value 0 e_3 stays shown until onUpsellLoaded sets
            // 1.
            loadingState = 0;
        }

        updateLoadingDialog();

        if (resource.b) {
            return;
        }


        if (resource.c) {
            loadUpsellData();
        } else {
            // z receives errorCode before the error screen starts, and the value may be null when
            // the failure was not a 500.
            z(errorCode);
            Intent intent = new Intent(getContext(), EntertainmentErrorActivity.class);
            intent.putExtra("errorCode", errorCode);
            intent.putExtra("errorMessage", resource.e);
            startActivity(intent);
            requireActivity().finish();
        }
    }


    private void loadServices() {
        // The support click is rebound on every call because each onCreateView creates a new
        // binding.
        binding.e.setOnClickListener(this::onSupportClick);
        // Once loaded is true, neither request runs again for this fragment; with loaded true and
        // no adapter the list stays empty.
        if (!loaded) {
            d_3.add(upsellPresenter.getEntertainmentServices()
                    .map(com.microsoft.clarity.sj.a::g)
                    .onErrorReturn(this::handleServicesError)
                    .startWith(com.microsoft.clarity.sj.a.f())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onServicesLoaded, this::onLoadError)
            );
        } else if (detailAdapter != null) {
            // A new layout manager is needed because the RecyclerView belongs to the new binding,
            // and the old d is reattached without a refetch.
            binding.d.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.d.setAdapter(detailAdapter);
        }
    }

    /** A 500 body the error handlers cannot read ends the stream here: the dialog goes. */
    private void onLoadError(Throwable throwable) throws Exception {
        // Dismisses e_3 whatever loadingState holds, and leaves loadingState as it is.
        e_3.dismiss();
        Timber.e(throwable, "loadServices: loadServicesError");
    }

    private void updateLoadingDialog() {
        // Only 0 and 1 have cases; any other value leaves e_3 as it is.
        switch (loadingState) {
            case 0:
                e_3.show();
                break;
            case 1:
                e_3.dismiss();
                break;
        }
    }

    @Override
    public void v(g detail, List<i0> options) {
        // Builds a new sheet on each call and overwrites the field, so o and the close icon only
        // reach the latest one.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext(), R.style.ErrorDialogTheme);
        this.bottomSheetDialog = bottomSheet;
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_entertainment);

        // The views are looked up on the sheet after setContentView, because they exist only once
        // that layout is inflated.
        ImageView iconClose = bottomSheet.findViewById(R.id.iv_close_bottom);
        ImageView iconService = bottomSheet.findViewById(R.id.iv_logo_service);
        RecyclerView recyclerView = bottomSheet.findViewById(R.id.rv_service_option);
        TextView textLabel = bottomSheet.findViewById(R.id.tv_essential_mvs_hub);


        bottomSheetDialog.setCancelable(true);


        // Only the close icon, and textLabel in the MVS Hub branch, are checked; iconService and
        // recyclerView are used unchecked.
        Objects.requireNonNull(iconClose);
        iconClose.setOnClickListener(this::onBottomSheetCloseClick);

        // detail.b() picks the logo. The Apple TV, MVS Hub and Star TV branches pass nothing to L
        // or p.a, and an unknown id leaves the logo as the layout set it.
        if (detail.b() == SERVICE_AMAZON) {
            L("Mis Servicios_Entretenimiento", "Detalle_PrimeV", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_PrimeV", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_amazon_upsell);
        } else if (detail.b() == SERVICE_NETFLIX) {
            L("Mis Servicios_Entretenimiento", "Detalle_Netflix", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_Netflix", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_netflix_service);
        } else if (detail.b() == SERVICE_HBO_MAX) {
            L("Mis Servicios_Entretenimiento", "Detalle_HboMax", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_HboMax", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_max);
        } else if (detail.b() == SERVICE_DISNEY) {
            L("Mis Servicios_Entretenimiento", "Detalle_Disney+", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_Disney+", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_disney_plus);
        } else if (detail.b() == SERVICE_APPLE_TV) {
            iconService.setImageResource(R.drawable.ic_apple_tv);
        } else if (detail.b() == SERVICE_F1) {
            L("Mis Servicios_Entretenimiento", "Detalle_F1", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_F1", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_f1_tv_pro);
        } else if (detail.b() == SERVICE_MVS_HUB) {
            iconService.setImageResource(R.drawable.ic_mvs_hub);
            Objects.requireNonNull(textLabel);
            // Only the MVS Hub branch shows this label; every call inflates a new sheet, so no
            // other branch has to hide it again.
            textLabel.setVisibility(View.VISIBLE);
        } else if (detail.b() == SERVICE_STAR_TV) {
            iconService.setImageResource(R.drawable.logo_svg_startv);
        } else if (detail.b() == SERVICE_CLARO) {
            L("Mis Servicios_Entretenimiento", "Detalle_ClaroVideo", "button_press");
            p.a("Mis Servicios_Entretenimiento", "Detalle_ClaroVideo", "button_press", upsellPresenter.getUserId());
            iconService.setImageResource(R.drawable.ic_claro_service);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taps on these options go to the j list built with this fragment as callback, and o(i0)
        // handles them.
        recyclerView.setAdapter(new j(options, this));
        bottomSheet.show();
    }
}
