package com.ibm.nex.core.models.svc;

/**
 * Builds a service of the distributed extract request type, the type it has unless another is set.
 */
public class ExtractServiceBuilder extends DefaultServiceBuilder {

	public static final String SERVICE_TYPE = "com.ibm.nex.model.oim.distributed.ExtractRequest"; //$NON-NLS-1$

	/**
	 * The type is set before any caller's setter, so a later setServiceType replaces it.
	 */
	public ExtractServiceBuilder() {
		setServiceType(SERVICE_TYPE);
	}
}
