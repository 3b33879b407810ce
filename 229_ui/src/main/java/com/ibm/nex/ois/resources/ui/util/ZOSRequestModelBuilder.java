/*
 * Turns the choices gathered by the request wizards into z/OS request model objects: archive,
 * delete, extract, insert, load, restore and convert requests. Each public create method copies
 * wizard values onto a factory-made request, upper-casing file and qualifier names, and returns
 * the objects as a SQLObject array. Requests that read tables (archive and extract) build an
 * access definition from the data access plan's tables, columns and relationships. Relationships
 * found there that are Optim relationships become separate relationship models placed ahead of the
 * request in the returned array. Requests that write tables (insert, load, restore and convert)
 * get a table map whose column map applies the privacy functions configured for each column.
 * Convert and insert models are built by private helpers so that extract and restore can embed
 * them.
 */
package com.ibm.nex.ois.resources.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.ColumnMapExpressionHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.ConvertSourceFileType;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.EditAccess;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.LoadRequest;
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
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.DestinationDatasetEntry;
import com.ibm.nex.ois.resources.ui.convert.DestinationFileType;
import com.ibm.nex.ois.resources.ui.convert.SourceFileType;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaColumn;
import com.ibm.nex.ois.resources.ui.restore.SelectionCriteriaTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Model builder for zOS request models.
 */
public class ZOSRequestModelBuilder extends AbstractRequestModelBuilder {
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	// Name of product version.
	private static String ZOS_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.zos.6.1.0";
	
	/**
	 * CSV beginning label written when the wizard's beginning label is the literal "<Table>"; see
	 * createCSVSettings.
	 */
	private static String ZOS_CONVERT_BEGINNING_LABEL = "$TABLE";
	/**
	 * Left-hand value used in a column map entry when the privacy function lookup returns an empty
	 * string.
	 */
	private static String COLUMN_NOT_SPECIFIED = "NOT-SPECIFIED";

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#createArchiveRequest(com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext)
	 */
	@Override
	public SQLObject[] createArchiveRequest(ArchiveRequestWizardContext context) {
		// Builds an archive request and its access definition, and optionally an embedded delete
		// request. The returned array holds any Optim relationship models first and the archive
		// request last, so callers that expect the request should read the final element. With no
		// Optim relationships the array has a single element.
		SQLObject [] objects = null;

		ArchiveRequest archiveRequest = ZosFactory.eINSTANCE.createArchiveRequest();
		
		// The model name drops any file extension from the name the user typed.
		archiveRequest.setName(FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName()));
		archiveRequest.setArchiveFileName(getUpperCaseName(context.getFileName()));
		archiveRequest.setArchiveIndexFileName(getUpperCaseName(context.getIndexFileName()));
		archiveRequest.setDeferDeleteAfterArchive(getYesNoChoice(context.getDeferDeleteAfterArchive()));
		archiveRequest.setRowLimit(context.getRowLimit());
		
		// The start table comes from the data access plan here, whereas the extract request takes
		// it straight from the wizard context.
		String startTableName = DAPUtility.getStartTableName(context.getDataAccessPlan(), context.getSelectedDAMPackage());

		// The access definition name and default creator id are upper-cased; the start table name
		// is passed as returned by DAPUtility.
		AccessDefinition accessDefinition = createAccessDefinition(getUpperCaseName(context.getAccessDefinitionName()), 
				getUpperCaseName(context.getCreatorId()),
				startTableName);
		
		// populateAccessDefinition fills this list as a side effect, so it must exist before the
		// call and be read only after it.
		List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
		// Adds tables, columns and relationships; it does not set a group, and archive requests
		// never get one.
		populateAccessDefinition(context, accessDefinition, foundOptimRelationships);
		archiveRequest.setAccessDefinition(accessDefinition);
		
		// Store the archive request that we will return.
		List<SQLObject> objectList = new ArrayList<SQLObject>();

		// Now add the Optim relationships.
		if (!foundOptimRelationships.isEmpty()) {
			// Each Optim relationship becomes a stand-alone relationship model whose table names
			// are qualified with the upper-cased creator id.
			for(Relationship optimRelationship : foundOptimRelationships) {
				com.ibm.nex.model.oim.zos.Relationship rel = createOptimRelationship(optimRelationship, 
						getUpperCaseName(context.getCreatorId()));
				// createOptimRelationship returns null after warning the user when a relationship
				// cannot be converted; such entries are left out of the result.
				if (rel != null) {
					objectList.add(rel);
				}
			}
		}

		// Build out the delete request if the defer delete after archive flag is not set.
		if (!context.getDeferDeleteAfterArchive()) {
			DeleteRequest deleteRequest = ZosFactory.eINSTANCE.createDeleteRequest();
			archiveRequest.setDeleteRequest(deleteRequest);
			
			// The delete reads the same file the archive writes, which is why the archive file
			// name is reused.
			deleteRequest.setExtractFileName(getUpperCaseName(context.getFileName()));
			deleteRequest.setControlFileName(getUpperCaseName(context.getControlFileForDelete()));
			deleteRequest.setCommitFrequency(context.getCommitFrequencyForDelete());
			deleteRequest.setDiscardRowLimit(context.getDiscardRowLimitForDelete());
			deleteRequest.setLockTables(getYesNoChoice(context.getLockTablesValueForDelete()));
			deleteRequest.setCompareRowContents(getYesNoChoice(context.getCompareRowContentsForDelete()));
			// Marked as an archive source because the input is always this archive file; the
			// archive delete list is not offered for review.
			deleteRequest.setIsSourceFileArchive(YesNoChoice.YES);
			deleteRequest.setReviewArchiveDeleteList(YesNoChoice.NO);
		}

		// These include flags mirror the object options chosen in the wizard and are set after the
		// delete request so the order has no effect on either.
		archiveRequest.setIncludePrimaryKeysAndRelationships(getYesNoChoice(context.getPrimaryKeysAndRelationships()));
		archiveRequest.setIncludeIndexes(getYesNoChoice(context.getIndexes()));
		archiveRequest.setIncludeViews(getYesNoChoice(context.getViews()));
		archiveRequest.setIncludeMaterializedQueryTables(getYesNoChoice(context.getMaterializedQueryTables()));
		archiveRequest.setIncludeAliases(getYesNoChoice(context.getAliases()));
		archiveRequest.setIncludeSynonyms(getYesNoChoice(context.getSynonyms()));
		archiveRequest.setIncludeColumnFieldProcedureNames(getYesNoChoice(context.getColumnFieldProcedureNames()));
		archiveRequest.setIncludeTriggers(getYesNoChoice(context.getTriggers()));
		archiveRequest.setIncludeUserDefinedTypesAndFunctions(getYesNoChoice(context.getUserDefinedTypesAndFunctions()));
		archiveRequest.setIncludeStoredProcedures(getYesNoChoice(context.getStoredProcedures()));

		// Added last so the request follows the relationship models it may refer to.
		objectList.add(archiveRequest);
		// Passing a zero-length array lets toArray allocate one of the exact size.
		objects = objectList.toArray(new SQLObject[0]);

		return objects;
	}
	
	/**
	 * Builds a single stand-alone delete request from the delete wizard's page values and returns
	 * it as a one-element array.
	 */
	@Override
	public SQLObject[] createDeleteRequest(DeleteRequestWizardContext context) {
		SQLObject[] objects = null;

		DeleteRequest deleteRequest = ZosFactory.eINSTANCE.createDeleteRequest();

		deleteRequest.setName(FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName()));
		// The description is upper-cased like the file names.
		deleteRequest.setDescription(getUpperCaseName(context.getDescription()));
		deleteRequest.setExtractFileName(getUpperCaseName(context.getSourceFile()));
		deleteRequest.setControlFileName(getUpperCaseName(context.getControlFile()));
		deleteRequest.setDiscardRowLimit(context.getdiscardRowLimit());
		deleteRequest.setCommitFrequency(context.getCommitFrequency());
		deleteRequest.setCompareRowContents(getYesNoChoice(context.getCompareRowContents()));
		deleteRequest.setLockTables(getYesNoChoice(context.getLockTablesValue()));
		deleteRequest.setReviewArchiveDeleteList(getYesNoChoice(context.getReviewArchiveDeleteList()));
		// The file type is a display string; it is compared with the localized archive label, so a
		// match depends on both coming from the same message bundle.
		String fileType = context.getFileType();
		boolean isArchive = false;
		// Any file type other than the archive label, for example an extract file label, leaves
		// isArchive false and maps to NO.
		if (fileType.equals(Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)) {
			isArchive = true;
		}
		deleteRequest.setIsSourceFileArchive(getYesNoChoice(isArchive));

		objects = new SQLObject[] {deleteRequest};

		return objects;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#createExtractRequest(com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext)
	 */
	@Override
	public SQLObject[] createExtractRequest(ExtractRequestWizardContext context) {
		// Builds an extract request, optionally with an embedded convert request, plus its access
		// definition and group. Like the archive request, the result holds Optim relationship
		// models first and the extract request last.
		SQLObject [] objects = null;

		// Create a new extract request model.
		ExtractRequest extractRequest = ZosFactory.eINSTANCE.createExtractRequest();

		// Fill in the user specified extract values from the wizard first.
		extractRequest.setName(FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName()));
		extractRequest.setDescription(getUpperCaseName(context.getDescription()));
		extractRequest.setExtractFileName(getUpperCaseName(context.getFileName()));
		// The source type decides whether data, objects or both are extracted, and it later
		// controls whether a group can be set.
		extractRequest.setExtractSourceType(context.getExtractSourceType());
		extractRequest.setRunConvertAfterExtract(getYesNoChoice(context.isRunConvertAfterExtract()));
		
		// The convert request is built from the convert wizard context nested inside the extract
		// context, using the same helper as a stand-alone convert request.
		if (context.isRunConvertAfterExtract()) {
			ConvertRequest convertRequest = createConvertRequestModel(context.getConvertContext());
			extractRequest.setConvertRequest(convertRequest);
		}
		
		extractRequest.setIncludePrimaryKeysAndRelationships(getYesNoChoice(context.getPrimaryKeysAndRelationships()));
		extractRequest.setIncludeIndexes(getYesNoChoice(context.getIndexes()));
		extractRequest.setIncludeViews(getYesNoChoice(context.getViews()));
		extractRequest.setIncludeMaterializedQueryTables(getYesNoChoice(context.getMaterializedQueryTables()));
		extractRequest.setIncludeAliases(getYesNoChoice(context.getAliases()));
		extractRequest.setIncludeSynonyms(getYesNoChoice(context.getSynonyms()));
		extractRequest.setIncludeColumnFieldProcedureNames(getYesNoChoice(context.getColumnFieldProcedureNames()));
		extractRequest.setIncludeTriggers(getYesNoChoice(context.getTriggers()));
		extractRequest.setIncludeUserDefinedTypesAndFunctions(getYesNoChoice(context.getUserDefinedTypesAndFunctions()));
		extractRequest.setIncludeStoredProcedures(getYesNoChoice(context.getStoredProcedures()));
		// Row limit is copied unchanged from the wizard.
		extractRequest.setRowLimit(context.getRowLimit());

		// Unlike archive, the start table name is taken from the wizard context rather than looked
		// up in the data access plan.
		AccessDefinition accessDefinition = createAccessDefinition(getUpperCaseName(context.getAccessDefinitionName()), 
				getUpperCaseName(context.getCreatorId()),
				context.getStartTableName());

		// Check group value.
		if (context.getExtractSourceType() != DataObjectsBothChoice.OBJECTS) {
			// A group is created only when data is extracted (source type is not OBJECTS) and the
			// selected column differs from the combo's default entry text.
			if (!context.getGroupSelectionColumnName().equals(Messages.ExtractRequestsGroupSelectionPage_ComboName)) {
				// The group must be set here because populateAccessDefinition does not touch the
				// group value.
				Group group = createGroup(context.getGroupSelectionColumnName(), context.getNumberOfRowsPerGroup(),
						context.getNumberOfUniqueGroups());
				accessDefinition.setGroup(group);
			}
		}

		// Filled by populateAccessDefinition with every Optim relationship whose ends are both
		// non-reference tables.
		List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
		populateAccessDefinition(context, accessDefinition, foundOptimRelationships);
		extractRequest.setAccessDefinition(accessDefinition);

		List<SQLObject> objectList = new ArrayList<SQLObject>();
		
		// Now add the Optim relationships.
		if (!foundOptimRelationships.isEmpty()) {
			// Same conversion as in createArchiveRequest: failed conversions return null and are
			// skipped.
			for(Relationship optimRelationship : foundOptimRelationships) {
				com.ibm.nex.model.oim.zos.Relationship rel = createOptimRelationship(optimRelationship, 
						getUpperCaseName(context.getCreatorId()));
				if (rel != null) {
					objectList.add(rel);
				}
			}
		}

		// The extract request is added last, after any relationship models.
		objectList.add(extractRequest);
		objects = objectList.toArray(new SQLObject[0]);

		return objects;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.util.AbstractRequestModelBuilder#createInsertRequest(com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext)
	 */
	@Override
	public SQLObject[] createInsertRequest(InsertRequestWizardContext context) {
		// Wraps the insert request built by createInsertRequestModel in a one-element array.
		SQLObject [] objects = null;
		
		InsertRequest insertRequest = createInsertRequestModel(context);
		
		objects = new SQLObject[] {insertRequest};
		
		return objects;
	}

	/**
	 * Builds an insert request with its table map; shared by the insert wizard and by the restore
	 * request, which embeds the result.
	 */
	private InsertRequest createInsertRequestModel(InsertRequestWizardContext context) {
		// Create a new insert request.
		InsertRequest insertRequest = ZosFactory.eINSTANCE.createInsertRequest();
		
		// The model name may be null, for example when the insert is embedded in a restore;
		// getLocalName supplies a fallback so the model always has a name.
		String name = FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName());
		if (name == null) {
			// We must have a non-null value for the model name.
			name  = getLocalName();
		}

		insertRequest.setName(name);
		insertRequest.setDescription(getUpperCaseName(context.getDescription()));
		insertRequest.setSourceFileName(getUpperCaseName(context.getSourceFile()));
		insertRequest.setControlFileName(getUpperCaseName(context.getControlFile()));
		insertRequest.setInsertMethod(context.getInsertProcessMethod());
		insertRequest.setDiscardRowLimit(context.getDiscardRowLimit());
		insertRequest.setCommitFrequency(context.getCommitFrequency());
		insertRequest.setLockTables(getYesNoChoice(context.getLockTablesValue()));
		insertRequest.setInsertMethod(context.getInsertProcessMethod());
		// Delete before insert is always off, and deletes are committed after each table.
		insertRequest.setDeleteBeforeInsertMethod(YesNoChoice.NO);
		insertRequest.setCommitDeleteMethod(CommitDeleteMethod.AFTEREACHTABLE);
		
		// The table map name is upper-cased both for the reference on the request and for the map
		// itself.
		insertRequest.setTableMapName(getUpperCaseName(context.getTableMapName()));
		String destinationQualifier = getUpperCaseName(context.getCreatorId());
		// The source qualifier comes from the data access plan's creator id; when that is null the
		// destination qualifier is used for both sides.
		String sourceQualifier = getUpperCaseName(DAPUtility.getCreatorId(context.getSelectedDAMPackage(), context.getDataAccessPlan()));
		if (sourceQualifier == null) {
			sourceQualifier = destinationQualifier;
		}

		// The table map validates as a move and maps every table in the plan to itself under these
		// qualifiers.
		TableMap tableMap = createTableMap(context, getUpperCaseName(context.getTableMapName()), sourceQualifier, 
				destinationQualifier, MoveCompareChoice.MOVE, context.getDataBaseName());
		insertRequest.setTableMap(tableMap);

		return insertRequest;
	}

	/**
	 * Builds a load request; text choices from the wizard's combos are mapped to enum values by
	 * comparing them with localized message strings, and the utility type decides which options
	 * are set.
	 */
	@Override
	public SQLObject[] createLoadRequest(LoadRequestWizardContext context) {
		SQLObject [] objects = null;
		
		// Create a new load request.
		LoadRequest loadRequest = ZosFactory.eINSTANCE.createLoadRequest();
		
		loadRequest.setName(FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName()));
		loadRequest.setSourceFileName(getUpperCaseName(context.getSourceFile()));
		loadRequest.setControlFileName(getUpperCaseName(context.getControlFile()));
		// The selected load utility is reused below to choose between the IBM DB2 options and
		// those of the other utilities.
		loadRequest.setLoadUtility(context.getZOSLoadUtilitySelection());
		loadRequest.setPerformLoggingDuringLoad(getYesNoChoice(context.getPerformLogging()));
		loadRequest.setResetCopyPending(getYesNoChoice(context.getResetCopyPending()));
		loadRequest.setEnforceReferentialIntegrityDuringLoad(getYesNoChoice(context.getEnforceRIDuringLoadZOS()));
		loadRequest.setSortRowsByClusterIndex(getYesNoChoice(context.getSortRows()));
		loadRequest.setAgeDateValues(getYesNoChoice(context.getAgeDate()));
		
		loadRequest.setDisplayTemplateAssignments(getYesNoChoice(context.getDisplayTemplate()));
		
		loadRequest.setCreateFullImageCopy(getYesNoChoice(context.getCreateFullImageCopy()));
		loadRequest.setLocalCopyCount(context.getLocalCopy());
		loadRequest.setRemoteCopyCount(context.getRemoteCopy());
		
		loadRequest.setInvokeRunstats(getYesNoChoice(context.getInvokeRunStats()));
		// Convert runstats method to enum value.
		RunstatsMethod runstatsMethod = RunstatsMethod.INLINE;
		// Only the separate-step label selects SEPARATE_STEP; every other value, including an
		// unexpected one, falls back to INLINE.
		if (context.getMethod().equals(Messages.LoadRequestUtilityPropertiesPage_MethodSeparateStep)) {
			runstatsMethod = RunstatsMethod.SEPARATE_STEP;
		} else {
			// Set it to inline by default.
			runstatsMethod = RunstatsMethod.INLINE;
		}
		loadRequest.setRunstatsMethod(runstatsMethod);
		loadRequest.setProduceStatisticsReport(getYesNoChoice(context.getProduceStasticalReport()));

		// Convert restart option to enum value.
		RestartOption restartOption = RestartOption.WARNINGS;
		// NEVER and ERRORS are matched by their labels; any other text maps to WARNINGS.
		if (context.getRestartOption().equals(Messages.LoadRequestUtilityPropertiesPage_RestartOptionNever)) {
			restartOption = RestartOption.NEVER;
		} else if (context.getRestartOption().equals(Messages.LoadRequestUtilityPropertiesPage_RestartOptionErrors)) {
			restartOption = RestartOption.ERRORS;
		} else {
			// Set to restart on warnings.
			restartOption = RestartOption.WARNINGS;
		}
		loadRequest.setRestartOption(restartOption);
		// Prefix and header file names are upper-cased like the other dataset names.
		loadRequest.setGeneratedFileNamePrefix(getUpperCaseName(context.getGeneratedFileNamePrefix()));
		loadRequest.setFieldSpecificationHeaderFile(getUpperCaseName(context.getFieldSpecificationHeaderFile()));
		
		String destinationQualifier = getUpperCaseName(context.getCreatorId());
		// Same fallback as for insert: a null source qualifier takes the destination qualifier.
		String sourceQualifier = getUpperCaseName(DAPUtility.getCreatorId(context.getSelectedDAMPackage(), context.getDataAccessPlan()));
		if (sourceQualifier == null) {
			sourceQualifier = destinationQualifier;
		}

		// The table map name is passed as entered; the request does not store a separate table map
		// name here.
		TableMap tableMap = createTableMap(context, context.getTableMapName(), sourceQualifier, 
				destinationQualifier, MoveCompareChoice.MOVE, context.getDataBaseName());
		loadRequest.setTableMap(tableMap);

		// Handle setting IBM DB2 unique properties.
		if (context.getZOSLoadUtilitySelection() == LoadUtilityType.IBM_DB2_LOAD) {
			// For the IBM DB2 load utility the replace and resume options decide whether the
			// tablespace is emptied or may already contain rows, and LOB data is never forced to
			// an external PDSE.
			loadRequest.setDeleteAllRowsInTablespace(getYesNoChoice(context.getIBMLoadUtilityReplace()));
			loadRequest.setCanTablespaceContainRows(getYesNoChoice(context.getIBMLoadUtilityResume()));
			loadRequest.setForceLOBDataToExternalPDSE(YesNoChoice.NO);
		} else {
			// Handle setting properties of the other load utilities.
			loadRequest.setDeleteAllRowsInTablespace(YesNoChoice.NO);
			// For other utilities the tablespace is never emptied and LOB placement follows the
			// wizard.
			loadRequest.setForceLOBDataToExternalPDSE(getYesNoChoice(context.getForceLOBData()));

			// Convert JCL review option string to enum.
			JCLReviewOption jclReviewOption = JCLReviewOption.NONE;
			// REVIEW and SAVE are matched by label; any other text maps to NONE.
			if (context.getJclReviewOption().equals(Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionReview)) {
				jclReviewOption = JCLReviewOption.REVIEW;
			} else if (context.getJclReviewOption().equals(Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionSave)) {
				jclReviewOption = JCLReviewOption.SAVE;
			} else {
				jclReviewOption = JCLReviewOption.NONE;
			}
			loadRequest.setJclReviewOption(jclReviewOption);

			// Convert process report type option to enum.
			ProcessReportType processReportType = ProcessReportType.DETAIL;
			// Only the summary label gives SUMMARY; anything else gives DETAIL.
			if (context.getProcessReportType().equals(Messages.LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeSummary)) {
				processReportType = ProcessReportType.SUMMARY;
			} else {
				processReportType = ProcessReportType.DETAIL;
			}
			loadRequest.setProcessReportType(processReportType);

			// The discard row limit is set only in this branch, so IBM DB2 loads keep the model
			// default.
			loadRequest.setDiscardRowLimit(context.getDiscardRowLimit());
		}
		
		objects = new SQLObject[] {loadRequest};

		return objects;
	}

	/**
	 * Builds a restore request: archive file settings, optional selection criteria, and an insert
	 * request built from the nested insert context that performs the actual row restore.
	 */
	@Override
	public SQLObject[] createRestoreRequest(RestoreRequestWizardContext context) {
		SQLObject[] objects = null;

		// Create the restore request model object and set values.
		RestoreRequest restoreRequest = ZosFactory.eINSTANCE.createRestoreRequest();
		
		restoreRequest.setName(FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName()));
		restoreRequest.setArchiveFileName(getUpperCaseName(context.getSourceFileName()));
		// Method, commit frequency and discard limit come from the nested insert context, not from
		// the restore pages.
		restoreRequest.setRestoreMethod(context.getInsertContext().getInsertProcessMethod());
		restoreRequest.setRestoreRowLimit(context.getRestoreRowLimit());
		restoreRequest.setCommitFrequency(context.getInsertContext().getCommitFrequency());
		restoreRequest.setDiscardRowLimit(context.getInsertContext().getDiscardRowLimit());
		restoreRequest.setProcessReportType(context.getProcessReportType());
		
		// Selection criteria are added only when the context reports some; otherwise the request
		// has none.
		if (context.hasSelectionCriteria()) {
			SelectionCriteria selectionCriteria = createSelectionCriteria(context);
			restoreRequest.setSelectionCriteria(selectionCriteria);
		}

		restoreRequest.setSubsetFileName(getUpperCaseName(context.getSubsetFileName()));
		restoreRequest.setUseCaseSensitiveSearch(getYesNoChoice(context.isUseCaseSensitiveSearch()));
		restoreRequest.setResolveSearchMethod(context.getResolveSearchMethod());

		// Now create the Insert request, which is embedded within the restore request model object.
		InsertRequest insertRequest = createInsertRequestModel(context.getInsertContext());
		restoreRequest.setInsertRequest(insertRequest);
		
		objects = new SQLObject[] {restoreRequest};
		
		return objects;
	}

	
	/**
	 * Builds restore selection criteria whose start table and table names are qualified with the
	 * insert context's creator id. Columns are included only when they carry an operator or a
	 * predicate.
	 */
	private SelectionCriteria createSelectionCriteria(RestoreRequestWizardContext context) {
		SelectionCriteria selectionCriteria = ZosFactory.eINSTANCE.createSelectionCriteria();

		selectionCriteria.setName(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
		
		// Use the insert context creator id as the default.
		String defaultQualifier = getUpperCaseName(context.getInsertContext().getCreatorId());
		// Qualifies the start table, for example a qualifier PROD and start table ORDERS give
		// PROD.ORDERS; String.valueOf turns a null qualifier into the text null.
		selectionCriteria.setStartTableName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").append(context.getSelectionCriteriaStartTableName()).toString());
		
		for (SelectionCriteriaTable contextTable : context.getSelectionCriteriaTables()) {
			com.ibm.nex.model.oim.zos.SelectionCriteriaTable selectionCriteriaTable = ZosFactory.eINSTANCE.createSelectionCriteriaTable();

			// Each table gets the same qualifier as the start table.
			selectionCriteriaTable.setName(new StringBuilder(String.valueOf(defaultQualifier)).append(".").append(contextTable.getName()).toString());
			selectionCriteriaTable.setReference(getYesNoChoice(contextTable.isReference()));
			selectionCriteriaTable.setPredicateOperator(contextTable.getPredicateOperator());
			selectionCriteriaTable.setWhereClause(contextTable.getWhereClause());

			for (SelectionCriteriaColumn contextColumn : contextTable.getColumns()) {
				// A column with both an empty operator and an empty predicate adds nothing and is
				// skipped; getOperator and getSelectionCriteria must not return null here.
				if (!contextColumn.getOperator().isEmpty() || !contextColumn.getSelectionCriteria().isEmpty()) {
					com.ibm.nex.model.oim.zos.SelectionCriteriaColumn selectionCriteriaColumn = ZosFactory.eINSTANCE.createSelectionCriteriaColumn();
					
					selectionCriteriaColumn.setName(contextColumn.getName());
					selectionCriteriaColumn.setOperator(contextColumn.getOperator());
					selectionCriteriaColumn.setPredicate(contextColumn.getSelectionCriteria());
					selectionCriteriaTable.getColumnCriteria().add(selectionCriteriaColumn);
				}
			}
			// The table is added even if none of its columns passed the check, so its where clause
			// and operator are still kept.
			selectionCriteria.getTableCriteria().add(selectionCriteriaTable);
		}

		return selectionCriteria;
	}

	/**
	 * Adds all the tables and their correspondent columns
	 * to the specified access definition.  This method does 
	 * not set the group value for the access definitions.
	 * 
	 * @param context The request wizard context
	 * @param accessDefinition The new access definition to populate
	 * @param foundOptimRelationships A list representing
	 *                                found Optim relationships.
	 */
	private void populateAccessDefinition(NewRequestWizardContext context, AccessDefinition accessDefinition, List<Relationship> foundOptimRelationships) {
		// The list is an output parameter that receives Optim relationships, so a null list is
		// rejected before any work is done.
		if (foundOptimRelationships == null) {
			throw new IllegalArgumentException("foundOptimRelationships cannot be null.");
		}

		// Get all the non-reference tables.  Create table elements in the access definition for
		// every table that is non-reference.
		List<Entity> nonReferenceTableEntities = DAPUtility.getNonReferenceTableEntities(context.getDataAccessPlan(), context.getSelectedDAMPackage());

		// Get all reference tables. 
		List<Entity> referenceTableEntities = DAPUtility.getReferenceTableEntities(context.getDataAccessPlan(), context.getSelectedDAMPackage());

		// All tables, reference and non-reference.
		List<Entity> tableEntities = new ArrayList<Entity>();
		// Non-reference tables are added first, then reference tables; the access definition keeps
		// this order.
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);
		
		// Iterate through all the tables and columns.
		for(Entity tableEntity : tableEntities) {
			// Create a new access definition table.
			AccessDefinitionTable table = ZosFactory.eINSTANCE.createAccessDefinitionTable();
			table.setName(tableEntity.getName());
			accessDefinition.getTables().add(table);

			// Check to see if this is a reference table.
			table.setIsReference(getYesNoChoice(referenceTableEntities.contains(tableEntity)));
			table.setDeleteAfterArchive(YesNoChoice.NO);
			// Every table gets access value D and is not deleted after archive.
			table.setAccess("D");
			
			// Set the where clause value of the table.
			String entitySelectionCriteria = DAPUtility.getTableEntitySelectionCriteria(tableEntity, context.getDataAccessPlan(), context.getSelectedDAMPackage());
			// Without selection criteria in the plan the table keeps the model's default where
			// clause.
			if (entitySelectionCriteria != null) {
				table.setWhereClause(entitySelectionCriteria);
			}
			
			// Set the predicate operator value for the table.
			AndOrChoice tablePredicateOperator = DAPUtility.getTableAttributeOperator(tableEntity, context.getDataAccessPlan(), context.getSelectedDAMPackage());
			// A missing operator or the NULL choice both become AND, so every table ends up with
			// AND or OR.
			if (tablePredicateOperator != null) {
				if (tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				} else {
					table.setPredicateOperator(AndOrChoice.AND);
				}
			} else {
				table.setPredicateOperator(AndOrChoice.AND);
			}
			
			table.setColumnsModified(YesNoChoice.NO);
			
			// Iterate through all the columns of the table and create columns in the table
			// for the access definition.
			List<SQLObject> columnList = DAPUtility.getColumns(tableEntity);
			// Every column of the table is added as displayed and updatable, with its name as a
			// centred heading.
			for(SQLObject columnEntity : columnList) {
				AccessDefinitionColumn column = ZosFactory.eINSTANCE.createAccessDefinitionColumn();
				column.setName(columnEntity.getName());
				column.setDisplay(YesNoChoice.YES);
				
				// Set display and formatting property values
				column.setHeadingDisplay(NameLabelChoice.NAME);
				column.setHeadingPosition(LeftCenterRightChoice.CENTER);
				column.setAccess(EditAccess.UPDATABLE);

				// Set the selection criteria
				String columnPredicate = DAPUtility.getColumnSelectionCriteria(columnEntity.getName(), tableEntity, 
						context.getDataAccessPlan(), context.getSelectedDAMPackage());
				// Predicates are upper-cased outside quoted literals by
				// getUpperCaseColumnPredicate; columns without one keep the default.
				if (columnPredicate != null) {
					column.setPredicate(getUpperCaseColumnPredicate(columnPredicate));
				}
				
				// Add the column to the table.
				table.getColumns().add(column);
			}
			
			// Relationships are read from each table entity in turn and filtered below; only those
			// whose parent and child are both non-reference tables go into the access definition.
			List<Relationship> relationships = tableEntity.getRelationships();
			for(Relationship relationship : relationships) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				RelationshipEnd childEnd = relationship.getChildEnd();
				
				// If the parent end is in the selected non-reference table list and the child end is also
				// in the selected non-reference table list, then we will add this relationship to the access definition.
				if (nonReferenceTableEntities.contains(parentEnd.getEntity()) &&
					nonReferenceTableEntities.contains(childEnd.getEntity())) {
					// Relationships touching a reference table are left out entirely, including
					// any Optim relationship among them.
					AccessDefinitionRelationship rel = ZosFactory.eINSTANCE.createAccessDefinitionRelationship();
					
					rel.setName(getRelationshipName(relationship));
					
					// Determine relationship status and set the status attribute accordingly.
					RelationshipStatus relationshipStatus = getRealtionshipStatus(relationship, context.getDataAccessPlan());
					rel.setStatus(relationshipStatus);
					
					rel.setQuestion1(YesNoChoice.YES);
					rel.setQuestion2(YesNoChoice.NO);
					
					// Optim relationships are collected and typed as PST; all others default to DB2.
					if (isOptimRelationship(relationship)) {
						foundOptimRelationships.add(relationship);
						rel.setType(RelationshipType.PST);
					} else {
						rel.setType(RelationshipType.DB2);
					}
					
					rel.setHasDuplicateRelationships(YesNoChoice.NO);
					
					// Set child limit value
					rel.setChildLimit(-1);
					
					// Now set the parent and child table names.
					rel.setParentTableName(parentEnd.getEntity().getName());
					rel.setChildTableName(childEnd.getEntity().getName());

					accessDefinition.getRelationships().add(rel);
				}
			}
		}		
	}
	
	/**
	 * Helper method to convert the column predicate to upper case; values inside single quotes are left unchanged.
	 * @param columnPredicate Column predicate string
	 * @return Updated value of the column predicate
	 */
	public String getUpperCaseColumnPredicate(String columnPredicate) {
		// Splits on single quotes so that even-indexed pieces lie outside quotes and odd-indexed
		// pieces inside; only the outside pieces pass through getUpperCaseName and the inside ones
		// are re-wrapped in quotes. Example: x = 'ab' AND y = 'c' splits into [x = , ab, AND y = ,
		// c] and is rebuilt with only the unquoted parts upper-cased.
		String upperCaseColumnPredicate = "";
		try {
			// String.split drops trailing empty strings, so a predicate ending in a quote still
			// rebuilds correctly; a doubled quote such as 'it''s' yields an empty outside piece
			// and is rebuilt as 'it''s'.
			String columnStrings[] = columnPredicate.split("'");
			boolean haveQuotes = false;
			for (int i = 0; i < columnStrings.length; i++) {
				// The flag alternates on every piece, tracking whether the current piece was
				// inside quotes.
				if (haveQuotes) {
					upperCaseColumnPredicate = new StringBuilder(upperCaseColumnPredicate).append("'").append(columnStrings[i]).append("'").toString();
					// Reset to false.
					haveQuotes = false;
				} else {
					upperCaseColumnPredicate = new StringBuilder(upperCaseColumnPredicate).append(getUpperCaseName(columnStrings[i])).toString();
					haveQuotes = true;
				}
			}
		} catch (Exception e) {
			// If we run into an error, just log it and return the original value.
			upperCaseColumnPredicate = columnPredicate;
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", 
					"The Column Predicate does not have correct syntax, so not converting the column predicate to upper case.", e);
		}
		
		// The result is trimmed, which removes spaces that the split left at either end.
		return upperCaseColumnPredicate.trim();
	}
	
	/**
	 * Returns the relationship status depending on whether the relationship is among the
	 * ignored relationship paths of the data access plan.
	 * @param relationship Relationship to examine
	 * @param dataAccessPlan Data access plan object
	 * @return Relationship status enumeration value
	 */
	private RelationshipStatus getRealtionshipStatus(Relationship relationship, DataAccessPlan dataAccessPlan) {
		// Defaults to SELECTED; only a non-null path listed among the plan's ignored relationship
		// paths changes it.
		RelationshipStatus relationshipStatus = RelationshipStatus.SELECTED;
		
		String relationshipPath = DAPUtility.getRelationshipPath(relationship);
		List<String> ignoredRelationshipPaths = DAPUtility.getIgnoredRelationshipPaths(dataAccessPlan);
		// With no ignored paths the lookup is skipped and every relationship stays SELECTED.
		if (!ignoredRelationshipPaths.isEmpty()) {
			if ((relationshipPath != null) && ignoredRelationshipPaths.contains(relationshipPath)) {
				// If this relationship is included in ignored relationship paths then this must not be selected for the access definition.
				relationshipStatus = RelationshipStatus.NOTSELECTED;
			}
		}
		
		return relationshipStatus;
	}
	
	/**
	 * Returns an Optim relationship model created based on
	 * the specified Optim relationship.
	 * @param optimRelationship Optim generated relationship
	 * @param creatorId Qualifier used for the parent and child table names
	 * @return Optim relationship model object, or null if it could not be created.
	 */
	private com.ibm.nex.model.oim.zos.Relationship createOptimRelationship(Relationship optimRelationship, String creatorId) {
		// Builds a stand-alone relationship model with creator-qualified parent and child table
		// names and one column assignment per key attribute. Any exception, such as a missing key
		// or a child key shorter than the parent key, shows a warning dialog and returns null.
		com.ibm.nex.model.oim.zos.Relationship relationshipModel = ZosFactory.eINSTANCE.createRelationship();
		
		try {
			relationshipModel.setName(getRelationshipName(optimRelationship));
			// Table names become creatorId.TABLE, for example DB2ADM.ORDERS.
			relationshipModel.setParentTableName(new StringBuilder(String.valueOf(creatorId)).append(".").append(optimRelationship.getParentEnd().getEntity().getName()).toString());
			relationshipModel.setChildTableName(new StringBuilder(String.valueOf(creatorId)).append(".").append(optimRelationship.getChildEnd().getEntity().getName()).toString());
			
			// Add all column assignment pairs to the Optim relationship (we are assuming the
			// order of column in the parent key is the same as the order as the corresponding
			// column in the child relationship).
			List<Attribute> parentAttributes = optimRelationship.getParentEnd().getKey().getAttributes();
			List<Attribute> childAttributes = optimRelationship.getChildEnd().getKey().getAttributes();
			// Attributes are paired by position: parent key attribute i on the left, child key
			// attribute i on the right; the loop is driven by the parent key's size.
			for (int i = 0; i < parentAttributes.size(); i++) {
				ColumnAssignment columnAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
				columnAssignment.setLeft(parentAttributes.get(i).getName());
				columnAssignment.setRight(childAttributes.get(i).getName());
				relationshipModel.getColumnAssignments().add(columnAssignment);
			}
		} catch (Exception e) {
			// The warning dialog has no parent shell and names the relationship that failed; it
			// opens on the calling thread, which has to be the UI thread.
			MessageDialog.openWarning(null, Messages.CommonModelBuilder_OptimRelationshipTitle, 
					MessageFormat.format(Messages.CommonModelBuilder_OptimRelationshipMessage, optimRelationship.getName()));
			
			// Error case.  
			relationshipModel = null;
		}
		
		// Null here tells the callers to leave this relationship out.
		return relationshipModel;
	}
	
	/**
	 * Creates a new access definition model object with the specified name, default creator id and start table name.
	 * @param name Name of the access definition
	 * @param defaultCreatorId Default creator id of the access definition
	 * @param startTableName Name of the start table
	 * @return Access definition model object
	 */
	private AccessDefinition createAccessDefinition(String name, String defaultCreatorId, String startTableName) {
		// Creates an access definition with fixed defaults: tables are not added dynamically,
		// selection criteria cannot be modified, the initial display shows data, and the use-new
		// option is YES.
		AccessDefinition accessDefinition = ZosFactory.eINSTANCE.createAccessDefinition();
		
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
	 * Builds a move table map from the source file to database tables, mapping every table in the
	 * data access plan to itself. Each table gets a local column map in which a column's left side
	 * is its privacy function expression when one exists, and the column name otherwise.
	 */
	private TableMap createTableMap(InsertLoadRequestWizardContext context, String name, String sourceQualifier, String destinationQualifier,
			MoveCompareChoice validationRule, String dbAlias) {
		
		// Create a new table map model object.
		TableMap tableMap = ZosFactory.eINSTANCE.createTableMap();
		
		tableMap.setName(name);
		// Creator id 1 is the source qualifier and creator id 2 the destination qualifier,
		// matching the source types set just below.
		tableMap.setSourceCreatorID1(sourceQualifier);
		tableMap.setSourceCreatorID2(destinationQualifier);
		tableMap.setValidationRule(validationRule);
		tableMap.setSecurity(SecurityType.PUBLIC);
		tableMap.setSourceType1(TableMapSourceType.EXTRACT_FILE);
		tableMap.setSourceValue1(getUpperCaseName(context.getSourceFile()));
		tableMap.setSourceType2(TableMapSourceType.DATABASE_TABLE);
		// All tables, reference and non-reference, are mapped.
		List<Entity> tableEntities = DAPUtility.getAllTableEntities(context.getDataAccessPlan(), context.getSelectedDAMPackage());
		
		ColumnMapExpressionHelper columnMapExpressionHelper = new ColumnMapExpressionHelper();
		for(Entity tableEntity : tableEntities) {
			TableAssignment tableAssignment = ZosFactory.eINSTANCE.createTableAssignment();
			tableMap.getTableMapEntries().add(tableAssignment);
			
			tableAssignment.setLeft(tableEntity.getName());
			tableAssignment.setRight(tableEntity.getName());
			// Entry names take the form LEFT=RIGHT, for example ORDERS=ORDERS.
			tableAssignment.setName(String.format("%s=%s", tableAssignment.getLeft(), tableAssignment.getRight()));
			// The key limit is fixed at 1 for every table.
			tableAssignment.setKeyLimit(1);

			// Now add all the column entries here.
			// First, we need to make a call to find all the columns with filters supplied.
			Map<String, String> columnNameToPrivacyFunctionMap = getColumnNameToPrivacyFunctionMap(context, tableEntity, ZOS_PRODUCT_VERSION);
			
			ColumnMap columnMap = ZosFactory.eINSTANCE.createColumnMap();
			// The column map is local to the assignment; it is not a named shared map.
			tableAssignment.setLocalColumnMap(columnMap);
			
			// Get all columns of the table entity.
			List<SQLObject> columns = DAPUtility.getColumns(tableEntity);
			// Add column assignments based on columns in the DAP.
			for(SQLObject column : columns) {
				String columnName = column.getName();
				// Get the filter function (if any).
				String left = columnNameToPrivacyFunctionMap.get(columnName);
				// A column absent from the map maps to itself, for example SSN=SSN.
				if (left == null) {
					left = columnName;
				}
				
				// If we received the empty string, this is the case of an unknown function, so just set this
				// to not specified.
				if (left != null && left.isEmpty()) {
					left = COLUMN_NOT_SPECIFIED;
				}
				ColumnMapEntryAssignment columnAssignment = ZosFactory.eINSTANCE.createColumnMapEntryAssignment();
				columnMap.getColumnAssignments().add(columnAssignment);
				columnAssignment.setLeft(left);
				columnAssignment.setRight(columnName);
				
				// Finally, set the source expression code generated by the column map expression helper.
				columnAssignment.setSourceExpressionCode(columnMapExpressionHelper.getZOSSourceExpressionCodeUsingSQLObjects(left, columns));
				
				// If this is an age expression, we need to replace the $(columnName) with the actual column name of the table.
				if (columnMapExpressionHelper.isAgeExpression(columnAssignment)) {
					// Age expressions contain a columnName plugin keyword, which is replaced with
					// this column's name so the expression refers to the right column.
					columnAssignment.setLeft(columnMapExpressionHelper.replacePluginKeyword(columnAssignment.getLeft(), "columnName", columnName));
				}
				
				// The name is built last so it reflects the rewritten left value.
				columnAssignment.setName(String.format("%s=%s", columnAssignment.getLeft(), columnAssignment.getRight()));
			}
		}

		return tableMap;
	}
	
	/**
	 * Wraps the convert request built by createConvertRequestModel in a one-element array.
	 */
	@Override
	public SQLObject[] createConvertRequest(ConvertRequestWizardContext context) {
		SQLObject [] objects = null;
		
		ConvertRequest convertRequest = createConvertRequestModel(context);
		objects = new SQLObject[] {convertRequest};
		
		return objects;
	}

	/**
	 * Builds a convert request with its table map and, for CSV output, CSV settings; shared by the
	 * convert wizard and the extract request, which embeds the result.
	 */
	private ConvertRequest createConvertRequestModel(ConvertRequestWizardContext context) {
		ConvertRequest convertRequest = ZosFactory.eINSTANCE.createConvertRequest();

		String name = FileNameValidateUtility.getModelNameWithoutFileExtension(context.getRequestModelName());
		// An embedded convert may have no model name, so getLocalName supplies one.
		if (name == null) {
			// We must have a non-null value for the model name.
			name  = getLocalName();
		}
		
		convertRequest.setName(name);
		
		ConvertSourceFileType convertSourceFileType = ConvertSourceFileType.EXTRACT;
		// Only an ARCHIVE source maps to ARCHIVE; every other source type becomes EXTRACT.
		if (context.getSourceFileType() == SourceFileType.ARCHIVE) {
			convertSourceFileType = ConvertSourceFileType.ARCHIVE;
		} else {
			convertSourceFileType = ConvertSourceFileType.EXTRACT;
		}
		convertRequest.setSourceFileType(convertSourceFileType);
		
		convertRequest.setSourceFileName(getUpperCaseName(context.getSourceFile()));
		
		// Archive, extract or CSV.
		ConvertDestinationFileType convertDestinationFileType = ConvertDestinationFileType.EXTRACT;
		// ARCHIVE and EXTRACT map directly; any other destination type is treated as CSV.
		if (context.getDestinationFileType() == DestinationFileType.ARCHIVE) {
			convertDestinationFileType = ConvertDestinationFileType.ARCHIVE;
		} else if (context.getDestinationFileType() == DestinationFileType.EXTRACT) {
			convertDestinationFileType = ConvertDestinationFileType.EXTRACT;
		} else {
			convertDestinationFileType = ConvertDestinationFileType.CSV;
		}
		
		convertRequest.setDestinationFileType(convertDestinationFileType);
		convertRequest.setDestinationFileName(getUpperCaseName(context.getDestinationFileName()));
		convertRequest.setControlFileName(getUpperCaseName(context.getControlFile()));
		convertRequest.setOverwriteSourceFile(getYesNoChoice(context.isOverwriteSourceFile()));
		convertRequest.setDiscardRowLimit(context.getDiscardRowLimit());
		convertRequest.setSortRows(getYesNoChoice(context.isSortDestinationRows()));
		convertRequest.setTableMapName(getUpperCaseName(context.getTableMapName()));
		String destinationQualifier = getUpperCaseName(context.getCreatorId());
		// A null source qualifier from the plan falls back to the destination qualifier.
		String sourceQualifier = getUpperCaseName(DAPUtility.getCreatorId(context.getSelectedDAMPackage(), context.getDataAccessPlan()));
		if (sourceQualifier == null) {
			sourceQualifier = destinationQualifier;
		}

		TableMap tableMap = createTableMap(context, getUpperCaseName(context.getTableMapName()), sourceQualifier, 
				destinationQualifier, MoveCompareChoice.MOVE, context.getDataBaseName());
		convertRequest.setTableMap(tableMap);

		// CSV settings are attached only for CSV output; other destinations leave them unset.
		if (context.getDestinationFileType() == DestinationFileType.CSV) {
			CSVSettings csvSettings = createCSVSettings(context);
			convertRequest.setCsvSettings(csvSettings);
		}
		
		return convertRequest;
	}

	/**
	 * Builds the CSV settings from the convert wizard, with one CSV table entry per destination
	 * dataset entry.
	 */
	private CSVSettings createCSVSettings(ConvertRequestWizardContext context) {
		CSVSettings csvSettings = ZosFactory.eINSTANCE.createCSVSettings();
		csvSettings.setName(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_CSVSettingsName);
		csvSettings.setGenerateFileHeader(getYesNoChoice(context.isGenerateFileHeader()));
		
		String beginningLabel = context.getBeginningLabel();
		// The UI placeholder <Table> is replaced with the z/OS $TABLE label; any other beginning
		// label is stored as typed.
		if (beginningLabel.equals("<Table>")) {
			beginningLabel = ZOS_CONVERT_BEGINNING_LABEL;
		}
		csvSettings.setBeginningLabel(beginningLabel);
		csvSettings.setEndLabel(context.getEndLabel());
		// A null header delimiter leaves the model's default in place.
		if (context.getHeaderDelimiter() != null) {
			csvSettings.setHeaderDelimiter(context.getHeaderDelimiter());
		}
		csvSettings.setUseColumnLabels(getYesNoChoice(context.isUseColumnLabels()));
		csvSettings.setFieldDelimiter(context.getFieldDelimiter());
		// Null string delimiter and escape characters are replaced with a space.
		csvSettings.setStringDelimiter(getNonNullCharacter(context.getStringDelimiter(), ' '));
		csvSettings.setStringDelimiterEscapeCharacter(getNonNullCharacter(context.getDelimiterEscapeCharacter(), ' '));
		
		// Entries are added in the order the wizard lists them.
		for(DestinationDatasetEntry tableEntry : context.getDestinationDatasetEntries()) {
			CSVTable csvTable = ZosFactory.eINSTANCE.createCSVTable();
			csvSettings.getTables().add(csvTable);
			
			csvTable.setName(tableEntry.getTableName());
			
			String destinationDataset = tableEntry.getDestinationDatasetName();
			// A missing dataset name is stored as an empty string, so every CSV table has a
			// non-null dataset.
			if (destinationDataset == null) {
				destinationDataset = "";
			}
			
			csvTable.setDestinationDataset(destinationDataset);
		}
		
		return csvSettings;
	}

	/**
	 * Returns the value when it is non-null and the default otherwise.
	 */
	private Character getNonNullCharacter(Character value, Character defaultValue) {
		if (value != null) {
			return value;
		}
		
		return defaultValue;
	}

}
