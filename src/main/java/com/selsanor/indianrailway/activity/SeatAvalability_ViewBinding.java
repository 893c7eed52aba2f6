/*
 * Binds the SeatAvalability activity's back, swap and search controls and its two station text
 * fields to that activity's fields. All three buttons get debouncing listeners that call the same
 * onViewClicked(View), so that method must dispatch on the view id; the two autocomplete fields
 * get no listeners. unbind nulls the five fields, removes the three listeners, and throws if run
 * twice.
 */
package com.selsanor.indianrailway.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.custom.VAutoComleteTextView;
import com.selsanor.indianrailway.custom.VTextView;

public class SeatAvalability_ViewBinding implements Unbinder {
  private SeatAvalability target;

  private View btnBackView;
  private View exchangeView;
  private View searchView;

  @UiThread
  public SeatAvalability_ViewBinding(SeatAvalability target) {
    // Lookups start at the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatAvalability_ViewBinding(final SeatAvalability target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The station fields are only looked up and cast; no view reference is kept because they get
    // no listener to remove later.
    target.etSource = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'etSource'", VAutoComleteTextView.class);
    target.etDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'etDestination'", VAutoComleteTextView.class);
    // The swap button's view goes in exchangeView and the search button's in searchView, so unbind
    // can remove their listeners after the fields are nulled.
    view = Utils.findRequiredView(source, R.id.btnExchangeSourceDestination, "field 'btnExchangeSourceDestination' and method 'onViewClicked'");
    target.btnExchangeSourceDestination = Utils.castView(view, R.id.btnExchangeSourceDestination, "field 'btnExchangeSourceDestination'", ImageView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", VTextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAvalability target = this.target;
    // target is nulled before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etSource = null;
    target.etDestination = null;
    target.btnExchangeSourceDestination = null;
    target.btnSearch = null;

    // The listeners are removed through the saved views because the activity fields above are
    // already null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
