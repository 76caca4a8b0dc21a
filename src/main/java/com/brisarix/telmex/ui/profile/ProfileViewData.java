package com.brisarix.telmex.ui.profile;

/**
 * Values that fill the profile form, built by ProfileRepository from the stored session user.
 * business is the stored current name (the selected business name for business sessions).
 */
public class ProfileViewData {
    private final boolean home;
    private final String name;
    private final String lastname;
    private final String surname;
    private final String email;
    private final String phone;
    private final String mobile;
    private final String business;

    /**
     * rfc is accepted because ProfileRepository passes it, but no caller reads it, so it is not
     * kept.
     */
    public ProfileViewData(boolean home, String name, String lastname, String surname, String email,
                           String phone, String mobile, String rfc, String business) {
        this.home = home;
        this.name = name;
        this.lastname = lastname;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
        this.business = business;
    }

    public boolean isHome() {
        return home;
    }

    public String getName() {
        return name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBusiness() {
        return business;
    }
}
