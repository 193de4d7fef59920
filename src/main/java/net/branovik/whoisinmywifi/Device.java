/*
 * ObjectBox entity for one device on a network. It holds the device's IP, MAC and vendor, two long
 * stamps for its first and last addition, a found count, the user's trust level, flags marking a
 * router or this device, and the MAC of the router whose network it belongs to. DeviceCursor.put
 * reads every field through these getters when storing.
 */
package net.branovik.whoisinmywifi;

import io.objectbox.annotation.Entity;

@Entity
public class Device {
    /**
     * These are the allowed values of trustedByUser; a new object starts at DEVICE_TRUST_NA (0).
     */
    public static final int DEVICE_TRUST_NA = 0;
    public static final int DEVICE_TRUST_TRUSTED = 1;
    public static final int DEVICE_TRUST_NOT_TRUSTED = 2;

    /**
     * The id stays 0 until DeviceCursor.put writes back the id returned by the store.
     */
    private long id;
    private String ip;
    private String macId;
    private String vendor;
    private long firstAddedOn;
    private long lastAddedOn;
    /**
     * foundCount, trustedByUser, isRouter and isThisDevice have only getters in this class, so put
     * stores whatever values they hold, starting from their defaults.
     */
    private int foundCount;
    private int trustedByUser = DEVICE_TRUST_NA;
    private boolean isRouter = false;
    private boolean isThisDevice = false;
    private String routerMac; //this device is part of the network that has a router with this mac

    public String getRouterMac() {
        return routerMac;
    }

    public void setRouterMac(String routerMac) {
        this.routerMac = routerMac;
    }

    public int getTrustedByUser() {
        return trustedByUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }


    public boolean isRouter() {
        return isRouter;
    }

    public boolean isThisDevice() {
        return isThisDevice;
    }

    public long getFirstAddedOn() {
        return firstAddedOn;
    }

    public void setFirstAddedOn(long firstAddedOn) {
        this.firstAddedOn = firstAddedOn;
    }

    public long getLastAddedOn() {
        return lastAddedOn;
    }

    public void setLastAddedOn(long lastAddedOn) {
        this.lastAddedOn = lastAddedOn;
    }

    public int getFoundCount() {
        return foundCount;
    }
}
