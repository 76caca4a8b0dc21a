package com.brisarix.telmex.ui.shop.orders;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.orders.OrderBeanDetail;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One store order's products ({@link OrdersDetailAdapter}: folio, date, name, price, payment
 * method and where each product is), from the order that {@link OrdersActivity} passes as JSON in
 * the "Order" extra; the screen is the orders list's, with these rows.
 */
public class OrdersDetailActivity extends OrdersActivity {

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        OrderBeanDetail order = new Gson().fromJson(getIntent().getStringExtra("Order"), OrderBeanDetail.class);
        return new OrdersDetailAdapter(order.getProducts() == null ? new ArrayList<>() : order.getProducts(),
                order.getOrderNumber(), order.getPurchaseDate());
    }
}
