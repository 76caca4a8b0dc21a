package o6;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.model.notices_and_promotions.BannerBean;
import com.brisarix.telmex.model.orders.TrackingOrdersBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The shop screen's data from the backend for the signed-in line: its store credit
 * ("{kindSession}/balance/credit"), its store orders ("mobile/getOrders") and the shop banner.
 */
public class ShopRepository extends BaseRepository {

    public ShopRepository(Context context) {
        super(context);
    }

    public Observable<CreditBean> getCredit() {
        return restApi.getCreditBalance(kind(), lineBody());
    }

    public Observable<TrackingOrdersBean> getOrders() {
        return restApi.getTrackingOrders(kind(), lineBody());
    }

    public Observable<BannerBean> getBanner() {
        return restApi.getBanner(kind(), lineBody());
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    private String kind() {
        String kind = getSessionKind();
        return kind == null || kind.isEmpty() ? "home" : kind;
    }

    /** The request naming the signed-in line and its session. */
    private RequestBody lineBody() {
        return toBody(sessionBody());
    }
}
