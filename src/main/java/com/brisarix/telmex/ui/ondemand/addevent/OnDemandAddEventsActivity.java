/*
 * Screen where the user picks an offer and a period of 3, 7 or 15 days, sees a price, and submits
 * the hire. onCreate sets up the binding, repository, toolbar and range picker, then loadOffers
 * fetches the offers and fills a three-column grid through OfferEventAdapter. A tap on an offer
 * reaches onOfferSelected, which resets the period. The day buttons set selectedDays and the
 * picker range, and refreshPriceAndRange writes the price and enables confirm once both choices
 * exist. onRangeChanged stores the dates, and confirm runs contractOffer, whose result opens
 * OnDemandSuccessActivity or OnDemandErrorActivity.
 */
package com.brisarix.telmex.ui.ondemand.addevent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brisarix.telmex.model.ondemand.OfferEventBean;
import com.brisarix.telmex.model.ondemand.OfferEventIBD;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.ondemand.OnDemandErrorActivity;
import com.brisarix.telmex.ui.ondemand.OnDemandSuccessActivity;
import com.microsoft.clarity.kd.x1;
import com.microsoft.clarity.nh.j;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.j0;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;
import androidx.core.app.NavUtils;

public class OnDemandAddEventsActivity extends BaseActivity implements  OfferEventAdapter.OnOfferSelectedListener {

    private j offerRepository;

    private x1 binding;
    private OfferEventAdapter adapter;
    private OfferEventIBD selectedOffer;

    /**
     * Handed to the adapter by reference. onOffersLoaded appends to it, and the adapter's
     * selectOffer changes the selected flags on these same objects.
     */
    private List<OfferEventIBD> offers = new ArrayList<>();

    /**
     * 0 means no period has been chosen; otherwise it is 3, 7 or 15. Only the day handlers set it,
     * and onOfferSelected puts it back to 0.
     */
    private int selectedDays = 0;

    /**
     * Strings in dd/MM/yyyy form written by onRangeChanged; both stay null until the picker first
     * reports a non-empty range.
     */
    private String startDate;
    private String endDate;

    /**
     * Filled from the body of a 500 response by either error mapper and passed to the error
     * screen. Any other failure leaves it as it was.
     */
    private String errorCode;
    /**
     * Kept so onDestroy can dispose of the hire request.
     */
    private io.reactivex.disposables.Disposable contractRequest;


    /**
     * Converts epoch milliseconds to dd/MM/yyyy in the device's default time zone. For example, 0
     * in a UTC zone gives 01/01/1970.
     */
    public static CharSequence formatDate(final long date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        Date datetime = cal.getTime();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(datetime);
    }

    /**
     * Reached from refreshPriceAndRange only when both an offer and a period are set. Besides
     * enabling binding.f, it makes binding.i and binding.y visible; onOfferSelected later disables
     * f and hides y again.
     */
    private void showConfirmButton(){
        binding.f.setBackground(getResources().getDrawable(R.color.tomato));
        binding.f.setEnabled(true);
        binding.i.setVisibility(View.VISIBLE);
        binding.y.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    private void contractOffer() {
         // startWith emits the loading state first, so the dialog shows before the request.
         // onErrorReturn turns request failures into a resource, so onContractError is reached
         // only when that mapping throws. The dates sent are whatever onRangeChanged last stored.
         // Kept apart from compositeDisposable, which onPause clears: the hire is not sent again
         // on resume, so it is ended only in onDestroy.
         contractRequest = offerRepository.i(selectedOffer.getProduct(),startDate,endDate,String.valueOf(selectedDays))
                .map(com.microsoft.clarity.sj.a::g)
                 .onErrorReturn(this::mapContractError)
                 .startWith(com.microsoft.clarity.sj.a.f())
                 .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onContractResult, this::onContractError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contractRequest != null) {
            contractRequest.dispose();
        }
    }


    /**
     * Each range the picker reports is passed to onRangeChanged as a list of days.
     */
    private void setupRangePicker() {
        binding.l.setEventHandler(this::onRangeChanged);
    }


    /**
     * Only an HTTP 500 body is parsed, as JSON with "code" and "message". The code goes into
     * errorCode and the message is wrapped with sj.a.a. Any other throwable is wrapped with
     * sj.a.c.
     */
    private com.microsoft.clarity.sj.a mapContractError(Throwable e) throws Exception {
        if (e instanceof HttpException) {

            if (((HttpException) e).code() == 500) {

                String data = ((HttpException) e).response().errorBody().string();

                JSONObject  json = new JSONObject(data);

                errorCode = json.getString("code");


                return com.microsoft.clarity.sj.a.a(json.getString("message"));



            }
        }
        return com.microsoft.clarity.sj.a.c(e);
    }


    /**
     * When resource.b is set, the progress dialog is shown and nothing else happens. Otherwise the
     * dialog is dismissed and resource.c chooses the success or the error screen. Both branches
     * call finish, so this screen leaves the back stack.
     */
    private void onContractResult(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (resource.c) {

                // The price is read back from the text that refreshPriceAndRange put in binding.y.
                // For IBD03 over 3 days this is "$49.00".
                String price =  (String) binding.y.getText();
                String productName = selectedOffer.getProduct();

                Intent intent = new Intent(this, OnDemandSuccessActivity.class);

                intent.putExtra("product",productName);
                intent.putExtra("price",price);
                intent.putExtra("startDate",startDate);
                intent.putExtra("endDate",endDate);
                intent.putExtra("period",String.valueOf(selectedDays));

                // With IBD03 and "$49.00", the last argument reads "product_id (IBD03), price
                // ($49.00), value ($49.00), currency (MXN), quantity (1), ...".
                trackEvent("in_app_purchase", "Infinitum bajo demanda exito", "Infinitum bajo demanda exito", "Infinitum bajo demanda exito",
                            "button_press",
                        String.format("product_id (%s), price (%s), value (%s), currency (%s), quantity (%d), subscription (%s), free_trial (%s), introductory_price (%s)",
                                productName,price, price, "MXN", 1, "X", "X", "00.00"));


                startActivity(intent);
                finish();
            }
            else {
                Intent  intent = new Intent(this,OnDemandErrorActivity.class);
                // Holds the value mapContractError saved. It is null unless a 500 response was
                // parsed during this activity's life.
                intent.putExtra("errorCode",errorCode);
                intent.putExtra("errorMessage",resource.e);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Only dismisses the dialog and logs, so the user stays on this screen with the choices
     * intact.
     */
    private void onContractError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");

    }



    /**
     * Goes to the parent activity declared in the manifest.
     */
    private void onBackClick(Object click) throws Exception {
        NavUtils.navigateUpFromSameTask(this);
    }

    private void onSupportClick(View view){
        // The action name is the title with its spaces removed.
        trackAction(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        navigateTo("app_home");
    }

    /**
     * Used as a filter, but it only records the analytics event and always returns true, so every
     * throttled click reaches onThreeDaysSelected. The 7- and 15-day filters below work the same
     * way.
     */
    private boolean canSelectThreeDays(Object o){

            trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                    "button_press", "btn_3_dias");
        return true;
    }

    /**
     * selectedDays must be set before refreshPriceAndRange, because that method reads it to choose
     * the price and the highlighted button.
     */
    private void onThreeDaysSelected(Object o) throws Exception {
        selectedDays = 3;
        binding.l.setRange(3);
        refreshPriceAndRange();

    }

    private boolean canSelectSevenDays(Object o){

        trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                "button_press", "btn_7_dias");
        return true;
    }

    private void onSevenDaysSelected(Object o) throws Exception{
        selectedDays = 7;
        binding.l.setRange(7);
        refreshPriceAndRange();

    }

    private boolean canSelectFifteenDays(Object o){

        trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                "button_press", "btn_15_dias");
        return true;
    }

    private void onFifteenDaysSelected(Object o) throws Exception{
        selectedDays = 15;
        binding.l.setRange(15);
        refreshPriceAndRange();
    }

    /**
     * The analytics tag pair, Neg or Res, depends on offerRepository.j(), the same check onCreate
     * uses for the screen name. The request is sent after tracking.
     */
    private void onContractClick(Object o) throws Exception {


        trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                "button_press", "btn_contratar_ahora");

        if(offerRepository.j()){
            trackAction("Oferta_IBD_Neg",  "Confirma_IBD_Neg", "button_press");
            p.a("Oferta_IBD_Neg",  "Confirma_IBD_Neg", "button_press",offerRepository.a());
        }else{
            trackAction("Oferta_IBD_Res",  "Confirma_IBD_Res", "button_press");
            p.a("Oferta_IBD_Res",  "Confirma_IBD_Res", "button_press",offerRepository.a());
        }


        contractOffer();
    }


    /**
     * Expects the list elements to be Long millis. Only the first and last entries are used, so a
     * 3-day range starting at millis T gives startDate formatDate(T) and endDate the date of the
     * last element. A null or empty list leaves the previous dates and labels unchanged.
     */
    private void onRangeChanged(List days){

        if(days != null && days.size()>0){
            long start = (long) days.get(0);
            long end = (long) days.get(days.size()-1);

            startDate = formatDate(start).toString();
            endDate = formatDate(end).toString();

            Log.i("Time",startDate + "  -  " +endDate );

            binding.w.setText(startDate);
            binding.p.setText(endDate);
        }


    }

    /**
     * Same mapping as mapContractError, but for the offers request. It writes the same errorCode
     * field.
     */
    private com.microsoft.clarity.sj.a mapOffersError(Throwable e) throws Exception {
        if (e instanceof HttpException) {

            if (((HttpException) e).code() == 500) {

                String data = ((HttpException) e).response().errorBody().string();

                JSONObject  json = new JSONObject(data);

                errorCode = json.getString("code");


                return com.microsoft.clarity.sj.a.a(json.getString("message"));

            }
        }
        return com.microsoft.clarity.sj.a.c(e);

    }


    /**
     * On success, each product code is rewritten by yb.f.c before it is appended, and the IBD02,
     * IBD03 and IBD04 checks elsewhere compare against that rewritten value. A null or empty offer
     * list sets no adapter, so the grid stays empty and no error screen opens.
     */
    private void onOffersLoaded(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (resource.c) {

                if(((OfferEventBean)resource.f).getOffersIBD()!=null && ((OfferEventBean)resource.f).getOffersIBD().size()>0){

                    for (OfferEventIBD item: ((OfferEventBean)resource.f).getOffersIBD()) {
                        item.setProduct(com.microsoft.clarity.yb.f.c(item.getProduct()));
                        offers.add(item);
                    }
                    adapter = new OfferEventAdapter(offers, this);
                    binding.m.setLayoutManager(new GridLayoutManager(this, 3));
                    binding.m.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }

            }
            else {
                Intent  intent = new Intent(this,OnDemandErrorActivity.class);
                intent.putExtra("errorCode",errorCode);
                intent.putExtra("errorMessage",resource.e);

                startActivity(intent);
                finish();

            }
        }
    }

    /**
     * Only dismisses the dialog and logs. The grid stays as it was.
     */
    private void onOffersError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");

    }

    /**
     * Same pipeline shape as contractOffer, but the subscription is added to compositeDisposable.
     */
    @SuppressLint("CheckResult")
    private void loadOffers() {
        compositeDisposable.add(offerRepository.k()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::mapOffersError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOffersLoaded, this::onOffersError));


    }


    //FUNCTION FOR SET PRICE
    public void refreshPriceAndRange() {



        // Confirm appears only when both a period and an offer are chosen. The checks below pick
        // one fixed price for each product and period pair; for example, IBD03 over 7 days writes
        // "$149.00". An unknown product leaves binding.y's previous text.
        if(selectedDays != 0 && selectedOffer!=null){
            showConfirmButton();
        }

        if(selectedDays==3 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD02")){
            binding.y.setText("$29.00");
        }

        if(selectedDays==7 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD02")){
            binding.y.setText("$199.00");
        }

        if(selectedDays==15 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD02")){
            binding.y.setText("$209.00");
        }

        if(selectedDays==3 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD03")){
            binding.y.setText("$49.00");
        }

        if(selectedDays==7 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD03")){
            binding.y.setText("$149.00");
        }

        if(selectedDays==15 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD03")){
            binding.y.setText("$299.00");
        }

        if(selectedDays==3 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD04")){
            binding.y.setText("$61.00");
        }

        if(selectedDays==7 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD04")){
            binding.y.setText("$199.00");
        }

        if(selectedDays==15 && selectedOffer!=null && selectedOffer.getProduct().equals("IBD04")){
            binding.y.setText("$399.00");
        }

        //SET VALUES FOR DAYS SELECTED

        if(selectedDays!=0){
            // bindListeners maps h to 3 days, g to 7 and e to 15; exactly one of them is
            // highlighted and the other two are dimmed. A non-zero value other than 3, 7 or 15
            // matches no case and leaves the colors as they were.
            switch (selectedDays){

                case 3:

                    binding.h.setBackground(getResources().getDrawable(R.drawable.shape_balance_card_layer_1));
                    binding.h.setTextColor(getResources().getColor(R.color.white));

                    binding.g.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.g.setTextColor(getResources().getColor(R.color.gray_text_strong));

                    binding.e.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.e.setTextColor(getResources().getColor(R.color.gray_text_strong));

                    break;
                case 7:

                    binding.g.setBackground(getResources().getDrawable(R.drawable.shape_balance_card_layer_1));
                    binding.g.setTextColor(getResources().getColor(R.color.white));

                    binding.h.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.h.setTextColor(getResources().getColor(R.color.gray_text_strong));

                    binding.e.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.e.setTextColor(getResources().getColor(R.color.gray_text_strong));
                    break;
                case 15:

                    binding.e.setBackground(getResources().getDrawable(R.drawable.shape_balance_card_layer_1));
                    binding.e.setTextColor(getResources().getColor(R.color.white));

                    binding.h.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.h.setTextColor(getResources().getColor(R.color.gray_text_strong));

                    binding.g.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
                    binding.g.setTextColor(getResources().getColor(R.color.gray_text_strong));

                    break;
            }
        } else {
            // With no period chosen, all three day buttons are dimmed.
            binding.h.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
            binding.h.setTextColor(getResources().getColor(R.color.gray_text_strong));

            binding.g.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
            binding.g.setTextColor(getResources().getColor(R.color.gray_text_strong));

            binding.e.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
            binding.e.setTextColor(getResources().getColor(R.color.gray_text_strong));
        }





    }

    // SELECT OFFER EVENT
    @Override
    public void onOfferSelected(OfferEventIBD offer) {

        // Analytics are recorded only for the three known codes. A null offer or any other code
        // skips tracking but still becomes selectedOffer below.
        if(offer != null){
            switch (offer.getProduct()){
                case "IBD02":
                    trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                            "button_press", "btn_100_mbps");
                    break;
                case "IBD03":
                    trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                            "button_press", "btn_150_mbps");
                    break;
                case "IBD04":
                    trackEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda",
                            "button_press", "btn_200_mbps");
                    break;
            }
        }

        // Changing the offer dims every day button, hides the price, clears selectedDays and
        // disables confirm until a day is tapped again.
        selectedOffer = offer;
        selectedDays = 0;
        binding.f.setEnabled(false);

        //Unselect Values of selected days
        binding.h.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
        binding.g.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));
        binding.e.setBackground(getResources().getDrawable(R.drawable.button_service_no_active));

        binding.h.setTextColor(getResources().getColor(R.color.gray_text_strong));
        binding.g.setTextColor(getResources().getColor(R.color.gray_text_strong));
        binding.e.setTextColor(getResources().getColor(R.color.gray_text_strong));


        // Hides the price until showConfirmButton makes it visible again.
        binding.y.setVisibility(View.GONE);

    }



    /**
     * The binding is created first because the toolbar, title font and range picker all use it.
     * loadOffers runs last, once the grid view exists.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        binding = x1.c(getLayoutInflater());
        View view = binding.g();
        setContentView(view);

        offerRepository = new j(new j0(this));

        setupToolbar(binding.b_3);

        // The screen name is chosen by offerRepository.j(), the same check onContractClick uses
        // for its tags.
        if (offerRepository.j())
            trackScreen("Oferta_IBD_Neg");
        else
            trackScreen("Oferta_IBD_Res");


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        setTitle(getString(R.string.name_on_demand));
        applyTitleFont();
        setupRangePicker();



        loadOffers();

    }

    /**
     * Uses the TextView that findTextView returns from toolbar b_3. onCreate calls this after
     * setTitle.
     */
    public void applyTitleFont(){
        TextView textView = findTextView(binding.b_3);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        textView.setTypeface(typeface);
    }


    /**
     * Every Rx click stream keeps only the first click in each second. Two taps 300 ms apart on
     * binding.f therefore send one hire request, and two taps on a day button run its handler
     * once. The support button uses a plain listener with no throttling.
     */
    @Override
    protected void bindListeners() {
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick));

        binding.d.setOnClickListener(this::onSupportClick);

        compositeDisposable.add(RxView.clicks(binding.h)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canSelectThreeDays)
                .subscribe(this::onThreeDaysSelected));

        compositeDisposable.add(RxView.clicks(binding.g)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canSelectSevenDays)
                .subscribe(this::onSevenDaysSelected));

        compositeDisposable.add(RxView.clicks(binding.e)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canSelectFifteenDays)
                .subscribe(this::onFifteenDaysSelected));

        compositeDisposable.add(RxView.clicks(binding.f)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onContractClick));



    }
}
