package com.ibm.nex.dm.provider.nationalids.phonish;

import com.ibm.nex.datamask.id.AbstractIdMaskContext;

/**
 * Phone mask context; adds no state of its own beyond the regex passed to the base context.
 */
public class PhoneIdMaskContext extends AbstractIdMaskContext {
	
	/**
	 * Copyright header.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * Version.
	 */
	public static final String HEADER= "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/phonish/PhoneIdMaskContext.java,v 1.2 2007-09-27 20:33:59 devuser02 Exp $";
	
	
	/**
	 * No-param constructor.
	 */
	public PhoneIdMaskContext() {
		super();
	}

	/**
	 * Constructs context object for phone number classes with the passed regular expression.
	 * 
	 * @param regex
	 */
	public PhoneIdMaskContext(String regex) {
		super(regex);
	}

	/**
	 * This context has no parts; always returns null.
	 */
	public String [] getParts() { return null; }
}
