package com.ibm.nex.core.models.dra;

import java.util.ArrayList;
import java.util.List;

/**
 * Model holding relationship information
 * 
 * 
 */
public class DRARelationship {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private String relationshipName;

	private String parentSchemaName;

	private String parentTableName;

	private String childSchemaName;

	private String childTableName;

	/**
	 * Position n here pairs with position n in childColumnNames; the two lists stay the same
	 * length only if every change goes through addColumnMapping.
	 */
	private List<String> parentColumnNames;

	private List<String> childColumnNames;

	/**
	 * Default Constructor
	 */
	public DRARelationship() {
		// Both lists start empty rather than null, so the getters and addColumnMapping work right
		// after construction.
		parentColumnNames = new ArrayList<String>();
		childColumnNames = new ArrayList<String>();
	}

	/**
	 * Constructor
	 * 
	 * @param relationshipName
	 *            The name of the relationship
	 * @param parentSchemaName
	 *            The schema name of the parent table in the relationship
	 * @param parentTableName
	 *            The name of the parent table in the relationship
	 * @param childSchemaName
	 *            The schema name of the child table in the relationship
	 * @param childTableName
	 *            The name of the child table in the relationship
	 */
	public DRARelationship(String relationshipName, String parentSchemaName,
			String parentTableName, String childSchemaName, String childTableName) {
		// The column lists are created here as well, since this constructor does not call the
		// default one.
		parentColumnNames = new ArrayList<String>();
		childColumnNames = new ArrayList<String>();
		this.relationshipName = relationshipName;
		this.parentSchemaName = parentSchemaName;
		this.parentTableName = parentTableName;
		this.childSchemaName = childSchemaName;
		this.childTableName = childTableName;
	}

	/**
	 * The name of the relationship
	 * 
	 * @return The name of the relationship
	 */
	public String getRelationshipName() {
		return relationshipName;
	}

	/**
	 * Sets the name of the relationship
	 * 
	 * @param relationshipName
	 *            The name of the relationship to set
	 */
	public void setRelationshipName(String relationshipName) {
		this.relationshipName = relationshipName;
	}

	/**
	 * Gets the schema name of the parent table in the relationship
	 * 
	 * @return The schema name of the parent table in the relationship
	 */
	public String getParentSchemaName() {
		return parentSchemaName;
	}

	/**
	 * Sets the schema name of the parent table in the relationship
	 * 
	 * @param parentSchemaName
	 *            The schema name of the parent table in the relationship to set
	 */
	public void setParentSchemaName(String parentSchemaName) {
		this.parentSchemaName = parentSchemaName;
	}

	/**
	 * Returns the name of the parent table in the relationship
	 * 
	 * @return The name of the parent table in the relationship
	 */
	public String getParentTableName() {
		return parentTableName;
	}

	/**
	 * Sets the name of the parent table in the relationship
	 * 
	 * @param parentTableName
	 *            The name of the parent table in the relationship to set
	 */
	public void setParentTableName(String parentTableName) {
		this.parentTableName = parentTableName;
	}

	/**
	 * Returns the schema name of the child table in the relationship
	 * 
	 * @return The schema name of the child table in the relationship
	 */
	public String getChildSchemaName() {
		return childSchemaName;
	}

	/**
	 * Sets The schema name of the child table in the relationship
	 * 
	 * @param childSchemaName
	 *            The schema name of the child table in the relationship to set
	 */
	public void setChildSchemaName(String childSchemaName) {
		this.childSchemaName = childSchemaName;
	}

	/**
	 * Returns the name of the child table in the relationship
	 * 
	 * @return The name of the child table in the relationship
	 */
	public String getChildTableName() {
		return childTableName;
	}

	/**
	 * Sets the name of the child table in the relationship
	 * 
	 * @param childTableName
	 *            The name of the child table in the relationship to set
	 */
	public void setChildTableName(String childTableName) {
		this.childTableName = childTableName;
	}

	/**
	 * Returns the parent column names in the relationship
	 * 
	 * @return The parent column names
	 */
	public List<String> getParentColumnNames() {
		// The live list is returned, so adding to it directly can leave it out of step with the
		// child columns.
		return parentColumnNames;
	}

	/**
	 * Gets the child column names in the relationship
	 * 
	 * @return The child column names
	 */
	public List<String> getChildColumnNames() {
		// The live list is returned; changing it alone breaks the pairing with the parent columns.
		return childColumnNames;
	}

	/**
	 * Adds a column mapping to the relationship
	 * 
	 * @param parentColumnName
	 *            The name of the parent column in the mapping
	 * @param childColumnName
	 *            The name of the child column in the mapping
	 */
	public void addColumnMapping(String parentColumnName,
			String childColumnName) {
		// Parent and child columns are added as a pair, so equal indexes in the two lists form one
		// mapping.
		this.parentColumnNames.add(parentColumnName);
		this.childColumnNames.add(childColumnName);
	}

}
