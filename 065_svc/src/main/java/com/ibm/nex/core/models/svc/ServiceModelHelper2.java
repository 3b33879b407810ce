package com.ibm.nex.core.models.svc;

/**
 * The service model helper under the name some callers use; its helpers are those of
 * {@link ServiceModelHelper}.
 */
public class ServiceModelHelper2 extends ServiceModelHelper {
}
