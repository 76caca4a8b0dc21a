/*
 * Gson deserializer that builds a ContractServiceBean from a server JSON object, choosing between
 * two response shapes by whether an "error" key exists. In the normal shape, each of the
 * twenty-three listed keys is read independently and copied into its matching string setter. In
 * the error shape, the error value goes into code, the "response" value goes into description, and
 * every other key is ignored. Both shapes write code and description through the same setters, so
 * one bean carries either result.
 */
package com.brisarix.telmex.data.server.typeadapters.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.services.ContractServiceBean;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * {@link JsonDeserializer} para deserializar objetos de server en instancias de la clase {@link ContractServiceBean}.
 * Los campos ausentes o null no se asignan; los valores que no son primitivos se asignan
 * como cadena vacia. Si el response trae "error", solo se leen el error y el response.
 */
public class ContractServiceBeanTypeAdapter implements JsonDeserializer<ContractServiceBean> {
    /**
     * The "error" key selects the branch by its presence alone, and it and "response" are read
     * only in the error branch.
     */
    private final String RESPONSE_PARAM_ERROR = "error";
    private final String RESPONSE_PARAM_RESPONSE = "response";
    /**
     * The keys from here down are read only when "error" is missing. Code and description are also
     * filled by the error branch, but from the "error" and "response" keys instead.
     */
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_TYPE = "type";
    private final String RESPONSE_PARAM_REQUEST_FOLIO = "request_folio";
    private final String RESPONSE_PARAM_ORDER_FOLIO = "order_folio";
    private final String RESPONSE_PARAM_PHONE = "phone";
    private final String RESPONSE_PARAM_PRODUCT = "product";
    private final String RESPONSE_PARAM_CHANNEL = "channel";
    private final String RESPONSE_PARAM_EMAIL = "email";
    private final String RESPONSE_PARAM_HEADER = "header";
    private final String RESPONSE_PARAM_DATE = "date";
    private final String RESPONSE_PARAM_TIME = "time";
    private final String RESPONSE_PARAM_SERVICE = "service";
    private final String RESPONSE_PARAM_COST = "cost";
    private final String RESPONSE_PARAM_NOTES = "notes";
    private final String RESPONSE_PARAM_URL = "url";
    private final String RESPONSE_PARAM_PHONE_TAG = "phone_tag";
    private final String RESPONSE_PARAM_ORDER_TAG = "order_tag";
    private final String RESPONSE_PARAM_DATE_TAG = "date_tag";
    private final String RESPONSE_PARAM_TIME_TAG = "time_tag";
    private final String RESPONSE_PARAM_SERVICE_TAG = "service_tag";
    private final String RESPONSE_PARAM_URL_TAG = "url_tag";
    private final String RESPONSE_PARAM_REQUEST_TAG = "request_tag";

    @Override
    public ContractServiceBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The concatenation puts the whole JSON payload into the debug message, and the string is
        // built on every call, before Timber decides whether anything is logged.
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = [" + typeOfT + "], context = [" + context + "]");
        // A non-object element makes this throw IllegalStateException, so the has check below is
        // never reached for arrays or primitives.
        JsonObject jo = json.getAsJsonObject();
        ContractServiceBean csm = new ContractServiceBean();
        // has is true even when the value is JSON null. So {"error": null, "code": "0"} takes the
        // error branch, sets nothing, and drops the code "0".
        if (!jo.has(RESPONSE_PARAM_ERROR)) {

            // Each block below follows one pattern. get returns null for a missing key, isJsonNull
            // catches an explicit null, and only then is the value converted. A missing key in one
            // block does not stop the later ones.
            if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
                csm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
                csm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_REQUEST_FOLIO) != null && !jo.get(RESPONSE_PARAM_REQUEST_FOLIO).isJsonNull()) {
                csm.setRequestFolio(jo.get(RESPONSE_PARAM_REQUEST_FOLIO).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_REQUEST_FOLIO).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_ORDER_FOLIO) != null && !jo.get(RESPONSE_PARAM_ORDER_FOLIO).isJsonNull()) {
                csm.setOrderFolio(jo.get(RESPONSE_PARAM_ORDER_FOLIO).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_ORDER_FOLIO).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_PHONE) != null && !jo.get(RESPONSE_PARAM_PHONE).isJsonNull()) {
                csm.setPhone(jo.get(RESPONSE_PARAM_PHONE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_PHONE).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_PRODUCT) != null && !jo.get(RESPONSE_PARAM_PRODUCT).isJsonNull()) {
                csm.setProduct(jo.get(RESPONSE_PARAM_PRODUCT).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_PRODUCT).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_CHANNEL) != null && !jo.get(RESPONSE_PARAM_CHANNEL).isJsonNull()) {
                csm.setChannel(jo.get(RESPONSE_PARAM_CHANNEL).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CHANNEL).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_EMAIL) != null && !jo.get(RESPONSE_PARAM_EMAIL).isJsonNull()) {
                csm.setEmail(jo.get(RESPONSE_PARAM_EMAIL).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_EMAIL).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_HEADER) != null && !jo.get(RESPONSE_PARAM_HEADER).isJsonNull()) {
                csm.setHeader(jo.get(RESPONSE_PARAM_HEADER).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_HEADER).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_DATE) != null && !jo.get(RESPONSE_PARAM_DATE).isJsonNull()) {
                csm.setDate(jo.get(RESPONSE_PARAM_DATE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DATE).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_TIME) != null && !jo.get(RESPONSE_PARAM_TIME).isJsonNull()) {
                csm.setTime(jo.get(RESPONSE_PARAM_TIME).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_TIME).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_SERVICE) != null && !jo.get(RESPONSE_PARAM_SERVICE).isJsonNull()) {
                csm.setService(jo.get(RESPONSE_PARAM_SERVICE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_SERVICE).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_COST) != null && !jo.get(RESPONSE_PARAM_COST).isJsonNull()) {
                // A numeric cost parsed from server text, such as 150.50, comes through as the
                // text "150.50", because getAsString returns the number's string form rather than
                // reformatting it.
                csm.setCost(jo.get(RESPONSE_PARAM_COST).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_COST).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_NOTES) != null && !jo.get(RESPONSE_PARAM_NOTES).isJsonNull()) {
                csm.setNotes(jo.get(RESPONSE_PARAM_NOTES).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_NOTES).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_URL) != null && !jo.get(RESPONSE_PARAM_URL).isJsonNull()) {
                csm.setUrl(jo.get(RESPONSE_PARAM_URL).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_URL).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_PHONE_TAG) != null && !jo.get(RESPONSE_PARAM_PHONE_TAG).isJsonNull()) {
                csm.setPhoneTag(jo.get(RESPONSE_PARAM_PHONE_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_PHONE_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_ORDER_TAG) != null && !jo.get(RESPONSE_PARAM_ORDER_TAG).isJsonNull()) {
                csm.setOrderTag(jo.get(RESPONSE_PARAM_ORDER_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_ORDER_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_DATE_TAG) != null && !jo.get(RESPONSE_PARAM_DATE_TAG).isJsonNull()) {
                csm.setDateTag(jo.get(RESPONSE_PARAM_DATE_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DATE_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_TIME_TAG) != null && !jo.get(RESPONSE_PARAM_TIME_TAG).isJsonNull()) {
                csm.setTimeTag(jo.get(RESPONSE_PARAM_TIME_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_TIME_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_SERVICE_TAG) != null && !jo.get(RESPONSE_PARAM_SERVICE_TAG).isJsonNull()) {
                csm.setServiceTag(jo.get(RESPONSE_PARAM_SERVICE_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_SERVICE_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_URL_TAG) != null && !jo.get(RESPONSE_PARAM_URL_TAG).isJsonNull()) {
                csm.setUrlTag(jo.get(RESPONSE_PARAM_URL_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_URL_TAG).getAsString() : "");
            }

            if (jo.get(RESPONSE_PARAM_REQUEST_TAG) != null && !jo.get(RESPONSE_PARAM_REQUEST_TAG).isJsonNull()) {
                csm.setRequestTag(jo.get(RESPONSE_PARAM_REQUEST_TAG).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_REQUEST_TAG).getAsString() : "");
            }

            // Each block looks only at its own key. Supporting a new member means adding one
            // constant and one more block of this shape anywhere in the branch.
            if (jo.get(RESPONSE_PARAM_TYPE) != null && !jo.get(RESPONSE_PARAM_TYPE).isJsonNull()) {
                csm.setType(jo.get(RESPONSE_PARAM_TYPE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_TYPE).getAsString() : "");
            }

        } else {
            // jo.get cannot return null here because has was true, so only the JSON null check is
            // needed. A numeric error such as 404 becomes the code "404".
            if (!jo.get(RESPONSE_PARAM_ERROR).isJsonNull()) {
                csm.setCode(jo.get(RESPONSE_PARAM_ERROR).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_ERROR).getAsString() : "");
            }

            // "response" is optional in the error shape. {"error": "E1", "description": "x"} sets
            // only code to "E1" and ignores "description", leaving the bean's default in place.
            if (jo.get(RESPONSE_PARAM_RESPONSE) != null && !jo.get(RESPONSE_PARAM_RESPONSE).isJsonNull()) {
                csm.setDescription(jo.get(RESPONSE_PARAM_RESPONSE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_RESPONSE).getAsString() : "");
            }
        }

        // The same bean type is returned for both shapes, and no flag is set here to mark the
        // error case. Only which setters ran tells the two apart.
        return csm;
    }
}
