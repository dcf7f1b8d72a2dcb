/*
 * Binds PersonActivity's views and click handlers from a view tree. The constructor looks up each
 * required view by id, assigns display views to the activity's fields, and wires click listeners
 * that call the matching activity method. unbind reverses this a single time by clearing those
 * fields and listeners; a second call throws. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private PersonActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View viewAuthBqs;

    private View viewAvatar;

    private View viewAccessory;

    private View viewName;

    private View viewSex;

    private View viewBaseInfo;

    private View viewUploadCard;

    private View viewSetPassword;

    @UiThread
    public PersonActivity_ViewBinding(PersonActivity target) {
        // Searches the whole window rather than a given subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a bound field and a click target, so it is looked up once, cast, and
        // kept for unbind. The description string names the field and method in the error raised
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_auth_bqs, "field 'llAuthBqs' and method 'toAuthBqs'");
        target.llAuthBqs = Utils.castView(view, R.id.ll_auth_bqs, "field 'llAuthBqs'", LinearLayout.class);
        viewAuthBqs = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAuthBqs();
            }
        });
        // These five views are only displayed; findRequiredViewAsType also checks that each is of
        // the given class.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvCerStatus = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tvCerStatus'", TextView.class);
        target.lltCer = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'lltCer'", LinearLayout.class);
        // The remaining views are only click targets: no activity field is set, and only the
        // listener and the kept reference matter.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onAvatar'");
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatar();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accessory, "method 'upload'");
        viewAccessory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upload();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onName'");
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onName();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'sex'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sex();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_base_info, "method 'onBaseInfo'");
        viewBaseInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload_card, "method 'onUploadCard'");
        viewUploadCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'password'");
        viewSetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.password();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this.
     */
    @CallSuper
    @Override
    public void unbind() {
        PersonActivity target = this.target;
        // target is read and cleared first, so a second unbind fails fast instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAuthBqs = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvCerStatus = null;
        target.lltCer = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        viewAuthBqs.setOnClickListener(null);
        viewAuthBqs = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewAccessory.setOnClickListener(null);
        viewAccessory = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBaseInfo.setOnClickListener(null);
        viewBaseInfo = null;
        viewUploadCard.setOnClickListener(null);
        viewUploadCard = null;
        viewSetPassword.setOnClickListener(null);
        viewSetPassword = null;
    }
}
