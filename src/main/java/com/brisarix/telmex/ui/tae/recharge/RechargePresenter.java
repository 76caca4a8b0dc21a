package com.brisarix.telmex.ui.tae.recharge;

import android.content.Context;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.tae.TaeSuccessData;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.o1;
import com.telmex.mitelmex.R;

/**
 * Holds the data for one recharge between the request and the success screen. The activity must
 * call its setters before recharge.
 */
public class RechargePresenter extends com.microsoft.clarity.yd.c<o1> {

    private RechargeData rechargeData;
    private boolean recurrent;
    private String planName;
    private String code;

    private com.microsoft.clarity.pm.c<Object> subject = com.microsoft.clarity.pm.a.c();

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
        successData.setDate(f.c( a_4.p().getPhone() ));
        successData.setNote( context.getString( recurrent ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge ) );
        successData.setTitle(f.c( data.getDateOperation() ));
        successData.setPhone(f.c( data.getTicketRecharge() ));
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
}
