/*
 * Builds the test network with the ip tool, through sh. up() removes anything left over, creates
 * the bridge that carries the phone's address, and creates each host as a namespace joined to the
 * bridge by a veth pair. The veth's inside end carries the host's fixed MAC and address. A test
 * class either extends this class for per-class setup and teardown, or calls up() and down()
 * itself.
 */
package net.branovik.whoisinmywifi;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * The project's own test hosts (run as root): a bridge on this machine as the phone, and a router
 * and one other host in network namespaces, on a made-up subnet. down() removes them. A test class
 * that extends this one has them, with the router's MAC in the ARP table.
 */
public class TestNet {
    static final String PHONE = "198.18.7.100";
    static final String ROUTER = "198.18.7.1";
    static final String ROUTER_MAC = "f4:bd:9e:00:00:01";
    static final String OTHER = "198.18.7.2";
    static final String OTHER_MAC = "00:d0:ef:00:00:02";

    static void up() {
        // Removing first lets up() work after a run that stopped before down(), and the removal's
        // errors are ignored because usually nothing is there.
        down();
        sh("ip link add wifitest type bridge && ip addr add " + PHONE + "/24 dev wifitest && ip link set wifitest up"
                + " && host 1 " + ROUTER + " " + ROUTER_MAC + " && host 2 " + OTHER + " " + OTHER_MAC, true);
    }

    @BeforeClass
    public static void upWithRouterInArp() {
        up();
        // The entry is added by hand because no traffic has gone to the router yet, and the tests
        // read the ARP table directly.
        neighbour(ROUTER, ROUTER_MAC);
    }

    @AfterClass
    public static void down() {
        // Deleting a namespace also removes its veth pair. The commands are joined with ; and
        // check is false, so a part that is already gone doesn't stop the rest.
        sh("ip netns del wifitest1; ip netns del wifitest2; ip link del wifitest", false);
    }

    /** Puts an entry into the ARP table without any traffic; no MAC makes it incomplete. */
    static void neighbour(String ip, String mac) {
        // replace adds an entry or overwrites one, so a repeated call for the same address is
        // fine, and a permanent entry doesn't age out during a test.
        sh("ip neigh replace " + ip + (mac == null ? " nud incomplete" : " lladdr " + mac + " nud permanent")
                + " dev wifitest", true);
    }

    private static void sh(String script, boolean check) {
        try {
            Process process = new ProcessBuilder("sh", "-c", "host() { ip netns add wifitest$1"
                    + " && ip link add wifitest$1 type veth peer name eth0 netns wifitest$1"
                    + " && ip link set wifitest$1 master wifitest up && ip -n wifitest$1 link set eth0 address $3"
                    + " && ip -n wifitest$1 addr add $2/24 dev eth0 && ip -n wifitest$1 link set eth0 up; }; "
                    + script).redirectErrorStream(true).start();
            // Output is read to the end before the wait, so a command can't block on a full pipe,
            // and with errors merged in it becomes the failure's message.
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0 && check) {
                throw new AssertionError(output);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
