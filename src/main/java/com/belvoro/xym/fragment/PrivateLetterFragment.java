package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.HxInfoEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.HttpUrl;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.GlideUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私信: the chat conversations with their unread counts, named by their users (the account until
 * known); a row opens the chat.
 */
public class PrivateLetterFragment extends BaseFragment {

    private List<EMConversation> conversations = new ArrayList<>();
    private CommonAdapter<EMConversation> adapter;
    // the users by chat account
    private Map<String, HxInfoEntity> users = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_letter, null);
        ListView lv = view.findViewById(R.id.private_letter_lv);
        adapter = new CommonAdapter<EMConversation>(getActivity(), conversations, R.layout.item_private_letter) {
            @Override
            public void convert(CommonViewHolder holder, EMConversation item, int position) {
                HxInfoEntity user = users.get(item.conversationId());
                holder.setText(R.id.item_private_letter_tv_name, user == null ? item.conversationId() : user.getNickName());
                GlideUtils.loadImageViewHead(getActivity(), user == null ? null : HttpUrl.IMAGE_URL + user.getPhoto(), holder.<ImageView>getView(R.id.item_private_letter_iv_head));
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
                String account = conversations.get(position).conversationId();
                HxInfoEntity user = users.get(account);
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", account)
                        .putExtra("toName", user == null ? account : user.getNickName())
                        .putExtra("toIcon", user == null ? null : HttpUrl.IMAGE_URL + user.getPhoto()));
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
        for (EMConversation c : conversations) {
            getUser(c.conversationId());
        }
    }

    private void getUser(final String account) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.getUserByHX);
        okhttp.putParams("huanxinId", account);
        okhttp.putCallback(new MyGenericsCallback<HxInfoEntity>(getActivity(), false) {
            @Override
            public void onSuccess(HxInfoEntity data, int id) {
                users.put(account, data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }
}
