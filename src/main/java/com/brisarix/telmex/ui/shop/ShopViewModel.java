/*
 * Loads the shop screen's credit, banner and tracked orders as one combined stream and keeps the
 * banner and orders for later reads. Each of the three requests turns its own failure into a
 * fallback value, so one failing call does not fail the others. A payback request needs the number
 * stored by setPaybackNumber first, and the NIP entered for it is announced through a publish
 * subject.
 */
package com.brisarix.telmex.ui.shop;

import com.brisarix.telmex.data.ShopRepository;
import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.model.balance.PaybackBean;
import com.brisarix.telmex.model.notices_and_promotions.BannerBean;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShopViewModel extends BaseViewModel<ShopRepository> {

    private boolean dataLoaded;
    private final Subject<String> onPaybackRequested;
    private BannerBean bannerBean;
    /**
     * Both stay null until getData's first combined result arrives, so getOrderBeans returns null
     * before then.
     */
    private List<OrderBean> orderBeans;
    private String paybackNumber;

    public ShopViewModel(ShopRepository repository) {
        super(repository);
        onPaybackRequested = PublishSubject.create();
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public String getLink() {
        // With no banner yet, or an empty link, the result is the empty string.
        return bannerBean != null && !bannerBean.getLink().equals("") ?
                bannerBean.getLink() : "";
    }

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }

    private Observable<String> getCredit() {
        return repository.getCredit()
                .map(this::getCreditAvailable)
                .onErrorReturn(this::getCreditBeanError);
    }

    public Observable<PaybackBean> getPayback(String nip, String ip, String os) {
        return repository.getPayback(paybackNumber, nip, ip, os);
    }

    private Observable<List<OrderBean>> getTrackingOrders() {
        // After logging, a failed order request becomes an empty list, so the zip still emits.
        return repository.getTrackingOrders().onErrorReturn(throwable -> {
            Timber.e(throwable, "getTrackingOrders: ");
            return new ArrayList<>();
        });
    }

    private Observable<BannerBean> getBanner() {
        return repository.getBanner().onErrorReturn(this::getBannerBeanError);
    }

    public Observable<ShopDataResponse> getData() {
        // zip waits for one value from each source and pairs them by position; the orders are
        // stored here but are not passed into the response.
        return Observable.zip(getCredit(), getBanner(), getTrackingOrders(),
                (creditBean, bannerBean, orderBeen) -> {
                    this.orderBeans = orderBeen;
                    this.bannerBean = bannerBean;
                    return new ShopDataResponse(creditBean, bannerBean);
                });
    }

    public Subject<String> getOnPaybackRequested() {
        return onPaybackRequested;
    }

    private String getCreditAvailable(CreditBean creditBean) {
        // Only code "00" shows the available amount; any other code shows "$0.00", the same text
        // used when the request fails.
        return creditBean.getCode().equals("00") ?
                creditBean.getAvailable() : "$0.00";
    }

    private String getCreditBeanError(Throwable throwable) {
        Timber.e(throwable, "getCreditBeanError: ");
        return "$0.00";
    }

    private BannerBean getBannerBeanError(Throwable throwable) {
        Timber.e(throwable, "getBannerBeanError: ");
        // The fallback banner has an empty image and link, which getLink turns into an empty
        // string.
        BannerBean bannerBean = new BannerBean();
        bannerBean.setImage("");
        bannerBean.setLink("");
        return bannerBean;
    }

    public void setNip(String nip) {
        onPaybackRequested.onNext(nip);
    }

    public String getPaybackNumber() {
        return paybackNumber;
    }

    public void setPaybackNumber(String paybackNumber) {
        this.paybackNumber = paybackNumber;
    }

    public class ShopDataResponse {
        public final String credit;
        public final BannerBean bannerBean;

        public ShopDataResponse(String credit, BannerBean bannerBean) {
            this.credit = credit;
            this.bannerBean = bannerBean;
        }
    }
}
