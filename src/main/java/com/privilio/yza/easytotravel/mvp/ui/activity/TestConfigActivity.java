/*
 * Lets the user choose which server environment the app talks to, enter custom domain and H5
 * hosts, and toggle two switches, all read from and written to the HostConfig singleton. initData
 * loads the stored values into the widgets and mirrors the stored config type in the radio group.
 * The radio listener only changes the local configType and shows or hides the custom host rows, so
 * the type and host texts reach HostConfig only when the apply button is pressed. The two switches
 * instead write to HostConfig the moment they change, so cancelling does not undo them.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class TestConfigActivity extends BaseActivity {

    @BindView(R.id.define_domain_edit)
    EditText define_domain_edit;
    @BindView(R.id.define_h5_edit)
    EditText define_h5_edit;
    @BindView(R.id.config_rg)
    RadioGroup configRg;
    @BindView(R.id.host_define_domain_ll)
    LinearLayout hostDefineDomainLl;
    @BindView(R.id.host_define_h5_ll)
    LinearLayout hostDefineH5Ll;
    @BindView(R.id.monkey_test)
    Switch monkey_test;
    @BindView(R.id.disable_face)
    Switch disable_face;
    /**
     * Environment code chosen on screen: 1 production, 2 test, 3 integration, 4 custom. It is held
     * here until apply copies it to HostConfig.
     */
    private int configType;
    /**
     * Local copies of the two switch states, refreshed on every toggle before being written to
     * HostConfig.
     */
    private boolean faceDisabled;
    private boolean monkeyTestEnabled;
    AppComponent appComponent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        this.appComponent = appComponent;
    }

    /**
     * 初始化view
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The edits are prefilled with the current hosts, so applying without editing writes the
        // same values back.
        define_domain_edit.setText(HostConfig.getInstance().getDomainUrl());
        define_h5_edit.setText(HostConfig.getInstance().getBaseUrl());

        configType = HostConfig.getInstance().getConfigType();
        faceDisabled = HostConfig.getInstance().getFaceDisabled();

        monkeyTestEnabled = HostConfig.getInstance().getMonkeyTestEnabled();
        monkey_test.setChecked(monkeyTestEnabled);
        disable_face.setChecked(faceDisabled);

        b.a.b_2.c(" AppBaseHostUrl : " + HostConfig.getInstance().getDomainUrl() +
                " H5BaseHostUrl : " + HostConfig.getInstance().getBaseUrl() +
                " configType : " + configType +
                " ifDisableFace : " + faceDisabled +
                " ifMonkeyTest : " + monkeyTestEnabled);

        // 1 正式环境, 2 测试环境, 3 集成环境, 4 自定义
        switch (configType) {
            // A stored type outside 1 to 4 matches no case, leaving no radio button checked and
            // the host rows as the layout defines them.
            case 1:
                configRg.check(R.id.official_host_rb);
                break;
            case 2:
                configRg.check(R.id.test_host_rb);
                break;
            case 3:
                configRg.check(R.id.integration_host_rb);
                break;
            case 4:
                configRg.check(R.id.self_define_host_rb);
                // The custom rows are shown by hand here because the radio listener is attached
                // only after this switch, so this initial check does not trigger it.
                hostDefineDomainLl.setVisibility(View.VISIBLE);
                hostDefineH5Ll.setVisibility(View.VISIBLE);
                break;

        }

        // Each later selection updates configType and shows the host rows only for the custom
        // choice.
        configRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //正式环境
                    case R.id.official_host_rb:
                        configType = 1;

                        // Hiding the rows does not clear their text, so non-empty host text is
                        // still saved on apply whatever type is chosen.
                        hostDefineDomainLl.setVisibility(View.GONE);
                        hostDefineH5Ll.setVisibility(View.GONE);
                        break;
                    //测试环境
                    case R.id.test_host_rb:
                        configType = 2;
                        hostDefineDomainLl.setVisibility(View.GONE);
                        hostDefineH5Ll.setVisibility(View.GONE);
                        break;
                    //集成环境
                    case R.id.integration_host_rb:
                        configType = 3;

                        hostDefineDomainLl.setVisibility(View.GONE);
                        hostDefineH5Ll.setVisibility(View.GONE);
                        break;
                    //自定义
                    case R.id.self_define_host_rb:
                        configType = 4;
                        hostDefineDomainLl.setVisibility(View.VISIBLE);
                        hostDefineH5Ll.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick({R.id.cancel_btn, R.id.use_config_btn})
    public void handClick(View v) {
        switch (v.getId()) {
            case R.id.use_config_btn:
                //更新AppApi
                HostConfig.getInstance().setConfigType(configType);
                String domain = define_domain_edit.getText().toString();
                String h5 = define_h5_edit.getText().toString();
                // An empty field leaves the stored host unchanged rather than saving an empty
                // host; the same holds for the H5 field below.
                if (!TextUtils.isEmpty(domain)) {
                    HostConfig.getInstance().setDomainHost(domain);
                }

                if (!TextUtils.isEmpty(h5)) {
                    HostConfig.getInstance().setH5Host(h5);
                }
                finish();
                break;
            case R.id.cancel_btn:
                // Cancel closes without touching HostConfig, so the type and hosts stay as stored.
                finish();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.monkey_test, R.id.disable_face})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch is saved immediately on change, independent of the apply button.
        switch (buttonView.getId()) {
            case R.id.monkey_test:
                this.monkeyTestEnabled = isChecked;
                HostConfig.getInstance().setMonkeyTestEnabled(monkeyTestEnabled);
                break;
            case R.id.disable_face:
                faceDisabled = isChecked;
                HostConfig.getInstance().setFaceDisabled(faceDisabled);
                break;
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource id handed back to the base activity.
        return R.layout.activity_test_config;
    }

}
