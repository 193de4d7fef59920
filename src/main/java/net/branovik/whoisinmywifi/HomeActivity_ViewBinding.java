/*
 * Connects HomeActivity's annotated fields and click methods to the views of an inflated layout,
 * and clears them again on unbind. The constructor looks up each view by id. The start scan button
 * is looked up once, because it serves both as a field and as a click target. The views that carry
 * listeners are kept so that unbind can detach those listeners and drop every reference it set.
 */
package net.branovik.whoisinmywifi;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View startScanView;
  private View infoButtonView;

  /**
   * Each lookup fails with an exception that names the field or method when the id is missing or
   * has the wrong view type, so layout and activity must stay in step.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvRouterConnected = Utils.findRequiredViewAsType(source, R.id.router_name, "field 'tvRouterConnected'", AppCompatTextView.class);
    target.tvYouAreConnectedTo = Utils.findRequiredViewAsType(source, R.id.you_are_connected_to, "field 'tvYouAreConnectedTo'", AppCompatTextView.class);
    target.tvLifeTimeDeviceCount = Utils.findRequiredViewAsType(source, R.id.lifetime_device_found_count, "field 'tvLifeTimeDeviceCount'", AppCompatTextView.class);
    target.tvLastScanTime = Utils.findRequiredViewAsType(source, R.id.last_scan_time, "field 'tvLastScanTime'", AppCompatTextView.class);
    target.cvDeviceScanState = Utils.findRequiredViewAsType(source, R.id.device_scan_state, "field 'cvDeviceScanState'", CardView.class);
    view = Utils.findRequiredView(source, R.id.start_scan_button, "field 'btnStartScan' and method 'onStartScanButtonClick'");
    target.btnStartScan = Utils.castView(view, R.id.start_scan_button, "field 'btnStartScan'", AppCompatButton.class);
    startScanView = view;
    // The debouncing listener ignores repeated clicks that arrive almost at once, so a double tap
    // does not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartScanButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_button, "method 'onInfoButtonClick'");
    // Kept only so that unbind can detach this listener later.
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRouterConnected = null;
    target.tvYouAreConnectedTo = null;
    target.tvLifeTimeDeviceCount = null;
    target.tvLastScanTime = null;
    target.cvDeviceScanState = null;
    target.btnStartScan = null;

    // Detaching the listeners stops them from holding the activity once the bindings are cleared.
    startScanView.setOnClickListener(null);
    startScanView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
