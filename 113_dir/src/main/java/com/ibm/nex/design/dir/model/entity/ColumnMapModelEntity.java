package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.LogicalModelAnnotationHelper;
import com.ibm.nex.core.models.logical.LogicalModelElementFactory;
import com.ibm.nex.core.models.logical.OptimLDMAnnotationHelper;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder;
import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.entity.EntityPolicy;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.TableMap;
import com.ibm.nex.design.dir.entity.TableMapAssignment;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.ois.resources.ui.expression.ExpressionBuilder;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Typed on the model ColumnMap; the persistence record is the design-directory ColumnMap, which is
 * why that class is always written with its full package name here.
 */
public class ColumnMapModelEntity extends OIMRootObjectModelEntity<ColumnMap> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Read from the stored record in the constructor or set through setFolderId; insert refuses to
	 * run while it is null.
	 */
	private String folderId;
	/**
	 * Copied onto a newly created record, and copied back from a stored record by the entity-based
	 * getColumnMapModelEntity.
	 */
	private boolean isLocal = false;
	/**
	 * Set by createColumnMapModel for new maps; for loaded maps it is filled lazily from the
	 * stored record by retrieveLeftEntity. Privacy annotations and added attributes are written to
	 * the content stored under this id.
	 */
	private String leftEntityId;
	/**
	 * Only createColumnMapModel sets it; insert requires it before the record is written.
	 */
	private String rightEntityId;
	/**
	 * This field and the two table names below are filled only by updateColumnMapInfo during
	 * loading, so they stay null for a map built with createColumnMapModel.
	 */
	private String fileODSNameWithPath = null;
	private String sourceTableName = null;
	private String targetTableName = null;
	/**
	 * Key is the target (right) attribute name; value is the policy binding that computes that
	 * column. It is cleared and refilled on load, extended by createColumnMapPolicyId for maps
	 * that are not new, and read whenever assignment rows are written.
	 */
	private Map<String, PolicyBinding> targetAttributePolicyBindingMap = new HashMap<String, PolicyBinding>();
	/**
	 * Placeholder left text for an assignment with no source; such left names are never treated as
	 * missing attributes of the left entity.
	 */
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED";
	/**
	 * The three PROC values are the left texts shown for procedure-based assignments: a local
	 * procedure, a local procedure that propagates, and "PROC " followed by a named procedure.
	 */
	private static final String PROC_LOCAL = "PROC LOCAL";
	private static final String PROP_PROC_LOCAL = "PROP(PROC LOCAL)";
	private static final String PROC = "PROC ";	
	private static String SOA_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.soa.2.1.0";
	/**
	 * getColumnMapPolicyLeftAttribute tests Lua source for the indicator anywhere in the text and,
	 * when it is absent, prefixes the mark, which includes a trailing newline.
	 */
	private static final String LUA_MARK_INDICATOR = "--LUA";
	private static final String LUA_MARK = "--LUA\n";

	/**
	 * Loaded lazily by retrieveLeftEntity; each call of that method reloads it, and a failed load
	 * leaves the previous value in place.
	 */
	private Entity leftEntity = null;
	/**
	 * Used only by leftAttributeNameExists. After a successful load it is the left entity's own
	 * attribute list, so attributes added to that entity show up in it.
	 */
	private List<Attribute> leftEntityAttributeList = new ArrayList<Attribute> ();
	/**
	 * When true, createColumnMapPolicyId takes bindings from targetAttributePolicyBindingMap only;
	 * when false, it builds them from each assignment with a policy builder.
	 */
	private boolean isNew = false;	

	/**
	 * Assignments are loaded from storage only when a persistence entity is given. A load failure
	 * is logged and rethrown.
	 */
	public ColumnMapModelEntity(
			ColumnMap modelEntity,
			com.ibm.nex.design.dir.entity.ColumnMap persistenceEntity,
			PersistenceManager persistenceManager) throws SQLException {
		super(modelEntity, persistenceEntity,
				com.ibm.nex.design.dir.entity.ColumnMap.class,
				persistenceManager);
		
		// With no stored record (the createColumnMapModel path) nothing is loaded, and the
		// assignments on the given model are kept as they are.
		if (persistenceEntity != null){
			this.folderId = persistenceEntity.getFolderId();	
			try {
				// populateColumnMap clears the model's assignments and rebuilds them from the
				// stored rows, so assignments already on the passed model are replaced.
				populateColumnMap();
			} catch (SQLException e) {
				DesignDirectoryModelPlugin.getDefault().logException(e);			
				throw e;
			} 
		}
	}
	
	/**
	 * Looks up the record by id; returns null when none exists, otherwise builds the entity
	 * through the record-based overload below.
	 */
	public static ColumnMapModelEntity getColumnMapModelEntity(
			PersistenceManager persistenceManager,
			String entityId) throws SQLException, CoreException {
		
		com.ibm.nex.design.dir.entity.ColumnMap columnMap = persistenceManager.getEntityWithId(com.ibm.nex.design.dir.entity.ColumnMap.class, entityId);
		if (columnMap == null) {
			return null;
		}
		return getColumnMapModelEntity(persistenceManager, columnMap);		
	}

	/**
	 * All three ids are checked before anything is written; for a map made by createColumnMapModel
	 * they come from its arguments.
	 */
	@Override
	public void insert() throws SQLException, IOException, CoreException {
		if(folderId == null)
			throw new IllegalStateException(
					"Folder id is null. To insert a new entity, folder id must be set.");
		if(leftEntityId == null)
			throw new IllegalStateException(
					"leftEntityId id is null. To insert a new entity, leftEntity id must be set.");
		if(rightEntityId == null)
			throw new IllegalStateException(
					"rightEntityId id is null. To insert a new entity, rightEntity id must be set.");
		super.insert();
	}

	/**
	 * Builds the record for a new map and copies folder, local flag and both entity ids onto it
	 * from this object's fields.
	 */
	@Override
	public com.ibm.nex.design.dir.entity.ColumnMap createNewDesignDirectoryEntity() throws CoreException {
		
		com.ibm.nex.design.dir.entity.ColumnMap columnMapPersistenceEntity =
				(com.ibm.nex.design.dir.entity.ColumnMap) super.createNewDesignDirectoryEntity();
		columnMapPersistenceEntity.setFolderId(this.folderId);
		columnMapPersistenceEntity.setLocal(this.isLocal);
		columnMapPersistenceEntity.setLeftEntityId(this.leftEntityId);
		columnMapPersistenceEntity.setRightEntityId(this.rightEntityId);
		
		//store a copy of the model without its column assignments
		ColumnMap columnMapCopy = EcoreUtil.copy(getModelEntity());
		if (columnMapCopy.getColumnAssignments().size() > 0) {
			columnMapCopy.getColumnAssignments().clear();
		}
		columnMapPersistenceEntity.setPersistenceContent(new SQLObjectContentImpl(
		columnMapCopy));
		
		return columnMapPersistenceEntity;
	}

	/**
	 * Order matters: local entity policies and their privacy annotations go first, then table map
	 * references are cleared, then the record itself is deleted. Policies that are not local are
	 * left in place.
	 */
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		List<ColumnMapAssignment> columnMapAssignmentList = 
				getPersistenceManager().queryEntities(ColumnMapAssignment.class, "getColumnMapAssignments", 
						new Object[] { getDesignDirectoryEntityId() });
		if (columnMapAssignmentList.size() > 0) {
			for (ColumnMapAssignment columnAssignment : columnMapAssignmentList) {
				String columnMapPolicyId = columnAssignment.getColumnMapPolicyId();
				if (columnMapPolicyId != null && !columnMapPolicyId.isEmpty()) {
					EntityPolicy entityPolicy = getPersistenceManager().getEntityWithId(
							EntityPolicy.class, columnMapPolicyId);
					EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity.getEntityPolicyModelEntity(
							getPersistenceManager(), entityPolicy);
					if (entityPolicyModelEntity != null) {
						if(entityPolicyModelEntity.isLocal()) {
							boolean success = false;
							// A failed delete of a local policy returns false at once, so later
							// assignments, table map references and the column map record stay
							// untouched.
							success = entityPolicyModelEntity.delete();
							//remove privacy info annotation
							if(success) {								
								removePrivacyInformation(columnMapPolicyId);
							} else {
								return success;
							}
						}
					}		
				}
			}	
		}		
		//set colmap id to null in tablemapassignment
		List <TableMapAssignment> tableMapAssignments = getReferencedTableMapAssignmentEntities();
		if (tableMapAssignments != null && !tableMapAssignments.isEmpty()){
			for(TableMapAssignment tableMapAssignment : tableMapAssignments){
				// Clears the reference in each table map assignment that points at this map so
				// none of them keeps a dangling id before the record is removed.
				tableMapAssignment.setColumnMapId(null);
				getPersistenceManager().updateAbstractEntity(tableMapAssignment);
			}
		}
		return super.delete();
	}	
	/*
	 * Deletes the column map assignments of this column map.
	 */
	public boolean deleteModelContent() throws SQLException, IOException {

		if (this.getPersistenceManager() != null) {
			List<ColumnMapAssignment> columnMapAssignmentList = 
					this.getPersistenceManager().queryEntities(ColumnMapAssignment.class, "getColumnMapAssignments", 
							new Object[] { this.getDesignDirectoryEntity().getId() });
			boolean deleted = true;
			Iterator<ColumnMapAssignment> itr = columnMapAssignmentList.iterator();
			while (itr.hasNext()) {
				ColumnMapAssignment columnMapAssignment = itr.next();
				deleted &= this.getPersistenceManager().deleteAbstractEntity(
						columnMapAssignment);
			}
			return deleted;
		}
		return false;
	}

	/**
	 * Writes one row per model assignment. It then calls updateLeftEntityWithNewAttributes, which
	 * reads back the rows just written, matches them by target attribute and passes each one
	 * through updateColumnMapAssignment, and also adds missing left attributes to the left entity.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException {
		List<ColumnMapEntryAssignment> columnMapAssignments = this.getModelEntity().getColumnAssignments();
		if (columnMapAssignments != null && columnMapAssignments.size() > 0) {
			Iterator<ColumnMapEntryAssignment> itr = columnMapAssignments.iterator();
			while (itr.hasNext()) {
				ColumnMapEntryAssignment columnMapAssignment = itr.next();
				createColumnMapAssignment(columnMapAssignment);
			}
		}
		updateLeftEntityWithNewAttributes();
	}
	
	/**
	 * The new row starts with the raw left and right texts of the model assignment. When a policy
	 * applies, its id is stored and the left entity gets a privacy annotation for it.
	 */
	private void createColumnMapAssignment(ColumnMapEntryAssignment columnMapEntryAssignment) 
			throws SQLException, IOException, CoreException {
		ColumnMapAssignment columnMapAssignment = this.getPersistenceManager().createAbstractEntity(
				ColumnMapAssignment.class);
		columnMapAssignment.setColumnMapId(this.getDesignDirectoryEntity().getId());
		columnMapAssignment.setLeftAttribute(columnMapEntryAssignment.getLeft());
		columnMapAssignment.setRightAttribute(columnMapEntryAssignment.getRight());
		// For a map that is not new this may build the binding and put it into
		// targetAttributePolicyBindingMap, which is why the lookup a few lines below finds it.
		String columnMapPolicyId = createColumnMapPolicyId(columnMapEntryAssignment);
		if(columnMapPolicyId != null) {
			columnMapAssignment.setColumnMapPolicyId(columnMapPolicyId);
			PolicyBinding expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(
				columnMapEntryAssignment.getRight());
			if(expressionPolicyBinding != null) {
				//add privacy information annotation
				addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);
			}
		} 	
		this.getPersistenceManager().insertAbstractEntity(columnMapAssignment);		
	}
	
	/**
	 * Returns null when no binding is available: for a new map, when the map has no entry for the
	 * target; for others, when the factory has no builder or the builder returns null. Otherwise
	 * it inserts a new entity policy and returns that policy's id.
	 */
	private String createColumnMapPolicyId(ColumnMapEntryAssignment columnMapEntryAssignment)
			throws CoreException, SQLException, IOException {
		String columnMapPolicyId = null;
		PolicyBinding expressionPolicyBinding = null;
		if (isNew) {
			//for a new column map the policy binding comes from targetAttributePolicyBindingMap
			expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(columnMapEntryAssignment
					.getRight());

		} else  {
			ColumnMapExpressionPolicyBuilderFactory builderFactory = 
				OIMModelsPlugin.getDefault().getColumnMapExpressionPolicyBuilderFactory();
			AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> builder = 
				builderFactory.getPolicyBuilder(columnMapEntryAssignment);
			if (builder != null) {
				expressionPolicyBinding = builder.build();
				if (expressionPolicyBinding != null) {
					// Cached under the target attribute name so later steps (the privacy
					// annotation and updateColumnMapAssignment) use the same binding.
					targetAttributePolicyBindingMap.put(columnMapEntryAssignment.getRight(), expressionPolicyBinding);				
				}
			}			 
		}
		if(expressionPolicyBinding != null) {
			columnMapPolicyId = getEntityPolicyId(expressionPolicyBinding);
		}
		return columnMapPolicyId;
		
	}
	
	/**
	 * The policy is tied to the left entity id of the stored record, so the column map record must
	 * already exist. Each call inserts a new entity policy record.
	 */
	private String getEntityPolicyId(PolicyBinding expressionPolicyBinding)
			throws SQLException, IOException, CoreException {		
		EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity.createEntityPolicyModel(
				expressionPolicyBinding, 
				this.getPersistenceManager(), 
				((com.ibm.nex.design.dir.entity.ColumnMap) this.getDesignDirectoryEntity()).getLeftEntityId(), 
				true);
		
		if (entityPolicyModelEntity == null) {			
			throw new IllegalStateException(
				"Unable to get or create the column map asignment policy");
		}
		entityPolicyModelEntity.insert();
		return entityPolicyModelEntity.getDesignDirectoryEntity().getId();	
	}

	/**
	 * Returns false when either the content update or the record update reports failure. The
	 * assignment rows and the left entity are synced first; then come the record's content and its
	 * name and description.
	 */
	public boolean updateInsertModelContent() throws SQLException,
			IOException, CoreException {
		boolean updated = true;
		
		this.updateLeftEntityWithNewAttributes();
		
		//store a copy of the model without its column assignments
		ColumnMap columnMapCopy = EcoreUtil.copy(getModelEntity());
		if (columnMapCopy.getColumnAssignments().size() > 0) {
			columnMapCopy.getColumnAssignments().clear();
		}
		
	
		// The record's content holds the map without its assignments, as in
		// createNewDesignDirectoryEntity; the assignments live in their own rows.
		String contentString = DesignDirectoryUtil
				.sqlObjectToString(columnMapCopy);
		if (contentString == null || contentString.isEmpty()) {
			throw new SQLException("Empty SQL String "
					+ columnMapCopy.getName());
		}
		byte[] bytes = contentString.getBytes("UTF-8");
		if (bytes == null || bytes.length == 0) {
			throw new SQLException("Empty SQL String "
					+ columnMapCopy.getName());
		}	
		updated = this.getPersistenceManager().updateContent(bytes,
						this.getDesignDirectoryEntity().getId());
	
		//Update entity's name and description
		ColumnMap colMap = this.getModelEntity();
		this.getDesignDirectoryEntity().setName(colMap.getName());			
		this.getDesignDirectoryEntity().setDescription(colMap.getDescription());			
		boolean result = this.getPersistenceManager().updateEntity(this.getDesignDirectoryEntity());
		if (!result) {
			updated = false;
			return updated;
		}
		return updated;
	}

	/**
	 * Updates the new column map assignments
	 * 
	 * @param modelEntity
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException 
	 */
	private boolean updateColumnMapAssignments(ColumnMap modelEntity, List<String> leftEntityAttributeMissingList) 
			throws SQLException, IOException, CoreException {
		// create or update the column map assignment entities
		boolean isUpdated = true;
		EList<ColumnMapEntryAssignment> newColumnAssignmentsList = modelEntity.getColumnAssignments();
		List<ColumnMapAssignment> existingColumnAssignmentsList = 
			getPersistenceManager().queryEntities(ColumnMapAssignment.class, "getColumnMapAssignments", 
							new Object[] { this.getDesignDirectoryEntity().getId() });
		for (ColumnMapEntryAssignment columnMapEntryAssignment : newColumnAssignmentsList) {
			String leftAttributeName = columnMapEntryAssignment.getLeft();
			boolean exists = false;
			for (int i = 0; i < existingColumnAssignmentsList.size(); i++) {
				ColumnMapAssignment existAssignment = existingColumnAssignmentsList.get(i);
				String targetAttribueName = existAssignment.getRightAttribute();
				// A model assignment whose right attribute is null never matches, so it always
				// produces a new row.
				if (columnMapEntryAssignment.getRight() != null && 
					columnMapEntryAssignment.getRight().equals(targetAttribueName)) {
					exists = true;
					// A left name counts as missing only when it is non-empty, not NOT_SPECIFIED,
					// has no policy binding and is not an attribute of the left entity. A name is
					// added once for each assignment that uses it.
					if(leftAttributeName != null && !leftAttributeName.isEmpty() && !leftAttributeName.equals(NOT_SPECIFIED)) {
						PolicyBinding policyBinding = this.getColumnMapAssignmentPolicyBinding(
								columnMapEntryAssignment.getRight());
						if (policyBinding == null && !leftAttributeNameExists(leftAttributeName)) {
							leftEntityAttributeMissingList.add(leftAttributeName);
						}
					}
					updateColumnMapAssignment(existAssignment, columnMapEntryAssignment);
					// Removing the matched row means each stored row matches at most once and the
					// rows left at the end are the ones to delete; the break right after keeps the
					// index loop valid.
					existingColumnAssignmentsList.remove(i);
					break;
				}
			}
			if(!exists) {
				if(leftAttributeName != null && !leftAttributeName.isEmpty() && !leftAttributeName.equals(NOT_SPECIFIED)) {
					PolicyBinding policyBinding = this.getColumnMapAssignmentPolicyBinding(
							columnMapEntryAssignment.getRight());
					if(policyBinding == null && !leftAttributeNameExists(leftAttributeName)) {
						leftEntityAttributeMissingList.add(leftAttributeName);
					}
				}
				createColumnMapAssignment(columnMapEntryAssignment);
			}
		}
		if (existingColumnAssignmentsList.size() > 0) {
			Iterator<ColumnMapAssignment> itr = existingColumnAssignmentsList.iterator();
			while (itr.hasNext()) {
				ColumnMapAssignment columnMapAssignment = itr.next();
				isUpdated &= this.getPersistenceManager().deleteAbstractEntity(columnMapAssignment);
			}
		}
		
		return isUpdated;
	}
	
	/**
	 * Every call that finds a binding creates a new entity policy. The old policy id is read
	 * before the row is overwritten so that a local old policy can be deleted afterwards.
	 */
	private void updateColumnMapAssignment(
			ColumnMapAssignment columnMapAssignmentEntity,
			ColumnMapEntryAssignment columnMapEntryAssignment) 
			throws CoreException, SQLException, IOException {
		String columnMapPolicyId =  null;	
		String oldColumnMapPolicyId = columnMapAssignmentEntity.getColumnMapPolicyId();
		PolicyBinding expressionPolicyBinding = getColumnMapAssignmentPolicyBinding(
				columnMapEntryAssignment.getRight());
		if (expressionPolicyBinding != null) {
			columnMapPolicyId = getEntityPolicyId(expressionPolicyBinding);
		}				
		
		// Default left text is the model's left value, or NOT_SPECIFIED when that is null or
		// empty. A policy may replace it below.
		String leftAttributeName = 
				(columnMapEntryAssignment.getLeft() == null || columnMapEntryAssignment.getLeft().isEmpty() ? 
						NOT_SPECIFIED : columnMapEntryAssignment.getLeft());
		if (columnMapPolicyId != null && expressionPolicyBinding != null) {
			
			// Procedure policies, both plain and Lua, show "PROC " plus the procedure name, or
			// PROC LOCAL when no name is set. Example: name "P1" gives "PROC P1".
			if (expressionPolicyBinding.getPolicy().getId().equals (
					"com.ibm.nex.core.models.oim.cmProcedurePolicy") || 
					expressionPolicyBinding.getPolicy().getId().equals (
							"com.ibm.nex.core.models.oim.luaProcedurePolicy") ) {
				String procedureName = PolicyModelHelper.getPropertyValue(						
						expressionPolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.cmProcedureName");
				if (procedureName != null && !procedureName.isEmpty()){
					leftAttributeName = PROC + procedureName;
				} else {
					leftAttributeName = PROC_LOCAL;
				}
			} else {				
				String policyTypeId = PolicyModelHelper
						.getPolicyTypeFromPolicyId(columnMapPolicyId);
				// For policies not of the privacy type, the left text becomes the policy's
				// expression text property; for the privacy type the default left text stays.
				if (policyTypeId != null
						&& !policyTypeId.equals("com.ibm.nex.ois.runtime.oisPrivacyPolicyType")) {
					leftAttributeName = PolicyModelHelper.getPropertyValue(expressionPolicyBinding.getPolicy(),
								"com.ibm.nex.core.models.oim.cmExpressionText");			
				}
			}		
			// The new annotation is added before the old policy's annotation is removed. Removal
			// matches by policy id, so the new one is kept.
			addPrivacyInformation(columnMapPolicyId, expressionPolicyBinding);
		} 
		columnMapAssignmentEntity.setLeftAttribute(leftAttributeName);
		columnMapAssignmentEntity.setColumnMapPolicyId(columnMapPolicyId);
		this.getPersistenceManager().updateAbstractEntity(columnMapAssignmentEntity);
		//remove the old column map policy if it is local
		if (oldColumnMapPolicyId != null && !oldColumnMapPolicyId.isEmpty()) {
			EntityPolicy entityPolicy = getPersistenceManager().getEntityWithId(
					EntityPolicy.class, oldColumnMapPolicyId);
			EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity.getEntityPolicyModelEntity(
					getPersistenceManager(), entityPolicy);
			if (entityPolicyModelEntity != null) {
				if(entityPolicyModelEntity.isLocal()) {			
					entityPolicyModelEntity.delete();
					//remove privacy info annotation
					removePrivacyInformation(oldColumnMapPolicyId);
				}
			}		
		}
		
	}
	/**
	 * The annotation carries the entity policy id under "entity_policy_id", which is the key
	 * removePrivacyInformation matches on. The whole left entity is then reserialized and written
	 * under leftEntityId.
	 */
	private void addPrivacyInformation(String columnMapPolicyId, PolicyBinding expressionPolicyBinding) 
			throws SQLException, IOException {
		if(columnMapPolicyId != null && expressionPolicyBinding != null) {
			//add privacy information annotation
			PrivacyInformation privacyInformation = new PrivacyInformationHelper().createPrivacyInformationForPolicyColumnMap(
					expressionPolicyBinding.getPolicy().getId());
			AnnotationHelper.addAnnotation(privacyInformation, "entity_policy_id", columnMapPolicyId);
			if (this.leftEntity == null || this.leftEntityId == null) {
				retrieveLeftEntity();
			}
			// When the left entity cannot be loaded (retrieveLeftEntity only logs the SQL error),
			// nothing is attached or written and the caller sees no error.
			if(leftEntity != null && leftEntityId != null) {
				AnnotationHelper.addObjectExtension(leftEntity, privacyInformation);
				// update the content of the left table in the design
				// directory
				String contentString = DesignDirectoryUtil.sqlObjectToString(leftEntity);
				if (contentString == null || contentString.isEmpty()) {
					throw new SQLException("Empty SQL String "
							+ leftEntity.getName());
				}
				byte[] bytes = contentString.getBytes("UTF-8");
				if (bytes == null || bytes.length == 0) {
					throw new SQLException("Empty SQL String "
							+ leftEntity.getName());
				}
				this.getPersistenceManager().updateContent(bytes, leftEntityId);
			}
		}
	}
	
	/**
	 * Does nothing for a null or empty id. Otherwise the left entity's content is rewritten even
	 * when no annotation matched.
	 */
	private void removePrivacyInformation(String columnMapPolicyId) 
			throws SQLException, IOException {
		if(columnMapPolicyId != null && !columnMapPolicyId.isEmpty()) {
			if (this.leftEntity == null || this.leftEntityId == null) {
				retrieveLeftEntity();
			}
			if(leftEntity != null && leftEntityId != null) {
				List<PrivacyInformation> privacyInformationList = AnnotationHelper.getObjectExtensionsByType(
						leftEntity, PrivacyInformation.class);
				for (PrivacyInformation privacyInformation : privacyInformationList) {
					String columnMapAssignmentPolicyId = AnnotationHelper.getAnnotation(privacyInformation, 
							"entity_policy_id");
					// An annotation without entity_policy_id never matches. Only the first match
					// is removed.
					if (columnMapPolicyId.equals(columnMapAssignmentPolicyId)) {	
						AnnotationHelper.removeObjectExtension(leftEntity, privacyInformation);
						break;
					}
				}
				// update the content of the left table in the design
				// directory
				String contentString = DesignDirectoryUtil.sqlObjectToString(leftEntity);
				if (contentString == null || contentString.isEmpty()) {
					throw new SQLException("Empty SQL String "
							+ leftEntity.getName());
				}
				byte[] bytes = contentString.getBytes("UTF-8");
				if (bytes == null || bytes.length == 0) {
					throw new SQLException("Empty SQL String "
							+ leftEntity.getName());
				}
				this.getPersistenceManager().updateContent(bytes, leftEntityId);
			}
		}
	}

	/*
	 * Saves the column map assignments to the design directory and adds
	 * left attributes that are referenced by the assignments but missing
	 * from the left entity.
	 */
	private void updateLeftEntityWithNewAttributes() 
			throws SQLException, IOException  {
		// When the left entity is loaded, this list is its live attribute list, so a fresh list
		// is used here to leave that entity's attributes intact before they are reloaded below.
		leftEntityAttributeList = new ArrayList<Attribute>();
		// Filled by updateColumnMapAssignments with left names that are neither computed by a
		// policy nor already attributes of the left entity.
		List<String> leftEntityAttributeMissingList = new ArrayList<String>();
		// Loads the left entity and points leftEntityAttributeList at its attributes, which
		// leftAttributeNameExists checks during the update below.
		retrieveLeftEntityAttributes(); 

		try {
			// updateColumnMapAssignments can throw CoreException; it is logged and rethrown as
			// SQLException so this method keeps to SQLException and IOException.
			if (!updateColumnMapAssignments(this.getModelEntity(), 
					leftEntityAttributeMissingList)) {
				throw new SQLException("Unable to update column map assignments");
			}
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
			throw new SQLException(e.getMessage(), e);
		}
		
		//Add the left entity attribute that is not part of left entity to left entity attribute list.
		if(leftEntityAttributeMissingList.size() > 0) {
			String vendor = "Unknown";
			String nativeDataType = "None";
			Map<String, String> columnMetaData = new HashMap<String, String>();
			for(String attributeName : leftEntityAttributeMissingList) {
				Attribute attribute = LogicalModelElementFactory.createAttribute(
						attributeName, nativeDataType, columnMetaData, null);
				LogicalModelAnnotationHelper annotationHelper = new OptimLDMAnnotationHelper();
				if (annotationHelper != null) {
					annotationHelper.addColumnNameAnnotations(leftEntity, attribute, vendor,
							null);
					annotationHelper.addMetaDataAnnotations(attribute, columnMetaData);
				}
				// leftEntity is the instance loaded by retrieveLeftEntityAttributes at the start
				// of this method.
				leftEntity.getAttributes().add(attribute);
			}
			String contentString = DesignDirectoryUtil
					.sqlObjectToString(leftEntity);
			if (contentString == null || contentString.isEmpty()) {
				throw new SQLException("Empty SQL String "
						+ leftEntity.getName());
			}
			byte[] bytes = contentString.getBytes("UTF-8");
			if (bytes == null || bytes.length == 0) {
				throw new SQLException("Empty SQL String "
						+ leftEntity.getName());
			}
			this.getPersistenceManager().updateContent(bytes,
					this.leftEntityId);			
		}
	}

	/**
	 * Exact, case-sensitive comparison with attribute names; returns false when the list is empty,
	 * for example when the left entity did not load.
	 */
	private boolean leftAttributeNameExists(String leftAttributeName){
		boolean exists = false;
		for (Attribute attribute : leftEntityAttributeList) {
			if(leftAttributeName.equals(attribute.getName())) {
				exists = true;
				break;
			}	
		}
		return exists;		
	}
	
	/**
	 * The id falls back to the stored record only when it is null, which requires a record to
	 * exist. The entity itself is fetched again on every call.
	 */
	private void retrieveLeftEntity(){
		if (this.leftEntityId == null) {
			com.ibm.nex.design.dir.entity.ColumnMap columnMapPersistenceEntity = 
					(com.ibm.nex.design.dir.entity.ColumnMap) this.getDesignDirectoryEntity();
			leftEntityId = columnMapPersistenceEntity.getLeftEntityId();
		}
		try {
			leftEntity = OptimModelEntity
					.getEntity(this.leftEntityId, this.getPersistenceManager());
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
		}	
	}
	
	/**
	 * When loading fails, leftEntityAttributeList keeps whatever the caller last set, which in
	 * updateLeftEntityWithNewAttributes is a fresh empty list.
	 */
	private void retrieveLeftEntityAttributes(){
		retrieveLeftEntity();
		if(leftEntity != null) {
			leftEntityAttributeList = leftEntity.getAttributes();
		}	
	}
	
	/**
	 * Derives the file path and the source and target three-part names from the stored left and
	 * right entity ids. An SQL error is logged and ends the method, so later fields keep their
	 * previous values, null on a first load.
	 */
	private void updateColumnMapInfo(PersistenceManager persistenceManager, 
			com.ibm.nex.design.dir.entity.ColumnMap columnMapPersistenceEntity){
		try {
			this.fileODSNameWithPath = DatastoreModelEntity.getFileODSNameWithPath(persistenceManager, 
					columnMapPersistenceEntity.getLeftEntityId());
			this.sourceTableName = DatastoreModelEntity
					.getOptimEntityThreePartName(persistenceManager,
							columnMapPersistenceEntity.getLeftEntityId());
			this.targetTableName = DatastoreModelEntity
					.getOptimEntityThreePartName(persistenceManager,
							columnMapPersistenceEntity.getRightEntityId());
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
		}			
	}

	/**
	 * Looks up by name within a folder; returns null when there is no match.
	 */
	public static ColumnMapModelEntity getColumnMapModelEntity(
			PersistenceManager persistenceManager,
			String columnMapName, 
			String folderId) throws SQLException, CoreException {
		
		com.ibm.nex.design.dir.entity.ColumnMap columnMap = getColumnMapWithNameAndFolder(persistenceManager, columnMapName, folderId);
		if (columnMap == null) {
			return null;
		}
		return getColumnMapModelEntity(persistenceManager, columnMap);		
	}

	/**
	 * Throws for a null record and returns null for a record without an id. An empty content gives
	 * a fresh ColumnMap, and the constructor then rebuilds its assignments from the stored rows.
	 */
	public static ColumnMapModelEntity getColumnMapModelEntity(
			PersistenceManager persistenceManager, com.ibm.nex.design.dir.entity.ColumnMap columnMapEntity) 
					throws SQLException, CoreException {
		if (columnMapEntity == null) {
			throw new IllegalArgumentException("getColumnMapEntity: columnMapEntity cannot be null.");
		}
		if (columnMapEntity.getId() == null) {
			return null;
		}
		// The record's persistence content must be an SQLObjectContent that holds a model
		// ColumnMap.
		ColumnMap columnMap = (ColumnMap) ((SQLObjectContent) columnMapEntity
				.getPersistenceContent()).getContent();	
		if (columnMap == null) {
			columnMap = DistributedFactory.eINSTANCE
					.createColumnMap();
		}
		ColumnMapModelEntity columnMapModel = new ColumnMapModelEntity(
				columnMap, columnMapEntity, persistenceManager);
		columnMapModel.setLocal(columnMapEntity.isLocal());		
		return columnMapModel;
	}

	/**
	 * Returns null when there is no persistence manager or no match. On a match the content object
	 * is loaded by id and attached to the record before it is returned.
	 */
	private static com.ibm.nex.design.dir.entity.ColumnMap getColumnMapWithNameAndFolder(PersistenceManager persistenceManager, 
			String columnMapName, String folderId) throws SQLException {
		if (persistenceManager != null) {
			com.ibm.nex.design.dir.entity.ColumnMap columnMapPersistenceEntity = 
				persistenceManager.queryEntity(
					com.ibm.nex.design.dir.entity.ColumnMap.class, "getByNameAndFolderId", 
					new Object[] { columnMapName, folderId });
			if(columnMapPersistenceEntity != null) {				
				ColumnMap columnMap = persistenceManager
							.getContentObjectWithId(columnMapPersistenceEntity.getId(), ColumnMap.class);
				columnMapPersistenceEntity.setPersistenceContent(new SQLObjectContentImpl(columnMap));
				return columnMapPersistenceEntity;
			}
		}
		return null;
	}

	/**
	 * The argument is only checked for null. The map returned is reloaded from storage after the
	 * rows are synced, so it is a separate object from this entity's model. An SQLException
	 * becomes a CoreException; an IOException is only logged, and null is returned in that case.
	 */
	@Override
	public ColumnMap createOIMRootObject(ColumnMap modelEntity) throws CoreException {
		if (modelEntity == null) {
			throw new IllegalArgumentException("column map model entity is null");
		}
		ColumnMap columnMapCopy = null;
		try {
			updateLeftEntityWithNewAttributes();
			columnMapCopy = getPopulatedColumnMap (
					this.getDesignDirectoryEntity().getId(),
					this.getPersistenceManager());
		} catch (SQLException e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.design.dir.model",
					"Error locating column map", e));
		} catch (IOException e) {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", e.getMessage(), e);
		}
		return columnMapCopy;
	}
	
	/**
	 * Both checks throw IllegalArgumentException rather than SQLException. The binding map is
	 * cleared together with the assignments so that only bindings of stored rows remain.
	 */
	private void populateColumnMap () throws SQLException {
		ColumnMap columnMap = this.getModelEntity();
		if (columnMap == null) {
			throw new IllegalArgumentException("Column map entity content is empty");
		}
		if (this.getPersistenceManager() == null) {
			throw new IllegalArgumentException(
					"Persistent content manager is empty");
		}
		if (columnMap.getColumnAssignments().size() > 0) {
			columnMap.getColumnAssignments().clear();
		}
		targetAttributePolicyBindingMap.clear();
		//update columnmap information
		updateColumnMapInfo(this.getPersistenceManager(), 
				(com.ibm.nex.design.dir.entity.ColumnMap) this.getDesignDirectoryEntity());
		List<ColumnMapAssignment> columnMapAssignmentList = 
			this.getPersistenceManager().queryEntities(ColumnMapAssignment.class, "getColumnMapAssignments", 
					new Object[] { getDesignDirectoryEntityId() });
		// Each stored row yields one model assignment. Its right side comes from the row; its left
		// side comes from the policy when the row has one, otherwise from the stored left text.
		// Example: a row for target "B" with no policy and an empty left text gets NOT_SPECIFIED.
		for (ColumnMapAssignment columnMapAssignment : columnMapAssignmentList) {
			String columnMapPolicyId = null;
			String leftAttribute = null;
			ColumnMapEntryAssignment columnMapEntryAssignment = 
					DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
			// The entry is added to the model before its left text is set;
			// getColumnMapPolicyLeftAttribute may also attach a procedure or procedure name to it.
			columnMap.getColumnAssignments().add(columnMapEntryAssignment);
			columnMapEntryAssignment.setRight(columnMapAssignment.getRightAttribute());
			columnMapPolicyId = columnMapAssignment.getColumnMapPolicyId();				
			if (columnMapPolicyId != null && !columnMapPolicyId.isEmpty()) {
				leftAttribute = getColumnMapPolicyLeftAttribute(
					this.getPersistenceManager(), columnMapEntryAssignment, 
					columnMapAssignment, columnMapPolicyId);
			} else {
				leftAttribute = columnMapAssignment.getLeftAttribute();				
			}
			if(leftAttribute == null || leftAttribute.isEmpty()) {
				leftAttribute = NOT_SPECIFIED;
			}
			columnMapEntryAssignment.setLeft(leftAttribute);
		}	
	}
	
	/**
	 * Turns an entity policy into the left text shown for an assignment and records its binding
	 * under the target attribute name. When the policy record is missing, the error is only
	 * logged, null is returned (the caller then uses NOT_SPECIFIED) and no binding is stored.
	 */
	private String getColumnMapPolicyLeftAttribute(PersistenceManager persistenceManager, 
				ColumnMapEntryAssignment columnMapEntryAssignment, 
				ColumnMapAssignment columnMapAssignment, 
				String columnMapPolicyId) throws SQLException {		
		String leftAttribute = null;
		EntityPolicyModelEntity entityPolicyModelEntity = EntityPolicyModelEntity.getEntityPolicyModelEntity(
				persistenceManager, columnMapPolicyId);
		if (entityPolicyModelEntity != null) {
			EntityPolicy entityPolicyEntity = 
					(EntityPolicy) entityPolicyModelEntity.getDesignDirectoryEntity();
			String policyId = entityPolicyEntity.getPolicyId();
			if (policyId.equals ("com.ibm.nex.core.models.oim.cmProcedurePolicy") 
					|| policyId.equals ("com.ibm.nex.core.models.oim.luaProcedurePolicy") ) {
				String prodecureText = null;
				String params = null;
				String prop = null;
				try {
					// For procedure policies the expression text holds the procedure source; it is
					// read before the Lua checks because the Lua mark is added to it.
					prodecureText = PolicyModelHelper.getPropertyValue(
							entityPolicyModelEntity.getModelEntity().getPolicy(),
							"com.ibm.nex.core.models.oim.cmExpressionText");						
					// Prefix the Lua source with the Lua mark if it does not have one yet
					if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") && prodecureText != null && !prodecureText.isEmpty()) {
						if  (prodecureText.indexOf(LUA_MARK_INDICATOR) < 0) {
							byte[] luaBeginMark = LUA_MARK.getBytes(Charset.forName("UTF-8"));
							prodecureText = new String(luaBeginMark) + prodecureText;
						}
					}
					if (policyId.equals ("com.ibm.nex.core.models.oim.luaProcedurePolicy") ) {
						params = PolicyModelHelper.getPropertyValue(
								entityPolicyModelEntity.getModelEntity().getPolicy(),
								"com.ibm.nex.core.models.policy.luaProcedureParameterText");
					}	
					try {
						// The propagates property is read separately; when the lookup throws, prop
						// stays null and the assignment is treated as not propagating.
						prop = PolicyModelHelper.getPropertyValue(
								entityPolicyModelEntity.getModelEntity().getPolicy(),
								"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton");
					} catch (CoreException e) {
						DesignDirectoryPlugin.getDefault().log(
								"com.ibm.nex.design.dir", e.getMessage(), e);
						//When an old policy is retrieved, it is missing the PROPAGATES property.
						//Copy the property from a new default policy binding.
						PolicyBinding oldPolicyBinding = entityPolicyModelEntity.getModelEntity();
						com.ibm.nex.model.policy.Policy oldPolicy = oldPolicyBinding.getPolicy();
						EList <PolicyProperty> oldInputProperties = oldPolicy.getInputProperties();			
						PolicyBinding newPolicyBinding = PolicyModelHelper.createDefaultPolicyBinding(
								oldPolicyBinding.getPolicy().getId());
						com.ibm.nex.model.policy.Policy newPolicy = newPolicyBinding.getPolicy();
						EList <PolicyProperty> newInputProperties = newPolicy.getInputProperties();
						Map <String, PolicyProperty>  policyPropertyMap = new HashMap<String, PolicyProperty>();
						Set <String>  oldPolicies = new HashSet <String>();
						for (PolicyProperty property : oldInputProperties) {
							oldPolicies.add(property.getId());
						}
						for (PolicyProperty property : newInputProperties) {
							policyPropertyMap.put(property.getId(), property);
						}
						if (!oldPolicies.contains("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton") && 
								policyPropertyMap.containsKey("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")) {
							oldInputProperties.add(policyPropertyMap.get("com.ibm.nex.core.models.policy.luaProcedurePropagatesButton"));
						}						
					}
				} catch (CoreException e) {
					DesignDirectoryPlugin.getDefault().log(
							"com.ibm.nex.design.dir", e.getMessage(), e);
				}
				// A local policy with procedure source gets an inline procedure and PROC LOCAL
				// text; otherwise the assignment refers to a named procedure as "PROC " plus its
				// name.
				if (entityPolicyEntity.isLocal() && prodecureText != null && !prodecureText.isEmpty()) {
					boolean propFlag = false;
					ColumnMapProcedure columnMapProcedure = 
							DistributedFactory.eINSTANCE.createColumnMapProcedure();
					columnMapProcedure.setProcedureText(prodecureText);
					columnMapEntryAssignment.setLocalColumnMapProcedure(columnMapProcedure);
					if (prop != null && !prop.isEmpty() && prop.equals("true")) {
						leftAttribute = PROP_PROC_LOCAL;
						propFlag = true;
					} else {
						leftAttribute = PROC_LOCAL;
					}
					// Example with prop "true" and params "a, b": propBracket gives "PROP(PROC
					// LOCAL", formatParameters returns "('a', 'b'))", and the result is "PROP(PROC
					// LOCAL('a', 'b'))". Without prop the result is "PROC LOCAL('a', 'b')".
					if (policyId.equals ("com.ibm.nex.core.models.oim.luaProcedurePolicy") && 
							(params != null) && !params.isEmpty() ) {
						if (propFlag) {
							leftAttribute = propBracket(leftAttribute);
						  leftAttribute = leftAttribute + (formatParameters (params, leftAttribute + ")"));
						} else {
						  leftAttribute = leftAttribute + (formatParameters (params, leftAttribute));
						}
					}

				} else {
					String cmName;
					try {
						cmName = PolicyModelHelper.getPropertyValue(
								entityPolicyModelEntity.getModelEntity().getPolicy(),
								"com.ibm.nex.core.models.oim.cmProcedureName");
						columnMapEntryAssignment.setColumnMapProcedureName(cmName);
						leftAttribute = PROC + cmName;
					} catch (CoreException e) {
						DesignDirectoryPlugin.getDefault().log(
								"com.ibm.nex.design.dir", e.getMessage(), e);	
					}
				}
			} else {				
				// The policy definition is looked up by its id to find its type, and the type
				// decides which of the two branches below supplies the left text.
				PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
				Policy policy = policyInfo.getPolicyById(policyId);
				String policyTypeId = policy.getPolicyType().getId();
				if (policyTypeId != null
						&& !policyTypeId.equals("com.ibm.nex.ois.runtime.oisPrivacyPolicyType")) {
					// Left text is the expression built by the privacy function that matches this
					// policy for the given product version id; it is null when none matches.
					leftAttribute = getColumnNameToPrivacyFunctionMap(entityPolicyModelEntity.getModelEntity(), 
								"com.ibm.nex.ois.runtime.productversion.distributed.7.1.0");			
				} else {
					try {
						leftAttribute = PolicyModelHelper.getPropertyValue(
								entityPolicyModelEntity.getModelEntity().getPolicy(),
								"com.ibm.nex.core.models.oim.cmExpressionText");	
					} catch (CoreException e) {
						DesignDirectoryPlugin.getDefault().log(
								"com.ibm.nex.design.dir", e.getMessage(), e);
					}		
				}							
			}
			// Stored so that later saves reuse this binding for the same target attribute.
			targetAttributePolicyBindingMap.put(
					columnMapAssignment.getRightAttribute(), 
					entityPolicyModelEntity.getModelEntity());
		} else {
			DesignDirectoryPlugin.getDefault().log(
					"com.ibm.nex.design.dir", 
					"EntityPolicyModelEntity is null for columnMapPolicyId " 
							+ columnMapPolicyId);
		}
		return leftAttribute;
	}
	
	/**
	 * Strips one leading "(" and one trailing ")", splits on commas and quotes each trimmed part
	 * unless it already starts or ends with a quote or bracket. Example: "a, b" gives "('a',
	 * 'b')". An extra ")" is appended when leftAttribute equals PROP_PROC_LOCAL, to close the
	 * bracket that propBracket removed.
	 */
	private static String formatParameters (String params, String leftAttribute) {
		StringBuilder retParams = new StringBuilder("");
		//strip off the () in case user added it
		params = params.replaceAll("^\\(|\\)$", "");
		
		String[] paramsArray = params.split(",");
		int count = 0;
		if (!params.startsWith("(")) {
			retParams.append("(");
		}
		for (String param : paramsArray) {
			if (param.length() > 0) {
				param = param.trim();
				if (count != 0) retParams.append(", ");				
				if (!param.startsWith("'") && !param.startsWith("(")) {
					retParams.append("'");
				}
				retParams.append(param.trim());
				if (!param.endsWith("'") && !param.endsWith(")")) {
					retParams.append("'");
				}
				count ++;
			}
		}
		if(!params.endsWith(")")) {
			retParams.append(")");
		}

		//Need to put the ) back if it is a prop string
		if (leftAttribute.equals(PROP_PROC_LOCAL)) {
			retParams.append(")");
		}
		return retParams.toString();
	}	
	/**
	 * Drops the last character only when the length equals that of PROP_PROC_LOCAL. Example:
	 * "PROP(PROC LOCAL)" becomes "PROP(PROC LOCAL", so parameters can go inside the bracket.
	 */
	private static String propBracket (String leftAttribute) {
		if (leftAttribute != null && !leftAttribute.isEmpty() &&
				leftAttribute.length() == PROP_PROC_LOCAL.length()) {
			return leftAttribute.substring(0, leftAttribute.length() - 1);
		} else {
			return leftAttribute;
		}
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
	
	/**
	 * No stored record is given, so nothing is loaded. The folder, local flag and both entity ids
	 * that insert requires are set from the arguments; isNew is left false.
	 */
	public static ColumnMapModelEntity createColumnMapModel(
			 ColumnMap columnMap,
			 PersistenceManager pm, 
			 String folderId, 
			 boolean isLocal, 
			 String leftEntityId,
			 String rightEntityId) throws SQLException,  IOException {
		
		ColumnMapModelEntity columnMapModelEntity = new ColumnMapModelEntity(
				columnMap, null, pm);
		columnMapModelEntity.setFolderId(folderId);
		columnMapModelEntity.setLocal(isLocal);
		columnMapModelEntity.setLeftEntityId(leftEntityId);
		columnMapModelEntity.setRightEntityId(rightEntityId);

		return columnMapModelEntity;
	}

	public String getFileODSNameWithPath() {
		return fileODSNameWithPath;
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public String getTargetTableName() {
		return targetTableName;
	}
  
	/**
	 * Set the rightEntityId used when creating the new ColumnMap
	 */
	private void setRightEntityId(String rightEntityId) {
		this.rightEntityId = rightEntityId;
	}
	/**
	 * Set the leftEntityId used when creating the new ColumnMap
	 */	
	private void setLeftEntityId(String leftEntityId) {
		this.leftEntityId = leftEntityId;
	}
	
	/**
	 * Returns null when this map has no record id or no persistence manager; otherwise returns the
	 * query result.
	 */
	public List<TableMapAssignment> getReferencedTableMapAssignmentEntities() throws SQLException {		
		String colMapId = this.getDesignDirectoryEntityId();
		List<TableMapAssignment> tableMapAssignments = null;
		if(colMapId != null && this.getPersistenceManager() != null) {
			tableMapAssignments = this.getPersistenceManager().queryEntities(
					TableMapAssignment.class, 
					"getAllTableMapEntitiesByColumnMapId", 
					new Object[] { colMapId });
		} 	
		return tableMapAssignments;
	}
	
	/**
	 * Works in two steps: first the table map assignments that point at this map, then each table
	 * map by its id. It returns an empty list, never null.
	 */
	public List<TableMap> getReferencedTableMaps() throws SQLException {		
		String colMapId = this.getDesignDirectoryEntityId();
		List<TableMapAssignment> tableMapAssignments = null;
		List<TableMap> tableMapList = new ArrayList<TableMap>();
		if(colMapId != null && this.getPersistenceManager() != null) {
			tableMapAssignments = this.getPersistenceManager().queryEntities(
					TableMapAssignment.class, 
					"getAllTableMapIDsByColumnMapID", 
					new Object[] { colMapId });
		} 
		if(tableMapAssignments != null) {
			for(TableMapAssignment tableMapAssignment : tableMapAssignments) {
				tableMapList.add(this.getPersistenceManager().queryEntity(
						TableMap.class, 
						"getById", 
						new Object[] { tableMapAssignment.getTableMapId() }));
				
			}
			return tableMapList;
		} 	
		return tableMapList;
	}
	
	/**
	 * Builds one TableMapModelEntity for each referenced table map, in the order of
	 * getReferencedTableMaps.
	 */
	public List<TableMapModelEntity> getReferencedTableMapModelEntities()
			throws SQLException, CoreException {		
		List<TableMap> tableMaps = getReferencedTableMaps();
		if (tableMaps != null) {
			List<TableMapModelEntity> tableMapModels = new  ArrayList< TableMapModelEntity>();
			for (TableMap tableMap : tableMaps) {
				tableMapModels.add(TableMapModelEntity.getTableMapModelEntity(
						this.getPersistenceManager(), tableMap));
			}
			return tableMapModels;
		}
		return null;
	}
	
	/**
	 * The current map is emptied before the new one is stored by reference. A map obtained earlier
	 * from the getter is cleared, and later changes the caller makes to the new map are seen here.
	 */
	public void setTargetAttributePolicyBindingMap(
			Map<String, PolicyBinding> targetAttributePolicyBindingMap) {
		this.targetAttributePolicyBindingMap.clear();
		this.targetAttributePolicyBindingMap = targetAttributePolicyBindingMap;
	}
	
	/**
	 * Returns the live map, so changes made by the caller affect later saves.
	 */
	public Map<String, PolicyBinding> getTargetAttributePolicyBindingMap() {
		return targetAttributePolicyBindingMap;
	}


	/**
	 * Translates the policy id from the known SOA product version to its equivalent in the desired
	 * version, keeping the original id when there is none. It then finds the first privacy
	 * function for that id and builds the expression with that function's builder class, loaded by
	 * name. Returns null when no function matches, when the match has no builder, or when the
	 * class cannot be loaded or instantiated (logged).
	 */
	protected static String getColumnNameToPrivacyFunctionMap(
			PolicyBinding policyBinding, String desiredProductVersionId) {

		com.ibm.nex.model.policy.Policy policy = policyBinding.getPolicy();
		if (policy ==null) {
			throw new IllegalArgumentException("policy can not be null.");
		}
		String knownProductVersionId = SOA_PRODUCT_VERSION;

		String knownPolicyId =  policy.getId();
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		String  desiredPolicyId = runtimeInfo.getEquivalentPolicyId(knownProductVersionId, knownPolicyId, desiredProductVersionId);
		if(desiredPolicyId == null) {
			desiredPolicyId = knownPolicyId;
		}

		ProductVersion productversion = runtimeInfo.getProductVersionById( desiredProductVersionId);
		List <PrivacyFunction> privacyFunctions = productversion.getPrivacyFunctions();

		for (PrivacyFunction privacyFunction : privacyFunctions) {
			if(privacyFunction.getPolicy().getId().equals(desiredPolicyId)) {

				ExpressionBuilder expressionBuilder = null;
				if (privacyFunction.getExpressionBuilder() != null) {
					try {
						expressionBuilder = (ExpressionBuilder) Class.forName(privacyFunction.getExpressionBuilder()).newInstance();
						return expressionBuilder.buildExpression(policy, privacyFunction);	

					} catch (ClassNotFoundException e) {
						DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage());
						return null;
					} catch (IllegalAccessException e) {
						DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage());
						return null;
					} catch (InstantiationException e) {
						DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getLocalizedMessage());
						return null;
					}
					
				}
				break;				
			}
		}

		return null;
	}
	
	/**
	 * Returns null for a null or empty target name or one with no entry in the map.
	 */
	private PolicyBinding getColumnMapAssignmentPolicyBinding(
			String targetAttributeName) throws SQLException  { 

		if (targetAttributeName != null && !targetAttributeName.isEmpty() 
				&&	targetAttributePolicyBindingMap.containsKey(targetAttributeName)) {
			return targetAttributePolicyBindingMap.get(targetAttributeName);
		}
		return null;
	}
	
	/**
	 * Refetches the record and replaces the model with one rebuilt through a fresh entity. This
	 * object's binding map, folder id and cached table names are not reloaded.
	 */
	public void reloadModelEntity() throws SQLException {
		if (this.getDesignDirectoryEntityId() != null) {
			this.designDirectoryEntity = (AbstractDesignDirectoryContentEntity) 
					this.getPersistenceManager().getEntityWithId(com.ibm.nex.design.dir.entity.ColumnMap.class, 
							this.getDesignDirectoryEntityId());
			this.modelEntity = getPopulatedColumnMap(this.getDesignDirectoryEntityId(),
					this.getPersistenceManager());
		}
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isNew() {
		return isNew;
	}

	/**
	 * Always returns a new empty list.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return new ArrayList<ChangeRecord>();
	}

	public static String getQueryByNameString() {
		return "getByName";
	}

	/**
	 * Loads the entity by id, so the returned model has its assignments rebuilt from the stored
	 * rows. Returns null when no record exists or on a CoreException, which is logged.
	 */
	public static ColumnMap getPopulatedColumnMap(String columnMapId,
			PersistenceManager persistenceManager) throws SQLException{
		
		try {
			ColumnMapModelEntity columnMapModel = 
					ColumnMapModelEntity.getColumnMapModelEntity(persistenceManager, columnMapId);
			if (columnMapModel == null) {
				return null;
			}
			return columnMapModel.getModelEntity();
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e.getMessage());
			return null;
		}

	}

}
