/*
 * Binds SeatAvalabilityResponse's back button, list and date text to its fields. Only the back
 * button gets a listener, which calls the no-argument onViewClicked, and unbind clears the three
 * fields and that listener, once only.
 */
package com.selsanor.indianrailway.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.custom.VTextView;

public class SeatAvalabilityResponse_ViewBinding implements Unbinder {
  private SeatAvalabilityResponse target;

  private View btnBackView;

  @UiThread
  public SeatAvalabilityResponse_ViewBinding(SeatAvalabilityResponse target) {
    // Roots the lookups at the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatAvalabilityResponse_ViewBinding(final SeatAvalabilityResponse target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list and date text get no listener, so no view reference is stored for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", VTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAvalabilityResponse target = this.target;
    // A repeat unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
    target.txtDate = null;

    // btnBackView is kept separately because target.btnBack is already null at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
