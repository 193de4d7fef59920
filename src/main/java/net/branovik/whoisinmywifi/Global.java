/*
 * Holds the phone's and the gateway's IPv4 addresses as shared static state and answers lookups
 * about hosts on that network. Addresses from DhcpInfo are turned into dotted text. A MAC is found
 * by reading the kernel's ARP table line by line, and a vendor by the first three bytes of the MAC
 * in a local SQLite table. The scan thread and the main thread both call these methods.
 */
package net.branovik.whoisinmywifi;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * The Wi-Fi addresses of the current network, the kernel's ARP table and the MAC vendor database.
 */
public class Global {
    public static String localIp;
    public static String gatewayIp;

    /** DhcpInfo keeps an address with its first number in the lowest byte. */
    public static String formatIp(int ip) {
        // For example, 0x640712C6 holds C6 (198) in its lowest byte, then 12 (18), 07 (7) and 64
        // (100), which gives 198.18.7.100. The last shift is unsigned, so a top byte of 128 or
        // more doesn't come out negative.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    /** The MAC that /proc/net/arp holds for this address, or null for none or an incomplete entry. */
    public static String findMacInArp(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // After its header, each row of /proc/net/arp holds columns for the IP address, HW
                // type, flags, HW address, mask and device, so column 0 is the address and column
                // 3 the MAC. The header's first word fails the address test, so the header never
                // matches.
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 4 && parts[0].equals(ip) && parts[3].matches("(?i)([0-9a-f]{2}:){5}[0-9a-f]{2}")
                        && !parts[3].equals("00:00:00:00:00:00")) {
                    return parts[3];
                }
            }
        } catch (IOException e) {
            // An unreadable table counts as no entry, just like an address that isn't in the
            // table.
            return null;
        }
        return null;
    }

    /** The vendor of the MAC's OUI prefix, or null where the database has none. */
    public static String findVendor(Context context, String mac) {
        DBHelper dbHelper = new DBHelper(context);
        try (SQLiteDatabase db = dbHelper.getReadableDatabase();
             Cursor cursor = db.query("vendor", DBHelper.vendorColumns, "mac = ?",
                     new String[]{mac.substring(0, 8).toUpperCase(Locale.ROOT)}, null, null, null)) {
            // Only the first matching row is used, and no row gives null.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("vendor")) : null;
        } finally {
            // The helper is made fresh for every lookup and is closed after the cursor and the
            // database from the try have closed.
            dbHelper.close();
        }
    }

    public static void showDeviceDetails(Context context, String ip, String mac, String vendor) {
        // A vendor that is already known is kept. Only a null or empty one is looked up, and only
        // when there is a MAC to look it up by.
        if ((vendor == null || vendor.isEmpty()) && mac != null) {
            vendor = findVendor(context, mac);
        }
        // A missing MAC or vendor shows as this text. The IP goes in as given, both as the title
        // and in the message.
        String unknown = context.getString(R.string.unknown);
        new AlertDialog.Builder(context)
                .setTitle(ip)
                .setMessage(context.getString(R.string.device_details, ip, mac == null ? unknown : mac,
                        vendor == null || vendor.isEmpty() ? unknown : vendor))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
