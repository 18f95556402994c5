/*
 * Runs a one-to-one chat screen on the Hyphenate client: it sends typed text and an optional card,
 * then reloads the whole conversation into a plain list after each send. onCreate must first pass
 * the login check, since every later step uses the client's chat manager. refresh is the one place
 * the list and read state change: it marks the conversation read, copies all its messages and
 * tells the adapter, so send always calls it right after handing a message to the client.
 */
package com.belvoro.xym.hx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.belvoro.xym.R;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.LinkEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.MinPianConstant;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowLink;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: a chat with the account in extra "userId" (titled "toName"). A LinkEntity in extra "msg"
 * is sent first as a product card, shown by EaseChatRowLink.
 */
public class ChatActivity extends BaseActivity {

    private String toUser;
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish keeps the rest of onCreate from running, so no layout or
        // conversation is set up for a client that has not logged in.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            goToActivity(LoginActivity.class);
            finish();
            return;
        }
        setBaseContentView(R.layout.activity_chat);
        setIvBack();
        setTvTitle(getIntent().getStringExtra("toName"));
        toUser = getIntent().getStringExtra("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(toUser);
        etContent = findViewById(R.id.chat_et_content);
        ListView lv = findViewById(R.id.chat_lv);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public EMMessage getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMMessage message = messages.get(position);
                // A missing attribute falls back to an empty string, so plain messages never match
                // and get the text row; only messages tagged "msg_share" get the card row.
                if (message.getStringAttribute(MinPianConstant.KEY, "").equals("msg_share")) {
                    return new EaseChatRowLink(ChatActivity.this, message, position, this);
                }
                return new EaseChatRowText(ChatActivity.this, message, position, this);
            }
        };
        lv.setAdapter(adapter);
        findViewById(R.id.chat_tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etContent.getText().toString().trim();
                // Trimming first means a message of only spaces is dropped, and the field is left
                // as typed.
                if (!TextUtils.isEmpty(text)) {
                    send(EMMessage.createTxtSendMessage(text, toUser));
                    etContent.setText("");
                }
            }
        });
        LinkEntity link = (LinkEntity) getIntent().getSerializableExtra("msg");
        if (link != null) {
            EMMessage card = EMMessage.createTxtSendMessage(link.getTitle(), toUser);
            card.setAttribute(MinPianConstant.KEY, "msg_share");
            card.setAttribute(MinPianConstant.GOODSNAME, link.getTitle());
            card.setAttribute(MinPianConstant.ICON, link.getImgUrl());
            card.setAttribute(MinPianConstant.DESC, link.getDecribe());
            card.setAttribute(MinPianConstant.GOODSURL, link.getLink());
            // send already refreshes, so the else branch is needed only to load history when no
            // card is sent.
            send(card);
        } else {
            refresh();
        }
    }

    private void send(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    private void refresh() {
        conversation.markAllMessagesAsRead();
        messages.clear();
        // Rebuilds from the conversation rather than appending the sent message, so the list
        // always matches what the client holds.
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
    }
}
