/*
 * Binds chat rows: it formats the name and the content through TextFormatter and shows the time
 * string unchanged. It also loads the avatar into a view with rounded corners on API 21 and later.
 */
package com.cloud.huawei.cartoon.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.huawei.cartoon.entity.Chat;
import com.shrewd.incommensurate.plunder.R;

import app.common.core.widget.RoundOutlineProvider;
import app.common.core.util.ImageLoader;
import app.common.core.util.ScreenUtils;
import app.common.core.util.TextFormatter;

import java.util.List;

public class CartoonChatsAdapter extends BaseQuickAdapter<Chat, BaseViewHolder> {

    public CartoonChatsAdapter(@Nullable List<Chat> data) {
        super(R.layout.item_cartoon_chats,data);
    }

    @Override
    public void convert(BaseViewHolder helper, Chat item) {
        if (item != null){
            // The chained setText calls write to the same holder in turn. Only the name and the
            // content go through the formatter.
            helper.setText(R.id.item_chat_nickname, TextFormatter.getInstance().formatName(item.getName()))
                    .setText(R.id.item_chat_time,item.getTime())
                    .setText(R.id.item_chat_content,TextFormatter.getInstance().formatContent(item.getContent()));
            ImageView avatar = helper.getView(R.id.item_chat_avatar);
            // Rounded outlines need API 21; older devices show square avatars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                avatar.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
            }
            ImageLoader.getInstance().loadCover(avatar,item.getAvatar());
        }
    }
}
