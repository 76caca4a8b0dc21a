/*
 * Bundles the profile-data submission and the password-change submission, so updateProfile can
 * send either part, or both, from one event.
 */
package com.brisarix.telmex.ui.profile.events;

public class UpdateProfileEvent {
    public final UpdateUserEvent updateUserEventSubmit;
    public final ChangePasswordEvent changePasswordEventSubmit;

    public UpdateProfileEvent(UpdateUserEvent updateUserEventSubmit, ChangePasswordEvent changePasswordEventSubmit) {
        this.updateUserEventSubmit = updateUserEventSubmit;
        this.changePasswordEventSubmit = changePasswordEventSubmit;
    }
}
