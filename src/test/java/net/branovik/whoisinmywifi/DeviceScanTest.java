/*
 * Runs the real scan against the test hosts from TestNet. The first scan must list the router and
 * the other host with their vendors and store two devices. The second scan must update those
 * records in place instead of adding to them, so that a new home screen counts two devices for the
 * router.
 */
package net.branovik.whoisinmywifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import io.objectbox.Box;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    @Before
    public void up() {
        // This class does not extend TestNet, so it brings the hosts up for each test and adds no
        // ARP entries: the scan's own probes must find both hosts.
        TestNet.up();
    }

    @After
    public void down() {
        TestNet.down();
    }

    private static ListView scan() throws InterruptedException {
        ListView hosts = Robolectric.buildActivity(DeviceScanActivity.class).setup().get().findViewById(R.id.hosts_list);
        // The scan thread posts its result to the main looper, which Robolectric runs only when
        // told to. Idling it every 100 ms until the adapter is set lets onHostsFound run, for at
        // most 600 tries, which is one minute.
        for (int wait = 0; wait < 600 && hosts.getAdapter() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return hosts;
    }

    @Test
    public void scanListsAndStoresTheHostsThenUpdatesThem() throws Exception {
        Start.connectWifi("HomeNet", TestNet.PHONE, TestNet.ROUTER);
        // Launching HomeActivity with Wi-Fi connected sets Global.localIp, which the scan needs,
        // as HomeActivityTest checks; its deviceBox is read below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView hosts = scan();
        assertEquals(2, hosts.getAdapter().getCount());
        assertEquals("198.18.7.1\nf4:bd:9e:00:00:01\nCisco Systems, Inc", hosts.getAdapter().getItem(0).toString());
        assertEquals("198.18.7.2\n00:d0:ef:00:00:02\nIGT", hosts.getAdapter().getItem(1).toString());
        Box<Device> deviceBox = home.deviceBox;
        List<Device> first = deviceBox.getAll();
        scan();
        List<Device> second = deviceBox.getAll();
        assertEquals(2, second.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(TestNet.ROUTER_MAC, second.get(i).getRouterMac());
            // The same ids and first-seen times show that the second scan found and updated the
            // records stored by the first.
            assertEquals(first.get(i).getId(), second.get(i).getId());
            assertEquals(first.get(i).getFirstAddedOn(), second.get(i).getFirstAddedOn());
        }
        // A fresh HomeActivity reads the stored devices again, so this checks the database and not
        // the earlier screen.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("2", home.tvLifeTimeDeviceCount.getText().toString());
    }
}
