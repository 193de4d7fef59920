/*
 * Scans the phone's /24 Wi-Fi subnet on a background thread, then saves and lists the hosts it
 * found. scan() probes every address from .1 to .254 so that the kernel learns their MACs. It
 * reads those MACs back from the ARP table, adds each one's vendor, and hands the result to the
 * main thread. onHostsFound then stores one Device per MAC under the current router's MAC and
 * shows the list, where a tap opens the details dialog. Global.localIp and Global.gatewayIp must
 * be set before this activity starts.
 */
package net.branovik.whoisinmywifi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Scans the /24 network of Global.localIp and lists and stores the hosts that the ARP table knows.
 */
public class DeviceScanActivity extends Activity implements ListListner {
    private TextView tvScanStatus;
    private ListView lvHosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        tvScanStatus = findViewById(R.id.scan_status);
        lvHosts = findViewById(R.id.hosts_list);
        // The scan blocks on network probes, file reads and database reads, so it runs off the
        // main thread.
        new Thread(this::scan).start();
    }

    private void scan() {
        String prefix = Global.localIp.substring(0, Global.localIp.lastIndexOf('.') + 1);
        // The probes fill the ARP table; many run at once, so the scan takes a few timeouts.
        ExecutorService probes = Executors.newFixedThreadPool(64);
        for (int i = 1; i <= 254; i++) {
            String ip = prefix + i;
            probes.execute(() -> {
                try {
                    // The result is ignored, because a host is listed only if its MAC shows up in
                    // the ARP table afterwards.
                    InetAddress.getByName(ip).isReachable(1000);
                } catch (Exception e) {
                    // An address that can't be probed is left to the ARP table as it is.
                }
            });
        }
        probes.shutdown();
        try {
            // shutdown only refuses new tasks, so this wait is what lets the probes finish before
            // the table is read. 254 probes of at most a second each, 64 at a time, take about
            // four seconds. After a minute the scan goes on with whatever the table holds, and an
            // interrupt ends it with no list shown.
            probes.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            return;
        }
        Hosts hosts = new Hosts();
        for (int i = 1; i <= 254; i++) {
            // Each lookup rereads /proc/net/arp, and each hit opens the vendor database. The hosts
            // are added in address order.
            String mac = Global.findMacInArp(prefix + i);
            if (mac != null) {
                hosts.add(new Hosts.Host(prefix + i, mac, Global.findVendor(this, mac)));
            }
        }
        // Views may only be touched on the main thread, so the result is posted there.
        runOnUiThread(() -> onHostsFound(hosts));
    }

    @Override
    public void onHostsFound(Hosts hosts) {
        // A device is keyed by the pair of router MAC and device MAC, both compared
        // case-insensitively, so a phone seen on two networks gets two records.
        Box<Device> deviceBox = ((MyApplication) getApplication()).getBoxStore().boxFor(Device.class);
        // Read once per scan, this MAC tags every device that the scan stores.
        String routerMac = Global.findMacInArp(Global.gatewayIp);
        long now = System.currentTimeMillis();
        for (Hosts.Host host : hosts) {
            Device device = deviceBox.query().equal(Device_.routerMac, routerMac, StringOrder.CASE_INSENSITIVE)
                    .equal(Device_.macId, host.mac, StringOrder.CASE_INSENSITIVE).build().findFirst();
            // Only a new record gets a first-seen time. An existing one keeps its id and
            // firstAddedOn, while ip, vendor and lastAddedOn are overwritten with this scan's
            // values.
            if (device == null) {
                device = new Device();
                device.setMacId(host.mac);
                device.setRouterMac(routerMac);
                device.setFirstAddedOn(now);
            }
            device.setIp(host.ip);
            device.setVendor(host.vendor);
            device.setLastAddedOn(now);
            // put inserts a device whose id is still unset and updates the stored one otherwise,
            // so a second scan adds no duplicates.
            deviceBox.put(device);
        }
        tvScanStatus.setText(getString(R.string.devices_found, hosts.size()));
        // The list shows each Host through its toString: the address, the MAC and, when it is
        // known, the vendor, each on its own line.
        lvHosts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, hosts));
        // The tapped position indexes the same hosts list that the adapter was built on.
        lvHosts.setOnItemClickListener((parent, view, position, id) -> Global.showDeviceDetails(this,
                hosts.get(position).ip, hosts.get(position).mac, hosts.get(position).vendor));
    }
}
