package com.brisarix.telmex.ui.shop.orders;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.model.orders.OrderBeanDetail;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store orders list: the orders passed in the "Orders" extra (a Parcelable list of
 * {@link OrderBean}, from the shop and credit screens), one row each ({@link OrdersAdapter}).
 */
public class OrdersActivity extends BaseActivity implements OrdersAdapter.OnOrderSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.btn_assistance)
    AssistanceButton bAssistance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        List<OrderBean> orders = getIntent().getParcelableArrayListExtra("Orders");
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setAdapter(new OrdersAdapter(toDetails(orders), this));
    }

    /** The orders as the list rows read them (order number, product, purchase date). */
    static List<OrderBeanDetail> toDetails(@Nullable List<OrderBean> orders) {
        List<OrderBeanDetail> details = new ArrayList<>();
        if (orders == null) {
            return details;
        }
        Gson gson = new Gson();
        for (OrderBean order : orders) {
            JsonObject json = gson.toJsonTree(order).getAsJsonObject();
            json.remove("products");
            json.addProperty("orderNumber", order.getOrderNumber());
            details.add(gson.fromJson(json, OrderBeanDetail.class));
        }
        return details;
    }

    @Override
    public void onOrderSelected(OrderBeanDetail item) {
        // The list is all this screen shows: a row's detail has no screen of its own yet.
    }
}
