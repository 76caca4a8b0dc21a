/*
 * Immutable snapshot of one line's next payment. The no-argument constructor builds the empty
 * placeholder, and the public constructor builds a loaded receipt; both delegate to one private
 * constructor that sets every field.
 */
package com.brisarix.telmex.ui.receipt;

public class ReceiptViewData {

	private final boolean isEmpty;
	private final String code;
	private final String name;
	private final String telephone;
	private final String amount;
	private final String date;
	private final String upsellUrl;
	private final String ssidUrl;
	private final String taeUrl;
	private final boolean isIvrActive;

	/**
	 * Placeholder for a receipt that has not loaded: isEmpty is true, isIvrActive is false and
	 * every string is "", so callers can read the getters without null checks.
	 */
	public ReceiptViewData() {
		this(true, "", false, "", "", "", "", "", "", "");
	}

	/**
	 * isEmpty is always false here, so loaded data is never mistaken for the placeholder.
	 */
	public ReceiptViewData(String code, boolean isIvrActive, String name, String telephone, String amount, String date, String upsellUrl, String ssidUrl, String taeUrl) {
		this(false, code, isIvrActive, name, telephone, amount, date, upsellUrl, ssidUrl, taeUrl);
	}

	/**
	 * isIvrActive comes right after code in the parameter order, unlike the field declarations, so
	 * positional calls must follow this order.
	 */
	private ReceiptViewData(boolean isEmpty, String code, boolean isIvrActive, String name, String telephone, String amount, String date, String upsellUrl, String ssidUrl, String taeUrl) {
		this.isEmpty = isEmpty;
		this.code = code;
		this.isIvrActive = isIvrActive;
		this.name = name;
		this.telephone = telephone;
		this.amount = amount;
		this.date = date;
		this.upsellUrl = upsellUrl;
		this.ssidUrl = ssidUrl;
		this.taeUrl = taeUrl;
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public boolean isIvrActive() {
		return isIvrActive;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getUpsellUrl() {
		return upsellUrl;
	}

	public String getSsidUrl() {
		return ssidUrl;
	}

	public String getTaeUrl() {
		return taeUrl;
	}

	@Override
	public String toString() {
		return "ReceiptViewData{" +
			"isEmpty=" + isEmpty +
			", code='" + code + '\'' +
			", isIvrActive=" + isIvrActive +
			", name='" + name + '\'' +
			", telephone='" + telephone + '\'' +
			", amount='" + amount + '\'' +
			", date='" + date + '\'' +
			", upsellUrl='" + upsellUrl + '\'' +
			", ssidUrl='" + ssidUrl + '\'' +
			", taeUrl='" + taeUrl + '\'' +
			'}';
	}

}
