/*
 * Holds the sign-in form's state: which tab is selected, whether the terms were accepted, and the
 * rules for the e-mail, password and button. The tab flag set by isBusinessTabSelected decides the
 * terms document, which form positions count for the button, and the account kind passed to
 * signIn.
 */
package com.brisarix.telmex.ui.signin;

import android.util.Patterns;

import com.brisarix.telmex.R;
import com.brisarix.telmex.application.IResourceProvider;
import com.brisarix.telmex.data.SignInRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.regex.Pattern;

public class SignInViewModel extends BaseViewModel<SignInRepository> {

    private boolean businessSelected;
    private boolean termsPolicyAccepted;
    private boolean enableButton;
    private IResourceProvider resourceProvider;
    private final String PASSWORD_REGEX =
            "^[-ñüÜÑA-Za-z](([-ñüÜÑA-Za-z#%.+_?0-9])\\2?(?!\\2)){7,}$";

    private Subject<String> emptyBusinessPublish = PublishSubject.create();

    public SignInViewModel(SignInRepository repository, IResourceProvider resourceProvider) {
        super(repository);
        this.resourceProvider = resourceProvider;
    }

    public boolean isTermsPolicyAccepted() {
        return termsPolicyAccepted;
    }

    public void setTermsPolicyAccepted(boolean termsPolicyAccepted) {
        this.termsPolicyAccepted = termsPolicyAccepted;
    }

    public String getUrl() {
        return businessSelected ? "https://business.example/docs/pdfs/terms_business.pdf" : "https://home.example/docs/terms_home.pdf";
    }

    public boolean isBusinessTabSelected(String title) {
        businessSelected = title.equals(resourceProvider.getString(R.string.tab_business));
        // Every call, on either tab, pushes an empty string to listeners of
        // getEmptyBusinessPublish.
        emptyBusinessPublish.onNext("");
        return businessSelected;
    }

    public boolean enableSignInButton(Object... objects) {
        boolean enable = false;

        for (int i = 0; i != objects.length; i++) {
            Object obj = objects[i];

            // Positions 2 and 3 only count when the business tab is selected
            if (!businessSelected && (i == 2 || i == 3)) {
                continue;
            }

            // Once a counted value is true, later values are no longer read; until then each one
            // is cast to Boolean.
            if (!enable && !(Boolean) obj) {
                continue;
            }

            enable = true;
        }

        // The result is inverted: it is true only when no counted value was true. For example,
        // (false, false, true, true) on the home tab gives true.
        enableButton = !enable;

        return enableButton;
    }

    public Observable<BaseBean> signIn(SignInEvent signInEvent) {
        return repository.signIn(signInEvent, businessSelected);
    }

    public Subject<String> getEmptyBusinessPublish() {
        return emptyBusinessPublish;
    }

    public boolean validateEmail(CharSequence target) {
        return Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), target);
    }

    public boolean validatePwd(CharSequence pwd) {
        return Pattern.matches(PASSWORD_REGEX, pwd);
    }

    public boolean doesPasswordMatch(String pwd, String pwd2) {
        return !pwd.isEmpty() && pwd.equals(pwd2);
    }
}
