/*
 * Shows a credit amount and an orders button that opens the order history. Credit arrives from
 * outside through showCredit or showCreditInfo, which also enable the button and hide the shader
 * view. A press passes through a one-second throttle and then an access check that may show a
 * dialog or start IVR. Orders are then fetched from CreditPageData, and the page opens either the
 * orders screen or, for an empty list, a snackbar.
 */
package com.brisarix.telmex.ui.services.pages.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.ui.shop.orders.OrdersActivity;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.utils.DialogUtils;
import com.microsoft.clarity.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.jakewharton.rxbinding2.view.RxView;


public class CreditPage extends BasePage {

    @BindView(R.id.tv_credit_amount)
    TextView tvCreditAmount;
    @BindView(R.id.b_orders)
    Button bOrders;
    @BindView(R.id.v_shader)
    View vShader;

    /**
     * Created in onCreateView; showCredit and every click path use it, so they need the view to
     * exist first.
     */
    private CreditPageData presenter;

    public static CreditPage newInstance() {
        CreditPage fragment = new CreditPage();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_credit, container, false);
        unbinder = ButterKnife.bind(this, v);
        presenter = new CreditPageData(new AppContext(getActivity()));
        return v;
    }

    @Override
    protected void onPageCreated() {
        CreditPage page = CreditPage.this;
        // The filter runs before the fetch, so a refused press never asks for orders.
        disposables.add(RxView.clicks(bOrders)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(view -> page.isOrdersAccessible(view))
                .map(view -> page.getOrders(view))
                .subscribe(orders -> page.onOrdersLoaded(orders))
        );
    }

    /**
     * Returns false to drop the press from the stream after handling the refusal. A secondary user
     * gets a message, an IVR requirement sets the target and opens IVR, and any other refusal
     * shows the presenter's error text.
     */
    private boolean isOrdersAccessible(Object view) throws Exception {
        if(!presenter.canAccess()) {
            if(presenter.isSecondaryUser()) DialogUtils.showMessage(getActivity(), presenter.getString(R.string.secondary_blocked_orders));
            else if(presenter.requiresIvr()) {
                presenter.setIvrTarget("ivrOrders");
                openIvr();
            }
            else DialogUtils.showMessage(getActivity(), presenter.getErrorMessage());
            return false;
        }else return true;
    }

    private List getOrders(Object o) throws Exception {
        return presenter.getOrders();
    }

    /**
     * An empty list shows a short snackbar instead of opening the orders screen; only a non-empty
     * list is tracked and opened.
     */
    private void onOrdersLoaded(List orders) throws Exception {
        if(!orders.isEmpty()) {
            trackEvent("TiendaTelmex", "HistorialPedidos_PopUp", "button_press");
            Analytics.track("TiendaTelmex", "HistorialPedidos_PopUp", "button_press",presenter.getTrackingId());
            openOrders(orders);
        }
        else Snackbar.make(getActivity().findViewById(android.R.id.content), "No cuentas con pedidos en tienda",
                Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Needs onCreateView to have run, since it touches the presenter and the bound views. The
     * presenter gets the credit data before the button is enabled.
     */
    public void showCredit(CreditPageData.Credit credit) {
        presenter.setData(credit.data);
        bOrders.setEnabled(true);
        vShader.setVisibility(View.GONE);
        tvCreditAmount.setText(credit.amount);
    }

    /** The credit the services screen kept until this page existed. */
    public void showCreditInfo(CreditPageData.CreditInfo creditInfo) {
        // CreditInfo is accepted as a Credit, so its data and amount fill the page the same way.
        showCredit(creditInfo);
    }

    public void openOrders(List<OrderBean> orders) {
        Intent intent = new Intent(getActivity(), OrdersActivity.class);
        // The extra API takes an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra("Orders", new ArrayList<>(orders));
        startActivity(intent);
    }
}
