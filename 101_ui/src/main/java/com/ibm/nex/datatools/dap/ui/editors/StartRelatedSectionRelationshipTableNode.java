package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Relationship;

/**
 * Class representing a row in the StartRelatedSectionRelationshipTable
 * <p>
 * It is bound directly to a Relationship
 * 
 *
 */
public class StartRelatedSectionRelationshipTableNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * The relationship this row represents
	 */
	private Relationship relationship;
	/**
	 * 'Reference' flag
	 */
	private boolean reference;

	/**
	 * 'Ignore' flag
	 */
	private boolean ignore;

	/**
	 * 'Traversed' flag
	 */
	private boolean traversed;

	/**
	 * 'Optim Relationship' flag
	 */
	private boolean optimRelationship;

	/**
	 * Constructor
	 * @param relationship
	 */
	public StartRelatedSectionRelationshipTableNode(Relationship relationship) {
		super();
		// The relationship may be replaced later through setRelationship.
		this.relationship = relationship;
	}

	public Relationship getRelationship() {
		return relationship;
	}

	public void setRelationship(Relationship relationship) {
		this.relationship = relationship;
	}

	/**
	 * @return the ignored
	 */
	public boolean isIgnore() {
		return this.ignore;
	}

	/**
	 * @param ignored
	 *            the ignored to set
	 */
	public void setIgnore(boolean ignored) {
		this.ignore = ignored;
	}

	/**
	 * @return the traversed
	 */
	public boolean isTraversed() {
		return this.traversed;
	}

	/**
	 * @param traversed
	 *            the traversed to set
	 */
	public void setTraversed(boolean traversed) {
		this.traversed = traversed;
	}

	/**
	 * @return the optimRelationship
	 */
	public boolean isOptimRelationship() {
		return this.optimRelationship;
	}

	/**
	 * @param optimRelationship
	 *            the optimRelationship to set
	 */
	public void setOptimRelationship(boolean optimRelationship) {
		this.optimRelationship = optimRelationship;
	}

	/**
	 * @return the reference
	 */
	public boolean isReference() {
		return this.reference;
	}

	/**
	 * @param reference the reference to set
	 */
	public void setReference(boolean reference) {
		this.reference = reference;
	}

}
