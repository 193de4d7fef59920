package net.branovik.whoisinmywifi;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /**
   * Registers Device_.instance so the store can handle Device objects.
   */
  public static BoxStoreBuilder createStoreBuilder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(buildModel()); 
    builder.a(Device_.instance);
    return builder;
  }
  private static byte[] buildModel() { 
   ModelBuilder mb = new ModelBuilder();
   mb.a(1, 3472256558680119175L);
   mb.b(0, 0L);
   mb.c(0, 0L);
   ModelBuilder.EntityBuilder eb;
   ModelBuilder.PropertyBuilder pb;

    eb = mb.a("Device"); 
    // The pair given to b() repeats the last property's pair (trustedByUser, 11). The pair given
    // to a() repeats mb.a's pair. Keep them matched when adding properties.
    eb.a(1, 3472256558680119175L).b(11, 484670515641828103L);
    eb.a(1);
    // Property numbers run 1 to 11 in declaration order.
    pb = eb.a("id", 6); 
    pb.a(1, 8806138213156064264L).a(5); 
    pb = eb.a("macId", 9); 
    pb.a(2, 2938172623760279913L);
    pb = eb.a("ip", 9); 
    pb.a(3, 8190873640703811669L);
    pb = eb.a("vendor", 9); 
    pb.a(4, 6949563464262211778L);
    pb = eb.a("isRouter", 1); 
    pb.a(5, 1795756610064173422L).a(4);
    pb = eb.a("isThisDevice", 1); 
    pb.a(6, 4247646567507724721L).a(4);
    pb = eb.a("firstAddedOn", 6); 
    pb.a(7, 1241451310000472445L).a(4);
    pb = eb.a("lastAddedOn", 6); 
    pb.a(8, 3214090059985320229L).a(4);
    pb = eb.a("foundCount", 5); 
    pb.a(9, 380435097753077833L).a(4);
    pb = eb.a("routerMac", 9); 
    pb.a(10, 4989214070414153021L);
    pb = eb.a("trustedByUser", 5); 
    pb.a(11, 484670515641828103L).a(4);
    eb.b();
    return mb.a();
  }}
