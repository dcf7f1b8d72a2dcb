/*
 * Connects TestConfigActivity's annotated fields and handlers to views found under a root view;
 * the one-argument constructor uses the activity window's decor view as that root. Each view is
 * looked up by id and cast to the field type, and the lookup fails at construction if the id is
 * absent or the type differs. Both switches forward checked changes to onCheckedChanged, and both
 * buttons forward debounced clicks to handClick. Views that carry listeners are kept in fields so
 * unbind can detach those listeners again.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class TestConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private TestConfigActivity target;

  private View monkeyTestView;
  private View disableFaceView;
  private View useConfigButton;
  private View cancelButton;

  @UiThread
  public TestConfigActivity_ViewBinding(TestConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestConfigActivity_ViewBinding(final TestConfigActivity target, View source) {
    this.target = target;

    target.define_domain_edit = Utils.findRequiredViewAsType(source, R.id.define_domain_edit, "field 'define_domain_edit'", EditText.class);
    target.define_h5_edit = Utils.findRequiredViewAsType(source, R.id.define_h5_edit, "field 'define_h5_edit'", EditText.class);
    target.configRg = Utils.findRequiredViewAsType(source, R.id.config_rg, "field 'configRg'", RadioGroup.class);
    target.hostDefineDomainLl = Utils.findRequiredViewAsType(source, R.id.host_define_domain_ll, "field 'hostDefineDomainLl'", LinearLayout.class);
    target.hostDefineH5Ll = Utils.findRequiredViewAsType(source, R.id.host_define_h5_ll, "field 'hostDefineH5Ll'", LinearLayout.class);
    View view;
    // The description text only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.monkey_test, "field 'monkey_test' and method 'onCheckedChanged'");
    // The view is found once and then cast, so the same instance serves as the field and as the
    // listener host.
    target.monkey_test = Utils.castView(view, R.id.monkey_test, "field 'monkey_test'", Switch.class);
    monkeyTestView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_face, "field 'disable_face' and method 'onCheckedChanged'");
    target.disable_face = Utils.castView(view, R.id.disable_face, "field 'disable_face'", Switch.class);
    disableFaceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_config_btn, "method 'handClick'");
    useConfigButton = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers handClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'handClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestConfigActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures any later unbind call fails at the check above.
    this.target = null;

    target.define_domain_edit = null;
    target.define_h5_edit = null;
    target.configRg = null;
    target.hostDefineDomainLl = null;
    target.hostDefineH5Ll = null;
    target.monkey_test = null;
    target.disable_face = null;

    ((CompoundButton) monkeyTestView).setOnCheckedChangeListener(null);
    monkeyTestView = null;
    ((CompoundButton) disableFaceView).setOnCheckedChangeListener(null);
    disableFaceView = null;
    useConfigButton.setOnClickListener(null);
    useConfigButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
