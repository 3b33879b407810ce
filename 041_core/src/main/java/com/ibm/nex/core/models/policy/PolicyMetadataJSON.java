package com.ibm.nex.core.models.policy;

import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * A specialized type of policy JSON object for handling the Metadata.
 * 
 * 
 */
public class PolicyMetadataJSON extends PolicyJSON {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	// Name of the properties bundle
	private final static String PROPERTIES_BUNDLE_NAME = "com.ibm.nex.core.models.policy.plugin";

	/**
	 * Same map object as the parent's descriptor map, not a copy.
	 */
	Map<String, PolicyPropertyDescriptor> propertyDescriptorMap;

	// Locale of this metadata
	private Locale locale;

	
	/**
	 * Public constructor
	 * 
	 * @param policyId
	 */
	public PolicyMetadataJSON(String policyId) throws CoreException {
		
		super(policyId);
		
		propertyDescriptorMap = getPropertyDescriptorMapById();
		
	}

	
	/**
	 * Constructor for a specific locale.
	 * 
	 * @param policyId
	 * @param locale
	 */
	public PolicyMetadataJSON(String policyId, Locale locale) throws CoreException {
		super(policyId);
		// Locale is null when the one-argument constructor is used.
		this.locale = locale;
		
		propertyDescriptorMap = getPropertyDescriptorMapById();
		
	}
	
	
	public Locale getLocale(){
		return locale;
	}
	

}
