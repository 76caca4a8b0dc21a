/*
 * Account screen fragment with a toolbar and two cards: the profile card opens WebViewActivity at
 * the URL that AccountPresenter supplies, and the privacy card starts PrivacyActivity. The host
 * context must implement ToolbarHost; H0 captures it and S0 releases it. O0 inflates the layout,
 * binds views through ButterKnife and creates the presenter, so setUpViews needs both H0 and O0 to
 * have run, and S0 not yet.
 */
package com.brisarix.telmex.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.mainview.AccountPresenter;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;

import datasource.AccountDataSource;

public class AccountFragment extends BaseFragment {

    private ToolbarHost listener;

    private AccountPresenter presenter;

    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.cv_profile)
    CardView cvProfile;
    @BindView(R.id.cvPrivacy)
    CardView cvPrivacy;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    private void onProfileClicked(View v) {
        // The title comes from a string resource and "app_actualiza_datos" is passed as the
        // section extra; the true argument makes openWebView add the accessToken extra.
        openWebView(presenter.getProfileUrl(), requireActivity().getString(R.string.account_profile), "app_actualiza_datos", true);
    }

    private void onPrivacyClicked(View v) {
        startActivity(new Intent(requireActivity(), PrivacyActivity.class));
    }

    /**
     * isFromPush only decides whether accessToken is added, while IS_FROM_PUSH is set to true on
     * every call; a null isFromPush would throw on unboxing.
     */
    private void openWebView(String url, final String title, String section, Boolean isFromPush) {
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);

        intent.putExtra("urltoshow", url);
        intent.putExtra("title", title);
        intent.putExtra("section", section);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("IS_FROM_PUSH", true);
        if (isFromPush) {
            intent.putExtra("accessToken", "ignored");
        }
        requireActivity().startActivity(intent);
    }

    @Override
    public void H0(Context context) {
        super.H0(context);
        // A host that does not implement ToolbarHost fails here with a ClassCastException naming
        // the required interface, rather than later in setUpViews.
        try {
            listener = (ToolbarHost) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, v);
        presenter = new AccountPresenter(new AccountDataSource(getActivity()));
        return v;
    }

    @Override
    public void S0() {
        super.S0();
        // Once the reference is cleared, a later setUpViews call would throw on the null listener.
        listener = null;
    }

    @Override
    protected void setUpViews() {
        listener.setUpToolbar(toolbar);
        cvProfile.setOnClickListener(view -> onProfileClicked(view));
        cvPrivacy.setOnClickListener(view -> onPrivacyClicked(view));
    }
}
