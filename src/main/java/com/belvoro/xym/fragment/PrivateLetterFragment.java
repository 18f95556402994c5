package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.hx.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信: the chat conversations with their unread counts; a row opens the chat.
 */
public class PrivateLetterFragment extends BaseFragment {

    private List<EMConversation> conversations = new ArrayList<>();
    private CommonAdapter<EMConversation> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_letter, null);
        ListView lv = view.findViewById(R.id.private_letter_lv);
        adapter = new CommonAdapter<EMConversation>(getActivity(), conversations, R.layout.item_private_letter) {
            @Override
            public void convert(CommonViewHolder holder, EMConversation item, int position) {
                holder.setText(R.id.item_private_letter_tv_name, item.conversationId());
                EMTextMessageBody body = item.getLastMessage() == null ? null : (EMTextMessageBody) item.getLastMessage().getBody();
                holder.setText(R.id.item_private_letter_tv_content, body == null ? "" : body.getMessage());
                int unread = item.getUnreadMsgCount();
                holder.setText(R.id.item_private_letter_tv_unread, unread > 0 ? String.valueOf(unread) : "");
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String user = conversations.get(position).conversationId();
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", user).putExtra("toName", user));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        if (EMClient.getInstance().isLoggedInBefore()) {
            conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        }
        adapter.notifyDataSetChanged();
    }
}
