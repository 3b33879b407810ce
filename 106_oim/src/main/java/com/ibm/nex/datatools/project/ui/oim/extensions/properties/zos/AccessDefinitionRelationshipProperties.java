package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the names of the properties that are applicable to instances of type AccessDefinitionRelationship
 * 
 * 
 */
public interface AccessDefinitionRelationshipProperties {
	/**
	 * These strings are the ids shared by the property source and the section that edits a
	 * relationship.
	 */
	String NAME = "name";
	String STATUS = "status";
	String QUESTION_1 = "question1";
	String QUESTION_2 = "question2";
	String TYPE = "type";
	String HAS_DUPLICATE_RELATIONSHIPS = "hasDuplicateRelationships";
	String CHILD_LIMIT = "childLimit";
	String PARENT_TABLE_NAME = "parentTableName";
	String PARENT_TABLE_ACCESS = "parentTableAccess";
	String PARENT_KEY_LIMIT = "parentKeyLimit";
	String CHILD_TABLE_NAME = "childTableName";
	String CHILD_TABLE_ACCESS = "childTableAccess";
	String CHILD_KEY_LIMIT = "childKeyLimit";
}
