/*
 * Shows the balance card for one of the presenter's phones. attachPresenter takes the phone list
 * from the presenter. The first time it installs the spinner adapter; on later calls it pushes the
 * spinner's current position back to the presenter and refreshes it. showBalance fills name,
 * formatted phone, amount, date and type icon from BalanceData, or, while the reloading flag is
 * set, hides them and shows the reload layout instead. Spinner selections and getSelectedPhone
 * share one index, the presenter's selected position into the phones list. Reload taps are
 * forwarded to the ReloadListener if one is set.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.ui.receipt.balance.SpinnerTelephoneAdapter;
import com.brisarix.telmex.ui.receipt.BalanceData;
import com.brisarix.telmex.ui.receipt.BalancePresenter;
import com.telmex.mitelmex.R;

import java.util.List;

import com.brisarix.telmex.ui.base.BaseFragment;

import data.PhoneFormatter;

public class BusinessCardFragment extends BaseFragment implements BalanceView {

    /**
     * Assigned by ButterKnife.bind in createView; each stays null before that and after the
     * binding's unbind.
     */
    @BindView(R.id.rl_holder_telephones) RelativeLayout rlTelephones;
    @BindView(R.id.tv_cv_balance_telephone) TextView tvTelephone;
    @BindView(R.id.acs_cv_balance_telephones) AppCompatSpinner acsTelephones;
    @BindView(R.id.tv_cv_balance_name) TextView tvName;
    @BindView(R.id.tv_cv_balance_amount) TextView tvAmount;
    @BindView(R.id.tv_cv_balance_date) TextView tvDate;
    @BindView(R.id.iv_type_indicator) ImageView ivTypeIndicator;
    @BindView(R.id.tv_cv_balance_amount_title) TextView tvAmountTitle;
    @BindView(R.id.tv_cv_balance_date_title) TextView tvBalanceDateTitle;
    @BindView(R.id.lyReload) LinearLayout lyReload;
    @BindView(R.id.ivReloadInformation) ImageView ivReloadInformation;

    /**
     * Set only by attachPresenter; showBalance, getSelectedPhone and the spinner listener all
     * dereference it, so attachPresenter must run before any of them.
     */
    private BalancePresenter presenter;
    /**
     * The same list is handed to the spinner adapter, so a spinner position is also an index into
     * this list.
     */
    private List<PhoneBean> phones;
    private ReloadListener listener;
    /**
     * Read only by showBalance and bindListeners, so a change made through setReloading shows on
     * the next call to one of them.
     */
    private boolean reloading = false;

    /**
     * A null adapter marks the first call. With three phones the spinner is shown and the text
     * view is GONE. With one phone the text view shows and the spinner is INVISIBLE, which keeps
     * its space in the layout. With an empty list no adapter is installed, so the next call runs
     * this first-call branch again.
     */
    private void refreshTelephones() {
        if (acsTelephones.getAdapter() == null) {
            if (!phones.isEmpty()) {
                if (phones.size() > 1) {
                    tvTelephone.setVisibility(View.GONE);
                    acsTelephones.setVisibility(View.VISIBLE);
                } else {
                    tvTelephone.setVisibility(View.VISIBLE);
                    acsTelephones.setVisibility(View.INVISIBLE);
                }
                acsTelephones.setAdapter(new SpinnerTelephoneAdapter(getHostContext(), phones));
            }
        } else {
            // The position is handed over before refresh, and the phone is read after it, via
            // phones.get at that position, so the selected phone matches the spinner.
            presenter.setSelectedPosition(acsTelephones.getSelectedItemPosition());
            presenter.refresh();
            presenter.setSelectedPhone(getSelectedPhone());
        }
    }

    /**
     * Taps made while no listener is set are dropped.
     */
    private void onReloadClick(View v) {
        if (listener != null) {
            listener.onReload();
        }
    }

    public static BusinessCardFragment newInstance() {
        return new BusinessCardFragment();
    }

    public void setListener(ReloadListener listener) {
        this.listener = listener;
    }


    /**
     * Only stores the flag; no view changes here.
     */
    public void setReloading(boolean isProcessing) {
        this.reloading = isProcessing;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.item_balance_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        styleSpinner(getHostContext(), acsTelephones, R.color.white);
        return view;
    }

    @Override
    public void attachPresenter(BalancePresenter presenter) {
        this.presenter = presenter;
        // Reassigned on every attach, before refreshTelephones reads it.
        phones = presenter.getPhones();
        refreshTelephones();
    }

    @Override
    public void showBalance(BalanceData data) {
        // In the reloading branch, data is not read at all. The six content views are GONE so that
        // they collapse around the reload layout.
        if (reloading) {
            lyReload.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            rlTelephones.setVisibility(View.GONE);
            tvAmountTitle.setVisibility(View.GONE);
            tvBalanceDateTitle.setVisibility(View.GONE);
        } else {
            lyReload.setVisibility(View.GONE);
            tvAmount.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            rlTelephones.setVisibility(View.VISIBLE);
            tvAmountTitle.setVisibility(View.VISIBLE);
            tvBalanceDateTitle.setVisibility(View.VISIBLE);
            tvName.setText(data.getName());
            // The phone shown comes from the balance data's account, formatted by PhoneFormatter,
            // not from the spinner's item.
            tvTelephone.setText(PhoneFormatter.format(data.getAccount().getPhone()));
            tvAmount.setText(data.getAmount());
            tvDate.setText(data.getDate());
            // Picks one of two drawable resources depending on presenter.isBusiness().
            ivTypeIndicator.setImageResource((presenter.isBusiness()) ? 2131231004 : 2131231093);
        }
    }

    @Override
    public void bindListeners() {
        acsTelephones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int i, long l) {
                // The position is stored first because getSelectedPhone reads the presenter's
                // position on the next line.
                presenter.setSelectedPosition(i);
                presenter.setSelectedPhone(getSelectedPhone());
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) { }
        });
        ivReloadInformation.setOnClickListener(this::onReloadClick);

        // Same visibility split as showBalance, without setting text, so the layout matches the
        // flag before any balance arrives.
        if (reloading) {
            lyReload.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            rlTelephones.setVisibility(View.GONE);
            tvAmountTitle.setVisibility(View.GONE);
            tvBalanceDateTitle.setVisibility(View.GONE);
        } else {
            lyReload.setVisibility(View.GONE);
            tvAmount.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            rlTelephones.setVisibility(View.VISIBLE);
            tvAmountTitle.setVisibility(View.VISIBLE);
            tvBalanceDateTitle.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Implemented by whoever owns the card; called once per tap on the reload icon.
     */
    public interface ReloadListener {
        void onReload();
    }

    /**
     * Indexes the list captured in attachPresenter with the presenter's current position, so both
     * must be set.
     */
    public PhoneBean getSelectedPhone() {
        return phones.get(presenter.getSelectedPosition());
    }
}
