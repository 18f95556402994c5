// Stand-in for the EaseUI kit's EaseChatRow: the base view of one chat-list row. The constructor
// inflates the row (onInflateView), looks up its views (onFindViewById) and fills them for the
// message (onSetUpView); setUpView re-fills a reused row for another message.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    /** The "read by N" label; the kit's row layouts here have none, so it stays null. */
    protected TextView ackedView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
        onSetUpView();
    }

    public void setUpView(EMMessage message, int position, BaseAdapter adapter) {
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onSetUpView();
    }

    /** Called when the group read-ack count of the message changes. */
    public void onAckUserUpdate(int count) {
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
