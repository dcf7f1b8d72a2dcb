/*
 * Message dialog with a title, a message and up to two text buttons. Constructors only store the
 * strings. onCreate inflates the layout, binds the views with ButterKnife and decides which
 * buttons are visible. Button clicks are only forwarded to an optional listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;

public class CommonInformDialog extends Dialog {

    @BindView(R.id.msg_text)
    TextView msgTextView;
    @BindView(R.id.left_btn_text)
    TextView leftBtnText;
    @BindView(R.id.right_btn_text)
    TextView rightBtnText;
    @BindView(R.id.title_text)
    TextView title;
    /**
     * May be null; the shorter constructors also leave the button labels or the title null, which
     * onCreate treats as empty.
     */
    private String content;
    private String leftTextStr;
    private String rightTextStr;
    private String titleStr;

    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Both labels stay null here, so onCreate shows a single confirm button.
     */
    public CommonInformDialog(Context context, @Nullable String content) {
        super(context, R.style.custom_dialog_base);
        this.content = content;
    }

    public CommonInformDialog(Context context, @Nullable String content,String leftTextStr,String rightTextStr) {
        super(context, R.style.custom_dialog_base);
        this.content = content;
        this.leftTextStr=leftTextStr;
        this.rightTextStr=rightTextStr;
    }
    public CommonInformDialog(Context context, @Nullable String content,String title,String leftTextStr,String rightTextStr) {
        super(context, R.style.custom_dialog_base);
        this.content = content;
        this.leftTextStr=leftTextStr;
        this.rightTextStr=rightTextStr;
        this.titleStr=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_common_inform, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        msgTextView.setText(content);
        leftBtnText.setText(leftTextStr);
        rightBtnText.setText(rightTextStr);
        // An empty title keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        // The both-empty case below may make this button visible again.
        if (TextUtils.isEmpty(leftTextStr)) {
            leftBtnText.setVisibility(View.GONE);
        }
        // Traced cases: both labels empty shows only the left button with the confirm string; left
        // "Cancel" with right empty hides the right button; left empty with right "OK" hides the
        // left button.
        if (TextUtils.isEmpty(leftTextStr)&&TextUtils.isEmpty(rightTextStr)){
            leftBtnText.setVisibility(View.VISIBLE);
            leftBtnText.setText(getContext().getString(R.string.comfirm_tip));
            rightBtnText.setVisibility(View.GONE);
        }else if (TextUtils.isEmpty(rightTextStr)) {
            rightBtnText.setVisibility(View.GONE);
        }else if(TextUtils.isEmpty(leftTextStr)){
            leftBtnText.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.left_btn_text, R.id.right_btn_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn_text:
                // The listener is optional; with none set, clicks do nothing.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onLeftButtonClick();
                }
                break;
            case R.id.right_btn_text:
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onRightButtonClick();
                }
                break;
        }
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }
}
