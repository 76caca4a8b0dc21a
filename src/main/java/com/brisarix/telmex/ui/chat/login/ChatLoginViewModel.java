/*
 * Holds the chat-login logic over a ChatRepository. It validates the three credential fields,
 * supplies the prefill values for the form, and sends the request that opens a chat session.
 * startChat turns the repository's response into a stream of SessionState values whose success
 * data is the session id cut from the returned location.
 */
package com.brisarix.telmex.ui.chat.login;

import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import com.brisarix.telmex.data.chat.ChatRepository;
import com.brisarix.telmex.data.chat.SessionState;
import com.brisarix.telmex.data.chat.rest.model.request.SessionInfo;
import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

public class ChatLoginViewModel {

    private ChatRepository repository;

    public ChatLoginViewModel(ChatRepository repository) {
        this.repository = repository;
    }

    /**
     * Emits true only when the name is non-empty, the email matches EMAIL_ADDRESS and the phone is
     * exactly 10 characters. Empty email and phone values count as invalid.
     */
    public Observable<Boolean> credentialsTextChanges(
            InitialValueObservable<CharSequence> usernameObservable,
            InitialValueObservable<CharSequence> emailObservable,
            InitialValueObservable<CharSequence> telephoneObservable) {
        Observable<Boolean> usernameTextChangesObservable =
                usernameObservable.map(this::isEmpty);
        Observable<Boolean> emailTextChangesObservable =
                emailObservable
                        .map(email -> !isEmpty(email)
                                && Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), email));
        Observable<Boolean> telephoneTextChangesObservable =
                telephoneObservable
                        .map(phone -> !isEmpty(phone) && phone.length() == 10);
        return Observable.combineLatest(usernameTextChangesObservable,
                emailTextChangesObservable, telephoneTextChangesObservable,
                (isUsernameEmpty, isEmail, isPhone) -> !isUsernameEmpty && isEmail && isPhone);
    }

    public Single<ChatUserCredentials> getUserCredentials() {
        return repository.isUserLogged() ?
                Single.just(new ChatUserCredentials(repository.getFullname(), repository.getEmail(),
                        repository.getPhone())) : Single.just(new ChatUserCredentials("", "", ""));
    }

    public Observable<SessionState<String>> startChat(ChatUserCredentials chatUserCredentials) {
        SessionInfo sessionInfo = new SessionInfo.Builder()
                .setName(chatUserCredentials.getUsername())
                .setEmail(chatUserCredentials.getEmail())
                .setPhone(chatUserCredentials.getPhone())
                .setRemoteIp(getRemoteIp())
                .setSessionVars("PRS_SERVICE=7702,PRS_NAME=" + chatUserCredentials.getUsername() +
                        ",PRS_LANGUAGE=ES,PRS_SESSIONTYPE=CHAT,PRS_NAME-VALUE=" + chatUserCredentials.getUsername() +
                        ",PRS_PHONE=" + chatUserCredentials.getPhone() + ",PRS_EMAIL=" + chatUserCredentials.getEmail())
                .build();
        Log.d("CHAT_VARS", sessionInfo.toString());
        return repository.initChat(sessionInfo)
                .map(headerLocation -> SessionState.success(getChatSessionId(headerLocation)))
                .onErrorReturn(t -> SessionState.error(t.getMessage()))
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(SessionState.loading());
    }

    private boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    private String getRemoteIp() {
        // Returns a fixed address string rather than looking one up.
        return "203.0.113.2";
    }

    private String getChatSessionId(String headerLocation) {
        Uri uri = Uri.parse(headerLocation);
        // Takes the final path segment, e.g. a location ending in /chats/abc123 gives abc123; a
        // location with no path segments yields null.
        return uri.getLastPathSegment();
    }
}
