/*
 * Describes the Device entity and its eleven properties as an ObjectBox model, and returns a store
 * builder for MyApplication to finish with an Android context. buildModel writes the model to
 * bytes, and createStoreBuilder pairs those bytes with Device_.entityInfo. Any change to Device's
 * stored fields must be reflected here, with matching ids, or the store's schema and the entity
 * will no longer line up.
 */
package net.branovik.whoisinmywifi;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /**
   * Registers Device_.entityInfo so the store can handle Device objects.
   */
  public static BoxStoreBuilder createStoreBuilder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(buildModel()); 
    builder.entity(Device_.entityInfo);
    return builder;
  }
  private static byte[] buildModel() { 
   ModelBuilder mb = new ModelBuilder();
   // Device is the only entity, so its id and uid are also the last entity pair recorded in the
   // model.
   mb.lastEntityId(1, 3472256558680119175L);
   mb.lastIndexId(0, 0L);
   mb.lastRelationId(0, 0L);
   ModelBuilder.EntityBuilder eb;
   ModelBuilder.PropertyBuilder pb;

    eb = mb.entity("Device"); 
    // The pair given to lastPropertyId() repeats the last property's pair (trustedByUser, 11). The
    // pair given to id() repeats mb.lastEntityId's pair. Keep them matched when adding properties.
    eb.id(1, 3472256558680119175L).lastPropertyId(11, 484670515641828103L);
    eb.flags(1);
    // Properties take ids 1 to 11 in order, each with its own fixed uid. Their names must match
    // Device's fields, and HomeActivity queries routerMac and lastAddedOn by these properties.
    pb = eb.property("id", 6); 
    pb.id(1, 8806138213156064264L).flags(1); 
    pb = eb.property("macId", 9); 
    pb.id(2, 2938172623760279913L);
    pb = eb.property("ip", 9); 
    pb.id(3, 8190873640703811669L);
    pb = eb.property("vendor", 9); 
    pb.id(4, 6949563464262211778L);
    pb = eb.property("isRouter", 1); 
    pb.id(5, 1795756610064173422L).flags(4);
    pb = eb.property("isThisDevice", 1); 
    pb.id(6, 4247646567507724721L).flags(4);
    pb = eb.property("firstAddedOn", 6); 
    pb.id(7, 1241451310000472445L).flags(4);
    pb = eb.property("lastAddedOn", 6); 
    pb.id(8, 3214090059985320229L).flags(4);
    pb = eb.property("foundCount", 5); 
    pb.id(9, 380435097753077833L).flags(4);
    pb = eb.property("routerMac", 9); 
    pb.id(10, 4989214070414153021L);
    pb = eb.property("trustedByUser", 5); 
    pb.id(11, 484670515641828103L).flags(4);
    // Closes the entity before the model is built into bytes.
    eb.entityDone();
    return mb.build();
  }}
