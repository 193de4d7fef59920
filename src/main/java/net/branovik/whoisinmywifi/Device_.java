/*
 * Describes the Device entity to ObjectBox. Each Property pairs a field with its ordinal, its
 * property id in the model, its Java type and its name. Queries such as the routerMac and macId
 * lookup in DeviceScanActivity are built on these Property objects. The id getter and the cursor
 * factory give ObjectBox a way to read a Device's key and to make cursors that read and write its
 * fields.
 */
package net.branovik.whoisinmywifi;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox's entity info for Device: ids, uids and types as MyObjectBox's model declares them.
 */
public final class Device_ implements EntityInfo<Device> {
    /**
     * This field must be declared before the Property fields. Static fields initialise in textual
     * order, so a Property built earlier would get null as its entity.
     */
    public static final Device_ entityInfo = new Device_();
    static final DeviceIdGetter idGetter = new DeviceIdGetter();
    static final CursorFactory<Device> cursorFactory = new DeviceCursor.Factory();

    /**
     * The arguments are the ordinal, the property id, the Java type and the name. true marks this
     * property as the entity's key, and the last "id" is its name in the database.
     */
    public static final Property<Device> id = new Property<>(entityInfo, 0, 1, long.class, "id", true, "id");
    public static final Property<Device> macId = new Property<>(entityInfo, 1, 2, String.class, "macId");
    public static final Property<Device> ip = new Property<>(entityInfo, 2, 3, String.class, "ip");
    public static final Property<Device> vendor = new Property<>(entityInfo, 3, 4, String.class, "vendor");
    public static final Property<Device> isRouter = new Property<>(entityInfo, 4, 5, boolean.class, "isRouter");
    public static final Property<Device> isThisDevice = new Property<>(entityInfo, 5, 6, boolean.class, "isThisDevice");
    public static final Property<Device> firstAddedOn = new Property<>(entityInfo, 6, 7, long.class, "firstAddedOn");
    public static final Property<Device> lastAddedOn = new Property<>(entityInfo, 7, 8, long.class, "lastAddedOn");
    public static final Property<Device> foundCount = new Property<>(entityInfo, 8, 9, int.class, "foundCount");
    public static final Property<Device> routerMac = new Property<>(entityInfo, 9, 10, String.class, "routerMac");
    public static final Property<Device> trustedByUser = new Property<>(entityInfo, 10, 11, int.class, "trustedByUser");

    /**
     * The order follows the first Property argument: element n is the property whose ordinal is n,
     * from 0 to 10.
     */
    @SuppressWarnings("unchecked")
    private static final Property<Device>[] allProperties = new Property[]{id, macId, ip, vendor, isRouter,
            isThisDevice, firstAddedOn, lastAddedOn, foundCount, routerMac, trustedByUser};

    @Override
    public String getEntityName() {
        return "Device";
    }

    @Override
    public String getDbName() {
        return "Device";
    }

    @Override
    public Class<Device> getEntityClass() {
        return Device.class;
    }

    @Override
    public int getEntityId() {
        // This must match the Device entity's id in the model, just as each property id must.
        return 1;
    }

    @Override
    public Property<Device>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<Device> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<Device> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Device> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Reads the key through the entity's getter, which lets ObjectBox tell a new object, whose id
     * is 0, from a stored one.
     */
    static final class DeviceIdGetter implements IdGetter<Device> {
        @Override
        public long getId(Device device) {
            return device.getId();
        }
    }
}
