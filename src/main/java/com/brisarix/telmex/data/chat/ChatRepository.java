/*
 * Declares the chat data operations: user details for the contact form, starting a chat, and calls
 * on one chat session, each returning an RxJava Observable.
 */
package com.brisarix.telmex.data.chat;

import com.brisarix.telmex.data.chat.rest.model.request.SessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionStatus;
import com.brisarix.telmex.data.chat.rest.model.response.ResponseWrapper;

import io.reactivex.Observable;

public interface ChatRepository {

    /**
     * The session calls below use the id stored here, so it must be set after initChat.
     */
    void setChatSessionId(String chatSessionId);

    boolean isUserLogged();

    String getFullname();

    String getEmail();

    String getPhone();

    Observable<String> initChat(SessionInfo sessionInfo);

    Observable<ChatSessionInfo> loadSessionInfo();

    Observable<ChatSessionStatus> loadSessionStatus();

    Observable<ResponseWrapper> sendMessage(String message);

    Observable<ResponseWrapper> setWritingFlag();

    Observable<ResponseWrapper> clearWritingFlag();
}
