/*
 * Serves the profile screen by exposing the session user's data as view data and by sending
 * profile updates and password changes. The request fields of both differ between "home" and
 * "business" sessions. A successful profile update is written back into the session user and its
 * saved JSON. updateUserAndPassword runs both requests and pairs their results.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.profile.ProfileViewData;
import com.brisarix.telmex.ui.profile.ProfileViewModel;
import com.brisarix.telmex.ui.profile.events.ChangePasswordEvent;
import com.brisarix.telmex.ui.profile.events.UpdateProfileEvent;
import com.brisarix.telmex.ui.profile.events.UpdateUserEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class ProfileRepository extends BaseRepository {

    private final String PARAM_ID_SESSION;
    private final String PARAM_PHONE;
    private final String PARAM_EMAIL;
    private final String PARAM_NAME;
    private final String PARAM_LASTNAME;
    private final String PARAM_SURNAME;
    private final String PARAM_MOBILE;
    private final String PARAM_CONTACT_PHONE;
    private final String PARAM_ROL;
    private final String PARAM_CURRENT_PASSWORD;
    private final String PARAM_NEW_PASSWORD;
    private final String PARAM_CONFIRM_PASSWORD;

    public ProfileRepository(Context context) {
        super(context);

        PARAM_ID_SESSION = "id_session";
        PARAM_PHONE = "phone";
        PARAM_EMAIL = "email";
        PARAM_NAME = "name";
        PARAM_LASTNAME = "lastname";
        PARAM_SURNAME = "surname";
        PARAM_MOBILE = "mobile";
        PARAM_CONTACT_PHONE = "contact_phone";
        PARAM_ROL = "rol";
        PARAM_CURRENT_PASSWORD = "current_password";
        PARAM_NEW_PASSWORD = "new_password";
        PARAM_CONFIRM_PASSWORD = "confirm_password";
    }

    public Observable<ProfileViewData> getProfileViewData() {

        // Emits once, with values read at call time; later changes to the user are not reflected
        // in this emission.
        return Observable.just(new ProfileViewData(currentUser.isHome(), currentUser.getName(), currentUser.getLastName(),
                currentUser.getSurname(), currentUser.getEmail(), getCurrentPhone(), currentUser.getMobile(),
                currentUser.getRfc(), getCurrentName()));
    }

    public Observable<ProfileViewModel.ProfileDataResponse> updateUserAndPassword(UpdateProfileEvent updateProfileEvent) {

        // zip waits for one result from each request and builds one ProfileDataResponse from the
        // pair; if either request fails, the combined stream fails too.
        return Observable.zip(updateUser(updateProfileEvent.updateUserEventSubmit),
                changePassword(updateProfileEvent.changePasswordEventSubmit),
                ProfileViewModel.ProfileDataResponse::new);
    }

    public Observable<BaseBean> updateUser(UpdateUserEvent updateUserEvent) {

        JsonObject jo = new JsonObject();
        // Read once, so the switch and the endpoint use the same kind.
        String sessionKind = getSessionKind();

        // Home sessions send the number as phone, and business sessions send it as contact_phone
        // plus a role. Any other kind sends neither, only the common fields below.
        switch (sessionKind) {

            case "home":

                jo.addProperty(PARAM_PHONE, updateUserEvent.getPhone());

                break;

            case "business":

                jo.addProperty(PARAM_CONTACT_PHONE, updateUserEvent.getPhone());
                jo.addProperty(PARAM_ROL, updateUserEvent.getRol());

                break;
        }

        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_NAME, updateUserEvent.getName());
        jo.addProperty(PARAM_LASTNAME, updateUserEvent.getLastName());
        jo.addProperty(PARAM_SURNAME, updateUserEvent.getSurname());
        jo.addProperty(PARAM_MOBILE, updateUserEvent.getMobile());
        jo.addProperty(PARAM_EMAIL, updateUserEvent.getEmail());
        Timber.i("updateUser: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        // The local copy changes in doOnNext, so only after the server has answered; a network
        // error leaves it untouched.
        return restApi.updateUser(sessionKind, requestBody)
                .doOnNext(bean -> saveUpdatedUser(bean, updateUserEvent))
                .subscribeOn(Schedulers.computation());
    }

    /** A saved update ("00") goes into the session's user, which the form is built from. */
    private void saveUpdatedUser(BaseBean bean, UpdateUserEvent updateUserEvent) {
        if (!"00".equals(bean.getCode())) return;
        currentUser.setName(updateUserEvent.getName());
        currentUser.setLastName(updateUserEvent.getLastName());
        currentUser.setSurname(updateUserEvent.getSurname());
        currentUser.setMobile(updateUserEvent.getMobile());
        currentUser.setEmail(updateUserEvent.getEmail());
        // Also saves the user under "sessionUser", so the stored copy matches the in-memory one.
        sharedPreferencesManager.setString("sessionUser", new Gson().toJson(currentUser));
    }

    public Observable<BaseBean> changePassword(ChangePasswordEvent changePasswordEvent) {

        JsonObject jo = new JsonObject();
        String sessionKind = getSessionKind();
        String username = getSessionUsername();

        // The account is identified by the session username, sent as phone for home sessions and
        // as email for business sessions; other kinds send no identifier.
        switch (sessionKind) {

            case "home":

                jo.addProperty(PARAM_PHONE, username);

                break;

            case "business":

                jo.addProperty(PARAM_EMAIL, username);

                break;
        }

        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_CURRENT_PASSWORD, changePasswordEvent.getCurrentPassword());
        jo.addProperty(PARAM_NEW_PASSWORD, changePasswordEvent.getNewPassword());
        jo.addProperty(PARAM_CONFIRM_PASSWORD, changePasswordEvent.getConfirmPassword());
        // The request body carries passwords, so only the session kind is logged
        Timber.i("changePassword: " + sessionKind);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.changePassword(sessionKind, requestBody)
                .subscribeOn(Schedulers.computation());
    }
}
