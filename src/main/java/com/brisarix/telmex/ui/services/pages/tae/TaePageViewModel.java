/*
 * Backs the TAE page with one check: whether the current account's activation is "I", taken from
 * the user bean for home accounts and from the current balance bean for others.
 */
package com.brisarix.telmex.ui.services.pages.tae;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.utils.AppContext;

public class TaePageViewModel extends ServicePageViewModel {

    public TaePageViewModel(ServicesRepository repository) {
        super(repository);
    }

    public TaePageViewModel(AppContext context) {
        super(context);
    }

    public boolean isUserActivationIVR() {
        UserBean userBean = repository.getCurrentUser();
        String activation = userBean.isHome() ? userBean.getActivation() :
                repository.getCurrentBalanceBean().getActivation();
        // Any other value, lower-case "i" included, gives false.
        return activation.equals("I");
    }
}
