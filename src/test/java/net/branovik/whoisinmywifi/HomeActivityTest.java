/*
 * Drives HomeActivity under Robolectric in three network states and checks the texts, visibility,
 * dialogs and started activities in each. The states are no Wi-Fi, Wi-Fi with a router whose MAC
 * is known, and a gateway that isn't in the ARP table. The tests also cover the menu intents and
 * when the rate dialog appears. Extending TestNet gives every test the test hosts, with the
 * router's MAC in the ARP table.
 */
package net.branovik.whoisinmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends TestNet {
    /**
     * setup() takes the activity through create, start and resume, so whatever it does on starting
     * has already happened on return.
     */
    private static HomeActivity launch() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Butterknife's debouncing takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiOffShowsAlertAndReloads() {
        HomeActivity home = launch();
        assertEquals("You are", home.tvYouAreConnectedTo.getText().toString());
        assertEquals(home.getString(R.string.not_connected_to_any_wifi), home.tvRouterConnected.getText().toString());
        assertEquals(home.getResources().getColor(R.color.alert), home.tvRouterConnected.getCurrentTextColor());
        assertEquals(View.GONE, home.cvDeviceScanState.getVisibility());
        // Without Wi-Fi the info button only shows a toast with the not-connected message.
        click(home.findViewById(R.id.info_button));
        assertEquals(home.getString(R.string.not_connected_to_any_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals("Reload", home.btnStartScan.getText().toString());
        click(home.btnStartScan);
        // Reload finishes this activity and starts a new HomeActivity, so the test checks both the
        // finishing flag and the next started intent.
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiOnShowsRouterAndStartsScan() throws Exception {
        Start.connectWifi("HomeNet", TestNet.PHONE, TestNet.ROUTER);
        HomeActivity home = launch();
        assertEquals("\"HomeNet\"", home.tvRouterConnected.getText().toString());
        // Launching with Wi-Fi sets the shared local address that DeviceScanActivity later reads.
        assertEquals(TestNet.PHONE, Global.localIp);
        assertEquals(View.VISIBLE, home.cvDeviceScanState.getVisibility());
        click(home.findViewById(R.id.info_button));
        // The info button opens the details dialog for the router: its MAC comes from the ARP
        // entry that TestNet added, and its vendor from the vendor database.
        assertEquals("IP: 198.18.7.1\nMAC: f4:bd:9e:00:00:01\nVendor: Cisco Systems, Inc",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(home.btnStartScan);
        assertFalse(home.isFinishing());
        assertEquals(DeviceScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatewayWithoutMacHidesStats() throws Exception {
        Start.connectWifi("HomeNet", TestNet.PHONE, "198.18.7.50");
        HomeActivity home = launch();
        assertEquals(View.GONE, home.cvDeviceScanState.getVisibility());
        assertEquals("Reload", home.btnStartScan.getText().toString());
    }

    @Test
    public void menuItemsSendTheirIntents() {
        HomeActivity home = launch();
        // The items are taken from the toolbar's menu and passed straight to
        // onOptionsItemSelected, without the menu being opened.
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar2)).getMenu();
        home.onOptionsItemSelected(menu.findItem(R.id.action_privacy_policy));
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://apps.example/privacy-policy.html", browser.getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.action_share_app));
        // Sharing goes through a chooser, so the send intent is the one wrapped in EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Who is in my WiFi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Know Who is Using Your WiFi Network."));
    }

    /**
     * Moves the stored first-launch time three days back, as if the app had first started three
     * days earlier. The file and key names must match those of RateMeDialogTimer, and a missing
     * value becomes 0 minus three days.
     */
    private static void threeDaysPass() {
        SharedPreferences timer = RuntimeEnvironment.getApplication().getSharedPreferences("rate_me", 0);
        timer.edit().putLong("first_launch_time", timer.getLong("first_launch_time", 0) - Duration.ofDays(3).toMillis()).commit();
    }

    /**
     * Each call is one more launch of HomeActivity, and the dialog is found by its fragment tag.
     */
    private static boolean rateDialogShown() {
        return launch().getFragmentManager().findFragmentByTag("custom-dialog") != null;
    }

    @Test
    public void rateDialogWaitsForThreeDays() {
        // All five launches fall within the first three days, so none may show the dialog, however
        // many starts there are.
        for (int start = 1; start <= 5; start++) {
            assertFalse(rateDialogShown());
        }
    }

    @Test
    public void rateDialogWaitsForFiveStarts() {
        for (int start = 1; start <= 3; start++) {
            assertFalse(rateDialogShown());
        }
        // After three launches, three days pass. The fourth launch still shows nothing and the
        // fifth shows the dialog, so both the days and the launch count must be reached.
        threeDaysPass();
        assertFalse(rateDialogShown());
        assertTrue(rateDialogShown());
    }
}
