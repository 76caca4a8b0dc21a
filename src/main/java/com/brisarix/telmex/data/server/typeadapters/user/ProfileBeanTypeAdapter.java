/*
 * Gson deserializer that turns one JSON object into a ProfileBean, copying each of nine known keys
 * into its setter under one shared rule and ignoring any other key. Gson calls deserialize with
 * the already parsed tree. The constants are the key names, and any field whose key is absent is
 * left as the bean's constructor set it.
 */
package com.brisarix.telmex.data.server.typeadapters.user;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.ProfileBean;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * Reads the reply of {kindSession}/account/profile into a ProfileBean. The keys are the ones the
 * app sends when it updates the profile (name, lastname, surname, email, phone, mobile, rol).
 */
public class ProfileBeanTypeAdapter implements JsonDeserializer<ProfileBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    /**
     * Key names are matched case-sensitively by JsonObject.get, so renaming one here changes which
     * reply key is read.
     */
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_NAME = "name";
    private final String RESPONSE_PARAM_LASTNAME = "lastname";
    private final String RESPONSE_PARAM_SURNAME = "surname";
    private final String RESPONSE_PARAM_EMAIL = "email";
    private final String RESPONSE_PARAM_PHONE = "phone";
    private final String RESPONSE_PARAM_MOBILE = "mobile";
    private final String RESPONSE_PARAM_ROL = "rol";


    // METHODS=========================================================================================================
    @Override
    public ProfileBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Logs the whole reply tree through Timber, so the planted tree decides whether it is
        // written anywhere.
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // A reply that is not a JSON object, such as an array or a primitive, makes
        // getAsJsonObject throw IllegalStateException, so no bean is returned.
        JsonObject jo = json.getAsJsonObject();
        ProfileBean pb = new ProfileBean();
        // Every field follows the same rule. A missing or JSON null key leaves the field null, which
        // UserBean.updateUserBean relies on to keep its own value. A primitive is stored as its
        // text, and an object or array as "".
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            // Each branch reads jo.get three times for the same key. A numeric code such as 0
            // becomes the text "0", and "code": {} becomes "".
            pb.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        // The description is stored as sent, with no check that the code marks success.
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            pb.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_NAME) != null && !jo.get(RESPONSE_PARAM_NAME).isJsonNull()) {
            pb.setName(jo.get(RESPONSE_PARAM_NAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_NAME).getAsString() : "");
        }
        // The key "lastname" feeds setLastName.
        if (jo.get(RESPONSE_PARAM_LASTNAME) != null && !jo.get(RESPONSE_PARAM_LASTNAME).isJsonNull()) {
            pb.setLastName(jo.get(RESPONSE_PARAM_LASTNAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_LASTNAME).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_SURNAME) != null && !jo.get(RESPONSE_PARAM_SURNAME).isJsonNull()) {
            pb.setSurname(jo.get(RESPONSE_PARAM_SURNAME).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_SURNAME).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_EMAIL) != null && !jo.get(RESPONSE_PARAM_EMAIL).isJsonNull()) {
            pb.setEmail(jo.get(RESPONSE_PARAM_EMAIL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_EMAIL).getAsString() : "");
        }
        // The key "phone" feeds setPhoneLine.
        if (jo.get(RESPONSE_PARAM_PHONE) != null && !jo.get(RESPONSE_PARAM_PHONE).isJsonNull()) {
            pb.setPhoneLine(jo.get(RESPONSE_PARAM_PHONE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PHONE).getAsString() : "");
        }
        // Mobile and phone are separate keys, so a reply carrying only one of them leaves the
        // other field untouched.
        if (jo.get(RESPONSE_PARAM_MOBILE) != null && !jo.get(RESPONSE_PARAM_MOBILE).isJsonNull()) {
            pb.setMobile(jo.get(RESPONSE_PARAM_MOBILE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_MOBILE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_ROL) != null && !jo.get(RESPONSE_PARAM_ROL).isJsonNull()) {
            pb.setRol(jo.get(RESPONSE_PARAM_ROL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_ROL).getAsString() : "");
        }
        // The bean is returned even when no key matched, so an empty object {} yields a
        // ProfileBean on which none of the nine setters was called.
        return pb;
    }


}
