/*
 * Models the signed-in user: session id, names, activation flags, phone lines, contact data,
 * credentials, linked companies and role. Fields with @Expose and @SerializedName map to JSON keys
 * for Gson. mobile, password, businessBeen, company, rfc, rol and isHome carry no such mapping and
 * are filled through setters or updateUserBean. The JSON-mapped strings start as "" while the
 * other strings start as null, which matters to validate.
 */
package com.brisarix.telmex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserBean extends BaseBean {

    /**
     * Defaults to true and has no JSON mapping.
     */
    private boolean isHome = true;

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    /**
     * Id de session del usuario.
     */
    @Expose
    @SerializedName("id_session")
    private String idSession = "";

    /**
     * Nombre del usuario.
     */
    @Expose
    @SerializedName("name")
    private String name = "";

    /**
     * Apellido paterno del usuario.
     */
    @Expose
    @SerializedName("lastname")
    private String lastName = "";

    /**
     * Apellido Materno del usuario.
     */
    @Expose
    @SerializedName("surname")
    private String surname = "";

    /**
     * Tipo de activación telefónica
     */
    @Expose
    @SerializedName("activation")
    private String activation = "";

    /**
     * Tipo de activación infinitum
     */
    @Expose
    @SerializedName("infinitum")
    private String infinitum = "";

    /**
     * Mensaje de confirmación
     */
    @Expose
    @SerializedName("message")
    private String message = "";

    /**
     * Lista de números
     */
    @Expose
    @SerializedName("phone")
    private List<String> phoneLines;

    /**
     * Número celular registrado y/o actual.
     */
    private String mobile;

    /**
     * Email del usuario
     */
    @Expose
    @SerializedName("email")
    private String email = "";

    /**
     * Password del usuario
     */
    private String password;

    /**
     * Lista de empresas asociadas
     */
    private List<BusinessBean> businessBeen;

    /**
     * Información de la empresa
     */
    private String company;

    /**
     * RFC de la empresa
     */
    private String rfc;

    /**
     * Perfil del usuario
     */
    private String rol;

    public String getActivation() {
        return activation;
    }

    /**
     * When no list was set, this returns a fresh empty list on each call without storing it.
     * Adding to that list does not change this bean; call setBusinessBeen to keep entries.
     */
    public List<BusinessBean> getBusinessBeen() {
        if (businessBeen != null) {
            return businessBeen;
        }
        return new ArrayList<BusinessBean>();
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getIdSession() {
        return idSession;
    }

    public String getInfinitum() {
        return infinitum;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * mobile has no default and no JSON mapping, so it stays null until setMobile or
     * updateUserBean fills it.
     */
    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Same rule as getBusinessBeen: a null field yields a new empty list that is not stored.
     */
    public List<String> getPhoneLines() {
        if (phoneLines != null) {
            return phoneLines;
        }
        return new ArrayList<String>();
    }

    public String getRfc() {
        return rfc;
    }

    public String getRol() {
        return rol;
    }

    public String getSurname() {
        return surname;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public void setBusinessBeen(List<BusinessBean> businessBeen) {
        this.businessBeen = businessBeen;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdSession(String idSession) {
        this.idSession = idSession;
    }

    public void setInfinitum(String infinitum) {
        this.infinitum = infinitum;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneLines(List<String> phoneLines) {
        this.phoneLines = phoneLines;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public String toString() {
        // Masks the password: a set password prints as '****' and an unset one as 'null', so the
        // real value never appears in the string. Every other field prints as stored.
        return "UserBean{" +
                "code='" + getCode() + '\'' +
                ", description='" + getDescription() + '\'' +
                ", isHome=" + isHome +
                ", idSession='" + idSession + '\'' +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", lastName='" + lastName + '\'' +
                ", activation='" + activation + '\'' +
                ", infinitum='" + infinitum + '\'' +
                ", message='" + message + '\'' +
                ", phoneLines=" + phoneLines +
                ", mobile=" + mobile +
                ", email='" + email + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                ", businessBeen=" + businessBeen +
                ", business='" + company + '\'' +
                ", rfc='" + rfc + '\'' +
                ", rol='" + rol + '\'' +
                '}';
    }

    /**
     * Merges a ProfileBean into this user field by field, copying a value only when the profile's
     * getter returns non-null, and the profile itself must not be null. Its phoneLine is never
     * copied, and a non-null empty string does overwrite. For example, a profile with only
     * setEmail called changes email and leaves name, surname and the rest as they were.
     */
    public void updateUserBean(ProfileBean profileBean) {
        if (profileBean.getName() != null) {
            name = profileBean.getName();
        }

        if (profileBean.getLastName() != null)
            lastName = profileBean.getLastName();

        if (profileBean.getSurname() != null)
            surname = profileBean.getSurname();

        if (profileBean.getEmail() != null)
            email = profileBean.getEmail();

        if (profileBean.getMobile() != null)
            mobile = profileBean.getMobile();

        if (profileBean.getRol() != null)
            rol = profileBean.getRol();
    }

    /**
     * Short-circuits left to right, so a fresh bean returns false at its empty name before
     * reaching phoneLines. Once name, surname and lastName are non-empty, phoneLines and password
     * must be non-null. The fields are read directly, not through getPhoneLines, which substitutes
     * an empty list, and isEmpty on null throws NullPointerException.
     */
    public boolean validate() {
        return !name.isEmpty() && !surname.isEmpty() && !lastName.isEmpty() && !phoneLines.isEmpty() &&
                !email.isEmpty() && !password.isEmpty();
    }
}
