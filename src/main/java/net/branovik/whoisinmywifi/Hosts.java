/*
 * A list of scan results, each holding a host's address, MAC and optional vendor, fixed when it is
 * built; toString gives the lines that the list view shows.
 */
package net.branovik.whoisinmywifi;

import java.util.ArrayList;

/**
 * The hosts that one scan found, in address order.
 */
public class Hosts extends ArrayList<Hosts.Host> {
    public static class Host {
        public final String ip;
        public final String mac;
        public final String vendor;

        public Host(String ip, String mac, String vendor) {
            this.ip = ip;
            this.mac = mac;
            this.vendor = vendor;
        }

        @Override
        public String toString() {
            return ip + "\n" + mac + (vendor == null ? "" : "\n" + vendor);
        }
    }
}
