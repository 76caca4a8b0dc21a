/*
 * Reads a payment response into a PaymentResponse that always carries an AccessBean and a
 * PaymentBean, even when both stay empty. Two shapes are handled: a body with both error and
 * response keys maps only to code and description, while any other body is read as code,
 * description, an access object with its token, and a payment object. Each non-empty payment field
 * is passed through CifradoUtil.decrypt before it is stored.
 */
package com.brisarix.telmex.data.server.typeadapters.payment;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.payments.AccessBean;
import com.brisarix.telmex.model.payments.PaymentBean;
import com.brisarix.telmex.model.payments.PaymentResponse;

import java.lang.reflect.Type;

import timber.log.Timber;

public class PaymentResponseTypeAdapter implements JsonDeserializer<PaymentResponse> {

	private final String PARAM_CODE = "code";
	private final String PARAM_DESCRIPTION = "description";
	private final String PARAM_ACCESS = "access";
	private final String PARAM_PAYMENT = "payment";
	private final String PARAM_ACCESS_CODE = "code";
	private final String PARAM_ACCESS_DESCRIPTION = "description";
	private final String PARAM_TOKEN = "token";
	private final String PARAM_ID = "id";
	private final String PARAM_PHONE = "phone";
	private final String PARAM_AMOUNT = "amount";
	private final String PARAM_DATE = "date";
	private final String PARAM_TYPE_CARD = "type_card";
	private final String PARAM_NUMBER_CARD = "number_card";
	private final String PARAM_BANK_REFERENCE = "bank_reference";

	@Override
	public PaymentResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// The payload carries the access token and payment data, so it is not logged
		Timber.d("deserialize() called with: typeOfT = [" + typeOfT + "], context = [" + context + "]");
		JsonObject jo = json.getAsJsonObject();

		PaymentResponse pr = new PaymentResponse();

		// Created up front so the error branch and a missing access or payment object still attach
		// empty beans at the end rather than null.
		AccessBean am = new AccessBean();
		PaymentBean pb = new PaymentBean();

		// Both keys must be present for this branch; a body with only error falls to the else
		// branch, where code and description are read from their own keys.
		if(jo.has("error") && jo.has("response")) {
			if(jo.get("error").isJsonPrimitive())
				pr.setCode( jo.getAsJsonPrimitive("error").getAsString() );
			if(jo.get("response").isJsonPrimitive())
				pr.setDescription( jo.getAsJsonPrimitive("response").getAsString() );
		} else {

			// Non-primitive code or description values are skipped, leaving the setter uncalled.
			if(jo.has(PARAM_CODE) && jo.get(PARAM_CODE).isJsonPrimitive()){
				pr.setCode( jo.getAsJsonPrimitive(PARAM_CODE).getAsString() );}
			if(jo.has(PARAM_DESCRIPTION) && jo.get(PARAM_DESCRIPTION).isJsonPrimitive()){
				pr.setDescription( jo.getAsJsonPrimitive(PARAM_DESCRIPTION).getAsString() );}

			if(jo.has(PARAM_ACCESS) && jo.get(PARAM_ACCESS).isJsonObject()) {

				JsonObject joAccess = jo.getAsJsonObject(PARAM_ACCESS);

				// Present non-null values are read with getAsString; absent or JSON null keys
				// leave the AccessBean field unset.
				if(joAccess.get(PARAM_ACCESS_CODE) != null && !joAccess.get(PARAM_ACCESS_CODE).isJsonNull())
					am.setCode(joAccess.get(PARAM_ACCESS_CODE).isJsonNull() ? "" : joAccess.get(PARAM_ACCESS_CODE).getAsString());

				if(joAccess.get(PARAM_ACCESS_DESCRIPTION) != null && !joAccess.get(PARAM_ACCESS_DESCRIPTION).isJsonNull())
					am.setDescription(joAccess.get(PARAM_ACCESS_DESCRIPTION).isJsonNull() ? "" : joAccess.get(PARAM_ACCESS_DESCRIPTION).getAsString());

				if(joAccess.get(PARAM_TOKEN) != null && !joAccess.get(PARAM_TOKEN).isJsonNull())
					am.setToken(joAccess.get(PARAM_TOKEN).isJsonNull() ? "" : joAccess.get(PARAM_TOKEN).getAsString());

			}

			if(jo.has(PARAM_PAYMENT) && jo.get(PARAM_PAYMENT).isJsonObject()) {

				JsonObject joPayment = jo.getAsJsonObject(PARAM_PAYMENT);

				// One try covers all seven fields, so if reading or decrypting one fails, the
				// fields set before it keep their values, the rest stay unset, and the error is
				// logged instead of thrown.
				try {

					// An empty string is stored as "" without calling decrypt; any other text is
					// replaced by the result of CifradoUtil.decrypt.
					if(joPayment.get(PARAM_ID) != null && !joPayment.get(PARAM_ID).isJsonNull())
						pb.setId(joPayment.get(PARAM_ID).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_ID).getAsString()));

					if(joPayment.get(PARAM_PHONE) != null && !joPayment.get(PARAM_PHONE).isJsonNull())
						pb.setPhone(joPayment.get(PARAM_PHONE).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_PHONE).getAsString()));

					if(joPayment.get(PARAM_AMOUNT) != null && !joPayment.get(PARAM_AMOUNT).isJsonNull())
						pb.setAmount(joPayment.get(PARAM_AMOUNT).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_AMOUNT).getAsString()));

					if(joPayment.get(PARAM_DATE) != null && !joPayment.get(PARAM_DATE).isJsonNull())
						pb.setDate(joPayment.get(PARAM_DATE).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_DATE).getAsString()));

					if(joPayment.get(PARAM_TYPE_CARD) != null && !joPayment.get(PARAM_TYPE_CARD).isJsonNull())
						pb.setTypeCard(joPayment.get(PARAM_TYPE_CARD).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_TYPE_CARD).getAsString()));

					if(joPayment.get(PARAM_NUMBER_CARD) != null && !joPayment.get(PARAM_NUMBER_CARD).isJsonNull())
						pb.setNumberCard(joPayment.get(PARAM_NUMBER_CARD).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_NUMBER_CARD).getAsString()));

					if(joPayment.get(PARAM_BANK_REFERENCE) != null && !joPayment.get(PARAM_BANK_REFERENCE).isJsonNull())
						pb.setBankReference(joPayment.get(PARAM_BANK_REFERENCE).getAsString().equals("") ? "" : CifradoUtil.decrypt(joPayment.get(PARAM_BANK_REFERENCE).getAsString()));

				} catch (Exception e) {
					Timber.e(e, "getPaymentResponseBean: ");
				}

			}
		}

		// Reached from both branches, so the access and payment beans on the returned response are
		// never null.
		pr.setAccess(am);
		pr.setPaymentBean(pb);

		return pr;
	}
}
