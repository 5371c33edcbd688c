// Stand-in for the device-id SDK: the ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
