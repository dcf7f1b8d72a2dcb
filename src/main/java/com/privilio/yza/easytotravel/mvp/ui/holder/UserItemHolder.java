/*
 * Shows one User in a list row: the login as the name text and the avatar loaded through the app's
 * shared image loader. The loader comes from the AppComponent found via the row's context when the
 * holder is built. setData fills both views for each user, and onRelease asks the same loader to
 * clear the avatar view when the holder is released.
 */
package com.privilio.yza.easytotravel.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//图片加载工具类

    public UserItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(User data, int position) {
        // No scheduler is given, so the subscription runs at once on the calling thread and the
        // name is set before setData returns.
        Observable.just(data.getLogin())
                .subscribe(this::setName);
        // A placeholder shows while the image loads, and one drawable serves for both the fallback
        // and the error cases.
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getAvatarUrl())//图片资源
                .isCrossFade(true)
                .placeholder(R.drawable.ic_placeholder_list)//占位符图片
                .fallback(R.drawable.identify_back)
                .errorPic(R.drawable.identify_back)
                .imageView(mAvatar)//目标控件
                .build());//构建 ImageConfigImpl
    }

    private void setName(String name) throws Exception {
        mName.setText(name);
    }

    @Override
    protected void onRelease() {
        // Clears the load attached to the avatar view, using the application rather than the row's
        // context.
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder()
                .imageViews(new ImageView[]{mAvatar})
                .build());

    }
}
