/*
 * Stores Device objects through an ObjectBox cursor. Property ids are fetched once from the
 * generated Device_ metadata into static fields. put() sends the entity in two collect calls:
 * first the four strings, then the numbers and flags along with the entity id. It then copies the
 * id returned by the second call back into the entity. Factory lets ObjectBox create a
 * DeviceCursor for a given transaction and native cursor handle.
 */
package net.branovik.whoisinmywifi;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DeviceCursor extends Cursor<Device> {
    private static final Device_.DeviceIdGetter idGetter = Device_.idGetter;
    private static final int macIdIndex = Device_.macId.id;
    private static final int ipIndex = Device_.ip.id;
    private static final int vendorIndex = Device_.vendor.id;
    private static final int isRouterIndex = Device_.isRouter.id;
    private static final int isThisDeviceIndex = Device_.isThisDevice.id;
    private static final int firstAddedOnIndex = Device_.firstAddedOn.id;
    private static final int lastAddedOnIndex = Device_.lastAddedOn.id;
    private static final int foundCountIndex = Device_.foundCount.id;
    private static final int routerMacIndex = Device_.routerMac.id;
    private static final int trustedByUserIndex = Device_.trustedByUser.id;

    public DeviceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Device_.entityInfo, boxStore);
    }

    @Override
    protected long getId(Device entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Device entity) {
        String macId = entity.getMacId();
        // A null string is passed with property id 0 instead of its index; for example, a Device
        // with no vendor sends 0 and null in that slot.
        final int macIdProperty = macId != null ? macIdIndex : 0;
        String ip = entity.getIp();
        final int ipProperty = ip != null ? ipIndex : 0;
        String vendor = entity.getVendor();
        final int vendorProperty = vendor != null ? vendorIndex : 0;
        String routerMac = entity.getRouterMac();
        final int routerMacProperty = routerMac != null ? routerMacIndex : 0;
        // This first call passes id 0L and its return value is ignored; only the second call,
        // which carries entity.getId(), yields the id.
        collect400000(cursor, 0L, 1, macIdProperty, macId, ipProperty, ip, vendorProperty, vendor, routerMacProperty, routerMac);
        // Booleans are sent as 1 or 0, and the unused string, float and double slots are filled
        // with 0 paired with null, 0.0F or 0.0.
        long id = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, firstAddedOnIndex, entity.getFirstAddedOn(), lastAddedOnIndex, entity.getLastAddedOn(), foundCountIndex, entity.getFoundCount(), trustedByUserIndex, entity.getTrustedByUser(), isRouterIndex, entity.isRouter() ? 1 : 0, isThisDeviceIndex, entity.isThisDevice() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // After this, a Device that was put with id 0 carries the id the store assigned.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Device> {
        @Override
        public Cursor<Device> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceCursor(tx, cursor, boxStore);
        }
    }
}
