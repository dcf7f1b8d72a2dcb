/*
 * Shows a verification-code dialog that moves through five display states held in dialogState:
 * entering a code, loading, success, failure and time-out. onCreate inflates the layout and binds
 * the views with ButterKnife, onStart resets the dialog to the input state, and every state change
 * goes through setDialogState, which sets the visibility and labels of the bound views. The right
 * button either submits the typed code or, from the failure and time-out states, asks for a new
 * code through CustomerInfoApi.sendPiccMessage. Both responses are handled on the main thread and
 * move the state on. Requests are tracked in mDisposables and disposed in onStop, and an optional
 * OnButtonClickListener is told of each button press.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SendMsgRequest;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ConfirmMsgCodeDialog extends Dialog {
    /**
     * State codes for setDialogState. Failure and time-out share one layout branch and differ only
     * in icon and status text. Loading hides the button row, so no click can arrive while a
     * request runs.
     */
    public static final int DIALOG_STATE_INPUT_MSG_CODE = 1;
    public static final int DIALOG_STATE_VALIDATE_MSG_SUCCESS = 2;
    public static final int DIALOG_STATE_VALIDATE_MSG_FAILURE = 3;
    public static final int DIALOG_STATE_VALIDATE_MSG_TIME_OUT = 4;
    public static final int DIALOG_STATE_VALIDATE_MSG_LOADING = 5;

    @BindView(R.id.msg_text)
    TextView msgTextView;

    @BindView(R.id.left_btn_text)
    TextView leftBtnText;

    @BindView(R.id.right_btn_text)
    TextView rightBtnText;

    @BindView(R.id.center_divider)
    View centerDivider;

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.img_frame)
    View img_frame;

    @BindView(R.id.status_img)
    TextView statusImg;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.input_msg_code)
    View inputMsgCode;

    @BindView(R.id.button_ll)
    View buttonLl;

    @BindView(R.id.msg_code_edit)
    EditText msgCodeEdit;

    /**
     * Body text shown in msgTextView. The constructors that take it may set it to null, which the
     * TextView shows as empty.
     */
    private String content = "hello";

    /**
     * An empty or null label hides its button in onCreate.
     */
    private String leftTextStr;

    private String rightTextStr;

    /**
     * Optional title; when it is empty, onCreate leaves the layout's own title text in place.
     */
    private String titleStr;

    /**
     * Starts as 1, the input state, and is reset to that value on every onStart. onClick reads it
     * to choose between submitting a code and requesting a new one.
     */
    private int dialogState = 1;

    /**
     * Requests in flight, cleared when the dialog stops.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Keeps the default body text and sets no button labels, so onCreate takes its both-empty
     * branch.
     */
    public ConfirmMsgCodeDialog(Context context) {
        super(context, R.style.custom_dialog_base);
    }

    public ConfirmMsgCodeDialog(Context context, @Nullable String content, String leftText, String rightText) {
        super(context, R.style.custom_dialog_base);
        this.content = content;
        leftTextStr = leftText;
        rightTextStr = rightText;
    }

    /**
     * Same as the four-argument constructor, plus a title that onCreate applies.
     */
    public ConfirmMsgCodeDialog(Context context, @Nullable String content, String title, String leftText, String rightText) {
        super(context, R.style.custom_dialog_base);
        this.content = content;
        leftTextStr = leftText;
        rightTextStr = rightText;
        this.titleStr = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_confirm_msg_code, null);
        this.setContentView(view);
        // Fills every @BindView field and wires the @OnClick handler. These fields are null until
        // this runs, so setDialogState must not be called before onCreate.
        ButterKnife.bind(this, view);
        msgTextView.setText(content);
        leftBtnText.setText(leftTextStr);
        rightBtnText.setText(rightTextStr);
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (TextUtils.isEmpty(leftTextStr)) {
            leftBtnText.setVisibility(View.GONE);
        }
        // Example: an empty left label with a right label of "OK" hides only the left button. When
        // both labels are empty, the left button is shown again with the confirm string and the
        // right one is hidden, so onCreate always leaves at least one button.
        if (TextUtils.isEmpty(leftTextStr) && TextUtils.isEmpty(rightTextStr)) {
            leftBtnText.setVisibility(View.VISIBLE);
            leftBtnText.setText(getContext().getString(R.string.comfirm_tip));
            rightBtnText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(rightTextStr)) {
            rightBtnText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(leftTextStr)) {
            leftBtnText.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on each show, and after onCreate on the first one, so every showing begins in the input
     * state. The setDialogState call here replaces the button labels set in onCreate with its own
     * labels and hides msgTextView.
     */
    @Override
    protected void onStart() {
        dialogState = DIALOG_STATE_INPUT_MSG_CODE;
        setDialogState(dialogState);
        this.setCancelable(true);
        super.onStart();
    }

    /**
     * clear() disposes every pending request but keeps the container usable, so requests started
     * on a later show are still tracked. Without it, a response arriving after the dialog stops
     * would still update its views.
     */
    @Override
    protected void onStop() {
        mDisposables.clear();
        super.onStop();
    }

    @OnClick({R.id.left_btn_text, R.id.right_btn_text})
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismisses first, then notifies. The left button acts as cancel in the input and
            // failure states and as confirm in the success state.
            case R.id.left_btn_text:
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onLeftButtonClick();
                }
                break;

            case R.id.right_btn_text:
                // Submit path, taken only from the input state. An empty code shows a toast and
                // sends nothing.
                if (dialogState == DIALOG_STATE_INPUT_MSG_CODE) {//提交验证码

                    final String msgCode = msgCodeEdit.getText().toString();
                    if (!TextUtils.isEmpty(msgCode)) {
                        // Switching to loading before the call hides the button row, so the code
                        // cannot be submitted twice while the request is in flight.
                        setDialogState(DIALOG_STATE_VALIDATE_MSG_LOADING);


                        // The request runs on the io scheduler and its result is handled on the
                        // main thread, because setDialogState touches views. doOnSubscribe adds
                        // the subscription to mDisposables so that onStop can cancel it.
                        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                                .obtainRetrofitService(CustomerInfoApi.class)
                                .sendPiccMessage(new SendMsgRequest(msgCode))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(mDisposables::add)
                                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                                    @Override
                                    public void onNext(BaseResponse<String> baseResp) {
                                        // Success moves to the success state, where only the left
                                        // button remains. A non-success body moves to the failure
                                        // state and shows the server's message as a toast.
                                        if (baseResp.isSuccess()) {
                                            //显示验证成功
                                            setDialogState(DIALOG_STATE_VALIDATE_MSG_SUCCESS);
                                        } else {
                                            //显示验证失败
                                            setDialogState(DIALOG_STATE_VALIDATE_MSG_FAILURE);
                                            ArmsUtils.makeText(getContext(), baseResp.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // super.onError hands the throwable to the app's
                                        // rxErrorHandler before the failure state is shown.
                                        super.onError(t);
                                        //显示验证失败
                                        setDialogState(DIALOG_STATE_VALIDATE_MSG_FAILURE);
                                    }
                                });

                    } else {
                        ArmsUtils.makeText(getContext(), "请输入验证码！");
                    }

                } else if (dialogState == DIALOG_STATE_VALIDATE_MSG_FAILURE || dialogState == DIALOG_STATE_VALIDATE_MSG_TIME_OUT) {//获取短信验证码
                    // Resend path, taken from failure or time-out. A SendMsgRequest built without
                    // a code asks for a new one, and on success the dialog returns to the input
                    // state with a cleared field.
                    ArmsUtils.obtainAppComponentFromContext(getContext())
                            .repositoryManager()
                            .obtainRetrofitService(CustomerInfoApi.class)
                            .sendPiccMessage(new SendMsgRequest())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(mDisposables::add)
                            .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                                @Override
                                public void onNext(BaseResponse<String> baseResp) {
                                    if (baseResp.isSuccess()) {
                                        //显示输入框dialog
                                       setDialogState(DIALOG_STATE_INPUT_MSG_CODE);

                                    } else {
                                        //显示验证失败
                                        setDialogState(DIALOG_STATE_VALIDATE_MSG_FAILURE);
                                        // The dialog stays in the failure state, so pressing the
                                        // right button again retries the request.
                                        ArmsUtils.makeText(getContext(), baseResp.getMsg());
                                    }

                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    //显示验证失败
                                    setDialogState(DIALOG_STATE_VALIDATE_MSG_FAILURE);
                                }
                            });
                }

                // Called on every right-button press in any state, right after any request is
                // started rather than when it finishes.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onRightButtonClick();
                }
                break;
        }
    }


    /**
     * Stores the state, then shows and hides the views for it. An unknown code only updates
     * dialogState. The views must already be bound, so this must run after onCreate.
     */
    private void setDialogState(int state) {

        dialogState = state;
        switch (dialogState) {
            case DIALOG_STATE_INPUT_MSG_CODE:
                title.setVisibility(View.VISIBLE);
                msgTextView.setVisibility(View.GONE);
                // Clears the previous code so that a retry after failure starts from an empty
                // field.
                msgCodeEdit.setText("");
                statusImg.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                inputMsgCode.setVisibility(View.VISIBLE);
                buttonLl.setVisibility(View.VISIBLE);
                rightBtnText.setVisibility(View.VISIBLE);
                leftBtnText.setVisibility(View.VISIBLE);
                centerDivider.setVisibility(View.VISIBLE);
                rightBtnText.setText("提交");
                leftBtnText.setText("取消");
                break;

            case DIALOG_STATE_VALIDATE_MSG_SUCCESS:
                title.setVisibility(View.GONE);
                statusImg.setVisibility(View.VISIBLE);
                // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
                // width and height and placed above the status text.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_confirm_msg_code_success);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                statusImg.setCompoundDrawables(null, drawable, null, null);
                statusImg.setText("验证成功");
                loadingProgress.setVisibility(View.GONE);
                inputMsgCode.setVisibility(View.GONE);
                rightBtnText.setVisibility(View.GONE);
                leftBtnText.setText("确定");
                buttonLl.setVisibility(View.VISIBLE);
                leftBtnText.setVisibility(View.VISIBLE);
                centerDivider.setVisibility(View.GONE);
                msgTextView.setVisibility(View.GONE);
                break;

            case DIALOG_STATE_VALIDATE_MSG_FAILURE:
            // Both states share this branch. The ternaries pick the icon and the status text; for
            // example, state 4 gets the time-out icon.
            case DIALOG_STATE_VALIDATE_MSG_TIME_OUT:
                Drawable drawable2 = ContextCompat.getDrawable(getContext(),
                        dialogState == DIALOG_STATE_VALIDATE_MSG_FAILURE ? R.drawable.icon_confirm_msg_code_failure :
                                R.drawable.icon_confirm_msg_code_time_out);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                statusImg.setCompoundDrawables(null, drawable2, null, null);
                statusImg.setText(dialogState == DIALOG_STATE_VALIDATE_MSG_FAILURE ? "验证失败" : "已超时");
                title.setVisibility(View.GONE);
                statusImg.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                inputMsgCode.setVisibility(View.GONE);
                leftBtnText.setText("取消");
                rightBtnText.setText("获取验证码");
                buttonLl.setVisibility(View.VISIBLE);
                centerDivider.setVisibility(View.VISIBLE);
                rightBtnText.setVisibility(View.VISIBLE);
                leftBtnText.setVisibility(View.VISIBLE);
                msgTextView.setVisibility(View.GONE);
                break;

            // Hides the whole button row rather than each button, so the buttons keep their
            // visibility for the next state. The body text is reused as the waiting message.
            case DIALOG_STATE_VALIDATE_MSG_LOADING:
                title.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                inputMsgCode.setVisibility(View.GONE);
                buttonLl.setVisibility(View.GONE);
                msgTextView.setVisibility(View.VISIBLE);
                msgTextView.setText("正在验证请稍等！");

                break;

        }

    }

    /**
     * Optional; when it is null, button presses only change the dialog itself.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Callbacks for the two buttons. Left fires after dismiss; right fires after the dialog has
     * started any request.
     */
    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
