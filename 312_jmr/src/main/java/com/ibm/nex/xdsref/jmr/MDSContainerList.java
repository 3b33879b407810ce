package com.ibm.nex.xdsref.jmr;

import java.util.List;

/**
 * A list of data server container names and the numbers assigned 
 * to them.
 */
public class MDSContainerList {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	/**
	 * The parent MDSInstance instance.
	 */
	private MDSInstance owner;
	
	/**
	 * The container name.
	 */
	private String name;
	
	/**
	 * The container table number.
	 */
	private short cntTbl;
	
	/**
	 * Constructs an MDSContainerList instance
	 * @param owner The parent MDSInstance instance.
	 */
	protected MDSContainerList(MDSInstance owner) {
		this.owner = owner;
	}

	/**
	 * Native method for getting a data container list.
	 * @param refHdl Instance reference handle
	 * @throws MDSException
	 */
	private native static List<MDSContainerList> getList(int refHdl) throws IllegalArgumentException, 
		IllegalStateException, MDSException;	
	
	/**
	 * Gets a data container list.
	 * @param owner The parent MDSInstance instance.
	 * @throws IllegalArgumentException if an argument is invalid.
	 * @throws IllegalStateException if the Java runtime is invalid state.
	 * @throws MDSException if an underlying SSAPI error occurred.
	 */
	public static List<MDSContainerList> generate(MDSInstance owner) throws 
		IllegalArgumentException, IllegalStateException, MDSException {
		// check owner
		if (owner == null) {
			// generate checks for a null owner itself, so the later owner calls cannot fail with a
			// NullPointerException.
			throw new IllegalArgumentException("The owner cannot be null");
		}	
		// check connection status pre-requisite
		owner.checkAttached();
		// get list
		return(getList(owner.getRefHdl()));
	}
	
	/**
	 * @return the owner
	 */
	public MDSInstance getOwner() {
		return owner;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the cntTbl
	 */
	public short getCntTbl() {
		return cntTbl;
	}
	
}
