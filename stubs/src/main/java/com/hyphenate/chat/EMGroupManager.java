// Stand-in for the Hyphenate chat SDK's EMGroupManager: the app has no groups, so loading is a no-op.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
