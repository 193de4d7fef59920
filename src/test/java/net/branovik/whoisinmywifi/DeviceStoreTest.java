/*
 * Tests the Device box directly and through the home screen. Because this class extends TestNet,
 * the test hosts come up once per class with the router's MAC in the ARP table, which the home
 * screen needs to find the current router. store() writes a device with a fixed address and the
 * given MAC, router MAC and last-seen time.
 */
package net.branovik.whoisinmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import io.objectbox.Box;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceStoreTest extends TestNet {
    private static Box<Device> deviceBox() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(Device.class);
    }

    private static Device store(String macId, String routerMac, long lastAddedOn) {
        Device device = new Device();
        device.setMacId(macId);
        device.setIp("198.18.7.9");
        device.setRouterMac(routerMac);
        device.setLastAddedOn(lastAddedOn);
        // put writes the new id into the object itself, which is how callers read it from the
        // returned device.
        deviceBox().put(device);
        return device;
    }

    @Test
    public void putWritesTheIdBackAndUpdatesOnTheSecondPut() {
        Device device = store("02:00:00:00:00:09", TestNet.ROUTER_MAC, 5);
        Device stored = deviceBox().get(device.getId());
        assertEquals("198.18.7.9", stored.getIp());
        assertEquals(5, stored.getLastAddedOn());
        // A field that was never set stays null through the store.
        assertNull(stored.getVendor());
        device.setVendor("Vendor");
        deviceBox().put(device);
        // The second put of the same object, which now has an id, updated it, so the box still
        // holds one device.
        assertEquals(1, deviceBox().count());
        assertEquals("Vendor", deviceBox().get(device.getId()).getVendor());
    }

    @Test
    public void homeScreenShowsOnlyTheCurrentRoutersStats() throws Exception {
        long newest = new GregorianCalendar(2023, Calendar.NOVEMBER, 14, 22, 13).getTimeInMillis();
        store("02:00:00:00:00:03", TestNet.ROUTER_MAC, newest - 60000);
        // Devices 03 and 04 belong to the test router. Device 05 belongs to another router and is
        // a minute newer, so it would change both the count and the last-scan time if the home
        // screen didn't filter by router.
        store("02:00:00:00:00:04", TestNet.ROUTER_MAC, newest);
        store("02:00:00:00:00:05", "02:00:00:00:00:06", newest + 60000);
        // The connection is faked before the launch, so HomeActivity sees it when it starts.
        Start.connectWifi("HomeNet", TestNet.PHONE, TestNet.ROUTER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("2", home.tvLifeTimeDeviceCount.getText().toString());
        assertEquals("Last scan 14-11-2023 22:13",
                home.tvLastScanTime.getText().toString());
    }
}
