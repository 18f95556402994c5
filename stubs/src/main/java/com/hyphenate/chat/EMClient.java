// Stand-in for the Hyphenate chat SDK's EMClient: an in-process chat service. Any account logs in;
// conversations live in EMChatManager's static store, so they outlive logout like a server's.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private String hmsPushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any account and password; callbacks run on the calling thread. */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            if (unbindToken) {
                hmsPushToken = null;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The in-process service is always reachable while logged in. */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Keeps the device token for offline push. */
    public synchronized void sendHMSPushTokenToServer(String appId, String token) {
        hmsPushToken = token;
    }

    /** The token last given to sendHMSPushTokenToServer (null after logout(true, ...)). */
    public synchronized String getHMSPushToken() {
        return hmsPushToken;
    }
}
