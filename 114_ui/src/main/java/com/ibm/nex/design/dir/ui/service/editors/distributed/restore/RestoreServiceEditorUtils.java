/*
 * Converts the metadata parsed from an archive file into an EMF distributed AccessDefinition,
 * turns that into a DataAccessPlan model entity, and keeps a RestoreRequestFileEntry's override
 * settings in step with it. Going forward, createOIMAccessDefinitionFromFile copies the file's
 * access definition field by field through the private getOIM* converters.
 * saveOverrideAccessDefinitionIntoOptimDirectory then merges the entry's local selection criteria
 * and point-and-shoot state, builds the entity, inserts it and records its id on the node.
 * saveOverrideAccessDefinitionIntoFileEntry goes the other way, writing an entity's
 * point-and-shoot, local criteria and regenerated access definition back into the entry.
 * removeOverrideAccessDefinition deletes the stored entity and resets the entry. All methods are
 * static and keep no state between calls.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DistributedAccessDefinitionDAPBuilder;
import com.ibm.nex.core.models.oim.DistributedAccessDefinitionPolicyBuilder;
import com.ibm.nex.core.models.oim.extract.DistributedAccessDefinitionPointAndShootBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.util.FullyQualifiedTableName;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.jaxb.oim.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.PartInitException;

/**
 * This utility class contains some utility methods used by
 * Restore Archive File Editor
 *
 */
public class RestoreServiceEditorUtils {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	/**
	 * Builds a DataAccessPlan from the OIM access definition and wraps it in a model entity in the
	 * given folder. The policy builder is triggered by the definition, and the DAP builder
	 * produces the plan from that builder. The entity is created but not inserted here, so callers
	 * that need it stored must call insert() themselves, as
	 * saveOverrideAccessDefinitionIntoOptimDirectory does.
	 */
	public static AccessDefinitionModelEntity createAccessDefinitionModelEntityFromOIMAccessDefinition(DesignDirectoryEntityService entityService, 
			AccessDefinition accessDefinition, boolean override, String folderId) throws SQLException, IOException {
		
		AccessDefinitionModelEntity modelEntity = null;
		
		DistributedAccessDefinitionPolicyBuilder accessDefinitionPolicyBuilder = new DistributedAccessDefinitionPolicyBuilder();
		// The trigger object is set before the DAP builder is constructed and built, so the
		// policies it derives come from this access definition.
		accessDefinitionPolicyBuilder.setTriggerOIMObject(accessDefinition);
		
		DistributedAccessDefinitionDAPBuilder dapBuilder = new DistributedAccessDefinitionDAPBuilder(accessDefinitionPolicyBuilder);
		
		DataAccessPlan dataAccessPlan = (DataAccessPlan)dapBuilder.build();
		// The name is set after the build, so the plan carries the access definition's name, for
		// example "Orders(Local)".
		dataAccessPlan.setName(accessDefinition.getName());
		
		modelEntity = AccessDefinitionModelEntity.createDataAccessPlanModel(dataAccessPlan, entityService, folderId, null, override, true);
		
		return modelEntity;
		
	}
	
	/**
	 * Parses the node's file metadata into an access definition, renames it after the owning
	 * service and builds an unsaved entity in the service's folder. The result is null when
	 * conversion fails or a SQL or IO error is logged. A node without a parser raises
	 * IllegalArgumentException instead.
	 */
	public static AccessDefinitionModelEntity getAccessDefinitionModelEntityFromFile(DesignDirectoryEntityService entityService, 
			ServiceModelEntity serviceModelEntity, ArchiveFileOptionsNode selectedFileNode, boolean override) {
		
		AccessDefinitionModelEntity modelEntity = null;
		if (selectedFileNode.getFileMetaParser() != null) {
			AccessDefinition accessDefinition = createOIMAccessDefinitionFromFile(selectedFileNode.getFileMetaParser());
			if (accessDefinition != null) {
				// A service named "Orders" yields "Orders(Local)", the same suffix that
				// saveOverrideAccessDefinitionIntoOptimDirectory applies to the parent service
				// name.
				accessDefinition.setName(serviceModelEntity.getDesignDirectoryEntity().getName() + "(Local)");
				try {
					modelEntity = createAccessDefinitionModelEntityFromOIMAccessDefinition(entityService, accessDefinition, override, serviceModelEntity.getFolderId());
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("Cannot create access definition for " + selectedFileNode.getFileEntry().getName(), e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().log("Cannot create access definition for " + selectedFileNode.getFileEntry().getName(), e);
				}
			}
		} else {
			// The message reads the file entry's name, so the node must still have a file entry
			// when it has no parser.
			throw new IllegalArgumentException("File meta data cannot be found for " + selectedFileNode.getFileEntry().getName());
		}
		
		
		return modelEntity;
	}

	/**
	 * Returns the first RestoreRequestFileEntry annotated on the binding, or null when there is
	 * none. Any further entries on the same binding are ignored.
	 */
	public static RestoreRequestFileEntry getFileEntryFromPolicyBinding(
			PolicyBinding fileEntryPolicyBinding) {
		
		List<RestoreRequestFileEntry> fileEntries = AnnotationHelper
						.getObjectExtensionsByType(fileEntryPolicyBinding,
								RestoreRequestFileEntry.class);
		if (fileEntries != null && !fileEntries.isEmpty()) {
			return fileEntries.get(0);
		}

		return null;
	}
	
	/**
	 * Creates a new EMF AccessDefinition and copies the JAXB definition into it: scalars directly,
	 * enums and nested objects through the getOIM* helpers. The result is null when the parser
	 * throws UnsupportedOperationException or XMLStreamException, which are logged. The enum
	 * helpers call value() on the source directly, so each enum-valued field must be present in
	 * the metadata.
	 */
	public static AccessDefinition createOIMAccessDefinitionFromFile(FileMetaParser fileMetaParser) {
		
		AccessDefinition accessDefinition = DistributedFactory.eINSTANCE.createAccessDefinition();
		
		try {
			// Parsing happens on this call; it is the source of the XMLStreamException handled
			// below.
			com.ibm.nex.jaxb.oim.AccessDefinition accessDefinitionFromFile = fileMetaParser.getAccessDefinition();
			
			accessDefinition.setStartTableName(accessDefinitionFromFile.getStartTableName());
			accessDefinition.setDefaultQualifier(accessDefinitionFromFile.getDefaultQualifier());
			accessDefinition.setDescription(accessDefinitionFromFile.getDescription());
			accessDefinition.setDynamicallyAddTables(getOIMYesNoChoice(accessDefinitionFromFile.getDynamicallyAddTables()));
			accessDefinition.setGroup(getOIMGroup(accessDefinitionFromFile.getGroup()));
			accessDefinition.setLabel(accessDefinitionFromFile.getLabel());
			accessDefinition.setModifySelectionCriteria(getOIMYesNoChoice(accessDefinitionFromFile.getModifySelectionCriteria()));
			accessDefinition.setName(accessDefinitionFromFile.getName());
			accessDefinition.setPointAndShootState(getOIMPointAndShootState(accessDefinitionFromFile.getPointAndShootState()));
			accessDefinition.setSaveDefinitionChanges(getOIMYesNoChoice(accessDefinitionFromFile.getSaveDefinitionChanges()));
			accessDefinition.setUseFastMigration(getOIMYesNoChoice(accessDefinitionFromFile.getUseFastMigration()));
			accessDefinition.setUseNew(getOIMYesNoChoice(accessDefinitionFromFile.getUseNew()));
			// The list converters return an empty list for a null source, so a missing section in
			// the file leaves the matching list empty.
			accessDefinition.getArchiveActions().addAll(
					getOIMArchiveActions(accessDefinitionFromFile.getArchiveActions()));
			
			accessDefinition.getRelationships().addAll(
					getOIMRelationships(accessDefinitionFromFile.getRelationships()));
			
			accessDefinition.getTables().addAll(getOIMTables(accessDefinitionFromFile.getTables()));
			// Default paths are plain strings and are appended as they are, without conversion.
			accessDefinition.getDefaultPaths().addAll(accessDefinitionFromFile.getDefaultPaths());
			
			accessDefinition.getVariables().addAll(getOIMVariables(accessDefinitionFromFile.getVariables()));
			
			return accessDefinition;
			
		} catch (UnsupportedOperationException e) {
			DesignDirectoryUI.getDefault().log("Cannot create access definition from file" , e);
		} catch (XMLStreamException e) {
			DesignDirectoryUI.getDefault().log("Cannot create access definition from file" , e);
		}
		
		return null;
	}

	/**
	 * Creates one Variable per source entry, copying name, default value, description and prompt.
	 * A null source gives an empty list.
	 */
	private static List<Variable> getOIMVariables(
			List<com.ibm.nex.jaxb.oim.Variable> variablesFromFile) {
		
		List<Variable> variables = new ArrayList<Variable>();
		
		if (variablesFromFile != null) {
			for (com.ibm.nex.jaxb.oim.Variable variableFromFile : variablesFromFile) {
				Variable variable = DistributedFactory.eINSTANCE.createVariable();
				variable.setName(variableFromFile.getName());
				variable.setDefaultValue(variableFromFile.getDefaultValue());
				variable.setDescription(variableFromFile.getDescription());
				variable.setPrompt(variableFromFile.getPrompt());
				variables.add(variable);
			}
		}
		
		return variables;
	}

	/**
	 * Converts each file table. Enums are looked up by their literal value, numeric text goes
	 * through getInteger (null becomes 0), and only the first character of the variable delimiter
	 * is kept. Columns, archive actions and archive indexes are converted as well. A null source
	 * gives an empty list.
	 */
	private static List<Table> getOIMTables(
			List<com.ibm.nex.jaxb.oim.Table> tablesFromFile) {
		
		List<Table> tables = new ArrayList<Table>();
		if (tablesFromFile != null) {
			for (com.ibm.nex.jaxb.oim.Table tableFromFile : tablesFromFile) {
				Table table = DistributedFactory.eINSTANCE.createTable();
				table.setName(tableFromFile.getName());
				// The EMF enum is found by the literal string of the JAXB value, so both enums
				// must share literals.
				table.setAccessByRowIdOption(AccessByRowIdOption.get(tableFromFile.getAccessByRowIdOption().value()));
				table.setColumnsModified(getOIMYesNoChoice(tableFromFile.getColumnsModified()));
				table.setCorrelationName(tableFromFile.getCorrelationName());
				table.setDeleteAfterArchive(getOIMYesNoChoice(tableFromFile.getDeleteAfterArchive()));
				// Extract frequency arrives as text; a null value becomes 0 and non-numeric text
				// raises NumberFormatException.
				table.setExtractFrequency(getInteger(tableFromFile.getExtractFrequency()));
				table.setExtractLimit(tableFromFile.getExtractLimit());
				table.setExtractUncommittedRows(getOIMYesNoChoice(tableFromFile.getExtractUncommittedRows()));
				table.setPredicateOperator(getOIMAndOrChoice(tableFromFile.getPredicateOperator()));
				table.setReference(getOIMYesNoChoice(tableFromFile.getReference()));
				
				// Only the first character is kept, so ";" becomes ';'. A null or empty delimiter
				// leaves the model's default untouched.
				String variableDelimiter = tableFromFile.getVariableDelimiter();
				if (variableDelimiter != null && !variableDelimiter.isEmpty()) {
					table.setVariableDelimiter(variableDelimiter.charAt(0));
				}
				table.setWhereClause(tableFromFile.getWhereClause());
				List<com.ibm.nex.jaxb.oim.Column> columnsFromFile = tableFromFile.getColumns();
				// A null column list leaves the new table with no columns. Otherwise each column
				// is copied, with heading display and position matched by their literals.
				if (columnsFromFile != null) {
					List<Column> columns = new ArrayList<Column>();
					for (com.ibm.nex.jaxb.oim.Column columnFromFile : columnsFromFile) {
						
						Column column = DistributedFactory.eINSTANCE.createColumn();
						column.setDisplayed(getOIMYesNoChoice(columnFromFile.getDisplayed()));
						column.setExtract(getOIMYesNoChoice(columnFromFile.getExtract()));
						column.setHeadingDisplay(NameLabelChoice.get(columnFromFile.getHeadingDisplay().value()));
						column.setHeadingPosition(LeftCenterRightChoice.get(columnFromFile.getHeadingPosition().value()));
						column.setName(columnFromFile.getName());
						column.setNativeLOB(getOIMYesNoChoice(columnFromFile.getNativeLOB()));
						column.setPredicate(columnFromFile.getPredicate());
						column.setAssociation(columnFromFile.getAssociation());
						columns.add(column);
					}
					table.getColumns().addAll(columns);
				}
				
				table.getArchiveActions().addAll(getOIMArchiveActions(tableFromFile.getArchiveActions()));
				table.getArchiveIndexes().addAll(getOIMArchiveIndex(tableFromFile.getArchiveIndexes()));
			
				
				tables.add(table);
			}
			
		}
		
		return tables;
	}

	/**
	 * Each archive index carries only its column names, which are copied into a fresh
	 * ArchiveIndex. A null source gives an empty list.
	 */
	private static List<ArchiveIndex> getOIMArchiveIndex(
			List<com.ibm.nex.jaxb.oim.ArchiveIndex> archiveIndexesFromFile) {
		
		List<ArchiveIndex> archiveIndexes = new ArrayList<ArchiveIndex>();
		if (archiveIndexesFromFile != null) {
			for (com.ibm.nex.jaxb.oim.ArchiveIndex indexFromFile : archiveIndexesFromFile) {
				ArchiveIndex index = DistributedFactory.eINSTANCE.createArchiveIndex();
				index.getColumnNames().addAll(indexFromFile.getColumnNames());
				archiveIndexes.add(index);
			}
		}
		
		return archiveIndexes;
	}

	/**
	 * Converts each relationship, its key columns first and then its scalar settings. Limits pass
	 * through getInteger, so a missing limit becomes 0. Status, usage and the access and operator
	 * choices are looked up by literal, so the source must supply them.
	 */
	private static List<AccessDefinitionRelationship> getOIMRelationships(
			List<com.ibm.nex.jaxb.oim.AccessDefinitionRelationship> relationshipsFromFile) {

		List<AccessDefinitionRelationship> relationships = new ArrayList<AccessDefinitionRelationship>();

		if (relationshipsFromFile != null) {
			for (com.ibm.nex.jaxb.oim.AccessDefinitionRelationship relationshipFromFile : relationshipsFromFile) {
				AccessDefinitionRelationship relationship = DistributedFactory.eINSTANCE
						.createAccessDefinitionRelationship();

				List<com.ibm.nex.jaxb.oim.AccessDefinitionRelationshipColumn> columnsFromFile = relationshipFromFile
						.getColumns();
				if (columnsFromFile != null) {
					List<AccessDefinitionRelationshipColumn> columns = new ArrayList<AccessDefinitionRelationshipColumn>();
					for (com.ibm.nex.jaxb.oim.AccessDefinitionRelationshipColumn columnFromFile : columnsFromFile) {
						AccessDefinitionRelationshipColumn column = DistributedFactory.eINSTANCE
								.createAccessDefinitionRelationshipColumn();
						column.setIgnoreBlankValue(getOIMYesNoChoice(columnFromFile.getIgnoreBlankValue()));
						column.setIgnoreNullValue(getOIMYesNoChoice(columnFromFile.getIgnoreNullValue()));
						column.setIgnoreSpecifiedNumber(getOIMYesNoChoice(columnFromFile.getIgnoreSpecifiedNumber()));
						column.setIgnoreZeroLengthValue(getOIMYesNoChoice(columnFromFile.getIgnoreZeroLengthValue()));
						column.setNumberToIgnore(columnFromFile.getNumberToIgnore());
						column.setName(columnFromFile.getName());
						columns.add(column);

					}

					relationship.getColumns().addAll(columns);
				}

				relationship.setName(relationshipFromFile.getName());
				// Child key limit, limit and parent key limit all default to 0 when the file omits
				// them.
				relationship.setChildKeyLimit(getInteger(relationshipFromFile.getChildKeyLimit()));
				relationship.setChildTableAccess(getOIMDefaultKeyScanChoice(relationshipFromFile.getChildTableAccess()));
				relationship.setChildTableName(relationshipFromFile.getChildTableName());
				relationship.setDescription(relationshipFromFile.getDescription());
				relationship
						.setIgnoreCriteriaOperator(getOIMAndOrChoice(relationshipFromFile.getIgnoreCriteriaOperator()));
				relationship.setLimit(getInteger(relationshipFromFile.getLimit()));
				relationship.setParentKeyLimit(getInteger(relationshipFromFile.getParentKeyLimit()));
				relationship
						.setParentTableAccess(getOIMDefaultKeyScanChoice(relationshipFromFile.getParentTableAccess()));
				relationship.setParentTableName(relationshipFromFile.getParentTableName());
				relationship.setQuestion1(getOIMYesNoChoice(relationshipFromFile.getQuestion1()));
				relationship.setQuestion2(getOIMYesNoChoice(relationshipFromFile.getQuestion2()));
				// Status and usage call value() on the source enums, so a relationship without
				// either raises NullPointerException here.
				relationship.setStatus(Status.get(relationshipFromFile.getStatus().value()));
				relationship.setType(relationshipFromFile.getType());
				relationship.setUsage(DormantInitialSelectedChoice.get(relationshipFromFile.getUsage().value()));

				relationships.add(relationship);
			}

		}

		return relationships;
	}
	
	/**
	 * Turns optional numeric text into an int: null gives 0, "25" gives 25, and text that is not a
	 * number raises NumberFormatException.
	 */
	private static int getInteger(String integerText) {
		if (integerText == null) {
			return 0;
		} else {
			return Integer.valueOf(integerText);
		}
	}

	/**
	 * Maps a JAXB choice to the EMF enum with the same literal. EMF's generated get(String)
	 * returns null when no literal matches.
	 */
	private static DefaultKeyScanChoice getOIMDefaultKeyScanChoice(
			com.ibm.nex.jaxb.oim.DefaultKeyScanChoice choiceFromFile) {
		return DefaultKeyScanChoice.get(choiceFromFile.value());
	}

	/**
	 * Same literal-based lookup as the other choice converters; a null source choice raises
	 * NullPointerException on value().
	 */
	private static AndOrChoice getOIMAndOrChoice(
			com.ibm.nex.jaxb.oim.AndOrChoice andOrChoiceFromFile) {
		return AndOrChoice.get(andOrChoiceFromFile.value());
	}

	/**
	 * Converts archive actions for both the definition and its tables. Action and sameAs are
	 * resolved with getByName, which matches enum names rather than literals, and sameAs is read
	 * as a plain string. A null source gives an empty list.
	 */
	private static List<ArchiveAction> getOIMArchiveActions(List<com.ibm.nex.jaxb.oim.ArchiveAction> archiveActionsFromFile) {
		
		List<ArchiveAction> archiveActions = new ArrayList<ArchiveAction>();
		
		if (archiveActionsFromFile != null) {
			for (com.ibm.nex.jaxb.oim.ArchiveAction action : archiveActionsFromFile) {
				ArchiveAction archiveAction = DistributedFactory.eINSTANCE.createArchiveAction();
				archiveAction.setAccessDefinitionDelimiter(action.getAccessDefinitionDelimiter());
				archiveAction.setAction(Action.getByName(action.getAction().value()));
				archiveAction.setDbAlias(action.getDbAlias());
				archiveAction.setDelimiter(action.getDelimiter());
				archiveAction.setDescription(action.getDescription());
				// OnError is looked up by literal, unlike the action fields above, which are
				// looked up by name.
				archiveAction.setOnError(OnError.get(action.getOnError().value()));
				archiveAction.setSameAs(Action.getByName(action.getSameAs()));
				archiveAction.setWhereClause(action.getWhereClause());
				archiveActions.add(archiveAction);
			}
		}
		
		return archiveActions;
	}

	/**
	 * Shared by many fields, so every yes/no attribute it converts must be present in the file.
	 */
	private static YesNoChoice getOIMYesNoChoice(com.ibm.nex.jaxb.oim.YesNoChoice yesNoChoiceFromFile) {
		return YesNoChoice.get(yesNoChoiceFromFile.value());
	}
	
	
	/**
	 * Always returns a new Group. It stays empty when the file has none; otherwise the column name
	 * is copied and the row and value counts go through Integer.valueOf.
	 */
	private static Group getOIMGroup(com.ibm.nex.jaxb.oim.Group group) {
		Group oimGroup  = OIMFactory.eINSTANCE.createGroup();
		if (group != null) {
			oimGroup.setColumnName(group.getColumnName());
			oimGroup.setRowCount(Integer.valueOf(group.getRowCount()));
			oimGroup.setValueCount(Integer.valueOf(group.getValueCount()));
		}
		return oimGroup;
	}
	
	/**
	 * Maps the file's point-and-shoot type N, L or F to NONE, LOCAL or NAMED. LOCAL also copies
	 * the local row list definition, and NAMED also copies the file name. The server is copied for
	 * every type. A null state or type raises NullPointerException, since the switch needs a
	 * non-null enum.
	 */
	private static PointAndShootState getOIMPointAndShootState(com.ibm.nex.jaxb.oim.PointAndShootState pointAndShoot) {
		PointAndShootState oimPointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();		
		NoneLocalNamedChoice pointAndShootType = pointAndShoot.getType();
		
		// NULL remains the type when the file's value matches none of the three cases.
		com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice oimType = com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NULL;
		
		switch (pointAndShootType) {
			case N:
				oimType = com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NONE;
				break;
			case L:
				oimType = com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.LOCAL;
				oimPointAndShootState.setLocalRowListDefinition(pointAndShoot.getLocalRowListDefinition());
				break;
			case F:
				oimType = com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NAMED;
				oimPointAndShootState.setFileName(pointAndShoot.getFileName());
				break;
			default:
				break;
		}
		
		oimPointAndShootState.setType(oimType);
		oimPointAndShootState.setServer(pointAndShoot.getServer());
		
		return oimPointAndShootState;
	}
	
	/**
	 * Regenerates an OIM access definition from the entity's DataAccessPlan. It returns null,
	 * after logging, on CoreException, and saveOverrideAccessDefinitionIntoFileEntry then stores
	 * that null on the file entry.
	 */
	public static AccessDefinition getOverrideAccessDefinitionByModelEntity(AccessDefinitionModelEntity accesDefinitionModelEntity) {
		try {
			return accesDefinitionModelEntity.createOIMRootObject((DataAccessPlan)accesDefinitionModelEntity.getModelEntity());
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("RestoreServiceEditorUtils. Cannot create oim access definition", e);
		}
		
		return null;
	}

	/**
	 * Prefers the file entry's existing override definition and otherwise builds one from the
	 * metadata. It then merges LOCAL selection criteria and any non-NONE point-and-shoot state,
	 * names the definition after the parent service, inserts it as an entity and records the id on
	 * the node. It returns the new id, or null when there is no file entry, no definition, or a
	 * persistence error.
	 */
	public static String saveOverrideAccessDefinitionIntoOptimDirectory(
			DesignDirectoryEntityService entityService,
			ArchiveFileOptionsNode sourceFileNode, String folderId, String parentServiceName) {
		
		RestoreRequestFileEntry fileEntry = sourceFileNode.getFileEntry();
		AccessDefinition overrideAccessDefinition = null;
		if (fileEntry != null) {
			
			FileMetaParser fileMeta = sourceFileNode.getFileMetaParser();

			if (fileEntry.getOverriddenAccessDefinition() != null) {
				overrideAccessDefinition = fileEntry.getOverriddenAccessDefinition();
			} else {
				overrideAccessDefinition = createOIMAccessDefinitionFromFile(fileMeta);
			}
			
			
			// apply local selection criteria
			if (overrideAccessDefinition != null && fileEntry.getSelectionCriteriaType() == SelectionCriteriaType.LOCAL &&
					fileMeta != null) {
				
				// With LOCAL type, the entry is expected to hold local selection criteria; its
				// tables drive the merge below.
				SelectionCriteria localSelectionCriteria = fileEntry.getLocalSelectionCriteria();
				
				List<Table> tables = overrideAccessDefinition.getTables();
				List<SelectionCriteriaTable> selectionCriteriaTables = localSelectionCriteria.getTables();
				for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
					Table selectedTable = null;
					for (Table table : tables) {
						// A table matches when the FullyQualifiedTableName string, built from its
						// name and the definition's default qualifier, equals the criteria table
						// name exactly, case included.
						FullyQualifiedTableName qualifiedTableName = new FullyQualifiedTableName(table.getName(), overrideAccessDefinition.getDefaultQualifier());
						String tableName = qualifiedTableName.toString();
						if (tableName != null && 
							      !tableName.isEmpty()) {
							if (tableName.equals(selectionCriteriaTable.getName())) {
								selectedTable = table;
								break;
						    }
						
						}
					}
					
					// A criteria table with no match is appended as a new, otherwise empty table,
					// so its criteria still take effect.
					if (selectedTable == null) {
						selectedTable = DistributedFactory.eINSTANCE.createTable();
						selectedTable.setName(selectionCriteriaTable.getName());
						tables.add(selectedTable);
					}

					// A null or empty table-level clause keeps the existing where clause rather
					// than clearing it.
					String tableLevelWhereClause = selectionCriteriaTable.getWhereClause();
					if (tableLevelWhereClause != null && 
					      !tableLevelWhereClause.isEmpty()) {
						selectedTable.setWhereClause(tableLevelWhereClause);
					}
					
					// The predicate operator is always overwritten by the criteria table's value.
					selectedTable.setPredicateOperator(selectionCriteriaTable.getPredicateOperator());
					
					List<SelectionCriteriaColumn> selectionCriteriaColumns = selectionCriteriaTable.getColumns();
					for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaColumns) {
			
						String predicate = selectionCriteriaColumn.getPredicate();
						String operator = selectionCriteriaColumn.getOperator();
						// A column criterion is applied only when both operator and predicate are
						// non-empty: operator "=" and predicate "'NY'" become "= 'NY'". Otherwise
						// any predicate already on the column stays as it is.
						if (predicate != null && !predicate.isEmpty() 
						    && operator != null && !operator.isEmpty()) {
						
							List<Column> columns = selectedTable.getColumns();

							boolean foundColumn = false;
							for (Column column : columns) {
								// Column names are compared exactly and the first match wins, so
								// each table column must have a non-null name.
								if (column.getName().equals(selectionCriteriaColumn.getName())) {
									column.setPredicate(operator +  " " + predicate);
									foundColumn = true;
									break;
								}
							}

							// A column created only to carry a predicate is neither displayed nor
							// extracted.
							if (!foundColumn) {
								Column column = DistributedFactory.eINSTANCE.createColumn();
								column.setDisplayed(YesNoChoice.NO);
								column.setHeadingDisplay(NameLabelChoice.NAME);
								column.setExtract(YesNoChoice.NO);
								column.setHeadingPosition(LeftCenterRightChoice.LEFT);
								column.setNativeLOB(YesNoChoice.NO);
								column.setName(selectionCriteriaColumn.getName());
								column.setPredicate(operator +  " " + predicate);
								selectedTable.getColumns().add(column);
							}
						}
					}
				}
			}
			
			// The entry's point-and-shoot state replaces the definition's only when it is set and
			// not NONE. A NONE entry keeps whatever the override or metadata supplied.
			if (overrideAccessDefinition != null && fileEntry.getPointAndShootState() != null &&
					fileEntry.getPointAndShootState().getType() != com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NONE) {
				overrideAccessDefinition.setPointAndShootState(fileEntry.getPointAndShootState());
			}
				
			
			
			
			if (overrideAccessDefinition  != null) {
				// The name is reset on every save, so a parent service "Restore1" always gives
				// "Restore1(Local)".
				overrideAccessDefinition.setName(parentServiceName + "(Local)");
				
				try {
					// The entity is built with override true and then inserted. Its id is stored
					// on the node so that removeOverrideAccessDefinition can find and delete it
					// later.
					AccessDefinitionModelEntity modelEntity = createAccessDefinitionModelEntityFromOIMAccessDefinition(entityService, overrideAccessDefinition, true, folderId);	
					modelEntity.insert();
					sourceFileNode.setOverrideAcessDefinitionId(modelEntity.getDesignDirectoryEntityId());
					return modelEntity.getDesignDirectoryEntityId();
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log("Cannot create override access definition", e);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("Cannot create override access definition", e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().log("Cannot create override access definition", e);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Writes an entity's settings back into the node's file entry. Point-and-shoot comes from the
	 * plan's source policy bindings, local selection criteria from copies of the selection
	 * policy's tables, and the overridden access definition is regenerated from the plan.
	 */
	public static void saveOverrideAccessDefinitionIntoFileEntry(ArchiveFileOptionsNode sourceFile,
			AccessDefinitionModelEntity modelEntity) {
		
		RestoreRequestFileEntry fileEntry = sourceFile.getFileEntry();
		
		DistributedAccessDefinitionPointAndShootBuilder pointAndShootBuilder = new DistributedAccessDefinitionPointAndShootBuilder();
		pointAndShootBuilder.setDataAccessPlanPolicies(((DataAccessPlan)modelEntity.getModelEntity()).getSourcePolicyBindings());
		// The trigger id selects the point-and-shoot policy among the bindings, and only the first
		// object built is used.
		pointAndShootBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy");
		List<OIMObject> buildObjects = pointAndShootBuilder.build();
		PointAndShootState pointAndShoot = DistributedFactory.eINSTANCE.createPointAndShootState();
		
		// The NONE state is kept when the builder produces nothing.
		pointAndShoot.setType(com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NONE);
		if (!buildObjects.isEmpty()) {
			pointAndShoot = (PointAndShootState)buildObjects.get(0);
		} 
		fileEntry.setPointAndShootState(pointAndShoot);
		
		// Criteria are gathered only for LOCAL type. For any other type selectionCriteria stays
		// null, and the final setter clears any earlier local criteria.
		SelectionCriteriaType type = fileEntry.getSelectionCriteriaType();
		SelectionCriteria selectionCriteria = null;
		if (type == SelectionCriteriaType.LOCAL) {
			PolicyProperty selectionTableNamesProperty = getSelectionTableNamesProperty(modelEntity.getSelectionPolicyBinding());
			if (selectionTableNamesProperty != null) {
				List<SelectionCriteriaTable> localSelectionCriteriaTables = AnnotationHelper
						.getObjectExtensionsByType(selectionTableNamesProperty, SelectionCriteriaTable.class);
				if (localSelectionCriteriaTables != null && !localSelectionCriteriaTables.isEmpty()) {
					// EcoreUtil.copyAll makes deep copies, so the tables annotated on the policy
					// property are not moved into the new criteria.
					List<SelectionCriteriaTable> selectionCriteriaTablesCopy= (List<SelectionCriteriaTable>) EcoreUtil
							.copyAll(localSelectionCriteriaTables);
					
					selectionCriteria = DistributedFactory.eINSTANCE.createSelectionCriteria();
					// The table operator is always AND, whatever the policy held.
					selectionCriteria.setTableOperator(AndOrChoice.AND);
					selectionCriteria.getTables().addAll(selectionCriteriaTablesCopy);
				}
			}
		}
		
		AccessDefinition overrideAccessDefinition = getOverrideAccessDefinitionByModelEntity(modelEntity);
		fileEntry.setOverriddenAccessDefinition(overrideAccessDefinition);
		fileEntry.setLocalSelectionCriteria(selectionCriteria);
	}
	
	/**
	 * Looks up the selection-criteria tables input property on the binding's policy by its
	 * property id. A null binding gives null.
	 */
	public static PolicyProperty getSelectionTableNamesProperty(PolicyBinding selectionPolicyBinding) {
		if (selectionPolicyBinding != null) {
			PolicyProperty selectionTableNameProperty = PolicyModelHelper.getInputProperty(selectionPolicyBinding
					.getPolicy(), "com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
			return selectionTableNameProperty;
		}
		return null;
		
	}
	
	/**
	 * Flattens the options tree depth-first into fileNodes, keeping tree order. A file node is
	 * added and its children are not visited, while any other node is descended through its
	 * children.
	 */
	public static void traverse(AbstractArchiveFileOptionsNode node,
			List<ArchiveFileOptionsNode> fileNodes) {

		if (node instanceof ArchiveFileOptionsNode) {
			fileNodes.add((ArchiveFileOptionsNode) node);
		} else {
			traverse(node.getChildren(), fileNodes);
		}
	}

	/**
	 * A null child list contributes nothing, so leaves that are not file nodes end the recursion.
	 */
	private static void traverse(
			List<AbstractArchiveFileOptionsNode> children,
			List<ArchiveFileOptionsNode> fileNodes) {

		if (children != null) {
			for (AbstractArchiveFileOptionsNode node : children) {
				traverse(node, fileNodes);
			}
		}

	}


	/**
	 * Loads the service by id and opens it in the service data model editor. Nothing happens for a
	 * null or empty id or a null manager, and query or editor failures are only logged.
	 */
	public static void openServiceEditor(ModelEntityServiceManager modelEntityManager, 
			String serviceId) {
		
		if (serviceId != null && !serviceId.isEmpty() && modelEntityManager != null) {
			try {
				ServiceModelEntity serviceModelEntity = ServiceModelEntity.getServiceModelEntity(modelEntityManager.getEntityService(), serviceId);
				ServiceAccessPlanEditorInput input = new ServiceAccessPlanEditorInput(
						serviceModelEntity, modelEntityManager);
				EditorUtil.openEditor(null, input, 
						"com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor"); 
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("RestoreArchiveFileMasterBlock. Cannot query service with id " + serviceId, e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("RestoreArchiveFileMasterBlock. Cannot query service with id " + serviceId, e);
			} catch (PartInitException e) {
				DesignDirectoryUI.getDefault().log("RestoreArchiveFileMasterBlock. Cannot open service editor with id " + serviceId, e);
			}

		} 
	}

	/**
	 * Deletes the stored override entity when one is found, then resets the node and its file
	 * entry to the no-override state. The node id becomes empty, the overridden definition and
	 * local criteria are cleared, selection type becomes NONE, and point-and-shoot becomes NONE.
	 */
	public static void removeOverrideAccessDefinition(
			DesignDirectoryEntityService entityService,
			ArchiveFileOptionsNode selectedFile) {
		
		try {
				AccessDefinitionModelEntity modelEntity = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(entityService, 
						selectedFile.getOverrideAcessDefinitionId());
				if (modelEntity != null) {
					modelEntity.delete();
				}
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("Cannot remove override access definition", e);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("Cannot remove override access definition", e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("Cannot remove override access definition", e);
		}
		
		// The reset runs even when the lookup or delete failed, so afterwards the node never
		// refers to the old entity.
		selectedFile.setOverrideAcessDefinitionId("");
		RestoreRequestFileEntry fileEntry = selectedFile.getFileEntry();
		fileEntry.setOverriddenAccessDefinition(null);
		fileEntry.setSelectionCriteriaType(SelectionCriteriaType.NONE);
		fileEntry.setLocalSelectionCriteria(null);
		// A fresh NONE state is stored rather than null, matching the default that
		// saveOverrideAccessDefinitionIntoFileEntry writes when no policy applies.
		PointAndShootState oimPointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();		
		oimPointAndShootState.setType(com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice.NONE);
		fileEntry.setPointAndShootState(oimPointAndShootState);
	}
}
