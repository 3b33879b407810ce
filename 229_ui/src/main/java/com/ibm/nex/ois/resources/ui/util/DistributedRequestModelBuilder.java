/*
 * Turns the values entered in the request wizards into distributed request model objects for
 * archive, delete, extract, insert, load, restore and convert, all created through the factory
 * singletons. Each public create method reads one wizard context, fills a new request and returns
 * it in an array. Archive and extract also build an access definition from the data access plan,
 * and they place relationship models for the relationships collected along the way ahead of the
 * request. Insert, load and convert share createTableMap and createCurrencyOptions. Restore and
 * extract reuse the insert, load and convert builders to embed a nested local request, and
 * DAPUtility supplies table entities, names, creator IDs and criteria from the plan and the
 * selected package.
 */
package com.ibm.nex.ois.resources.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.icu.text.MessageFormat;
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
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.CSVColumn;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.CSVTable;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.common.util.Password;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.DestinationFileType;
import com.ibm.nex.ois.resources.ui.convert.DistributedSelectedTableEntry;
import com.ibm.nex.ois.resources.ui.convert.GeneratedRowEntry;
import com.ibm.nex.ois.resources.ui.convert.SourceFileType;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadMethod;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreMethod;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaColumn;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaTable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Builds the Request model for installations having a Distributed UI. The
 * return value for each instance of a builder method is an array of SQLObject
 * instances because it sometimes takes more than a single object to fully
 * describe something as the Request model. For example, an Archive job may
 * consist of Optim relationship models and the Archive Request model. The
 * relationships are added to the return array first since the request's
 * access definition depends on them.
 * 
 */
public class DistributedRequestModelBuilder extends
		AbstractRequestModelBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Placeholder written as the left side of a column assignment in createTableMap when the
	 * privacy-function map holds an empty string for that column, so no assignment ends up with an
	 * empty source.
	 */
	private static String COLUMN_NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$
	/**
	 * Key passed to getColumnNameToPrivacyFunctionMap in createTableMap; that call is the only
	 * place in this class that reads the constant.
	 */
	private static String DISTRIBUTED_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.distributed.7.1.0";  //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createArchiveRequest
	 * (com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext)
	 */
	@Override
	public SQLObject[] createArchiveRequest(
			ArchiveRequestWizardContext context) {
		SQLObject[] objects = null;

		// Request-level fields are copied straight from the wizard context, and each boolean
		// option goes through getYesNoChoice to become a YesNoChoice value.
		ArchiveRequest archiveRequest = DistributedFactory.eINSTANCE
				.createArchiveRequest();
		archiveRequest.setName(context.getDistributedRequestName());
		archiveRequest.setDescription(context.getDistributedRequestDescription());
		// getServerName turns the wizard's local-object label into null, so a request meant to run
		// locally carries no server name.
		archiveRequest.setServer(getServerName(context
				.getDistributedServerName()));
		archiveRequest.setArchiveFileName(context.getFileName());
		archiveRequest.setArchiveIndexFileName(context.getIndexFileName());
		archiveRequest.setCompressFile(getYesNoChoice((context
				.getCompressFile())));
		archiveRequest.setGenerateStatisticalReport(getYesNoChoice((context
				.getGenerateStatisticalReport())));
		archiveRequest.setProcessFileAttachments(getYesNoChoice((context
				.getProcessFileAttachment())));
		archiveRequest.setDeferDeleteAfterArchive(getYesNoChoice((context
				.getDeferDeleteAfterArchive())));
		archiveRequest.setReviewDeleteList(getYesNoChoice((context
				.getReviewArchiveDeleteList())));
		archiveRequest.setCreateReport(getYesNoChoice((context
				.getCreateReportOption())));
		archiveRequest.setReportRequestName(context.getReportName());
		archiveRequest.setRowLimit((context.getRowLimit()));
		archiveRequest.setDatabaseConnectionCount((context
				.getDatabaseConnections()));

		// Point-and-shoot is fixed to NONE and the access definition's list is not overridden, so
		// rows are chosen only through the table and column criteria that populateAccessDefinition
		// copies from the plan.
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		archiveRequest.setPointAndShootState(pointAndShootState);
		archiveRequest
				.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
		archiveRequest.setIgnoreUnknownObjects(YesNoChoice.YES);

		// Qualifier in the form alias.creator; for example, alias DB1 and creator SALES give
		// DB1.SALES. getFullyQualifiedTableName later requires exactly two dot-separated parts, so
		// an alias or creator that contains a dot makes every relationship model fail with a
		// warning.
		String defaultQualifier = context.getDbAlias()
				+ "." //$NON-NLS-1$
				+ context.getCreatorId();

		// Start table resolved from the plan and the selected package; it becomes the access
		// definition's start table.
		String startTableName = DAPUtility.getStartTableName(
				context.getDataAccessPlan(), context.getSelectedDAMPackage(),
				true);

		AccessDefinition accessDefinition = createAccessDefinition(
				context.getAccessDefinitionName(), defaultQualifier,
				startTableName);
		archiveRequest.setLocalAccessDefinition(accessDefinition);

		List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
		// Adds tables, columns and access-definition relationships, and appends each relationship
		// flagged by isOptimRelationship to the caller's list, which must not be null.
		populateAccessDefinition(context, accessDefinition,
				foundOptimRelationships);
		archiveRequest.setLocalAccessDefinition(accessDefinition);

		// Relationship models go into the list before the request, following the class contract
		// that the pieces the access definition depends on come first.
		List<SQLObject> objectList = new ArrayList<SQLObject>();

		// Need to create all the relationships related to the access definition
		if (!foundOptimRelationships.isEmpty()) {
			for (Relationship optimRelationship : foundOptimRelationships) {
				com.ibm.nex.model.oim.distributed.Relationship rel = createOptimRelationship(
						optimRelationship, defaultQualifier);
				// createOptimRelationship returns null after showing a warning when it cannot
				// build a model. That relationship is then dropped, and the rest of the request is
				// still returned.
				if (rel != null) {
					objectList.add(rel);
				}
			}
		}

		// When delete is not deferred, a delete request named by getLocalName is embedded. Its
		// commit, discard, connection and locking values come from the ForDelete getters, separate
		// from the archive's own values. When delete is deferred, no delete request is attached.
		if (!context.getDeferDeleteAfterArchive()) {
			DeleteRequest deleteRequest = DistributedFactory.eINSTANCE
					.createDeleteRequest();
			archiveRequest.setDeleteRequest(deleteRequest);
			deleteRequest.setName(getLocalName());

			deleteRequest.setControlFileName(context
					.getControlFileForDelete());
			deleteRequest
					.setDeleteControlFileIfSuccessful(getYesNoChoice((context
							.getDeleteControlFileIfProcessSuccessful())));
			deleteRequest.setCommitFrequency((context
					.getCommitFrequencyForDelete()));
			deleteRequest.setDiscardRowLimit((context
					.getDiscardRowLimitForDelete()));
			deleteRequest.setDatabaseConnectionCount((context
					.getDatabaseConnectionsForDelete()));
			deleteRequest.setLockTables(getYesNoChoice(((context
					.getLockTablesValueForDelete()))));
			deleteRequest.setCompareRowContents(getYesNoChoice((context
					.getCompareRowContentsForDelete())));
			deleteRequest
					.setIncludeLOBColumnsInRowComparison(getYesNoChoice((context
							.getLOBsInRowCompareForDelete())));
			deleteRequest
					.setGenerateStatisticalReport(getYesNoChoice((context
							.getGenerateStatisticalReportForDelete())));
		}

		// Object-inclusion flags, one per kind of database object, each mapped through
		// getYesNoChoice.
		archiveRequest.setIncludePrimaryKeys(getYesNoChoice(context
				.getPrimaryKeys()));
		archiveRequest.setIncludeRelationships(getYesNoChoice(context
				.getRelationships()));
		archiveRequest.setIncludeIndexes(getYesNoChoice(context.getIndexes()));
		archiveRequest.setIncludeAliasesAndSynonyms(getYesNoChoice(context
				.getAliasesAndSynonyms()));
		archiveRequest.setIncludeAssemblies(getYesNoChoice(context
				.getAssemblies()));
		archiveRequest.setIncludeDefaults(getYesNoChoice(context.getDefaults()));
		archiveRequest.setIncludeFunctions(getYesNoChoice(context
				.getFunctions()));
		archiveRequest.setIncludePackages(getYesNoChoice(context.getPackages()));
		archiveRequest.setIncludePartitionFunctions(getYesNoChoice(context
				.getPartitionFunctions()));
		archiveRequest.setIncludePartitionSchemes(getYesNoChoice(context
				.getPartitionSchemas()));
		archiveRequest
				.setIncludeProcedures(getYesNoChoice(context.getProcedures()));
		archiveRequest.setIncludeRules(getYesNoChoice(context.getRules()));
		archiveRequest
				.setIncludeSequences(getYesNoChoice(context.getSequences()));
		archiveRequest
				.setIncludeTriggers(getYesNoChoice(context.getTriggers()));
		archiveRequest
				.setIncludeUserDefinedTypes(getYesNoChoice(context.getUDTs()));
		archiveRequest.setIncludeViews(getYesNoChoice(context.getViews()));

		// The archive request is always the last element. For example, two relationships that
		// build successfully give an array of length three with the request at index 2.
		objectList.add(archiveRequest);
		objects = objectList.toArray(new SQLObject[] {});

		return objects;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createDeleteRequest
	 * (com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext)
	 */
	@Override
	public SQLObject[] createDeleteRequest(DeleteRequestWizardContext context) {
		SQLObject[] objects = null;

		// Builds a stand-alone delete request with no access definition; the rows to delete come
		// from the file named by getSourceFile.
		DeleteRequest deleteRequest = DistributedFactory.eINSTANCE
				.createDeleteRequest();
		deleteRequest.setName(context.getDistributedRequestName());
		deleteRequest.setDescription(context.getDistributedRequestDescription());
		deleteRequest.setServer(getServerName(context
				.getDistributedServerName()));

		// The source file is stored as the extract file name whether it is an extract or an
		// archive; the isSourceFileArchive flag set below tells them apart.
		deleteRequest.setExtractFileName(context.getSourceFile());

		deleteRequest.setControlFileName(context.getControlFile());
		deleteRequest.setDeleteControlFileIfSuccessful(getYesNoChoice((context
				.getDeleteControlFileIfProcessSuccessful())));
		deleteRequest.setDiscardRowLimit((context.getdiscardRowLimit()));
		deleteRequest.setCommitFrequency((context.getCommitFrequency()));
		deleteRequest.setDatabaseConnectionCount((context
				.getDatabaseConnections()));
		deleteRequest.setLockTables(getYesNoChoice(((context
				.getLockTablesValue()))));
		deleteRequest.setReviewArchiveDeleteList(getYesNoChoice((context
				.getReviewArchiveDeleteList())));

		// The file type is the wizard's display label, compared with the localized archive label,
		// so it must not be null. Any other label gives NO for isSourceFileArchive.
		String fileType = context.getFileType();
		boolean isArchive = false;
		if (fileType
				.equals(Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)) {
			isArchive = true;
		}
		deleteRequest.setIsSourceFileArchive(getYesNoChoice((isArchive)));
		deleteRequest
				.setIncludeLOBColumnsInRowComparison(getYesNoChoice((context
						.getLOBsInRowCompare())));
		deleteRequest.setCompareRowContents(getYesNoChoice((context
				.getCompareRowContents())));
		deleteRequest.setVerifyTableStructureInDatabase(getYesNoChoice((context
				.getVerifyTableStructure())));
		deleteRequest.setGenerateStatisticalReport(getYesNoChoice((context
				.getGenerateStatisticalReport())));

		// Delete builds no relationships, so the array holds only the request.
		objects = new SQLObject[] { deleteRequest };

		return objects;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createExtractRequest
	 * (com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext)
	 */
	@Override
	public SQLObject[] createExtractRequest(ExtractRequestWizardContext context) {
		SQLObject[] objects = null;

		ExtractRequest extractRequest = DistributedFactory.eINSTANCE
				.createExtractRequest();
		extractRequest.setName(context.getDistributedRequestName());
		extractRequest.setDescription(context.getDistributedRequestDescription());
		extractRequest.setServer(getServerName(context
				.getDistributedServerName()));
		extractRequest.setExtractFileName(context.getFileName());
		// The same flag is tested again below to decide whether a nested convert request is built.
		extractRequest.setRunConvertAfterExtract(getYesNoChoice((context
				.isRunConvertAfterExtract())));

		// A nested convert request is built from the separate convert context only when the
		// convert option is set, using the same builder as createConvertRequest. Otherwise no
		// local convert request is attached.
		if (context.isRunConvertAfterExtract()) {
			ConvertRequest convertRequest = createConvertRequestModel(context
					.getConvertContext());
			extractRequest.setLocalConvertRequest(convertRequest);
		}

		extractRequest.setDeleteExtractFileIfConvertFails(getYesNoChoice((context
				.isDeleteExtractFileIfConvertFails())));
		extractRequest.setIncludePrimaryKeys(getYesNoChoice((context
				.getPrimaryKeys())));
		extractRequest.setIncludeRelationships(getYesNoChoice((context
				.getRelationships())));
		extractRequest
				.setIncludeIndexes(getYesNoChoice((context.getIndexes())));
		extractRequest.setIncludeAliasesAndSynonyms(getYesNoChoice((context
				.getAliasesAndSynonyms())));
		extractRequest.setIncludeAssemblies(getYesNoChoice((context
				.getAssemblies())));
		extractRequest.setIncludeFunctions(getYesNoChoice((context
				.getFunctions())));
		extractRequest.setIncludePackages(getYesNoChoice((context.getPackages())));
		extractRequest
				.setIncludePartitionFunctions(getYesNoChoice((context
						.getPartitionFunctions())));
		extractRequest
				.setIncludePartitionSchemes(getYesNoChoice((context
						.getPartitionSchemas())));
		extractRequest.setIncludeProcedures(getYesNoChoice((context
				.getProcedures())));
		extractRequest
				.setIncludeSequences(getYesNoChoice((context.getSequences())));
		extractRequest
				.setIncludeTriggers(getYesNoChoice((context.getTriggers())));
		extractRequest.setIncludeViews(getYesNoChoice((context.getViews())));
		extractRequest.setIncludeDefaults(getYesNoChoice((context.getDefaults())));
		extractRequest.setIncludeRules(getYesNoChoice((context.getRules())));
		extractRequest
				.setIncludeUserDefinedTypes(getYesNoChoice((context.getUDTs())));
		extractRequest.setCompressFile(getYesNoChoice((context
				.getCompressFile())));
		extractRequest
				.setGenerateStatisticalReport(getYesNoChoice((context
						.getGenerateStatisticalReport())));
		extractRequest.setProcessFileAttachments(getYesNoChoice((context
				.getProcessFileAttachment())));

		extractRequest.setRowLimit((context.getRowLimit()));
		extractRequest.setDatabaseConnectionCount((context
				.getDatabaseConnections()));

		// Point-and-shoot is fixed to NONE with no list override, as in createArchiveRequest.
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		extractRequest.setPointAndShootState(pointAndShootState);

		extractRequest
				.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
		extractRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
		// The extract source type is also what decides, below, whether grouping applies.
		extractRequest.setExtractSourceType(context.getExtractSourceType());

		String defaultQualifier = context.getDbAlias()
				+ "." //$NON-NLS-1$
				+ context.getCreatorId();

		String startTableName = DAPUtility.getStartTableName(
				context.getDataAccessPlan(), context.getSelectedDAMPackage(),
				true);

		AccessDefinition accessDefinition = createAccessDefinition(
				context.getAccessDefinitionName(), defaultQualifier,
				startTableName);

		// Handle groups of objects
		if ((context.getExtractSourceType() != DataObjectsBothChoice.OBJECTS)
				&& (!context.getGroupSelectionColumnName().equals(
						Messages.ExtractRequestsGroupSelectionPage_ComboName))) {

			// A group is added only when the source type is not OBJECTS and a real column was
			// chosen; the combo's placeholder label means no group column. The column name is read
			// only after the source-type test, so it needs to be non-null only in that case.
			Group group = createGroup(context.getGroupSelectionColumnName(),
					context.getNumberOfRowsPerGroup(),
					context.getNumberOfUniqueGroups());
			accessDefinition.setGroup(group);
		}

		List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
		// The group, if any, is attached before population, and population adds tables, columns
		// and relationships without touching it.
		populateAccessDefinition(context, accessDefinition,
				foundOptimRelationships);

		extractRequest.setLocalAccessDefinition(accessDefinition);

		List<SQLObject> objectList = new ArrayList<SQLObject>();

		// Need to create all the relationships related to the access definition
		if (!foundOptimRelationships.isEmpty()) {
			for (Relationship optimRelationship : foundOptimRelationships) {
				com.ibm.nex.model.oim.distributed.Relationship rel = createOptimRelationship(
						optimRelationship, defaultQualifier);
				if (rel != null) {
					objectList.add(rel);
				}
			}
		}

		// Relationship models precede the request in the array, as in createArchiveRequest.
		objectList.add(extractRequest);
		objects = objectList.toArray(new SQLObject[] {});

		return objects;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createInsertRequest
	 * (com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext)
	 */
	@Override
	public SQLObject[] createInsertRequest(InsertRequestWizardContext context) {
		SQLObject[] objects = null;

		// Delegates to createInsertRequestModel, which createRestoreRequest also calls to embed an
		// insert request in its processor entry.
		InsertRequest insertRequest = createInsertRequestModel(context);

		objects = new SQLObject[] { insertRequest };

		return objects;
	}

	/**
	 * Builds the full insert request from the context. A null request name is replaced by
	 * getLocalName, and the table map, per-table settings and currency options are filled from the
	 * data access plan.
	 */
	private InsertRequest createInsertRequestModel(
			InsertRequestWizardContext context) {
		InsertRequest insertRequest = DistributedFactory.eINSTANCE
				.createInsertRequest();
		String name = context.getDistributedRequestName();
		if (name == null) {
			name = getLocalName();
		}
		insertRequest.setName(name);
		insertRequest.setDescription(context.getDistributedRequestDescription());
		insertRequest.setServer(getServerName(context
				.getDistributedServerName()));
		insertRequest.setSourceFileName(context.getSourceFile());
		insertRequest.setControlFileName(context.getControlFile());

		insertRequest.setDiscardRowLimit((context.getDiscardRowLimit()));
		insertRequest.setCommitFrequency((context.getCommitFrequency()));
		// Request-level insert method; the per-table settings below map the same value onto
		// InsertTableMethod.
		insertRequest.setInsertMethod((context.getInsertProcessMethod()));
		insertRequest.setLockTables(getYesNoChoice(((context
				.getLockTablesValue()))));
		insertRequest.setAlwaysShowCreateBeforeExecution(getYesNoChoice(((context
				.getAlwaysCallCreateValue()))));
		insertRequest.setProcessFileAttachments(getYesNoChoice(((context
				.getProcessFileAttachmentsValue()))));
		insertRequest.setDisableTriggers((context.getDisableTriggersOptionChoice()));
		insertRequest.setDisableConstraints(
				(context.getDisableConstraintsOptionChoice()));

		// Delete-before-insert is fixed to NONE, commit-delete to after each table, and the
		// currency, aging and table map pages are never shown.
		insertRequest
				.setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod.NONE);
		insertRequest.setCommitDeleteMethod(CommitDeleteMethod.AFTEREACHTABLE);

		insertRequest.setShowCurrencyPage(YesNoChoice.NO);
		insertRequest.setShowAgingPages(YesNoChoice.NO);

		insertRequest.setDeleteControlFileIfSuccessful(getYesNoChoice((context
				.getDeleteControlFileIfProcessSuccessful())));

		insertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);

		// Creator ID of the selected package in the plan. When it is null, the prompted creator is
		// used, and the source and destination qualifiers of the table map then become equal.
		String sourceCreatorID = DAPUtility.getCreatorId(
				context.getSelectedDAMPackage(), context.getDataAccessPlan());

		if (sourceCreatorID == null) {
			// WORKAROUND: no package and/or selected package so use prompted
			// package
			sourceCreatorID = context.getCreatorId();
		}

		// The source qualifier is database.sourceCreator and the destination is database.creator.
		// For example, DB1.OWNER maps to DB1.TARGET, and with the fallback both sides are
		// DB1.TARGET.
		TableMap tableMap = createTableMap(
				context,
				context.getTableMapName(),
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ sourceCreatorID,
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ context.getCreatorId(), MoveCompareChoice.MOVE);
		insertRequest.setLocalTableMap(tableMap);

		List<Entity> tableEntities = DAPUtility.getAllTableEntities(
				context.getDataAccessPlan(), context.getSelectedDAMPackage());

		// One settings entry per table entity, named by DAPUtility.getTableName, with per-table
		// delete-before-insert turned off.
		for (Entity tableEntity : tableEntities) {
			InsertTableSettings settings = DistributedFactory.eINSTANCE
					.createInsertTableSettings();
			settings.setName(DAPUtility.getTableName(tableEntity));
			settings.setDeleteBeforeInsertMethod(YesNoChoice.NO);
			// INSERT, UPDATE and BOTH map one-to-one; any other process method leaves the
			// per-table insert method unset.
			if (context.getInsertProcessMethod() == InsertProcessMethod.INSERT) {
				settings.setInsertMethod(InsertTableMethod.INSERT);
			} else if (context.getInsertProcessMethod() == InsertProcessMethod.UPDATE) {
				settings.setInsertMethod(InsertTableMethod.UPDATE);
			} else if (context.getInsertProcessMethod() == InsertProcessMethod.BOTH) {
				settings.setInsertMethod(InsertTableMethod.BOTH);
			}
			insertRequest.getTableSettings().add(settings);
		}

		// Currency options carry only a fixed default table name; see createCurrencyOptions.
		insertRequest.setCurrencyOptions(createCurrencyOptions(context));
		return insertRequest;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createLoadRequest
	 * (com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext)
	 */
	@Override
	public SQLObject[] createLoadRequest(LoadRequestWizardContext context) {
		SQLObject[] objects = null;

		// Delegates to createLoadRequestModel, which createRestoreRequest also calls for the LOAD
		// restore method.
		LoadRequest loadRequest = createLoadRequestModel(context);

		objects = new SQLObject[] { loadRequest };

		return objects;
	}

	/**
	 * Builds the load request. A null name falls back to getLocalName, the table map is built as
	 * for insert, and exactly one vendor-specific alias is added when the vendor is one of the six
	 * handled.
	 */
	private LoadRequest createLoadRequestModel(LoadRequestWizardContext context) {
		LoadRequest loadRequest = DistributedFactory.eINSTANCE
				.createLoadRequest();
		String name = context.getDistributedRequestName();
		if (name == null) {
			name = getLocalName();
		}
		loadRequest.setName(name);
		loadRequest.setDescription(context.getDistributedRequestDescription());
		loadRequest.setServer(getServerName(context
				.getDistributedServerName()));
		loadRequest.setSourceFileName(context.getSourceFile());
		loadRequest.setControlFileName(context.getControlFile());

		String sourceCreatorID = DAPUtility.getCreatorId(
				context.getSelectedDAMPackage(), context.getDataAccessPlan());

		if (sourceCreatorID == null) {
			// WORKAROUND: no package and/or selected package so use prompted
			// package
			sourceCreatorID = context.getCreatorId();
		}

		// Table map built the same way as in createInsertRequestModel; the cast hands the context
		// to createTableMap as the NewRequestWizardContext it expects.
		TableMap tableMap = createTableMap(
				(NewRequestWizardContext) context,
				context.getTableMapName(),
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ sourceCreatorID,
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ context.getCreatorId(), MoveCompareChoice.MOVE);

		loadRequest.setLocalTableMap(tableMap);
		loadRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);

		loadRequest.setStopOnErrorInLoader(getYesNoChoice((context
				.getStopOnLoaderError())));
		loadRequest.setStopOnFirstConvertError(getYesNoChoice((context
				.getStopOnFirstConversionError())));
		// Processing mode comes directly from the DBMS loader execution mode chosen in the wizard.
		loadRequest.setProcessingMode((context.getDBMSLoaderExecutionMode()));
		loadRequest.setAlwaysShowCreateBeforeExecution(getYesNoChoice((context
				.getAlwaysCallCreateUtility())));
		loadRequest.setDeleteControlFileIfSuccessful(getYesNoChoice((context
				.getDeleteControlFileIfProcessSuccessful())));
		loadRequest.setShowCurrencyPage(YesNoChoice.NO);
		loadRequest.setShowAgingPages(YesNoChoice.NO);
		loadRequest.setProcessFileAttachments((context.getFileAttachmentProcessing()));

		// For the six vendors tested here, one alias named by the database name is added. For any
		// other vendor, including null, the request gets no alias entry.
		if (context.getVendorName() == VendorName.ORACLE) {
			loadRequest.getDbAliases()
					.add(createOracleDBAlias(context));
		} else if (context.getVendorName() == VendorName.DB2LUW) {
			loadRequest.getDbAliases()
					.add(createDB2LUWDBAlias(context));
		} else if (context.getVendorName() == VendorName.DB2ZOS) {
			loadRequest.getDbAliases()
					.add(createDB2ZOSDBAlias(context));
		} else if (context.getVendorName() == VendorName.SYBASE) {
			loadRequest.getDbAliases()
					.add(createSybaseDBAlias(context));
		} else if (context.getVendorName() == VendorName.INFORMIX) {
			loadRequest.getDbAliases()
					.add(createInformixDBAlias(context));
		} else if (context.getVendorName() == VendorName.SQLSERVER) {
			loadRequest.getDbAliases()
					.add(createSQLServerDBAlias(context));
		}

		loadRequest.setCurrencyOptions(createCurrencyOptions(context));

		return loadRequest;
	}

	/**
	 * The alias takes load mode, file clean-up on success and failure, discard file and limit,
	 * extra loader parameters, temporary path, trigger and constraint handling, and the NT
	 * authentication flag.
	 */
	private SQLServerDBAlias createSQLServerDBAlias(
			LoadRequestWizardContext context) {
		SQLServerDBAlias dbAlias = LoadFactory.eINSTANCE
				.createSQLServerDBAlias();
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType((context.getMode()));
		dbAlias.setPerformLoad(getYesNoChoice((context.getPerformLoad())));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice((context
				.getDeleteFilesIfSuccessful())));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice((context
				.getDeleteFilesIfFailure())));
		dbAlias.setUseDiscardFile(getYesNoChoice((context
				.getCreateDiscardFiles())));
		dbAlias.setDiscardRowLimit((context.getDiscardLimit()));
		dbAlias.setAdditionalParameters((context.getAdditionalLoaderParameters()));
		dbAlias.setWorkstationPathForTemporaryFiles((context.getWorkpathForInterimFiles()));
		dbAlias.setDisableTriggers((context.getDisableTriggers()));
		dbAlias.setDisableConstraints((context.getDisableConstraints()));
		dbAlias.setUseNTAuthentication(getYesNoChoice((context.getUseNTAuthentication())));
		return dbAlias;
	}

	private InformixDBAlias createInformixDBAlias(
			LoadRequestWizardContext context) {
		InformixDBAlias dbAlias = LoadFactory.eINSTANCE
				.createInformixDBAlias();
		// Exception-table creation comes from getStartTableViolationSQL and row deletion from
		// getDeleteAllRows. Commit frequency and discard limit are copied directly.
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType((context.getMode()));
		dbAlias.setPerformLoad(getYesNoChoice((context.getPerformLoad())));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice((context
				.getDeleteFilesIfSuccessful())));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice((context
				.getDeleteFilesIfFailure())));
		dbAlias.setCreateExceptionTables(getYesNoChoice(context
				.getStartTableViolationSQL()));
		dbAlias.setDeleteRowsFromExistingExceptionTables(getYesNoChoice(context
				.getDeleteAllRows()));
		dbAlias.setAdditionalParameters(context
				.getAdditionalLoaderParameters());
		dbAlias.setWorkstationPathForTemporaryFiles(context
				.getWorkpathForInterimFiles());
		dbAlias.setDisableTriggers(context.getDisableTriggers());
		dbAlias.setDisableConstraints(context.getDisableConstraints());
		dbAlias.setCommitFrequency(context.getCommitFrequency());
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		return dbAlias;
	}

	private SybaseDBAlias createSybaseDBAlias(
			LoadRequestWizardContext context) {
		// Takes the same fields as createSQLServerDBAlias except the NT authentication flag.
		SybaseDBAlias dbAlias = LoadFactory.eINSTANCE
				.createSybaseDBAlias();
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType((context.getMode()));
		dbAlias.setPerformLoad(getYesNoChoice((context.getPerformLoad())));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice((context
				.getDeleteFilesIfSuccessful())));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice((context
				.getDeleteFilesIfFailure())));
		dbAlias.setUseDiscardFile(getYesNoChoice((context
				.getCreateDiscardFiles())));
		dbAlias.setWorkstationPathForTemporaryFiles((context.getWorkpathForInterimFiles()));

		dbAlias.setAdditionalParameters((context.getAdditionalLoaderParameters()));
		dbAlias.setDisableTriggers((context.getDisableTriggers()));
		dbAlias.setDisableConstraints((context.getDisableConstraints()));
		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		return dbAlias;
	}

	private DB2MFDBAlias createDB2ZOSDBAlias(
			LoadRequestWizardContext context) {
		// The load type comes from getModeForMainframe instead of getMode, and the pending flag is
		// never reset. FTP transfer, job submission and JCL review and save options are copied for
		// the remote run.
		DB2MFDBAlias dbAlias = LoadFactory.eINSTANCE
				.createDB2MFDBAlias();
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType(context.getModeForMainframe());
		dbAlias.setWorkstationPathForTemporaryFiles((context.getWorkpathForInterimFiles()));
		dbAlias.setPerformLoggingDuringLoad(getYesNoChoice((context
				.getPerformLoggingForDB2ZOS())));
		dbAlias.setResetPendingFlag(YesNoChoice.NO);
		dbAlias.setEnforceReferentialIntegrityDuringLoad(getYesNoChoice((context
				.getEnforceRIDuringLoadDistributed())));
		dbAlias.setUseSingleLoadDataFile(getYesNoChoice((context
				.getSingleLoadDataFile())));
		dbAlias.setRunInlineRunstats(getYesNoChoice((context
				.getInlineRunstats())));
		dbAlias.setProduceStatisticsReport(getYesNoChoice((context
				.getProduceStatisticsReportForDB2ZOS())));
		// The target code page is wrapped as an Integer for the model's code page field.
		dbAlias.setCodePage(new Integer(context.getTargetCodePage()));
		dbAlias.setTransferFileToZOS(getYesNoChoice((context
				.getTransferFileForZOS())));
		dbAlias.setSubmitJobOnZOS(getYesNoChoice(((context
				.getSubmitJobOnZOS()))));
		dbAlias.setReviewGeneratedJCLOnZOS(getYesNoChoice(((context
				.getReviewGeneratedJCL()))));
		dbAlias.setSaveGeneratedJCLOnZOS(getYesNoChoice((context
				.getSaveGeneratedJCL())));
		dbAlias.setUseFTPLoginFromPersonalOptions(getYesNoChoice((context
				.getUseFTPLogin())));
		dbAlias.setFtpPort(context.getPort());

		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		dbAlias.setFtpServer(context.getFTPServer());
		dbAlias.setFtpUserId(context.getUserId());
		dbAlias.setFtpDatasetQualifier(context.getDatasetQualifier());
		// The password is encoded only when one was entered. A null or empty value leaves the
		// encoded FTP password unset.
		String decryptedPassword = context.getPassword();
		if (decryptedPassword != null && decryptedPassword.length() > 0) {
			Password password = new Password();
			try {
				password.setDecryptedText(decryptedPassword);
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged. The alias is still built, and the encrypted
				// text is read from the Password as it stands.
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
						e.getMessage(), e);
			}
			dbAlias.setFtpEncodedPassword(password.getEncryptedText());
		}
		dbAlias.setJclTemplate(context.getJCLTemplate());

		return dbAlias;
	}

	private DB2CSDBAlias createDB2LUWDBAlias(
			LoadRequestWizardContext context) {
		// Primary-key and referential exceptions are stored as chosen in the wizard. Commit
		// frequency takes the save interval and the discard limit takes the warning limit, and
		// copy type is always NOCOPY.
		DB2CSDBAlias dbAlias = LoadFactory.eINSTANCE
				.createDB2CSDBAlias();
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType((context.getMode()));
		dbAlias.setPerformLoad(getYesNoChoice((context.getPerformLoad())));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice((context
				.getDeleteFilesIfSuccessful())));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice((context
				.getDeleteFilesIfFailure())));
		dbAlias.setStorePrimaryKeyExceptions(getYesNoChoice((context
				.getCreateExceptionTables())));
		dbAlias.setStoreReferentialIntegrityExceptions(getYesNoChoice((context
				.getCreateReferentialIntegrityViolateTables())));
		dbAlias.setWorkstationPathForTemporaryFiles((context
				.getWorkpathForInterimFiles()));
		dbAlias.setServerPathForTemporaryFiles((context
				.getServerPathForInterimfiles()));
		dbAlias.setFileType((context.getFileType()));
		dbAlias.setDelimiter((context.getDelimiter()));
		dbAlias.setCommitFrequency(context.getSaveInterval());
		dbAlias.setDiscardRowLimit(context.getWarningLimit());
		dbAlias.setCopyType(CopyType.NOCOPY);
		return dbAlias;
	}

	private OracleDBAlias createOracleDBAlias(
			LoadRequestWizardContext context) {
		// The alias takes compression, inline LOB, discard file, exception tables, commit
		// frequency and delimiter settings from the context.
		OracleDBAlias dbAlias = LoadFactory.eINSTANCE
				.createOracleDBAlias();
		dbAlias.setName(context.getDataBaseName());
		dbAlias.setLoadType((context.getMode()));
		dbAlias.setPerformLoad(getYesNoChoice((context.getPerformLoad())));
		dbAlias.setDeleteFilesIfSuccessful(getYesNoChoice((context
				.getDeleteFilesIfSuccessful())));
		dbAlias.setDeleteFilesIfFailure(getYesNoChoice((context
				.getDeleteFilesIfFailure())));
		dbAlias.setCompressedFiles(getYesNoChoice((context.getCompressFiles())));
		dbAlias.setInlineLOBs(getYesNoChoice((context
				.getIncludeLOBsInDataFile())));
		dbAlias.setUseDiscardFile(getYesNoChoice((context
				.getCreateDiscardFiles())));

		// Direct path is YES only when the load method is DIRECTPATH; any other method, including
		// null, gives NO.
		boolean directPath = false;
		if (context.getOracleLoadMethod() == LoadMethod.DIRECTPATH) {
			directPath = true;
		} else {
			directPath = false;
		}
		dbAlias.setUseDirectPath(getYesNoChoice((directPath)));
		dbAlias.setCreateExceptionTables(getYesNoChoice((context
				.getCreateExceptionTables())));

		dbAlias.setDiscardRowLimit(context.getDiscardLimit());
		dbAlias.setWorkstationPathForTemporaryFiles((context.getWorkpathForInterimFiles()));

		dbAlias.setAdditionalParameters((context.getAdditionalLoaderParameters()));
		dbAlias.setDisableTriggers((context.getDisableTriggers()));
		dbAlias.setDisableConstraints((context.getDisableConstraints()));
		dbAlias.setCommitFrequency((context.getCommitFrequency()));
		dbAlias.setDelimiter((context.getDelimiter()));
		return dbAlias;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createRestoreRequest
	 * (com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext)
	 */
	@Override
	public SQLObject[] createRestoreRequest(RestoreRequestWizardContext context) {
		SQLObject[] objects = null;

		// Builds a restore request with one file entry and one processor entry, which embeds an
		// insert or load request according to the restore method.
		RestoreRequest restoreRequest = DistributedFactory.eINSTANCE
				.createRestoreRequest();

		restoreRequest.setName(context.getDistributedRequestName());
		restoreRequest.setDescription(context.getDistributedRequestDescription());

		// The process type follows the restore method. Any method other than INSERT or LOAD throws
		// IllegalStateException before any file or processor entry is built.
		RestoreProcessType restoreProcessType = RestoreProcessType.NULL;

		switch (context.getRestoreMethod()) {
		case INSERT:
			restoreProcessType = RestoreProcessType.INSERT;
			break;
		case LOAD:
			restoreProcessType = RestoreProcessType.LOAD;
			break;
		default:
			throw new IllegalStateException(
					"The restore method is not a recognized type.");
		}

		restoreRequest.setProcessType(restoreProcessType);
		// Selection mode is fixed to DATE, and continue-on-error is fixed to NO.
		restoreRequest.setRequestSelectionMode(RestoreProcessSelectionMode.DATE);

		restoreRequest
				.setDeleteSubsetFilesAfterSuccessfulRun(getYesNoChoice((context
						.isDeleteSubsetExtractFile())));
		restoreRequest.setAutomaticallyGenerateSubsetFiles(getYesNoChoice((context
				.isGenerateSubsetExtractFile())));
		restoreRequest.setContinueProcessingIfErrors(YesNoChoice.NO);
		restoreRequest.setCompressSubsetFiles(getYesNoChoice((context
				.isCompressSubsetExtractFile())));

		// Single file entry whose name and file name are both the source file name; its server
		// goes through getServerName like the request servers elsewhere.
		RestoreRequestFileEntry fileEntry = DistributedFactory.eINSTANCE
				.createRestoreRequestFileEntry();

		fileEntry.setName(context.getSourceFileName());
		restoreRequest.getFileEntries().add(fileEntry);

		fileEntry.setFileName(context.getSourceFileName());
		fileEntry.setServer(getServerName(context
				.getDistributedServerName()));
		fileEntry.setSubsetFileName(context.getSubsetFileName());

		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		fileEntry.setPointAndShootState(pointAndShootState);

		fileEntry.setRestoreRowLimit((context.getRestoreRowLimit()));

		// Criteria are LOCAL and built by createSelectionCriteria only when the context reports
		// some. Otherwise the type is NONE and no criteria object is attached.
		if (context.hasSelectionCriteria()) {
			fileEntry.setSelectionCriteriaType(SelectionCriteriaType.LOCAL);
			SelectionCriteria selectionCriteria = createSelectionCriteria(context);
			fileEntry.setLocalSelectionCriteria(selectionCriteria);
		} else {
			fileEntry.setSelectionCriteriaType(SelectionCriteriaType.NONE);
		}

		// Single processor entry, named by getLocalName, that holds the embedded insert or load
		// request.
		RestoreRequestProcessorEntry processorEntry = DistributedFactory.eINSTANCE.createRestoreRequestProcessorEntry();
		processorEntry.setName(getLocalName());
		restoreRequest.getProcessorEntries().add(processorEntry);

		// Switches again on the same method to choose the nested model. It uses the insert or load
		// sub-context and the same builders as createInsertRequest and createLoadRequest, so the
		// restore gets their table map, alias and currency settings.
		switch (context.getRestoreMethod()) {
		case INSERT:
			InsertRequest insertRequest = createInsertRequestModel(context
					.getInsertContext());
			processorEntry.setLocalRequest(insertRequest);
			break;
		case LOAD:
			LoadRequest loadRequest = createLoadRequestModel(context
					.getLoadContext());
			processorEntry.setLocalRequest(loadRequest);
			break;
		default:
			throw new IllegalStateException(
					"The restore method is not a recognized type.");
		}

		objects = new SQLObject[] { restoreRequest };

		return objects;
	}

	private SelectionCriteria createSelectionCriteria(
			RestoreRequestWizardContext context) {
		// Builds one criteria object whose tables are joined with AND; each table carries its own
		// predicate operator, where clause and the columns that have input.
		SelectionCriteria selectionCriteria = DistributedFactory.eINSTANCE.createSelectionCriteria();
		selectionCriteria.setName(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
		selectionCriteria.setTableOperator(AndOrChoice.AND);

		// Any method other than INSERT uses the load context, which then supplies the database
		// name and creator for the qualifier.
		InsertLoadRequestWizardContext subordinateContext = null;
		if (context.getRestoreMethod() == RestoreMethod.INSERT) {
			subordinateContext = context.getInsertContext();
		} else {
			subordinateContext = context.getLoadContext();
		}

		// The qualifier database.creator is prefixed to each table name; for example, DB1 and
		// SALES with table ORDERS give DB1.SALES.ORDERS.
		String defaultQualifier = subordinateContext.getDataBaseName()
				+ "." //$NON-NLS-1$
				+ subordinateContext.getCreatorId();

		for (SelectionCriteriaTable contextTable : context
				.getSelectionCriteriaTables()) {
			com.ibm.nex.model.oim.distributed.SelectionCriteriaTable selectionCriteriaTable = DistributedFactory.eINSTANCE
					.createSelectionCriteriaTable();
			selectionCriteriaTable.setName(defaultQualifier
					+ "." //$NON-NLS-1$
					+ contextTable.getName());
			selectionCriteriaTable.setPredicateOperator(contextTable
					.getPredicateOperator());
			selectionCriteriaTable.setWhereClause(contextTable.getWhereClause());
			for (SelectionCriteriaColumn contextColumn : contextTable
					.getColumns()) {

				// Ignore any columns which don't have an operator or
				// selectionCriteria
				if (contextColumn.getOperator().isEmpty()
						&& contextColumn.getSelectionCriteria().isEmpty()) {
					continue;
				}

				// A column with only an operator, or only a criterion, is kept with the other
				// value empty. isEmpty is called on both strings above, so neither may be null.
				com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn selectionCriteriaColumn = DistributedFactory.eINSTANCE
						.createSelectionCriteriaColumn();
				selectionCriteriaColumn.setName(contextColumn.getName());
				selectionCriteriaColumn.setOperator(contextColumn.getOperator());
				selectionCriteriaColumn.setPredicate(contextColumn
						.getSelectionCriteria());
				selectionCriteriaTable.getColumns().add(selectionCriteriaColumn);
			}
			// A table is added even when every column was skipped, so a table with only a where
			// clause still appears in the criteria.
			selectionCriteria.getTables().add(selectionCriteriaTable);
		}
		return selectionCriteria;
	}

	/**
	 * Creates the empty access definition shared by archive and extract: name, alias.creator
	 * default qualifier and start table, with tables not added dynamically, criteria neither
	 * modified nor saved, UseNew set to YES and point-and-shoot NONE. Tables and relationships are
	 * added later by populateAccessDefinition.
	 */
	private AccessDefinition createAccessDefinition(String name,
			String defaultQualifier, String startTableName) {
		AccessDefinition accessDefinition = DistributedFactory.eINSTANCE
				.createAccessDefinition();
		accessDefinition.setName(name);
		accessDefinition.setDefaultQualifier(defaultQualifier);
		accessDefinition.setStartTableName(startTableName);

		accessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		accessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		accessDefinition.setSaveDefinitionChanges(YesNoChoice.NO);
		accessDefinition.setUseNew(YesNoChoice.YES);

		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		accessDefinition.setPointAndShootState(pointAndShootState);
		return accessDefinition;
	}

	private void populateAccessDefinition(NewRequestWizardContext context,
			AccessDefinition accessDefinition,
			List<Relationship> foundOptimRelationships) {

		// The caller owns the list and reads it afterwards to build relationship models, so null
		// is rejected.
		if (foundOptimRelationships == null) {
			throw new IllegalArgumentException(
					"foundOptimRelationships cannot be null.");
		}

		// Non-reference tables go into the access definition first, then reference tables. The
		// non-reference list is also used below to filter relationships.
		List<Entity> nonReferenceTableEntities = DAPUtility
				.getNonReferenceTableEntities(context.getDataAccessPlan(),
						context.getSelectedDAMPackage());

		List<Entity> referenceTableEntities = DAPUtility
				.getReferenceTableEntities(context.getDataAccessPlan(),
						context.getSelectedDAMPackage());

		List<Entity> tableEntities = new ArrayList<Entity>();
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);

		for (Entity entity : tableEntities) {
			Table table = DistributedFactory.eINSTANCE.createTable();
			table.setName(DAPUtility.getTableName(entity));
			accessDefinition.getTables().add(table);

			// The reference flag is YES exactly when the entity is in the reference list; rows are
			// neither deleted after archive nor read uncommitted.
			table.setReference(getYesNoChoice(referenceTableEntities
					.contains(entity)));
			table.setDeleteAfterArchive(YesNoChoice.NO);
			table.setExtractUncommittedRows(YesNoChoice.NO);

			String entitySelectionCriteria = DAPUtility
					.getTableEntitySelectionCriteria(entity,
							context.getDataAccessPlan(),
							context.getSelectedDAMPackage());

			// The where clause is set only when the plan has criteria for the table; otherwise it
			// is left unset.
			if (entitySelectionCriteria != null) {
				table.setWhereClause(entitySelectionCriteria);
			}

			table.setVariableDelimiter(':');

			AndOrChoice tablePredicateOperator = DAPUtility
					.getTableAttributeOperator(entity,
							context.getDataAccessPlan(),
							context.getSelectedDAMPackage());
			// A null operator and AndOrChoice.NULL both fall back to AND, so every table ends up
			// with either AND or the operator the plan gives.
			if (tablePredicateOperator != null) {
				if (tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				} else {
					table.setPredicateOperator(AndOrChoice.AND);
				}
			} else {
				// Attribute operator could be null so use default of AND
				table.setPredicateOperator(AndOrChoice.AND);
			}
			table.setColumnsModified(YesNoChoice.NO);

			// Every column of the entity is added as displayed and extracted, headed by name and
			// centered. A column predicate is set only when the plan has one for that column.
			List<SQLObject> columnList = DAPUtility.getColumns(entity);
			for (SQLObject columnEntity : columnList) {
				Column column = DistributedFactory.eINSTANCE.createColumn();
				column.setName(columnEntity.getName());
				column.setDisplayed(YesNoChoice.YES);
				column.setHeadingDisplay(NameLabelChoice.NAME);
				column.setHeadingPosition(LeftCenterRightChoice.CENTER);

				String columnPredicate = DAPUtility
						.getColumnSelectionCriteria(columnEntity.getName(),
								entity, context.getDataAccessPlan(),
								context.getSelectedDAMPackage());
				if (columnPredicate != null) {
					column.setPredicate(columnPredicate);
				}

				column.setNativeLOB(YesNoChoice.NO);
				column.setExtract(YesNoChoice.YES);
				table.getColumns().add(column);
			}

			List<Relationship> relationships = entity.getRelationships();
			for (Relationship relationship : relationships) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				RelationshipEnd childEnd = relationship.getChildEnd();

				// A relationship is kept only when both its parent and child entities are
				// non-reference tables. If either end is a reference table, or is outside the
				// plan's tables, the relationship is skipped.
				if (nonReferenceTableEntities.contains(parentEnd.getEntity())
						&& nonReferenceTableEntities.contains(childEnd
								.getEntity())) {
					// Add only the relationships where both parent and child
					// are not reference tables.

					// Store the OPTIM relationships that need to be converted
					// to relationship models
					boolean isOptimRelationshipType = isOptimRelationship(relationship);
					// Flagged relationships are collected so the caller can build separate
					// relationship models for them, which it places before the request in the
					// returned array.
					if (isOptimRelationshipType) {
						foundOptimRelationships.add(relationship);
					}

					AccessDefinitionRelationship rel = DistributedFactory.eINSTANCE
							.createAccessDefinitionRelationship();
					rel.setName(getRelationshipName(relationship));
					rel.setStatus(Status.KNOWN);
					// Usage is DORMANT when the plan lists the relationship's path as ignored, and
					// SELECTED otherwise; see getRelationshipUsage.
					rel.setUsage(getRelationshipUsage(relationship,
							context.getDataAccessPlan()));
					rel.setQuestion1(YesNoChoice.YES);
					rel.setQuestion2(YesNoChoice.NO);

					// Flagged relationships get the fixed type code PST; other relationships get
					// the vendor name from getSupportedVendorName, or the fixed code UNK when that
					// returns null.
					if (isOptimRelationshipType) {
						rel.setType("PST"); //$NON-NLS-1$
					} else {
						String vendor = getSupportedVendorName(context);
						if (vendor != null) {
							rel.setType(vendor);
						} else {
							rel.setType("UNK"); //$NON-NLS-1$
						}

					}
					// Parent and child here are the plain DAPUtility table names, not the fully
					// qualified names used in the stand-alone relationship models.
					rel.setParentTableName(DAPUtility.getTableName(parentEnd.getEntity()));
					rel.setChildTableName(DAPUtility.getTableName(childEnd.getEntity()));

					accessDefinition.getRelationships().add(rel);
				}
			}

		}
	}

	private DormantInitialSelectedChoice getRelationshipUsage(
			Relationship relationship, DataAccessPlan dataAccessPlan) {
		// Defaults to SELECTED and switches to DORMANT only when the relationship has a path and
		// that path is in the plan's ignored list. A null path or an empty ignored list keeps
		// SELECTED.
		DormantInitialSelectedChoice dormantInitialSelectedChoice = DormantInitialSelectedChoice.SELECTED;

		String relationshipPath = DAPUtility.getRelationshipPath(relationship);
		List<String> ignoredRelationshipPaths = DAPUtility
				.getIgnoredRelationshipPaths(dataAccessPlan);
		if (!ignoredRelationshipPaths.isEmpty() && relationshipPath != null) {
			if (ignoredRelationshipPaths.contains(relationshipPath)) {
				dormantInitialSelectedChoice = DormantInitialSelectedChoice.DORMANT;
			}
		}
		return dormantInitialSelectedChoice;
	}

	private com.ibm.nex.model.oim.distributed.Relationship createOptimRelationship(
			Relationship optimRelationship, String defaultQualifier) {
		// Builds a stand-alone relationship model with qualified parent and child names and one
		// column assignment per key attribute, or returns null after a warning.
		com.ibm.nex.model.oim.distributed.Relationship relationshipModel = DistributedFactory.eINSTANCE
				.createRelationship();

		// Any exception while building drops the model. That includes an IllegalArgumentException
		// from getFullyQualifiedTableName and a null end, entity or key.
		try {
			relationshipModel.setName(getRelationshipName(optimRelationship));
			relationshipModel.setParentTableName(getFullyQualifiedTableName(
					optimRelationship.getParentEnd().getEntity(),
					defaultQualifier));
			relationshipModel.setChildTableName(getFullyQualifiedTableName(
					optimRelationship.getChildEnd().getEntity(),
					defaultQualifier));

			List<Attribute> parentAttributes = optimRelationship.getParentEnd()
					.getKey().getAttributes();
			List<Attribute> childAttributes = optimRelationship.getChildEnd()
					.getKey().getAttributes();
			// Columns are paired by position, parent key attribute i with child key attribute i.
			// If the child key is shorter, get throws and the whole relationship goes to the
			// catch; child attributes beyond the parent's count are ignored.
			for (int i = 0; i < parentAttributes.size(); ++i) {
				ColumnAssignment columnAssignment = OIMFactory.eINSTANCE
						.createColumnAssignment();
				columnAssignment.setLeft(parentAttributes.get(i).getName());
				columnAssignment.setRight(childAttributes.get(i).getName());

				relationshipModel.getColumnAssignments().add(columnAssignment);
			}
		} catch (Exception e) {
			// Shows a warning naming the relationship. openWarning with a null shell is modal and
			// returns only after the user dismisses it; then null is returned so the caller skips
			// the relationship.
			MessageDialog
					.openWarning(
							null,
							Messages.CommonModelBuilder_OptimRelationshipTitle,
							MessageFormat
									.format(Messages.CommonModelBuilder_OptimRelationshipMessage,
											optimRelationship.getName()));

			relationshipModel = null;
		}

		return relationshipModel;
	}

	private TableMap createTableMap(NewRequestWizardContext context, String name,
			String sourceQualifier, String destinationQualifier,
			MoveCompareChoice validationRule) {
		// SourceQualifier1 holds the source qualifier and SourceQualifier2 the destination
		// qualifier; the table names on both sides are identical.
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setName(name);
		tableMap.setSourceQualifier1(sourceQualifier);
		tableMap.setSourceQualifier2(destinationQualifier);
		tableMap.setValidationRule(validationRule);

		List<Entity> tableEntities = DAPUtility.getAllTableEntities(
				context.getDataAccessPlan(), context.getSelectedDAMPackage());

		// One table assignment per entity, mapped to the same name; for example, ORDERS gives left
		// ORDERS, right ORDERS and name ORDERS=ORDERS.
		for (Entity tableEntity : tableEntities) {
			TableAssignment tableAssignment = DistributedFactory.eINSTANCE
					.createTableAssignment();
			tableMap.getTableAssignments().add(tableAssignment);
			String tableName = DAPUtility.getTableName(tableEntity);
			tableAssignment.setLeft(tableName);
			tableAssignment.setRight(tableName);
			tableAssignment.setName(String.format("%s=%s", //$NON-NLS-1$
					tableAssignment.getLeft(), tableAssignment.getRight()));

			// Map from column name to privacy function for this table, looked up with the
			// distributed version key; it decides the left side of each column assignment below.
			Map<String, String> columnNameToPrivacyFunctionMap = getColumnNameToPrivacyFunctionMap(
					context, tableEntity, DISTRIBUTED_PRODUCT_VERSION);
			
			// Each table assignment gets its own local column map with MOVE validation. Its table
			// names use the entity's own name rather than DAPUtility.getTableName.
			ColumnMap columnMap = DistributedFactory.eINSTANCE
					.createColumnMap();
			columnMap.setName(getLocalName());
			tableAssignment.setLocalColumnMap(columnMap);
			columnMap.setValidationRule(MoveCompareChoice.MOVE);
			columnMap.setNonExistantDestinationUsesSource(TrueFalseChoice.FALSE);
			columnMap.setSourceTableName(tableEntity.getName());
			columnMap.setDestinationTableName(tableEntity.getName());

			List<SQLObject> columns = DAPUtility.getColumns(tableEntity);
			for (SQLObject column : columns) {
				ColumnMapEntryAssignment columnAssignment = DistributedFactory.eINSTANCE
						.createColumnMapEntryAssignment();
				columnMap.getColumnAssignments().add(columnAssignment);
				String columnName = column.getName();
				
				// The left side is the column's privacy function when the map has one, else the
				// column name, and an empty mapped value becomes NOT_SPECIFIED. For example, PHONE
				// mapped to an empty string gives NOT_SPECIFIED=PHONE, while an unmapped ID gives
				// ID=ID.
				String left = columnNameToPrivacyFunctionMap.get(columnName);
				if (left == null) {
					left = columnName;
				}
				if (left != null && left.isEmpty()) {
					left = COLUMN_NOT_SPECIFIED;
				}
				
				columnAssignment.setLeft(left);
				columnAssignment.setRight(columnName);
				columnAssignment.setName(String.format("%s=%s", //$NON-NLS-1$
						columnAssignment.getLeft(),
						columnAssignment.getRight()));
			}
		}

		return tableMap;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#
	 * createConvertRequest
	 * (com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext)
	 */
	@Override
	public SQLObject[] createConvertRequest(ConvertRequestWizardContext context) {
		SQLObject[] objects = null;
		// Delegates to createConvertRequestModel, which createExtractRequest also uses for its
		// optional nested convert request.
		ConvertRequest convertRequest = createConvertRequestModel(context);

		objects = new SQLObject[] { convertRequest };

		return objects;
	}

	private ConvertRequest createConvertRequestModel(
			ConvertRequestWizardContext context) {
		// Builds the convert request: file types and names, clean-up flags, a table map built as
		// for insert, CSV settings when the destination is CSV, and currency options.
		ConvertRequest convertRequest = DistributedFactory.eINSTANCE
				.createConvertRequest();
		String name = context.getDistributedRequestName();
		if (name == null) {
			name = getLocalName();
		}
		convertRequest.setName(name);
		convertRequest.setDescription(context.getDistributedRequestDescription());
		convertRequest.setServer(getServerName(context
				.getDistributedServerName()));
		ConvertSourceFileType convertSourceFileType = ConvertSourceFileType.EXTRACT;
		// Only ARCHIVE gives an archive source; any other value, including null, gives EXTRACT.
		if (context.getSourceFileType() == SourceFileType.ARCHIVE) {
			convertSourceFileType = ConvertSourceFileType.ARCHIVE;
		} else {
			convertSourceFileType = ConvertSourceFileType.EXTRACT;
		}
		convertRequest.setSourceFileType(convertSourceFileType);
		convertRequest.setSourceFileName(context.getSourceFile());
		ConvertDestinationFileType convertDestinationFileType = ConvertDestinationFileType.EXTRACT;
		// Only EXTRACT gives an extract destination and every other value becomes CSV, but CSV
		// settings are added below only for DestinationFileType.CSV itself.
		if (context.getDestinationFileType() == DestinationFileType.EXTRACT) {
			convertDestinationFileType = ConvertDestinationFileType.EXTRACT;
		} else {
			convertDestinationFileType = ConvertDestinationFileType.CSV;
		}
		convertRequest.setDestinationFileType(convertDestinationFileType);
		convertRequest.setDestinationFileName(context
				.getDestinationFileName());
		convertRequest.setControlFileName(context.getControlFile());
		convertRequest.setOverwriteSourceFile(getYesNoChoice((context
				.isOverwriteSourceFile())));
		convertRequest.setCompressDestinationFile(getYesNoChoice((context
				.isCompressDestinationFile())));
		convertRequest.setDeleteControlFileIfSuccessful(getYesNoChoice((context
				.getDeleteControlFileIfProcessSuccessful())));
		convertRequest.setDiscardRowLimit((context.getDiscardRowLimit()));
		convertRequest.setIncludeFileAttachments(getYesNoChoice((context
				.isIncludeFileAttachments())));
		convertRequest.setShowCurrencyPage(YesNoChoice.NO);
		convertRequest.setShowAgingPages(YesNoChoice.NO);
		convertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);

		// Same creator fallback as in createInsertRequestModel: when the package yields no
		// creator, source and destination qualifiers are equal.
		String sourceCreatorID = DAPUtility.getCreatorId(
				context.getSelectedDAMPackage(), context.getDataAccessPlan());

		if (sourceCreatorID == null) {
			// WORKAROUND: no package and/or selected package so use prompted
			// package
			sourceCreatorID = context.getCreatorId();
		}

		TableMap tableMap = createTableMap(
				(NewRequestWizardContext) context,
				context.getTableMapName(),
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ sourceCreatorID,
				context.getDataBaseName()
						+ "." //$NON-NLS-1$
						+ context.getCreatorId(), MoveCompareChoice.MOVE);
		convertRequest.setLocalTableMap(tableMap);

		// CSV settings are attached only for a CSV destination; an extract destination carries
		// none.
		if (context.getDestinationFileType() == DestinationFileType.CSV) {
			CSVSettings csvSettings = createCSVSettings(context);
			convertRequest.setCsvSettings(csvSettings);
		}
		convertRequest.setCurrencyOptions(createCurrencyOptions(context));

		return convertRequest;
	}

	private CSVSettings createCSVSettings(ConvertRequestWizardContext context) {
		// Builds the CSV layout: one CSV table per selected table, with columns taken from the
		// generated row entries that name that table.
		CSVSettings csvSettings = DistributedFactory.eINSTANCE.createCSVSettings();
		csvSettings.setName(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_CSVSettingsName);
		csvSettings.setStartTableName(context.getStartTableName());

		List<DistributedSelectedTableEntry> selectedTables = context
				.getSelectedTablesList();
		// Each CSV table carries the selected table's parent name and constraint name as given in
		// the wizard.
		for (DistributedSelectedTableEntry selectedTable : selectedTables) {
			CSVTable csvTable = DistributedFactory.eINSTANCE.createCSVTable();
			csvTable.setName(selectedTable.getTableName());
			csvTable.setParentName(selectedTable.getParentName());
			csvTable.setConstraintName(selectedTable.getConstraintName());
			csvSettings.getTables().add(csvTable);
			// The whole generated-row list is scanned for each selected table, and a column's
			// position is its index in that full list plus one, not within its table. For example,
			// rows T1.A, T2.B and T1.C put T1's columns at 1 and 3 and T2's at 2. indexOf returns
			// the first equal entry.
			for (GeneratedRowEntry rowEntry : context.getGeneratedRowEntryList()) {
				if (selectedTable.getTableName().equals(
						rowEntry.getTableName())) {
					CSVColumn csvColumn = DistributedFactory.eINSTANCE.createCSVColumn();
					csvColumn.setName(rowEntry.getSelectedColumnName());
					csvColumn.setPosition(context.getGeneratedRowEntryList()
							.indexOf(rowEntry) + 1);
					csvTable.getColumns().add(csvColumn);
				}
			}
		}

		return csvSettings;
	}

	private CurrencyOptions createCurrencyOptions(
			InsertLoadRequestWizardContext context) {
		// Currency options carry only the fixed default table name SAMPLE; no value is read from
		// the context.
		CurrencyOptions currencyOptions = DistributedFactory.eINSTANCE
				.createCurrencyOptions();
		currencyOptions.setDefaultTableName("SAMPLE"); //$NON-NLS-1$
		return currencyOptions;
	}

	private String getFullyQualifiedTableName(Entity table,
			String defaultQualifier) {
		// Both arguments are checked up front, and each failure throws IllegalArgumentException,
		// which createOptimRelationship catches and turns into a warning.
		if (table == null) {
			throw new IllegalArgumentException(
					"Argument \'table\' cannot be null.");
		}

		if (defaultQualifier == null || defaultQualifier.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument \'defaultQualifier\' cannot be null or empty.");
		}

		// split takes a regular expression, so the dot is escaped. DB1.SALES gives two parts. DB1,
		// A.B.C and DB1. give a part count other than two and throw; .SALES passes with an empty
		// alias.
		String[] qualifierElements = defaultQualifier.split("\\."); //$NON-NLS-1$
		if (qualifierElements.length != 2) {
			throw new IllegalArgumentException(
					"Argument \'defaultQualifier\' must have exactly 2 parts.");
		}

		String dbAlias = qualifierElements[0];

		String tableName = DAPUtility.getTableName(table);
		String prefix = null;
		// A table name that already contains a dot gets only the alias prefix, so DB1.SALES with
		// HR.EMP gives DB1.HR.EMP; a plain EMP gives DB1.SALES.EMP.
		if (tableName.contains(".")) { //$NON-NLS-1$
			prefix = dbAlias;
		} else {
			prefix = defaultQualifier;
		}

		return prefix + "." + tableName; //$NON-NLS-1$
	}
	
	/**
	 * A non-empty name equal to the local-object label gives null, and any other non-empty name is
	 * returned unchanged. A null or empty argument is returned as it was, so null stays null and
	 * an empty string stays empty.
	 */
	private String getServerName(String distributedServerName) {
		String serverName = null;
		
		if ((distributedServerName != null) && (!distributedServerName.isEmpty())) {
			if (!distributedServerName.equals(Messages.CommonRequestPageElement_LocalObject)) {
				serverName = distributedServerName;
			}
		} else {
			serverName = distributedServerName;
		}
		
		return serverName;
	}
}
