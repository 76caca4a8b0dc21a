/*
 * Calls the chat REST service through ChatService and turns each HTTP response into an RxJava
 * Observable. The Observable fails with the server's parsed error message when the status code is
 * not the one expected. initChat comes first: it clears any stored authorization, fetches a token,
 * saves it in the ChatApi instance, creates a session and emits that response's Location header.
 * The per-session calls read the chatSessionId field, which only setChatSessionId assigns. User
 * details come from currentUser and getCurrentPhone, both supplied by BaseRepository.
 */
package com.brisarix.telmex.data.chat;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.chat.rest.model.request.SessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionStatus;
import com.brisarix.telmex.data.chat.rest.model.response.ResponseWrapper;
import com.brisarix.telmex.data.chat.rest.model.response.Token;
import com.brisarix.telmex.data.chat.rest.server.ChatApi;
import com.brisarix.telmex.data.chat.rest.server.ChatService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChatRepositoryImpl extends BaseRepository implements ChatRepository {

    /**
     * Name of the response header whose value initChat emits after the session is created.
     */
    private final String HEADER_LOCATION = "Location";
    private ChatService chatService;
    private String chatSessionId;

    public ChatRepositoryImpl(Context context) {
        super(context);
        // The service is obtained once, so every call in this repository goes through the same
        // ChatService.
        chatService = ChatApi.getInstance().getChatService();
    }

    public void setChatSessionId(String chatSessionId) {
        // The id is not checked; until this is called, the session methods pass null as the id.
        this.chatSessionId = chatSessionId;
    }

    @Override
    public boolean isUserLogged() {
        // getFullname and getEmail dereference currentUser without a check, so they need this to
        // be true first.
        return currentUser != null;
    }

    @Override
    public String getFullname() {
        // Joins the three name parts with single spaces; a null part prints as "null", so "N",
        // "L", null gives "N L null".
        return String.format("%s %s %s", currentUser.getName(), currentUser.getLastName(), currentUser.getSurname());
    }

    @Override
    public String getEmail() {
        return currentUser.getEmail();
    }

    @Override
    public String getPhone() {
        final String phone = getCurrentPhone();
        // A null phone becomes "", matching the Builder's empty default for Phone.
        return phone == null ? "" : phone;
    }

    @Override
    public Observable<String> initChat(final SessionInfo sessionInfo) {
        // Any token from an earlier chat is dropped before a new one is requested.
        clearAuthorization();
        Single<String> tokenSingleObs = chatService
                .getToken()
                .flatMap(tokenResponse -> {
                    // isSuccessful accepts any 2xx, but only exactly 200 passes here; a 204, for
                    // example, becomes an error carrying the parsed message.
                    if (!tokenResponse.isSuccessful() || tokenResponse.code() != 200)
                        return Single.error(new Exception(ChatApi.getInstance().parseError(tokenResponse).getErrorMessage()));

                    final ResponseWrapper<Token> tokenResp = tokenResponse.body();
                    // If the body is null, no token is saved, but the session request still goes
                    // ahead.
                    if (tokenResp != null)
                        saveAuthorization(tokenResp.getData().getAuthorizationToken());

                    final Single<String> sessionSingleObs = chatService
                            .createChatSession(sessionInfo)
                            .flatMap(chatSessionResponse -> {
                                // Session creation must answer 201; even a 200 is treated as a
                                // failure.
                                if (!chatSessionResponse.isSuccessful() || chatSessionResponse.code() != 201)
                                    return Single.error(new Exception(ChatApi.getInstance().parseError(chatSessionResponse).getErrorMessage()));
                                // Single.just rejects null, so a 201 without a Location header
                                // ends the stream with an error instead of emitting.
                                return Single.just(chatSessionResponse.headers().get(HEADER_LOCATION));
                            });

                    return sessionSingleObs;
                });

        // Nothing runs until subscription. subscribeOn puts both requests on the IO scheduler, and
        // the session request starts only after the token step succeeds.
        return tokenSingleObs
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ChatSessionInfo> loadSessionInfo() {
        // chatSessionId is read when this method is called, not at subscription, so a later
        // setChatSessionId does not change an Observable that was already built.
        final Single<ChatSessionInfo> sessionInfoObs = chatService
                .getChatSessionInfo(chatSessionId)
                .map(sessionInfoResponse -> {
                    // An exception thrown inside map reaches the subscriber as onError.
                    if (!sessionInfoResponse.isSuccessful() || sessionInfoResponse.code() != 200)
                        throw new Exception(ChatApi.getInstance().parseError(sessionInfoResponse).getErrorMessage());

                    final ResponseWrapper<ChatSessionInfo> sessionInfo = sessionInfoResponse.body();
                    // Only the data part of the wrapper is emitted.
                    return sessionInfo.getData();
                });

        return sessionInfoObs
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ChatSessionStatus> loadSessionStatus() {
        // getChatSessionStatus already returns an Observable, so this method needs no toObservable
        // step.
        return chatService
                .getChatSessionStatus(chatSessionId)
                .map(sessionStatusResponse -> {
                    if (!sessionStatusResponse.isSuccessful() || sessionStatusResponse.code() != 200)
                        throw new Exception(ChatApi.getInstance().parseError(sessionStatusResponse).getErrorMessage());

                    final ResponseWrapper<ChatSessionStatus> sessionStatus = sessionStatusResponse.body();
                    return sessionStatus.getData();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseWrapper> sendMessage(String message) {
        // The whole wrapper is returned, not just its data.
        final Single<ResponseWrapper> messageObs = chatService
                .sendMessage(chatSessionId, message)
                .map(messageResponse -> {
                    if (!messageResponse.isSuccessful() || messageResponse.code() != 200)
                        throw new Exception(ChatApi.getInstance().parseError(messageResponse).getErrorMessage());

                    return messageResponse.body();
                });

        return messageObs
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseWrapper> setWritingFlag() {
        // The same 200-only rule applies here; clearWritingFlag is the counterpart that sends the
        // not-writing request.
        final Single<ResponseWrapper> writingFlagObs = chatService
                .userWriting(chatSessionId)
                .map(writingFlagResponse -> {
                    if (!writingFlagResponse.isSuccessful() || writingFlagResponse.code() != 200)
                        throw new Exception(ChatApi.getInstance().parseError(writingFlagResponse).getErrorMessage());

                    return writingFlagResponse.body();
                });

        return writingFlagObs
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseWrapper> clearWritingFlag() {
        final Single<ResponseWrapper> writingFlagObs = chatService
                .userNotWriting(chatSessionId)
                .map(writingFlagResponse -> {
                    if (!writingFlagResponse.isSuccessful() || writingFlagResponse.code() != 200)
                        throw new Exception(ChatApi.getInstance().parseError(writingFlagResponse).getErrorMessage());

                    return writingFlagResponse.body();
                });

        return writingFlagObs
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The token is kept in the ChatApi instance, not in this repository.
     */
    private void saveAuthorization(final String authorization) {
        ChatApi.getInstance().setAuthorization(authorization);
    }

    private void clearAuthorization() {
        ChatApi.getInstance().clearAuthorization();
    }
}
