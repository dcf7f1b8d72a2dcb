/*
 * Shows uploaded attachments as a description with a picture. convert writes the item's
 * description into pic_des. It then loads the picture from the host's space base URL plus the
 * item's file URL into iv_pic, with attach_holder_img as placeholder, fallback and error image.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPictureBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class UploadPictureAdapter extends BaseQuickAdapter<UploadPictureBean, BaseViewHolder> {

    public UploadPictureAdapter(int layoutResId, @Nullable List<UploadPictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadPictureBean item) {

        // Keeps each holder out of RecyclerView's reuse pool, so a row's views are not handed to
        // another position.
        helper.setIsRecyclable(false);
        helper.setText(R.id.pic_des, item.getDesc());
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .isCrossFade(true)
                .fallback(R.drawable.attach_holder_img)
                .errorPic(R.drawable.attach_holder_img)
                .placeholder(R.drawable.attach_holder_img)
                .cacheStrategy(0)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + item.getFileUrl())
                .imageView((ImageView) helper.getView(R.id.iv_pic))
                .build());
    }
}
