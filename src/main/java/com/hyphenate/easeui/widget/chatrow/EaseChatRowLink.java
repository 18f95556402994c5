/*
 * Chat row that shows a message as a card with an image, a title and a description, using the
 * receive or send layout according to message direction. For received messages the text body is
 * first shown as the title. When the "msg_type" attribute equals "msg_share", the product name,
 * image URL and content attributes fill the card and override that title. Read-acknowledgement
 * counts are written to ackedView through a posted runnable.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

public class EaseChatRowLink extends EaseChatRowText{
    ImageView imv;
    TextView tv,tvDescribe;


    public EaseChatRowLink(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.easy_rec_mingpian: R.layout.easy_send_minpian, this);
    }

    @Override
    protected void onFindViewById() {
        imv = (ImageView) findViewById(R.id.imv);
        tv =  (TextView)findViewById(R.id.tv);
        tvDescribe = (TextView) findViewById(R.id.tv_dicribe);
    }



    @Override
    public void onSetUpView() {
        // The cast assumes the message carries a text body.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
         if(message.direct() == EMMessage.Direct.RECEIVE){
            if(txtBody.getMessage()!=null){
                tv.setText(""+txtBody.getMessage());
            }

        }
      // The default "" means a message without msg_type never matches, so the card keeps only the
      // body text.
      if(message.getStringAttribute("msg_type","").equals("msg_share")){
            String product = message.getStringAttribute("product_name",null);
            String imgPath = message.getStringAttribute("uplodtext",null);
            String describe = message.getStringAttribute("content",null);
            // A missing product_name gives null, which TextView shows as empty text.
            tv.setText(product);
             // Without an image path, no Glide load runs and the image view is left as it was.
             if(!TextUtils.isEmpty(imgPath)){
                 // The default image is shown while the load is in progress and again if the load
                 // fails.
                 Glide.with(context).load(imgPath).apply(new RequestOptions().placeholder(R.drawable.ease_default_image).error(R.drawable.ease_default_image))
                         .into(imv);
             }
          tvDescribe.setText(describe);
        }
    }

    @Override
    public void onAckUserUpdate(final int count) {
        if(ackedView != null){
            // Posting to the view runs the update on the UI thread.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    // The count fills the format string group_ack_read_count; for example, 3
                    // readers puts 3 into that text.
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });

        }
    }
}
