package com.brisarix.telmex.data.chat.rest.model.response;

/**
 * One chat message shown in the conversation. type is 1 for a message the user sent and 0 for one
 * received from the agent; date is the local time it was shown, as "dd-MMM-yy HH:mm:ss".
 */
public class Message {

    private final int type;
    private final String text;
    private final String date;

    public Message(int type, String text, String date) {
        this.type = type;
        this.text = text;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
