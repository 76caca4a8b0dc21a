package com.brisarix.telmex.ui.profile.events;

/**
 * User-data part of a profile update. ProfileRepository sends the phone as "phone" for home
 * sessions and as "contact_phone" for business sessions, and sends rol only for business.
 */
public class UpdateUserEvent {
    private final String name;
    private final String lastName;
    private final String surname;
    private final String mobile;
    private final String email;
    private final String rol;
    private final String phone;

    public UpdateUserEvent(String name, String lastName, String surname, String mobile, String email,
                           String rol, String phone) {
        this.name = name;
        this.lastName = lastName;
        this.surname = surname;
        this.mobile = mobile;
        this.email = email;
        this.rol = rol;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSurname() {
        return surname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getRol() {
        return rol;
    }

    public String getPhone() {
        return phone;
    }
}
