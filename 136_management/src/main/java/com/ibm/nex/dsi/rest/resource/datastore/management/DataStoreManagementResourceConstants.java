package com.ibm.nex.dsi.rest.resource.datastore.management;

/**
 * The constants of the data store management resource.
 */
public interface DataStoreManagementResourceConstants {
}
