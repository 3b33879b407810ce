package com.ibm.nex.ois.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Product/Version LAT
 * 
 */
public class ProductVersion extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private List<PrivacyFunction> privacyFunctions;
	
	private ProductPlatform productPlatform;
	
	/**
	 * Create a ProductVersion.
	 * @param id the ProductVersion's id
	 * @param label the ProductVersion's label
	 * @param description the ProductVersion's description
	 * @param privacyFunctions a list of privacyFunctions
	 * @param productPlatform the ProductVersion's platform
	 */
	public ProductVersion(String id, String label, String description, List<PrivacyFunction> privacyFunctions, ProductPlatform productPlatform) {
		super(id, label, description);
		// The caller's list is copied, so later changes to it do not reach this object.
		this.privacyFunctions = new ArrayList<PrivacyFunction>();
		if(privacyFunctions == null) {
			throw new IllegalArgumentException("The argument 'privacyFunctions' is null"); //$NON-NLS-1$
		}
		if (productPlatform == null) {
			throw new IllegalArgumentException("The argument 'productPlatform' is null"); //$NON-NLS-1$
		}
		this.privacyFunctions.addAll(privacyFunctions);
		this.productPlatform = productPlatform;
	}

	/**
	 * Return an immutable list of privacy functions.
	 * @return the privacyFunctions
	 */
	public List<PrivacyFunction> getPrivacyFunctions() {
		return Collections.unmodifiableList(this.privacyFunctions);
	}

	/**
	 * Get the privacy function associated with the given privacyPolicyId
	 * @param privacyPolicyId the privacy policy id
	 * @return the privacy function associated with the given privacyPolicyId
	 */
	public PrivacyFunction getPrivacyFunction(String privacyPolicyId) {
		if(privacyPolicyId == null) {
			throw new IllegalArgumentException("The argument 'policyId' is null"); //$NON-NLS-1$
		}
		// The first function whose policy id matches is returned; null when none match.
		for(PrivacyFunction privacyFunction : this.privacyFunctions) {
			if(privacyFunction.getPolicy().getId().equals(privacyPolicyId)) {
					return privacyFunction;
			}
		}
		return null;
	}

	/**
	 * @return the productPlatform
	 */
	public ProductPlatform getProductPlatform() {
		return productPlatform;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// The id must begin with "com.ibm.nex.ois.runtime.productversion." and contain a further
		// dot; otherwise this throws during construction. "...productversion.odm.1.0" gives
		// ".../product/version/odm/1.0", as only the first dot splits product from version, and
		// case is kept.
		String productVersion = id.substring("com.ibm.nex.ois.runtime.productversion.".length()); //$NON-NLS-1$
		int index = productVersion.indexOf('.');
		String product = productVersion.substring(0, index);
		String version = productVersion.substring(index + 1); 
		return String.format("http://www.ibm.com/nex/product/version/%s/%s", //$NON-NLS-1$
				product, version);
	}

}
