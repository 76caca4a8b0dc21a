/*
 * Starts a password recovery request, choosing the home or business repository call from the form
 * of the username. It remembers that choice so that a later response code can be checked against
 * it. forgotPassword must run first, because until then validateResponseCode returns false for any
 * code.
 */
package com.brisarix.telmex.ui.recoverpassword;

import com.brisarix.telmex.data.ForgotPasswordRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;

public class ForgotPasswordViewModel extends BaseViewModel<ForgotPasswordRepository> {

    /**
     * Stays empty until forgotPassword sets it to "home" or "business".
     */
    private String sessionKind = "";

    public ForgotPasswordViewModel(ForgotPasswordRepository repository) {
        super(repository);
    }

    public boolean validateResponseCode(String code) {
        boolean isValid = false;
        // Both kinds accept only "00". For example, after forgotPassword("5551234") sets "home",
        // the code "00" is valid and "01" is not.
        switch (sessionKind) {
            case "home":
                isValid = code.equals("00");
                break;
            case "business":
                isValid = code.equals("00");
                break;
            default:
                break;
        }

        return isValid;
    }

    public boolean validateUsername(String username) {
        return isDigitsOnly(username) || isEmail(username);
    }

    public Observable<BaseBean> forgotPassword(String username) {
        Observable<BaseBean> forgotPasswordObservable;
        // Numeric usernames are home accounts, anything else is treated as a business account
        if (isDigitsOnly(username)) {
            sessionKind = "home";
            forgotPasswordObservable = repository.forgotPasswordHome(username);
        } else {
            sessionKind = "business";
            forgotPasswordObservable = repository.forgotPasswordBusiness(username);
        }
        return forgotPasswordObservable;
    }
}
