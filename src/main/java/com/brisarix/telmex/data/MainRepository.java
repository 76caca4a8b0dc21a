/*
 * Handles sign-out and the items of the main menu. logout reads the stored session kind and
 * username, picks the base URL and identifying field for that kind, and sends them with the
 * session id. getMenuList builds menu items from two parallel resource arrays and wraps the
 * finished list in an Observable.
 */
package com.brisarix.telmex.data;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.gson.JsonObject;
import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.R;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.mainview.MainViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import timber.log.Timber;

public class MainRepository extends BaseRepository {

    private final String PARAM_PHONE = "phone";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_ID_SESSION = "id_session";

    public MainRepository(Context context) {
        super(context);
    }

    public Observable<BaseBean> logout() {
        JsonObject jsonObject = new JsonObject();

        String sessionKind = this.getSessionKind();
        String username = getSessionUsername();

        // A null session kind makes this switch throw NullPointerException; any other unknown kind
        // adds no username and keeps the current client.
        switch (sessionKind) {
            case "home":
                // Home usernames are encrypted, while business emails are sent as stored.
                jsonObject.addProperty(PARAM_PHONE, encrypt(username));
                this.setRestApi(BuildConfig.URL_SESSION_HOME);
                break;
            case "business":
                this.setRestApi(BuildConfig.URL_BASE);
                jsonObject.addProperty(PARAM_EMAIL, username);
                break;
        }

        jsonObject.addProperty(PARAM_ID_SESSION, getSessionId());

        Timber.i("logout: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // The stored session kind is passed to the call unchanged.
        return restApi.logout(sessionKind, requestBody).subscribeOn(Schedulers.io());
    }

    public Observable<List<MainViewModel.ItemMenu>> getMenuList() {
        // Titles and icons are read at the same index, so both arrays must list their entries in
        // matching order.
        TypedArray titles = resources.obtainTypedArray(R.array.menu_titles);
        TypedArray icons = resources.obtainTypedArray(R.array.menu_icons);

        List<MainViewModel.ItemMenu> items = new ArrayList<>();

        // The count comes from titles; a missing resource id becomes -1, and only position 0
        // passes true as the last constructor argument.
        for (int position = 0; position != titles.length(); position ++) {
            items.add(new MainViewModel.ItemMenu(
                    titles.getResourceId(position, -1),
                    icons.getResourceId(position, -1),
                    position == 0));
        }

        // Both arrays are recycled only after their ids have been copied into the items, so the
        // list stays usable.
        titles.recycle();
        icons.recycle();

        // The list is built on the calling thread before just() wraps it, so subscribers get the
        // finished list.
        return Observable.just(items);
    }

}
