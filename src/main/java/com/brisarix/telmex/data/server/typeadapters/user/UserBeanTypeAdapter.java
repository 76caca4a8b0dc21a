package com.brisarix.telmex.data.server.typeadapters.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.BusinessBean;
import com.brisarix.telmex.model.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Reads the reply of {kindSession}/account/login into a UserBean. The keys are the ones in the
 * bean's @SerializedName annotations (id_session, name, lastname, surname, activation, infinitum,
 * message, phone, email) and the ones the app sends for the same data (mobile, company, rfc, rol).
 * A reply with a list of businesses is a business login, so the bean is marked as not home.
 */
public class UserBeanTypeAdapter implements JsonDeserializer<UserBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_ID_SESSION = "id_session";
    private final String RESPONSE_PARAM_NAME = "name";
    private final String RESPONSE_PARAM_LASTNAME = "lastname";
    private final String RESPONSE_PARAM_SURNAME = "surname";
    private final String RESPONSE_PARAM_ACTIVATION = "activation";
    private final String RESPONSE_PARAM_INFINITUM = "infinitum";
    private final String RESPONSE_PARAM_MESSAGE = "message";
    private final String RESPONSE_PARAM_EMAIL = "email";
    private final String RESPONSE_PARAM_MOBILE = "mobile";
    private final String RESPONSE_PARAM_COMPANY = "company";
    private final String RESPONSE_PARAM_RFC = "rfc";
    private final String RESPONSE_PARAM_ROL = "rol";
    /**
     * Home lines: the "phone" list of the reply.
     */
    private final String RESPONSE_PARAM_PHONE = "phone";
    /**
     * Business replies: the list of businesses, each with its name, phone lines and RFC. The keys
     * are the field names of UserBean and BusinessBean, which carry no @SerializedName.
     */
    private final String RESPONSE_PARAM_BUSINESS_LIST = "businessBeen";
    private final String RESPONSE_PARAM_BUSINESS_NAME = "businessName";
    private final String RESPONSE_PARAM_BUSINESS_PHONES = "phoneLinesList";


    // METHODS=========================================================================================================
    @Override
    public UserBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // Input that is not a JSON object makes Gson throw IllegalStateException.
        JsonObject jo = json.getAsJsonObject();
        UserBean ub = new UserBean();
        // Every text field follows the same rule. A missing or JSON null key skips the setter, so
        // the bean keeps its initial value. A primitive is stored as its text, and an object or
        // array as "".
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            ub.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            ub.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_ID_SESSION) != null && !jo.get(RESPONSE_PARAM_ID_SESSION).isJsonNull()) {
            ub.setIdSession(jo.get(RESPONSE_PARAM_ID_SESSION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_ID_SESSION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_NAME) != null && !jo.get(RESPONSE_PARAM_NAME).isJsonNull()) {
            ub.setName(jo.get(RESPONSE_PARAM_NAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_NAME).getAsString() : "");
        }
        // The key "lastname" feeds setLastName.
        if (jo.get(RESPONSE_PARAM_LASTNAME) != null && !jo.get(RESPONSE_PARAM_LASTNAME).isJsonNull()) {
            ub.setLastName(jo.get(RESPONSE_PARAM_LASTNAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_LASTNAME).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_SURNAME) != null && !jo.get(RESPONSE_PARAM_SURNAME).isJsonNull()) {
            ub.setSurname(jo.get(RESPONSE_PARAM_SURNAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_SURNAME).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_ACTIVATION) != null && !jo.get(RESPONSE_PARAM_ACTIVATION).isJsonNull()) {
            ub.setActivation(jo.get(RESPONSE_PARAM_ACTIVATION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_ACTIVATION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_INFINITUM) != null && !jo.get(RESPONSE_PARAM_INFINITUM).isJsonNull()) {
            ub.setInfinitum(jo.get(RESPONSE_PARAM_INFINITUM).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_INFINITUM).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_MESSAGE) != null && !jo.get(RESPONSE_PARAM_MESSAGE).isJsonNull()) {
            ub.setMessage(jo.get(RESPONSE_PARAM_MESSAGE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_MESSAGE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_EMAIL) != null && !jo.get(RESPONSE_PARAM_EMAIL).isJsonNull()) {
            ub.setEmail(jo.get(RESPONSE_PARAM_EMAIL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_EMAIL).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_MOBILE) != null && !jo.get(RESPONSE_PARAM_MOBILE).isJsonNull()) {
            ub.setMobile(jo.get(RESPONSE_PARAM_MOBILE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_MOBILE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_COMPANY) != null && !jo.get(RESPONSE_PARAM_COMPANY).isJsonNull()) {
            ub.setCompany(jo.get(RESPONSE_PARAM_COMPANY).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_COMPANY).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_RFC) != null && !jo.get(RESPONSE_PARAM_RFC).isJsonNull()) {
            ub.setRfc(jo.get(RESPONSE_PARAM_RFC).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_RFC).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_ROL) != null && !jo.get(RESPONSE_PARAM_ROL).isJsonNull()) {
            ub.setRol(jo.get(RESPONSE_PARAM_ROL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_ROL).getAsString() : "");
        }

        // A missing or JSON null "phone" leaves phoneLines unset.
        if (jo.get(RESPONSE_PARAM_PHONE) != null && !jo.get(RESPONSE_PARAM_PHONE).isJsonNull()) {
            ub.setPhoneLines(readStringList(jo.get(RESPONSE_PARAM_PHONE)));
        }

        // Only an array counts as a business list. Its presence, even empty, marks the user as a
        // business user; home replies do not carry it and keep the default isHome of true.
        if (jo.get(RESPONSE_PARAM_BUSINESS_LIST) != null && jo.get(RESPONSE_PARAM_BUSINESS_LIST).isJsonArray()) {
            JsonArray jaBusinessList = jo.get(RESPONSE_PARAM_BUSINESS_LIST).getAsJsonArray();
            List<BusinessBean> businessList = new ArrayList<>();

            for (int i = 0; i != jaBusinessList.size(); i++) {
                BusinessBean bb = new BusinessBean();
                // Each element must be a JSON object; a primitive or null element makes Gson throw
                // IllegalStateException.
                JsonObject joBusiness = jaBusinessList.get(i).getAsJsonObject();
                if (joBusiness.get(RESPONSE_PARAM_BUSINESS_NAME) != null && !joBusiness.get(RESPONSE_PARAM_BUSINESS_NAME).isJsonNull()) {
                    bb.setBusinessName(joBusiness.get(RESPONSE_PARAM_BUSINESS_NAME).isJsonPrimitive()
                            ? joBusiness.get(RESPONSE_PARAM_BUSINESS_NAME).getAsString() : "");
                }
                if (joBusiness.get(RESPONSE_PARAM_RFC) != null && !joBusiness.get(RESPONSE_PARAM_RFC).isJsonNull()) {
                    bb.setRfc(joBusiness.get(RESPONSE_PARAM_RFC).isJsonPrimitive()
                            ? joBusiness.get(RESPONSE_PARAM_RFC).getAsString() : "");
                }
                if (joBusiness.get(RESPONSE_PARAM_BUSINESS_PHONES) != null
                        && !joBusiness.get(RESPONSE_PARAM_BUSINESS_PHONES).isJsonNull()) {
                    bb.setPhoneLinesList(readStringList(joBusiness.get(RESPONSE_PARAM_BUSINESS_PHONES)));
                }
                businessList.add(bb);
            }

            ub.setHome(false);
            ub.setBusinessBeen(businessList);
        }

        return ub;
    }

    /**
     * An array gives one entry per element: a primitive as its text, an object or array as "", and
     * a JSON null is skipped. A single primitive gives a one-entry list, and an object an empty
     * list.
     */
    private List<String> readStringList(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element.isJsonArray()) {
            JsonArray ja = element.getAsJsonArray();
            for (int i = 0; i != ja.size(); i++) {
                if (!ja.get(i).isJsonNull()) {
                    list.add(ja.get(i).isJsonPrimitive() ? ja.get(i).getAsString() : "");
                }
            }
        } else if (element.isJsonPrimitive()) {
            list.add(element.getAsString());
        }
        return list;
    }


}
