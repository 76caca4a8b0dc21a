package com.microsoft.clarity.ci;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.telmex.mitelmex.R;

/**
 * The home screen (shortened name), "Mi recibo": the line's total to pay and its due date, from
 * the balance inquiry, and the button that pays it. Once shown it tells its host
 * ({@link i#u()}), which then opens what a push notification pointed at. A fuller home (banners,
 * shortcuts) belongs to the home area's later issue.
 */
public class x3 extends MainSectionFragment {

    /**
     * Implemented by the activity that hosts the home screen and the other sections of the main
     * screen. It takes their toolbars ({@link com.microsoft.clarity.lg.i}, also as the
     * {@link ToolbarHost} the older sections call) and hears from them ({@link HomeCallbacks}: the
     * receipt's data loaded is the home showing).
     */
    public interface i extends com.microsoft.clarity.lg.i, ToolbarHost, HomeCallbacks {

        /** Selects the side menu's entry at that position. */
        void N(int position);

        /** The home screen is showing. */
        void u();

        @Override
        default void setToolbar(Toolbar toolbar) {
            G(toolbar);
        }

        @Override
        default void onHomeDataLoaded() {
            u();
        }
    }

    private i host;
    private com.microsoft.clarity.lg.f payHost;

    /** A new home screen. */
    public static x3 I4() {
        return new x3();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof i ? (i) context : null;
        payHost = context instanceof com.microsoft.clarity.lg.f ? (com.microsoft.clarity.lg.f) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        payHost = null;
    }

    @Override
    protected String sectionTitle() {
        return getString(R.string.home_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.home_total_heading);
        if (payHost != null) {
            showAction(getString(R.string.home_pay), v -> payHost.i());
        }
        load(interactor.getBalance(), this::showBalance);
        if (host != null) {
            host.u();
        }
    }

    private void showBalance(BalanceBean balance) {
        if (!isAccepted(balance)) {
            return;
        }
        binding.heading.setText(getString(R.string.home_total_heading) + ": "
                + getString(R.string.template_currency, balance.getTotalToPay()));
        binding.message.setText(getString(R.string.home_balance_detail,
                com.microsoft.clarity.main.StringUtils.nullToEmpty(balance.getMonth()),
                com.microsoft.clarity.main.StringUtils.nullToEmpty(balance.getExpiration())));
    }
}
