/*
 * Carries the current, new and confirmation passwords of a profile change as three read-only
 * texts.
 */
package com.brisarix.telmex.ui.profile.events;

/**
 * Password part of a profile update, sent by ProfileRepository.changePassword as is.
 */
public class ChangePasswordEvent {
    private final String currentPassword;
    private final String newPassword;
    private final String confirmPassword;

    /**
     * Keeps the three texts exactly as passed. Nothing here checks for null or whether the new
     * password and its confirmation match.
     */
    public ChangePasswordEvent(String currentPassword, String newPassword, String confirmPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
