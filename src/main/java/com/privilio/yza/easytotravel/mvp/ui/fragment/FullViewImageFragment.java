/*
 * Shows one remote image full screen in a dialog with a toolbar title and a back button.
 * newInstance stores the title and a relative url in the arguments, and onCreate reads them back.
 * onCreateView inflates and binds the layout. Each onResume sets the title, attaches an adapter to
 * the pager and asks the app component's image loader to load the base url joined with the
 * relative url into the full image view. The back button goes through killMyself, which dismisses
 * the dialog; the other IView callbacks do nothing.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

public class FullViewImageFragment extends DialogFragment implements IView {


  private View rootView;
  private String title;
  private String url;


  @BindView(R.id.toolbar_title)
  public TextView toolbarTitle;
  @BindView(R.id.full_image)
  public ImageView fullImage;
  @BindView(R.id.content_view_pager)
  public ViewPager contentViewPager;

  public static FullViewImageFragment newInstance(String title,String url) {
    FullViewImageFragment fragment = new FullViewImageFragment();
    Bundle args = new Bundle();
    args.putString("title",title);
    args.putString("url",url);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with no parent, so the root's layout params are not resolved against a container.
    // ButterKnife then fills the @BindView fields from this root.
    rootView = inflater.inflate(R.layout.full_view_image_fragment, null);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    Bundle bundle = getArguments();
    // getArguments is used without a null check, so the fragment must be created with arguments,
    // as newInstance does. A missing title falls back to the given default, and a missing url
    // stays null.
    title = bundle.getString("title","详情");
    url = bundle.getString("url");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to the dialog sends the image request again.
    showImage();
  }

  private void showImage(){

    toolbarTitle.setText(title);

    contentViewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 0;
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return false;
      }
    });

    // The stored url is appended as-is to the space base url from HostConfig, with no separator
    // added between them. The same holder drawable serves as placeholder, error and fallback
    // image.
    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
            .isCrossFade(true)
            .fallback(R.drawable.attach_holder_img)
            .errorPic(R.drawable.attach_holder_img)
            .placeholder(R.drawable.attach_holder_img)
            .cacheStrategy(0)
            .url(HostConfig.getInstance().getSpaceBaseUrl() + url)
            .imageView(fullImage)
            .build());
  }

  /**
   * Overwrites the fields read in onCreate. Values set after onCreate are used by the next
   * showImage call.
   */
  public void setTitleAndUrl(String t,String u){
    title = t;
    url = u;

  }

  @OnClick(R.id.toolbar_back)
  public void backClick() {
    killMyself();
  }

  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void launchActivity(@NonNull Intent intent) {

  }

  @Override
  public void killMyself() {
    dismiss();
  }
}
