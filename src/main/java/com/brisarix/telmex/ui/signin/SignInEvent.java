package com.brisarix.telmex.ui.signin;

/**
 * Sign-up form data. SignInRepository sends company and rfc only for business accounts and
 * activatePaperless only for home accounts.
 */
public class SignInEvent {
    public final String name;
    public final String lastname;
    public final String company;
    public final String rfc;
    public final String email;
    public final String phone;
    public final String mobile;
    public final String password;
    public final boolean activatePaperless;

    public SignInEvent(String name, String lastname, String company, String rfc, String email,
                       String phone, String mobile, String password, boolean activatePaperless) {
        this.name = name;
        this.lastname = lastname;
        this.company = company;
        this.rfc = rfc;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
        this.password = password;
        this.activatePaperless = activatePaperless;
    }
}
