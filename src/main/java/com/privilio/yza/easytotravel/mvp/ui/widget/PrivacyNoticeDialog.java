/*
 * Shows the privacy notice as a titleless DialogFragment that the user can leave only through its
 * buttons. The layout is bound with ButterKnife in onCreateView and unbound in onDestroyView. Four
 * text views share one click handler: the two agreement links each open a page in WebViewActivity,
 * while cancel and confirm go to the listener the host registers with setOnButtonClickListener.
 * That listener must be set before either of those two buttons is tapped.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

/**
 * @description 用户隐私提示dialog
 */
public class PrivacyNoticeDialog extends DialogFragment {

    @BindView(R.id.tv_register_contract)
    TextView tvRegisterContract;
    @BindView(R.id.tv_privacy_contract)
    TextView tvPrivacyContract;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    public OnButtonClickListener clickListener;

    /**
     * Creates the dialog with an empty arguments Bundle; the class reads no arguments from it.
     */
    public static PrivacyNoticeDialog newInstance() {

        Bundle args = new Bundle();
        PrivacyNoticeDialog dialog = new PrivacyNoticeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.privacy_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * All four views route here, and the handler branches on the id of the clicked view.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_register_contract, R.id.tv_privacy_contract, R.id.tv_cancel})
    public void onClickEvent(View v) {

        switch (v.getId()) {
            // Opens the registration agreement in WebViewActivity, described by an H5Bean that
            // carries a page title and the page address.
            case R.id.tv_register_contract:

                H5Bean webViewBean = new H5Bean(false, "注册协议", "",
                        "https://erp.example/h5/agreement", "");

                WebViewActivity.start(getActivity(), webViewBean);
                break;
            case R.id.tv_privacy_contract:
                H5Bean webViewBean1 = new H5Bean(false, "隐私协议", "",
                        "https://web.example/web/act/private/index.html", "");
                WebViewActivity.start(getActivity(), webViewBean1);

                break;
            // The dialog does not dismiss itself on cancel or confirm; the host listener decides
            // what happens.
            case R.id.tv_cancel:
                clickListener.onCancel();
                break;
            case R.id.tv_confirm:
                clickListener.onConfirm();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this callback, so its closing behaviour is configured here;
        // together with the key listener, these settings stop both a touch outside and the back
        // key from closing it.
        getDialog().setCancelable(false);//点击空白不取消
        getDialog().setCanceledOnTouchOutside(false);//点击空白不取消
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot close the dialog; other keys
                // return false and get default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;// 禁用返回键
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnButtonClickListener {
        void onCancel();

        void onConfirm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment stops referring to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
