package com.microsoft.clarity.activation;

import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * Shown instead of a service to a line whose activation type is "C" (its services are not active
 * yet): it says so and opens the assistance to activate them.
 */
public class ActivationTypeCFragment extends MainSectionFragment {

    public static ActivationTypeCFragment newInstance() {
        return new ActivationTypeCFragment();
    }

    @Override
    protected String sectionTitle() {
        return getString(R.string.activation_c_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.activation_c_heading);
        binding.message.setText(R.string.activation_c_message);
        showAction(getString(R.string.activation_c_action), v -> A("activacion"));
    }
}
