/*
 * An information dialog with a title, a message and a single confirm button. The constructors only
 * store text, and onCreate inflates the layout, binds it and copies the text into the views,
 * hiding the title when it is empty and using a string resource for the button when its text is
 * empty. setMassage can replace the text later and updates the views only once they are bound.
 * Tapping the button calls the registered listener, or dismisses the dialog if none is set.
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

public class SingleButtonInformDialog extends Dialog {
  @BindView(R.id.msg_text)
  TextView msgTextView;


  /**
   * Default title kept by the one-argument constructor; the other constructors replace it, and a
   * null or empty title hides the title view.
   */
  private String titleTextStr = "提示";
  @BindView(R.id.confirm_btn_text)
  TextView confirmText;
  @BindView(R.id.title_text)
  TextView titleText;

  private OnButtonClickListener mOnButtonClickListener;
  private String content;
  private  String confirmTextStr;


  public SingleButtonInformDialog(Context context, @Nullable String content) {
    super(context, R.style.custom_dialog_base);
    this.content = content;
  }

  public SingleButtonInformDialog(Context context, String title, @Nullable String content) {
    super(context, R.style.custom_dialog_base);
    this.content = content;
    this.titleTextStr = title;
  }

  public SingleButtonInformDialog(Context context, @Nullable String content,String title,String submit) {
    super(context, R.style.custom_dialog_base);
    this.content = content;
    this.titleTextStr = title;
    this.confirmTextStr = submit;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent; setContentView places it in the dialog's window.
    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_single_buttom_inform, null);
    setContentView(dialogView);
    // The @BindView fields stay null until this bind, which is why setMassage checks each one
    // before use.
    ButterKnife.bind(this, dialogView);
    msgTextView.setText(content);
    confirmText.setText(confirmTextStr);
    if (TextUtils.isEmpty(titleTextStr)) {
      titleText.setVisibility(View.GONE);
    } else {
      titleText.setText(titleTextStr);
    }

    // Null or empty button text falls back to the confirm string resource.
    if (TextUtils.isEmpty(confirmTextStr)) {
      confirmText.setText(getContext().getString(R.string.comfirm_tip));
    }else {
      confirmText.setText(confirmTextStr);
    }

  }

  @OnClick({R.id.confirm_btn_text})
  public void onClick(View view) {
    // A registered listener replaces the default dismiss, so it has to dismiss the dialog itself
    // if the dialog should close.
    if (mOnButtonClickListener != null) {
      mOnButtonClickListener.onConfirmButtonClick();
    } else {
      dismiss();
    }
  }


  public interface OnButtonClickListener {
    void onConfirmButtonClick();
  }

  public void setOnButtonClickListener(OnButtonClickListener listener) {
    this.mOnButtonClickListener = listener;
  }

  /**
   * Takes the message, then the button text, then the title. It stores them so a later onCreate
   * shows them and also updates any views already bound. Here the title and button text are set as
   * given, without onCreate's handling of empty values.
   */
  public void setMassage(String massage,String valueButtomText , String tileText) {
    this.titleTextStr = tileText;
    this.confirmTextStr = valueButtomText;
    this.content = massage;
    if(null!=msgTextView) {
      msgTextView.setText(content);
    }
    if(null!=confirmText){
      confirmText.setText(valueButtomText);
    }
    if(null!=titleText){
      titleText.setText(tileText);
    }
  }
}
