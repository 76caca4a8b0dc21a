package com.brisarix.telmex.data.chat.rest.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current state of a chat session, polled once per second. state 1 means an agent is attending
 * (agentNickName, with its new texts in text), 2 waiting for an agent and 6 session ended.
 */
public class ChatSessionStatus {

    /**
     * 1 while the agent is typing.
     */
    @SerializedName("isTyping")
    @Expose
    private int isTyping;

    @SerializedName("state")
    @Expose
    private int state;

    @SerializedName("agentNickName")
    @Expose
    private String agentNickName;

    /**
     * Texts sent by the agent since the previous poll.
     */
    @SerializedName("text")
    @Expose
    private List<String> text;

    public int getIsTyping() {
        return isTyping;
    }

    /**
     * True only for the flag value 1.
     */
    public boolean isTyping() {
        return isTyping == 1;
    }

    public int getState() {
        return state;
    }

    public String getAgentNickName() {
        return agentNickName;
    }

    public List<String> getText() {
        return text;
    }
}
