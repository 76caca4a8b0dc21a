/*
 * Runs the shop screen. It loads shop data once in the background, then shows the credit text and
 * a header banner image, and offers a throttled orders button and a clickable banner. H0 requires
 * the context to implement ToolbarHost and HomeCallbacks, and S0 releases both. O0 binds the views
 * and builds the ShopPresenter that initViews uses for loading, permission checks and orders. Load
 * results flow as Resource states into handleState, which drives the progress dialog, fills the
 * views and asks the host to refresh.
 */
package com.brisarix.telmex.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.clarity.resource.Resource;

import com.google.android.material.snackbar.Snackbar;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.shop.orders.OrdersActivity;
import com.squareup.picasso.Picasso;
import com.telmex.mitelmex.R;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import com.brisarix.telmex.ui.base.BaseFragment;
import com.microsoft.clarity.analytics.ScreenTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


import o6.ShopRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.iv_shop_header)
    ImageView ivHeader;
    @BindView(R.id.tv_shop_available_legend)
    TextView tvCredit;
    @BindView(R.id.b_shop_orders_consult)
    Button bOrdersStatus;

    private ToolbarHost host;
    private HomeCallbacks refreshListener;
    private ShopPresenter shopPresenter;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public void H0(Context context) {
        super.H0(context);
        try {
            // Each failed cast is rethrown with a message naming the interface the context lacks,
            // so both must succeed or H0 throws.
            host = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
        try {
            refreshListener = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
        }
    }

    @Override
    public void S0() {
        super.S0();
        host = null;
        refreshListener = null;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        setScreenName("TiendaAcmetel");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        shopPresenter = new ShopPresenter(new ShopRepository(getActivity()));
        return view;
    }


    @Override
    protected void initViews() {
        host.setToolbar(toolbar);

        // Loading is skipped once the presenter reports the data as loaded, which handleState
        // marks after a success. The chain emits a loading state first. It then maps the data to a
        // success state, or turns any load error into an error state carrying its message.
        // loadData runs on a new thread, and states arrive on the main thread.
        if (!shopPresenter.isLoaded()) {
            disposables.add(shopPresenter.loadData()
                    .<Resource>map(Resource::success)
                    .onErrorReturn(ShopFragment::toUiState)
                    .startWith(Resource.loading())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleState, this::onLoadError));
        }

        // canOpenOrders runs before getOrders, so without the SEGPED permission the click ends
        // after a dialog or the IVR, and no orders are fetched.
        disposables.add(RxView.clicks(bOrdersStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canOpenOrders)
                .map(this::getOrders)
                .subscribe(this::onOrdersClicked));

        // The banner link is read on each click. An empty link, checked first, or a missing COMPRA
        // permission drops the click silently.
        disposables.add(RxView.clicks(ivHeader)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::getHeaderLink)
                .filter(ShopFragment::isNotEmpty)
                .filter(this::isPurchaseAllowed)
                .subscribe(this::onHeaderClicked));

        // The screen view is tracked 500 ms after setup, on the looper of the thread that runs
        // initViews.
        new Handler().postDelayed(ShopFragment::trackScreenView, 500);
    }

    private boolean isPurchaseAllowed(final String url) throws Exception {
        return shopPresenter.hasPermission("COMPRA");
    }

    /**
     * Without SEGPED, a signed-in user gets the blocked-orders dialog. Otherwise the IVR flow
     * starts if it is available, or else the presenter's error message is shown. In each of these
     * cases the click is filtered out.
     */
    private boolean canOpenOrders(final Object o) throws Exception {
        if (!shopPresenter.hasPermission("SEGPED")) {
            if (shopPresenter.isSignedIn()) {
                DialogUtils.showDialog(getActivity(), shopPresenter.getString(R.string.secondary_blocked_orders));
            } else if (shopPresenter.isIvrAvailable()) {
                shopPresenter.startIvr("ivrOrders");
                launchIvr();
            } else {
                DialogUtils.showDialog(getActivity(), shopPresenter.getErrorMessage());
            }
            return false;
        }
        return true;
    }

    private List<OrderBean> getOrders(final Object o) throws Exception {
        return shopPresenter.getOrders();
    }

    private static boolean isNotEmpty(final String url) throws Exception {
        return !url.isEmpty();
    }

    private String getHeaderLink(final Object o) throws Exception {
        return shopPresenter.getHeaderLink();
    }

    private static Resource toUiState(final Throwable throwable) throws Exception {
        return Resource.error(throwable.getMessage());
    }

    /**
     * A loading state shows the progress dialog and any other state dismisses it. Only a success
     * marks the data loaded, sets the credit text when it is non-empty (otherwise the layout's
     * text stays), loads the header image and calls refresh. An error state only dismisses the
     * dialog.
     */
    private void handleState(final Resource state) throws Exception {
        if (state.isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }

        if (!state.isLoading && state.isSuccess) {
            shopPresenter.markLoaded(true);
            if (!((ShopPresenter.ShopData) state.data).credit.isEmpty()) tvCredit.setText(((ShopPresenter.ShopData) state.data).credit);

            Picasso.get().load(((ShopPresenter.ShopData) state.data).header.getImage())
                    .placeholder(2131231489)
                    .error(2131231489)
                    .into(ivHeader);

            refreshListener.refresh();
        }
    }

    private static void trackScreenView() {
        new ScreenTracker("ShopScreen", false).track();
    }

    /**
     * Load failures already arrive as error states, so this consumer logs errors that escape the
     * chain, such as one thrown inside handleState.
     */
    private void onLoadError(final Throwable error) throws Exception {
        Log.e(getClass().getName(), error.getMessage());
    }

    private void onHeaderClicked(final String url) throws Exception {
        logEvent("TiendaAcmetel", "BannerDeTienda".toString(), "button_press");
        openUrl(url);
    }

    private void onOrdersClicked(final List<OrderBean> orderBeans) throws Exception {
        // An empty list shows a short snackbar (-1 is Snackbar.LENGTH_SHORT) instead of opening
        // OrdersActivity.
        if (!orderBeans.isEmpty()) {
            logEvent("TiendaAcmetel", "HistorialPedidos_PopUp".toString(), "button_press");
            Analytics.track("TiendaAcmetel", "HistorialPedidos_PopUp".toString(), "button_press", shopPresenter.getTrackingLabel());
            openOrders(orderBeans);
        } else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No cuentas con pedidos en tienda", -1).show();
        }
    }

    private void openUrl(final String url) {
        // ACTION_VIEW lets the system choose an app to show the banner URL.
        final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void openOrders(final List<OrderBean> orders) {
        final Intent intent = new Intent(getActivity(), OrdersActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra("Orders", new ArrayList<>(orders));
        startActivity(intent);
    }

    @Override
    public void h1() {
        super.h1();
        // h1 makes the window resize for the keyboard and i1 switches it to pan; both keep the
        // keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void i1() {
        super.i1();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

}
