/*
 * Binds ContactActivity's views and click handlers when constructed, and clears them in unbind.
 * The constructor looks up each view in source and assigns it to the activity's field. For
 * clickable views it installs a DebouncingOnClickListener that calls the matching activity method,
 * and keeps the view in a private field. unbind may run only once after construction: it nulls the
 * activity's fields and removes those listeners, and a second call throws IllegalStateException.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.widget.SwitchView;

/**
 * Wires ContactActivity's fields and click handlers to the layout. Every lookup is
 * required, so a missing id throws at bind time.
 */
public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a repeated unbind
   * is detected.
   */
  private ContactActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View contactRelationView;
  private View emerContactRelationView;
  private View otherContactRelationView;
  private View spouseAddressView;
  private View emergencyAddressView;
  private View relationAddressView;
  private View otherAddressView;
  private View saveView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvContactSpouse = Utils.findRequiredViewAsType(source, R.id.tv_contact_spouse, "field 'tvContactSpouse'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and then given the listener. The description names both the field and the method, so
    // a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_contact_relation, "field 'tvContactRelation' and method 'contactRelation'");
    target.tvContactRelation = Utils.castView(view, R.id.tv_contact_relation, "field 'tvContactRelation'", TextView.class);
    contactRelationView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable it posts after the previous click, so a fast double tap calls contactRelation
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactRelation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emer_contact_relation, "field 'tvEmerContactRelation' and method 'emerContactRelation'");
    target.tvEmerContactRelation = Utils.castView(view, R.id.tv_emer_contact_relation, "field 'tvEmerContactRelation'", TextView.class);
    emerContactRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emerContactRelation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_contact_relation, "field 'tvOtherContactRelation' and method 'otherContactRelation'");
    target.tvOtherContactRelation = Utils.castView(view, R.id.tv_other_contact_relation, "field 'tvOtherContactRelation'", TextView.class);
    otherContactRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherContactRelation();
      }
    });
    // The clicks on tv_relation_choose go to relationAddress, not to a method named after the
    // view, so renaming either one means editing this line.
    view = Utils.findRequiredView(source, R.id.tv_relation_choose, "field 'tvRelationChoose' and method 'relationAddress'");
    target.tvRelationChoose = Utils.castView(view, R.id.tv_relation_choose, "field 'tvRelationChoose'", TextView.class);
    relationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emergency_address_choose, "field 'tvEmergencyAddressChoose' and method 'emergencyAddress'");
    target.tvEmergencyAddressChoose = Utils.castView(view, R.id.tv_emergency_address_choose, "field 'tvEmergencyAddressChoose'", TextView.class);
    emergencyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emergencyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_address_choose, "field 'tvOtherAddressChoose' and method 'otherAddress'");
    target.tvOtherAddressChoose = Utils.castView(view, R.id.tv_other_address_choose, "field 'tvOtherAddressChoose'", TextView.class);
    otherAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherAddress();
      }
    });
    // The four SwitchViews and all the EditTexts and the LinearLayout are plain fields with no
    // listener, so unbind only has to null them.
    target.svKnow0 = Utils.findRequiredViewAsType(source, R.id.sv_know0, "field 'svKnow0'", SwitchView.class);
    target.svKnow1 = Utils.findRequiredViewAsType(source, R.id.sv_know1, "field 'svKnow1'", SwitchView.class);
    target.svKnow2 = Utils.findRequiredViewAsType(source, R.id.sv_know2, "field 'svKnow2'", SwitchView.class);
    target.svKnow3 = Utils.findRequiredViewAsType(source, R.id.sv_know3, "field 'svKnow3'", SwitchView.class);
    target.etSpouseName = Utils.findRequiredViewAsType(source, R.id.et_spouse_name, "field 'etSpouseName'", EditText.class);
    target.etSpousePhone = Utils.findRequiredViewAsType(source, R.id.et_spouse_phone, "field 'etSpousePhone'", EditText.class);
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    target.editEmergencyAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_emergency_address_detail, "field 'editEmergencyAddressDetail'", EditText.class);
    target.etName3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'etName3'", EditText.class);
    target.etPhone3 = Utils.findRequiredViewAsType(source, R.id.et_phone3, "field 'etPhone3'", EditText.class);
    target.spouseInfo = Utils.findRequiredViewAsType(source, R.id.spouse_info, "field 'spouseInfo'", LinearLayout.class);
    // The spouse-address and save views are bound for their clicks only: no ContactActivity field
    // receives them, and only the private fields below keep them for unbind.
    view = Utils.findRequiredView(source, 2131296909, "method 'spouseAddress'");
    spouseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spouseAddress();
      }
    });
    view = Utils.findRequiredView(source, 2131296377, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the binding is marked spent
    // before the activity's fields are cleared.
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the views once unbound; any activity
    // code that reads them afterwards sees null.
    target.tvContactSpouse = null;
    target.tvContactRelation = null;
    target.tvEmerContactRelation = null;
    target.tvOtherContactRelation = null;
    target.tvRelationChoose = null;
    target.tvEmergencyAddressChoose = null;
    target.tvOtherAddressChoose = null;
    target.svKnow0 = null;
    target.svKnow1 = null;
    target.svKnow2 = null;
    target.svKnow3 = null;
    target.etSpouseName = null;
    target.etSpousePhone = null;
    target.etName1 = null;
    target.etPhone1 = null;
    target.etName2 = null;
    target.etPhone2 = null;
    target.editEmergencyAddressDetail = null;
    target.etName3 = null;
    target.etPhone3 = null;
    target.spouseInfo = null;

    // The anonymous listeners capture target, so removing them from the kept views ends the views'
    // reference to the activity.
    contactRelationView.setOnClickListener(null);
    contactRelationView = null;
    emerContactRelationView.setOnClickListener(null);
    emerContactRelationView = null;
    otherContactRelationView.setOnClickListener(null);
    otherContactRelationView = null;
    spouseAddressView.setOnClickListener(null);
    spouseAddressView = null;
    emergencyAddressView.setOnClickListener(null);
    emergencyAddressView = null;
    relationAddressView.setOnClickListener(null);
    relationAddressView = null;
    otherAddressView.setOnClickListener(null);
    otherAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
