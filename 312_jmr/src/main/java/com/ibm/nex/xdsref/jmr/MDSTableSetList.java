package com.ibm.nex.xdsref.jmr;

import java.util.List;

/**
 * MDS table set property
 */
public class MDSTableSetList {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	/**
	 * Reference to Instance.
	 */
	private MDSInstance owner;

	/**
	 * Container Name.
	 */
	private String ctnName;

	/**
	 * Table Set Version.
	 */
	private short dsVer;

	/**
	 * Table reference.
	 */
	private MDSTableRef tblRef;

	/**
	 * Constructor.
	 * @param owner
	 *            MDS Instance to own the List entry.
	 */
	protected MDSTableSetList(final MDSInstance owner) {
		// Only the owner is set here. The container name, version and table reference stay at
		// their defaults (null, 0, null) unless something outside this constructor fills them in.
		this.owner = owner;
	}

	/**
	 * Generate lists of all Table Sets that a Table belongs too.
	 * @param tblref
	 *            MDSTableRef containing table to generate list for.
	 * @return List of MDSTableSetList entries.
	 * @throws IllegalArgumentException
	 *             Table Reference exception.
	 * @throws IllegalStateException
	 *             State exception.
	 * @throws MDSException
	 *             CTNmds NeX core exception.
	 */
	public static List<MDSTableSetList> generate(final MDSTableRef tblref) throws IllegalArgumentException,
			IllegalStateException, MDSException {
		if (tblref == null) {
			throw new IllegalArgumentException("Table reference is required");
		}
		// Attachment is checked before validate(), so a detached instance fails before the table
		// reference itself is inspected.
		tblref.getOwner().checkAttached();
		tblref.validate();
		// The handle comes from the table's own owner, so the list is built from the instance the
		// table belongs to, not from a caller-chosen one.
		return (getListTbl(tblref.getOwner().getRefHdl(), tblref));
	}

	/**
	 * Generate list of all Table Sets that belong to a container.
	 * @param ins
	 *            MDS Instance reference of container.
	 * @param name
	 *            Container name.
	 * @return List of MDSTableSetList entries.
	 * @throws IllegalArgumentException
	 *             Container name.
	 * @throws IllegalStateException
	 *             State exception.
	 * @throws MDSException
	 *             Core CTNmds NeX error.
	 */
	public static List<MDSTableSetList> generate(final MDSInstance ins,
			final String name) throws IllegalArgumentException,
			IllegalStateException, MDSException {
		if (ins == null) {
			throw new IllegalArgumentException("MDSInstance is required");
		}
		// Attachment is checked before the name, so a detached instance reports that state even
		// when the name is also bad.
		ins.checkAttached();
		// A null name and a name of the wrong length both raise IllegalArgumentException, but with
		// different messages.
		if (name != null) {
			int checkLen = name.length();
			// Both limits are inclusive: a name whose length equals mdsMinCtnName or mdsMaxCtnName
			// is accepted.
			if (checkLen < MDSInstance.mdsMinCtnName
					|| checkLen > MDSInstance.mdsMaxCtnName) {
				throw new IllegalArgumentException("Container name length="
						+ checkLen + " is invalid. Must be in range "
						+ MDSInstance.mdsMinCtnName + " to "
						+ MDSInstance.mdsMaxCtnName);
			}
		} else {
			throw new IllegalArgumentException("Container Name is required");
		}
		// The name reaches the native call only after the null and length checks above pass.
		return (getListCtn(ins.getRefHdl(), name));
	}

	/**
	 * This native call returns a list of Table Sets a Table belongs too.
	 * @param refHdl
	 *            Reference Handle of MDS Instance to generate from.
	 * @param tblRef
	 *            Reference to Table that is member of Table Sets.
	 * @return List of MDSTableSetList entries.
	 * @throws IllegalArgumentException
	 *             Data Set invalid.
	 * @throws IllegalStateException
	 *             Not attached.
	 * @throws MDSException
	 *             CTNmds Core error.
	 */
	private static native List<MDSTableSetList> getListTbl(final int refHdl,
			final MDSTableRef tblRef) throws IllegalArgumentException,
			IllegalStateException, MDSException;

	/**
	 * This calls returns a list of Table Sets that belong to a container.
	 * @param refHdl
	 *            Reference handle of MDS instance to generate from.
	 * @param ctnName
	 *            Container Name.
	 * @return List of MDSTableSetList entries.
	 * @throws IllegalArgumentException
	 *             Invalid container name.
	 * @throws IllegalStateException
	 *             Not attached.
	 * @throws MDSException
	 *             Core CTNmds exception.
	 */
	private static native List<MDSTableSetList> getListCtn(final int refHdl,
			final String ctnName) throws IllegalArgumentException,
			IllegalStateException, MDSException;

	/**
	 * @return Returns the owner
	 */
	public MDSInstance getOwner() {
		return (owner);
	}

	/**
	 * @return Returns the ctnName
	 */
	public String getCtnName() {
		return (ctnName);
	}

	/**
	 * @return Returns the dsVer
	 */
	public short getDsVer() {
		return (dsVer);
	}

	/**
	 * @return Returns the tblRef
	 */
	public MDSTableRef getTblRef() {
		return (tblRef);
	}
}
