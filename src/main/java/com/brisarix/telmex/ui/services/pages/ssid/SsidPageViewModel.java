/*
 * Serves the modem settings page. It builds the page address for the current session and tells
 * whether the user's activation is "I", reading it from the user for home accounts and from the
 * current balance otherwise.
 */
package com.brisarix.telmex.ui.services.pages.ssid;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.utils.AppContext;
import com.brisarix.telmex.application.IResourceProvider;
import com.telmex.mitelmex.R;
import io.reactivex.Observable;

public class SsidPageViewModel extends ServicePageViewModel {

    public SsidPageViewModel(ServicesRepository repository) {
        super(repository);
    }

    public SsidPageViewModel(AppContext context) {
        super(context);
    }

    public SsidPageViewModel(AppContext context, IResourceProvider resourceProvider) {
        super(context);
    }

    /** The modem settings page of the session: the home one carries the session id. */
    public Observable<String> getSsidUrl() {
        // fromCallable defers the repository reads until subscription; any session kind other than
        // exactly "home", null included, gets the business address.
        return Observable.fromCallable(() -> "home".equals(repository.getSessionKind())
                ? repository.getString(R.string.service_url_ssid_home, repository.getSessionId())
                : repository.getString(R.string.service_url_ssid_business));
    }

    public boolean isUserActivationIVR() {
        UserBean userBean = repository.getCurrentUser();
        String activation = userBean.isHome() ? userBean.getActivation() :
                repository.getCurrentBalanceBean().getActivation();
        // Matches only the exact upper-case "I".
        return activation.equals("I");
    }
}
