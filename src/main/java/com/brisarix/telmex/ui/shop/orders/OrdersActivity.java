package com.brisarix.telmex.ui.shop.orders;

import android.content.Intent;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store orders list: the orders passed in the "Orders" extra (a Parcelable list of
 * {@link OrderBean}, from the shop and credit screens, or the JSON of their details from the
 * services list), one row each ({@link OrdersAdapter}).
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

        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setAdapter(createAdapter());
    }

    /** One row an order of the "Orders" extra. */
    RecyclerView.Adapter<?> createAdapter() {
        // The services list hands the orders on as the JSON of their details.
        Object json = getIntent().getExtras() == null ? null : getIntent().getExtras().get("Orders");
        if (json instanceof String) {
            return new OrdersAdapter(new Gson().fromJson((String) json, new TypeToken<List<OrderBeanDetail>>() { }.getType()), this);
        }
        List<OrderBean> orders = getIntent().getParcelableArrayListExtra("Orders");
        return new OrdersAdapter(toDetails(orders), this);
    }

    /** The orders as the list rows and their detail read them (order number, product, purchase date, products). */
    static List<OrderBeanDetail> toDetails(@Nullable List<OrderBean> orders) {
        List<OrderBeanDetail> details = new ArrayList<>();
        if (orders == null) {
            return details;
        }
        Gson gson = new Gson();
        for (OrderBean order : orders) {
            JsonObject json = gson.toJsonTree(order).getAsJsonObject();
            json.addProperty("orderNumber", order.getOrderNumber());
            if (!json.has("products")) {
                // An order of the store's order list is one product: its detail row is built from it.
                JsonObject product = new JsonObject();
                product.add("productName", json.get("product"));
                product.add("price", json.get("price"));
                product.add("payment", json.get("month_pay"));
                product.add("paymentMethod", json.get("pay_option"));
                JsonObject status = new JsonObject();
                status.add("descStatus", json.get("status"));
                product.add("status", status);
                JsonArray products = new JsonArray();
                products.add(product);
                json.add("products", products);
                json.add("purchaseDate", json.get("buy_day"));
            }
            details.add(gson.fromJson(json, OrderBeanDetail.class));
        }
        return details;
    }

    @Override
    public void onOrderSelected(OrderBeanDetail item) {
        startActivity(new Intent(this, OrdersDetailActivity.class).putExtra("Order", new Gson().toJson(item)));
    }
}
