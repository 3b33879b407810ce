package com.ibm.nex.odpp;

/**
 * The <code>DefaultNativeProvider</code> class is a concrete {@link NativeProvider}
 * whose service ID can be set publicly.
 * 
 *
 */
public class DefaultNativeProvider extends NativeProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013";


	/**
	 * The service ID may also be filled later from a service definition, when it is still null or
	 * empty.
	 */
	public DefaultNativeProvider(String serviceId) {
		super(serviceId);
	}
	
	public DefaultNativeProvider() {
		// An empty ID lets setServiceDefinition adopt the definition's service ID.
		super("");
	}
	
	@Override
	public void setServiceId(String serviceId) {
		super.setServiceId(serviceId);
	}
}
