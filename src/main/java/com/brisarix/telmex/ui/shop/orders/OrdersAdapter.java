/*
 * Shows a list of orders in a RecyclerView, one row per OrderBeanDetail, with product and order
 * number text. It passes a tapped row's item to the listener. getItemViewType returns a layout id,
 * which onCreateViewHolder inflates directly. Each ViewHolder binds its views with ButterKnife,
 * and bind fills them from the item at that position. Text passes through toSafeString, so a
 * conversion failure shows an empty string.
 */
package com.brisarix.telmex.ui.shop.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.orders.OrderBeanDetail;
import com.telmex.mitelmex.R;

import java.util.List;

import util.StringConverter;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    /**
     * Held by reference as passed in. Later changes to the list appear only after the adapter is
     * notified.
     */
    private List<OrderBeanDetail> items;
    private OnOrderSelectedListener listener;

    public OrdersAdapter(List<OrderBeanDetail> items, OnOrderSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public OrdersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the layout resource id from getItemViewType. Passing false leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrdersAdapter.ViewHolder holder, int position) {
        OrderBeanDetail objBean = items.get(position);
        holder.bind(objBean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int layoutId;
            // Every position maps to the same layout, so there is only one view type.
            layoutId = R.layout.item_order;
        return layoutId;
    }

    public interface OnOrderSelectedListener {
        void onOrderSelected(OrderBeanDetail item);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_product)
        TextView tvProduct;
        @BindView(R.id.tv_order_folio_number)
        TextView tvFolioNumber;
        @BindView(R.id.iv_Detail_orders)
        ImageView ivDetailOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void handleClick(OrderBeanDetail item, View view) {
            // listener is the adapter's field, reachable because ViewHolder is an inner,
            // non-static class.
            listener.onOrderSelected(item);
        }

        public void bind(final OrderBeanDetail objBean) {
            tvProduct.setText(toSafeString(objBean.getProduct()));
            tvFolioNumber.setText(toSafeString(objBean.getOrderNumber()));

            // The click listener is replaced on every bind, so a recycled row reports the item it
            // currently shows, not the one it showed before.
            itemView.setOnClickListener(view -> handleClick(objBean, view));
        }
    }

    // Converts the value, falling back to an empty string on failure.
    public final String toSafeString(String value) {
        // Catching any Exception from convert keeps one bad value from breaking onBindViewHolder
        // for the row.
        try {
            return StringConverter.convert(value);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
