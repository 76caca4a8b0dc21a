package com.microsoft.clarity.faultreport;

import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * "Reporte de fallas": reporting a fault of the line's service, which the assistance takes (its
 * "queja_garantia" section); the section has no fault form of its own.
 */
public class FaultReportFragment extends MainSectionFragment {

    public static FaultReportFragment newInstance() {
        return new FaultReportFragment();
    }

    @Override
    protected String sectionTitle() {
        return getString(R.string.fault_report_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.fault_report_heading);
        binding.message.setText(R.string.fault_report_message);
        showAction(getString(R.string.fault_report_action), v -> A("queja_garantia"));
    }
}
