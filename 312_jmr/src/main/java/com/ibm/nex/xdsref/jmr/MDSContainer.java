package com.ibm.nex.xdsref.jmr;

import java.io.File;
import java.io.IOException;

/**
 * Java representation of a mainframe data server container
 *
 */
public class MDSContainer{

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	/**
	 * The parent MDSInstance instance.
	 */
	private MDSInstance owner;
	
	/**
	 * The diagnostic information structure.
	 */
	private MDSDiagnostic mdsDiag;
	
	/**
	 * Container name.
	 */
	private String name;
	
	/**
	 * Options.
	 */
	private int options;
		
	/**
	 * Location of the container.
	 */
	private String ctnDir;
	
	/**
	 * Container identifier (internal use only).
	 */
	private short iId;
	
	/**
	 * Container table number (internal use only).
	 */
	private short cntTbl;
	
	/**
	 * Container create time stamp
	 */
	private String createTime;
	
	/**
	 * Constructs an MDSContainer instance.
	 * @param owner The parent MDSInstance instance.
	 */
	protected MDSContainer(MDSInstance owner) {
		// The owner is dereferenced by define, remove and setCtnDir without a null check, so a
		// null owner surfaces there as a NullPointerException; only access rejects it up front.
		this.owner = owner;
		// A table number of -1 marks a container not yet bound to a table slot; remove restores
		// this same value.
		this.cntTbl = -1;
	}

	/**
	 * Native method for defining a data container.
	 * @param refHdl Instance reference handle
	 * @param ctnName Container name
	 * @return Container identifier
	 * @throws MDSException
	 */
	private synchronized native short create(int refHdl, String ctnName) throws 
		IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
	 * Native method for removing a data container.
	 * @param refHdl Instance reference handle
	 * @param ctnName Container name
	 * @throws MDSException
	 */
	private synchronized native void drop(int refHdl, String ctnName) throws 
		IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
	 * Native method for describing a data container.
	 * @param refHdl Instance reference handle
	 * @param ctnName Container name
	 * @return The described container
	 * @throws MDSException
	 */
	private synchronized static native MDSContainer describe(int refHdl, String ctnName) throws
		IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
	 * Defines a mainframe data server container.
	 * @throws IllegalArgumentException if an argument is invalid.
	 * @throws IllegalStateException if the Java runtime is invalid state.
	 * @throws MDSException if an underlying SSAPI error occurred.
	 */
	public void define() throws IllegalArgumentException, IllegalStateException, MDSException{
		// check connection status pre-requisite
		owner.checkAttached();
		// check name
		if(this.name == null || this.name.length() < 1) {
			// define checks only for a non-empty name, not the length range that setName enforces,
			// so a name that never went through setName still reaches the native create.
			throw new IllegalArgumentException("Container name is invalid");
		}
		// create container
		this.iId = this.create(owner.getRefHdl(), this.name);		
	}
	
	/**
	 * Removes a mainframe data server container. 
	 * @throws IllegalArgumentException if an argument is invalid.
	 * @throws IllegalStateException if the Java runtime is invalid state.
	 * @throws MDSException if an underlying SSAPI error occurred.
 	 */
	public void remove() throws IllegalArgumentException, IllegalStateException, MDSException{
		// check connection status pre-requisite
		owner.checkAttached();
		// check name
		if(this.name == null || this.name.length() < 1) {
			throw new IllegalArgumentException("Container name is invalid");
		}
		// drop container
		this.drop(owner.getRefHdl(), this.name);
		// Both identifiers go back to their unbound values only after drop returns; if drop
		// throws, the object keeps its old iId and cntTbl.
		this.cntTbl = -1;
		this.iId = 0;
	}
	
	/**
	 * Accesses a mainframe data server container.
	 * @throws IllegalArgumentException if an argument is invalid.
	 * @throws IllegalStateException if the Java runtime is invalid state.
	 * @throws MDSException if an underlying SSAPI error occurred.
	 */
	public static MDSContainer access(MDSInstance owner, String name) throws IllegalArgumentException, 
		IllegalStateException, MDSException{
		// check owner
		if (owner == null) {
			throw new IllegalArgumentException("The owner cannot be null");
		}	
		// The attach check runs before the name check, so a detached owner reports an
		// IllegalStateException even when the name is also invalid.
		owner.checkAttached();
		// check name
		if(name == null || name.length() < 1) {
			throw new IllegalArgumentException("Container name is invalid");
		}
		// The returned container comes from the native describe, not from this class's
		// constructor, so its fields are whatever the native side fills in.
		return(describe(owner.getRefHdl(), name));		
	}
	
	/**
	 * Gets the container name.
	 * 
	 * @return The name.
	 */
	public String getName() {
		return name;		
	}
	
	/**
	 * Sets the container name.
	 * 
	 * @param name The name.
	 * @exception IllegalArgumentException Inappropriate parameter value.
	 */
	public void setName(String name) throws IllegalArgumentException {
		// check name
		if(name == null) {
			throw new IllegalArgumentException("Container Name is required");
		}
		int checkLen = name.length();
		// The limits are inclusive: a name of length mdsMinCtnName or mdsMaxCtnName is accepted,
		// and the name is stored unchanged.
		if(checkLen < MDSInstance.mdsMinCtnName || checkLen > MDSInstance.mdsMaxCtnName) {
			throw new IllegalArgumentException("Container name length=" +
					checkLen + " is invalid. Must be in range " +
					MDSInstance.mdsMinCtnName + " to " +
					MDSInstance.mdsMaxCtnName);
		}
		this.name = name;
	}
	
	/**
	 * Gets the data directory.
	 * 
	 * @return The directory path.
	 */
	public String getCtnDir() {
		return ctnDir;		
	}
	
	/**
	 * Sets the container directory.
	 * 
	 * @param datadir The directory.
	 * @exception IllegalArgumentException if an argument is invalid.
	 * @throws IllegalStateException if the Java runtime is invalid state.
	 */
	public void setCtnDir(File datadir) throws IllegalArgumentException, IllegalStateException {
		// confirm the current state of MDSInstance object
		owner.checkAttached();
		// handle null data directory
		if (datadir == null) {
			// A null directory clears any earlier setting instead of failing, but the owner must
			// still be attached because that check runs first.
			this.ctnDir = null;
			return;
		}
		// get canonical file path
		String checkName;
		try {
			// The canonical form resolves relative parts and links, so the stored value and its
			// length check refer to the resolved path, not the one passed in.
			checkName = datadir.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("ctnDir canonical path error", e);
		}
		
		int checkLen = checkName.length();
		
		// validate canonical path 
		if(!datadir.exists()) {
			throw new IllegalArgumentException(checkName + 
				" ctnDir does not exist");
		} 
		
		if(!datadir.isDirectory()) {
			throw new IllegalArgumentException(checkName +
				" ctnDir is not a Directory");
		}
		
		// The length range is applied to the canonical path, so a short relative path can fail
		// once it is expanded.
		if(checkLen < MDSInstance.mdsMinLocText || checkLen > MDSInstance.mdsMaxLocText) {
			throw new IllegalArgumentException("ctnDir text length=" +
					checkLen + " is invalid. Must be in range " +
					MDSInstance.mdsMinLocText + " to " +
					MDSInstance.mdsMaxLocText);
		}
		this.ctnDir = checkName;
	}
	
	/**
	 * Gets container options code.
	 * 
	 * @return int
	 */
	public int getOptions() {
		return options;
	}
	
	/**
	 * Gets the container identifier. 
	 * Note: For internal use only.
	 * 
	 * @return short
	 */
	public short getIId() {
		return iId;
	}
	
	/**
	 * Gets the container table number.
	 * Note: For internal use only.
	 * 
	 * @return short
	 */
	public short getCntTbl() {
		return cntTbl;
	}
	
	/**
	 * @return the owner
	 */
	public MDSInstance getOwner() {
		return owner;
	}
	
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	
	/**
	 * @return the mdsDiag
	 */
	public MDSDiagnostic getMdsDiag() {
		return mdsDiag;
	}
	
}
