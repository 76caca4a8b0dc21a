/*
 * Shows a service order's follow-up menu: three step boxes (installation date, technician on the
 * way, finished report), the customer's details, a support call button and a collapsible contact
 * panel. The fragment is built by newInstance with a FolioRepository, binds its views in
 * onCreateView, and setupViews fills the text and wires click streams. Both setupViews and
 * updateStepStates read followupData and the bound views, so the repository must be set and the
 * views bound before either runs. updateStepStates turns the order's status and state strings into
 * which steps are enabled, and each enabled step opens another screen with data from the
 * repository.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import transition.DefaultTransition;
import transition.TransitionRunner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.followup.finalDate.FinalDateActivity;
import com.brisarix.telmex.ui.followup.infoTechnician.InfoTechnicianActivity;
import com.brisarix.telmex.ui.followup.ratetechnician.RateTechnicianActivity;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;
import logging.Logger2;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class MenuFollowupFragment extends BaseFragment {

    @BindView(R.id.box_installation_date)
    ConstraintLayout btnInstallationDate;
    @BindView(R.id.box_technical_way)
    ConstraintLayout btnTechnicalWay;
    @BindView(R.id.box_finished_report)
    ConstraintLayout btnFinishedReport;
    @BindView(R.id.img_check_technical_way)
    ImageView imgBtnTechnicalWay;
    @BindView(R.id.img_check_finished_report)
    ImageView imgFinishedReport;
    @BindView(R.id.img_check_detail_service)
    ImageView imgDate;
    @BindView(R.id.txt_v_name_user)
    TextView txtvUserName;
    @BindView(R.id.txt_v_os_number)
    TextView txtvOsNumber;
    @BindView(R.id.txt_v_type_demand)
    TextView txtvTypeDemand;
    @BindView(R.id.txt_v_phone_user)
    TextView txtvPhoneUser;
    @BindView(R.id.btn_call_folio_number)
    Button btnCallFolioNumber;
    @BindView(R.id.indicator_more_info)
    ImageView btnMoreInformation;
    @BindView(R.id.lv_more_contact_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.v_technical_shader)
    View v_technical_shader;
    @BindView(R.id.v_finished_shader)
    View v_finished_shader;
    @BindView(R.id.v_date_shader)
    View v_date_shader;

    /**
     * Set only through setFollowupData; every click handler and updateStepStates read it without a
     * null check.
     */
    private FolioRepository followupData;

    /**
     * Static, so the key and the flag are shared by all instances; they are sent only to
     * FinalDateActivity.
     */
    private static String fromActivityKey = "from_activity";
    private static boolean fromActivityFlag = true;

    /**
     * The three update methods follow one pattern: enabled gives a clickable box, a green check
     * and a hidden shader, while disabled gives a gray check and a visible shader over the box.
     */
    private void updateDateStep(boolean enabled) {
        btnInstallationDate.setEnabled(enabled);
        imgDate.setImageDrawable(ContextCompat.getDrawable(getActivity(), enabled ? R.drawable.ic_check_green : R.drawable.ic_check_gray));
        v_date_shader.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void updateFinishedStep(boolean enabled) {
        btnFinishedReport.setEnabled(enabled);
        imgFinishedReport.setImageDrawable(ContextCompat.getDrawable(getActivity(), enabled ? R.drawable.ic_check_green : R.drawable.ic_check_gray));
        v_finished_shader.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void updateTechnicalStep(boolean enabled) {
        btnTechnicalWay.setEnabled(enabled);
        imgBtnTechnicalWay.setImageDrawable(ContextCompat.getDrawable(getActivity(), enabled ? R.drawable.ic_check_green : R.drawable.ic_check_gray));
        v_technical_shader.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * The argument is the click event and is ignored. CLEAR_TOP brings an existing
     * FinalDateActivity forward and removes the activities above it, and the result comes back
     * with request code 229.
     */
    private void openFinalDate(Object o) throws Exception {
        Intent intent = new Intent(getContext(), FinalDateActivity.class);
        intent.putExtra(fromActivityKey, fromActivityFlag);
        intent.putExtra(FinalDateActivity.appointmentExtraKey, followupData.getResponseData());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 229);
    }

    /**
     * The four log methods are identical; each is the error branch of one click subscription, so a
     * failure in a handler is logged with this prefix and the rest of the screen keeps running.
     */
    private static void logFinalDateError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "MenuFollowupFragmentError: " + throwable.getMessage());
    }

    /**
     * Sends token, phone, order and library plus the zip code; openRateTechnician sends the same
     * four keys but the installation type in place of the zip code.
     */
    private void openInfoTechnician(Object o) throws Exception {
        Intent intent = new Intent(getContext(), InfoTechnicianActivity.class);
        intent.putExtra("TAG_TOKEN", followupData.getToken());
        intent.putExtra("TAG_PHONE", followupData.getPhone());
        intent.putExtra("TAG_ORDER", followupData.getOrder());
        intent.putExtra("TAG_LIBRARY", followupData.getLibrary());
        intent.putExtra("TAG_ZIP_CODE", followupData.getZipCode());
        startScreen(intent);
    }

    private static void logInfoTechnicianError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "MenuFollowupFragmentError: " + throwable.getMessage());
    }

    private void openRateTechnician(Object o) throws Exception {
        Intent intent = new Intent(getContext(), RateTechnicianActivity.class);
        intent.putExtra("TAG_TOKEN", followupData.getToken());
        intent.putExtra("TAG_PHONE", followupData.getPhone());
        intent.putExtra("TAG_ORDER", followupData.getOrder());
        intent.putExtra("TAG_LIBRARY", followupData.getLibrary());
        intent.putExtra("KEY_INSTALLATION_TYPE", followupData.getInstallationType());
        startScreen(intent);
    }

    private static void logRateTechnicianError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "MenuFollowupFragmentError: " + throwable.getMessage());
    }

    /**
     * Casts the host activity, so this fragment assumes it lives in a FollowupActivity.
     */
    private void callSupport(Object o) throws Exception {
        FollowupActivity activity = (FollowupActivity) getActivity();
        activity.callPhone(getString(R.string.support_phone));
    }

    private static void logCallError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "MenuFollowupFragmentError: " + throwable.getMessage());
    }

    /**
     * The panel's current visibility decides the direction, which keeps the arrow rotation and the
     * panel state in step: opening rotates to -180 degrees, and closing rotates back to 0.
     */
    private void toggleMoreInfo(Object o) throws Exception {
        TransitionRunner.beginDelayed(llMoreInfo, new DefaultTransition());
        if (llMoreInfo.getVisibility() == View.GONE) {
            btnMoreInformation.animate().rotation(-180f).start();
            llMoreInfo.setVisibility(View.VISIBLE);
        } else {
            btnMoreInformation.animate().rotation(0).start();
            llMoreInfo.setVisibility(View.GONE);
        }
    }

    public static MenuFollowupFragment newInstance(FolioRepository folioRepository) {
        MenuFollowupFragment fragment = new MenuFollowupFragment();
        fragment.setFollowupData(folioRepository);
        return fragment;
    }

    protected void setFollowupData(FolioRepository followupData) {
        this.followupData = followupData;
    }

    /**
     * getStatus and getState must not return null, since equalsIgnoreCase is called on them
     * directly. Example: status "Liquidado" with state "Asignada" gives dateAttended true, so the
     * date step is disabled, the technical step is disabled because the status is not
     * "DESPACHADA", and the finished step is enabled unless the folio is locked. With status
     * "DESPACHADA" and state "En proceso", the date and technical steps are enabled and the
     * finished step is disabled.
     */
    public void updateStepStates() {
        String status = this.followupData.getStatus();
        String state = this.followupData.getState();
        // The date step closes once the visit is attended, or the order is finished while still marked in progress
        boolean dateAttended = false;
        if (state.equalsIgnoreCase("Atendida")
                || state.equalsIgnoreCase("Adelantada")
                || state.equalsIgnoreCase("Cerrada")
                || ((status.equalsIgnoreCase("COMPLETE")
                    || status.equalsIgnoreCase("LIQUIDADO")
                    || status.equalsIgnoreCase("CERRADO"))
                    && (state.equalsIgnoreCase("En proceso")
                    || state.equalsIgnoreCase("Asignada")
                    || state.equalsIgnoreCase("Atrasada")))) {
            dateAttended = true;
        }
        updateDateStep(!dateAttended);
        updateTechnicalStep(status.equalsIgnoreCase("DESPACHADA"));
        // The finished report can be opened only after the date step is attended, and never while
        // the folio is locked.
        boolean finishedActive = dateAttended && !this.followupData.isLocked();
        updateFinishedStep(finishedActive);
    }

    @Override
    protected void setupViews() {
        // Needs both the bound views and followupData; it also applies the step states once, so
        // the boxes show the right enabled state before any click.
        txtvUserName.setText(this.followupData.getUserName());
        txtvOsNumber.setText(this.followupData.getOsNumber());
        txtvTypeDemand.setText(this.followupData.getTypeDemand());
        txtvPhoneUser.setText(this.followupData.getPhoneUser());
        this.updateStepStates();
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap opens a screen or starts a call only once. Each subscription goes into the
        // base class's disposables.
        this.disposables.add(RxView.clicks(btnInstallationDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openFinalDate, MenuFollowupFragment::logFinalDateError));

        this.disposables.add(RxView.clicks(btnTechnicalWay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openInfoTechnician, MenuFollowupFragment::logInfoTechnicianError));

        this.disposables.add(RxView.clicks(btnFinishedReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openRateTechnician, MenuFollowupFragment::logRateTechnicianError));

        this.disposables.add(RxView.clicks(btnCallFolioNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::callSupport, MenuFollowupFragment::logCallError));

        // Unlike the others, this subscription has no error handler.
        this.disposables.add(RxView.clicks(btnMoreInformation)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::toggleMoreInfo));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_menu_followup, container, false);
        // Binding must happen here, before setupViews touches any field; the unbinder is kept so
        // the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
