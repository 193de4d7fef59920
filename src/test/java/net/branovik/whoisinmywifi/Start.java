/*
 * A Robolectric test class used to run the app without a screen. start() can fake a Wi-Fi
 * connection, starts the activity that the manifest names as the launcher, and walks its view tree
 * depth first. connectWifi is shared with the other tests, which call it before launching any
 * activity that reads the network state.
 */
package net.branovik.whoisinmywifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The start, not a test: prints the texts of the launcher activity; Wi-Fi is off unless -Dssid, -Dip, -Dgateway give it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only ssid decides whether a connection is faked.
        if (System.getProperty("ssid") != null) {
            connectWifi(System.getProperty("ssid"), System.getProperty("ip"), System.getProperty("gateway"));
        }
        // The launcher is looked up through the package manager instead of being named, so this
        // follows whatever activity the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity gets the launch intent, as it would on a real start, and setup() makes it
        // resumed and visible before its tree is read.
        printTexts(Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView());
    }

    /** The system's part of a Wi-Fi connection. */
    static void connectWifi(String ssid, String ip, String gateway) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marks Wi-Fi as the connected network type, as available, with subtype 0 and both states
        // CONNECTED.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        // Addresses are stored as DhcpInfo keeps them, with the first number in the lowest byte,
        // which Global.formatIp reads back.
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.ipAddress = dhcpAddress(ip);
        dhcpInfo.gateway = dhcpAddress(gateway);
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
    }

    private static int dhcpAddress(String ip) throws Exception {
        return ByteBuffer.wrap(InetAddress.getByName(ip).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static void printTexts(View view) {
        // A hidden or empty text view is skipped. A TextView is not a ViewGroup, so the walk never
        // looks inside one, and other views are searched depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
