/*
 * Binds each entry to a caller-chosen row layout, which must contain a tv_title text view and an
 * iv_img image view. The row shows the title text and a head image fetched through the app's image
 * loader from the space base URL plus the entry's head image path.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class MdcAdapter extends BaseQuickAdapter<MdcBean, BaseViewHolder> {


    public MdcAdapter(int layoutResId, @Nullable List<MdcBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MdcBean item) {

        helper.setText(R.id.tv_title,item.getTitle());

        ImageView imageView=helper.getView(R.id.iv_img);

        // The image loader is looked up from the context's app component on every bind. The detail
        // placeholder covers loading, a failed load and a null URL alike.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .isCrossFade(true)
                .placeholder(R.drawable.ic_placeholder_detail)
                .errorPic(R.drawable.ic_placeholder_detail)
                .fallback(R.drawable.ic_placeholder_detail)
                .url(HostConfig.getInstance().getSpaceBaseUrl()+item.getHeadImg())
                .cacheStrategy(0)
                .imageView(imageView).build());
    }
}
