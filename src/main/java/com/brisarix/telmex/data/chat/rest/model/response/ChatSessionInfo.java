package com.brisarix.telmex.data.chat.rest.model.response;

/**
 * Data of a chat session as returned by the session-info call. The app only logs it, so no field
 * is read.
 */
public class ChatSessionInfo {
}
