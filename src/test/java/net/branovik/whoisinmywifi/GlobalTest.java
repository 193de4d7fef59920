/*
 * Unit tests of Global's address formatting and ARP lookups; the ARP test builds its own hosts and
 * entries and removes them even when an assertion fails.
 */
package net.branovik.whoisinmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GlobalTest {
    @Test
    public void formatIpPutsTheLowestByteFirst() {
        assertEquals("198.18.7.100", Global.formatIp(0x640712C6));
    }

    @Test
    public void findMacInArpSkipsAbsentAndIncompleteEntries() {
        TestNet.up();
        try {
            TestNet.neighbour(TestNet.ROUTER, TestNet.ROUTER_MAC);
            TestNet.neighbour(TestNet.OTHER, null);
            assertEquals(TestNet.ROUTER_MAC, Global.findMacInArp(TestNet.ROUTER));
            assertNull(Global.findMacInArp(TestNet.OTHER));
            assertNull(Global.findMacInArp("198.18.7.3"));
        } finally {
            TestNet.down();
        }
    }
}
