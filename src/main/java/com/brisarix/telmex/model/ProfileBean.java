/*
 * Holds a user's editable profile: name, two surnames, email, phone line, mobile and role, plus
 * the inherited code and description. UserBean.updateUserBean reads it and copies over only the
 * non-null values, so a setter left uncalled keeps the user's current value. phoneLine is not
 * copied there.
 */
package com.brisarix.telmex.model;

public class ProfileBean extends BaseBean {

    /**
     * Nombre
     */
    private String name;

    /**
     * Apellido
     */
    private String lastName;

    /**
     * Apellido
     */
    private String surname;

    /**
     * Email del usuario
     */
    private String email;

    /**
     * Número telefónico
     */
    private String phoneLine;

    /**
     * Número de móvil
     */
    private String mobile;

    /**
     * Perfil del usuario
     */
    private String rol;


    /**
     * Returns email as stored, so an unset field comes back as null. This is what lets
     * updateUserBean tell an untouched field from one set to the empty string. The same holds for
     * every getter here.
     */
    public String getEmail() {
        try {
            return email;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getLastName() {
        try {
            return lastName;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getMobile() {
        try {
            return mobile;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getName() {
        try {
            return name;
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * updateUserBean does not read the phone line, so setting it here does not change the user.
     */
    public String getPhoneLine() {
        try {
            return phoneLine;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getRol() {
        try {
            return rol;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getSurname() {
        try {
            return surname;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneLine(String phoneLine) {
        this.phoneLine = phoneLine;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    /**
     * Setting a field to "" is not the same as leaving it null: updateUserBean copies the empty
     * string and blanks the user's value.
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public String toString() {
        // Quotes every field except phoneLine and mobile, which print bare, for example
        // phoneLine=null.
        return "ProfileBean{" +
                "code='" + getCode() + '\'' +
                ", description='" + getDescription() + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", surname='" + surname + '\'' +
                ", email='" + email + '\'' +
                ", phoneLine=" + phoneLine +
                ", mobile=" + mobile +
                ", rol='" + rol + '\'' +
                '}';
    }
}
