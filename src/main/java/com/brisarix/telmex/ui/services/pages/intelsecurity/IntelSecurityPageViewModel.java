/*
 * Drives the Intel Security page in two steps: the line is first checked through the repository,
 * and a checked bean is then sent back to the repository to hire the service. Between the steps,
 * the page pushes the checked bean into a publish subject, where listeners can pick it up to start
 * the hire. Two response codes count as success.
 */
package com.brisarix.telmex.ui.services.pages.intelsecurity;

import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.utils.AppContext;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class IntelSecurityPageViewModel extends ServicePageViewModel {
    /**
     * A PublishSubject replays nothing, so only listeners subscribed before a bean is pushed
     * receive it.
     */
    private Subject<ValidateServiceBean> intelSecurityValidationSubject;

    public IntelSecurityPageViewModel(ServicesRepository repository) {
        super(repository);
        intelSecurityValidationSubject = PublishSubject.create();
    }

    public IntelSecurityPageViewModel(AppContext context) {
        // Chains to the repository constructor so the subject is created on this path too.
        this(new ServicesRepository(context.getContext()));
    }

    /** The page's names: the line is validated on its button, and a validated line is hired. */
    public Observable<ValidateServiceBean> activate() {
        return validateIntelSecurity();
    }

    /**
     * Same as setIntelSecurityBean: hands the checked bean to every current listener of
     * requestValidation.
     */
    public void completeActivation(ValidateServiceBean intelSecurityBean) {
        setIntelSecurityBean(intelSecurityBean);
    }

    public Observable<ValidateServiceBean> requestValidation() {
        return intelSecurityValidationSubject;
    }

    public Observable<ContractServiceBean> validate(ValidateServiceBean intelSecurityBean) {
        return hireIntelSecurity(intelSecurityBean);
    }

    public boolean validateResponseCode(String code) {
        return code.equals("00") || code.equals("01");
    }

    public void setIntelSecurityBean(ValidateServiceBean intelSecurityBean) {
        intelSecurityValidationSubject.onNext(intelSecurityBean);
    }

    public Observable<ValidateServiceBean> validateIntelSecurity() {
        return repository.validateIntelSecurity();
    }

    public Observable<ContractServiceBean> hireIntelSecurity(ValidateServiceBean intelSecurityBean) {
        return repository.hireIntelSecurity(intelSecurityBean);
    }

    public Subject<ValidateServiceBean> getIntelSecurityValidationSubject() {
        return intelSecurityValidationSubject;
    }
}
