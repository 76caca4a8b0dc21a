/*
 * Runs the account's privacy screen. onCreate inflates the layout, binds the views, sets a toolbar
 * whose back arrow closes the screen, and makes the privacy card open the privacy notice.
 * openPrivacyNotice starts WebViewActivity with the notice URL, a title and a section name.
 */
package com.brisarix.telmex.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.telmex.mitelmex.R;

/**
 * The account's privacy screen: a card that opens the privacy notice in the app's web view, and
 * the assistance button. Opened from AccountFragment.
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.btn_assistance)
    AssistanceButton assistanceButton;
    @BindView(R.id.cvPrivacy)
    CardView cvPrivacy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The bind must come after setContentView so the bound ids are found in the inflated
        // layout; the binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar);
        // The action bar can be null, so it is checked before the up arrow and title are set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.privacy_title);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        cvPrivacy.setOnClickListener(v -> openPrivacyNotice());
    }

    private void openPrivacyNotice() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The extras travel under fixed string keys. Renaming a key or the section value here
        // changes what WebViewActivity is given.
        intent.putExtra("urltoshow", getString(R.string.service_url_privacy_notice));
        intent.putExtra("title", getString(R.string.privacy_notice));
        intent.putExtra("section", "app_aviso_privacidad");
        startActivity(intent);
    }
}
