package com.microsoft.clarity.ce;

import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * The digital receipt screen (shortened name), "Recibo Telmex Digital": whether the line gets its
 * receipt by e-mail, as the backend's paperless status says. Switching it on or off belongs to the
 * paperless area's later issue.
 */
public class t extends MainSectionFragment {

    @Override
    protected String sectionTitle() {
        return getString(R.string.digital_receipt_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.digital_receipt_heading);
        load(interactor.getPaperlessStatus(), this::showStatus);
    }

    private void showStatus(PaperlessBean status) {
        // Every status code ("P01" digital, "P03" in process, other printed) carries its text.
        binding.message.setText(status.getDescription() == null
                ? getString(R.string.main_section_error) : status.getDescription());
    }
}
