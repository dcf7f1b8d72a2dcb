/*
 * Shows photo groups as rows with the group name, the number of photos and the first photo as a
 * cover. The image loader is fetched from the app component on each bind instead of being passed
 * in.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class GroupPhotoAdapter extends BaseQuickAdapter<GroupPhotoBean, BaseViewHolder> {


    public GroupPhotoAdapter(@Nullable List<GroupPhotoBean> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPhotoBean item) {
        // Prefixing "" turns the int count into text. A bare int passed to setText would be read
        // as a string resource id.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, "" + item.getUrls().size());
        ImageView iv = helper.getView(R.id.iv_photo);
        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // With no photos, only the base URL is passed, because get(0) on an empty list would
        // throw.
        loader.loadImage(mContext, ImageConfigImpl.builder()
                .isCrossFade(true).placeholder(R.drawable.ic_placeholder_list).fallback(R.drawable.ic_placeholder_list).errorPic(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + (item.getUrls().size() == 0 ? "" : item.getUrls().get(0)))
                .imageView(iv).build());


    }
}
