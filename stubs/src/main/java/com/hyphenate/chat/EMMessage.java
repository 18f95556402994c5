// Stand-in for the Hyphenate chat SDK's EMMessage: a chat message with a body and string attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private Direct direct = Direct.SEND;
    private EMMessageBody body;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private final Map<String, String> attributes = new HashMap<String, String>();

    /** A text message from the logged-in account to toUser. */
    public static EMMessage createTxtSendMessage(String content, String toUser) {
        EMMessage message = new EMMessage();
        message.body = new EMTextMessageBody(content);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = toUser;
        return message;
    }

    /** The copy put into the receiver's conversation: received and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.direct = Direct.RECEIVE;
        copy.body = body;
        copy.msgTime = msgTime;
        copy.unread = true;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public synchronized boolean isUnread() {
        return unread;
    }

    public synchronized void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String name, String value) {
        synchronized (attributes) {
            attributes.put(name, value);
        }
    }

    public String getStringAttribute(String name, String defaultValue) {
        synchronized (attributes) {
            String value = attributes.get(name);
            return value == null ? defaultValue : value;
        }
    }
}
