package com.ibm.nex.design.dir.ui.util;

/**
 * The constants of {@link DataStoreCacheManager}; it keeps its limits itself.
 */
public interface DataStoreCacheManagerConstants {
}
