package com.brisarix.telmex.ui.services.pages.credit;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.utils.AppContext;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The credit page's presenter: keeps what the services screen loaded for the store credit (the
 * amount, the user's orders and what the user may do with them) and answers the page's questions
 * about the orders button.
 */
public class CreditPageData {

    /** The permission that lets a user follow their store orders. */
    public static final String ORDERS_PERMISSION = "SEGPED";

    private final AppContext context;
    @Nullable
    private Data data;

    public CreditPageData(AppContext context) {
        this.context = context;
    }

    public void setData(@Nullable Data data) {
        this.data = data;
    }

    /** True when the user may open their orders. */
    public boolean canAccess() {
        return data != null && data.permissions.contains(ORDERS_PERMISSION);
    }

    public boolean isSecondaryUser() {
        return data != null && data.secondaryUser;
    }

    /** True when a refused user is sent to the IVR response screen instead of a message. */
    public boolean requiresIvr() {
        return data != null && data.ivrActive;
    }

    /** Keeps the section the IVR response screen opens for ("ivrOrders"). */
    public void setIvrTarget(String target) {
        new SharedPreferencesManager(context.getApplicationContext()).setString("ivrSection", target);
    }

    public String getErrorMessage() {
        return context.getString(R.string.secondary_blocked_orders);
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public List<OrderBean> getOrders() {
        return data == null ? Collections.emptyList() : data.orders;
    }

    /** The id the page's analytics events carry for the user. */
    public String getTrackingId() {
        String user = new SharedPreferencesManager(context.getApplicationContext()).getString("sessionUsername");
        return user == null ? "" : user;
    }

    /** The orders and rights behind the credit page's button. */
    public static class Data {
        public final List<OrderBean> orders;
        public final List<String> permissions;
        public final boolean secondaryUser;
        public final boolean ivrActive;

        public Data(@Nullable List<OrderBean> orders, @Nullable List<String> permissions, boolean secondaryUser,
                    boolean ivrActive) {
            this.orders = orders == null ? new ArrayList<>() : orders;
            this.permissions = permissions == null ? new ArrayList<>() : permissions;
            this.secondaryUser = secondaryUser;
            this.ivrActive = ivrActive;
        }
    }

    /** What the credit page shows: the amount, and the data behind its orders button. */
    public static class Credit {
        public final String amount;
        public final Data data;

        public Credit(String amount, Data data) {
            this.amount = amount;
            this.data = data;
        }
    }

    /** The credit as the services list loads it, with the code its query answered. */
    public static class Page extends Credit {
        public final String status;

        public Page(String amount, String status, Data data) {
            super(amount, data);
            this.status = status;
        }
    }

    /** The credit as the services screen loads it. */
    public static class CreditInfo extends Credit {
        public CreditInfo(String amount, Data data) {
            super(amount, data);
        }
    }
}
