package com.brisarix.telmex.ui.chat.login;

/**
 * Who opens a chat session: name, e-mail and phone. Those of a logged user come with all three
 * filled, and the login screen then locks its fields; a guest's are empty.
 */
public class ChatUserCredentials {

    private final String username;
    private final String email;
    private final String phone;

    public ChatUserCredentials(String username, String email, String phone) {
        this.username = username;
        this.email = email;
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isLogged() {
        return !username.isEmpty() && !email.isEmpty() && !phone.isEmpty();
    }
}
