/*
 * Holds the localized texts of the design directory model. When the class is first loaded, the
 * static block has NLS read the messages properties bundle and assign each public static String
 * field the value of the key spelled exactly like that field. Some texts carry placeholders, such
 * as the required column warning, which ColumnMapAssignmentData binds to the target column name
 * through MessageFormat.
 */
package com.ibm.nex.design.dir.model;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the design directory model entities: the texts of their change records and the
 * warnings of the model entity service and of the upgrade of an Optim directory.
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties bundle, a dotted path under which NLS looks up the messages file
	 * and its locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.design.dir.model.messages"; //$NON-NLS-1$

	/**
	 * The fields stay non-final because NLS assigns them by reflection; renaming one without
	 * renaming its key in the properties file leaves it without its text.
	 */
	public static String ColumnMapAssignment_lookupDestColumnPreventAutomap;
	public static String ColumnMapAssignment_lookupMultiDestColumnPreventAutomap;
	public static String ColumnMapAssignmentData_IncompatibleMapError;
	public static String ColumnMapAssignmentData_RequiredColumnWarning;
	public static String ColumnMapAssignmentData_SourceColumnDatatypeWarning;
	public static String ColumnMapModelEntity_changeRecord_ColumnMapAssignmentAdded;
	public static String ColumnMapModelEntity_changeRecord_ColumnMapAssignmentDeleted;
	public static String ConvertModelEntity_changeRecord_changed;
	public static String DataAccessPlanModelEntity_changeRecord_RelationshipAdded;
	public static String DataAccessPlanModelEntity_changeRecord_RelationshipChanged;
	public static String DatastoreModelEntity_changeRecord_added;
	public static String DatastoreModelEntity_changeRecord_deleted;
	public static String ExtractServiceModelEntity_changeRecord_FileCompression_EntityDeleted;
	public static String ExtractServiceModelEntity_changeRecord_PointAndShootChanged;
	public static String ExtractServiceModelEntity_changeRecord_VariableDeleted;
	public static String FileDatastoreModelEntity_changeRecord_added;
	public static String InsertServiceModelEntity_changeRecord_deleteOptionAdd;
	public static String InsertServiceModelEntity_changeRecord_deleteOptionDelete;
	public static String InsertServiceModelEntity_changeRecord_processingAndDeleteOptionsAdd;
	public static String InsertServiceModelEntity_changeRecord_processingAndDeleteOptionsDelete;
	public static String InsertServiceModelEntity_changeRecord_processingOptionAdd;
	public static String InsertServiceModelEntity_changeRecord_processingOptionDelete;
	public static String LoadServiceModelEntity_changeRecord_added;
	public static String LoadServiceModelEntity_changeRecord_changed;
	public static String LoadServiceModelEntity_changeRecord_deleted;
	public static String ModelEntityService_NoDatastoreAliasForTable;
	public static String ModelEntityService_TableNameIsNotThreeParts;
	public static String OIMTransformService_DefinitionNotRead;
	public static String OIMTransformService_ObjectNotFound;
	public static String OIMTransformService_ObjectNotUpgraded;
	public static String OIMTransformService_PrimaryKeyColumnsNotRead;
	public static String OIMTransformService_PrimaryKeyNotFound;
	public static String OIMTransformService_RelationshipColumnsNotRead;
	public static String OIMTransformService_RelationshipNotFound;
	public static String OIMTransformService_RelationshipTypeNotUpgraded;
	public static String OIMTransformService_UpgradeProblems;

	static {
		// Runs once per class loading, before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
