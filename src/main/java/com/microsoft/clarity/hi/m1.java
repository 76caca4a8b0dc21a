package com.microsoft.clarity.hi;

import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * The services screen (shortened name), "Servicios Telmex": the Telmex services of the line, one
 * row each. Choosing one makes it the subject of the assistance the main screen opens for this
 * section ({@link #I0()}). The services' own pages belong to the services area's later issue.
 */
public class m1 extends MainSectionFragment {

    /** Each row's title and the assistance section it stands for. */
    private static final int[] TITLES = {
            R.string.services_row_infinitum,
            R.string.services_row_tae,
            R.string.services_row_entertainment,
            R.string.services_row_modem,
            R.string.services_row_conference
    };
    private static final String[] SECTIONS = {
            "app_infinitum",
            "app_tae",
            "app_entretenimiento",
            "app_personaliza_modem",
            "app_conferencia"
    };

    /** The assistance section of the chosen service; the whole section until one is chosen. */
    private String location = "services";

    /** Where the main screen's assistance opens while this screen shows. */
    public String I0() {
        return location;
    }

    @Override
    protected String sectionTitle() {
        return getString(R.string.action_services);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.services_heading);
        binding.message.setText(R.string.services_message);
        clearRows();
        for (int row = 0; row < TITLES.length; row++) {
            final int chosen = row;
            addRow(getString(TITLES[row]), v -> choose(chosen));
        }
    }

    private void choose(int row) {
        location = SECTIONS[row];
        binding.message.setText(getString(R.string.services_selected, getString(TITLES[row])));
    }
}
