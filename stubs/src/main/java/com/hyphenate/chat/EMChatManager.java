// Stand-in for the Hyphenate chat SDK's EMChatManager. All accounts' conversations are kept in a
// static in-memory store (account -> peer -> conversation); the methods act on the logged-in account.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private static final Map<String, Map<String, EMConversation>> STORE =
            new HashMap<String, Map<String, EMConversation>>();

    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The account's conversation with peer, created on demand. */
    static EMConversation conversationOf(String account, String peer) {
        synchronized (STORE) {
            Map<String, EMConversation> all = STORE.get(account);
            if (all == null) {
                all = new LinkedHashMap<String, EMConversation>();
                STORE.put(account, all);
            }
            EMConversation conversation = all.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer);
                all.put(peer, conversation);
            }
            return conversation;
        }
    }

    /** Conversations are already in memory. */
    public void loadAllConversations() {
    }

    /** The logged-in account's conversation with username, created on demand (null when logged out). */
    public EMConversation getConversation(String username) {
        String me = client.getCurrentUser();
        return me == null ? null : conversationOf(me, username);
    }

    /** The logged-in account's conversations by peer name (a copy). */
    public Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        synchronized (STORE) {
            Map<String, EMConversation> all = me == null ? null : STORE.get(me);
            return all == null ? new LinkedHashMap<String, EMConversation>()
                    : new LinkedHashMap<String, EMConversation>(all);
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Stores the message in the sender's conversation with the receiver and delivers an unread copy
     * into the receiver's conversation with the sender. A message without a sender is sent as the
     * logged-in account.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null || to == null) {
            return;
        }
        conversationOf(from, to).add(message);
        conversationOf(to, from).add(message.receivedCopy());
    }
}
