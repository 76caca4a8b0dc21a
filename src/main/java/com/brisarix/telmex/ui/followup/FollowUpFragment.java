/*
 * Shows a follow-up menu with three tappable boxes and sends each tap to a separate screen.
 * onAttach takes the host as a ToolbarHost, and onCreateView inflates the layout and binds the
 * views. setUpViews then hands the toolbar to the host and subscribes throttled click streams,
 * which it adds to the disposables it shares with the base class. The failure box opens a dialog
 * whose two options each dismiss it and start an activity, while the other two boxes start their
 * activities directly. S0 drops the host reference.
 */
package com.brisarix.telmex.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.followup.addressChange.AddressChangeActivity;
import com.brisarix.telmex.ui.followup.dataReport.ReportDataActivity;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupActivity;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;
import log.Logger;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class FollowUpFragment extends BaseFragment {

    /**
     * These are the error handlers for the click streams, and each one only logs the throwable
     * with the same message, so an error ends that subscription without any effect the user can
     * see.
     */
    private static void logReportFailureError(Throwable throwable) throws Exception {

        Logger.error(throwable, "navigateToUpsellError: ");
    }

    private static void logHomeChangeError(Throwable throwable) throws Exception {

        Logger.error(throwable, "navigateToUpsellError: ");
    }

    private static void logFollowUpReportError(Throwable throwable) throws Exception {

        Logger.error(throwable, "navigateToUpsellError: ");
    }

    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.txt_report_failure)
    TextView txvReportFailure;
    @BindView(R.id.txt_home_change)
    TextView txvHomeChange;
    @BindView(R.id.txt_follow_up_report)
    TextView txvFollowUpReport;
    @BindView(R.id.box_report_failure)
    ConstraintLayout btnReportFailure;
    @BindView(R.id.box_home_change)
    ConstraintLayout btnHomeChange;
    @BindView(R.id.box_follow_up_report)
    ConstraintLayout btnFollowUpReport;

    /**
     * This is the host activity cast in onAttach. setUpViews dereferences it, so attach must
     * happen first, and S0 sets it back to null.
     */
    private ToolbarHost listener;

    public static FollowUpFragment newInstance() {
        return new FollowUpFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ToolbarHost makes attach fail with a
            // ClassCastException that names the required interface.
            listener = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_up, container, false);
        // Binding fills the @BindView fields and stores the unbinder for the base class. The
        // typeface calls below need this step to come first, or the fields are still null.
        unbinder = ButterKnife.bind(this, view);
        txvReportFailure.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_ligth));
        txvHomeChange.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_ligth));
        txvFollowUpReport.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_ligth));
        return view;
    }

    @Override
    protected void setUpViews() {
        listener.setToolbar(toolbar);
        toolbar.setTitle(requireContext().getString(R.string.title_followup));

        // Repeated taps within one second are ignored
        disposables.add(RxView
                .clicks(btnReportFailure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onReportFailureClick,
                        FollowUpFragment::logReportFailureError));

        // For example, taps at 0 ms, 400 ms and 1200 ms let only the first and third through,
        // because each tap that passes opens a new one-second window.
        disposables.add(RxView
                .clicks(btnHomeChange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHomeChangeClick,
                        FollowUpFragment::logHomeChangeError));

        // All three subscriptions are kept in disposables, a member shared with the base class,
        // rather than being held here.
        disposables.add(RxView
                .clicks(btnFollowUpReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onFollowUpReportClick,
                        FollowUpFragment::logFollowUpReportError));
    }

    @Override
    public void S0() {
        // Runs the superclass S0 first, then clears the host so the fragment keeps no reference to
        // the activity.
        super.S0();
        listener = null;
    }

    /**
     * The click payload is ignored; only the event itself matters.
     */
    private void onReportFailureClick(Object ignored) throws Exception {
        showReportFailureDialog();
    }

    private void onHomeChangeClick(Object o) throws Exception {
        Intent intent = new Intent(getContext(), AddressChangeActivity.class);
        startActivity(intent);
    }

    private void onFollowUpReportClick(Object o) throws Exception {
        Intent intent = new Intent(getContext(), FollowupActivity.class);
        startActivity(intent);
    }

    private void showReportFailureDialog() {
        // Inflated with no parent because the dialog gives it a container through setView.
        View dialogFail = getActivity().getLayoutInflater().inflate(R.layout.report_failure_alert_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(requireContext().getString(R.string.report_failure)).setView(dialogFail);

        // show() builds and displays the dialog in one step and returns it, so the listeners below
        // are attached after it is visible. They look up buttons inside dialogFail, the view
        // passed to setView.
        final AlertDialog dialog = builder.show();

        TextView btnAlertWithComplaint = (TextView) dialogFail.findViewById(R.id.btn_alert_with_complaint);
        btnAlertWithComplaint.setOnClickListener(view -> {
            openReportData(dialog, view);
        });

        TextView btnAlertWithoutComplaint = (TextView) dialogFail.findViewById(R.id.btn_alert_without_complaint);
        btnAlertWithoutComplaint.setOnClickListener(view -> {
            openWithoutComplaint(dialog, view);
        });
    }

    /**
     * Dismisses the dialog first, then starts WithoutComplaintActivity. openReportData uses the
     * same order for ReportDataActivity.
     */
    private void openWithoutComplaint(final AlertDialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(getContext(), WithoutComplaintActivity.class);
        startActivity(intent);
    }

    private void openReportData(final AlertDialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(getContext(), ReportDataActivity.class);
        startActivity(intent);
    }
}
