package com.ibm.nex.dm.provider.lookup;

/**
 * Adds the kind of lookup to the context; the type stays null until set.
 */
public class LookupMaskOperationContext extends DefaultLookupMaskContext {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.lookup/src/main/java/com/ibm/nex/datamask/lookup/LookupMaskOperationContext.java,v 1.3 2008-04-03 01:01:05 devuser1 Exp $";
	

	/**
	 * Hash lookups give the same result for the same input, random lookups do not.
	 */
	public enum LookupMaskOperationType {
		HASH_LOOKUP, // HASH based lookup operations
		RANDOM_LOOKUP; // Random based lookup operations
	}
	
	private LookupMaskOperationType operationType;

	
	/**
	 * @return the operationType
	 */
	public LookupMaskOperationType getOperationType() {
		return operationType;
	}

	/**
	 * @param operationType the operationType to set
	 */
	public void setOperationType(LookupMaskOperationType operationType) {
		this.operationType = operationType;
	}
	
}
