/*
 * Lets the user edit their nickname. The field starts with the "name" extra from the launching
 * intent, and the title bar's right-hand text becomes a save button. Save sends the trimmed name
 * through the customer info API under a loading transform. On success the same intent, with "name"
 * overwritten, is returned with RESULT_OK. The delete area only clears the field, and b_ and d_
 * show and dismiss a shared loading dialog.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NicknameActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rename)
    EditText mRename;
    @BindView(R.id.layout_delete)
    LinearLayout mDelete;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reuses the layout's right-hand title text as the save action and makes it visible.
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        // If the extra is absent, the field starts empty, because TextView treats a null text as
        // "".
        String name = getIntent().getStringExtra("name");
        mRename.setText(name);
    }


    @OnClick(R.id.tv_right)
    public void onSave() {
      // Declared final so the anonymous subscriber below can put it into the result intent.
      final  String  name= mRename.getText().toString().trim();
        // A name made only of spaces trims to "" and is rejected before any request.
        if (TextUtils.isEmpty(name)){
            ArmsUtils.makeText(this,"请输入昵称");
            return;
        }
        // The request is made directly from the activity, since no presenter is injected here.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
        .updateCustomerInfo(name,-1)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()){

                    @Override
                    public void onNext(Object o) {
                        // This is an unchecked cast of the raw Object, and a body of another type
                        // would throw here.
                        BaseResponse<String>  response= (BaseResponse<String>) o;
                        // When isSuccess is false, nothing is shown and the screen stays open with
                        // the typed name.
                        if (response.isSuccess()){
                            // Returns the launching intent itself, so the caller gets back its own
                            // extras with "name" replaced by the saved value.
                            Intent data=getIntent();
                            data.putExtra("name",name);
                            setResult(RESULT_OK,data);
                            finish();
                        }
                    }
                });

    }

    @OnClick(R.id.layout_delete)
    public void onDelete() {
        // Clears the field locally only; nothing is sent until save is tapped.
        mRename.setText("");
    }

    @Override
    public void b_() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
