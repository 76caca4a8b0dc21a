/*
 * Exposes the Claro video hire request from the shared service repository and checks the response
 * code it returns.
 */
package com.brisarix.telmex.ui.services.pages.clarovideo;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.services.ClaroBean;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.utils.AppContext;

import io.reactivex.Observable;

public class ClaroVideoPageViewModel extends ServicePageViewModel {
    public ClaroVideoPageViewModel(ServicesRepository repository) {
        super(repository);
    }

    public ClaroVideoPageViewModel(AppContext context) {
        super(context);
    }

    public Observable<ClaroBean> hireClaroVideo() {
        return repository.hireClaroVideo();
    }

    /**
     * Only the exact code "0" counts as success; any other code, "00" included, is rejected.
     */
    public boolean validateResponseCode(String code) {
        return code.equals("0");
    }
}
