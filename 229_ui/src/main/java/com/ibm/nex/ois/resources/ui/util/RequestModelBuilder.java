/*
 * Builds the model objects for archive, delete, extract, insert, load and restore requests from
 * the values a request wizard has gathered in its context. Each public create method reads the
 * context's platform type and builds either a ZOS or a distributed request, then returns an
 * SQLObject array whose last element is the request. For archive and extract requests, the
 * populate methods walk the data access plan to fill an access definition with tables, columns and
 * relationships. They also hand back any relationship with no original-name annotation, and each
 * of those is emitted as a standalone relationship model ahead of the request. Shared helpers
 * build table maps with privacy-function column mappings, selection criteria and vendor-specific
 * load aliases, and convert booleans and names into the model's choice and upper-case forms.
 */
package com.ibm.nex.ois.resources.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.icu.text.Transliterator;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.ColumnMapExpressionHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.EditAccess;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.RelationshipStatus;
import com.ibm.nex.model.oim.zos.RelationshipType;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.TableMapSourceType;
import com.ibm.nex.model.oim.zos.ZosFactory;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.util.Password;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadMethod;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreMethod;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaColumn;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaTable;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * This class builds request models based on the properties specified in
 * a request wizard context object.
 */
public class RequestModelBuilder implements OISResourcesConstants {
	/**
	 * The copyright string.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Create an archive request model
	 * @param context the ArchiveRequestWizardContext.
	 * @return An SQLObject array containing an archive request.
	 */
	public static SQLObject [] createArchiveRequestModel(ArchiveRequestWizardContext context) {
		SQLObject [] objects = null;

		// Any platform type other than ZOS, including null, takes the distributed branch, because
		// the test is a plain identity comparison against the ZOS constant.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			com.ibm.nex.model.oim.zos.ArchiveRequest archiveRequest = ZosFactory.eINSTANCE.createArchiveRequest();
			
			// Set up the name
			archiveRequest.setName(getModelNameWithoutFileExtension(
					context.getRequestModelName()));
			
			// Archive Request Properties
			archiveRequest.setArchiveFileName(getUpperCaseName(
					context.getFileName()));
			// On the ZOS side every file, dataset and definition name goes through
			// getUpperCaseName, so a context value such as arch.file is stored as ARCH.FILE. A
			// null name stays null and leaves the attribute unset.
			archiveRequest.setArchiveIndexFileName(getUpperCaseName(
					context.getIndexFileName()));
			archiveRequest.setDeferDeleteAfterArchive(getYesNoChoice(
					context.getDeferDeleteAfterArchive()));
			// The row limit is copied exactly as the context holds it. Nothing here checks its
			// range, so zero or a negative value reaches the model unchanged.
			archiveRequest.setRowLimit(context.getRowLimit());
			
			// Create an AccessDefinition
			String startTableName = DAPUtility.getStartTableName(
					context.getDataAccessPlan(), 
					context.getSelectedDAMPackage());
			// The start table name is taken from the data access plan and the selected package
			// through DAPUtility and is passed as returned, without upper-casing. Only the
			// definition name and creator ID are upper-cased.
			AccessDefinition accessDefinition = createZOSAccessDefinition(
					getUpperCaseName(context.getAccessDefinitionName()),
					getUpperCaseName(context.getCreatorId()),
					startTableName);
			// Collects each relationship between two non-reference tables that isOptimRelationship
			// accepts. It must be a fresh non-null list, because populateZosAccessDefinition
			// throws IllegalArgumentException when given null.
			List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
			// This call must run before the loop below, because that loop reads the list this call
			// fills. Populating also adds every plan table and its columns to the access
			// definition.
			populateZosAccessDefinition(context, accessDefinition, foundOptimRelationships);
			
			archiveRequest.setAccessDefinition(accessDefinition);
			
			// Create a list to keep track of access definition relationships
			List<org.eclipse.datatools.modelbase.sql.schema.SQLObject> objectList = 
					new ArrayList<org.eclipse.datatools.modelbase.sql.schema.SQLObject>();

			// Each collected relationship becomes a separate ZOS relationship model whose table
			// names are qualified with the upper-cased creator ID. For example, creator admin and
			// entity ORDERS give ADMIN.ORDERS. These objects come before the request in the
			// returned array, in the order the populate method found them.
			if (!foundOptimRelationships.isEmpty()) {
				// Add Optim Relationships to List
				for (Relationship optimRelationship : foundOptimRelationships) {
					objectList.add(createZOSOptimRelationship(
							optimRelationship, getUpperCaseName(context.getCreatorId())));
				}
			}
			
			// Create a delete request
			if (!context.getDeferDeleteAfterArchive()) {
				// The nested delete request is built only when deletion isn't deferred. It takes
				// the archive file name as its extract file, is flagged as reading an archive, and
				// has review of the delete list turned off. Its commit, discard, lock and compare
				// settings come from the context's delete-specific getters.
				com.ibm.nex.model.oim.zos.DeleteRequest deleteRequest = ZosFactory.eINSTANCE.createDeleteRequest();
				// Do not call deleteRequest.setName(String name)
				archiveRequest.setDeleteRequest(deleteRequest);
				
				// Delete Request Properties
				deleteRequest.setExtractFileName(getUpperCaseName(context.getFileName()));
				deleteRequest.setControlFileName(getUpperCaseName(context.getControlFileForDelete()));
				deleteRequest.setCommitFrequency(context.getCommitFrequencyForDelete());
				deleteRequest.setDiscardRowLimit(context.getDiscardRowLimitForDelete());
				deleteRequest.setLockTables(getYesNoChoice(context.getLockTablesValueForDelete()));
				deleteRequest.setCompareRowContents(getYesNoChoice(context.getCompareRowContentsForDelete()));
				deleteRequest.setIsSourceFileArchive(YesNoChoice.YES);
				deleteRequest.setReviewArchiveDeleteList(YesNoChoice.NO);
			}
			
			// Additional Properties
			archiveRequest.setIncludePrimaryKeysAndRelationships(getYesNoChoice(
					context.getPrimaryKeysAndRelationships()));
			// Each include flag is a plain boolean in the context, and getYesNoChoice maps it to
			// YES when true and NO when false. No flag depends on any other.
			archiveRequest.setIncludeIndexes(getYesNoChoice(
					context.getIndexes()));
			archiveRequest.setIncludeViews(getYesNoChoice(
					context.getViews()));
			archiveRequest.setIncludeMaterializedQueryTables(getYesNoChoice(
					context.getMaterializedQueryTables()));
			archiveRequest.setIncludeAliases(getYesNoChoice(
					context.getAliases()));
			archiveRequest.setIncludeSynonyms(getYesNoChoice(
					context.getSynonyms()));
			archiveRequest.setIncludeColumnFieldProcedureNames(getYesNoChoice(
					context.getColumnFieldProcedureNames()));
			archiveRequest.setIncludeTriggers(getYesNoChoice(
					context.getTriggers()));
			archiveRequest.setIncludeUserDefinedTypesAndFunctions(getYesNoChoice(
					context.getUserDefinedTypesAndFunctions()));
			archiveRequest.setIncludeStoredProcedures(getYesNoChoice(
					context.getStoredProcedures()));
			
			// Add the request as the last entry
			objectList.add(archiveRequest);
			
			// Passing a zero-length array lets toArray size the result to the list. With no
			// collected relationships the result holds exactly one element, the archive request.
			// Otherwise relationships come first and the request comes last.
			objects = objectList.toArray(new SQLObject[0]);
		}
		else {
			// Unlike the ZOS branch, the distributed branch keeps every name as typed, with no
			// upper-casing. The request name and description come from the context's
			// distributed-specific fields rather than from the model file name.
			com.ibm.nex.model.oim.distributed.ArchiveRequest archiveRequest = DistributedFactory.eINSTANCE.createArchiveRequest();
			
			// Set up the name
			archiveRequest.setName(context.getDistributedRequestName());
			archiveRequest.setDescription(context.getDistributedRequestDescription());
			
			// Archive Request Properties
			archiveRequest.setArchiveFileName(context.getFileName());
			archiveRequest.setArchiveIndexFileName(context.getIndexFileName());
			// Compression, statistics, attachment, deferral, delete-list review and report
			// creation are each a direct boolean-to-choice mapping. The report request name is
			// copied as given, even when report creation is off.
			archiveRequest.setCompressFile(getYesNoChoice(
					context.getCompressFile()));
			archiveRequest.setGenerateStatisticalReport(getYesNoChoice(
					context.getGenerateStatisticalReport()));
			archiveRequest.setProcessFileAttachments(getYesNoChoice(
					context.getProcessFileAttachment()));
			archiveRequest.setDeferDeleteAfterArchive(getYesNoChoice(
					context.getDeferDeleteAfterArchive()));
			archiveRequest.setReviewDeleteList(getYesNoChoice(
					context.getReviewArchiveDeleteList()));
			archiveRequest.setCreateReport(getYesNoChoice(
					context.getCreateReportOption()));
			archiveRequest.setReportRequestName(context.getReportName());
			archiveRequest.setRowLimit(context.getRowLimit());
			archiveRequest.setDatabaseConnectionCount(context.getDatabaseConnections());
			
			// A new point-and-shoot state of type NONE is attached to the request. Together with
			// the override flag set to NO and unknown objects ignored, these values are fixed for
			// every distributed archive request and are not read from the context.
			PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
			pointAndShootState.setType(NoneLocalNamedChoice.NONE);
			archiveRequest.setPointAndShootState(pointAndShootState);
			
			archiveRequest.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
			archiveRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
			
			// Create an AccessDefinition
			String startTableName = DAPUtility.getStartTableName(
					context.getDataAccessPlan(), 
					context.getSelectedDAMPackage());
			// String.valueOf and StringBuilder.append turn a null alias or creator into the text
			// null instead of throwing, so both null gives null.null. For example, alias PRODDB
			// and creator ADMIN give PRODDB.ADMIN. That qualifier is used for the access
			// definition and for every relationship model built below.
			String defaultQualifier = new StringBuilder(String.valueOf(context.getDbAlias())).append(".").
					append(context.getCreatorId()).toString();
			
			// The access definition name and start table name are passed as they are. The
			// definition is attached to the request both before and after populating, and both
			// calls attach the same object.
			com.ibm.nex.model.oim.distributed.AccessDefinition accessDefinition = createDistributedAccessDefinition(
					context.getAccessDefinitionName(),
					defaultQualifier,
					startTableName);
			archiveRequest.setLocalAccessDefinition(accessDefinition);
			List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
			// Works the same way as on ZOS: populateDistributedAccessDefinition fills this fresh
			// list with the relationships the request must carry as standalone models, and it
			// throws if the list is null.
			populateDistributedAccessDefinition(context, accessDefinition, foundOptimRelationships);
			
			archiveRequest.setLocalAccessDefinition(accessDefinition);
			
			// Create a list to keep track of access definition relationships
			List<org.eclipse.datatools.modelbase.sql.schema.SQLObject> objectList = 
					new ArrayList<org.eclipse.datatools.modelbase.sql.schema.SQLObject>();

			// Distributed relationship models qualify both table names with the full default
			// qualifier. For example, PRODDB.ADMIN plus entity ORDERS gives PRODDB.ADMIN.ORDERS.
			if (!foundOptimRelationships.isEmpty()) {
				// Add Optim Relationships to List
				for (Relationship optimRelationship : foundOptimRelationships) {
					objectList.add(createDistributedOptimRelationship(
							optimRelationship, 
							defaultQualifier));
				}
			}
			
			// Create a delete request
			if (!context.getDeferDeleteAfterArchive()) {
				// Built only when deletion isn't deferred. Unlike the ZOS nested request, this one
				// is named with getLocalName. It also copies the delete-specific connection count,
				// control-file cleanup, LOB comparison and statistics flags from the context.
				com.ibm.nex.model.oim.distributed.DeleteRequest deleteRequest = DistributedFactory.eINSTANCE.createDeleteRequest();
				archiveRequest.setDeleteRequest(deleteRequest);
				
				// Delete Request Properties
				deleteRequest.setName(getLocalName());
				deleteRequest.setControlFileName(context.getControlFileForDelete());
				deleteRequest.setDeleteControlFileIfSuccessful(getYesNoChoice(
						context.getDeleteControlFileIfProcessSuccessful()));
				deleteRequest.setCommitFrequency(context.getCommitFrequencyForDelete());
				deleteRequest.setDiscardRowLimit(context.getDiscardRowLimitForDelete());
				deleteRequest.setDatabaseConnectionCount(context.getDatabaseConnectionsForDelete());
				deleteRequest.setLockTables(getYesNoChoice(
						context.getLockTablesValueForDelete()));
				deleteRequest.setCompareRowContents(getYesNoChoice(
						context.getCompareRowContentsForDelete()));
				deleteRequest.setIncludeLOBColumnsInRowComparison(getYesNoChoice(
						context.getLOBsInRowCompareForDelete()));
				deleteRequest.setGenerateStatisticalReport(getYesNoChoice(
						context.getGenerateStatisticalReportForDelete()));
			}
			
			// Other properties
			archiveRequest.setIncludePrimaryKeys(getYesNoChoice(
					context.getPrimaryKeys()));
			// Primary keys and relationships are separate flags here, while the ZOS branch sets
			// them through a single combined flag.
			archiveRequest.setIncludeRelationships(getYesNoChoice(
					context.getRelationships()));
			archiveRequest.setIncludeIndexes(getYesNoChoice(
					context.getIndexes()));
			archiveRequest.setIncludeAliasesAndSynonyms(getYesNoChoice(
					context.getAliasesAndSynonyms()));
			archiveRequest.setIncludeAssemblies(getYesNoChoice(
					context.getAssemblies()));
			archiveRequest.setIncludeDefaults(getYesNoChoice(
					context.getDefaults()));
			archiveRequest.setIncludeFunctions(getYesNoChoice(
					context.getFunctions()));
			archiveRequest.setIncludePackages(getYesNoChoice(
					context.getPackages()));
			archiveRequest.setIncludePartitionFunctions(getYesNoChoice(
					context.getPartitionFunctions()));
			archiveRequest.setIncludePartitionSchemes(getYesNoChoice(
					context.getPartitionSchemas()));
			archiveRequest.setIncludeProcedures(getYesNoChoice(
					context.getProcedures()));
			archiveRequest.setIncludeRules(getYesNoChoice(
					context.getRules()));
			archiveRequest.setIncludeSequences(getYesNoChoice(
					context.getSequences()));
			archiveRequest.setIncludeTriggers(getYesNoChoice(
					context.getTriggers()));
			archiveRequest.setIncludeUserDefinedTypes(getYesNoChoice(
					context.getUDTs()));
			archiveRequest.setIncludeViews(getYesNoChoice(
					context.getViews()));
			
			// Add the request as the last entry
			objectList.add(archiveRequest);
			
			// Same layout as the ZOS result: any standalone relationship models first, then the
			// archive request as the final element.
			objects = objectList.toArray(new SQLObject[0]);
		}
		
		return objects;
	}

    /**
     * Create a delete request model
     * @param context the DeleteRequestWizardContext.
     * @return An SQLObject array containing a delete request.
     */
	public static SQLObject [] createDeleteRequestModel(DeleteRequestWizardContext context) {
		SQLObject [] objects = null; 

		// A delete request has no access definition or relationships, so on either platform the
		// array always holds exactly one element.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			DeleteRequest deleteRequest = ZosFactory.eINSTANCE.createDeleteRequest();
			deleteRequest.setName(getModelNameWithoutFileExtension(
					context.getRequestModelName()));
			// On ZOS the description is upper-cased along with the file names. The distributed
			// branch stores its description as typed.
			deleteRequest.setDescription(getUpperCaseName(
					context.getDescription()));
			deleteRequest.setExtractFileName(getUpperCaseName(
					context.getSourceFile()));
			deleteRequest.setControlFileName(getUpperCaseName(
					context.getControlFile()));
			deleteRequest.setDiscardRowLimit(context.getdiscardRowLimit());
			deleteRequest.setCommitFrequency(context.getCommitFrequency());
			deleteRequest.setCompareRowContents(getYesNoChoice(
					context.getCompareRowContents()));
			deleteRequest.setLockTables(getYesNoChoice(
					context.getLockTablesValue()));
			
			deleteRequest.setReviewArchiveDeleteList(getYesNoChoice(
					context.getReviewArchiveDeleteList()));
			
			// The file type is compared with the localized archive-file label from Messages, so
			// the context must hold exactly that label text. Any other value yields NO. A null
			// file type would throw NullPointerException at equals.
			String fileType = context.getFileType();
			boolean isArchive = false;
			if(fileType.equals(Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)){
				isArchive = true;
			}
			deleteRequest.setIsSourceFileArchive(getYesNoChoice(isArchive));
			
			objects = new SQLObject[] {deleteRequest};
		}
		else {
			// The distributed request also copies the connection count, control-file cleanup, LOB
			// comparison, table-structure check and statistics flags, which the ZOS branch does
			// not set.
			com.ibm.nex.model.oim.distributed.DeleteRequest deleteRequest = DistributedFactory.eINSTANCE.createDeleteRequest();
			deleteRequest.setName(context.getDistributedRequestName());
			deleteRequest.setDescription(context.getDistributedRequestDescription());
			deleteRequest.setExtractFileName(context.getSourceFile());
			deleteRequest.setControlFileName(context.getControlFile());
			deleteRequest.setDeleteControlFileIfSuccessful(getYesNoChoice(
					context.getDeleteControlFileIfProcessSuccessful()));
			deleteRequest.setDiscardRowLimit(context.getdiscardRowLimit());
			deleteRequest.setCommitFrequency(context.getCommitFrequency());
			deleteRequest.setDatabaseConnectionCount(context.getDatabaseConnections());
			deleteRequest.setLockTables(getYesNoChoice(
					context.getLockTablesValue()));
			deleteRequest.setReviewArchiveDeleteList(getYesNoChoice(
					context.getReviewArchiveDeleteList()));
			
			String fileType = context.getFileType();
			boolean isArchive = false;
			if(fileType.equals(Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)){
				isArchive = true;
			}
			deleteRequest.setIsSourceFileArchive(getYesNoChoice(isArchive));
			
			// These flags are set after the archive test, but their order relative to each other
			// has no effect: each setter writes an independent attribute.
			deleteRequest.setIncludeLOBColumnsInRowComparison(getYesNoChoice(
					context.getLOBsInRowCompare()));
			deleteRequest.setCompareRowContents(getYesNoChoice(
					context.getCompareRowContents()));
			deleteRequest.setVerifyTableStructureInDatabase(getYesNoChoice(
					context.getVerifyTableStructure()));
			deleteRequest.setGenerateStatisticalReport(getYesNoChoice(
					context.getGenerateStatisticalReport()));
			
			objects = new SQLObject[] {deleteRequest};
		}
		
		return objects;
	}

	/**
	 * Create an extract request model
     * @param context the ExtractRequestWizardContext.
     * @return An SQLObject array containing an extract request.
	 */
	public static SQLObject [] createExtractRequestModel(ExtractRequestWizardContext context) {
		SQLObject [] objects = null;

		// The ZOS extract builds an access definition and possibly a group, and returns any
		// standalone relationship models ahead of the request, in the same way as the ZOS archive.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			com.ibm.nex.model.oim.zos.ExtractRequest extractRequest = ZosFactory.eINSTANCE.createExtractRequest();
			
			// Set up the name
			extractRequest.setName(getModelNameWithoutFileExtension(
					context.getRequestModelName()));
			extractRequest.setDescription(getUpperCaseName(
					context.getDescription()));
			
			// Extract Request Properties
			extractRequest.setExtractFileName(getUpperCaseName(
					context.getFileName()));
			// The source type is stored on the request and also decides below whether a row group
			// may be attached.
			extractRequest.setExtractSourceType(context.getExtractSourceType());
			
			// Additional Properties
			extractRequest.setIncludePrimaryKeysAndRelationships(getYesNoChoice(
					context.getPrimaryKeysAndRelationships()));
			extractRequest.setIncludeIndexes(getYesNoChoice(
					context.getIndexes()));
			extractRequest.setIncludeViews(getYesNoChoice(
					context.getViews()));
			extractRequest.setIncludeMaterializedQueryTables(getYesNoChoice(
					context.getMaterializedQueryTables()));
			extractRequest.setIncludeAliases(getYesNoChoice(
					context.getAliases()));
			extractRequest.setIncludeSynonyms(getYesNoChoice(
					context.getSynonyms()));
			extractRequest.setIncludeColumnFieldProcedureNames(getYesNoChoice(
					context.getColumnFieldProcedureNames()));
			extractRequest.setIncludeTriggers(getYesNoChoice(
					context.getTriggers()));
			extractRequest.setIncludeUserDefinedTypesAndFunctions(getYesNoChoice(
					context.getUserDefinedTypesAndFunctions()));
			extractRequest.setIncludeStoredProcedures(getYesNoChoice(
					context.getStoredProcedures()));
			// The row limit is copied unchanged, with no range check.
			extractRequest.setRowLimit(context.getRowLimit());

			// Create an AccessDefinition
			AccessDefinition accessDefinition = createZOSAccessDefinition(
					getUpperCaseName(context.getAccessDefinitionName()),
					getUpperCaseName(context.getCreatorId()),
					context.getStartTableName()
					);
			
			// The start table here comes directly from the context rather than from DAPUtility. A
			// group is attached only when the source type isn't OBJECTS and the chosen column
			// differs from the combo's placeholder label. For example, column REGION with 10 rows
			// per group and 5 unique groups yields a Group holding REGION, 10 and 5.
			if (context.getExtractSourceType() != DataObjectsBothChoice.OBJECTS) {
				if (!context.getGroupSelectionColumnName().equals(Messages.ExtractRequestsGroupSelectionPage_ComboName)) {
					Group group = createGroup(
							context.getGroupSelectionColumnName(),
							context.getNumberOfRowsPerGroup(),
							context.getNumberOfUniqueGroups());
					accessDefinition.setGroup(group);				
				}
			}
			List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
			// The populate method only adds tables, columns and relationships, so a group set
			// above is left untouched.
			populateZosAccessDefinition(context, accessDefinition, foundOptimRelationships);

			extractRequest.setAccessDefinition(accessDefinition);

			// Create a list to keep track of access definition relationships
			List<org.eclipse.datatools.modelbase.sql.schema.SQLObject> objectList = 
					new ArrayList<org.eclipse.datatools.modelbase.sql.schema.SQLObject>();

			// Each collected relationship becomes a ZOS relationship model qualified by the
			// upper-cased creator ID and placed before the request in the array.
			if (!foundOptimRelationships.isEmpty()) {
				// Add Optim Relationships to List
				for (Relationship optimRelationship : foundOptimRelationships) {
					objectList.add(createZOSOptimRelationship(
							optimRelationship, getUpperCaseName(context.getCreatorId())));
				}
			}

			// Add the request as the last entry
			objectList.add(extractRequest);
			
			objects = objectList.toArray(new SQLObject[0]);
		}
		else {
			// The distributed extract keeps names as typed and adds compression, statistics,
			// attachment and connection settings that have no ZOS counterpart in the branch above.
			com.ibm.nex.model.oim.distributed.ExtractRequest extractRequest = DistributedFactory.eINSTANCE.createExtractRequest();
			
			// Set up the name
			extractRequest.setName(context.getDistributedRequestName());
			extractRequest.setDescription(context.getDistributedRequestDescription());
			
			// Extract Request Properties
			extractRequest.setExtractFileName(context.getFileName());
			
			// Additional Properties
			extractRequest.setIncludePrimaryKeys(getYesNoChoice(
					context.getPrimaryKeys()));
			// Each include flag maps true to YES and false to NO independently.
			extractRequest.setIncludeRelationships(getYesNoChoice(
					context.getRelationships()));
			extractRequest.setIncludeIndexes(getYesNoChoice(
					context.getIndexes()));
			extractRequest.setIncludeAliasesAndSynonyms(getYesNoChoice(
					context.getAliasesAndSynonyms()));
			extractRequest.setIncludeAssemblies(getYesNoChoice(
					context.getAssemblies()));
			extractRequest.setIncludeFunctions(getYesNoChoice(
					context.getFunctions()));
			extractRequest.setIncludePackages(getYesNoChoice(
					context.getPackages()));
			extractRequest.setIncludePartitionFunctions(getYesNoChoice(
					context.getPartitionFunctions()));
			extractRequest.setIncludePartitionSchemes(getYesNoChoice(
					context.getPartitionSchemas()));
			extractRequest.setIncludeProcedures(getYesNoChoice(
					context.getProcedures()));
			extractRequest.setIncludeSequences(getYesNoChoice(
					context.getSequences()));
			extractRequest.setIncludeTriggers(getYesNoChoice(
					context.getTriggers()));
			extractRequest.setIncludeViews(getYesNoChoice(
					context.getViews()));
			extractRequest.setIncludeDefaults(getYesNoChoice(
					context.getDefaults()));
			extractRequest.setIncludeRules(getYesNoChoice(
					context.getRules()));
			extractRequest.setIncludeUserDefinedTypes(getYesNoChoice(
					context.getUDTs()));
			extractRequest.setCompressFile(getYesNoChoice(
					context.getCompressFile()));
			extractRequest.setGenerateStatisticalReport(getYesNoChoice(
					context.getGenerateStatisticalReport()));
			extractRequest.setProcessFileAttachments(getYesNoChoice(
					context.getProcessFileAttachment()));
			extractRequest.setRowLimit(context.getRowLimit());
			extractRequest.setDatabaseConnectionCount(context.getDatabaseConnections());
			
			PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
			pointAndShootState.setType(NoneLocalNamedChoice.NONE);
			extractRequest.setPointAndShootState(pointAndShootState);
			
			extractRequest.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
			extractRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
			// The source type is set after the fixed point-and-shoot values, and it is read again
			// below to decide whether a group is attached.
			extractRequest.setExtractSourceType(context.getExtractSourceType());

			// Create an AccessDefinition
			String defaultQualifier = new StringBuilder(String.valueOf(context.getDbAlias())).append(".").
					append(context.getCreatorId()).toString();
			// The qualifier is built as in the archive path, for example PRODDB.ADMIN. A null
			// alias or creator shows up as the text null.
			com.ibm.nex.model.oim.distributed.AccessDefinition accessDefinition = createDistributedAccessDefinition(
					context.getAccessDefinitionName(),
					defaultQualifier,
					context.getStartTableName()
					);
			
			// The group rule matches the ZOS branch: not OBJECTS-only, and a real column rather
			// than the placeholder label.
			if (context.getExtractSourceType() != DataObjectsBothChoice.OBJECTS) {
				if (!context.getGroupSelectionColumnName().equals(Messages.ExtractRequestsGroupSelectionPage_ComboName)) {
					Group group = createGroup(
							context.getGroupSelectionColumnName(),
							context.getNumberOfRowsPerGroup(),
							context.getNumberOfUniqueGroups());
					accessDefinition.setGroup(group);				
				}
			}
			List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
			populateDistributedAccessDefinition(context, accessDefinition, foundOptimRelationships);
			
			extractRequest.setLocalAccessDefinition(accessDefinition);
			
			// Create a list to keep track of access definition relationships
			List<org.eclipse.datatools.modelbase.sql.schema.SQLObject> objectList = 
					new ArrayList<org.eclipse.datatools.modelbase.sql.schema.SQLObject>();

			// Standalone distributed relationship models are qualified with the full
			// alias-and-creator qualifier and precede the request.
			if (!foundOptimRelationships.isEmpty()) {
				// Add Optim Relationships to List
				for (Relationship optimRelationship : foundOptimRelationships) {
					objectList.add(createDistributedOptimRelationship(
							optimRelationship,
							defaultQualifier));
				}
			}

			// Add the request as the last entry
			objectList.add(extractRequest);
			
			objects = objectList.toArray(new SQLObject[0]);
		}
		
		return objects;
	}

	/**
	 * Create an insert request model
	 * @param context
	 * @return
	 */
	public static SQLObject [] createInsertRequestModel(InsertRequestWizardContext context) {
		SQLObject [] objects = null;

		// Insert requests never carry standalone relationship objects, so the array always holds
		// exactly one request, chosen by platform.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			objects = new SQLObject[]{createZOSInsertRequest(context)};
		}
		else {
			objects = new SQLObject[]{createDistributedInsertRequest(context)};
		}
		
		return objects;
	}
	
	/**
	 * Create a load request model
	 * @param context
	 * @return
	 */
	public static SQLObject [] createLoadRequestModel(LoadRequestWizardContext context) {
		SQLObject [] objects = null;

		// Only the distributed load is delegated to a helper. The ZOS load request is assembled
		// inline from the context's utility, copy, runstats and restart settings.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			// Create a ZOS Load Request
			com.ibm.nex.model.oim.zos.LoadRequest loadRequest = ZosFactory.eINSTANCE.createLoadRequest();
			
			// Set up the name
			loadRequest.setName(getModelNameWithoutFileExtension(
					context.getRequestModelName()));
			
			// Load Request Properties
			loadRequest.setSourceFileName(getUpperCaseName(
					context.getSourceFile()));
			loadRequest.setControlFileName(getUpperCaseName(
					context.getControlFile()));
			// This utility selection is tested again below, where it decides which of two groups
			// of settings is applied.
			loadRequest.setLoadUtility(context.getZOSLoadUtilitySelection());
			loadRequest.setPerformLoggingDuringLoad(getYesNoChoice(
					context.getPerformLogging()));
			loadRequest.setResetCopyPending(getYesNoChoice(
					context.getResetCopyPending()));
			loadRequest.setEnforceReferentialIntegrityDuringLoad(getYesNoChoice(
					context.getEnforceRIDuringLoadZOS()));
			loadRequest.setSortRowsByClusterIndex(getYesNoChoice(
					context.getSortRows()));
			loadRequest.setAgeDateValues(getYesNoChoice(
					context.getAgeDate()));
			loadRequest.setDisplayTemplateAssignments(getYesNoChoice(
					context.getDisplayTemplate()));
			loadRequest.setCreateFullImageCopy(getYesNoChoice(
					context.getCreateFullImageCopy()));
			// The local and remote copy counts are copied unchanged. They are written even when
			// full image copy is off.
			loadRequest.setLocalCopyCount(context.getLocalCopy());
			loadRequest.setRemoteCopyCount(context.getRemoteCopy());
			loadRequest.setInvokeRunstats(getYesNoChoice(
					context.getInvokeRunStats()));
			// The default is INLINE, and only an exact match with the separate-step label from
			// Messages selects SEPARATE_STEP. Any other text, including a differently localized
			// spelling, gives INLINE. A null method would throw NullPointerException at equals.
			RunstatsMethod runstatsMethod = RunstatsMethod.INLINE;
			if (context.getMethod().equals(Messages.LoadRequestUtilityPropertiesPage_MethodSeparateStep)) {
				runstatsMethod = RunstatsMethod.SEPARATE_STEP;
			}
			else {
				runstatsMethod = RunstatsMethod.INLINE;
			}
			loadRequest.setRunstatsMethod(runstatsMethod);
			loadRequest.setProduceStatisticsReport(getYesNoChoice(
					context.getProduceStasticalReport()));
			// The restart option is chosen the same way: the never label gives NEVER, the errors
			// label gives ERRORS, and any other text falls to WARNINGS.
			RestartOption restartOption = RestartOption.WARNINGS;
			if (context.getRestartOption().equals(Messages.LoadRequestUtilityPropertiesPage_RestartOptionNever)) {
				restartOption = RestartOption.NEVER;
			}
			else if (context.getRestartOption().equals(Messages.LoadRequestUtilityPropertiesPage_RestartOptionErrors)) {
				restartOption = RestartOption.ERRORS;
			}
			else {
				restartOption = RestartOption.WARNINGS;
			}
			loadRequest.setRestartOption(restartOption);
			// The generated file name prefix and the field specification header file are
			// upper-cased like every other ZOS dataset name.
			loadRequest.setGeneratedFileNamePrefix(getUpperCaseName(
					context.getGeneratedFileNamePrefix()));
			loadRequest.setFieldSpecificationHeaderFile(getUpperCaseName(
					context.getFieldSpecificationHeaderFile()));
			
			// The destination qualifier is the upper-cased target creator ID. The source qualifier
			// is the creator the plan records for the selected package, also upper-cased. When the
			// plan gives none, the source falls back to the destination, so both sides of the
			// table map use the same creator.
			String destinationQualifier = getUpperCaseName(context.getCreatorId());
			String sourceQualifier = getUpperCaseName(
					DAPUtility.getCreatorId(context.getSelectedDAMPackage(), 
							context.getDataAccessPlan()));
			if (sourceQualifier == null) {
				sourceQualifier = destinationQualifier;
			}
			
			// Table Map Settings
			TableMap tableMap = createTableMapZOS(
					context, 
					context.getTableMapName(),
					sourceQualifier,
					destinationQualifier,
					MoveCompareChoice.MOVE,
					context.getDataBaseName());
			// The table map is built with MOVE validation and one self-mapped table assignment per
			// plan table.
			loadRequest.setTableMap(tableMap);
			
			// For the utility constant tested here, the replace and resume choices decide
			// tablespace row handling and LOB data is never forced to a PDSE. For any other
			// utility, delete-all is forced to NO and the JCL review, report type and discard
			// limit apply instead.
			if (context.getZOSLoadUtilitySelection() == LoadUtilityType.IBM_DB2_LOAD) {
				loadRequest.setDeleteAllRowsInTablespace(getYesNoChoice(
						context.getIBMLoadUtilityReplace()));
				loadRequest.setCanTablespaceContainRows(getYesNoChoice(
						context.getIBMLoadUtilityResume()));
				loadRequest.setForceLOBDataToExternalPDSE(YesNoChoice.NO);
			}
			else {
				loadRequest.setDeleteAllRowsInTablespace(YesNoChoice.NO);
				loadRequest.setForceLOBDataToExternalPDSE(getYesNoChoice(
						context.getForceLOBData()));
				// The review label gives REVIEW, the save label gives SAVE, and any other text
				// gives NONE.
				JCLReviewOption jclReviewOption = JCLReviewOption.NONE;
				if (context.getJclReviewOption().equals(Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionReview)) {
					jclReviewOption = JCLReviewOption.REVIEW;
				}
				else if (context.getJclReviewOption().equals(Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionSave)) {
					jclReviewOption = JCLReviewOption.SAVE;
				}
				else {
					jclReviewOption = JCLReviewOption.NONE;
				}
				loadRequest.setJclReviewOption(jclReviewOption);
				// The summary label gives SUMMARY, and any other text gives DETAIL.
				ProcessReportType processReportType = ProcessReportType.DETAIL;
				if (context.getProcessReportType().equals(Messages.LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeSummary)) {
					processReportType = ProcessReportType.SUMMARY;
				}
				else {
					processReportType = ProcessReportType.DETAIL;
				}
				loadRequest.setProcessReportType(processReportType);
				// The discard row limit is set only in this branch. With the utility constant
				// tested above it keeps the model's default.
				loadRequest.setDiscardRowLimit(context.getDiscardRowLimit());
			}
			
			objects = new SQLObject[] {loadRequest};
		}
		else {
			// Create a distributed Load Request
			com.ibm.nex.model.oim.distributed.LoadRequest loadRequest = createDistributedLoadRequest(
					context);
			
			// The distributed load request is built entirely by createDistributedLoadRequest. The
			// distributed restore path uses the same helper for its nested load.
			objects = new SQLObject[] {loadRequest};
		}
		
		return objects;
	}

	/**
	 * Create a restore request model
	 * @param context
	 * @return
	 */
	public static SQLObject [] createRestoreRequestModel(RestoreRequestWizardContext context) {
		SQLObject [] objects = null;

		// A restore request nests its own insert or load request, but the array still holds only
		// the restore request.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			objects = new SQLObject[]{createZOSRestoreRequest(context)};
		}
		else {
			objects = new SQLObject[]{createDistributedRestoreRequest(context)};
		}
		
		return objects;
	}

	/**
	 * Removes a model name's extension.
	 * @param modelName The model name.
	 * @return The model name without an extension.
	 */
	public static String getModelNameWithoutFileExtension(String modelName) {
		// Null passes through unchanged, so createZOSInsertRequest can test for null and fall back
		// to getLocalName.
		if (modelName == null) {
			return null;
		}
		
		// Only the last dot counts. Archive.Request.xml becomes Archive.Request, a name with no
		// dot is returned unchanged, and .xml becomes an empty string.
		int index = modelName.lastIndexOf('.');
		
		if (index == -1) {
			return modelName;
		}
		
		return modelName.substring(0, index);
	}

	/**
	 * Gets a vendor name to use in relationships in an access definition
	 * @param context
	 * @return
	 */
	public static String getSupportedVendorName(NewRequestWizardContext context) {
		String vendorName = null;

		// Any exception from DAPUtility is swallowed and leaves vendorName null. The method then
		// returns null, and the relationship code types such relationships UNK.
		try {
			vendorName = DAPUtility.getVendorName(
					context.getSelectedDAMPackage());
		} catch (Exception e) {
			// Intentional
		}
		
		// A non-null name outside the fixed list of nine accepted strings is replaced by UNK. An
		// accepted name is returned exactly as DAPUtility gave it. Matching is case-sensitive, so
		// a lower-case spelling of an accepted name also becomes UNK.
		if (vendorName != null  &&
				(
				!vendorName.equals("Oracle") &&
				!vendorName.equals("DB2 z/OS") &&
				!vendorName.equals("Sybase") &&
				!vendorName.equals("Informix") &&
				!vendorName.equals("SQL Server") &&
				!vendorName.equals("UDB") &&
				!vendorName.equals("DB2 UDB") &&
				!vendorName.equals("ODBC") &&
				!vendorName.equals("Database"))
			) {
			vendorName =  "UNK";
		}
		
		return vendorName;
	}
	
	/**
	 * Creates a ZOS AccessDefinition 
	 * @param name The access definition name
	 * @param defaultCreatorId The default creator ID
	 * @param startTableName The start table name
	 * @return An AccessDefinition model object
	 */
	protected static com.ibm.nex.model.oim.zos.AccessDefinition createZOSAccessDefinition(
			String name,
			String defaultCreatorId,
			String startTableName) {
		// The ZOS definition starts with dynamic table addition and selection-criteria
		// modification off, DATA as the initial display, and the use-new flag on. Tables and
		// relationships are added afterwards by populateZosAccessDefinition.
		com.ibm.nex.model.oim.zos.AccessDefinition accessDefinition = ZosFactory.eINSTANCE.createAccessDefinition();
		accessDefinition.setName(name);
		accessDefinition.setDefaultCreatorID(defaultCreatorId);
		accessDefinition.setStartTableName(startTableName);
		accessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		accessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		
		accessDefinition.setInitialDisplay(AccessDefinitionDisplayOption.DATA);
		accessDefinition.setUseNew(YesNoChoice.YES);
		
		return accessDefinition;
	}
	
	/**
	 * Creates a distributed AccessDefinition 
	 * @param name The access definition name
	 * @param defaultQualifier The default qualifier
	 * @param startTableName The start table name
	 * @return An AccessDefinition model object
	 */
	protected static com.ibm.nex.model.oim.distributed.AccessDefinition createDistributedAccessDefinition(
			String name,
			String defaultQualifier,
			String startTableName) {
		// Uses the same defaults as the ZOS variant, plus saving of definition changes off and a
		// NONE-typed point-and-shoot state. Tables and relationships are added afterwards by
		// populateDistributedAccessDefinition.
		com.ibm.nex.model.oim.distributed.AccessDefinition accessDefinition = DistributedFactory.eINSTANCE.createAccessDefinition();
		accessDefinition.setName(name);
		accessDefinition.setDefaultQualifier(defaultQualifier);
		accessDefinition.setStartTableName(startTableName);
		accessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		accessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		accessDefinition.setSaveDefinitionChanges(YesNoChoice.NO);
		accessDefinition.setUseNew(YesNoChoice.YES);
		
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		accessDefinition.setPointAndShootState(pointAndShootState);
		
		return accessDefinition;
	}

	/**
	 * Create a distributed relationship model from a logical relationship model
	 * @param optimRelationship the relationship model object to use in the creation
	 * of a new model
	 * @param defaultQualifier the default qualifier
	 * @return
	 */
	private static com.ibm.nex.model.oim.distributed.Relationship createDistributedOptimRelationship(
			Relationship optimRelationship,
			String defaultQualifier) {
		com.ibm.nex.model.oim.distributed.Relationship relationshipModel = DistributedFactory.eINSTANCE.createRelationship();
		// getRelationshipName prefers an annotated original name. The populate methods collect
		// only relationships without one, so for those the logical relationship name is used.
		relationshipModel.setName(getRelationshipName(optimRelationship));
		// Both table names carry the full qualifier, for example PRODDB.ADMIN.ORDERS. A null
		// qualifier appears as the text null.
		relationshipModel.setParentTableName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").
				append(optimRelationship.getParentEnd().getEntity().getName()).toString());
		relationshipModel.setChildTableName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").
				append(optimRelationship.getChildEnd().getEntity().getName()).toString());
		
		List<Attribute> parentAttributes = 
				optimRelationship.getParentEnd().getKey().getAttributes();
		List<Attribute> childAttributes = 
				optimRelationship.getChildEnd().getKey().getAttributes();
		
		// Key columns are paired by position: parent key attribute i goes on the left and child
		// key attribute i on the right. For example, parent key (ID, REGION) and child key
		// (CUST_ID, CUST_REGION) give ID=CUST_ID and REGION=CUST_REGION. The loop follows the
		// parent key, so a shorter child key raises IndexOutOfBoundsException and extra child
		// attributes are ignored.
		for (int i = 0; i < parentAttributes.size(); i++) {
			ColumnAssignment columnAssignment  = OIMFactory.eINSTANCE.createColumnAssignment();
			columnAssignment.setLeft(parentAttributes.get(i).getName());
			columnAssignment.setRight(childAttributes.get(i).getName());
			
			relationshipModel.getColumnAssignments().add(columnAssignment);
		}
		
		return relationshipModel;
	}		

	/**
	 * Create a zOS relationship model from a logical relationship model
	 * @param optimRelationship the relationship model object to use in the creation
	 * of a new model
	 * @param creatorId the creator id
	 * @return
	 */
	private static com.ibm.nex.model.oim.zos.Relationship createZOSOptimRelationship(
			Relationship optimRelationship,
			String creatorId) {
		com.ibm.nex.model.oim.zos.Relationship relationshipModel = ZosFactory.eINSTANCE.createRelationship();
		relationshipModel.setName(getRelationshipName(optimRelationship));
		// Built the same way as the distributed variant, but qualified with the creator ID alone,
		// for example ADMIN.ORDERS.
		relationshipModel.setParentTableName(new StringBuilder(String.valueOf(creatorId)).append(".").
				append(optimRelationship.getParentEnd().getEntity().getName()).toString());
		relationshipModel.setChildTableName(new StringBuilder(String.valueOf(creatorId)).append(".").
				append(optimRelationship.getChildEnd().getEntity().getName()).toString());
		
		List<Attribute> parentAttributes = 
				optimRelationship.getParentEnd().getKey().getAttributes();
		List<Attribute> childAttributes = 
				optimRelationship.getChildEnd().getKey().getAttributes();
		
		// Uses the same positional pairing, so the child key must have at least as many attributes
		// as the parent key.
		for (int i = 0; i < parentAttributes.size(); i++) {
			ColumnAssignment columnAssignment  = OIMFactory.eINSTANCE.createColumnAssignment();
			columnAssignment.setLeft(parentAttributes.get(i).getName());
			columnAssignment.setRight(childAttributes.get(i).getName());
			
			relationshipModel.getColumnAssignments().add(columnAssignment);
		}
		
		return relationshipModel;
	}

	/**
	 * Creates a Group object from supplied parameters
	 * @param groupName The group column name
	 * @param rowCount The row count
	 * @param valueCount The value count
	 * @return A Group object
	 */
	private static Group createGroup(
			String groupName,
			int rowCount,
			int valueCount) {
		// The column name, rows per group and count of unique values are stored as given, with no
		// range check.
		Group group = OIMFactory.eINSTANCE.createGroup();
		group.setColumnName(groupName);
		group.setRowCount(rowCount);
		group.setValueCount(valueCount);

		return group;
	}

	/**
	 * Populates a distributed access definition
	 * @param context the wizard context
	 * @param accessDefinition the access definition object to populate
	 * @param foundOptimRelationships the found Optim relationships
	 */
	private static void populateDistributedAccessDefinition(NewRequestWizardContext context,
			com.ibm.nex.model.oim.distributed.AccessDefinition accessDefinition, List<Relationship> foundOptimRelationships) {
		// Expect that foundOptimRelationships is not null
		if (foundOptimRelationships == null) {
			// The list belongs to the caller and receives found relationships, so it cannot be
			// null.
			throw new IllegalArgumentException("foundOptimRelationships cannot be null.");
		}
		
		// Non-reference entities are added first and reference entities after, which fixes the
		// order of tables in the definition. A table's reference flag is simply whether its entity
		// appears in the reference list.
		List<Entity> nonReferenceTableEntities = DAPUtility.getNonReferenceTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		List<Entity> referenceTableEntities = DAPUtility.getReferenceTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		List<Entity> tableEntities = new ArrayList<Entity>();
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);
		for (Entity entity : tableEntities) {
            Table table = DistributedFactory.eINSTANCE.createTable();
            table.setName(entity.getName());
			accessDefinition.getTables().add(table);
			// The table is added to the definition before its settings are filled in. Every
			// setting below writes to this same object, so the order does not change the result.
			table.setReference(getYesNoChoice(referenceTableEntities.contains(entity)));
			table.setDeleteAfterArchive(YesNoChoice.NO);
			table.setExtractUncommittedRows(YesNoChoice.NO);
			// Every table gets ':' as its variable delimiter and has archive deletion,
			// uncommitted-row extraction and column modification turned off.
			table.setVariableDelimiter(':');
			// Both a null operator from the plan and the AndOrChoice.NULL literal are stored as
			// AND, so every table ends up with a concrete operator.
			AndOrChoice tablePredicateOperator = DAPUtility.getTableAttributeOperator(
					entity, context.getDataAccessPlan(), context.getSelectedDAMPackage());
			if (tablePredicateOperator != null) {
				if (tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				}
				else {
					table.setPredicateOperator(AndOrChoice.AND);
				}
			}
			else {
				table.setPredicateOperator(AndOrChoice.AND);
			}
			table.setColumnsModified(YesNoChoice.NO);
			
			List<SQLObject> columnList = DAPUtility.getColumns(entity);
			for (SQLObject columnEntity : columnList) {
				Column column = DistributedFactory.eINSTANCE.createColumn();
				column.setName(columnEntity.getName());
				column.setDisplayed(YesNoChoice.YES);
				column.setHeadingDisplay(NameLabelChoice.NAME);
				column.setHeadingPosition(LeftCenterRightChoice.CENTER);
				// A predicate is set only when the plan holds selection criteria for this column.
				// Columns without criteria keep the model's default. Every column is displayed,
				// extracted and headed by its name.
				String columnPredicate = DAPUtility.getColumnSelectionCriteria(
						columnEntity.getName(), 
						entity, 
						context.getDataAccessPlan(), 
						context.getSelectedDAMPackage());
				if (columnPredicate != null) {
					column.setPredicate(columnPredicate);
				}
				column.setNativeLOB(YesNoChoice.NO);
				column.setExtract(YesNoChoice.YES);
				
				table.getColumns().add(column);
			}
			
			// Only relationships whose two ends are both non-reference entities are recorded. A
			// relationship touching a reference table, or an entity outside the plan, is skipped
			// entirely.
			List<Relationship> relationships = entity.getRelationships();
			for (Relationship relationship : relationships) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				RelationshipEnd childEnd = relationship.getChildEnd();
				
				// Check for Reference tables
				if (nonReferenceTableEntities.contains(parentEnd.getEntity()) &&
						nonReferenceTableEntities.contains(childEnd.getEntity())) {
					// A relationship without an original-name annotation is collected for the
					// caller and typed PST. Any other relationship takes the package's vendor
					// name.
					boolean isOptimRelationshipType = isOptimRelationship(relationship);
					if (isOptimRelationshipType) {
						foundOptimRelationships.add(relationship);
					}
					
					String name = getRelationshipName(relationship);
					AccessDefinitionRelationship rel = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
					rel.setName(name);
					// Status KNOWN, usage SELECTED and the question flags YES and NO are the same
					// for every relationship added here.
					rel.setStatus(Status.KNOWN);
					rel.setUsage(DormantInitialSelectedChoice.SELECTED);
					rel.setQuestion1(YesNoChoice.YES);
					rel.setQuestion2(YesNoChoice.NO);
					if (isOptimRelationshipType) {
						rel.setType("PST");
					}
					else {
						// The vendor lookup runs again for each such relationship. A null result,
						// which occurs when the lookup failed or returned nothing, is typed UNK.
						String vendor = getSupportedVendorName(context);
						if (vendor != null) {
							rel.setType(vendor);
						}
						else {
							rel.setType("UNK");
						}
					}
					// Here the table names are bare entity names. They are not qualified the way
					// they are in the standalone relationship models.
					rel.setParentTableName(parentEnd.getEntity().getName());
					rel.setChildTableName(childEnd.getEntity().getName());
					accessDefinition.getRelationships().add(rel);
				}
			}
		}

	}

	/**
	 * Determines whether a relationship is an Optim Relationship type
	 * @param relationship
	 * @return
	 */
	private static boolean isOptimRelationship(
			Relationship relationship) {
		// A relationship counts as this type only when neither the relationship nor its child's
		// foreign key carries an original-name annotation.
		String name = getOriginalRelationshipName(relationship);
		return name.isEmpty();
	}

	/**
	 * Gets the original name annotated on a relationship or its foreign key
	 * @param relationship
	 * @return
	 */
	private static String getOriginalRelationshipName(
			Relationship relationship) {
		// The relationship's own annotation wins. The child key is consulted only when that
		// annotation is empty and the key is a ForeignKey, so a child key of any other kind leaves
		// the result empty.
		String name = AnnotationHelper.getAnnotation(relationship, "ibm.optim.OriginalName");
		if (name.isEmpty()) {
			Key key = relationship.getChildEnd().getKey();
			if (key instanceof ForeignKey) {
				name = AnnotationHelper.getAnnotation(key, "ibm.optim.OriginalName");
			}
		}
		return name;
	}
	
	/**
	 * Gets the name to use for a relationship
	 * @param relationship
	 * @return
	 */
	private static String getRelationshipName(
			Relationship relationship) {
		// Falls back to the logical relationship name when no original name is annotated on the
		// relationship or its foreign key.
		String name = getOriginalRelationshipName(relationship);
		if (name.isEmpty()) {
			name = relationship.getName();
		}
		return name;
	}
	
	/**
	 * Populates a ZOS access definition
	 * @param context the wizard context
	 * @param accessDefinition the access definition object to populate
	 * @param foundOptimRelationships the found Optim relationships
	 */
	private static void populateZosAccessDefinition(NewRequestWizardContext context, 
			AccessDefinition accessDefinition, List<Relationship> foundOptimRelationships) {
		// Expect that foundOptimRelationships is not null
		if (foundOptimRelationships == null) {
			// Same rule as the distributed populate method: the caller's list receives found
			// relationships and must not be null.
			throw new IllegalArgumentException("foundOptimRelationships cannot be null.");
		}
		
		// Tables are added in the same order as on the distributed side: non-reference entities
		// first, then reference entities.
		List<Entity> nonReferenceTableEntities = DAPUtility.getNonReferenceTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		List<Entity> referenceTableEntities = DAPUtility.getReferenceTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		List<Entity> tableEntities = new ArrayList<Entity>();
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);
		for (Entity tableEntity : tableEntities) {
			AccessDefinitionTable table = ZosFactory.eINSTANCE.createAccessDefinitionTable();
			table.setName(tableEntity.getName());
			accessDefinition.getTables().add(table);
			table.setIsReference(getYesNoChoice(referenceTableEntities.contains(tableEntity)));
			table.setDeleteAfterArchive(YesNoChoice.NO);
			// Every ZOS table gets access code "D" and the same fallback to AND for its predicate
			// operator as the distributed path.
			table.setAccess("D");
			
			AndOrChoice tablePredicateOperator = DAPUtility.getTableAttributeOperator(
					tableEntity, context.getDataAccessPlan(), context.getSelectedDAMPackage());
			if (tablePredicateOperator != null) {
				if (tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				}
				else {
					table.setPredicateOperator(AndOrChoice.AND);
				}
			}
			else {
				table.setPredicateOperator(AndOrChoice.AND);
			}
			table.setColumnsModified(YesNoChoice.NO);
			
			// Each column is displayed, headed by its name and marked UPDATABLE. A predicate is
			// stored only when the plan holds criteria for that column.
			List<SQLObject> columnList = DAPUtility.getColumns(tableEntity);
			for (SQLObject columnEntity : columnList) {
				AccessDefinitionColumn column = ZosFactory.eINSTANCE.createAccessDefinitionColumn();
				column.setName(columnEntity.getName());
				column.setDisplay(YesNoChoice.YES);
				column.setHeadingDisplay(NameLabelChoice.NAME);
				column.setHeadingPosition(LeftCenterRightChoice.CENTER);
				column.setAccess(EditAccess.UPDATABLE);
				String columnPredicate = DAPUtility.getColumnSelectionCriteria(
						columnEntity.getName(), 
						tableEntity, context.getDataAccessPlan(), 
						context.getSelectedDAMPackage());
				if (columnPredicate != null) {
					column.setPredicate(columnPredicate);
				}
				
				table.getColumns().add(column);
			}

			// Uses the same filter as the distributed side: both ends must be non-reference
			// entities before a relationship is recorded or added.
			List<Relationship> relationships = tableEntity.getRelationships();
			for (Relationship relationship : relationships) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				RelationshipEnd childEnd = relationship.getChildEnd();
				
				// Check for Reference tables
				if (nonReferenceTableEntities.contains(parentEnd.getEntity()) &&
						nonReferenceTableEntities.contains(childEnd.getEntity())) {
					if (isOptimRelationship(relationship)) {
						foundOptimRelationships.add(relationship);
					}
					

					String name = getRelationshipName(relationship);
					com.ibm.nex.model.oim.zos.AccessDefinitionRelationship rel = 
							ZosFactory.eINSTANCE.createAccessDefinitionRelationship();
					rel.setName(name);
					rel.setStatus(RelationshipStatus.SELECTED);
					rel.setQuestion1(YesNoChoice.YES);
					rel.setQuestion2(YesNoChoice.NO);
					// Every ZOS relationship gets the same fixed type constant regardless of
					// vendor, no duplicate flag, a child limit of -1, and bare entity names for
					// its tables.
					rel.setType(RelationshipType.DB2);
					rel.setHasDuplicateRelationships(YesNoChoice.NO);
					rel.setChildLimit(-1);
					rel.setParentTableName(parentEnd.getEntity().getName());
					rel.setChildTableName(childEnd.getEntity().getName());
					accessDefinition.getRelationships().add(rel);
				}
			}

		}		
	}

	/**
	 * Creates a ZOS InsertRequest from the insert request wizard context
	 * @param context the insert request wizard context
	 * @return a ZOS InsertRequest
	 */
	private static InsertRequest createZOSInsertRequest(
			InsertRequestWizardContext context) {
		// Also used by the ZOS restore path to build its nested insert request from the restore's
		// insert context.
		InsertRequest insertRequest = ZosFactory.eINSTANCE.createInsertRequest();
		
		// Insert Request Properties
		String name = getModelNameWithoutFileExtension(context.getRequestModelName());
		// A null model name falls back to the parenthesised local-definition name. An empty name
		// is kept.
		if (name == null) {
			name = getLocalName();
		}
		insertRequest.setName(name);
		insertRequest.setDescription(getUpperCaseName(
				context.getDescription()));
		insertRequest.setSourceFileName(getUpperCaseName(
				context.getSourceFile()));
		insertRequest.setControlFileName(getUpperCaseName(
				context.getControlFile()));
		// The insert method is copied directly. Delete-before-insert is then forced off, and
		// commits are set to happen after each table.
		insertRequest.setInsertMethod(context.getInsertProcessMethod());
		insertRequest.setDiscardRowLimit(context.getDiscardRowLimit());
		insertRequest.setCommitFrequency(context.getCommitFrequency());
		insertRequest.setLockTables(getYesNoChoice(
				context.getLockTablesValue()));
		insertRequest.setInsertMethod(context.getInsertProcessMethod());
		
		// Default settings
		insertRequest.setDeleteBeforeInsertMethod(YesNoChoice.NO);
		// These defaults are not read from the context, so every ZOS insert request gets them.
		insertRequest.setCommitDeleteMethod(CommitDeleteMethod.AFTEREACHTABLE);
		
		// Table Map Settings
		insertRequest.setTableMapName(getUpperCaseName(context.getTableMapName()));
		
		// The source qualifier falls back to the destination creator when the plan records none.
		// Both values are upper-cased first, and getUpperCaseName keeps null as null, so the null
		// check still works.
		String destinationQualifier = getUpperCaseName(context.getCreatorId());
		String sourceQualifier = getUpperCaseName(
				DAPUtility.getCreatorId(context.getSelectedDAMPackage(), 
						context.getDataAccessPlan()));
		if (sourceQualifier == null) {
			sourceQualifier = destinationQualifier;
		}

		// The table map name is upper-cased both on the request and inside the map, so the two
		// always match.
		TableMap tableMap = createTableMapZOS(context, getUpperCaseName(
				context.getTableMapName()), 
				sourceQualifier,
				destinationQualifier,
				MoveCompareChoice.MOVE,
				context.getDataBaseName());
		insertRequest.setTableMap(tableMap);
		
		return insertRequest;
	}

	/**
	 * Creates a distributed InsertRequest from the insert request wizard context
	 * @param context the insert request wizard context
	 * @return a distributed InsertRequest
	 */
	private static com.ibm.nex.model.oim.distributed.InsertRequest createDistributedInsertRequest(
			InsertRequestWizardContext context) {
		com.ibm.nex.model.oim.distributed.InsertRequest insertRequest = DistributedFactory.eINSTANCE.createInsertRequest();
		// A null distributed name falls back to the parenthesised local-definition name. An empty
		// name is kept as is.
		String name = context.getDistributedRequestName();
		if (name == null) {
			name = getLocalName();
		}
		insertRequest.setName(name);
		insertRequest.setDescription(context.getDistributedRequestDescription());
		insertRequest.setSourceFileName(context.getSourceFile());
		insertRequest.setControlFileName(context.getControlFile());
		insertRequest.setDiscardRowLimit(context.getDiscardRowLimit());
		insertRequest.setCommitFrequency(context.getCommitFrequency());
		insertRequest.setInsertMethod(context.getInsertProcessMethod());
		insertRequest.setLockTables(getYesNoChoice(
				context.getLockTablesValue()));
		insertRequest.setAlwaysShowCreateBeforeExecution(getYesNoChoice(
				context.getAlwaysCallCreateValue()));
		insertRequest.setProcessFileAttachments(getYesNoChoice(
				context.getProcessFileAttachmentsValue()));
		// The trigger and constraint choices are already model values in the context and are
		// copied without conversion.
		insertRequest.setDisableTriggers(context.getDisableTriggersOptionChoice());
		insertRequest.setDisableConstraints(context.getDisableConstraintsOptionChoice());
		
		// Default properties
		insertRequest.setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod.NONE);
		// Delete-before-insert NONE, commit after each table, and hidden currency, aging and
		// table-map pages are the same for every distributed insert.
		insertRequest.setCommitDeleteMethod(com.ibm.nex.model.oim.distributed.CommitDeleteMethod.AFTEREACHTABLE);
		insertRequest.setShowCurrencyPage(YesNoChoice.NO);
		insertRequest.setShowAgingPages(YesNoChoice.NO);
		insertRequest.setDeleteControlFileIfSuccessful(getYesNoChoice(
				context.getDeleteControlFileIfProcessSuccessful()));
		insertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
		
		// Default Table Map Settings
		String sourceCreatorID = DAPUtility.getCreatorId(context.getSelectedDAMPackage(), 
				context.getDataAccessPlan());
		// The source creator falls back to the target creator. Both are prefixed with the database
		// name, so database PRODDB, source SRC and target ADMIN give PRODDB.SRC and PRODDB.ADMIN.
		// A null database name appears as the text null.
		if ( sourceCreatorID == null ) {
		    sourceCreatorID = context.getCreatorId();
		}
		com.ibm.nex.model.oim.distributed.TableMap tableMap = createTableMap(
				context, 
				context.getTableMapName(), 
				new StringBuilder(String.valueOf(context.getDataBaseName())).
						append(".").
						append(sourceCreatorID).toString(), 
				new StringBuilder(String.valueOf(context.getDataBaseName())).
						append(".").
						append(context.getCreatorId()).toString(), 
				MoveCompareChoice.MOVE);
		insertRequest.setLocalTableMap(tableMap);
		
		// Create Table Settings
		List<Entity> tableEntities = DAPUtility.getAllTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		// Each table in the plan gets one settings entry carrying the request-level method
		// translated to the table-level enum.
		for (Entity tableEntity : tableEntities) {
			// Create Insert Table Settings for each Table
			InsertTableSettings settings = DistributedFactory.eINSTANCE.createInsertTableSettings();
			settings.setName(tableEntity.getName());
			settings.setDeleteBeforeInsertMethod(YesNoChoice.NO);
			// Only INSERT, UPDATE and BOTH are translated. Any other process method leaves the
			// table's insert method unset.
			if (context.getInsertProcessMethod() == InsertProcessMethod.INSERT) {
				settings.setInsertMethod(InsertTableMethod.INSERT);
			}
			else if (context.getInsertProcessMethod() == InsertProcessMethod.UPDATE) {
				settings.setInsertMethod(InsertTableMethod.UPDATE);
			}
			else if (context.getInsertProcessMethod() == InsertProcessMethod.BOTH) {
				settings.setInsertMethod(InsertTableMethod.BOTH);
			}

			insertRequest.getTableSettings().add(settings);
		}

		return insertRequest;
	}

	/**
	 * Creates a ZOS TableMap with a table assignment and column map
	 * for each table in the data access plan
	 * @param context the insert or load request wizard context
	 * @return a ZOS TableAssignment TableMap
	 */
	private static TableMap createTableMapZOS(
			InsertLoadRequestWizardContext context, 
			String name, 
			String sourceQualifier,
			String destinationQualifier,
			MoveCompareChoice validationRule,
			String dbAlias) {
		// The map reads from the extract file on side one and from database tables on side two,
		// with PUBLIC security. Side one's file is the upper-cased source file name from the
		// context.
		TableMap tableMap = ZosFactory.eINSTANCE.createTableMap();
		tableMap.setName(name);
		tableMap.setSourceCreatorID1(sourceQualifier);
		tableMap.setSourceCreatorID2(destinationQualifier);
		tableMap.setValidationRule(validationRule);
        tableMap.setSecurity(SecurityType.PUBLIC);
		
		// Source one is the extract file and source two is the database, matching the creator IDs
		// set just above: source first, destination second.
		tableMap.setSourceType1(TableMapSourceType.EXTRACT_FILE);
		tableMap.setSourceValue1(getUpperCaseName(context.getSourceFile()));
		tableMap.setSourceType2(TableMapSourceType.DATABASE_TABLE);
		
		// Create Table Assignments for each Table
		List<Entity> tableEntities = DAPUtility.getAllTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		// One helper instance serves every table and column in this map.
		ColumnMapExpressionHelper columnMapExpressionHelper = new ColumnMapExpressionHelper();
		for (Entity tableEntity : tableEntities) {
			// Create Table Assignment for each Table
			TableAssignment tableAssignment = ZosFactory.eINSTANCE.createTableAssignment();
			// Each table maps to itself and is named LEFT=RIGHT, for example ORDERS=ORDERS. Every
			// assignment gets a key limit of 1.
			tableMap.getTableMapEntries().add(tableAssignment);
			tableAssignment.setLeft(tableEntity.getName());
			tableAssignment.setRight(tableEntity.getName());
			// Construct a name 
			tableAssignment.setName(String.format("%s=%s", tableAssignment.getLeft(), 
					tableAssignment.getRight()));
			// The privacy map fetched next depends only on the context and the fixed ZOS product
			// version ID, so every table receives the same mapping. It is keyed by bare column
			// name.
			tableAssignment.setKeyLimit(1);

			// Map column names to privacy function names
			Map<String, String> columnNameToPrivacyFunctionMap = getColumnNameToPrivacyFunctionMap(
					context, "com.ibm.nex.ois.runtime.productversion.zos.6.1.0");
			// Create a ColumnMap for the table
			ColumnMap columnMap = ZosFactory.eINSTANCE.createColumnMap();
			tableAssignment.setLocalColumnMap(columnMap);
			
			List<SQLObject> columns = DAPUtility.getColumns(tableEntity);
			for (SQLObject column : columns) {
				String columnName = column.getName();
				// A column found in the privacy map takes the function label as its left side. For
				// example, column EMAIL mapped to label HASH_EMAIL gives left HASH_EMAIL and right
				// EMAIL. An unmapped column maps to itself.
				String left = columnNameToPrivacyFunctionMap.get(
						columnName);
				if (left == null) {
					left = columnName;
				}
				ColumnMapEntryAssignment columnAssignment = ZosFactory.eINSTANCE.createColumnMapEntryAssignment();
				columnMap.getColumnAssignments().add(columnAssignment);
				columnAssignment.setLeft(left);
				columnAssignment.setRight(columnName);
				columnAssignment.setSourceExpressionCode(
						columnMapExpressionHelper.getZOSSourceExpressionCodeUsingSQLObjects(
								left, columns));
				// The expression code is computed from the left text before substitution. When the
				// helper classifies the assignment as an age expression, the columnName keyword in
				// the left text is replaced with the real column name. The name is built
				// afterwards, so it shows the substituted text.
				if (columnMapExpressionHelper.isAgeExpression(columnAssignment)) {
					// Replace the column name keyword with the actual column name
					columnAssignment.setLeft(columnMapExpressionHelper.replacePluginKeyword(
							columnAssignment.getLeft(),
							"columnName",
							columnName));
				}
				// Construct a name 
				columnAssignment.setName(String.format("%s=%s", columnAssignment.getLeft(), 
						columnAssignment.getRight()));
			}

		}


		return tableMap;
	}

	/**
	 * Creates a distributed TableMap with a table assignment and column map
	 * for each table in the data access plan
	 * @param context the wizard context
	 * @return a distributed TableAssignment TableMap
	 */
	private static com.ibm.nex.model.oim.distributed.TableMap createTableMap(
			NewRequestWizardContext context, 
			String name, 
			String sourceQualifier, 
			String destinationQualifier,
			MoveCompareChoice validationRule) {
		// Side one and side two qualifiers arrive already prefixed with the database name by the
		// callers, for example PRODDB.SRC and PRODDB.ADMIN.
		com.ibm.nex.model.oim.distributed.TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setName(name);
		tableMap.setSourceQualifier1(sourceQualifier);
		tableMap.setSourceQualifier2(destinationQualifier);
		tableMap.setValidationRule(validationRule);
		
		// Create Table Assignments for each Table
		List<Entity> tableEntities = DAPUtility.getAllTableEntities(context.getDataAccessPlan(), 
				context.getSelectedDAMPackage());
		for (Entity tableEntity : tableEntities) {
			// Create Table Assignment for each Table
			com.ibm.nex.model.oim.distributed.TableAssignment tableAssignment = DistributedFactory.eINSTANCE.createTableAssignment();
			tableMap.getTableAssignments().add(tableAssignment);
			tableAssignment.setLeft(tableEntity.getName());
			tableAssignment.setRight(tableEntity.getName());
			// Construct a name 
			tableAssignment.setName(String.format("%s=%s", tableAssignment.getLeft(), 
					tableAssignment.getRight()));

			// Uses the distributed product version ID. As on ZOS, the resulting map is the same
			// for every table.
			Map<String, String> columnNameToPrivacyFunctionMap = 
				getColumnNameToPrivacyFunctionMap(
						context, "com.ibm.nex.ois.runtime.productversion.distributed.7.1.0");
			// Create a ColumnMap for the table
			com.ibm.nex.model.oim.distributed.ColumnMap columnMap = DistributedFactory.eINSTANCE.createColumnMap();
			// Each column map is named with getLocalName, uses MOVE validation, maps the table to
			// itself, and does not let a missing destination fall back to the source.
			columnMap.setName(getLocalName());
			tableAssignment.setLocalColumnMap(columnMap);
			columnMap.setValidationRule(MoveCompareChoice.MOVE);
			columnMap.setNonExistantDestinationUsesSource(TrueFalseChoice.FALSE);
			columnMap.setSourceTableName(tableEntity.getName());
			columnMap.setDestinationTableName(tableEntity.getName());
			
			List<SQLObject> columns = DAPUtility.getColumns(tableEntity);
			for (SQLObject column : columns) {
				com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment columnAssignment = 
						DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
				columnMap.getColumnAssignments().add(columnAssignment);
				String columnName = column.getName();
				String left = columnNameToPrivacyFunctionMap.
						get(columnName);
				// The left side falls back to the column name exactly as on ZOS. No expression
				// code or age-keyword substitution is applied on this side.
				if (left == null) {
					left = columnName;
				}
				columnAssignment.setLeft(left);
				columnAssignment.setRight(columnName);
				// Construct a name 
				columnAssignment.setName(String.format("%s=%s", columnAssignment.getLeft(), 
						columnAssignment.getRight()));
			}

		}

		return tableMap;
	}

    /**
     * Get the mapping between columns and privacy functions for columns with
     * policies associated with them.
     * @param context the wizard context
     * @param desiredProductVersionId the desired product version id
     * @return a mapping between column name and privacy function name
     */
	private static Map<String, String> getColumnNameToPrivacyFunctionMap(
			NewRequestWizardContext context,
			String desiredProductVersionId) {
		// The result is keyed by bare column name and holds a privacy function label. Columns
		// without a resolvable policy are simply absent, and an empty map means no column is
		// masked.
		Map<String, String> map = new HashMap<String, String>();
		
		DataAccessPlan dap = context.getDataAccessPlan();
		// Only the plan's source policy bindings are read, and bindings without a policy are
		// skipped.
		EList<PolicyBinding> sourcePolicyBindings = dap.getSourcePolicyBindings();
		for (PolicyBinding policyBinding : sourcePolicyBindings) {
			Policy policy = policyBinding.getPolicy();
			if (policy == null) {
				continue;
			}
			
			String value = null;
			EList<PolicyProperty> inputProperties = policy.getInputProperties();
			// The first input property with the output-entity ID and a plain Java-type binding
			// supplies the entity path. A matching property with another binding type is passed
			// over and the search continues.
			for (PolicyProperty inputProperty : inputProperties) {
				if (inputProperty.getId().equals(
						"com.ibm.nex.core.models.policy.outputEntity")) {
					PropertyBinding binding = inputProperty.getBinding();
					if (binding instanceof BaseJavaTypePropertyBinding) {
						value = ((BaseJavaTypePropertyBinding) binding).getValue();
						break;
					}
				}
			}

			// The column is the last slash-separated segment, for example a/CUSTOMER/EMAIL gives
			// EMAIL, and a path with no slash is used whole. The table part is discarded, so
			// same-named columns in different tables share one entry and a later binding
			// overwrites an earlier one.
			if (value != null) {
				String [] elements = value.split("/");
				String columnName = elements[elements.length - 1];
				
				// Need to find equivalent policy, and then its privacy function name
				String knownPolicyId =  policy.getId();
				if (knownPolicyId == null) {
					continue;
				}
				
				// The policy ID is translated from the fixed source product version to the
				// requested one. A missing translation, or an unknown requested version, skips
				// this binding.
				RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
				String desiredPolicyId = runtimeInfo.getEquivalentPolicyId(
						"com.ibm.nex.ois.runtime.productversion.soa.2.1.0",
						knownPolicyId, 
						desiredProductVersionId);
				// Continue if not found
				if (desiredPolicyId == null) {
					continue;
				}
				ProductVersion productVersion = runtimeInfo.getProductVersionById(desiredProductVersionId);
				// Continue if not found
				if (productVersion == null) {
					continue;
				}
				
				List<PrivacyFunction> privacyFunctions = productVersion.getPrivacyFunctions();
				// The first privacy function whose policy ID equals the translated ID supplies the
				// label. If none matches, the column stays out of the map and keeps its own name
				// in the caller.
				for (PrivacyFunction privacyFunction : privacyFunctions) {
					if (privacyFunction.getPolicy().getId().equals(desiredPolicyId)) {
						// Found the mapping between column name and privacy function name
						map.put(columnName, privacyFunction.getLabel());
						break;
					}
				}
			}
		}
		
		return map;
	}

	/**
	 * Creates a YesNoChoice for a boolean value.
	 * @param value the value to convert to a YesNoChoice.
	 * @return a YesNoChoice for the boolean value.
	 */
	private static YesNoChoice getYesNoChoice(boolean value) {
		return value ? YesNoChoice.YES : YesNoChoice.NO;
	}
	
	/**
	 * Creates a distributed LoadRequest from the load request wizard context
	 * @param context the load request wizard context
	 * @return a distributed LoadRequest
	 */
	private static com.ibm.nex.model.oim.distributed.LoadRequest createDistributedLoadRequest(
			LoadRequestWizardContext context) {
		// Also used by the distributed restore path. Name fallback, qualifier construction and
		// table map creation follow the distributed insert request exactly.
		com.ibm.nex.model.oim.distributed.LoadRequest loadRequest = DistributedFactory.eINSTANCE.createLoadRequest();
		String name = context.getDistributedRequestName();
		if (name == null) {
			name = getLocalName();
		}
		loadRequest.setName(name);
		loadRequest.setDescription(context.getDistributedRequestDescription());
		loadRequest.setSourceFileName(context.getSourceFile());
		loadRequest.setControlFileName(context.getControlFile());
		
		// Defaults table map properties
		String sourceCreatorID = DAPUtility.getCreatorId(context.getSelectedDAMPackage(), 
		        context.getDataAccessPlan());
		// When the plan records no source creator, the target creator is used, so both qualifiers
		// become the same database-prefixed creator.
		if ( sourceCreatorID == null ) {
            sourceCreatorID = context.getCreatorId();
		}
		com.ibm.nex.model.oim.distributed.TableMap tableMap = createTableMap(
				context, 
				context.getTableMapName(), 
				new StringBuilder(String.valueOf(context.getDataBaseName())).
						append(".").
						append(sourceCreatorID).toString(), 
				new StringBuilder(String.valueOf(context.getDataBaseName())).
						append(".").
						append(context.getCreatorId()).toString(), 
				MoveCompareChoice.MOVE);
		loadRequest.setLocalTableMap(tableMap);
		loadRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
		
		// Properties set
		loadRequest.setStopOnErrorInLoader(getYesNoChoice(
				context.getStopOnLoaderError()));
		loadRequest.setStopOnFirstConvertError(getYesNoChoice(
				context.getStopOnFirstConversionError()));
		// The processing mode and attachment choice are already model values in the context and
		// are copied without conversion.
		loadRequest.setProcessingMode(context.getDBMSLoaderExecutionMode());
		loadRequest.setAlwaysShowCreateBeforeExecution(getYesNoChoice(
				context.getAlwaysCallCreateUtility()));
		loadRequest.setDeleteControlFileIfSuccessful(getYesNoChoice(
				context.getDeleteControlFileIfProcessSuccessful()));
		loadRequest.setShowCurrencyPage(YesNoChoice.NO);
		loadRequest.setShowAgingPages(YesNoChoice.NO);
		loadRequest.setProcessFileAttachments(context.getFileAttachmentProcessing());
		
		// Set database alias property in load request
		if(context.getVendorName() == VendorName.ORACLE){
			loadRequest.getDbAliases().add(createOracleDBAlias(context));
		}else if(context.getVendorName() == VendorName.DB2LUW){
			loadRequest.getDbAliases().add(createDB2LUWDBAlias(context));	
		}else if(context.getVendorName() == VendorName.DB2ZOS){
			loadRequest.getDbAliases().add(createDB2ZOSDBAlias(context));	
		}else if(context.getVendorName() == VendorName.SYBASE){
			loadRequest.getDbAliases().add(createSybaseDBAlias(context));	
		}else if(context.getVendorName() == VendorName.INFORMIX){
			loadRequest.getDbAliases().add(createInformixDBAlias(context));	
		}else if(context.getVendorName() == VendorName.SQLSERVER){
			loadRequest.getDbAliases().add(createSQLServerDBAlias(context));	
		}
		
		// Vendors other than the six tested above add no alias, so the alias list can come back
		// empty.
		return loadRequest;
	}
	
	/**
	 * Creates and populates a SQLServerDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a SQLServerDBAlias model object
	 */
	private static SQLServerDBAlias createSQLServerDBAlias(LoadRequestWizardContext context) {

		// The alias name is the database name. Flags are converted with getYesNoChoice, while the
		// load type, trigger and constraint settings are copied as held. This alias also records
		// whether NT authentication is used.
		SQLServerDBAlias dbAlias
		= LoadFactory.eINSTANCE.createSQLServerDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getMode());
		dbAlias.setPerformLoad(getYesNoChoice(
				context.getPerformLoad()));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice(
				context.getDeleteFilesIfSuccessful()));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice(
				context.getDeleteFilesIfFailure()));
		dbAlias.setUseDiscardFile(getYesNoChoice(
				context.getCreateDiscardFiles()));
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		dbAlias.setAdditionalParameters(
				context.getAdditionalLoaderParameters());
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setDisableTriggers(context.getDisableTriggers());
		dbAlias.setDisableConstraints(context.getDisableConstraints());
		dbAlias.setUseNTAuthentication(getYesNoChoice(
				context.getUseNTAuthentication()));
		return dbAlias;
	}
		
	
	/**
	 * Creates and populates a InformixDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a InformixDBAlias model object
	 */
	private static InformixDBAlias createInformixDBAlias(LoadRequestWizardContext context) {

		// Informix aliases record exception-table creation and whether existing exception rows are
		// deleted. They have no discard file, discard limit or additional parameters.
		InformixDBAlias dbAlias
		= LoadFactory.eINSTANCE.createInformixDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getMode());
		dbAlias.setPerformLoad(getYesNoChoice(
				context.getPerformLoad()));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice(
				context.getDeleteFilesIfSuccessful()));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice(
				context.getDeleteFilesIfFailure()));
		dbAlias.setCreateExceptionTables(getYesNoChoice(
				context.getCreateExceptionTables()));
		dbAlias.setDeleteRowsFromExistingExceptionTables(
				getYesNoChoice(context.getDeleteAllRows()));
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setDisableTriggers(context.getDisableTriggers());
		dbAlias.setDisableConstraints(context.getDisableConstraints());

		return dbAlias;
	}
		
	/**
	 * Creates and populates a SybaseDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a SybaseDBAlias model object
	 */
	private static SybaseDBAlias createSybaseDBAlias(LoadRequestWizardContext context) {

		// Sybase aliases carry the same discard, parameter, trigger and constraint settings as SQL
		// Server, but no authentication flag.
		SybaseDBAlias dbAlias
		= LoadFactory.eINSTANCE.createSybaseDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getMode());
		dbAlias.setPerformLoad(getYesNoChoice(
				context.getPerformLoad()));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice(
				context.getDeleteFilesIfSuccessful()));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice(
				context.getDeleteFilesIfFailure()));
		dbAlias.setUseDiscardFile(getYesNoChoice(
				context.getCreateDiscardFiles()));
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setAdditionalParameters(
				context.getAdditionalLoaderParameters());
		dbAlias.setDisableTriggers(context.getDisableTriggers());
		dbAlias.setDisableConstraints(context.getDisableConstraints());
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());

		return dbAlias;
	}
		


	/**
	 * Creates and populates a DB2ZOSDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a DB2ZOSDBAlias model object
	 */
	private static DB2MFDBAlias createDB2ZOSDBAlias(LoadRequestWizardContext context) {

		// Uses the mainframe-specific mode instead of the general one. The reset-pending flag is
		// always NO, and the remaining values cover logging, RI, runstats, code page, transfer,
		// JCL and FTP settings.
		DB2MFDBAlias dbAlias
		= LoadFactory.eINSTANCE.createDB2MFDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getModeForMainframe());
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setPerformLoggingDuringLoad(getYesNoChoice(
				context.getPerformLoggingForDB2ZOS()));
		dbAlias.setResetPendingFlag(YesNoChoice.NO);
		dbAlias.setEnforceReferentialIntegrityDuringLoad(getYesNoChoice(
				context.getEnforceRIDuringLoadDistributed()));
		dbAlias.setUseSingleLoadDataFile(getYesNoChoice(
				context.getSingleLoadDataFile()));
		dbAlias.setRunInlineRunstats(getYesNoChoice(
				context.getInlineRunstats()));
		dbAlias.setProduceStatisticsReport(getYesNoChoice(
				context.getProduceStatisticsReportForDB2ZOS()));
		dbAlias.setCodePage(new Integer(context.getTargetCodePage()));
		dbAlias.setTransferFileToZOS(getYesNoChoice(
				context.getTransferFileForZOS()));
		dbAlias.setSubmitJobOnZOS(getYesNoChoice(
				context.getSubmitJobOnZOS()));
		dbAlias.setReviewGeneratedJCLOnZOS(getYesNoChoice(
				context.getReviewGeneratedJCL()));
		dbAlias.setSaveGeneratedJCLOnZOS(getYesNoChoice(
				context.getSaveGeneratedJCL()));
		dbAlias.setUseFTPLoginFromPersonalOptions(getYesNoChoice(
				context.getUseFTPLogin()));
		// The FTP port, server, user ID and dataset qualifier are copied unchecked. The password
		// alone gets special handling below.
		dbAlias.setFtpPort(context.getPort());
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		dbAlias.setFtpServer(context.getFTPServer());
		dbAlias.setFtpUserId(context.getUserId());
		dbAlias.setFtpDatasetQualifier(context.getDatasetQualifier());
	
		// Encrypt the password
		String decryptedPassword = context.getPassword();
		// Only a non-empty password is encrypted and stored, so null or empty leaves the encoded
		// password unset. If setDecryptedText throws UnsupportedEncodingException, the trace is
		// printed and getEncryptedText is still called on the same Password object.
		if (decryptedPassword != null && decryptedPassword.length() > 0) {
			Password password = new Password();
			try {
				password.setDecryptedText(decryptedPassword);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			dbAlias.setFtpEncodedPassword(password.getEncryptedText());
		}
		dbAlias.setJclTemplate(context.getJCLTemplate());

		return dbAlias;
	}
	
	/**
	 * Creates and populates a DB2LUWDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a DB2LUWDBAlias model object
	 */
	private static DB2CSDBAlias createDB2LUWDBAlias(LoadRequestWizardContext context) {

		// DB2 LUW aliases record primary-key and RI exception storage, server and workstation temp
		// paths, file type and delimiter. Copy type is always NOCOPY.
		DB2CSDBAlias dbAlias 
		= LoadFactory.eINSTANCE.createDB2CSDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getMode());
		dbAlias.setPerformLoad(getYesNoChoice(
				context.getPerformLoad()));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice(
				context.getDeleteFilesIfSuccessful()));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice(
				context.getDeleteFilesIfFailure()));
		dbAlias.setStorePrimaryKeyExceptions(getYesNoChoice(
				context.getCreateExceptionTables()));
		dbAlias.setStoreReferentialIntegrityExceptions(getYesNoChoice(
				context.getCreateReferentialIntegrityViolateTables()));
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setServerPathForTemporaryFiles(
				context.getServerPathForInterimfiles());
		dbAlias.setFileType(context.getFileType());
		dbAlias.setDelimiter(context.getDelimiter());
		// Commit frequency here comes from the context's save interval, and the discard row limit
		// from its warning limit. Other aliases use the discard limit instead.
		dbAlias.setCommitFrequency(context.getSaveInterval());
		dbAlias.setDiscardRowLimit(context.getWarningLimit());
		dbAlias.setCopyType(CopyType.NOCOPY);

		return dbAlias;
	}

	/**
	 * Creates and populates a OracleDBAlias with the
	 * information provided by the user in the wizard.
	 * @param context the load wizard context
	 * @return a OracleDBAlias model object
	 */
	private static OracleDBAlias createOracleDBAlias(LoadRequestWizardContext context)
	{
		// Oracle aliases add compression, inline LOBs, direct path, exception tables, commit
		// frequency and delimiter to the common perform, cleanup and discard settings.
		OracleDBAlias dbAlias
		= LoadFactory.eINSTANCE.createOracleDBAlias();

		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getMode());
		dbAlias.setPerformLoad(getYesNoChoice(
				context.getPerformLoad()));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice(
				context.getDeleteFilesIfSuccessful()));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice(
				context.getDeleteFilesIfFailure()));
		dbAlias.setCompressedFiles(getYesNoChoice(
				context.getCompressFiles()));
		dbAlias.setInlineLOBs(getYesNoChoice(
				context.getIncludeLOBsInDataFile()));
		dbAlias.setUseDiscardFile(getYesNoChoice(
				context.getCreateDiscardFiles()));
		boolean directPath = false;
		// Direct path is YES only for LoadMethod.DIRECTPATH. Every other method, including null,
		// gives NO.
		if(context.getOracleLoadMethod() == LoadMethod.DIRECTPATH){
			directPath = true;
		}else{
			directPath = false;
		}
		dbAlias.setUseDirectPath(getYesNoChoice(directPath));
		dbAlias.setCreateExceptionTables(getYesNoChoice(
				context.getCreateExceptionTables()));
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		dbAlias.setWorkstationPathForTemporaryFiles(
				context.getWorkpathForInterimFiles());
		dbAlias.setAdditionalParameters(
				context.getAdditionalLoaderParameters());
		dbAlias.setDisableTriggers(context.getDisableTriggers());
		dbAlias.setDisableConstraints(context.getDisableConstraints());
		dbAlias.setCommitFrequency(context.getCommitFrequency());
		dbAlias.setDelimiter(context.getDelimiter());

		return dbAlias;
	}
	
	/**
	 * Creates a ZOS RestoreRequest from the restore wizard context
	 * @param context the restore wizard context
	 * @return a ZOS RestoreRequest
	 */
	private static RestoreRequest createZOSRestoreRequest(RestoreRequestWizardContext context) {
		// The ZOS restore always goes through an insert. The insert context supplies the method,
		// commit and discard settings and the nested request.
		RestoreRequest restoreRequest = ZosFactory.eINSTANCE.createRestoreRequest();

		// Restore Request Properties
		restoreRequest.setName(getModelNameWithoutFileExtension(context.getRequestModelName()));
		restoreRequest.setArchiveFileName(getUpperCaseName(context.getSourceFileName()));

		// Insert Request stuff
		restoreRequest.setRestoreMethod(context.getInsertContext().getInsertProcessMethod());
		// The row limit and report type come from the restore context itself. The method, commit
		// frequency and discard limit come from its insert context.
		restoreRequest.setRestoreRowLimit(context.getRestoreRowLimit());
		restoreRequest.setCommitFrequency(context.getInsertContext().getCommitFrequency());
		restoreRequest.setDiscardRowLimit(context.getInsertContext().getDiscardRowLimit());
		restoreRequest.setProcessReportType(context.getProcessReportType());
		
		// Selection Criteria stuff
		if (context.hasSelectionCriteria()) {
			// Selection criteria are built and attached only when the context reports some.
			// Otherwise the request has none.
			SelectionCriteria selectionCriteria = createZOSSelectionCriteria(context);
			restoreRequest.setSelectionCriteria(selectionCriteria);
		}
		
		restoreRequest.setSubsetFileName(getUpperCaseName(context.getSubsetFileName()));
		restoreRequest.setUseCaseSensitiveSearch(getYesNoChoice(context.isUseCaseSensitiveSearch()));
		restoreRequest.setResolveSearchMethod(context.getResolveSearchMethod());
		
		// The nested insert request is built by the same method as a standalone ZOS insert, so it
		// gets its own upper-cased table map from the insert context.
		InsertRequest insertRequest = createZOSInsertRequest(context.getInsertContext());
		restoreRequest.setInsertRequest(insertRequest);

		return restoreRequest;
	}

	/**
	 * Create a SelectionCriteria object with sufficient attributes
	 * set.
	 * @param context the restore wizard context
	 * @return a SelectionCriteria model
	 */
	private static SelectionCriteria createZOSSelectionCriteria(RestoreRequestWizardContext context) {
		// The name is a fixed localized label. The start table and every table name are prefixed
		// with the upper-cased insert creator ID.
		SelectionCriteria selectionCriteria = ZosFactory.eINSTANCE.createSelectionCriteria();
		selectionCriteria.setName(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
		// Make creator plus table name qualified
		String defaultQualifier = getUpperCaseName(context.getInsertContext().getCreatorId());
		// For example, creator admin and start table ORDERS give ADMIN.ORDERS. Table names are
		// used as the context holds them, not upper-cased.
		selectionCriteria.setStartTableName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").
				append(context.getSelectionCriteriaStartTableName()).toString());
		
		for (SelectionCriteriaTable contextTable : context.getSelectionCriteriaTables()) {
			// Create a selection criteria table object
			com.ibm.nex.model.oim.zos.SelectionCriteriaTable selectionCriteriaTable = 
					ZosFactory.eINSTANCE.createSelectionCriteriaTable();
			// Make creator plus table name qualified
			selectionCriteriaTable.setName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").
					append(contextTable.getName()).toString());
			selectionCriteriaTable.setReference(getYesNoChoice(contextTable.isReference()));
			selectionCriteriaTable.setPredicateOperator(contextTable.getPredicateOperator());
			selectionCriteriaTable.setWhereClause(contextTable.getWhereClause());
			for (SelectionCriteriaColumn contextColumn : contextTable.getColumns()) {
				// A column is skipped only when both its operator and its criteria are empty. One
				// with just an operator, or just criteria, is kept. Either value being null would
				// throw at isEmpty.
				if (contextColumn.getOperator().isEmpty() &&
						contextColumn.getSelectionCriteria().isEmpty()) {
					continue;
				}
				com.ibm.nex.model.oim.zos.SelectionCriteriaColumn selectionCriteriaColumn = 
						ZosFactory.eINSTANCE.createSelectionCriteriaColumn();
				selectionCriteriaColumn.setName(contextColumn.getName());
				selectionCriteriaColumn.setOperator(contextColumn.getOperator());
				selectionCriteriaColumn.setPredicate(contextColumn.getSelectionCriteria());
				
				selectionCriteriaTable.getColumnCriteria().add(selectionCriteriaColumn);	
			}
			
			// Each table is added even when all its columns were skipped, and it keeps its
			// reference flag, operator and where clause.
			selectionCriteria.getTableCriteria().add(selectionCriteriaTable);
		}

		
		return selectionCriteria;
	}
	
	/**
	 * Creates a distributed RestoreRequest from the restore wizard context
	 * @param context the wizard context
	 * @return a distributed RestoreRequest
	 */
	private static com.ibm.nex.model.oim.distributed.RestoreRequest createDistributedRestoreRequest(
			RestoreRequestWizardContext context) {
		// Restore Request Properties
		com.ibm.nex.model.oim.distributed.RestoreRequest restoreRequest = DistributedFactory.eINSTANCE.createRestoreRequest();
		restoreRequest.setName(context.getDistributedRequestName());
		restoreRequest.setDescription(context.getDistributedRequestDescription());
		
		RestoreProcessType restoreProcessType = RestoreProcessType.NULL;
		// Any restore method other than INSERT or LOAD throws IllegalStateException here, before
		// any file or processor entry is built.
		switch (context.getRestoreMethod()) {
		case INSERT:
			restoreProcessType = RestoreProcessType.INSERT;
			break;
		case LOAD:
			restoreProcessType = RestoreProcessType.LOAD;
			break;
		default:
			throw new IllegalStateException("The restore method is not a recognized type.");
		}
		restoreRequest.setProcessType(restoreProcessType);
		// Selection mode is DATE and continue-on-error is NO for every distributed restore. The
		// three subset-file flags come from the context.
		restoreRequest.setRequestSelectionMode(RestoreProcessSelectionMode.DATE);
		restoreRequest.setDeleteSubsetFilesAfterSuccessfulRun(getYesNoChoice(
				context.isDeleteSubsetExtractFile()));
		restoreRequest.setAutomaticallyGenerateSubsetFiles(getYesNoChoice(
				context.isGenerateSubsetExtractFile()));
		restoreRequest.setContinueProcessingIfErrors(YesNoChoice.NO);
		restoreRequest.setCompressSubsetFiles(getYesNoChoice(
				context.isCompressSubsetExtractFile()));
		
		// A single file entry is named after the source file and points at both it and the subset
		// file. Its restore row limit and point-and-shoot state NONE are set directly.
		RestoreRequestFileEntry fileEntry = DistributedFactory.eINSTANCE.createRestoreRequestFileEntry(); 
		fileEntry.setName(context.getSourceFileName());
		restoreRequest.getFileEntries().add(fileEntry);
		
		fileEntry.setFileName(context.getSourceFileName());
		fileEntry.setSubsetFileName(context.getSubsetFileName());
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		fileEntry.setPointAndShootState(pointAndShootState);
		fileEntry.setRestoreRowLimit(context.getRestoreRowLimit());
		// When criteria exist, the type is LOCAL and a local criteria object is attached.
		// Otherwise the type is NONE and no object is built.
		if (context.hasSelectionCriteria()) {
			fileEntry.setSelectionCriteriaType(SelectionCriteriaType.LOCAL);
			com.ibm.nex.model.oim.distributed.SelectionCriteria selectionCriteria = 
					createDistributedSelectionCriteria(context);
			fileEntry.setLocalSelectionCriteria(selectionCriteria);
		}
		else {
			fileEntry.setSelectionCriteriaType(SelectionCriteriaType.NONE);
		}
		
		// One processor entry, named with getLocalName, holds the nested request chosen by the
		// restore method.
		RestoreRequestProcessorEntry processorEntry = 
				DistributedFactory.eINSTANCE.createRestoreRequestProcessorEntry();
		processorEntry.setName(getLocalName());
		restoreRequest.getProcessorEntries().add(processorEntry);
		
		// The restore method is read again. INSERT nests a request built from the insert context,
		// and LOAD nests one built from the load context.
		switch (context.getRestoreMethod()) {
		case INSERT:
			//create insert request
			com.ibm.nex.model.oim.distributed.InsertRequest insertRequest = 
				createDistributedInsertRequest(context.getInsertContext());
			processorEntry.setLocalRequest(insertRequest);
			break;
		case LOAD:
			//create load request
			com.ibm.nex.model.oim.distributed.LoadRequest loadRequest = 
				createDistributedLoadRequest(context.getLoadContext());
			processorEntry.setLocalRequest(loadRequest);
			break;
		default:
			throw new IllegalStateException("The restore method is not a recognized type.");
		}
		
        return restoreRequest;
		
	}

	/**
	 * Create a distributed Selection Criteria object from a RestoreRequestWizardContext object
	 * @param context the RestoreRequestWizardContext
	 * @return a distributed Selection Criteria object
	 */
	private static com.ibm.nex.model.oim.distributed.SelectionCriteria createDistributedSelectionCriteria(
			RestoreRequestWizardContext context) {
		com.ibm.nex.model.oim.distributed.SelectionCriteria selectionCriteria = 
			DistributedFactory.eINSTANCE.createSelectionCriteria();
		selectionCriteria.setName(com.
				ibm.nex.datatools.project.ui.oim.extensions.util.Messages.
				ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
		// The tables are combined with AND. Each table keeps the predicate operator and where
		// clause the context gives it.
		selectionCriteria.setTableOperator(AndOrChoice.AND);
		InsertLoadRequestWizardContext subordinateContext = null;
		// The qualifier comes from the insert context for INSERT and from the load context for any
		// other method. For example, database PRODDB and creator ADMIN give PRODDB.ADMIN and table
		// PRODDB.ADMIN.ORDERS. Nothing is upper-cased here.
		if (context.getRestoreMethod() == RestoreMethod.INSERT) {
			subordinateContext = context.getInsertContext();
		}
		else {
			subordinateContext = context.getLoadContext();
		}
		// Make creator plus table name qualified
		String defaultQualifier = new StringBuilder(String.valueOf(subordinateContext.getDataBaseName())).
				append(".").append(subordinateContext.getCreatorId()).toString();

		for (SelectionCriteriaTable contextTable : context.getSelectionCriteriaTables()) {
			// Create a selection criteria table object
			com.ibm.nex.model.oim.distributed.SelectionCriteriaTable selectionCriteriaTable = 
					DistributedFactory.eINSTANCE.createSelectionCriteriaTable();
			// Make creator plus table name qualified
			selectionCriteriaTable.setName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").
					append(contextTable.getName()).toString());
			selectionCriteriaTable.setPredicateOperator(contextTable.getPredicateOperator());
			selectionCriteriaTable.setWhereClause(contextTable.getWhereClause());
			// Columns are filtered by the same rule as on ZOS: skipped only when both operator and
			// criteria are empty.
			for (SelectionCriteriaColumn contextColumn : contextTable.getColumns()) {
				if (contextColumn.getOperator().isEmpty() &&
						contextColumn.getSelectionCriteria().isEmpty()) {
					continue;
				}

				com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn selectionCriteriaColumn = 
						DistributedFactory.eINSTANCE.createSelectionCriteriaColumn();
				selectionCriteriaColumn.setName(contextColumn.getName());
				selectionCriteriaColumn.setOperator(contextColumn.getOperator());
				selectionCriteriaColumn.setPredicate(contextColumn.getSelectionCriteria());
				selectionCriteriaTable.getColumns().add(selectionCriteriaColumn);	
			}

			selectionCriteria.getTables().add(selectionCriteriaTable);
		}


		return selectionCriteria;
	}
	
    /**
     * Get a fixed "Local" name
     * @return a fixed "Local" name
     */
	private static String getLocalName() {
		// Wraps the localized local-definition label in parentheses, so a label Local gives
		// (Local). It names nested delete requests, column maps and processor entries, and is the
		// name used when a request name is null.
		StringBuilder name = new StringBuilder("(").
			append(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.
					ProjectExplorerOIMLabelDecorator_LocalDefinitionName).
			append(")");
		return name.toString();
	}

    /**
     * Get the upper case version of the supplied name
     * @return the upper case version of the supplied name
     */
	private static String getUpperCaseName(String name) {
		// Applies the ICU Any-Upper transliteration to the whole string rather than
		// String.toUpperCase. A null name is returned as null, so optional names stay unset in the
		// model.
		if (name != null) {
			return Transliterator.getInstance("Any-Upper").
					transform(name);
		}
		return name;
	}

}
