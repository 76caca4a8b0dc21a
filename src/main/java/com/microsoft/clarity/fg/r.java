package com.microsoft.clarity.fg;

import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * The credit screen (shortened name), "Crédito Telmex": the Telmex credit the line has available,
 * from the backend's credit inquiry. The shop itself belongs to the shop area's later issue.
 */
public class r extends MainSectionFragment {

    @Override
    protected String sectionTitle() {
        return getString(R.string.credit_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.credit_heading);
        load(interactor.getCredit(), this::showCredit);
    }

    private void showCredit(CreditBean credit) {
        if (isAccepted(credit)) {
            binding.message.setText(getString(R.string.template_currency, credit.getAvailable()));
        }
    }
}
