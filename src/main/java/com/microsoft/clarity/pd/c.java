package com.microsoft.clarity.pd;

import com.brisarix.telmex.data.ShopRepository;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

import java.util.List;

/**
 * The follow-up screen (shortened name), "Solicitud/seguimiento": the line's orders in progress,
 * from the backend's order tracking, one row each. Order details belong to the follow-up area's
 * later issue.
 */
public class c extends MainSectionFragment {

    @Override
    protected String sectionTitle() {
        return getString(R.string.follow_up_title);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.follow_up_heading);
        load(new ShopRepository(requireContext()).getTrackingOrders(), this::showOrders);
    }

    private void showOrders(List<OrderBean> orders) {
        clearRows();
        if (orders == null || orders.isEmpty()) {
            binding.message.setText(R.string.follow_up_empty);
            return;
        }
        binding.message.setText("");
        for (OrderBean order : orders) {
            addRow(getString(R.string.follow_up_row, order.getOrderNumber(), order.getPurchaseDate()), null);
        }
    }
}
