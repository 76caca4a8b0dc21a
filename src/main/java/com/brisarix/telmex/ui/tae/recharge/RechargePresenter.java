package com.brisarix.telmex.ui.tae.recharge;

import android.content.Context;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.tae.TaeSuccessData;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.o1;
import com.telmex.mitelmex.R;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds the data for one recharge between the request and the success screen. The activity must
 * call its setters before recharge.
 */
public class RechargePresenter extends com.microsoft.clarity.yd.c<o1> {

    private RechargeData rechargeData;
    private boolean recurrent;
    private String planName;
    private String code;

    private Subject<Object> subject = PublishSubject.create();

    public RechargePresenter( o1 iView ) {
        super( iView );
    }

    Observable<RechargeSuccessBean> recharge(RechargeData rechargeData, boolean recurrent, String planName, String code) {
        return a_4.i0(rechargeData, recurrent, planName, code);
    }

    /**
     * Precondition: setRechargeData has been called, because the amount is read from it. The note
     * label depends on recurrent. Date, title and phone are filled from the sources shown here.
     */
    public TaeSuccessData buildSuccessData( Context context, RechargeSuccessBean data ) {
        TaeSuccessData successData = new TaeSuccessData();
        successData.setAmount(rechargeData.getAmount());
        successData.setServiceType( "" );

        successData.setPlanName(planName);
        successData.setDate(f.c( data.getDateOperation() ));
        successData.setNote( context.getString( recurrent ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge ) );
        successData.setTitle(f.c( data.getTicketRecharge() ));
        successData.setPhone(f.c( a_4.p().getPhone() ));
        return successData;
    }

    public RechargeData getRechargeData() {
        return rechargeData;
    }

    /**
     * The activity builds a masked copy of this address. It finds the mask length from the
     * position of "@".
     */
    public String getEmail() {
        return f.c( a_4.q().getEmail() );
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return f.c( a_4.p().getPhone() );
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    /**
     * Returns the request for a new code. The activity maps its errors through mapSendCodeError.
     */
    public Observable<Code2FaBean> requestCode(String phone, String lastDigits){
        return a_4.p0(phone, lastDigits);
    }

    public void setRechargeData(RechargeData rechargeData) {
        this.rechargeData = rechargeData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRecurrent(boolean recurrent) {
        this.recurrent = recurrent;
    }

    /** The amount picked on the TAE screen's recharge page; starts the recharge data if needed. */
    public void setAmount(String amount) {
        if (rechargeData == null) rechargeData = new RechargeData();
        rechargeData.setAmount(amount);
    }

    /** Whether the amount picked is a balance (credit) recharge rather than a bundle. */
    public void setBalanceRecharge(boolean balanceRecharge) {
        this.balanceRecharge = balanceRecharge;
    }

    private boolean balanceRecharge;

    // Members of the recharge page (RechargeFragment) and the recharge flow (TaeRechargeActivity).

    /** Delete requests confirmed on the recharge page: the recurrence and its row. */
    public final Subject<Recurrence> deleteRequests = PublishSubject.create();
    private final Subject<Object> loadSubject = PublishSubject.create();
    /** Load requests of the recharge page's recurrences: one when the page subscribes, then one per {@link #requestLoad()}. */
    public final Observable<Object> loadRequests = loadSubject.startWith(new Object());

    private final java.util.Map<Recurrence, Integer> pendingDeletes = new java.util.HashMap<>();
    private String option;
    private String optionValue;
    private boolean increase;

    /** Asks for {@code recurrence} (shown at row {@code index}) to be cancelled. */
    public void requestDelete(Recurrence recurrence, int index) {
        pendingDeletes.put(recurrence, index);
        deleteRequests.onNext(recurrence);
    }

    /** Asks for the recurrences to be loaded again. */
    public void requestLoad() {
        loadSubject.onNext(new Object());
    }

    /** The recurrent recharges of the line. */
    public Observable<java.util.List<Recurrence>> loadRecurrences() {
        return a_4.recurrences();
    }

    /** Cancels {@code recurrence}; emits the row index the page removes. */
    public Observable<Integer> deleteRecurrence(Recurrence recurrence) {
        return a_4.deleteRecurrence(recurrence).map(response -> {
            Integer index = pendingDeletes.remove(recurrence);
            return index == null ? 0 : index;
        });
    }

    /** The analytics id the recharge screens' events carry. */
    public String getTrackingData() {
        return a();
    }

    /** The option picked on the recharge flow's first page ("recurrent" or "unique"). */
    public void setOption(String option) {
        this.option = option;
        this.recurrent = "recurrent".equals(option);
    }

    public String getOption() {
        return option;
    }

    /** Whether the picked option raises the recharge (a recurrence on top of this recharge). */
    public void setIncrease(boolean increase) {
        this.increase = increase;
    }

    public boolean isIncrease() {
        return increase;
    }

    /** The label of the picked option, used as the plan name of the recharge. */
    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
        this.planName = optionValue;
    }

    public String getOptionValue() {
        return optionValue;
    }

    /** A recharge can go ahead: it has an amount and a 10-digit number to recharge. */
    public boolean isValid() {
        return rechargeData != null
                && rechargeData.getAmount() != null && !rechargeData.getAmount().isEmpty()
                && rechargeData.getPhone() != null && rechargeData.getPhone().matches("\\d{10}");
    }

    /** Recharges with the data set on this presenter. */
    public Observable<RechargeSuccessBean> recharge() {
        return recharge(rechargeData, recurrent, planName, code);
    }
}
