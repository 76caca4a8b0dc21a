package com.microsoft.clarity.zd;

import android.text.TextUtils;

import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * The account screen (shortened name), "Mi perfil": the signed-in user's profile as the sign-on
 * sent it at login (name, e-mail, phone and mobile). Editing the profile belongs to the profile
 * area's later issue.
 */
public class d1 extends MainSectionFragment {

    @Override
    protected String sectionTitle() {
        return getString(R.string.profile_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.profile_heading);
        clearRows();
        UserBean user = interactor.getUser();
        addIfPresent(R.string.profile_row_name, user.getName());
        addIfPresent(R.string.profile_row_email, user.getEmail());
        addIfPresent(R.string.profile_row_phone, user.getPhone());
        addIfPresent(R.string.profile_row_mobile, user.getMobilePhone());
    }

    private void addIfPresent(int template, String value) {
        if (!TextUtils.isEmpty(value)) {
            addRow(getString(template, value), null);
        }
    }
}
