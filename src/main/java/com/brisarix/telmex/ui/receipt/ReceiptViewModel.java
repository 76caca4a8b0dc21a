package com.brisarix.telmex.ui.receipt;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.brisarix.telmex.data.ReceiptRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.model.invoice.MonthsBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.main.AgreementResponseBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.ui.upsell.UpsellData;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class ReceiptViewModel extends BaseViewModel<ReceiptRepository> implements BalancePresenter {

	/** What the home asks of a receipt: to send it by e-mail or to show it. */
	public enum Action { SEND, DOWNLOAD }

	/** The months with a receipt, for an action. */
	public static final class ActionState {
		private final Action action;
		private final List<String> months;

		ActionState(Action action, List<String> months) {
			this.action = action;
			this.months = months;
		}

		public Action getAction() {
			return action;
		}

		public List<String> getMonths() {
			return months;
		}
	}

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

	// The home (ReceiptFragment): the line selected on the balance card loads its receipt
	// (phoneSubject); the months of a send or download (documentSubject); the month to send
	// (monthsSubject) or to show (ssidSubject).
	final Subject<Boolean> buttonStates = enabledPayButtonPublish;
	final Subject<PhoneBean> phoneSubject = PublishSubject.create();
	final Subject<Pair<String, Action>> documentSubject = PublishSubject.create();
	final Subject<String> monthsSubject = PublishSubject.create();
	final Subject<String> ssidSubject = PublishSubject.create();
	final Subject<String> promotionSubject = PublishSubject.create();
	final Subject<String> phoneValidationSubject = PublishSubject.create();

	private ReceiptData receipt;
	private PhoneBean phoneBean;
	private Disposable pendingRefresh;
	private AgreementResponseBean agreement;
	private boolean overdue;
	private boolean hasDebt;
	private String debtText = "";
	private boolean agreementActive;
	private String agreementDebt = "";
	private String agreementEndDate = "";
	private String accountId;
	private int currentPage;
	private boolean pageLoading;
	private String lastSendReply = "";
	private Disposable monthsProgress;
	private final UpsellPresenter2 upsell = new UpsellPresenter2(repository.getUpsell());
	private UpsellData services;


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

	// ---------------------------------------------------------------------------------------
	// The home (ReceiptFragment) and its balance cards (BalancePresenter).
	// ---------------------------------------------------------------------------------------

	/**
	 * The receipt of a line from the balance inquiry (asked again on every selection, as payments
	 * change it); the pay button follows its total. The line's upsell (its streaming services and
	 * promotions) is read with it for the offers; a line the upsell can't serve has none.
	 */
	Observable<ReceiptData> fetchReceiptData(PhoneBean phone) {
		clearCache();
		services = null;
		return getReceiptViewData(phone.getPhone()).map(viewData -> {
			BalanceBean balance = repository.getCurrentBalanceBean();
			overdue = amount(balance.getPreviousBalance()) - amount(balance.getPayments()) > 0;
			agreement = null;
			receipt = new ReceiptData(viewData, phone);
			validateBalanceAmount(receipt.getBalanceText());
			return receipt;
		}).flatMap(data -> upsell.fetchUpsell().doOnNext(read -> services = read).map(read -> data).onErrorReturnItem(data));
	}

	/** The payment agreement (promise of payment) of the selected line. */
	Observable<Object> fetchBalance() {
		return repository.getAgreement(currentTelephone).doOnNext(bean -> agreement = bean).cast(Object.class);
	}

	public ReceiptData getReceipt() {
		return receipt;
	}

	PhoneBean getPhoneBean() {
		return phoneBean;
	}

	List<com.ibm.mce.sdk.api.attribute.Attribute> getAttributes() {
		return getPushAttributes();
	}

	/** The id the analytics events carry: the line or e-mail the session was opened with. */
	String getCustomerId() {
		return repository.getSessionUsername();
	}

	/**
	 * Whether a feature of the line can be used (the receipt's "DESCRT", "PAGORT", "UPSELL",
	 * "SSID", "RECTAE", "VIDEOC"): once its receipt loaded with code "00" and the line is not
	 * served through the IVR.
	 */
	boolean isAvailable(String feature) {
		return receipt != null && "00".equals(receipt.getStatusCode()) && !receipt.isIvrActive();
	}

	/** A secondary user of the account, whose features are blocked by its holder. */
	boolean isBlocked() {
		return repository.getCurrentUser() != null && "secundario".equalsIgnoreCase(repository.getCurrentUser().getRol());
	}

	int getBlockedMessage(int message) {
		return message;
	}

	int getGenericError() {
		return R.string.dialog_generic_error;
	}

	boolean isIvrEnabled() {
		return receipt != null && receipt.isIvrActive();
	}

	/** Records the IVR step the result screen explains. */
	void markIvrStep(String step) {
		repository.setEmergentResponse(step, null);
	}

	/** Records what the result screen shows; without a message, the server's last reply. */
	void recordEvent(String event, String message) {
		repository.setEmergentResponse(event, message == null || message.isEmpty() ? lastSendReply : message);
	}

	/** The line's package, when hiring Prime Video with it brings the Amazon gift card; else null. */
	Object getGiftCard() {
		return services != null && !services.isAmazon() && upsell.isAmazonGiftCardPromo() ? services : null;
	}

	/** How long the gift card promotion runs, as the remote configuration words it. */
	String getGiftCardDate() {
		return com.microsoft.clarity.rc.b.i().getAmazonGiftCardDate();
	}

	boolean shouldShowGiftCard() {
		return getGiftCard() != null;
	}

	/** Claro video comes with the package: a line without it is asked to activate it. */
	boolean shouldShowClaro() {
		return services != null && !services.isClaroVideo();
	}

	/** The upsell combines Prime Video and Disney+ with the package of a line that has neither. */
	boolean shouldShowHbo() {
		return services != null && !services.isAmazon() && !services.isDisneyPlus() && upsell.isComboPromo();
	}

	/** The session's tax data (its RFC) is on record, to be brought up to date for its invoices. */
	boolean shouldShowTaxHome() {
		return !TextUtils.isEmpty(repository.getCurrentUser().getRfc());
	}

	boolean shouldShowTaxBusiness() {
		return shouldShowTaxHome();
	}

	/** Business sessions, which have the business offers. */
	boolean isPrimeMember() {
		return repository.getCurrentUser() != null && repository.isBusinessSession();
	}

	boolean isPaperlessActive() {
		return Boolean.TRUE.equals(getPaperless());
	}

	/** No technician job is under way in the section. */
	boolean hasJobInSection() {
		return false;
	}

	String getRectae() {
		return receiptViewData == null ? "" : receiptViewData.getTaeUrl();
	}

	String getVideoCode() {
		return currentTelephone;
	}

	String getTelcelOfferUrl() {
		return repository.getTelcelOfferUrl();
	}

	/** The modem page of the session. */
	Observable<String> ssidStream() {
		return Observable.just(receiptViewData == null ? "" : receiptViewData.getSsidUrl());
	}

	String buildSsidPayload(String ssidUrl) {
		return ssidUrl;
	}

	/** A payment changes the balances: the next selection asks the server again. */
	void payWithCard() {
		clearCache();
	}

	void setDebtStatus(boolean hasDebt, String debtText) {
		this.hasDebt = hasDebt;
		this.debtText = debtText;
	}

	/** The line owes part of a previous receipt (its previous balance was not paid in full). */
	boolean hasAccountDebit() {
		return hasDebt && overdue;
	}

	boolean isAccountDebitEligible() {
		return hasAccountDebit();
	}

	void setAccountDebitInfo(boolean agreementActive, String debt, String endDate) {
		this.agreementActive = agreementActive;
		this.agreementDebt = debt;
		this.agreementEndDate = endDate;
	}

	/** The selected line's payment agreement is running (its promise of payment is not past). */
	public boolean isAgreementActive() {
		return agreementActive;
	}

	/** What the running agreement still asks to pay. */
	public String getAgreementDebt() {
		return agreementDebt;
	}

	/** The line's agreement is running and still has an amount to pay. */
	boolean hasAgreementDue() {
		return agreement != null && "S".equals(agreement.getAgreement()) && amount(agreement.getDebtDue()) > 0;
	}

	boolean isAgreementEndedEligible() {
		return hasAgreementDue();
	}

	void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/** Asks for the months with a receipt of the selected line, to send or show one. */
	void requestAction(Action action) {
		documentSubject.onNext(Pair.create(currentTelephone, action));
	}

	Observable<ActionState> fetchDocument(String phone, Action action) {
		return getMonths(phone).map(bean -> new ActionState(action, getMonths()));
	}

	void selectSendMonth(String month) {
		monthsSubject.onNext(month);
	}

	void selectDownloadMonth(String month) {
		ssidSubject.onNext(month);
	}

	/** Sends the month's receipt to the account's e-mail. */
	Observable<BaseBean> fetchMonths(String month) {
		return sendInvoice(month).doOnNext(reply -> lastSendReply = reply.getDescription());
	}

	/** Downloads the month's receipt (a PDF the PDF screen shows); false when it couldn't be saved. */
	Observable<Boolean> fetchInvoiceAvailability(String month) {
		return showInvoice(month);
	}

	/** The progress of a months request, until it answers. */
	Observable<Integer> monthsProgress() {
		return Observable.intervalRange(1, 7, 150, 150, TimeUnit.MILLISECONDS)
				.map(step -> (int) (20 + step * 10))
				.observeOn(AndroidSchedulers.mainThread());
	}

	void trackMonthsProgress(Disposable progress) {
		resetMonths();
		monthsProgress = progress;
	}

	void resetMonths() {
		if (monthsProgress != null) {
			monthsProgress.dispose();
			monthsProgress = null;
		}
	}

	Observable<Boolean> fetchPromotion(String phone) {
		return validatePaperless(phone).map(bean -> isPaperlessActive());
	}

	Observable<Boolean> fetchPhoneValidation(String phone) {
		return validatePaperless(phone).map(bean -> isPaperlessActive());
	}

	void reloadBills() {
		refresh();
	}

	void reloadPromotions() {
		clearCache();
	}

	/** The pages: one balance card per account. */
	int getPageCount() {
		return getBusinessCards();
	}

	void setPageLoading(boolean pageLoading) {
		this.pageLoading = pageLoading;
	}

	/** A business's card lists that business's lines. */
	void setCurrentPage(int position) {
		currentPage = position;
		if (position < getPageCount()) {
			setBusinessIndex(position);
		}
	}

	@Override
	public List<PhoneBean> getPhones() {
		List<PhoneBean> phones = new ArrayList<>();
		List<String> lines = repository.getCurrentUser() == null ? null : getPhoneList();
		if (lines != null) {
			for (String line : lines) {
				JsonObject phone = new JsonObject();
				phone.addProperty("phone", line);
				phones.add(new Gson().fromJson(phone, PhoneBean.class));
			}
		}
		return phones;
	}

	@Override
	public int getSelectedPosition() {
		return getTelephoneIndex();
	}

	@Override
	public void setSelectedPosition(int position) {
		setTelephoneIndex(position);
	}

	@Override
	public void setSelectedPhone(PhoneBean phone) {
		if (pendingRefresh != null) pendingRefresh.dispose();
		phoneBean = phone;
		onTelephoneSelected(phone.getPhone());
		phoneSubject.onNext(phone);
	}

	/**
	 * Loads the selected line's receipt again, once the caller's step is over (the card that pays
	 * another line first hands that line's balance on to be paid), unless the caller selects a line
	 * in that step: that selection loads the receipt, once.
	 */
	@Override
	public void refresh() {
		clearCache();
		if (phoneBean != null) {
			pendingRefresh = AndroidSchedulers.mainThread().scheduleDirect(() -> phoneSubject.onNext(phoneBean));
		}
	}

	@Override
	public boolean isBusiness() {
		return isPrimeMember();
	}

	/** "$1,234.50" gives 1234.5; null or unreadable text gives 0. */
	private double amount(String text) {
		try {
			return text == null ? 0 : Double.parseDouble(removeCommaCharacter(remove$Character(text)));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
