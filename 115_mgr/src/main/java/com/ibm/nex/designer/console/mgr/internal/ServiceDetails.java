package com.ibm.nex.designer.console.mgr.internal;

/**
 * Plain mutable holder of a service's name, product platform and type; no field is validated, so
 * any may be null.
 */
public class ServiceDetails {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Systems 2011"; //$NON-NLS-1$

	private String serviceName;
	private String productPlatform;
	private String type;
	
	/**
	 * Arguments are stored as given, with no null checks or copying.
	 */
	public ServiceDetails(String serviceName, String productPlatform,
			String type) {
		this.serviceName = serviceName;
		this.productPlatform = productPlatform;
		this.type = type;
	}
	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}
	/**
	 * @param serviceName the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	/**
	 * @return the productPlatform
	 */
	public String getProductPlatform() {
		return productPlatform;
	}
	/**
	 * @param productPlatform the productPlatform to set
	 */
	public void setProductPlatform(String productPlatform) {
		this.productPlatform = productPlatform;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	
}
