package com.brisarix.telmex.ui.receipt;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.brisarix.telmex.data.ReceiptRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.model.invoice.MonthsBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import timber.log.Timber;

public final class ReceiptViewModel extends BaseViewModel<ReceiptRepository> {

	/**
	 * PublishSubjects deliver only events emitted after a subscriber attaches. Earlier emissions
	 * are lost.
	 */
	Subject<Object> activatePaperlessPublish = PublishSubject.create();
	Subject<String> telephoneSelectedPublish = PublishSubject.create();
	Subject<String> downloadMonthsPublish = PublishSubject.create();
	Subject<String> validatePaperlessPublish = PublishSubject.create();
	Subject<String> sendMonthPublish = PublishSubject.create();
	Subject<String> showMonthPublish = PublishSubject.create();
	Subject<Boolean> enabledPayButtonPublish = PublishSubject.create();

	private int businessIndex;
	private int telephoneIndex;

	private ReceiptViewData receiptViewData;
	private List<String> months;
	private Boolean paperless;
	private boolean deleteCache;
	private boolean isPaperlessTermsAccepted;

	private String currentTelephone;


	public ReceiptViewModel(final ReceiptRepository receiptRepository) {
		super(receiptRepository);
	}
	int getBusinessCards() {
		return repository.getBusinessCardsSize();
	}

	/**
	 * Get information about next pay
	 *
	 * @param telephone Selected telephone
	 * @return Observable of ReceiptViewData
	 */
	Observable<ReceiptViewData> getReceiptViewData(String telephone) {
		// Published when this method is called, even if the returned Observable is never
		// subscribed.
		downloadMonthsPublish.onNext(telephone);
		return repository.getReceiptViewData(businessIndex, getReceiptId(), telephone).doOnNext(receiptViewData -> {
			// sendInvoice and showInvoice read the telephone from this cached value. Before the
			// first emission they throw a NullPointerException.
			this.receiptViewData = receiptViewData;
		});
	}

	/**
	 * Get  list of available months
	 *
	 * @param telephone Number selected
	 * @return Observable with available months
	 */
	Observable<MonthsBean> getMonths(String telephone) {
		// Cleared first, so getMonths() returns null until this telephone's response arrives
		// rather than the previous list.
		months = null;
		return repository.getMonths(telephone).doOnNext(monthsBean -> {
			months = monthsBean.getAvailable().getMonths();
		});
	}

	/**
	 * Check the paperless status of the telephone
	 *
	 * @param telephone Number selected
	 * @return Observable with paperless
	 */
	Observable<PaperlessBean> validatePaperless(String telephone) {
		// Cleared first, so getPaperless() returns null until the response arrives.
		paperless = null;
		return repository.validatePaperless(telephone).doOnNext(isPaperlessActive -> {
			paperless = getPaperLessActive(isPaperlessActive.getCode());
		});
	}

	/**
	 * P01 and P03 are active. P02 and any other code are inactive. A null code throws a
	 * NullPointerException in the switch.
	 */
	private boolean getPaperLessActive(final String paperlessCode) {
		boolean isActive;
		switch (paperlessCode) {
			case "P01":
				isActive = true;
				break;
			case "P02":
				isActive = false;
				break;
			case "P03":
				isActive = true;
				break;
			default:
				isActive = false;
				break;
		}
		return isActive;
	}

	/**
	 * Activate paperless
	 *
	 * @return Observable with paperless
	 */
	Observable<PaperlessBean> activatePaperless() {
		// Uses the telephone from onTelephoneSelected, which is null before the first selection.
		return repository.activatePaperless(businessIndex, currentTelephone);
	}

	void onActivatePaperless() {
		activatePaperlessPublish.onNext(new Object());
	}

	void sendMonth(String month) {
		sendMonthPublish.onNext(month);
	}

	void showMonth(String month) {
		showMonthPublish.onNext(month);
	}

	/**
	 * We set the current phone and publish its selection
	 *
	 * @param telephone Selected telephone
	 */
	public void onTelephoneSelected(String telephone) {
		currentTelephone = telephone;
		telephoneSelectedPublish.onNext(telephone);
	}

	/**
	 * Se enviará el PDF del mes que el usuario seleccione.
	 *
	 * @param date month selected
	 */
	public Observable<BaseBean> sendInvoice(String date) {
		return repository.sendInvoice(receiptViewData.getTelephone(), date);
	}

	/**
	 * Mostrar la información con base al mes escogido
	 *
	 * @param date month selected
	 * @return Boolean
	 */
	public Observable<Boolean> showInvoice(String date) {
		return repository.showInvoice(receiptViewData.getTelephone(), date);
	}

	public void setBusinessIndex(int businessIndex) {
		// True only when the index actually changes. It stays set until the next call here.
		deleteCache = this.businessIndex != businessIndex;
		this.businessIndex = businessIndex;
	}

	public int getTelephoneIndex() {
		return telephoneIndex;
	}

	public void setTelephoneIndex(int telephoneIndex) {
		this.telephoneIndex = telephoneIndex;
	}

	public ReceiptViewData getReceiptViewData() {
		return receiptViewData;
	}

	public List<String> getMonths() {
		return months;
	}

	public Boolean getPaperless() {
		return paperless;
	}

	/**
	 * Get phone list
	 *
	 * @return List of the phones belonging to business
	 */
	public List<String> getPhoneList() {
		return repository.getPhoneList(businessIndex);
	}

	public void clearCache() {
		repository.clearCache();
	}

	public void clearBusinessCache() {
		// Clears only in a business session, and only after the business index changed.
		if (repository.isBusinessSession() && deleteCache) {
			repository.clearCache();
		}
	}

	private int getReceiptId() {
		// Joins the decimal digits. Business 1 and telephone 2 give "12", i.e. 12. Business 0 and
		// telephone 3 give "03", i.e. 3. A result beyond int range throws NumberFormatException.
		String id = "" + businessIndex + telephoneIndex;
		return Integer.parseInt(id);
	}

	/**
	 * Validate balance amount and enable the pay button if amount > 0
	 * @param amountString balance amount
	 */
	public void validateBalanceAmount(String amountString){
		Double totalToPay = 0.0;
		try {
			totalToPay = Double.parseDouble(removeCommaCharacter(remove$Character(amountString)));
		} catch (NumberFormatException nfe) {
			Timber.e(nfe, "shouldEnabledPayButton: ");
		}

		// Zero and negative amounts also disable the button.
		enablePaybutton(totalToPay > 0);
	}

	/**
	 * Enable button payment
	 */
	public void enablePaybutton(boolean enableButtonPay){
		enabledPayButtonPublish.onNext(enableButtonPay);
	}

	public boolean isPaperlessTermsAccepted() {
		return isPaperlessTermsAccepted;
	}

	public void setPaperlessTermsAccepted(boolean paperlessTermsAccepted) {
		isPaperlessTermsAccepted = paperlessTermsAccepted;
	}

	public String getCurrentTelephone() {
		return currentTelephone;
	}

	public List<Attribute> getPushAttributes() {
		return repository.getPushAttributesForActiveSession();
	}

	public void setOffline(String offline) {
		repository.saveOffline(offline);
	}

	public void setMessageOffline(String messageOffline) {
		repository.saveMessageOffline(messageOffline);
	}

}
