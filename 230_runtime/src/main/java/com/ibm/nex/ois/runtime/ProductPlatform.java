package com.ibm.nex.ois.runtime;

/**
 * A ProductPlatform LAT
 * 
 */
public class ProductPlatform extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Create a ProductPlatform.
	 * @param id the ProductPlatform's id
	 * @param label the ProductPlatform's label
	 * @param description the ProductPlatform's description
	 */
	public ProductPlatform(String id, String label, String description) {
		super(id, label, description);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// Uses the last id segment lowercased: "x.y.ZOS" gives ".../productplatform/zos".
		int index = id.lastIndexOf('.');
		String productPlatform = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/productplatform/%s", //$NON-NLS-1$
				productPlatform);
	}

}
