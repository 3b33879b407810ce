/*
 * Abstract masking context that adds one mask-type string to DefaultDataMaskContext; callers store
 * it with setMaskType and read it back with getMaskType, and both constructors only pass through
 * to the superclass.
 */
package com.ibm.nex.dm.provider.deidentification;

import com.ibm.nex.datamask.DefaultDataMaskContext;

/**
 * De-identification methods context.
 *
 */
@SuppressWarnings("nls")
public abstract class DeidentificationContext extends DefaultDataMaskContext {
	public static final String COPYRIGHT =
        "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/DeidentificationContext.java,v 1.7 2008/12/11 19:08:52 devuser Exp $";
	
	
	/**
	 * Stays null until setMaskType is called; nothing here checks or defaults it, so readers must
	 * handle a null value.
	 */
	private String maskType = null;
	
	/**
	 * @param maskType The maskType to set.
	 */
	public void setMaskType(String maskType) {
		this.maskType = maskType;
	}
	
	

	/**
	 * @return Returns the maskType.
	 */
	public String getMaskType() {
		return maskType;
	}
	


	public DeidentificationContext() {
		super();
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.nex.datamask.DefaultDataMaskContext#DefaultDataMaskContext(String)
	 */
	public DeidentificationContext(String regularExpression) {
		super(regularExpression);
	}



}
