/*
 * Gson deserializer that builds a TrackingOrdersBean from a JSON object holding a response code, a
 * description and an "orders" array. The two top-level strings follow the usual rule: each is set
 * only when present and not JSON null, and an object or array is stored as an empty string. Each
 * element of "orders" is read into an OrderBean under the same rule for its twelve keys, and the
 * beans are gathered in array order. The orders list is always set, so callers get an empty list
 * rather than none when the array is missing or malformed.
 */
package com.brisarix.telmex.data.server.typeadapters.balance;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.model.orders.TrackingOrdersBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TrackingOrdersBeanTypeAdapter implements JsonDeserializer<TrackingOrdersBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    /**
     * This is the top-level array key; the keys below it are read inside each order element, and
     * each order also reuses "code" and "description".
     */
    private final String RESPONSE_PARAM_ORDERS = "orders";
    private final String RESPONSE_PARAM_BUY_DAY = "buy_day";
    private final String RESPONSE_PARAM_PAY_OPTION = "pay_option";
    private final String RESPONSE_PARAM_GUIDE_NUMBER = "guide_number";
    private final String RESPONSE_PARAM_ORDER_NUMBER = "order_number";
    private final String RESPONSE_PARAM_CASH_PAY = "cash_pay";
    private final String RESPONSE_PARAM_MONTH_PAY = "month_pay";
    private final String RESPONSE_PARAM_TERM = "term";
    private final String RESPONSE_PARAM_PRICE = "price";
    private final String RESPONSE_PARAM_PRODUCT = "product";
    private final String RESPONSE_PARAM_STATUS = "status";


    // METHODS=========================================================================================================
    @Override
    public TrackingOrdersBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // Throws IllegalStateException when the payload is not a JSON object.
        JsonObject jo = json.getAsJsonObject();
        TrackingOrdersBean tob = new TrackingOrdersBean();
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            tob.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            tob.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }

        // The list is created before the orders check so that it can be set unconditionally at the
        // end.
        List<OrderBean> ordersList = new ArrayList<>();

        // Only a missing key is tested here; an explicit JSON null is not an array, so it falls to
        // the empty-array branch below.
        if (jo.get(RESPONSE_PARAM_ORDERS) != null) {
            JsonArray jaOrdersList;
            if (jo.get(RESPONSE_PARAM_ORDERS).isJsonArray()) {
                jaOrdersList = jo.get(RESPONSE_PARAM_ORDERS).getAsJsonArray();
            } else {
                // Any non-array value, e.g. "orders": {} or "orders": "none", is treated as zero
                // orders instead of failing.
                jaOrdersList = new JsonArray();
            }

            // The != bound works like < here because i starts at 0 and rises by one up to size; an
            // empty array runs no iterations.
            for (int i = 0; i != jaOrdersList.size(); i++) {
                OrderBean ob = new OrderBean();
                // Each element must be a JSON object; a string or number element makes
                // getAsJsonObject throw IllegalStateException and aborts the whole
                // deserialization.
                JsonObject joOrder = jaOrdersList.get(i).getAsJsonObject();
                // This code and description are the order's own members, read from joOrder rather
                // than from the top-level object.
                if (joOrder.get(RESPONSE_PARAM_CODE) != null && !joOrder.get(RESPONSE_PARAM_CODE).isJsonNull()) {
                    ob.setCode(joOrder.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_CODE).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_DESCRIPTION) != null
                        && !joOrder.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
                    ob.setDescription(joOrder.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_BUY_DAY) != null && !joOrder.get(RESPONSE_PARAM_BUY_DAY).isJsonNull()) {
                    ob.setBuyDay(joOrder.get(RESPONSE_PARAM_BUY_DAY).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_BUY_DAY).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_PAY_OPTION) != null && !joOrder.get(RESPONSE_PARAM_PAY_OPTION).isJsonNull()) {
                    ob.setPayOption(joOrder.get(RESPONSE_PARAM_PAY_OPTION).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_PAY_OPTION).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_GUIDE_NUMBER) != null && !joOrder.get(RESPONSE_PARAM_GUIDE_NUMBER).isJsonNull()) {
                    ob.setGuideNumber(joOrder.get(RESPONSE_PARAM_GUIDE_NUMBER).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_GUIDE_NUMBER).getAsString() : "");
                }
                // For example, "order_number": 10452 stores "10452"; numbers are kept as text with
                // no parsing.
                if (joOrder.get(RESPONSE_PARAM_ORDER_NUMBER) != null && !joOrder.get(RESPONSE_PARAM_ORDER_NUMBER).isJsonNull()) {
                    ob.setOrderNumber(joOrder.get(RESPONSE_PARAM_ORDER_NUMBER).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_ORDER_NUMBER).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_CASH_PAY) != null && !joOrder.get(RESPONSE_PARAM_CASH_PAY).isJsonNull()) {
                    ob.setCashPay(joOrder.get(RESPONSE_PARAM_CASH_PAY).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_CASH_PAY).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_MONTH_PAY) != null && !joOrder.get(RESPONSE_PARAM_MONTH_PAY).isJsonNull()) {
                    ob.setMonthPay(joOrder.get(RESPONSE_PARAM_MONTH_PAY).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_MONTH_PAY).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_TERM) != null && !joOrder.get(RESPONSE_PARAM_TERM).isJsonNull()) {
                    ob.setTerm(joOrder.get(RESPONSE_PARAM_TERM).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_TERM).getAsString() : "");
                }
                // Price is also text, and "price": {"amount": 10} would be stored as "".
                if (joOrder.get(RESPONSE_PARAM_PRICE) != null && !joOrder.get(RESPONSE_PARAM_PRICE).isJsonNull()) {
                    ob.setPrice(joOrder.get(RESPONSE_PARAM_PRICE).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_PRICE).getAsString() : "");
                }
                if (joOrder.get(RESPONSE_PARAM_PRODUCT) != null && !joOrder.get(RESPONSE_PARAM_PRODUCT).isJsonNull()) {
                    ob.setProduct(joOrder.get(RESPONSE_PARAM_PRODUCT).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_PRODUCT).getAsString() : "");
                }
                // A "status": null leaves status as the OrderBean constructor set it.
                if (joOrder.get(RESPONSE_PARAM_STATUS) != null && !joOrder.get(RESPONSE_PARAM_STATUS).isJsonNull()) {
                    ob.setStatus(joOrder.get(RESPONSE_PARAM_STATUS).isJsonPrimitive()
                            ? joOrder.get(RESPONSE_PARAM_STATUS).getAsString() : "");
                }

                // Every element produces a bean even when none of its keys matched, so the list
                // size equals the array size.
                ordersList.add(ob);
            }
        }

        // The list is set on every path, so the result always carries a list, empty when there
        // were no orders.
        tob.setOrders(ordersList);

        return tob;
    }


}
