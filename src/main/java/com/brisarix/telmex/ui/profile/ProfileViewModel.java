/*
 * Tracks whether the profile and password forms differ from their starting state by comparing
 * order-sensitive hashes of the field values. getProfileViewData must emit before
 * hasProfileHashChanged is called, since it sets the profile baseline; the password baseline is a
 * hash of three empty fields. getProfileHash and getPasswordHash record whether the form is
 * fillable, and enableUpdateButton combines that with the changed-hash results into the two flags
 * that updateProfile later reads to choose the repository call. So enableUpdateButton must run
 * after the latest hash calls and before updateProfile.
 */
package com.brisarix.telmex.ui.profile;

import com.brisarix.telmex.data.ProfileRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui.profile.events.UpdateProfileEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ProfileViewModel extends BaseViewModel<ProfileRepository> {

    /**
     * The first character is a letter (ñ, ü and their capitals included), followed by seven or
     * more characters from the allowed set, so the password is at least 8 long; the backreference
     * and lookahead stop any character from appearing three times in a row.
     */
    private final String PASSWORD_REGEX =
            "^[-ñüÜÑA-Za-z](([-ñüÜÑA-Za-z#%.+_?0-9])\\2?(?!\\2)){7,}$";
    private static final String TAG = ProfileViewModel.class.getSimpleName();
    /**
     * Fixed at construction to the hash of three empty strings, so typing anything into any
     * password field makes hasPasswordHashChanged true.
     */
    private final String currentPasswordHash;
    private String currentProfileHash;

    private boolean emptyFieldOnProfileForm;
    private boolean updatePasswordForm;
    private boolean canUpdatePassword;
    private boolean canUpdateProfile;

    public ProfileViewModel(ProfileRepository profileRepository) {
        super(profileRepository);
        currentPasswordHash = getInitialPasswordHash();

        emptyFieldOnProfileForm = false;
        updatePasswordForm = false;
        canUpdatePassword = false;
        canUpdateProfile = false;
    }

    /**
     * The last branch runs whenever canUpdateProfile is false. Errors in the single-update
     * branches become a response with both beans null, while the combined call returns the
     * repository's observable unchanged.
     */
    public Observable<ProfileDataResponse> updateProfile(UpdateProfileEvent updateProfileEventSubmit) {
        if (canUpdateProfile && canUpdatePassword) {
            return repository.updateUserAndPassword(updateProfileEventSubmit);
        } else if (canUpdateProfile) {
            return repository
                    .updateUser(updateProfileEventSubmit.updateUserEventSubmit)
                    .map(profileResponse -> new ProfileDataResponse(profileResponse, null))
                    .onErrorReturn(t -> new ProfileDataResponse(null, null));
        } else {
            return repository.changePassword(updateProfileEventSubmit.changePasswordEventSubmit)
                    .map(passwordResponse -> new ProfileDataResponse(null, passwordResponse))
                    .onErrorReturn(t -> new ProfileDataResponse(null, null));
        }
    }

    public Observable<ProfileViewData> getProfileViewData() {
        return repository.getProfileViewData().doOnNext(profileViewData -> {
            currentProfileHash = getInitialProfileHash(profileViewData);
        });
    }

    /**
     * Throws NullPointerException if getProfileViewData has not yet emitted, because
     * currentProfileHash is still null.
     */
    public boolean hasProfileHashChanged(String hash) {
        return !currentProfileHash.equals(hash);
    }

    public boolean hasPasswordHashChanged(String hash) {
        return !currentPasswordHash.equals(hash);
    }

    private String getInitialProfileHash(final ProfileViewData profileViewData) {
        List<String> values = new ArrayList<>();
        values.add(profileViewData.getName());
        values.add(profileViewData.getLastname());
        values.add(profileViewData.getEmail());
        values.add(profileViewData.getPhone());
        // The business field is hashed only for non-home profiles, so callers of getProfileHash
        // must pass the same fields in the same order for the hashes to match.
        if (!profileViewData.isHome()) {
            values.add(profileViewData.getBusiness());
        }
        values.add(profileViewData.getMobile());
        return formHashCode(values.toArray());
    }

    private String getInitialPasswordHash() {
        return formHashCode("", "", "");
    }

    public String getProfileHash(final Object... values) {
        boolean emptyFields = false;
        // The loop stops before the last value, so only that final field may be empty without
        // blocking the update.
        for (int i = 0; i < values.length - 1; i++) {
            Object o = values[i];
            emptyFields = emptyFields || o.toString().isEmpty();
        }
        emptyFieldOnProfileForm = emptyFields;
        return formHashCode(values);
    }

    public String getPasswordHash(final Object... values) {
        boolean emptyFields = false;
        for (final Object v : values) {
            emptyFields =  emptyFields || v.toString().isEmpty();
        }
        // Requires at least three values, otherwise indexing throws; updatePasswordForm is true
        // only when none is empty and the new password equals its confirmation.
        boolean passwordMatches = values[1].equals(values[2]); //[1] newPassword [2] passwordConfirm

        updatePasswordForm = !(emptyFields || !passwordMatches);
        return formHashCode(values);
    }

    /**
     * Combines the string hash codes of the values into a single hash
     */
    private String formHashCode(final Object... values) {
        // Each step is 37 * previous + hashCode. For three empty strings, 17 → 629 → 23273 →
        // 861101. Overflow wraps silently, and swapping two values changes the result.
        long result = 17L;
        for (final Object v : values) {
            result = 37L * result + v.toString().hashCode();
        }
        return String.valueOf(result);
    }

    public boolean enableUpdateButton(boolean didProfileChange, boolean didPasswordChange) {
        // These flags persist until the next call and decide which branch updateProfile takes.
        canUpdateProfile = !emptyFieldOnProfileForm && didProfileChange;
        canUpdatePassword = updatePasswordForm && didPasswordChange;

        return canUpdateProfile || canUpdatePassword;
    }

    /**
     * Save last modify password
     */
    public void savePassword(String password){
        repository.savePassword(password);
    }

    /** Records the result ("updateProfileSuccess"...) for the result screen that follows it. */
    public void logEvent(String event) {
        repository.setEmergentResponse(event, null);
    }

    /** Same as {@link #logEvent(String)}, with the server's description as the screen's message. */
    public void logEventWithDescription(String event, String description) {
        repository.setEmergentResponse(event, description);
    }

    public boolean validatePwd(final CharSequence pwd) {
        boolean isPasswordEmpty = pwd.toString().isEmpty();
        // An empty password counts as valid, so an untouched field raises no error.
        return isPasswordEmpty || Pattern.matches(PASSWORD_REGEX, pwd);
    }

    public boolean doesPasswordMatch(final String password, final String newPassword) {
        boolean isPasswordEmpty = password.isEmpty();
        boolean isNewPasswordEmpty = newPassword.isEmpty();
        // Returns true while the confirmation is empty; otherwise both must be non-empty and
        // equal.
        return isNewPasswordEmpty || !isPasswordEmpty && password.equals(newPassword);
    }

    /**
     * A null bean means that part was not requested or its call failed.
     */
    public static class ProfileDataResponse {
        public final BaseBean profileBean;
        public final BaseBean passwordBean;

        public ProfileDataResponse(BaseBean profileBean, BaseBean passwordBean) {
            this.profileBean = profileBean;
            this.passwordBean = passwordBean;
        }
    }
}
