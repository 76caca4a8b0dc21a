/*
 * Drives the cash-payment screen. The amount field produces a payment reference, shown as text and
 * as a Code 128 barcode. A list of retailers opens a map search or the locator screen, and a share
 * button sends a receipt Uri through an ACTION_SEND intent. onAttach requires the host activity to
 * implement i and com.microsoft.clarity.lg.d, and onCreateView builds the binding and the
 * presenter, optionally seeding the amount from arguments. H wires every Rx stream against those
 * objects, so it depends on both having run first, and calls to J record the screen and each
 * retailer or share tap.
 */
package com.brisarix.telmex.ui.payment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.brisarix.telmex.model.payments.RetailerBean;
import com.brisarix.telmex.ui.locator.LocatorActivity;
import com.microsoft.clarity.kd.e5;
import com.microsoft.clarity.lg.i;
import io.reactivex.ObservableSource;
import com.telmex.mitelmex.R;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Also acts as RetailerAdapter's click listener, receiving the tapped retailer's name as id.
 */
public class CashPaymentFragment extends com.microsoft.clarity.yd.a
        implements RetailerAdapter.OnRetailerClickListener {

    private e5 binding;
    private CashPaymentPresenter presenter;
    /**
     * These two are set from the host context in onAttach and cleared in onDetach, so they are
     * null while the fragment is detached.
     */
    private i listener;
    private com.microsoft.clarity.lg.d navigator;

    public static CashPaymentFragment newInstance() {
        return new CashPaymentFragment();
    }

    /**
     * Stores the amount under the "amount" key, which onCreateView hands to the presenter so the
     * amount field starts with it instead of the formatted balance.
     */
    public static CashPaymentFragment newInstanceWithAmount(String amount) {
        CashPaymentFragment fragment = new CashPaymentFragment();

        Bundle args = new Bundle();
        args.putString("amount", amount);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void H() {
        Log.d("Efectivo", "entre a" + " initBindings");
        listener.G(binding.b_3);

        // Subscribed before the textChanges stream so the amount is already in the field when that
        // stream emits the field's current text on subscription, making the first reference match
        // it.
        d_3.add(presenter.getTotalAmount()
            .subscribe(binding.i::setText));
        // Each text change yields a reference synchronously, because fetchReference wraps an
        // already computed value in Observable.just. onCodeReady then saves the typed amount and
        // refreshes the code views and barcode.
        d_3.add(RxTextView.textChanges(binding.i)
            .flatMap(this::requestPaymentCode)
            .subscribe(code -> onCodeReady(code)));
        d_3.add(presenter.getRetailers()
            .map(this::createAdapter)
            .subscribe(this::showRetailers));
        // throttleFirst keeps the first click and drops others for one second, so taps at 0 ms and
        // 400 ms share once while a tap at 1200 ms shares again. The filter always passes and only
        // logs the share event, and buildShareRequest then emits f() followed by the result.
        d_3.add(RxView.clicks(binding.e)
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter(this::shouldTrackPlaces)
            .flatMap(this::buildShareRequest)
            .subscribe(resource -> shareReceipt(resource)));
        navigator.w();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that lacks either interface fails at once with a ClassCastException naming the
        // missing interface's simple name.
        try {
            listener = (i) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement "
                + i.class.getSimpleName());
        }

        try {
            navigator = (com.microsoft.clarity.lg.d) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement "
                + com.microsoft.clarity.lg.d.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        K("PagoEnEfectivo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = e5.c(inflater, container, false);
        // A new presenter is built each time the view is created, so an amount set on a previous
        // one carries over only through the arguments read below.
        presenter = new CashPaymentPresenter(new com.microsoft.clarity.yb.m(getContext()));

        // Overrides the presenter's amount, so getTotalAmount emits this string verbatim rather
        // than the formatted balance total.
        if (getArguments() != null && getArguments().containsKey("amount")) {
            presenter.setAmount(getArguments().getString("amount"));
        }

        return binding.g();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host references keeps a detached fragment from holding on to the activity.
        listener = null;
        navigator = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        J("screen_view",
            "",
            "",
            "Lugares de pago",
            "",
            "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The soft-input mode belongs to the whole activity window. onStart switches it to resize
        // while this screen is visible and onStop puts back pan, keeping the keyboard hidden in
        // both.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onRetailerSelected(String id) {
        // Only logs an analytics event whose last value names the tapped place. Labels must match
        // the id exactly, and an unknown id logs nothing here yet still reaches the navigation
        // below.
        switch (id) {
            case "BBVA":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_bbva");
                break;
            case "Banamex":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_banamex");
                break;
            case "Oxxo":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_oxxo");
                break;
            case "7-Eleven":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_7_eleven");
                break;
            case "Extra":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_extra");
                break;
            case "Afirme":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_afirme");
                break;
            case "Inbursa":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_inbursa");
                break;
            case "Scotiabank":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_scotiobank");
                break;
            case "Santander":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_santander");
                break;
            case "Bancoppel":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_bancoppel");
                break;
            case "Banco Azteca":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_banco_azteca");
                break;
            case "Banorte":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_banorte");
                break;
            case "Multiva":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_multiva");
                break;
            case "HSBC":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_hsbc");
                break;
            case "Bajío":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_bajio");
                break;
            case "Coppel":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_coppel");
                break;
            case "Chedraui":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_chedraui");
                break;
            case "Soriana":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_soriana");
                break;
            case "Walmart":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_walmart");
                break;
            case "Farmacia San Pablo":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_farmacia_san_pablo");
                break;
            case "Farmacia Benavides":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_farmacia_benavides");
                break;
            case "Farmacias del Ahorro":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_farmancia_de_ahorro");
                break;
            case "Sanborns":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_lugar_sanborns");
                break;
            case "Telecomm":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_lugar_telecomm");
                break;
            case "Circle K":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_circle_k");
                break;
            case "City Fresco":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_citt_fresco");
                break;
            case "Farmatodo":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_farmatodo");
                break;
            case "Telcel":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_lugar_telcel");
                break;
            case "Centro de atención Telmex":
                J("select_content",
                    "Lugares de pago",
                    "Lugares de pago",
                    "Lugares de pago",
                    "button_press",
                    "btn_lugar_cat");
                break;
        }

        // Ids containing this substring open LocatorActivity after two more tracking calls, so the
        // last case label above both logs its own event and takes this branch. Every other id
        // becomes a map search.
        if (id.contains("Telmex")) {
            L("PagoEnEfectivo", "PuntosWiFiyTiendasTelmex", "button_press");
            com.microsoft.clarity.tj.p.a("PagoEnEfectivo", "PuntosWiFiyTiendasTelmex", "button_press",
                presenter.a());

            startActivity(new Intent(getActivity(), LocatorActivity.class));
        } else {
            // The geo URI with 0,0 and a q parameter asks the maps app to search for the place
            // name. Pinning the package makes startActivity throw ActivityNotFoundException when
            // that app is absent.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + id);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                // Falls back to a web search URL with spaces turned into '+', so an id of "Foo
                // Bar" becomes query=Foo+Bar, first pinned to the Chrome package.
                String query =
                    "https://www.google.com/maps/search/?api=1" + "&query=" + id.replace(
                        ' ', '+');
                mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mapIntent.setPackage("com.android.chrome");
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser app isn't present so we open
                    // query in default app (browser app)
                    mapIntent.setPackage(null);
                    startActivity(mapIntent);
                }
            }
        }
    }

    /**
     * Encodes the reference as Code 128, sized from the image view: the requested width matches
     * the view and the height is 30% of it. A 1000 px wide view asks for 1000 x 300, and integer
     * division turns 333 px into 99. Any exception from encoding is shown as a long Toast with its
     * message instead of propagating.
     */
    private void renderBarcode(String referenceNumber) {
        try {
            Hashtable hints =
                new Hashtable<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            BitMatrix bitMatrix = new Code128Writer().encode(referenceNumber,
                BarcodeFormat.CODE_128,
                binding.f.getWidth(),
                binding.f.getWidth() * 3 / 10, hints);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
            // Copies the matrix pixel by pixel into the bitmap, black for set modules and white
            // elsewhere.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            binding.f.setImageBitmap(bmp);
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG)
                .show();
        }
    }

    private ObservableSource<String> requestPaymentCode(CharSequence text) throws Exception {
        return presenter.fetchReference(text.toString());
    }

    /**
     * Stores the field's current text as the amount used later in the share message and writes the
     * reference into both l and m. The barcode is posted to f's message queue so it runs after
     * pending layout work and sees f's measured width.
     */
    private void onCodeReady(String referenceNumber) throws Exception {
        binding.i.g();

        presenter.setAmount(binding.i.getText().toString());
        binding.l.setText(referenceNumber);
        binding.m.setText(referenceNumber);
        binding.f.post(() -> showBarcode(referenceNumber));
    }

    private void showBarcode(String referenceNumber) {
        renderBarcode(referenceNumber);
    }

    private RetailerAdapter createAdapter(List<RetailerBean> retailers)
        throws Exception {
        return new RetailerAdapter(retailers, this);
    }

    private void showRetailers(RetailerAdapter adapter) throws Exception {
        binding.j.setAdapter(adapter);
    }

    /**
     * Always returns true; it sits in the filter only to log the share tap once for each click
     * that survives the throttle.
     */
    private boolean shouldTrackPlaces(Object o) throws Exception {
        J("select_content",
            "Lugares de pago",
            "Lugares de pago",
            "Lugares de pago",
            "button_press",
            "btn_lugares_compartir");
        return true;
    }

    /**
     * Maps the receipt Uri through g and turns any error into a(message), so an error ends only
     * this inner stream and the click stream stays subscribed. f() is emitted before either, and
     * results arrive on the main thread, where shareReceipt starts the activity.
     */
    private ObservableSource<? extends com.microsoft.clarity.sj.a> buildShareRequest(Object o) throws Exception {
        return presenter.generateShareUri(binding.d)
            .map(com.microsoft.clarity.sj.a::g)
            .onErrorReturn(CashPaymentFragment::toErrorResult)
            .startWith(com.microsoft.clarity.sj.a.f())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private static com.microsoft.clarity.sj.a toErrorResult(Throwable throwable) throws Exception {
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    /**
     * Acts only when b is false and c is true, and sends nothing for an EMPTY Uri. f is cast to
     * Uri, so any other payload throws ClassCastException.
     */
    private void shareReceipt(com.microsoft.clarity.sj.a resource) throws Exception {
        if (!resource.b && resource.c) {
            Uri screenShotUri = (Uri) resource.f;
            if (!screenShotUri.equals(Uri.EMPTY)) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenShotUri);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.cash_payment_send_code_message,
                        presenter.getAmount()));
                // The read grant lets the receiving app open the content Uri in EXTRA_STREAM, and
                // the text carries the presenter's current amount.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.setType("application/pdf");
                startActivity(sendIntent);
            }
        }
    }
}
