/*
 * Shows each product of a single order as a RecyclerView row. Every row repeats the order's folio
 * and date beside the product's name, price and payment method, plus a coloured status label. The
 * adapter holds the product list and the two order-wide strings. onCreateViewHolder inflates the
 * layout named by getItemViewType, the ViewHolder binds its views on construction, and
 * onBindViewHolder hands the product at that position to ViewHolder.bind. Every displayed string
 * first passes through convertText.
 */
package com.brisarix.telmex.ui.shop.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.orders.OrderProductsDetail;
import com.telmex.mitelmex.R;

import java.util.List;

import converters.TextConverter;

public class OrdersDetailAdapter extends RecyclerView.Adapter<OrdersDetailAdapter.ViewHolder> {

    /**
     * Read on every getItemCount and onBindViewHolder call, so it must be non-null; positions
     * index straight into it.
     */
    private List<OrderProductsDetail> orders;
    private String folio;
    private String date;

    public OrdersDetailAdapter(List<OrderProductsDetail> orders, String folio, String date) {
        this.orders = orders;
        this.folio = folio;
        this.date = date;
    }

    /**
     * Returns the converter's output, or an empty string when the converter throws, so one bad
     * value leaves a blank field instead of aborting the whole row bind.
     */
    public final String convertText(String text) {
        try {
            text = TextConverter.convert(text);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type received here is the layout resource id itself, as returned by
        // getItemViewType, so it can be inflated directly. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(i, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so there is a single view type, and its value
        // doubles as the layout that onCreateViewHolder inflates.
        return R.layout.item_products_orders;
    }
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_folio_number) TextView tvOrderFolio;
        @BindView(R.id.tv_date_order) TextView tvDateOrder;
        @BindView(R.id.tv_name_product) TextView tvNameProduct;
        @BindView(R.id.tv_price_product) TextView tvPriceProduct;
        @BindView(R.id.tv_Payment_method) TextView tvMethodPayment;
        @BindView(R.id.tv_status) TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must happen before bind uses any of
            // them.
            ButterKnife.bind(this, itemView);
        }

        public void bind(OrderProductsDetail product) {
            // Folio and date come from the adapter rather than the product, so every row of the
            // list shows the same order values.
            tvOrderFolio.setText(convertText(folio));
            tvDateOrder.setText(convertText(date));
            tvNameProduct.setText(convertText(product.getProductName()));
            tvPriceProduct.setText(convertText(product.getPrice()));
            tvMethodPayment.setText(convertText(product.getPaymentMethod()));
            // Map the status description to a status label and colour
            switch (convertText(product.getStatus().getDescStatus()).trim()) {
                case "Tu pedido ha sido devuelto a almacen":
                case "Su pedido ha sido cancelado por los siguientes motivos":
                case "Su pedido ha sido cancelado por el banco":
                case "Su pedido ha sido cancelado":
                    // Return-to-warehouse and cancellation texts share the cancelled label in the
                    // tomato colour.
                    tvStatus.setText(R.string.desc_status_cancelled);
                    tvStatus.setTextColor(itemView.getResources().getColor(R.color.tomato));
                    break;
                case "Su pedido ha sido entregado con el siguiente número de guía:":
                case "Su pedido ha sido entregado":
                    // Both delivery texts, with or without the tracking-number wording, map to the
                    // delivered label in shamrock.
                    tvStatus.setText(R.string.desc_status_delivered);
                    tvStatus.setTextColor(itemView.getResources().getColor(R.color.shamrock));
                    break;
                case "Tercer intento de entrega":
                case "Segundo intento de entrega":
                case "Primer intento de entrega":
                case "Su pedido se encuentra en validación antifraude":
                case "Su pedido se encuentra en validación bancaria":
                case "Su pedido ha sido enviado con el siguiente no. de guia":
                case "Su pedido está en espera para ser enviado a su domicilio":
                case "Su pedido no pudo ser entregado en su domicilio por la siguiente causa":
                    tvStatus.setText(R.string.desc_status_earring);
                    tvStatus.setTextColor(itemView.getResources().getColor(R.color.amber_light));
                    break;
                // Unrecognised descriptions get their own label but reuse the amber colour of the
                // pending cases, so colour alone does not tell them apart.
                default:
                    tvStatus.setText(R.string.desc_status_other);
                    tvStatus.setTextColor(itemView.getResources().getColor(R.color.amber_light));
                    break;
            }
        }
    }
}
