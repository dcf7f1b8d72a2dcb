/*
 * Lets the user send a feedback text tagged with a category. A radio group sets the category
 * number, and a live counter shows the trimmed text length. The confirm button posts the text, the
 * stored customer id and the category to the suggestion endpoint. The screen closes once a
 * response arrives; an empty text only shows a prompt and sends nothing.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.SuggestBean;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.shihao.library.XRadioGroup;

public class OpinionActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.rb_state)
    RadioButton rbState;

    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.rg_label)
    XRadioGroup rgLabel;

    @BindView(R.id.tv_num)
    TextView tvNum;

    // feedback category id sent with the suggestion
    private int category = 1;

    /**
     * Rebuilt on every non-empty submit, so it only holds the body of the latest request.
     */
    private SuggestBean suggestBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.opinion_layout;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // This runs before the listener is attached, so the listener does not fire; category keeps
        // its initial 1, which is also the number rb_state maps to.
        rbState.setChecked(true);

        rgLabel.setOnCheckedChangeListener((group, checkedId) -> {
            onLabelChecked(group, checkedId);
        });


        // RxBinding emits the current text on subscribe, so the counter reads 0/500 at once and
        // then updates on each edit.
        RxTextView.textChanges(etOpinion)
                .subscribe(charSequence -> {
                    updateCount(charSequence);
                });
    }

    private void onLabelChecked(XRadioGroup group, int checkedId) {
        // Maps each label button to a category number; for example, checking rb_fee sets 2. An id
        // not listed here leaves category unchanged.
        switch (checkedId) {

            case R.id.rb_function:
                category = 5;
                break;

            case R.id.rb_fee:
                category = 2;
                break;
            case R.id.rb_transfer:
                category = 3;
                break;
            case R.id.rb_service:
                category = 4;
                break;

            case R.id.rb_state:
                category = 1;
                break;

            case R.id.rb_other:
                category = 6;
                break;

        }

    }

    private void updateCount(CharSequence charSequence) throws Exception {
        // Whitespace at both ends is not counted, so "  ab " shows 2/500; the 500 is a fixed
        // label.
        String num = String.valueOf(charSequence.toString().trim().length());
        tvNum.setText(String.format("%s/%s", num, "500"));
    }


    @OnClick(R.id.btn_confirm)
    public void confirm() {

        String content = etOpinion.getText().toString().trim();

        // Whitespace-only input trims to empty and is rejected here, before any request is built.
        if (TextUtils.isEmpty(content)) {
            ArmsUtils.makeText(this, "请输入你的意见");
            return;
        } else {

            // The customer id is read from the stored user info at the moment of submitting, not
            // when the screen opens.
            suggestBean = new SuggestBean(content, UserInfoDao.getUserInfo().getCstmId(), category);
            // The API service comes from the app's repository manager. Failures are passed to the
            // app-wide rxErrorHandler, and since finish is only reached in onNext, a failed
            // request leaves the screen open for another try.
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(CustomerInfoApi.class)
                    .commitSuggestion(suggestBean)
                    .compose(RxTransformers.withLoading(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        // Any response delivered here ends the flow: its message is shown as a
                        // toast and the activity finishes.
                        @Override
                        public void onNext(BaseResponse<EmptyResult>  response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseResponse<EmptyResult>  response) {
                            ArmsUtils.makeText(OpinionActivity.this,response.getMsg());
                            OpinionActivity.this.finish();
                        }
                    });

        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void a_(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void b_() {
    }

    @Override
    public void d_() {
    }

    @Override
    public void a(@NonNull Intent intent) {
        // A null intent fails here, before any activity start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }
}
