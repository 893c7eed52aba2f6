/*
 * Connects SeatAvalabilityInside to its layout. The constructor finds each view by id, casts it
 * into the activity's field, and gives the back, date and search views a debouncing click listener
 * that forwards to onViewClicked(View), which tells them apart by id. unbind undoes all of this
 * and may run only once.
 */
package com.selsanor.indianrailway.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.custom.VTextView;

public class SeatAvalabilityInside_ViewBinding implements Unbinder {
  private SeatAvalabilityInside target;

  private View btnBackView;
  private View txtDateView;
  private View btnSearchTrainView;

  @UiThread
  public SeatAvalabilityInside_ViewBinding(SeatAvalabilityInside target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatAvalabilityInside_ViewBinding(final SeatAvalabilityInside target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so every bound view is mandatory.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'onViewClicked'");
    target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", VTextView.class);
    txtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinners and the list get no listeners here, so no view reference is kept for them.
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", Spinner.class);
    target.spQuata = Utils.findRequiredViewAsType(source, R.id.sp_quata, "field 'spQuata'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSearchTrain, "field 'btnSearchTrain' and method 'onViewClicked'");
    target.btnSearchTrain = Utils.castView(view, R.id.btnSearchTrain, "field 'btnSearchTrain'", VTextView.class);
    btnSearchTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAvalabilityInside target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtDate = null;
    target.spClass = null;
    target.spQuata = null;
    target.btnSearchTrain = null;
    target.recyclerView = null;

    // The saved view references are needed here because the matching activity fields were nulled
    // above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    txtDateView.setOnClickListener(null);
    txtDateView = null;
    btnSearchTrainView.setOnClickListener(null);
    btnSearchTrainView = null;
  }
}
