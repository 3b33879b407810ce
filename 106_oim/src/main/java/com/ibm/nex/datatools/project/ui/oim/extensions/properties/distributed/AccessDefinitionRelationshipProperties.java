/*
 * Defines the property keys for an access definition relationship, shared by
 * AccessDefinitionRelationshipPropertySource and AccessDefinitionRelationshipSection.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This interface defines static fields for distributed access definition
 * relationship properties.
 */
public abstract interface AccessDefinitionRelationshipProperties {

	public final static String NAME = "name";

	public final static String STATUS = "status";

	public final static String USAGE = "usage";

	public final static String QUESTION_1 = "question1";

	public final static String QUESTION_2 = "question2";

	/**
	 * The section binds this key to a text field capped at four characters; PARENT_KEY_LIMIT and
	 * CHILD_KEY_LIMIT are capped at three.
	 */
	public final static String LIMIT = "limit";

	public final static String TYPE = "type";

	public final static String PARENT_TABLE_NAME = "parentTableName";

	public final static String PARENT_TABLE_ACCESS = "parentTableAccess";

	public final static String PARENT_KEY_LIMIT = "parentKeyLimit";

	public final static String CHILD_TABLE_NAME = "childTableName";

	public final static String CHILD_TABLE_ACCESS = "childTableAccess";

	public final static String CHILD_KEY_LIMIT = "childKeyLimit";

	public final static String IGNORE_CRITERIA_OPERATOR = "ignoreCriteriaOperator";

}
