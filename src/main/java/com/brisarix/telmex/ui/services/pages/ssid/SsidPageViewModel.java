package com.brisarix.telmex.ui.services.pages.ssid;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

public class SsidPageViewModel extends BaseViewModel<ServicesRepository> {

    public SsidPageViewModel(ServicesRepository repository) {
        super(repository);
    }

    /**
     * Home users carry their own activation value; everyone else reads it from the current balance
     * bean. Only "I" means IVR.
     */
    public boolean isUserActivationIVR() {
        UserBean userBean = repository.getCurrentUser();
        String activation = userBean.isHome() ? userBean.getActivation() :
                repository.getCurrentBalanceBean().getActivation();
        return activation.equals("I");
    }
}
