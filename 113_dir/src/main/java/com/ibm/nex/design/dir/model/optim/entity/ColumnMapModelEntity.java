package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.XMLDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.entity.directory.persistence.EntityManagerUtil;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder;
import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.core.models.sql.util.JavaSQLTypesEnum;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilder;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilderImpl;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.Messages;
import com.ibm.nex.ois.resources.ui.expression.ExpressionBuilder;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParserImpl;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;
import com.ibm.nex.xml.schema.common.Column;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.EntityMetadata;

import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * 
 * OIMRootObjectModelEntity<ColumnMap> is the root object.
 *
 */

public class ColumnMapModelEntity extends
		OIMRootObjectModelEntity<ColumnMap> {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$

	/**
	 * Folder of the column map; insert refuses to run while it is null, and
	 * createNewDesignDirectoryEntity copies it into a new record.
	 */
	private String folderId;
	/**
	 * Copied into the record's local flag when a record is created; the loaders set it from the
	 * stored record.
	 */
	private boolean isLocal = false;
	/**
	 * Three-part name of the source entity. insert requires it, retrieveLeftEntity fills it from
	 * the stored record when unset, and updatePersistentContent only writes privacy information
	 * back when it splits into at least three parts.
	 */
	private String leftEntityId;
	/**
	 * Three-part name of the target entity; insert requires it and createNewDesignDirectoryEntity
	 * stores it in the new record.
	 */
	private String rightEntityId;
	/**
	 * Set by populateColumnMap from the record's left entity id; it names the table looked up in
	 * file metadata when the source is an extract file.
	 */
	private String sourceTableName = null;
	/**
	 * Set together with sourceTableName from the record's right entity id and passed to each
	 * ColumnMapAssignmentData.updateStatus call.
	 */
	private String targetTableName = null;

	/**
	 * Marker stored as the left attribute of an assignment with no source; isAssigned,
	 * isAllAssigned and insertModelContent treat it like an empty name.
	 */
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$
	/**
	 * Left attribute text for an assignment whose local procedure does not propagate;
	 * getColumnMapPolicyLeftAttribute may append a parameter list to it.
	 */
	private static final String PROC_LOCAL = "PROC LOCAL"; //$NON-NLS-1$
	/**
	 * Propagating form of PROC_LOCAL; propBracket strips its closing parenthesis so parameters can
	 * go before it, and formatParameters recognises it to add that parenthesis back.
	 */
	private static final String PROP_PROC_LOCAL = "PROP(PROC LOCAL)"; //$NON-NLS-1$
	/**
	 * Prefix of the propagating named-procedure form, completed as PROP_PROC + name + ")";
	 * formatParameters also tests for it to close the extra parenthesis.
	 */
	private static final String PROP_PROC = "PROP(PROC "; //$NON-NLS-1$
	/**
	 * Prefix of the non-propagating named-procedure form, completed as PROC + name.
	 */
	private static final String PROC = "PROC "; //$NON-NLS-1$
	/**
	 * Product version id that known policy ids are mapped from in
	 * getColumnNameToPrivacyFunctionMap.
	 */
	private static String SOA_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.soa.2.1.0"; //$NON-NLS-1$
	/**
	 * Text searched for in Lua procedure text; when it is absent, getColumnMapPolicyLeftAttribute
	 * prefixes LUA_MARK, which is this text followed by a newline.
	 */
	private static final String LUA_MARK_INDICATOR = "--LUA"; //$NON-NLS-1$
	private static final String LUA_MARK = LUA_MARK_INDICATOR + "\n"; //$NON-NLS-1$
	
	public static final String GLOBAL = "global"; //$NON-NLS-1$
	public static final String ENTITY = "entity"; //$NON-NLS-1$
	public static final String TYPE = "type"; //$NON-NLS-1$
	public static final String POLICY_ID = "policyId"; //$NON-NLS-1$

	/**
	 * Cached source entity model, filled by retrieveLeftEntity and changed in place when privacy
	 * information is added or removed, then written back by updatePersistentContent.
	 */
	private Entity leftEntity = null;
	/**
	 * Source entity attributes used by leftAttributeNameExists for case-insensitive lookups;
	 * populateColumnMap refills it, retrieveLeftEntityAttributes may swap in the left entity's own
	 * list, and updateBasedOnDependentTable replaces its contents with rebuilt source attributes.
	 */
	private List<Attribute> leftEntityAttributeList = new ArrayList<Attribute>();
	/**
	 * When true, createColumnMapPolicy takes an assignment's policy from the in-memory data by
	 * target name instead of building one from the model assignment.
	 */
	private boolean isNew = false;
	/**
	 * File identity and time copied into a new record; updateBasedOnDependentTable compares the
	 * record's stored time with the file catalog's to decide whether to rebuild the source
	 * attributes.
	 */
	private String fileGUID;
	private Date fileTime;
	/**
	 * In-memory assignment data read by insertModelContent, updateColumnMapAssignments and the
	 * lookup helpers; setColumnMapAssignments replaces the list object itself, not its contents.
	 */
	private List<ColumnMapAssignmentData> columnMapAssignments =  new ArrayList<ColumnMapAssignmentData>();
	/**
	 * When set, updateBasedOnDependentTable rebuilds the source attributes from the file catalog
	 * even if the stored file time is current.
	 */
	private boolean isTargetTableChanged = false;
	/**
	 * Turns on the diagnostic log lines in updateBasedOnDependentTable; read from the
	 * column_map.logging system property, but only when the constructor receives a stored record.
	 */
	private boolean logEnabled = false;

	public ColumnMapModelEntity(ColumnMap modelEntity,
			com.ibm.nex.design.dir.optim.entity.ColumnMap persistenceEntity,
			DesignDirectoryEntityService entityService) throws SQLException {
		super(modelEntity, persistenceEntity, com.ibm.nex.design.dir.optim.entity.ColumnMap.class, entityService);
		// Assignments are loaded only for a stored record, so a model built by
		// createColumnMapModel with a null record starts empty. An SQLException from
		// populateColumnMap is logged and rethrown, while IO and error-code failures are only
		// logged and the entity keeps whatever assignments were built before the failure.
		if (persistenceEntity != null) {
			setFolderId(persistenceEntity.getFolderId());
			logEnabled = Boolean.parseBoolean(System.getProperty("column_map.logging", "false")); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				populateColumnMap();
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
				throw e;
			} catch (IOException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			} catch (ErrorCodeException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);
			}
		}
	}

	public static ColumnMapModelEntity getColumnMapModelEntity(
			DesignDirectoryEntityService entityService, String entityId)
			throws SQLException, CoreException, IOException {
		// Looks the record up by id; null when no column map has that id, otherwise the overload
		// taking the record builds and populates the model entity.
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMap = entityService.getDesignDirectoryEntityWithId(
				com.ibm.nex.design.dir.optim.entity.ColumnMap.class, entityId);

		if (columnMap == null) {
			return null;
		}

		return getColumnMapModelEntity(entityService, columnMap);
	}
	
	/**
	 * 
	 * Returns all the table map entities that reference this column map entity.
	 * 
	 * @param entityService
	 *            Entity service, must not be null
	 * @param columnMapId
	 *            The column map id of the column map entity to find all
	 *            associated table map entities must not be null
	 * @return List<TableMap> table map entities that reference this column map
	 *         entity, Can return an empty list if none exists, cannot return
	 *         null. Entries are distinct.
	 * @throws SQLException
	 */
	public static List<TableMap> getReferencedTableMaps(
			DesignDirectoryEntityService entityService, String columnMapId)
			throws SQLException {
		// A null id or service, or no matching table map assignments, gives this empty list rather
		// than null.
		List<TableMap> tableMapList = new ArrayList<TableMap>();

		if (columnMapId != null && entityService != null) {
			List<TableMapAssignment> tableMapAssignments = null;
			List<String> tableMapIdList = new ArrayList<String>();

			tableMapAssignments = entityService.queryEntities(
					TableMapAssignment.class, "getAllTableMapIDsByColumnMapID", //$NON-NLS-1$
					columnMapId);
			if (tableMapAssignments != null) {
				for (TableMapAssignment tableMapAssignment : tableMapAssignments) {
					String tableMapId = tableMapAssignment.getTableMapId();
					// tableMapIdList holds the ids already fetched, so a table map referenced by
					// several assignments is queried and added once; assignments pointing at T1,
					// T1 and T2 give [T1, T2].
					if (!tableMapIdList.contains(tableMapId)) {
						tableMapList.add(entityService.queryEntity(TableMap.class,
								"getById", tableMapId)); //$NON-NLS-1$
						tableMapIdList.add(tableMapId);
					}
				}
				return tableMapList;
			}
		}
		return tableMapList;
	}

	@SuppressWarnings("nls")
	@Override
	public void insert() throws SQLException, IOException, CoreException {
		// All three ids must be set before the base insert, because createNewDesignDirectoryEntity
		// copies them into the new record; a model from createColumnMapModel has them, while one
		// loaded through the overloads without ids has no rightEntityId.
		if (folderId == null) {
			throw new IllegalStateException(
					"Folder id is null. To insert a new entity, folder id must be set.");
		}
		
		if (leftEntityId == null) {
			throw new IllegalStateException(
			"leftEntityId id is null. To insert a new entity, leftEntity id must be set.");
		}
		
		if (rightEntityId == null) {
			throw new IllegalStateException(
			"rightEntityId id is null. To insert a new entity, rightEntity id must be set.");
		}
		
		super.insert();
	}

	@Override
	public com.ibm.nex.design.dir.optim.entity.ColumnMap createNewDesignDirectoryEntity() throws CoreException {
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapPersistenceEntity = (com.ibm.nex.design.dir.optim.entity.ColumnMap) super
				.createNewDesignDirectoryEntity();

		// Folder, local flag, entity ids and file identity are copied onto the record built by the
		// base class.
		columnMapPersistenceEntity.setFolderId(getFolderId());
		columnMapPersistenceEntity.setLocal(isLocal());
		columnMapPersistenceEntity.setLeftEntityId(leftEntityId);
		columnMapPersistenceEntity.setRightEntityId(rightEntityId);
		columnMapPersistenceEntity.setFileGUID(getFileGUID());
		columnMapPersistenceEntity.setFileTime(getFileTime());


		ColumnMap columnMapCopy = null;
		// Description and content come from a copy of the model, so the live model keeps its
		// assignments; with no model entity no content or description is set here.
		if (getModelEntity() != null) {
			/**
			 * The column assignments are stored separately as column map
			 * assignment entities, so they are removed from a copy of the
			 * model entity before it is serialized and stored in the
			 * directory content record.
			 */
			columnMapCopy = EcoreUtil.copy(getModelEntity());
			if (columnMapCopy.getColumnAssignments().size() > 0) {
				columnMapCopy.getColumnAssignments().clear();
			}

			columnMapPersistenceEntity
					.setDescription(columnMapCopy.getDescription());
			columnMapPersistenceEntity
					.setDirectoryContent(new SQLObjectDirectoryContent(columnMapCopy));
		}
		
		return columnMapPersistenceEntity;
	}

	@SuppressWarnings("nls")
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// delete all the entity policy records that are local and referenced by
		// the column map ID
		List<ColumnMapAssignment> columnMapAssignmentList = getEntityService()
				.queryEntities(ColumnMapAssignment.class,
						"getColumnMapAssignments",
						getDesignDirectoryEntityId());
		
		// Only assignments with a policy id are examined. Their stored policy binding content
		// carries the expression policy id in its type property, and an assignment whose type is
		// known and is not the Lua procedure policy is skipped, so its entity policy survives; a
		// Lua one, or one whose type cannot be read, goes on to the checks below.
		if (columnMapAssignmentList.size() > 0) {
			for (ColumnMapAssignment columnAssignment : columnMapAssignmentList) {
				String columnMapPolicyId = columnAssignment
						.getColumnMapPolicyId();
				if (columnMapPolicyId != null && !columnMapPolicyId.isEmpty()) {
					String type = null;
					PolicyBindingDirectoryContent typePolicyBindingDirectoryContent  = 
							getEntityService().queryDirectoryContentForColumnMapAssignment(columnAssignment);
					if (typePolicyBindingDirectoryContent != null) {
						PolicyBinding policyBinding = typePolicyBindingDirectoryContent.getContent();
						if (policyBinding != null) {
							try {
									type = 
										PolicyModelHelper.getPropertyValue(
												policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.columnMapAssignmentPolicyType");
									// Attaches the loaded binding content to the assignment; the
									// type just read is what decides whether its entity policy is
									// considered for deletion.
									columnAssignment.setDirectoryContent(typePolicyBindingDirectoryContent);
							} catch (CoreException e) {
								DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(),e);
							}
						}
					}
					if (type != null && !type.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) {
						continue;
					}
					EntityPolicy entityPolicy = getEntityService()
							.getDesignDirectoryEntityWithId(EntityPolicy.class,
									columnMapPolicyId);
					EntityPolicyModelEntity entityPolicyModelEntity = null;
					if (entityPolicy != null) {
						entityPolicyModelEntity = EntityPolicyModelEntity
								.getEntityPolicyModelEntity(getEntityService(),
										entityPolicy);
					}
					else{
						// the referenced entity policy no longer exists, but its privacy info on the source entity still has to be removed
						removePrivacyInformation(columnMapPolicyId);
					}
					// Only local entity policies are deleted. A failed delete returns false at
					// once, before the table map links are cleared or the record deleted, so
					// policies handled earlier in the loop may already be gone.
					if (entityPolicyModelEntity != null
							&& entityPolicyModelEntity.isLocal()) {

						// delete the local policy
						if (entityPolicyModelEntity.delete()) {
							// if delete was successful, then delete privacy
							// information associated with entity policy id from
							// the source entity
							removePrivacyInformation(columnMapPolicyId);
							continue;
						}
						return false;
					}
				}
			}
		}

		List<TableMapAssignment> tableMapAssignments = getReferencedTableMapAssignmentEntities();

		// Table map assignments pointing at this column map have their column map id cleared and
		// saved before the record itself is deleted.
		if (tableMapAssignments != null && !tableMapAssignments.isEmpty()) {
			for (TableMapAssignment tableMapAssignment : tableMapAssignments) {
				tableMapAssignment.setColumnMapId(null);
				getEntityService().updateAbstractEntity(tableMapAssignment);
			}
		}

		return super.delete();
	}

	/**
	 * To make sure deleting your content before inserting. This avoids, old
	 * attributes getting left on.
	 */
	public boolean deleteModelContent() throws SQLException, IOException {
		if (getEntityService() != null) {
			// Deletes every stored assignment record of this column map and empties the in-memory
			// list. The loop keeps deleting after a failure and returns the AND of all results;
			// this method itself deletes no entity policy or privacy information.
			List<ColumnMapAssignment> columnMapAssignmentList = getEntityService()
					.queryEntities(ColumnMapAssignment.class,
							"getColumnMapAssignments", //$NON-NLS-1$
							getDesignDirectoryEntity().getId());
			columnMapAssignments.clear();
			boolean deleted = true;
			for (ColumnMapAssignment columnMapAssignment : columnMapAssignmentList) {
				deleted &= getEntityService().deleteAbstractEntity(columnMapAssignment);
			}

			return deleted;
		}
		return false;
	}

	public void insertModelContent() throws SQLException, IOException, CoreException {
		// assigned turns true once any item has a source name other than null or NOT_SPECIFIED; if
		// none does, including for an empty list, the record is marked INTERNAL_ERROR and saved.
		boolean assigned = false;
		if (columnMapAssignments != null && columnMapAssignments.size() > 0) {
			if (columnMapAssignments.size() > 0) {
				// save the column to column assignments here.
				for (ColumnMapAssignmentData columnMapAssignment : columnMapAssignments) {
					ColumnMapAssignment columnMapAssignmentEntity = getEntityService().createAbstractEntity(ColumnMapAssignment.class);
					columnMapAssignmentEntity.setColumnMapId(getDesignDirectoryEntity().getId());
					String sourceAttributeName = columnMapAssignment.getSourceAttributeName();
					String targetAttributeName = columnMapAssignment.getTargetAttributeName();
					columnMapAssignmentEntity.setLeftAttribute(sourceAttributeName);
					columnMapAssignmentEntity.setLeftAttributeDataType(columnMapAssignment.getSourceAttributeDataType());
					columnMapAssignmentEntity.setRightAttribute(targetAttributeName);
					// The record stores NONE rather than null for an unknown target type;
					// updateColumnMapAssignment writes the type as given.
					String targtType = columnMapAssignment.getTargetAttributeDataType();
					if (targtType == null) {
						targtType = "NONE"; //$NON-NLS-1$
					}
					columnMapAssignmentEntity.setRightAttributeDatatype(targtType);
					PolicyBinding expressionPolicyBinding = columnMapAssignment.getPolicy();
					// An item with an explicit binding gets a new inserted entity policy, its
					// classification, privacy information on the left entity, and a column map
					// assignment policy binding whose type property holds the expression policy
					// id; delete later reads that property to decide whether the entity policy may
					// go.
					if (expressionPolicyBinding != null) {
						String columnMapPolicyId = createEntityPolicy(expressionPolicyBinding);
						columnMapAssignmentEntity.setColumnMapPolicyId(columnMapPolicyId);
						columnMapAssignmentEntity.setClassficationId(columnMapAssignment.getClassificationName());

						addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);

						PolicyBinding columnMapAssignmentPolicyBinding = PolicyModelHelper
								.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.columnMapAssignmentPolicy"); //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(columnMapAssignmentPolicyBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.columnMapAssignmentPolicyType", expressionPolicyBinding //$NON-NLS-1$
										.getPolicy().getId());

						entityService.createEntityForColumnMapAssignment(
								columnMapAssignmentEntity, false, columnMapAssignmentPolicyBinding);
					} else {
						// Without an explicit binding a policy is built from the model assignment,
						// and privacy information uses the binding found by target name in the
						// in-memory list, which may be null.
						String columnMapPolicyId = createColumnMapPolicy(columnMapAssignment.getColumnAssignment());
						if (columnMapPolicyId != null) {
							columnMapAssignmentEntity.setColumnMapPolicyId(columnMapPolicyId);

							expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(columnMapAssignment
									.getColumnAssignment().getRight());
							if (expressionPolicyBinding != null) {
								addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);
							}
						}
					}
					if (sourceAttributeName != null && !sourceAttributeName.equals(NOT_SPECIFIED)) {
						assigned = true;
					}

					// The record is inserted only after its policy id and binding content have
					// been set.
					getEntityService().insertAbstractEntity(columnMapAssignmentEntity);
				}
			}
		}
		if (!assigned) {
			getDesignDirectoryEntity().setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
			entityService.updateDirectoryEntity(getDesignDirectoryEntity());
		}
	}

	/**
	 * Creates a single column map assignment.
	 * 
	 * The caller is responsible for updating the column map assignment
	 * 
	 * @param columnMapAssignmentData
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException 
	 */
	private void createColumnMapAssignment(ColumnMapAssignmentData columnMapAssignmentData) throws SQLException,
			IOException, CoreException {
		// Mirrors the no-binding branch of insertModelContent, but takes both attribute names from
		// the model assignment and stores the target type without a NONE default or a
		// classification; updateColumnMapAssignments calls it for target names with no stored
		// record.
		ColumnMapEntryAssignment columnMapEntryAssignment = columnMapAssignmentData.getColumnAssignment();
		ColumnMapAssignment columnMapAssignment = getEntityService().createAbstractEntity(
				ColumnMapAssignment.class);
		columnMapAssignment.setColumnMapId(getDesignDirectoryEntity().getId());
		String leftAttributeName = columnMapEntryAssignment.getLeft();
		String rightAttributeName = columnMapEntryAssignment.getRight();
		columnMapAssignment.setLeftAttribute(leftAttributeName);

		columnMapAssignment.setRightAttribute(rightAttributeName);
		columnMapAssignment.setLeftAttributeDataType(columnMapAssignmentData.getSourceAttributeDataType());
		columnMapAssignment.setRightAttributeDatatype(columnMapAssignmentData.getTargetAttributeDataType());

		String columnMapPolicyId = createColumnMapPolicy(columnMapEntryAssignment);
		if (columnMapPolicyId != null) {
			columnMapAssignment.setColumnMapPolicyId(columnMapPolicyId);
			
			PolicyBinding expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(columnMapEntryAssignment.getRight());
			if (expressionPolicyBinding != null) {
				addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);
			}
		}

		getEntityService().insertAbstractEntity(columnMapAssignment);
	}

	/**
	 * Generates the column map procedure policy or entityPolicy
	 * @param columnMapAssignment  {@link ColumnMapEntryAssignment}, must not be null.
	 * @return String entityPolicyId, could return null
	 * @throws CoreException 
	 * @throws SQLException 
	 * @throws IOException 
	 */
	private String createColumnMapPolicy(ColumnMapEntryAssignment columnMapAssignment) throws CoreException, SQLException, IOException {
		String columnMapPolicyId = null;
		PolicyBinding expressionPolicyBinding = null;
		// A new column map takes the binding from the in-memory data with the same target name,
		// ignoring case; otherwise the builder factory picks a builder for the model assignment,
		// and a null builder or build result leaves the returned id null.
		if (isNew()) {
			expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(columnMapAssignment.getRight());
		}
		else {
			ColumnMapExpressionPolicyBuilderFactory builderFactory = OIMModelsPlugin
					.getDefault().getColumnMapExpressionPolicyBuilderFactory();
			AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> builder = builderFactory
					.getPolicyBuilder(columnMapAssignment);

			if (builder != null) {
				expressionPolicyBinding = builder.build();
				if (expressionPolicyBinding != null) {
					String policyBindingDescription = expressionPolicyBinding.getDescription();
					// Descriptions longer than 255 characters are cut to their first 255;
					// createEntityPolicy applies the same limit to bindings from the other branch.
					if (policyBindingDescription != null && policyBindingDescription.length() > 255) {
						expressionPolicyBinding.setDescription(policyBindingDescription.substring(0, 255));
					}
				}
			}
		}
		if (expressionPolicyBinding != null) {
			columnMapPolicyId = createEntityPolicy(expressionPolicyBinding);
		}
		return columnMapPolicyId;
	}


	private String createEntityPolicy(PolicyBinding expressionPolicyBinding)
			throws SQLException, IOException, CoreException {
		// get the optim entity by three part name (leftEntity, else rightEntity)
		OptimEntity entity = OptimModelEntity.getOptimEntityByThreePartName(getDesignDirectoryEntity()
				.getLeftEntityId(), getEntityService());
		// The owning entity is the one named by the record's left entity id, falling back to the
		// right entity id; if neither resolves an IllegalStateException is thrown.
		if (entity == null) {
			entity = OptimModelEntity.getOptimEntityByThreePartName(getDesignDirectoryEntity()
							.getRightEntityId(), getEntityService());
			if (entity == null) {
				throw new IllegalStateException("Unable to get or create the column map assignment policy"); //$NON-NLS-1$
			}
		}

		EntityPolicyModelEntity entityPolicyModelEntity = null;

		// make sure the policy binding description does not exceed 255 characters
		String policyBindingDescription = expressionPolicyBinding.getDescription();
		if (policyBindingDescription != null && policyBindingDescription.length() > 255) {
			expressionPolicyBinding.setDescription(policyBindingDescription.substring(0, 255));
		}
		
		// create the entity policy
		entityPolicyModelEntity = EntityPolicyModelEntity.createEntityPolicyModel(
				expressionPolicyBinding, getEntityService(), entity.getId(), true);

		// throw an illegal state exception if the entity is not created for whatever reason.
		if (entityPolicyModelEntity == null) {
			throw new IllegalStateException("Unable to get or create the column map asignment policy"); //$NON-NLS-1$
		}

		// Inserted here, so each successful call leaves a new stored entity policy and the
		// returned id already refers to it when callers put it on an assignment.
		entityPolicyModelEntity.insert(); 
		
		return entityPolicyModelEntity == null ? null : entityPolicyModelEntity.getDesignDirectoryEntityId();
	}

	/**
	 * Updates the column map assignment entities and stores the column map,
	 * without its column assignments, as the directory content of the design
	 * directory entity.
	 * 
	 */
	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		// Stored assignment records are brought in line with the in-memory list first, even when
		// the method later returns false for a missing model entity.
		updateLeftEntityWithNewAttributes();
		
		ColumnMap modelEntity = getModelEntity();
		ColumnMap columnMapCopy =  null;
		if (modelEntity != null) {
			/**
			 * The column assignments are stored separately as column map
			 * assignment entities, so they are removed from a copy of the
			 * model entity before it is serialized and stored in the
			 * directory content record.
			 */
			columnMapCopy = EcoreUtil.copy(modelEntity);
			if (columnMapCopy.getColumnAssignments().size() > 0) {
				columnMapCopy.getColumnAssignments().clear();
			}

	        // Serialized only to check that the copy yields content; an empty result raises an
	        // SQLException before the record is changed.
	        String contentString = EntityManagerUtil.sqlObjectToString(columnMapCopy);
	        if (contentString == null || contentString.isEmpty()) {
	            throw new SQLException("Empty SQL String " + columnMapCopy.getName()); //$NON-NLS-1$
	        }
	        
	        
	        ColumnMap colMap = modelEntity;
            // Name and description come from the live model, while the stored content is the copy
            // without assignments.
            getDesignDirectoryEntity().setName(colMap.getName());
            getDesignDirectoryEntity().setDescription(colMap.getDescription());
            DirectoryContent directoryContent = new SQLObjectDirectoryContent(
                    columnMapCopy);
            getDesignDirectoryEntity().setDirectoryContent((SQLObjectDirectoryContent) directoryContent );

            boolean result = getEntityService().updateDirectoryEntity(
                    getDesignDirectoryEntity());

            if (!result) {
                return false;
            }

            return true;
		}

		return false;
	}
	



	/**
	 * The column map assignment entities will be updated here.
	 * 
	 * @param leftEntityAttributeMissingList
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	private boolean updateColumnMapAssignments(List<String> leftEntityAttributeMissingList) throws SQLException,
			IOException, CoreException {
		boolean isUpdated = true;
		// Matches in-memory data to stored records by exact target name: a match is updated and
		// dropped from the working list, data without a match gets a new record, and unmatched
		// records are deleted. Stored targets A, B, C and data targets A, D update A, create D,
		// delete B and C. Source names absent from the left entity's attributes are collected in
		// the given list, for matched items only when they carry no policy.
		List<ColumnMapAssignment> existingColumnAssignmentsList = getEntityService().queryEntities(
				ColumnMapAssignment.class, "getColumnMapAssignments", getDesignDirectoryEntity().getId()); //$NON-NLS-1$

		for (ColumnMapAssignmentData columnMapAssignmentData : columnMapAssignments) {
			String sourceAttributeName = columnMapAssignmentData.getSourceAttributeName();
			String targetAttributeName = columnMapAssignmentData.getTargetAttributeName();
			boolean exists = false;
			for (int i = 0; i < existingColumnAssignmentsList.size(); i++) {
				ColumnMapAssignment existAssignment = existingColumnAssignmentsList.get(i);
				String existTargetAttribueName = existAssignment.getRightAttribute();

				if (targetAttributeName != null && targetAttributeName.equals(existTargetAttribueName)) {
					exists = true;

					if (columnMapAssignmentData.getPolicy() == null) {
						if (sourceAttributeName != null && !sourceAttributeName.isEmpty()
								&& !sourceAttributeName.equals(NOT_SPECIFIED) && !leftAttributeNameExists(sourceAttributeName)) {
							leftEntityAttributeMissingList.add(sourceAttributeName);
						}
					}

					updateColumnMapAssignment(existAssignment, columnMapAssignmentData);
					// Removal at index i is followed by break, so no shifted element is skipped,
					// and the shrinking list keeps one record from matching two data items.
					existingColumnAssignmentsList.remove(i);
					break;
				}
			}
			if (!exists) {
				// create the new column assignment
				// need to also check and create the new policies along with the
				// source attributnames..
				if (sourceAttributeName != null && !sourceAttributeName.isEmpty()
						&& !sourceAttributeName.equals(NOT_SPECIFIED)
						&& getColumnMapAssignmentPolicyBinding(targetAttributeName) == null
						&& !leftAttributeNameExists(sourceAttributeName)) {
					leftEntityAttributeMissingList.add(sourceAttributeName);
				}

				createColumnMapAssignment(columnMapAssignmentData);
			}
		}
		// which are the missing ones.
		if (existingColumnAssignmentsList.size() > 0) {
			// isUpdated becomes false if any delete fails, but the remaining deletes still run;
			// true is returned when nothing was left to delete.
			for (ColumnMapAssignment columnMapAssignment : existingColumnAssignmentsList) {
				// deleting each one.. they have been missing.
				isUpdated &= getEntityService().deleteAbstractEntity(columnMapAssignment);
			}
			return isUpdated;
		}

		return isUpdated;
	}


	/**
	 * Assumes each nameless ColumnMapAssignment is paired with an entityPolicy and this holds for
	 * manual and AutoInsert ColumnMapAssignment
	 * 
	 * 
	 * @param columnMapAssignmentEntity
	 * @param columnMapAssignmentData
	 * @throws CoreException
	 * @throws SQLException
	 * @throws IOException 
	 */
	private void updateColumnMapAssignment(ColumnMapAssignment columnMapAssignmentEntity,
			ColumnMapAssignmentData columnMapAssignmentData) throws CoreException, SQLException, IOException {
		// Returns without change when any input or the model assignment is missing.
		if (columnMapAssignmentEntity == null || columnMapAssignmentData == null
				|| columnMapAssignmentData.getColumnAssignment() == null) {
			return;
		}

		ColumnMapEntryAssignment columnMapEntryAssignment = columnMapAssignmentData.getColumnAssignment();
		
		String columnMapPolicyId = null;
		// Read before the record is changed, so the old entity policy can be removed at the end,
		// after the new one has been created.
		String oldColumnMapPolicyId = columnMapAssignmentEntity.getColumnMapPolicyId();
		
		// assume the policy in the assignment data is dirty
		PolicyBinding expressionPolicyBinding = columnMapAssignmentData.getPolicy();
		
		// Every update with a binding creates and inserts a fresh entity policy, even for an
		// unchanged binding; the old local one is removed further down.
		if (expressionPolicyBinding != null) {		
			// always recreate a new policyId
			columnMapPolicyId = createEntityPolicy(expressionPolicyBinding);
		}
		
		String leftAttributeName = columnMapEntryAssignment.getLeft();
		// A null or empty left name is stored as NOT_SPECIFIED.
		leftAttributeName = (leftAttributeName == null || leftAttributeName.isEmpty()) ? NOT_SPECIFIED
				: columnMapEntryAssignment.getLeft();
		
		if (columnMapPolicyId != null && expressionPolicyBinding != null) {		
			Policy policy = expressionPolicyBinding.getPolicy();
			String policyTypeId = policy.getType();
			String policyId = policy.getId();
			// For expression text policies the data's left name is the expression itself, as built
			// by getColumnMapPolicyLeftAttribute, so the stored value is kept instead of that
			// text.
			if (hasColumnMapExpressionText(policyTypeId, policyId)) {
				// keep the stored left attribute for expression text policies
				leftAttributeName = columnMapAssignmentEntity.getLeftAttribute();
			}
			
			addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);
		}
		
		columnMapAssignmentEntity.setLeftAttribute(leftAttributeName);
		columnMapAssignmentEntity.setLeftAttributeDataType(columnMapAssignmentData.getSourceAttributeDataType());
		columnMapAssignmentEntity.setRightAttribute(columnMapAssignmentData.getTargetAttributeName());
		columnMapAssignmentEntity.setRightAttributeDatatype(columnMapAssignmentData.getTargetAttributeDataType());
		// Without a binding the policy id is set to null, detaching the record from any entity
		// policy.
		columnMapAssignmentEntity.setColumnMapPolicyId(columnMapPolicyId);
		// Classification is looked up again by target name in the in-memory list, not taken from
		// this data item; with duplicate target names the first match wins.
		columnMapAssignmentEntity.setClassficationId(getClassificationId(columnMapAssignmentData.getTargetAttributeName()));
		
		
		// With a new policy a fresh binding content is attached whose type property holds the
		// expression policy id; otherwise any existing content is removed so no binding stays with
		// a record that has no policy.
		if (expressionPolicyBinding != null && columnMapPolicyId!= null) {
			PolicyBinding columnMapAssignmentPolicyBinding = PolicyModelHelper
					.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.columnMapAssignmentPolicy"); //$NON-NLS-1$
			PolicyModelHelper.setPropertyValue(columnMapAssignmentPolicyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.columnMapAssignmentPolicyType", expressionPolicyBinding.getPolicy() //$NON-NLS-1$
							.getId());

			entityService.createEntityForColumnMapAssignment(
					columnMapAssignmentEntity, false, columnMapAssignmentPolicyBinding);
		} else {
			// did not have one, or should not have one... so check to see if a contentId exist
			String contentId = columnMapAssignmentEntity.getContentId();
			if (contentId != null && !contentId.isEmpty()) {
				entityService.removeDirectoryContentForColumnMapAssignment(columnMapAssignmentEntity);
			}
		}
		
		getEntityService().updateAbstractEntity(columnMapAssignmentEntity);

		// delete the old entity policy as well when it is local
		if (oldColumnMapPolicyId != null && !oldColumnMapPolicyId.isEmpty()) {
			EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity
					.getEntityPolicyModelEntity(getEntityService(),
							oldColumnMapPolicyId);
			
		
			// Non-local entity policies are kept; a local one is deleted together with the privacy
			// entry annotated with its id.
			if (entityPolicyModelEntity != null
					&& entityPolicyModelEntity.isLocal()) {

				// delete the local policy and the privacy information
				// associated with the old entity policy id
				entityPolicyModelEntity.delete();
				removePrivacyInformation(oldColumnMapPolicyId);
			}
		}
	}


	private void addPrivacyInformation(String columnMapPolicyId,
			PolicyBinding expressionPolicyBinding) throws SQLException, IOException {
		// Nothing happens unless both arguments are present. The privacy entry is annotated with
		// the entity policy id, which removePrivacyInformation later matches on.
		if (columnMapPolicyId != null && expressionPolicyBinding != null) {
			// modify privacy info: add annotation with the entity policy id
			PrivacyInformation privacyInformation = new PrivacyInformationHelper()
					.createPrivacyInformationForPolicyColumnMap(expressionPolicyBinding.getPolicy().getId());

			AnnotationHelper.addAnnotation(privacyInformation,
					"entity_policy_id", columnMapPolicyId); //$NON-NLS-1$

			if (leftEntity == null || leftEntityId == null) {
				retrieveLeftEntity(); // loads leftEntityId and leftEntity
			}
			// Nothing is recorded when no left entity can be found. An entry with the same id is
			// removed first, and that removal already writes the entity back; the add is then
			// written a second time.
			if (leftEntity != null && leftEntityId != null) {
				// make sure there are no duplicates of privacy info
				removePrivacyInformation(columnMapPolicyId);
				AnnotationHelper.addObjectExtension(leftEntity, privacyInformation);
				updatePersistentContent(leftEntity);
			}
		}
		
	}
	
	private void updatePersistentContent(Entity leftEntity) throws IOException, SQLException{
		
        // Both checks raise an SQLException naming the entity when the serialized form is empty.
        String contentString = EntityManagerUtil.sqlObjectToString(leftEntity);
        if (contentString == null || contentString.isEmpty()) {
            throw new SQLException("Empty SQL String " + leftEntity.getName()); //$NON-NLS-1$
        }

        byte[] bytes = contentString.getBytes("UTF-8"); //$NON-NLS-1$
        if (bytes == null || bytes.length == 0) {
            throw new SQLException("Empty SQL String " + leftEntity.getName()); //$NON-NLS-1$
        }
        
        // store the left entity with its privacy information as the optim entity content,
        // found in the design directory by the three part leftEntityId
        SQLObjectDirectoryContent<Entity> directoryContent = new SQLObjectDirectoryContent<Entity>(leftEntity);
        OptimEntity leftDesignEntity = null;
        if (leftEntityId != null) {
        	// split on dots outside of double quotes
        	String[] parts = leftEntityId.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1); //$NON-NLS-1$
	        // DB."A.B".T splits into DB, "A.B" and T, three parts, so the design entity is looked
	        // up and updated; a two-part id such as A.B is not looked up and the content is not
	        // stored.
	        if (parts.length > 2) {
		        leftDesignEntity = OptimModelEntity.getOptimEntityByThreePartName(leftEntityId, entityService);
	        }
        }
        if (leftDesignEntity != null) {
            leftDesignEntity.setDirectoryContent(directoryContent);	
            getEntityService().updateDirectoryEntity(leftDesignEntity);
        }
	}

	/**
	 * Removes the privacy information related to the entity policy id.
	 * 
	 * @param columnMapPolicyId
	 * @throws SQLException
	 * @throws IOException
	 */
	private void removePrivacyInformation(String columnMapPolicyId) throws SQLException,
			IOException {
		 
		if (columnMapPolicyId == null || columnMapPolicyId.isEmpty()) {
			return;
		}
		// Loads the left entity on demand; when it cannot be found nothing is removed or written.
		if (leftEntity == null || leftEntityId == null) {
				retrieveLeftEntity();
		} 
		if (leftEntity != null && leftEntityId != null) {	
			List<PrivacyInformation> privacyInformationList = AnnotationHelper.getObjectExtensionsByType(
					leftEntity, PrivacyInformation.class);
			for (PrivacyInformation privacyInformation : privacyInformationList) {
				String columnMapAssignmentPolicyId = AnnotationHelper.getAnnotation(
						privacyInformation, "entity_policy_id"); //$NON-NLS-1$
				// Only the first entry with this id is removed. An entry without the annotation
				// never matches.
				if (columnMapPolicyId.equals(columnMapAssignmentPolicyId)) {
					AnnotationHelper.removeObjectExtension(leftEntity, privacyInformation);
					break;
				}
			}
			
			// Written back whether or not an entry matched.
			updatePersistentContent(leftEntity);

		}
	}

	/**
	 * Reloads the left entity attributes and updates the column map
	 * assignment entities, collecting the source attribute names that are
	 * missing in the left entity's attributes.
	 * @throws IOException 
	 * @throws SQLException 
	 */
	private void updateLeftEntityWithNewAttributes() throws SQLException, IOException {

		// A fresh list, as the old one may be the left entity's live attribute list.
		leftEntityAttributeList = new ArrayList<Attribute>();
		List<String> leftEntityAttributeMissingList = new ArrayList<String>();

		retrieveLeftEntityAttributes();
		try {
			// A false result, which only a failed record delete produces, becomes an SQLException,
			// and a CoreException is logged and wrapped the same way, so callers see only SQL and
			// IO failures.
			if (!updateColumnMapAssignments(leftEntityAttributeMissingList)) {
				throw new SQLException("Unable to update column map assignments"); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(),e); //$NON-NLS-1$
			throw new SQLException(e.getMessage(), e);
		}
	}
	
	/**
	 * Builds the entity for the given table name from the file metadata
	 * stored for the file catalog entity.
	 * @param catalogEntity
	 * @param tableName
	 * @return the entity, or null if none is found
	 */
	private Entity getEntityFromFileCatalog(FileCatalogEntity catalogEntity, String tableName) {
		Entity resultEntity = null;
		try {
			if (catalogEntity != null) {
				
				// Reads the registered file content for the catalog id, parses its raw metadata
				// and builds the entity named tableName; SQL, IO and XML stream failures are
				// logged and yield null, as do a null catalog entity, absent content or an unknown
				// table.
				XMLDirectoryContent directoryContent = entityService
						.queryDirectoryEntityWithContent(FileCatalogEntity.class, "getRegisteredFilesById", catalogEntity.getId()).getDirectoryContent(); //$NON-NLS-1$
				if (directoryContent != null) {
					FileMetaParser fileMetaParser = new FileMetaParserImpl(
							directoryContent.getRawContent());
					if (fileMetaParser != null) {
						resultEntity = createEntity(fileMetaParser, tableName);
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e); //$NON-NLS-1$
		} catch (XMLStreamException e) {
			DesignDirectoryModelPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e); //$NON-NLS-1$
		}

		return resultEntity;
	}

	private boolean leftAttributeNameExists(String leftAttributeName) {
		boolean exists = false;

		// Case-insensitive; with an empty attribute list every name counts as missing.
		for (Attribute attribute : leftEntityAttributeList) {
			if (leftAttributeName.equalsIgnoreCase(attribute.getName())) {
				exists = true;
				break;
			}
		}
		return exists;
	}

	public Entity retrieveLeftEntity() {
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapPersistenceEntity = getDesignDirectoryEntity();
		
		// The id is taken from the record only when unset, so an id set through the factory
		// methods wins.
		if (leftEntityId == null) {
			 leftEntityId = columnMapPersistenceEntity.getLeftEntityId();
		}
		
		try {
			// A column map with a file GUID takes its left entity from the catalog's file
			// metadata, found through the model's source extract file; otherwise the entity is the
			// directory content of the design entity with the three-part left id.
			if (columnMapPersistenceEntity.getFileGUID() != null
					&& !columnMapPersistenceEntity.getFileGUID().isEmpty()) {
				if (getModelEntity() != null) {
					FileCatalogEntity catalogEntity = getSourceFileCatalogEntity(getModelEntity());

					// get the left entity from the file catalog
					leftEntity = getEntityFromFileCatalog(catalogEntity, leftEntityId);

				}
			} else {
				// get the left entity from the directory content of the optim entity
				OptimEntity leftDesignEntity = OptimModelEntity.getOptimEntityByThreePartName(leftEntityId, entityService);
				 if (leftDesignEntity != null && leftDesignEntity.getDirectoryContent() != null) {
					leftEntity = (Entity)leftDesignEntity.getDirectoryContent().getContent(); 
				 }
		
			}
			
			// Returns the cached field, which keeps its previous value when there is no model
			// entity or no design entity content; after a logged SQL or IO failure null is
			// returned, though the field is not cleared.
			return leftEntity;
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e); //$NON-NLS-1$
		}

		return null;
	}

	private void retrieveLeftEntityAttributes() {

		// The attribute list becomes the left entity's own list, not a copy, and is left as it was
		// when no left entity is found.
		retrieveLeftEntity();
		if (leftEntity != null) {
			leftEntityAttributeList = leftEntity.getAttributes();
		}
	}

	/**
	 * Sets the source and target table names from the leftEntity and
	 * rightEntity ids of the column map persistence entity.
	 * 
	 * @param DesignerDirectoryEntityService
	 * @param columnMapPersistenceEntity
	 */
	private void updateColumnMapInfo(
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapPersistenceEntity) {
		// Source and target names are the record's left and right entity ids.
		sourceTableName = columnMapPersistenceEntity.getLeftEntityId();
		targetTableName = columnMapPersistenceEntity.getRightEntityId();

	}

	public static ColumnMapModelEntity getColumnMapModelEntity(
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			String columnMapName, String folderId) throws SQLException,
			CoreException, IOException {
		// Finds the record by name within the folder; null when none matches.
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMap = getColumnMapWithNameAndFolder(
				DesignerDirectoryEntityService, columnMapName, folderId);

		if (columnMap == null) {
			return null;
		}
		return getColumnMapModelEntity(DesignerDirectoryEntityService,
				columnMap);
	}

	public static ColumnMapModelEntity getColumnMapModelEntity(
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			String columnMapName, String folderId, String leftEntityId,
			String rightEntityId) throws SQLException, CoreException,
			IOException {
		com.ibm.nex.design.dir.optim.entity.ColumnMap columnMap = getColumnMapWithNameAndFolder(
				DesignerDirectoryEntityService, columnMapName, folderId);

		if (columnMap == null) {
			return null;
		}

		// After loading by name and folder, the folder and entity ids insert needs are set from
		// the arguments; they are not compared with the record's stored ids.
		ColumnMapModelEntity columnMapModelEntity = getColumnMapModelEntity(
				DesignerDirectoryEntityService, columnMap);
		if (columnMapModelEntity != null) {
			columnMapModelEntity.setFolderId(folderId);
			columnMapModelEntity.setLeftEntityId(leftEntityId);
			columnMapModelEntity.setRightEntityId(rightEntityId);
		}

		return columnMapModelEntity;
	}

	public static ColumnMapModelEntity getColumnMapModelEntity(
			DesignDirectoryEntityService designerDirectoryEntityService,
			com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapEntity) throws SQLException, CoreException,
			IOException {
		if (columnMapEntity == null) {
			throw new IllegalArgumentException(
					"getColumnMapEntity: columnMapEntity cannot be null."); //$NON-NLS-1$
		}

		// A record without an id gives null rather than a model entity. Content is loaded on
		// demand, and an empty column map stands in when the content holds no model object, so the
		// constructor has something to populate.
		if (columnMapEntity.getId() == null) {
			return null;
		}
		
		if (columnMapEntity != null 
				&& columnMapEntity.getDirectoryContent() == null && designerDirectoryEntityService != null) {
			designerDirectoryEntityService.queryDirectoryContent(columnMapEntity);
		}
		ColumnMap columnMap = (ColumnMap) columnMapEntity.getDirectoryContent()
				.getContent();
		if (columnMap == null) {
			  columnMap = DistributedFactory.eINSTANCE.createColumnMap();
		}

		ColumnMapModelEntity columnMapModel = new ColumnMapModelEntity(
				columnMap, columnMapEntity, designerDirectoryEntityService);

		// The local flag comes from the record because the constructor does not set it.
		columnMapModel.setLocal(columnMapEntity.isLocal());

		return columnMapModel;
	}

	private static com.ibm.nex.design.dir.optim.entity.ColumnMap getColumnMapWithNameAndFolder(
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			String columnMapName, String folderId) throws SQLException {
		// A null service gives null.
		if (DesignerDirectoryEntityService != null) {
			com.ibm.nex.design.dir.optim.entity.ColumnMap columnMap = DesignerDirectoryEntityService.queryEntity(
					com.ibm.nex.design.dir.optim.entity.ColumnMap.class, "getByNameAndFolderId", //$NON-NLS-1$
					columnMapName, folderId);
			return columnMap;
		}
		return null;
	}


	/**
	 * Returns the column map populated from the design directory entity,
	 * taking the source extract file name from the given model entity and its
	 * column assignments when the populated column map has none.
	 * 
	 * Without a design directory entity, the given model entity is returned.
	 */
	@Override
	public ColumnMap createOIMRootObject(ColumnMap modelEntity)
			throws CoreException {
		if (modelEntity == null) {
			throw new IllegalArgumentException("column map model entity is null"); //$NON-NLS-1$
		}
		if (getDesignDirectoryEntity() != null) {
			ColumnMap columnMapCopy = null;
			
			try {
				// Stored assignment records are synchronised with the in-memory list before the
				// column map is reloaded through a separate model entity, whose constructor runs
				// populateColumnMap, so the reloaded copy reflects them.
				updateLeftEntityWithNewAttributes();
				
				columnMapCopy = getPopulatedColumnMap(getDesignDirectoryEntity().getId(), getEntityService());
				
				columnMapCopy.setName(getDesignDirectoryEntity().getName());
				columnMapCopy.setDescription(getDesignDirectoryEntity().getDescription());
				// Name and description come from the record, the source extract file name from the
				// caller's model.
				columnMapCopy.setSourceExtractFileName(modelEntity.getSourceExtractFileName());

				String serverName = columnMapCopy.getServer();
				
				
				if (serverName != null &&
						(serverName.equals("(Local)") || serverName.equals("Local"))) { //$NON-NLS-1$ //$NON-NLS-2$
					// expecting null rather than (Local) or Local in the entity
					columnMapCopy.setServer(null);
				}
				
				// The caller's assignments are copied in only when the reloaded map has none, as
				// when no assignment records are stored.
				if (columnMapCopy.getColumnAssignments().size() <= 0) {
					Collection copiedList = EcoreUtil.copyAll(modelEntity.getColumnAssignments());
					columnMapCopy.getColumnAssignments().addAll(copiedList);
				}
	
				return columnMapCopy;
			} catch (SQLException e) {
				// SQL and IO failures are wrapped in a CoreException with this plugin id.
				throw new CoreException(new Status(Status.ERROR,
						"com.ibm.nex.design.dir.model", //$NON-NLS-1$
						"Error locating column map", e)); //$NON-NLS-1$
			} catch (IOException e) {
				throw new CoreException(new Status(Status.ERROR,
						"com.ibm.nex.design.dir.model", //$NON-NLS-1$
						"Error locating column map", e)); //$NON-NLS-1$
			}

	

		}
		
		return modelEntity;
	}

	public void rePopulateColumnMap() {
		// Same load as the constructor, but every failure, SQLException included, is only logged.
		try {
			populateColumnMap();
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (ErrorCodeException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
	}


	private void populateColumnMap() throws SQLException, IOException ,ErrorCodeException {

		// Both lists and the model's column assignments are emptied before rebuilding, so an early
		// return leaves the column map with no assignments.
		columnMapAssignments.clear();
		leftEntityAttributeList.clear();
		ColumnMap columnMap = getModelEntity();
		// These IllegalArgumentExceptions are unchecked and pass through the catch blocks of the
		// constructor and the repopulating callers.
		if (columnMap == null ) {
			throw new IllegalArgumentException("Column map entity content is empty"); //$NON-NLS-1$
		}
		if (getEntityService() == null) {
			throw new IllegalArgumentException("Persistent content manager is empty"); //$NON-NLS-1$
		}

		if (columnMap.getColumnAssignments().size() > 0) {
			columnMap.getColumnAssignments().clear();
		}
		com.ibm.nex.design.dir.optim.entity.ColumnMap persistentColumnMap = getDesignDirectoryEntity();
		
        updateColumnMapInfo(getEntityService(), persistentColumnMap);
		
		// Multibyte flags use the model's source and destination table names and are copied into
		// every item built below.
		boolean sourceIsUtf8OrMultibyte = DatastoreModelEntity.isUtf8OrMultibyte(entityService, columnMap.getSourceTableName());
		boolean targetIsUtf8OrMultibyte = DatastoreModelEntity.isUtf8OrMultibyte(entityService, columnMap.getDestinationTableName());
		
		List<Attribute> leftAttributes = null;
		// get the attributes from the source entity here.
		boolean useSourceFile = false;
		boolean remoteFile = false;
		String serverName = columnMap.getServer();
		// Any server other than null, (Local) or Local makes the source remote, and a remote
		// source is never read from the file catalog.
		if ((serverName != null && (!serverName.equals("(Local)") && //$NON-NLS-1$
				!serverName.equals("Local")))) { //$NON-NLS-1$
			remoteFile = true;
		}

		// A local extract file takes source attributes from the catalog metadata for
		// sourceTableName; useSourceFile is set even if no entity is found, which later stops
		// source types being refreshed from the attributes.
		if (!remoteFile && columnMap.getSourceExtractFileName() != null && 
				!columnMap.getSourceExtractFileName().isEmpty()) {
			// First look in the file catalog for the local file name and get
			// the list of attributes for this fileName
			FileCatalogEntity catalogEntity = getSourceFileCatalogEntity(columnMap);

			// get the attributes
			if ( catalogEntity != null) {
				
				Entity sourceEntity = getEntityFromFileCatalog(catalogEntity,
						sourceTableName);
				if (sourceEntity != null) {
					leftAttributes = sourceEntity.getAttributes();
					DatastoreModelEntity.updateDelimitedAttributeName(getEntityService(),
							leftAttributes, sourceTableName);
				}
			}
			useSourceFile = true;
		} else {
			// assumes a schema/database/table combo.
			String leftEntityName = getDesignDirectoryEntity().getLeftEntityId();
			if (leftEntityName != null && !leftEntityName.isEmpty()) {
				leftAttributes = OptimModelEntity.getEntityAttributesByThreePartName(leftEntityName, getEntityService());
				DatastoreModelEntity.updateDelimitedAttributeName(getEntityService(),
						leftAttributes, leftEntityName);
			}
		}

		// Without source attributes nothing is rebuilt; the condition is only logged.
		if (leftAttributes == null) {
			String msg = "Can not find leftattributes"; //$NON-NLS-1$
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", msg); //$NON-NLS-1$
			return;
		}

		List<Attribute> rightAttributes = null;
		String rightEntityName = getDesignDirectoryEntity().getRightEntityId();
		// An empty target attribute list falls back to the source attributes; with no right entity
		// id rightAttributes stays null.
		if (rightEntityName != null && !rightEntityName.isEmpty() ){
			rightAttributes = OptimModelEntity.getEntityAttributesByThreePartName(rightEntityName, getEntityService());
			// if there are no right attributes, use the left attributes.
			if (rightAttributes.isEmpty()) {
				rightAttributes = leftAttributes;
			}
			DatastoreModelEntity.updateDelimitedAttributeName(getEntityService(), rightAttributes, rightEntityName);
		}
		List<ColumnMapAssignment> columnMapAssignmentList = getEntityService()
				.queryEntities(ColumnMapAssignment.class,
						"getColumnMapAssignments", getDesignDirectoryEntityId()); //$NON-NLS-1$

		for (ColumnMapAssignment columnMapAssignment : columnMapAssignmentList) {
			String sourceAttributeName = columnMapAssignment.getLeftAttribute();

			String sourceAttributeDataType = columnMapAssignment.getLeftAttributeDataType();
			String targetAttributeName = columnMapAssignment.getRightAttribute();
			String targetAttributeDataType = columnMapAssignment.getRightAttributeDatatype();
			// Each stored record becomes a data item with status NotUsed and a new model
			// assignment appended to the column map; updateStatus below may change the status.
			ColumnMapAssignmentData columnMapAssignmentData = new ColumnMapAssignmentData(sourceAttributeName,
					targetAttributeName, sourceAttributeDataType, targetAttributeDataType,
					ColumnMapAssignmentStatusType.NotUsed);
			ColumnMapEntryAssignment columnMapEntryAssignment = DistributedFactory.eINSTANCE
					.createColumnMapEntryAssignment();
			columnMap.getColumnAssignments().add(columnMapEntryAssignment);
            String leftAttribute = null;
            
            columnMapEntryAssignment.setRight(targetAttributeName);
            
           String columnMapPolicyId = columnMapAssignment.getColumnMapPolicyId();
            // With a policy id the left text is derived from the entity policy, as a procedure
            // call, expression text or privacy function expression, and the data item receives the
            // policy binding; otherwise the stored left attribute is used.
            if (columnMapPolicyId != null && !columnMapPolicyId.isEmpty()) {
				leftAttribute = getColumnMapPolicyLeftAttribute(getEntityService(), columnMapEntryAssignment,
						columnMapAssignment, columnMapPolicyId, columnMapAssignmentData);

            } else {
                leftAttribute = columnMapAssignment.getLeftAttribute();

            }

            if (leftAttribute == null || leftAttribute.isEmpty()) {
                leftAttribute = NOT_SPECIFIED;
            }

            // The source type becomes None when the left text matches no source attribute, as with
            // procedure or expression texts, or when the attribute's type is None. A matched
            // attribute refreshes the type, except for file sources, which keep the stored type.
            Attribute attribute = DatastoreModelEntity.findAttribute(
                    leftAttributes, leftAttribute);
            if (attribute == null || attribute.getDataType().compareTo("None") == 0) { //$NON-NLS-1$
                // set it to none type.
                columnMapAssignmentData.setSourceAttributeDataType("None"); //$NON-NLS-1$
            } else {
            	if (!useSourceFile) {
                    sourceAttributeDataType = DatastoreModelEntity
                            .getAttributeDataType(attribute);
                    columnMapAssignmentData
                            .setSourceAttributeDataType(sourceAttributeDataType);
            	}
            }
            // A matched target attribute refreshes the target type, using None for an empty type;
            // an unmatched target keeps the stored type.
            com.ibm.db.models.logical.Attribute targetAttribute = DatastoreModelEntity.findAttribute(
                    rightAttributes, targetAttributeName);
            if (targetAttribute != null) {
                targetAttributeDataType = DatastoreModelEntity
                	.getAttributeDataType(targetAttribute);
                if (targetAttributeDataType == null || targetAttributeDataType.isEmpty()) {
                	targetAttributeDataType = "None"; //$NON-NLS-1$
                }
                columnMapAssignmentData
                	.setTargetAttributeDataType(targetAttributeDataType);
            }
			columnMapEntryAssignment.setLeft(leftAttribute);
            columnMapAssignmentData.setSourceAttributeName(leftAttribute);
            columnMapAssignmentData.setClassificationName(columnMapAssignment.getClassficationId());
			columnMapAssignmentData.setColumnAssignment(columnMapEntryAssignment);
			columnMapAssignmentData.setSourceIsUtf8OrMultibyte(sourceIsUtf8OrMultibyte);
			columnMapAssignmentData.setTargetIsUtf8OrMultibyte(targetIsUtf8OrMultibyte);
			// Mapping is required unless DatastoreModelEntity reports the target attribute
			// nullable; the lookup result passed in may be null.
			columnMapAssignmentData.setTargetMappingRequired(!DatastoreModelEntity.isAttributeNullable(targetAttribute));
			
			// Status is recomputed only for a non-empty source attribute list; otherwise the item
			// stays NotUsed.
			if (leftAttributes != null && leftAttributes.size() > 0) {
				columnMapAssignmentData.updateStatus(leftAttributes, rightAttributes, getEntityService(), targetTableName);
			}
			columnMapAssignments.add(columnMapAssignmentData);
		}
		
		// Kept for the name checks in leftAttributeNameExists.
		if (leftAttributes != null && leftAttributes.size() > 0) {
			leftEntityAttributeList.addAll(leftAttributes);
		}

}
	/**
	 * Replaces all the attributes from source entity model's column map
	 * assignments to this one.
	 * 
	 * It also keeps the target attributes and assigns the policy binding for
	 * these target attribute names in the result list.
	 * 
	 * @param sourceEntity
	 * @throws SQLException
	 */
	public void copyColumnMapAssignments(ColumnMapModelEntity sourceEntity) throws SQLException {
		// Reads the source column map's stored records, then adopts the source's in-memory list
		// object itself, so later changes are seen through both entities.
		List<ColumnMapAssignment> existingColumnAssignmentsList = getEntityService().queryEntities(
				ColumnMapAssignment.class, "getColumnMapAssignments", sourceEntity.getDesignDirectoryEntity().getId()); //$NON-NLS-1$

		setColumnMapAssignments(sourceEntity.getColumnMapAssignments());

		for (ColumnMapAssignmentData columnMapAssignmentData : columnMapAssignments) {
			String targetAttributeName = columnMapAssignmentData.getTargetAttributeName();

			for (int i = 0; i < existingColumnAssignmentsList.size(); i++) {
				ColumnMapAssignment existAssignment = existingColumnAssignmentsList.get(i);
				String existTargetAttribueName = existAssignment.getRightAttribute();

				if (targetAttributeName != null && targetAttributeName.equals(existTargetAttribueName)) {

					// For data with a policy, the populated display text, such as a PROC form, is
					// replaced by the raw left attribute of the stored record with the same target
					// name; each record serves one match only.
					if (columnMapAssignmentData.getPolicy() != null) {
						// only do this when a policy is assigned
						columnMapAssignmentData.setSourceAttributeName(existAssignment.getLeftAttribute());
					}
					existingColumnAssignmentsList.remove(i);
					break;
				}
			}
		}
	}

	private String getColumnMapPolicyLeftAttribute(DesignDirectoryEntityService entityService,
			ColumnMapEntryAssignment columnMapEntryAssignment, ColumnMapAssignment columnMapAssignment,
			String columnMapPolicyId,
			ColumnMapAssignmentData columnMapAssignmentData) throws SQLException, IOException {
		String leftAttribute = null;
		// Returns null when the entity policy cannot be loaded; populateColumnMap then uses
		// NOT_SPECIFIED.
		EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity
				.getEntityPolicyModelEntity(entityService, columnMapPolicyId);
		
		if (entityPolicyModelEntity != null) {
			EntityPolicy entityPolicyEntity = entityPolicyModelEntity.getDesignDirectoryEntity();
			String policyId = entityPolicyEntity.getPolicyId();
			// The three procedure policies share this branch, where the expression text property
			// holds the procedure body.
			if (policyId.equals("com.ibm.nex.core.models.oim.cmProcedurePolicy") //$NON-NLS-1$
					|| policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") //$NON-NLS-1$
					|| policyId.equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) { //$NON-NLS-1$
	            	String prodecureText = null;
					String params = null;
					String prop = null;
					try { // get the procedure text from the policy binding
						prodecureText = PolicyModelHelper.getPropertyValue(
								entityPolicyModelEntity.getModelEntity().getPolicy(),
								"com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
						
						// mark lua procedure text that is not marked yet
						if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") //$NON-NLS-1$
								&& prodecureText != null && !prodecureText.isEmpty() && prodecureText.indexOf(LUA_MARK_INDICATOR) < 0) {
							// Only the local variable gets the prefix; the stored property keeps
							// its unmarked text.
							prodecureText = (new String(LUA_MARK.getBytes(Charset.forName("UTF-8"))))+prodecureText; //$NON-NLS-1$
						}
						// Parameter text exists only for Lua and named call policies; for the
						// plain procedure policy params stays null and no parameter list is
						// appended.
						if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") ||  //$NON-NLS-1$
								policyId.equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) { //$NON-NLS-1$
							params =  PolicyModelHelper.getPropertyValue(
									entityPolicyModelEntity.getModelEntity().getPolicy(),
									"com.ibm.nex.core.models.policy.luaProcedureParameterText"); //$NON-NLS-1$
						}

						try {
							// prop stays null when this property cannot be read, which selects the
							// non-propagating forms below.
							prop = PolicyModelHelper.getPropertyValue(
									entityPolicyModelEntity.getModelEntity().getPolicy(),
									"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton"); //$NON-NLS-1$
						}
						catch (CoreException e) {
							// the old policy lacks the propagates property; add it from a default policy binding
							DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(),e); //$NON-NLS-1$
							PolicyBinding oldPolicyBinding = entityPolicyModelEntity.getModelEntity();

							Policy oldPolicy = oldPolicyBinding.getPolicy();

							EList<PolicyProperty> oldInputProperties = oldPolicy.getInputProperties();
							PolicyBinding newPolicyBinding = PolicyModelHelper.createDefaultPolicyBinding(oldPolicyBinding.getPolicy().getId());
							Policy newPolicy = newPolicyBinding.getPolicy();
							EList<PolicyProperty> newInputProperties = newPolicy.getInputProperties();
							Map<String, PolicyProperty> policyPropertyMap = new HashMap<String, PolicyProperty>();
							Set<String> oldPolicies = new HashSet<String>();
							for (PolicyProperty property : oldInputProperties) {
								oldPolicies.add(property.getId());
							}
							for (PolicyProperty property: newInputProperties) {
								policyPropertyMap.put(property.getId(), property);
							}
							// The default property is added to the loaded policy's input list in
							// memory only; prop is not set from it in this call.
							if (!oldPolicies.contains("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")) { //$NON-NLS-1$
								if (policyPropertyMap.containsKey("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")) { //$NON-NLS-1$
									oldInputProperties.add(policyPropertyMap.get("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")); //$NON-NLS-1$
								}
							}
						}
					}
					catch (CoreException e) {
						DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(),e); //$NON-NLS-1$
					}
					
					// A local policy with procedure text, other than a named call, is shown as a
					// local procedure: a propagating local Lua policy with params (a,b) becomes
					// PROP(PROC LOCAL('a', 'b')), a non-propagating one PROC LOCAL('a', 'b').
					if (entityPolicyEntity.isLocal() && prodecureText != null && !prodecureText.isEmpty() && !policyId.equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) {  //$NON-NLS-1$
						boolean propFlag = false;
						
						ColumnMapProcedure columnMapProcedure = DistributedFactory.eINSTANCE
								.createColumnMapProcedure();
						columnMapProcedure.setProcedureText(prodecureText);

						columnMapEntryAssignment.setLocalColumnMapProcedure(columnMapProcedure);

						if (prop != null && !prop.isEmpty() && prop.equals("true")) { //$NON-NLS-1$
							leftAttribute = PROP_PROC_LOCAL;
							propFlag = true;
						}
						else {
							// PROC LOCAL
							leftAttribute = PROC_LOCAL;
						}
						
						if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) { //$NON-NLS-1$
							if (params != null && !params.isEmpty()) {
								// propBracket drops the closing parenthesis and formatParameters
								// adds it back after the list, so the parameters sit inside
								// PROP(...).
								if (propFlag) {
									leftAttribute = propBracket(leftAttribute);
									leftAttribute += formatParameters(params, leftAttribute + ")"); //$NON-NLS-1$
								} else {
									leftAttribute += formatParameters(params, leftAttribute);
								}
							}
						}
					} else {
						try {
							boolean propFlag = false;
							// Otherwise the assignment names a stored procedure: name X gives
							// PROP(PROC X) with propagation and PROC X without, and a named call
							// with params 'p' gives PROC X('p').
							String cmName = PolicyModelHelper
									.getPropertyValue(
											entityPolicyModelEntity.getModelEntity().getPolicy(),
											"com.ibm.nex.core.models.oim.cmProcedureName"); //$NON-NLS-1$
							
							columnMapEntryAssignment.setColumnMapProcedureName(cmName);
							
							if (prop != null && !prop.isEmpty() && prop.equals("true")) { //$NON-NLS-1$
								// "PROP(PROC cmName)"
								leftAttribute = PROP_PROC + cmName + ")"; //$NON-NLS-1$
								propFlag = true;
							} 
							else {
								// "PROC cmName"
								leftAttribute = PROC + cmName;
							}
							

							if (policyId.equalsIgnoreCase("com.ibm.nex.core.models.oim.luaProcedurePolicy") //$NON-NLS-1$
									|| policyId.equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) { //$NON-NLS-1$
								if (params != null && !params.isEmpty()) {
									if (propFlag) {
										leftAttribute = propBracket(leftAttribute);
										leftAttribute += formatParameters(params, leftAttribute + ")"); //$NON-NLS-1$
									} else {
										leftAttribute += formatParameters(params, leftAttribute);
									}
								}
							}
						}
						catch (CoreException e) {
							DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(),e); //$NON-NLS-1$
						}
					}

			}
			else {
                // Other policies are looked up in the runtime policy catalogue by id; expression
                // text policies show their stored expression, the rest an expression built for the
                // distributed product version.
                PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
                com.ibm.nex.ois.runtime.Policy policy =
                policyInfo.getPolicyById(policyId);
                
				String policyTypeId = policy.getPolicyType().getId();
	
				if (hasColumnMapExpressionText(policyTypeId, policyId)) {
					try {
						// include native functions have this set directly
						leftAttribute = PolicyModelHelper
								.getPropertyValue(
										entityPolicyModelEntity
												.getModelEntity().getPolicy(),
													"com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
					} catch (CoreException e) {
						DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", //$NON-NLS-1$
								e.getMessage(), e);
					}
				} else {
					leftAttribute = getColumnNameToPrivacyFunctionMap(
							entityPolicyModelEntity.getModelEntity(),
							"com.ibm.nex.ois.runtime.productversion.distributed.7.1.0"); //$NON-NLS-1$
            }
			}
			// set the modelentity policy binding
			columnMapAssignmentData.setPolicy(entityPolicyModelEntity.getModelEntity());
		}
		else {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", //$NON-NLS-1$
					"EntityPolicyModelEntity is null for columnMapPolicyId "+columnMapPolicyId); //$NON-NLS-1$
		}

		return leftAttribute;
	}


	private boolean hasColumnMapExpressionText(String policyTypeId, String policyId) {

		// True for any policy of the privacy policy type, or for either of the two e-mail user
		// name policies whatever their type; && binds tighter than ||, so a null policy id only
		// rules out the second test.
		if ((policyTypeId != null && 
						(policyTypeId.equals("com.ibm.nex.ois.runtime.oisPrivacyPolicyType")) //$NON-NLS-1$
				||
				(policyId != null) &&
				(policyId.equals("com.ibm.nex.core.models.policy.emailAutoGeneratedUserNamePolicy") || policyId.equals("com.ibm.nex.core.models.policy.emailFormattedUserNamePolicy")) //$NON-NLS-1$ //$NON-NLS-2$
						)) { 
			return true;
		}

		return false;
	}

    public static String formatParameters(String params, String leftAttribute) {
        StringBuilder retParams = new StringBuilder("");

        // One leading ( and one trailing ) are removed; if the rest has unbalanced parentheses or
        // an odd number of ticks it is returned without the outer pair and unquoted, so (a,(b)
        // gives a,(b.
        params = params.replaceAll("^\\(|\\)$", "");
        
        // Preprocess parameters to validate text
        // 1)  remove leading and trailing brackets.
        // 2)  validate the remainder
        if (!checkBalanced(params, "(") || !checkBalanced(params, "'")) {
            // The params are not balanced.  Return these params as written
        	return params;
        }
        
             
        
        String[] paramsArray = null;
         
        // Splitting is on every comma, so 'x, y' yields 'x and y, which the loop turns into 'x'
        // and 'y', giving ('x', 'y').
        paramsArray = params.split(",");
        int count = 0;

        // only surround params with surrounding parentheses if they don't start with a parenthesis
        if (!params.startsWith("(")) {
            retParams.append("(");
        }
        // A single ticked value containing parentheses is kept whole, so 'f(x)' gives ('f(x)'),
        // plus one more ) for the propagating forms.
        if (params.startsWith("'") && params.endsWith("'") && 
        		params.contains("(") && params.contains(")")) {
        	// Only one parameter in the list and it is encapsulated within ticks and contains Parenthesis.
        	// So return this parameter as is
        	retParams.append(params);
            retParams.append(")");
            if (leftAttribute.equalsIgnoreCase("PROP(PROC LOCAL)") ||
                    leftAttribute.contains("PROP(PROC ")) {
                retParams.append(")");
            }
            return retParams.toString();
        }
        
        // Each non-empty piece is trimmed, separated by a comma and space, and given a tick on
        // each side that has neither a tick nor a parenthesis: a becomes 'a', 'a becomes 'a', and
        // (x) stays bare.
        for (String param : paramsArray) {
            if (param.length() > 0) {
                param = param.trim();
               if (count != 0) {
                    retParams.append(", ");
               }
               if (!param.startsWith("'") &&
                     !param.startsWith("(")) {
                     retParams.append("'");
               }
               retParams.append(param.trim());

               if (!param.endsWith("'") &&
                 !param.endsWith(")")) {
                 retParams.append("'");
                }
                count++;
            }
        }

        if (!params.endsWith(")")) {
            retParams.append(")");
        }
        // The propagating forms get an extra ) because propBracket removed the one that closed
        // PROP(.
        if (leftAttribute.equalsIgnoreCase("PROP(PROC LOCAL)") ||
                leftAttribute.contains("PROP(PROC ")) {
            retParams.append(")");
        }
        return retParams.toString();
    }
    
    /**
     * Removes the last character (the closing parenthesis).
     * @param leftAttribute
     * @return String without its last character, or leftAttribute if it is null or empty
     */
    private static String propBracket(String leftAttribute) {
    		if (leftAttribute == null || leftAttribute.isEmpty()) {
				return leftAttribute;
    		}
    		// A string of PROP_PROC_LOCAL's length loses its last character; so does any other,
    		// since the arithmetic below reduces to length minus one, turning PROP(PROC X) into
    		// PROP(PROC X.
    		if (leftAttribute != null && !leftAttribute.isEmpty() && leftAttribute.length() == PROP_PROC_LOCAL.length()) {
	               return leftAttribute.substring(0, leftAttribute.length() - 1);
    		}
    		return leftAttribute.substring(0, PROP_PROC.length()+(leftAttribute.length()-PROP_PROC.length()) - 1);
    		
    }

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public static ColumnMapModelEntity createColumnMapModel(
			ColumnMap columnMap,
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			String folderId, boolean isLocal, String leftEntityId,
			String rightEntityId) throws SQLException, IOException {

		// Builds an unsaved model entity with no record, so the constructor loads nothing; the ids
		// set here are the ones insert checks.
		ColumnMapModelEntity columnMapModelEntity = new ColumnMapModelEntity(
				columnMap, null, DesignerDirectoryEntityService);
		columnMapModelEntity.setFolderId(folderId);
		columnMapModelEntity.setLocal(isLocal);
		columnMapModelEntity.setLeftEntityId(leftEntityId);
		columnMapModelEntity.setRightEntityId(rightEntityId);

		return columnMapModelEntity;
	}
	
	public static ColumnMapModelEntity createColumnMapModel(
			ColumnMap columnMap,
			DesignDirectoryEntityService DesignerDirectoryEntityService,
			String folderId, boolean isLocal, String leftEntityId,
			String rightEntityId, String fileGUID, Date fileTime) throws SQLException, IOException {

		ColumnMapModelEntity columnMapModelEntity = createColumnMapModel(columnMap, DesignerDirectoryEntityService,
				 folderId, isLocal, leftEntityId,
				 rightEntityId);
		// File identity is set only when given, and the assignment list is replaced with a new
		// empty list.
		if (fileGUID != null && !fileGUID.isEmpty()) {
			columnMapModelEntity.setFileGUID(fileGUID);
		}
		if (fileTime != null) {
			columnMapModelEntity.setFileTime(fileTime);
		}
		columnMapModelEntity.columnMapAssignments = new ArrayList<ColumnMapAssignmentData>();
		return columnMapModelEntity;
	}

	public String getServerName() {
		ColumnMap columnMap = getModelEntity();

		// A null or empty server reads as (Local), a name populateColumnMap also treats as local.
		String serverName = "(Local)"; //$NON-NLS-1$
		if (columnMap != null) {
			String server = columnMap.getServer();
			if ((server != null && !server.isEmpty())) {
				serverName = server;
			}
		}

		return serverName;
	}

	public String getFileGUID() {
		return fileGUID;
	}

	public void setFileGUID(String fileGUID) {
		this.fileGUID = fileGUID;
	}

	public Date getFileTime() {
		return fileTime;
	}

	public void setFileTime(Date fileTime) {
		this.fileTime = fileTime;
	}

	// returns the name of the atomically stored table name attribute or null
	public String getSourceTableName() {
		return sourceTableName;
	}


	// returns the name of the atomically stored table name attribute or null
	public String getTargetTableName() {
		return targetTableName;
	}

	private void setRightEntityId(String rightEntityId) {
		this.rightEntityId = rightEntityId;
	}

	private void setLeftEntityId(String leftEntityId) {
		this.leftEntityId = leftEntityId;
	}

	/**
	 * Returns a list of table map assignment entities that reference this
	 * column map
	 * 
	 * @return List<TableMapAssignment>
	 * @throws SQLException
	 */
	public List<TableMapAssignment> getReferencedTableMapAssignmentEntities()
			throws SQLException {
		String colMapId = getDesignDirectoryEntityId();
		List<TableMapAssignment> tableMapAssignments = null;

		// Returns null, not an empty list, when the record has no id or there is no service;
		// delete checks for both.
		if (colMapId != null && getEntityService() != null) {
			tableMapAssignments = getEntityService().queryEntities(
					TableMapAssignment.class,
					"getAllTableMapEntitiesByColumnMapId", colMapId); //$NON-NLS-1$
		}

		return tableMapAssignments;
	}

	/**
	 * Returns a list of table map entities that reference this column map.
	 * 
	 * @return List<TableMap>
	 * @throws SQLException
	 */
	public List<TableMap> getReferencedTableMaps() throws SQLException {
		return getReferencedTableMaps(getEntityService(), getDesignDirectoryEntityId());
	}

    protected static String getColumnNameToPrivacyFunctionMap(
            PolicyBinding policyBinding, String desiredProductVersionId) {

        // A binding without a policy is rejected with IllegalArgumentException.
        Policy policy = policyBinding.getPolicy();
        if (policy == null) {
            throw new IllegalArgumentException("policy can not be null.");
        }

        // Map from OIS policy ID to OIS policy ID in the specified product version
        String knownPolicyId = policy.getId();
        RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
        String desiredPolicyId = runtimeInfo.getEquivalentPolicyId( 
                SOA_PRODUCT_VERSION, knownPolicyId, desiredProductVersionId);
        if (desiredPolicyId == null) {
            // WARNING: If the policy property name/value hash map values 
            // represent generated SQL code there is a possibility that 
            // it may not be compatible with the specified product version.
            desiredPolicyId = knownPolicyId;
        }
  
        // Examine Privacy Function objects in the target product version. 
        ProductVersion productVersion = runtimeInfo.getProductVersionById(desiredProductVersionId);
        List<PrivacyFunction> privacyFunctions = productVersion.getPrivacyFunctions();
        // The first privacy function for the mapped policy id decides the result: its expression
        // builder class is loaded by name, created with its no-argument constructor and asked for
        // the expression. A reflection failure is logged and gives null, as do a function without
        // a builder and no matching function.
        for (PrivacyFunction privacyFunction : privacyFunctions) {
            if (privacyFunction.getPolicy().getId().equals(desiredPolicyId)) {
                ExpressionBuilder expressionBuilder = null;
                if (privacyFunction.getExpressionBuilder() != null) {
                    try {
                        expressionBuilder = (ExpressionBuilder)
                                Class.forName(privacyFunction.getExpressionBuilder()).newInstance();
                        return expressionBuilder.buildExpression(policy, privacyFunction);
                    } catch (ClassNotFoundException e) {
        	            DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage()); //$NON-NLS-1$
                    } catch (IllegalAccessException e) {
        	            DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage()); //$NON-NLS-1$
                    } catch (InstantiationException e) {
        	            DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage()); //$NON-NLS-1$
                    }	                        
                    return null;
                }
                break;
            }
        }	            
        return null;
    }

	private PolicyBinding getColumnMapAssignmentPolicyBinding(String targetAttributeName) throws SQLException{
		
		// The first case-insensitive target name match in the in-memory list wins; null for an
		// empty name, an empty list or no match.
		if (targetAttributeName != null && !targetAttributeName.isEmpty()) {
			if (columnMapAssignments != null && !columnMapAssignments.isEmpty()) {
				for (ColumnMapAssignmentData columnMapAssignmentData : columnMapAssignments) {
					String targetName = columnMapAssignmentData.getTargetAttributeName();
					
					if (targetName != null && !targetName.isEmpty()) {
						if (targetAttributeName.equalsIgnoreCase(targetName)) {
							return columnMapAssignmentData.getPolicy();
						}
					}
	
				}
			}
		}
		return null;
	}
	private String getClassificationId(String targetAttributeName){
		// Same lookup as getColumnMapAssignmentPolicyBinding, returning the classification name.
		if (targetAttributeName != null && !targetAttributeName.isEmpty()) {
			if (columnMapAssignments != null && !columnMapAssignments.isEmpty()) {
				for (ColumnMapAssignmentData columnMapAssignmentData : columnMapAssignments) {
					String targetName = columnMapAssignmentData.getTargetAttributeName();
					
					if (targetName != null && !targetName.isEmpty()) {
						if (targetAttributeName.equalsIgnoreCase(targetName)) {
							return columnMapAssignmentData.getClassificationName();
						}
					}
	
				}
			}
		}
		return null;
	}

	
	@Override
	public void reloadModelEntity() throws SQLException, IOException{
	
		super.reloadModelEntity();
		// After the base reload, an entity with a stored id rebuilds its assignments; failures are
		// only logged.
		if (getDesignDirectoryEntityId() != null) {
			try {
				populateColumnMap();
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				} catch (IOException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				} catch (ErrorCodeException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
		}
		
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isNew() {
		return isNew;
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
			// Returns a new empty list; no dependent objects are examined here.
			return new ArrayList<ChangeRecord>();
	}
	
	private void updateSourceColumnMapAssignmentDataType(List<ColumnMapAssignmentData> newColumnMapAssignments, List<Attribute> sourceAttributes, List<Attribute> targetAttributes) {
		
		if (newColumnMapAssignments == null || newColumnMapAssignments.size() == 0) {
			return;
		}
		
		// New data is keyed by source name, so with duplicate source names the last item wins.
		Map<String, ColumnMapAssignmentData> sourceAttributesMap = new HashMap<String, ColumnMapAssignmentData>();
		
		for (ColumnMapAssignmentData cma : newColumnMapAssignments) {
			sourceAttributesMap.put(cma.getSourceAttributeName(), cma);
		}
		
		// Only current data with a source name but no type changes: current CUST_ID with no type
		// and new CUST_ID typed INTEGER gets INTEGER and a status update, while data that already
		// has a type keeps it.
		for (ColumnMapAssignmentData oldData : getColumnMapAssignments()) {
			String sourceColumnName = oldData.getSourceAttributeName();
			String sourceColumnDatatype = oldData.getSourceAttributeDataType();
			if (sourceColumnName != null && !sourceColumnName.isEmpty()) {
				if (sourceColumnDatatype == null || sourceColumnDatatype.isEmpty()) {
					ColumnMapAssignmentData newData = sourceAttributesMap.get(sourceColumnName);
					if (newData != null) {
						String newSourceColumnDatatype = newData.getSourceAttributeDataType();
						if (newSourceColumnDatatype != null && !newSourceColumnDatatype.isEmpty()) {
							oldData.setSourceAttributeDataType(newSourceColumnDatatype);
							oldData.updateStatus(sourceAttributes, targetAttributes, getEntityService(), targetTableName);
						}
					}
				}
			}
		}
		sourceAttributesMap.clear();
		
	}
	
	public List<ChangeRecord> updateBasedOnDependentTable() throws SQLException {
		
		if (getEntityService() == null) {
			throw new IllegalArgumentException("Persistent content manager is empty"); //$NON-NLS-1$
		}

		if (getModelEntity() == null) {
			throw new IllegalArgumentException("model entity is empty"); //$NON-NLS-1$
		}
		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();

		ColumnMap columnMapModelEntity = getModelEntity();

		// The record's entity ids are updated from the model's table names in memory only; this
		// method does not save the record.
		String sourceTable = columnMapModelEntity.getSourceTableName();
		String targetTable = columnMapModelEntity.getDestinationTableName();

		com.ibm.nex.design.dir.optim.entity.ColumnMap persistentColumnMap = getDesignDirectoryEntity();
		persistentColumnMap.setLeftEntityId(sourceTable);
		persistentColumnMap.setRightEntityId(targetTable);

		ColumnMapAssignmentBuilder builder = new ColumnMapAssignmentBuilderImpl(entityService);
		List<ColumnMapAssignmentData> columnMapAssignmentsCopy = new ArrayList<ColumnMapAssignmentData>();
		List<ColumnMapAssignmentData> newColumnMapAssignments = new ArrayList<ColumnMapAssignmentData>();
		
		Entity sourceEntity = null;
		List<Attribute> sourceAttributes = null;
		List<Attribute> targetAttributes = null;
		// Snapshot of the current data; matched entries are removed below and the rest are
		// reported as deleted.
		columnMapAssignmentsCopy.addAll(getColumnMapAssignments());

		try {
			// destination is always updated
			OptimEntity targetEntity = OptimModelEntity.updateOptimEntityByThreePartName(targetTable, entityService);
			if (targetEntity != null) {
				if (targetEntity.getDirectoryContent() != null) {
					Entity targetEntityObject = (Entity) targetEntity.getDirectoryContent().getContent();
					if (targetEntityObject != null) {
						targetAttributes = targetEntityObject.getAttributes();
						DatastoreModelEntity.updateDelimitedAttributeName(entityService, targetAttributes, targetTable);
					}
				}
			}

			FileCatalogEntity catalogEntity = getSourceFileCatalogEntity(columnMapModelEntity);
			if (catalogEntity != null) {
				Date cmFileTime = persistentColumnMap.getFileTime();
				// The source is rebuilt from the catalog when the record has no file time, the
				// catalog file is newer, the target table is flagged as changed, or no target
				// attributes were found; otherwise sourceAttributes stays null and no new data is
				// built.
				if (cmFileTime == null || cmFileTime.before(catalogEntity.getFileTime()) || isTargetTableChanged || targetAttributes == null || targetAttributes.size() == 0) {
				
					sourceEntity = getEntityFromFileCatalog(catalogEntity, sourceTable);
					if (sourceEntity != null) {
						persistentColumnMap.setFileTime(catalogEntity.getFileTime());
						persistentColumnMap.setFileGUID(catalogEntity.getId());

						// source attributes
						sourceAttributes = sourceEntity.getAttributes();
						// if target is empty set target = source
						if (targetAttributes == null || targetAttributes.size() == 0) {
							// An empty target takes the source attributes, so the target columns
							// are taken to be the file's columns.
							targetAttributes = sourceAttributes;
						}
					}
				}
			} else {
				// Without a catalog entry the source is the entity with the model's source table
				// name, and the record's file identity is cleared.
				String msg = "File catalog entry for " + columnMapModelEntity.getSourceExtractFileName() + " missing" ; //$NON-NLS-1$ //$NON-NLS-2$
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", msg); //$NON-NLS-1$

				sourceAttributes = OptimModelEntity.getEntityAttributesByThreePartName(sourceTable, entityService);

				DatastoreModelEntity.updateDelimitedAttributeName(
						entityService, sourceAttributes, sourceTable);
				persistentColumnMap.setFileTime(null);
				persistentColumnMap.setFileGUID(null);
			}
			// New data is built only when both attribute lists exist; missing source types in the
			// current data are then filled from it.
			if (sourceAttributes != null && targetAttributes != null) {
				newColumnMapAssignments.addAll(builder.createNewColumnMapAssignmentData(columnMapModelEntity, sourceAttributes, targetAttributes));
				updateSourceColumnMapAssignmentDataType(newColumnMapAssignments, sourceAttributes, targetAttributes);
			}
			if (logEnabled == true && sourceAttributes != null ) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model", "sourceAttributes count = " + sourceAttributes.size()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logEnabled == true && targetAttributes != null ) {
				DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model", "targetAttributes count = " + targetAttributes.size()); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// With new data, current items are matched to new ones by upper-cased target name, and
			// a match must also pass isSameTargetAttribute; only matched pairs leave the two
			// copies. Current targets A, B and new targets A, C give a carried-over A, a DELETED
			// record for B and an ADDED record for C.
			if (newColumnMapAssignments.size() > 0) {
				// for diff the from left entity list, make sure to populate the left entity attribute 
				//  list from the updated sourceAttributes generated
				leftEntityAttributeList.clear();
				// sourceAttributes cannot be null here, because new data is only built when it is
				// set.
				leftEntityAttributeList.addAll(sourceAttributes);
				
				List<ColumnMapAssignmentData> newColumnMapAssignmentsCopy = new ArrayList<ColumnMapAssignmentData>();
				newColumnMapAssignmentsCopy.addAll(newColumnMapAssignments);

				// compare the columnMapAssignmentsCopy with the
				// newColumnMapAssignments
				Map<String, ColumnMapAssignmentData> targetAttributeMap = new HashMap<String, ColumnMapAssignmentData>();
				for (ColumnMapAssignmentData newData : newColumnMapAssignmentsCopy) {
					// Upper-casing makes the match case-insensitive; new target names differing
					// only in case leave the later one in the map.
					targetAttributeMap.put(newData.getTargetAttributeName().toUpperCase(), newData);
				}
				if (logEnabled == true) {
					DesignDirectoryModelPlugin.getDefault().log(
						"com.ibm.nex.design.dir.model", "targetAttributeMap = " + targetAttributeMap.keySet().toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// if target name still matches old target name, then assign
				// the existing source attribute name
				for (ColumnMapAssignmentData oldData : getColumnMapAssignments()) {
					if (logEnabled == true) {
						DesignDirectoryModelPlugin.getDefault().log(
								"com.ibm.nex.design.dir.model", "old target attr name = " +oldData.getTargetAttributeName() +  //$NON-NLS-1$ //$NON-NLS-2$
								".  old target datatype = " + oldData.getTargetAttributeDataType()); //$NON-NLS-1$
					}
					String targetAttrFromColumnMapTable = oldData
							.getTargetAttributeName();
					if (targetAttributeMap.containsKey(
							targetAttrFromColumnMapTable.toUpperCase())) {
						ColumnMapAssignmentData newData = targetAttributeMap.get(targetAttrFromColumnMapTable.toUpperCase());

						if (oldData.isSameTargetAttribute(newData, logEnabled )) {
							// keep the classification
							String oldClassification = oldData.getClassificationName();
								if (oldClassification != null &&
										!oldClassification.isEmpty()) {
									newData.setClassificationName(oldClassification);
								}

							// match found
							// if the old had a policy, use the old policy
							PolicyBinding oldPolicyBinding = oldData.getPolicy();
							// A current item with a policy passes its policy, source text,
							// classification and model left value to the new item, whose source
							// type is set to None.
							if (oldPolicyBinding != null) {
								if (logEnabled == true) {
									DesignDirectoryModelPlugin.getDefault().log(
											"com.ibm.nex.design.dir.model", "1111 "  + oldPolicyBinding.getLabel()); //$NON-NLS-1$ //$NON-NLS-2$
								}
								// associating the policy binding with the existing columnMapData
								newData.setPolicy(oldPolicyBinding);
								newData.setSourceAttributeName(oldData.getSourceAttributeName());
								newData.setSourceAttributeDataType("None");  //$NON-NLS-1$
								newData.setClassificationName(oldData.getClassificationName());
								newData.getColumnAssignment().setLeft(oldData.getColumnAssignment().getLeft());
								newData.updateStatus(sourceAttributes, targetAttributes, getEntityService(), targetTableName);
							} else { 
								//oldData does not have a policy
								// if oldData is not being used, then keep
								if (oldData.getStatus() == ColumnMapAssignmentStatusType.NotUsed) {
									if (logEnabled == true) {
										DesignDirectoryModelPlugin.getDefault().log(
												"com.ibm.nex.design.dir.model", "2222" ); //$NON-NLS-1$ //$NON-NLS-2$
									}
									newData.setSourceAttributeName(oldData.getSourceAttributeName());
									newData.setSourceAttributeDataType("None"); //$NON-NLS-1$
									newData.getColumnAssignment().setLeft(oldData.getColumnAssignment().getLeft());
									newData.updateStatus(sourceAttributes, targetAttributes, getEntityService(), targetTableName);
								} else {
									// only assign the match if the old source attribute is still valid
									if (oldData.isValidSourceAttribute(sourceAttributes)) {
										if (logEnabled == true) {
											DesignDirectoryModelPlugin.getDefault().log(
													"com.ibm.nex.design.dir.model", "3333" ); //$NON-NLS-1$ //$NON-NLS-2$
										}
										newData.setSourceAttributeName(oldData.getSourceAttributeName());
										newData.setSourceAttributeDataType(oldData.getSourceAttributeDataType());
										newData.getColumnAssignment().setLeft(oldData.getColumnAssignment().getLeft());

										newData.updateStatus(sourceAttributes, targetAttributes, getEntityService(), targetTableName);
									}
									else {
										if (logEnabled == true) {
											DesignDirectoryModelPlugin.getDefault().log(
													"com.ibm.nex.design.dir.model", "4444" ); //$NON-NLS-1$ //$NON-NLS-2$
										}
									}
								}
							}
							// remove from the copy lists after processing
							columnMapAssignmentsCopy.remove(oldData);
							newColumnMapAssignmentsCopy.remove(newData);
						}
						else { //isSameTargetAttribute
							if (logEnabled == true) {
								DesignDirectoryModelPlugin.getDefault().log(
										"com.ibm.nex.design.dir.model", "!!!!! MisMatch found with datatype."); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
					}
					else {
						if (logEnabled == true) {
							DesignDirectoryModelPlugin.getDefault().log(
									"com.ibm.nex.design.dir.model", "No match was found for " +  //$NON-NLS-1$ //$NON-NLS-2$
											targetAttrFromColumnMapTable.toUpperCase() + " in targetAttributeMap"); //$NON-NLS-1$
						}
					}
				}
				// Once the map is emptied, the new data replaces the current list, so carried-over
				// policies and sources now live in the new items.
				targetAttributeMap.clear();
				// update the column map assignments now.
				setColumnMapAssignments(newColumnMapAssignments);
				// columnMapAssignmentsCopy, left over in the list
				// should be marked as deleted.
				// left over marked as added
				if (columnMapAssignmentsCopy.size() > 0) {
					String msg = "Could not find a match for " + columnMapAssignmentsCopy.size() + " target columns"; //$NON-NLS-1$ //$NON-NLS-2$
						DesignDirectoryModelPlugin.getDefault().log(
								"com.ibm.nex.design.dir.model", msg); //$NON-NLS-1$
				}

				// marks the columns deleted
				for (ColumnMapAssignmentData deletedColumnMapAssignment : columnMapAssignmentsCopy) {
					// Each unmatched current item yields a DELETED change record named after its
					// target column, and each unmatched new item an ADDED one.
					String targetColumnName = deletedColumnMapAssignment.getTargetAttributeName();
					String changeRecordMessage = MessageFormat.format(Messages.ColumnMapModelEntity_changeRecord_ColumnMapAssignmentDeleted,
	                		new String[]{targetColumnName});
	        		changeRecords.add(createChangeRecord(targetColumnName, changeRecordMessage, targetColumnName, null,
	        				null, ChangeType.DELETED));
				}

				// marks the columns added
				for (ColumnMapAssignmentData addedColumnMapAssignment : newColumnMapAssignmentsCopy) {
					String targetColumnName = addedColumnMapAssignment.getTargetAttributeName();
					String changeRecordMessage = MessageFormat.format(Messages.ColumnMapModelEntity_changeRecord_ColumnMapAssignmentAdded,
	                		new String[]{targetColumnName});
	        		changeRecords.add(createChangeRecord(targetColumnName, changeRecordMessage, targetColumnName, null,
	        				null, ChangeType.ADDED));
				}

			} else {
				// With no new data the current list is edited in place: items whose target name
				// exactly equals a target attribute name are kept and that attribute is taken off
				// the list, the rest are removed with DELETED records, and the remaining target
				// attributes get new data built with no source attributes and ADDED records.
				String msg = "Could not find any entries for newColumnMapAssignments."; //$NON-NLS-1$
				DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", msg); //$NON-NLS-1$
				// mark the assignments without a target attribute as deleted
				if (targetAttributes != null) {
					List<ColumnMapAssignmentData> deletedColumnMapAssignments = new ArrayList<ColumnMapAssignmentData>();
					for (ColumnMapAssignmentData columnMapAssignment : getColumnMapAssignments()) {
						boolean remove = true;
						for (Iterator<Attribute> attributeIterator = targetAttributes.iterator(); attributeIterator.hasNext();) {
							Attribute targetAttribute = attributeIterator.next();
							if (targetAttribute != null) {
								String targetAttributeName = targetAttribute.getName();
								String rightName = columnMapAssignment.getTargetAttributeName();
								if (targetAttributeName != null && targetAttributeName.equals(rightName)) {
									remove = false;
									// Taking matched attributes off the list leaves only target
									// columns without an assignment for the additions below.
									attributeIterator.remove();
								}
							}
						}
						if (remove) {
							deletedColumnMapAssignments.add(columnMapAssignment);
							String targetColumnName = columnMapAssignment.getTargetAttributeName();
							String changeRecordMessage = MessageFormat.format(Messages.ColumnMapModelEntity_changeRecord_ColumnMapAssignmentDeleted,
			                		new String[]{targetColumnName});
			        		changeRecords.add(createChangeRecord(targetColumnName, changeRecordMessage, targetColumnName, null,
			        				null, ChangeType.DELETED));
						}
					}
					if (!deletedColumnMapAssignments.isEmpty()) {
						getColumnMapAssignments().removeAll(deletedColumnMapAssignments);
					}
					if (targetAttributes.size() > 0) {
						getColumnMapAssignments().addAll(
							builder.createNewColumnMapAssignmentData(columnMapModelEntity, new ArrayList<Attribute>(), targetAttributes));
						for (Attribute newTargetAttribute : targetAttributes) {
							String targetColumnName = newTargetAttribute.getName();
							String changeRecordMessage = MessageFormat.format(Messages.ColumnMapModelEntity_changeRecord_ColumnMapAssignmentAdded,
			                		new String[]{targetColumnName});
			        		changeRecords.add(createChangeRecord(targetColumnName, changeRecordMessage, targetColumnName, null,
			        				null, ChangeType.ADDED));
						}
					}
				}
			}
		} catch (IOException e) {
			// could not create newColumnMapAssignments
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}

		// After a logged IOException the records collected so far are returned.
		return changeRecords;
	}

	private FileCatalogEntity getSourceFileCatalogEntity(ColumnMap columnMapModelEntity) {
		// The extract file is split into path and name; a null server becomes %, an empty path %,
		// and the server is passed with a trailing % to the named pattern query. Null is returned
		// for no extract file, no match or a logged SQLException.
		String sourceFile = columnMapModelEntity.getSourceExtractFileName();
		String serverName = columnMapModelEntity.getServer();
		if (serverName == null ) {
			serverName = "%"; //$NON-NLS-1$
		}
		try {
			if (sourceFile != null && !sourceFile.isEmpty()) {
				String filePath = RequestUtils
						.getFileNameDirectoryPath(sourceFile);
				filePath = filePath != null && !filePath.isEmpty() ? filePath : "%";  //$NON-NLS-1$
				String fileName = RequestUtils.getFileNameWithOutPath(sourceFile);        
				FileCatalogEntity catalogEntity = entityService.queryEntity(FileCatalogEntity.class, 
						"getRegisteredFileByServerPatternFileNameAndPath", new Object [] {serverName+"%", fileName,filePath}); //$NON-NLS-1$ //$NON-NLS-2$ 
				
				if (catalogEntity == null) {
					return null;
				}
				return catalogEntity;
			}
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return null;
	}


	public static Entity createEntity(FileMetaParser fileMetaParser, String tableName) throws XMLStreamException {
		if (fileMetaParser != null) {
			// Builds a logical entity named after the metadata for tableName, using that name as
			// its abbreviation too; null when the parser is null or the table is not in the
			// metadata.
			EntityMetadata entityMetaData = fileMetaParser.getEntityMetaDataByEntityName(tableName);
			if (entityMetaData != null) {
				Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
				entity.setName(entityMetaData.getName());
				entity.setAbbreviation(entityMetaData.getName());
				entity.getAttributes().addAll(
						createAttributes(entity, entityMetaData.getColumnList()));
				return entity;
			}
		} 
		return null;
	}
	
	public static List<Attribute> createAttributes(Entity entity, ColumnList columnList) {
		List<Attribute> attributes = new ArrayList<Attribute>();


		// Each column becomes an attribute with its name as name and abbreviation and a DATA_TYPE
		// annotation holding a JavaSQLTypesEnum value.
		for (int i=0; i < columnList.getColumn().size();i++) {
			Column col = columnList.getColumn().get(i);
			Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute();
	        att.setDataType(col.getDataType());
	        att.setName(col.getName());
	        att.setAbbreviation(col.getName());
	        String dataType = ""; //$NON-NLS-1$
	        // add the annotations for the dataType.

	        for (JavaSQLTypesEnum sqlEnum : JavaSQLTypesEnum.values()) {
	        	if (col.getDataType().equals("DECIMAL") || col.getDataType().equals("NUM") || col.getDataType().equals("NUMBER")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	        		// DECIMAL, NUM or NUMBER with both precision and scale becomes DECIMAL with
	        		// COLUMN_SIZE and DECIMAL_DIGITS annotations; without both it becomes FLOAT.
	        		if (col.getPrecision() != null && col.getScale() != null) {
		        		// FLOAT does not have a precision and scale, make it decimal for precision and scale
		        		dataType = JavaSQLTypesEnum.DECIMAL.getValue() + ""; //$NON-NLS-1$
		        		AnnotationHelper.addAnnotation(
		        				att,"COLUMN_SIZE", col.getPrecision().toString()); //$NON-NLS-1$
			        		AnnotationHelper.addAnnotation(
			        				att,"DECIMAL_DIGITS", col.getScale().toString()); //$NON-NLS-1$
	        		}
	        		else {
	        			dataType = JavaSQLTypesEnum.FLOAT.getValue() + ""; //$NON-NLS-1$
	        		}
	        		break;
	        	}
	        	else if (col.getDataType().equals("NUMERIC")) { //$NON-NLS-1$
	        		// NUMERIC keeps its type and records size and digits only when both are known.
	        		if (col.getPrecision() != null && col.getScale() != null) {
		        		AnnotationHelper.addAnnotation(
		        				att,"COLUMN_SIZE", col.getPrecision().toString()); //$NON-NLS-1$
			        		AnnotationHelper.addAnnotation(
			        				att,"DECIMAL_DIGITS", col.getScale().toString()); //$NON-NLS-1$
	        		}
		        		dataType = JavaSQLTypesEnum.NUMERIC.getValue() + ""; //$NON-NLS-1$
		        		break;
	        	}
	        	else if (col.getDataType().equals("OBJECT")) { //$NON-NLS-1$
	        		dataType = JavaSQLTypesEnum.STRUCT.getValue() + ""; //$NON-NLS-1$
	        		break;
	        	}
	        	else if (col.getDataType().equals("GRAPHIC")) { //$NON-NLS-1$
	        		dataType = JavaSQLTypesEnum.CHAR.getValue() + ""; //$NON-NLS-1$
	        		break;
	        	}
	        	else if (col.getDataType().equals("VARGRAPHIC")) { //$NON-NLS-1$
	        		dataType = JavaSQLTypesEnum.VARCHAR.getValue() + ""; //$NON-NLS-1$
	        		break;
	        	}
	        	else if (col.getDataType().contains(sqlEnum.getName()) || sqlEnum.getName().contains(col.getDataType())) {
					dataType = sqlEnum.getValue() + ""; //$NON-NLS-1$
					break;
				}
	        }

	        AnnotationHelper.addAnnotation(
	        		att,"DATA_TYPE", dataType); //$NON-NLS-1$
	        // A known length adds a COLUMN_SIZE annotation as well, after any set from precision
	        // above.
	        if (col.getLength() != null) {
		        AnnotationHelper.addAnnotation(
		        		att,"COLUMN_SIZE", col.getLength().toString()); //$NON-NLS-1$
	        }
	        if (col.isNullable() != null) {
	        	// The required flag is the inverse of the nullable flag.
	        	att.setRequired(!col.isNullable().booleanValue());
	        }

			att.setEntity(entity);
			attributes.add(att);
		}
		return attributes;
	}

    

	public static String getQueryByNameString() {
		return "getByName"; //$NON-NLS-1$
	}
	
	public static ColumnMap getPopulatedColumnMap(String columnMapId, DesignDirectoryEntityService entityService) throws SQLException, IOException {
		
		ColumnMapModelEntity columnMapModel;

		try {
			// Builds a separate model entity for the id, whose constructor runs populateColumnMap,
			// and returns its model; null when the id is unknown or a CoreException was logged.
			columnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(
					entityService, columnMapId);
			if (columnMapModel != null &&
					columnMapModel.getModelEntity() != null) {
		
				return columnMapModel.getModelEntity();
			}
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getMessage()); //$NON-NLS-1$
		}
		//return null on error.
		return null;
	}

	public List<ColumnMapAssignmentData> getColumnMapAssignments() {
		return columnMapAssignments;
	}

	public void setColumnMapAssignments(
			List<ColumnMapAssignmentData> columnMapAssignments) {
		this.columnMapAssignments = columnMapAssignments;
	}
	
	public void setDescription(String description) {
		// Keeps record and model descriptions in step; either may be absent.
		if (getDesignDirectoryEntity() != null) {
			getDesignDirectoryEntity().setDescription(description);
		}
		if (getModelEntity() != null) {
			getModelEntity().setDescription(description);
		}
	}
	
    public boolean isAssigned() {
		// True as soon as one item has a source other than null, empty or NOT_SPECIFIED; a null or
		// empty list gives false.
		if (columnMapAssignments != null && columnMapAssignments.size() > 0) {
			if (columnMapAssignments.size() > 0) {
				for (ColumnMapAssignmentData columnMapAssignment : columnMapAssignments) {
					String sourceAttributeName = columnMapAssignment.getSourceAttributeName();
					if (sourceAttributeName != null && !sourceAttributeName.isEmpty() && !sourceAttributeName.equals(NOT_SPECIFIED) ){
						return true;
					}
				}
			}
		}
		return false;

    }
    
    public boolean isAllAssigned() {
		// False as soon as one item lacks a real source; a null or empty list gives true, unlike
		// isAssigned.
		if (columnMapAssignments != null && columnMapAssignments.size() > 0) {
			if (columnMapAssignments.size() > 0) {
				for (ColumnMapAssignmentData columnMapAssignment : columnMapAssignments) {
					String sourceAttributeName = columnMapAssignment.getSourceAttributeName();
					if (sourceAttributeName == null || sourceAttributeName.isEmpty() || sourceAttributeName.equals(NOT_SPECIFIED) ){
						return false;
					}
				}
			}
		}
		return true;

    }

    @Override
    public com.ibm.nex.design.dir.optim.entity.ColumnMap getDesignDirectoryEntity() {
    	// Narrows the inherited record to the column map record type.
    	return (com.ibm.nex.design.dir.optim.entity.ColumnMap) designDirectoryEntity;
    }

    public void updateCheckSum() throws SQLException, IOException {
    	// Delegates to the entity service with the COLUMN_MAP object type.
    	getEntityService().updateCheckSum(getDesignDirectoryEntity(), ObjectType.COLUMN_MAP);
    }

	public List<Attribute> getLeftEntityAttributeList() {
		return leftEntityAttributeList;
	}


    /**
     * Determine if a given expression is properly balanced.
     * @param expression The expression to be checked
     * @param balanceChar the balancing character (the form "(" or "'" for correct results).
     * @return true if an expression is properly balanced.
     */
    public static boolean checkBalanced(String expression, String balanceChar)
    {
        // With ( only parentheses count and the first ) closing more than was opened returns
        // false, so a(b)) fails at the last ); with a tick only ticks count and an even number, or
        // none, passes. Any other balanceChar counts nothing and returns true.
        int balance = 0; //Balance of the expression.
        int quoteCount = 0; //Tally of tick quotes in a particular expression
        for (int i = 0; i < expression.length(); i++)
        {
            char c = expression.charAt(i);
            if (balanceChar.equals("("))
            {
                switch (c)
                {
                    case '(':
                        balance++;
                        break; //Open match; up the balance.
                    case ')':
                        if (--balance < 0) return false; //Bad! Closed one too many.
                        break;
                    default:
                        break; //Don't care about irrelevant characters.
                }
            }
            else
            {
                if (balanceChar.equals("'"))
                {
                    if (c == '\'')
                    {
                        quoteCount++;
                        continue;
                    }
                }
            }
        }
        // In tick mode the count decides; in parenthesis mode quoteCount stays zero and the final
        // balance decides, so a(b fails.
        if (quoteCount > 0)
        {
            if ((quoteCount % 2) == 0) return true;
            else return false;
        }
        if (balance == 0)
        {
            return true;
        }
        return false;
    }

	public boolean isTargetTableChanged() {
		return isTargetTableChanged;
	}

	public void setTargetTableChanged(boolean isTargetTableChanged) {
		this.isTargetTableChanged = isTargetTableChanged;
	}


}
