package com.ibm.nex.datastore.component;

/**
 * Marks the classes that report data store failures by their message numbers (the 4500-4899
 * range of the runtime messages).
 */
public interface DatastoreErrorCodes {
}
