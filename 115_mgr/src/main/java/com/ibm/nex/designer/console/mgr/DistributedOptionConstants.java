package com.ibm.nex.designer.console.mgr;

/**
 * The names of the options of distributed service requests. The service manager implements this
 * interface; it uses none of the names yet, so none is declared.
 */
public interface DistributedOptionConstants {
}
