/*
 * Shows a full-screen dialog that lists selectable items, each with a name and an optional
 * picture, and reports the tapped item to a listener. newInstance packs the title and list into
 * the arguments, and onCreate reads them back. onCreateView inflates and binds the views, and
 * onViewCreated sets the title and passes the list to setupList, which attaches a RecyclerView
 * adapter. For each item, the row holder loads a remote image, shows a bundled drawable, or hides
 * the picture and centers the name. The click callback reads itemListener at tap time, so
 * setItemListener only has to be called before the first tap.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.DialogChooseItem;
import com.privilio.yza.easytotravel.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:列表选择弹窗
 */
public class CommonSelectListFragment extends DialogFragment {
    private String title;
    /**
     * Travels through the arguments Bundle with putSerializable and is restored from there in
     * onCreate.
     */
    private ArrayList<? extends DialogChooseItem> dataList;
    @BindView(R.id.content_recycler_view)
    RecyclerView indexAbleLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private SelectListAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Stays null until setItemListener is called, and taps are ignored while it is null.
     */
    private ItemSelectListener itemListener;

    public static CommonSelectListFragment newInstance(ArrayList<? extends DialogChooseItem> dataList, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("data_list", dataList);
        CommonSelectListFragment fragment = new CommonSelectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to run here rather
        // than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.select_window_theme);
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        dataList = (ArrayList<? extends DialogChooseItem>) arguments.getSerializable("data_list");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.common_select_list_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            // 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
            AppUtils.setTranslucentStatusBar(getActivity(), getResources().getColor(R.color.white, getActivity().getTheme()));
            // Acts on the host activity's window, not the dialog's. setSystemUiVisibility replaces
            // the whole flag set with this single flag.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        // A null or empty title falls back to the default label.
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText("选择");
        }

        initData();
    }

    private void initData() {
        setupList(dataList);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        dismiss();
    }

    /**
     * The adapter is built only on the first call, around the list given at that time. Later calls
     * reattach the same adapter and notify it.
     */
    private void setupList(ArrayList<? extends DialogChooseItem> dataList) {
        this.dataList = dataList;
        if (adapter == null) {
            adapter = new SelectListAdapter(this.dataList);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        indexAbleLayout.setLayoutManager(linearLayoutManager);
        indexAbleLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The row's item arrives as an Object and is cast to DialogChooseItem, so every element of
        // dataList must be one.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o, int id) {
                DialogChooseItem entity = (DialogChooseItem) o;
                b.a.b_2.c(" entity.getVehicleSeriesId() " + entity.getIdentityId() + " vehicleSeriesName " + entity.getItemName());
                if (null != itemListener) {
                    itemListener.onItemSelected(entity);
                }

            }
        });
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the item exactly as it sits in the list. Tapping a row does not dismiss the dialog.
     */
    public interface ItemSelectListener {
        void onItemSelected(DialogChooseItem vehicleBean);

    }

    /**
     * Every row uses the same item layout and is filled by a ContentHolder.
     */
    class SelectListAdapter extends DefaultAdapter {

        public SelectListAdapter(List<?> list) {
            super(list);
        }

        @Override
        public BaseHolder getHolder(View view, int viewType) {
            return new ContentHolder<>(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.common_select_list_item_layout;
        }

    }

    /**
     * An inner, non-static class, so setData can call the enclosing fragment's getActivity for the
     * image loader.
     */
    class ContentHolder<T extends DialogChooseItem> extends BaseHolder {
        @BindView(R.id.item_image)
        public ImageView item_image;
        @BindView(R.id.content_name_text)
        public TextView content_name_text;

        public ContentHolder(View view) {
            super(view);
        }

        @Override
        public void setData(Object data, int position) {
            DialogChooseItem item = (DialogChooseItem) data;

            String imageUrl = item.getImageUrl();
            int imageResId = item.getImageResId();
            // Rows are recycled, so the holder is first reset to the state for an item with a
            // picture. The no-image branch below undoes this again.
            item_image.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content_name_text.getLayoutParams();
            // A value of 0 removes any CENTER_HORIZONTAL rule left from the item this row showed
            // before.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            content_name_text.setLayoutParams(params);
            // A non-null imageUrl wins even when a resource id is also set, and an empty string
            // still counts as a URL. The relative path is prefixed with the space base URL, and
            // the placeholder drawable is used while loading, on error and for a null model.
            if (null != imageUrl) {
                ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                        .loadImage(getActivity(), ImageConfigImpl.builder().isCrossFade(true)
                                .url(HostConfig.getInstance().getSpaceBaseUrl() + imageUrl)
                                .fallback(R.drawable.ic_placeholder_detail)
                                .errorPic(R.drawable.ic_placeholder_detail)
                                .placeholder(R.drawable.ic_placeholder_detail)
                                .cacheStrategy(0)
                                .imageView(item_image)
                                .build());
            } else {
                // A resource id of 0 or below means there is no drawable. The picture is then
                // removed from the layout and the name is centered.
                if (imageResId > 0) {
                    item_image.setImageResource(imageResId);
                } else {//无图
                    item_image.setVisibility(View.GONE);
                    params = (RelativeLayout.LayoutParams) content_name_text.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    content_name_text.setLayoutParams(params);
                }
            }
            content_name_text.setText(item.getItemName());
        }

    }

}
