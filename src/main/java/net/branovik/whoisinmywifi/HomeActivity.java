/*
 * Shows whether the phone is on Wi‑Fi and, if so, the network's SSID, how many stored devices
 * belong to the current router and when the newest one was recorded, then launches
 * DeviceScanActivity, showing an interstitial ad first when one is ready. onCreate binds the views
 * and opens the Device box before setupScreen runs, because setupScreen fills those views and
 * queries that box. setupScreen takes a single snapshot of the Wi‑Fi network state into
 * networkInfo, and the click handlers reuse it. loadWifiInfo writes the local and gateway IPs into
 * Global, and the info button reads them back from there.
 */
package net.branovik.whoisinmywifi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidsx.rateme.RateMeDialog;
import com.androidsx.rateme.RateMeDialogTimer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.router_name) AppCompatTextView tvRouterConnected;
    @BindView(R.id.you_are_connected_to) AppCompatTextView tvYouAreConnectedTo;
    @BindView(R.id.device_scan_state) CardView cvDeviceScanState;
    @BindView(R.id.lifetime_device_found_count) AppCompatTextView tvLifeTimeDeviceCount;
    @BindView(R.id.last_scan_time) AppCompatTextView tvLastScanTime;
    @BindView(R.id.start_scan_button) AppCompatButton btnStartScan;
    WifiManager wifiManager;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    /**
     * Holds the network's extra info, or a fallback text when there is none; it is only written to
     * the log.
     */
    String wifiExtraInfo = "";
    /**
     * MAC of the gateway, found through an ARP lookup of its IP. It stays null when not connected,
     * and setupScreen then switches the screen to its reload state.
     */
    String routerMac;
    /**
     * Replaced by a fresh instance on every loadInterstitialAd call; it is null only until
     * setupScreen has run.
     */
    private InterstitialAd interstitialAd;
    /**
     * Store of scanned devices; setupScreen filters it by routerMac to get the counts shown for
     * the current router.
     */
    Box<Device> deviceBox;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // Must run before setupScreen, which queries this box straight away.
        deviceBox = ((MyApplication) getApplication()).getBoxStore().boxFor(Device.class);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setupScreen();
        loadBannerAd();
    }

    private void loadBannerAd() {
        adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @OnClick (R.id.start_scan_button) public void onStartScanButtonClick (){
        // networkInfo is the snapshot taken in setupScreen and is never refreshed. When it says
        // disconnected, the activity is restarted with its own intent so that setupScreen reads
        // the network state again; in that state the button reads "reload".
        if (networkInfo.isConnected()){
            showInterstitialThenScan();
        }else {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @OnClick (R.id.info_button) public void onInfoButtonClick (){
        if (networkInfo.isConnected()){
            // The gateway IP and its ARP MAC come from the values loadWifiInfo stored in Global
            // during setupScreen.
            Global.showDeviceDetails(HomeActivity.this, Global.gatewayIp, Global.findMacInArp(Global.gatewayIp), "");
        }else {
            Toast.makeText(this, getString(R.string.not_connected_to_any_wifi), Toast.LENGTH_LONG).show();
        }
    }

    private void startDeviceScanActivity (){
        startActivity(new Intent(HomeActivity.this, DeviceScanActivity.class));
    }

    /**
     * The scan starts in every path: when no ad object exists, when the ad has not loaded yet,
     * after the ad is closed, or when it fails.
     */
    private void showInterstitialThenScan() {
        if (interstitialAd == null) {
            startDeviceScanActivity();
        }else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Requests the next interstitial before leaving, so a new ad can be loaded
                        // by the time the user returns to scan again.
                        loadInterstitialAd();
                        startDeviceScanActivity();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        startDeviceScanActivity();
                    }
                });
                interstitialAd.show();
            } else {
                startDeviceScanActivity();
            }
        }
    }

    private void loadWifiInfo() {
        if (networkInfo.isConnected()) {
            wifiExtraInfo = networkInfo.getExtraInfo();
            if (wifiExtraInfo == null) {
                wifiExtraInfo = "No Wifi Extra Info";
            }
            Log.d("WIFI: ", wifiExtraInfo);
            // DhcpInfo holds the addresses as ints, and Global.formatIp turns them into text for
            // the local and gateway IPs below.
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            tvRouterConnected.setText(wifiInfo.getSSID());
            Global.localIp = Global.formatIp(dhcpInfo.ipAddress);
            Global.gatewayIp = Global.formatIp(dhcpInfo.gateway);

            // Depends on gatewayIp having been set on the line above.
            routerMac = Global.findMacInArp(Global.gatewayIp);
        } else {
            // Disconnected: the heading and router label switch to a "not connected" message shown
            // in the alert colour.
            tvYouAreConnectedTo.setText(R.string.you_are);
            tvRouterConnected.setText(R.string.not_connected_to_any_wifi);
            tvRouterConnected.setTextColor(getResources().getColor(R.color.alert));
        }
    }

    private void setupScreen (){
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Snapshot of the Wi‑Fi network only, used both here and later by the click handlers.
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        loadWifiInfo();
        // Runs whether or not Wi‑Fi is connected, so interstitialAd is set once the screen is
        // built.
        loadInterstitialAd();
        if (routerMac != null) {
            // Counts every stored device recorded under this router. The match ignores case, so a
            // MAC stored in upper case still matches one that ARP reports in lower case.
            long lifeTimeCount = deviceBox.query().equal(Device_.routerMac, routerMac, StringOrder.CASE_INSENSITIVE).build().count();
            tvLifeTimeDeviceCount.setText(String.valueOf(lifeTimeCount));

            // The device with the largest lastAddedOn is the newest record, and its timestamp is
            // shown as the last scan time.
            Device lastDevice = deviceBox.query().equal(Device_.routerMac, routerMac, StringOrder.CASE_INSENSITIVE)
                    .order(Device_.lastAddedOn, QueryBuilder.DESCENDING).build().findFirst();
            // A timestamp of 0 counts as never set, so the label keeps its layout text.
            if (lastDevice != null && lastDevice.getLastAddedOn() > 0) {
                Calendar calendar = Calendar.getInstance(getResources().getConfiguration().locale);
                calendar.setTimeInMillis(lastDevice.getLastAddedOn());
                // Day‑month‑year with a 24‑hour clock, using a calendar in the device's configured
                // locale.
                String lastDate = DateFormat.format("dd-MM-yyyy HH:mm", calendar).toString();
                tvLastScanTime.setText(getString(R.string.last_scan)+" "+lastDate);
            }
        }else {
            // With no router MAC there is nothing to count, so the stats card is hidden and the
            // scan button becomes a reload button that onStartScanButtonClick uses to restart.
            cvDeviceScanState.setVisibility(View.GONE);
            btnStartScan.setText(getResources().getString(R.string.reload));
        }
    }

    private void loadInterstitialAd() {
        // A new object is built on each call and replaces the one showShowInterstitialThenScan
        // last used.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("01F9C70358CB0AA4F7FB5BF305788924").addTestDevice("670A3F5DA9226C8B0B8907B4AE93FD29").addTestDevice("9999334A2A180DB0877560025AA21CCB").addTestDevice("94295D6893393576610AEFDCB13FEB19").build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        // The timer is updated for this start before it is asked whether the rating dialog is due.
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 3, 5)) {
            new RateMeDialog.Builder(getPackageName(), getResources().getString(R.string.app_name))
                    .enableFeedbackByEmail("support@apps.example")
                    .setHeaderBackgroundColor(getResources().getColor(R.color.colorPrimaryDark))
                    .setBodyBackgroundColor(getResources().getColor(R.color.colorPrimary))
                    .setBodyTextColor(getResources().getColor(R.color.white))
                    .showAppIcon(R.drawable.ic_launcher)
                    .setRateButtonBackgroundColor(getResources().getColor(R.color.colorPrimaryDark))
                    .setRateButtonPressedBackgroundColor(getResources().getColor(R.color.colorPrimary))
                    .build()
                    .show(getFragmentManager(), "custom-dialog");
        }
        // Called after the possible dialog has been shown, so the dialog is set up before the rest
        // of the start sequence runs.
        super.onStart();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two handled items return true. Any other item is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.action_privacy_policy:
                Intent browserPrivacy = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/privacy-policy.html"));
                startActivity(browserPrivacy);
                break;
            case R.id.action_share_app:
                // A failure to start the share chooser is caught and ignored, and the item still
                // counts as handled.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "\nKnow Who is Using Your WiFi Network.\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=net.example.whoisinmywifi\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Share This App"));
                } catch (Exception e) {
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
