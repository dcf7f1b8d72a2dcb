/*
 * Connects CompareActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view in the source view, casts it and stores it in the matching activity
 * field. For clickable views it also attaches a debounced listener that calls the activity method
 * and keeps its own reference to that view. unbind reverses all of this and may run only once per
 * instance.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * Provides unbinding from instances of {@link CompareActivity}
 */
public class CompareActivity_ViewBinding implements Unbinder {
	private CompareActivity target;

	private View rightView;
	private View topView;
	private View expandingView;
	private View fontView;
	private View backView;

	@UiThread
	public CompareActivity_ViewBinding(CompareActivity target) {
		// With only the activity given, the whole window's decor view is searched, so any view in
		// the content layout can be found.
		this(target,target.getWindow().getDecorView());
	}

	@UiThread
	public CompareActivity_ViewBinding(final CompareActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws IllegalStateException when the id is absent or the view
		// has another type. The quoted field text is used only to name the field in that message.
		target.ivFontCar = Utils.findRequiredViewAsType(source, R.id.iv_font_car, "field 'ivFontCar'", ImageView.class);
		target.tvAGuide = Utils.findRequiredViewAsType(source, R.id.tv_a_guide, "field 'tvAGuide'", TextView.class);
		target.tvAType = Utils.findRequiredViewAsType(source, R.id.tv_a_type, "field 'tvAType'", TextView.class);
		target.ivBacKcar = Utils.findRequiredViewAsType(source, R.id.iv_bac_kcar, "field 'ivBacKcar'", ImageView.class);
		target.tvBGuide = Utils.findRequiredViewAsType(source, R.id.tv_b_guide, "field 'tvBGuide'", TextView.class);
		target.tvBType = Utils.findRequiredViewAsType(source, R.id.tv_b_type, "field 'tvBType'", TextView.class);
		target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recycler_view_group, "field 'recyclerViewGroup'", RecyclerView.class);
		// A view that carries both a field and a handler is looked up once and then cast, so the
		// same instance fills the field and receives the listener.
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'choiceCar'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		// Kept so unbind can detach the listener after the activity field has been nulled.
		rightView = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before the first has been
		// handled, so a quick double tap calls choiceCar once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.choiceCar();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'toTop'");
		target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
		topView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toTop();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_expanding, "field 'ivExpanding' and method 'onExpanding'");
		target.ivExpanding = Utils.castView(view, R.id.iv_expanding, "field 'ivExpanding'", ImageView.class);
		expandingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onExpanding();
			}
		});
		// tv_font and tv_back have no field in the activity, so only the listener and this
		// binder's own reference are set.
		view = Utils.findRequiredView(source, R.id.tv_font, "method 'font'");
		fontView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.font();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CompareActivity target = this.target;
		// target is read and cleared before anything else, so a second unbind throws instead of
		// touching views that are already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivFontCar = null;
		target.tvAGuide = null;
		target.tvAType = null;
		target.ivBacKcar = null;
		target.tvBGuide = null;
		target.tvBType = null;
		target.recyclerViewGroup = null;
		target.tvRight = null;
		target.ivTop = null;
		target.ivExpanding = null;

		// Listeners are removed from the stored views so those views stop referring to the
		// activity.
		rightView.setOnClickListener(null);
		rightView = null;
		topView.setOnClickListener(null);
		topView = null;
		expandingView.setOnClickListener(null);
		expandingView = null;
		fontView.setOnClickListener(null);
		fontView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
