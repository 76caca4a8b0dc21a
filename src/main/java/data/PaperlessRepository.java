package data;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.model.paperless.PaperlessStatusBean;

import io.reactivex.Observable;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

/**
 * Paperless-billing data for the older paperless screen: asks the backend for the current line's
 * status, to sign it up for digital receipts (P01) or cancel them (P02), and gives the line and
 * the signed-in user's e-mail for the request body and the confirmation dialogs.
 */
public class PaperlessRepository extends BaseRepository {

    public PaperlessRepository(Context context) {
        super(context);
    }

    public String getPhoneNumber() {
        return getCurrentPhone();
    }

    public String getEmail() {
        return currentUser == null ? "" : currentUser.getEmail();
    }

    public Observable<PaperlessStatusBean> status() {
        return restApi.validatePaperless("", toBody(sessionBody())).cast(PaperlessStatusBean.class);
    }

    public Observable<PaperlessStatusBean> activate() {
        return restApi.signupPaperless("", body("P01")).cast(PaperlessStatusBean.class);
    }

    public Observable<PaperlessStatusBean> deactivate() {
        return restApi.cancelPaperless("", body("P02")).cast(PaperlessStatusBean.class);
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    private RequestBody body(String status) {
        JsonObject json = sessionBody();
        json.addProperty("email", getEmail());
        json.addProperty("status", status);
        return toBody(json);
    }
}
