/*
 * Callback that hands a found Hosts result to whoever is listening.
 */
package net.branovik.whoisinmywifi;

public interface ListListner {
    public void onHostsFound(Hosts hosts);
}
