package com.brisarix.telmex.ui.services.pages;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.utils.AppContext;
import com.telmex.mitelmex.R;

/**
 * What a services page asks before it opens its service: a secondary user is refused with the
 * page's message, a line whose activation goes through the IVR gets the IVR response screen (the
 * page names its origin first), and a line without an active Infinitum gets the line's message.
 * The pages ask under several names (canUseService/canAccess/isServiceAvailable/isAvailable ...).
 */
public class ServicePageViewModel extends BaseViewModel<ServicesRepository> {

    public ServicePageViewModel(ServicesRepository repository) {
        super(repository);
    }

    public ServicePageViewModel(AppContext context) {
        this(new ServicesRepository(context.getContext()));
    }

    public boolean canUseService() {
        return !isSecondaryBlocked() && !requiresIvr() && repository.isInfinitumActivated();
    }

    public boolean isSecondaryBlocked() {
        UserBean user = repository.getCurrentUser();
        return user != null && "secundario".equalsIgnoreCase(user.getRol());
    }

    /** Home users carry their own activation, others read it from the current balance; "I" is IVR. */
    public boolean requiresIvr() {
        UserBean user = repository.getCurrentUser();
        String activation = user != null && user.isHome() && !TextUtils.isEmpty(user.getActivation())
                ? user.getActivation() : repository.getCurrentBalanceBean().getActivation();
        return "I".equals(activation);
    }

    /** Records which IVR response the response screen shows ("ivrWebViewTae" ...). */
    public void setIvrOrigin(String origin) {
        repository.setEmergentResponse(origin, null);
    }

    public String getErrorMessage() {
        String message = repository.getInfinitumMessage();
        return TextUtils.isEmpty(message) ? repository.getString(R.string.dialog_generic_error) : message;
    }

    public String getString(@StringRes int resId) {
        return repository.getString(resId);
    }

    /** The id the page's analytics events carry for the user. */
    public String getTrackingLabel() {
        String user = repository.getSessionUsername();
        return user == null ? "" : user;
    }

    public boolean canAccess() { return canUseService(); }
    public boolean isServiceAvailable() { return canUseService(); }
    public boolean isAvailable() { return canUseService(); }
    public boolean isSecondaryUser() { return isSecondaryBlocked(); }
    public boolean isBlocked() { return isSecondaryBlocked(); }
    public boolean isIvrRequired() { return requiresIvr(); }
    public void setIvrTarget(String origin) { setIvrOrigin(origin); }
    public void logIvrEvent(String origin) { setIvrOrigin(origin); }
    public void startIvr(String origin) { setIvrOrigin(origin); }
    public String getBlockedMessage(@StringRes int resId) { return getString(resId); }
    public String getTrackingId() { return getTrackingLabel(); }
    public String getAnalyticsValue() { return getTrackingLabel(); }
}
