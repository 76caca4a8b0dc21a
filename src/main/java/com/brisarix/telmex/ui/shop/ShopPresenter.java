package com.brisarix.telmex.ui.shop;

import androidx.annotation.StringRes;

import com.brisarix.telmex.model.notices_and_promotions.BannerBean;
import com.brisarix.telmex.model.orders.OrderBean;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import o6.ShopRepository;

/**
 * The shop screen's presenter: loads the line's store credit, the shop banner and the line's
 * orders ({@link ShopRepository}), and answers the screen's questions about what the user may
 * open. A secondary user (one not signed in as the line's holder) may neither buy nor follow
 * orders.
 */
public class ShopPresenter {

    private final ShopRepository repository;
    private boolean loaded;
    private List<OrderBean> orders = new ArrayList<>();
    private String headerLink = "";

    public ShopPresenter(ShopRepository repository) {
        this.repository = repository;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void markLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Credit, banner and orders; a missing banner or order list leaves them empty. */
    public Observable<ShopData> loadData() {
        Observable<BannerBean> banner = repository.getBanner().onErrorReturnItem(new BannerBean());
        Observable<List<OrderBean>> orderList = repository.getOrders()
                .map(reply -> reply.getOrders() == null ? new ArrayList<OrderBean>() : reply.getOrders())
                .onErrorReturnItem(new ArrayList<>());
        return Observable.zip(repository.getCredit(), banner, orderList, (credit, header, list) -> {
            orders = list;
            headerLink = header.getLink() == null ? "" : header.getLink();
            String amount = credit.getAvailable() == null ? "" : credit.getAvailable();
            return new ShopData(amount, header);
        });
    }

    /** "COMPRA" (buy) and "SEGPED" (follow orders) belong to the line's holder. */
    public boolean hasPermission(String permission) {
        return isSignedIn() && !isSecondaryUser();
    }

    public boolean isSignedIn() {
        String session = repository.getSessionId();
        return session != null && !session.isEmpty();
    }

    private boolean isSecondaryUser() {
        String user = repository.getSessionUsername();
        String phone = repository.getCurrentPhone();
        return user == null || phone == null || user.isEmpty();
    }

    /** True when an emergent (IVR) response is set for the line. */
    public boolean isIvrAvailable() {
        String key = repository.getEmergentResponseKey();
        return key != null && !key.isEmpty();
    }

    /** Sets the section the IVR response screen opens with ("ivrOrders"). */
    public void startIvr(String section) {
        repository.setEmergentResponse(section, repository.getEmergentResponseMessage());
    }

    public String getString(@StringRes int resId) {
        return repository.getString(resId);
    }

    public String getErrorMessage() {
        return repository.getString(R.string.secondary_blocked_orders);
    }

    public List<OrderBean> getOrders() {
        return orders;
    }

    public String getHeaderLink() {
        return headerLink;
    }

    /** The id the screen's analytics events carry: the signed-in user's name. */
    public String getTrackingLabel() {
        String user = repository.getSessionUsername();
        return user == null ? "" : user;
    }

    /** What the screen shows once loaded: the credit and the banner. */
    public static class ShopData {
        public final String credit;
        public final BannerBean header;

        public ShopData(String credit, BannerBean header) {
            this.credit = credit;
            this.header = header;
        }
    }
}
