package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IAccount;
import com.brisarix.telmex.model.sso.AuthPagesBean;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Repository (shortened name) of the portal's web pages: asks the sign-on (sso/access-token) for
 * the token pair that opens a portal page for the signed-in session.
 */
public class n0 extends BaseRepository {

    private static final String PARAM_ID_SESSION = "id_session";

    private final IAccount account;

    public n0(Context context) {
        super(context);
        account = RestApi.retrofit(BuildConfig.URL_BASE)
                .create(IAccount.class);
    }

    /** The access and refresh tokens of the session, sent as headers when a page is opened. */
    public Observable<AuthPagesBean> getPageTokens() {
        JsonObject body = new JsonObject();
        body.addProperty(PARAM_ID_SESSION, getSessionId());
        return account.getToken(RequestBody.create(JSON, body.toString())).subscribeOn(Schedulers.io());
    }
}
