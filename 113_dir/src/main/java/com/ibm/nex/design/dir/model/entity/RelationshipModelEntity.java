package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.design.dir.ObjectState;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.pod.Relationship2;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class RelationshipModelEntity extends OIMRootObjectModelEntity<Relationship> {
	
	/**
	 * This is the copyright message
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012"; 
	
	/**
	 * creates  RelationshipModelEntity from <code>Relationship</code>
	 * @param em persitence manager
	 * @param relationship relationship model entity
	 * @return RelationshipModelEntity
	 */
	public static RelationshipModelEntity createRelationshipModelEntity(PersistenceManager em, Relationship relationship) {
		RelationshipModelEntity relationshipModelEntity = new RelationshipModelEntity(relationship,
				null, em);
		return relationshipModelEntity;
	}

	/**
	 * Returns an instance of class RelationshipModelEntity for the relationship
	 * with the specified id (or null if no such object exists).
	 * 
	 * @param em
	 *            the persistence manager with which the relationship is associated.
	 * @param relationshipEntityId
	 *            the id of the relationship persistence entity
	 * @return null or a RelationshipModelEntity object.
	 * @throws SQLException
	 *             on a SQL error.
	 */
	public static RelationshipModelEntity getRelationshipModelEntity(PersistenceManager em, String relationshipEntityId)
			throws SQLException {
		com.ibm.nex.design.dir.entity.Relationship persistenceEntity = getRelationshipEntity(em,
				relationshipEntityId);
		if (persistenceEntity == null) {
			return null;
		}

		return getRelationshipModelEntity(em, persistenceEntity);
	}

	/**
	 * Returns an instance of class RelationshipModelEntity wrapping the
	 * specified persistence entity.
	 * 
	 * @param em
	 *            the persistence manager with which the relationship is associated.
	 * @param persistenceEntity
	 *            the relationship persistence entity
	 * @return a RelationshipModelEntity object.
	 * @throws SQLException
	 *             on a SQL error.
	 */
	public static RelationshipModelEntity getRelationshipModelEntity(PersistenceManager em,
			com.ibm.nex.design.dir.entity.Relationship persistenceEntity)
			throws SQLException {
		// Passing a null model makes the constructor load or build the model from the persistence
		// entity.
		Relationship mo = null;

		return new RelationshipModelEntity(mo, persistenceEntity, em);
	}
	 
	 public static AccessDefinitionRelationship createDefaulAccessDefinitionRelationship(String name, 
				 String parentTableName,
				 String childTableName,
				 String vendor,
				 DormantInitialSelectedChoice selectChoice){
		// An empty name is allowed here, unlike the other string arguments, which must be
		// non-empty.
		if (name == null) {
			throw new IllegalArgumentException("The argugment name must not be null ");
		}
		 if (parentTableName == null || parentTableName.isEmpty()){
			   throw new IllegalArgumentException("The argugment parentTableName must not be null ");
		 }
		 if (childTableName == null || childTableName.isEmpty()){
			   throw new IllegalArgumentException("The argugment childTableName must not be null ");
		 }
		 if (vendor == null || vendor.isEmpty()){
			   throw new IllegalArgumentException("The argugment vendor must not be null ");
		 }
		 // The enum's NULL literal is rejected just like a Java null.
		 if (selectChoice == null || selectChoice == DormantInitialSelectedChoice.NULL){
			   throw new IllegalArgumentException("The argugment selectChoice must not be null ");
		 }

		 AccessDefinitionRelationship newRelationship = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
		 newRelationship.setName(name);
		 newRelationship.setParentTableName(parentTableName);
		 newRelationship.setChildTableName(childTableName);
		 // New access definition relationships always start as KNOWN, with question 1 YES,
		 // question 2 NO and default access on both tables.
		 newRelationship.setStatus(Status.KNOWN);
		 newRelationship.setQuestion1(YesNoChoice.YES);
		 newRelationship.setQuestion2(YesNoChoice.NO);
		 newRelationship.setChildTableAccess(DefaultKeyScanChoice.DEFAULT);
		 newRelationship.setParentTableAccess(DefaultKeyScanChoice.DEFAULT);
		 newRelationship.setType(vendor);
		 newRelationship.setUsage(selectChoice);
		 return newRelationship;
	 }
	
	/**
	 * Returns the relationship persistence entity having the specified
	 * id (or null if no such object exists).
	 * 
	 * @param em
	 *            the persistence manager with which the relationship is associated.
	 * @param relationshipEntityId
	 *            the id of the relationship persistence entity
	 * @return null or a relationship persistence entity.
	 * @throws SQLException
	 *             on a SQL error.
	 */
	private static com.ibm.nex.design.dir.entity.Relationship getRelationshipEntity(PersistenceManager em, String relationshipEntityId)
			throws SQLException {
		com.ibm.nex.design.dir.entity.Relationship  persistenceEntity = null;
		// With no persistence manager this returns null, so the caller also returns null rather
		// than failing.
		if (em != null) {
			persistenceEntity = em
					.queryEntity(com.ibm.nex.design.dir.entity.Relationship.class,
							"getRelationshipById",
							new Object[] {
									relationshipEntityId
									});
		}
		return persistenceEntity;
	}
	
	/**
	 * Loads the relationship model for the design directory entity, creating
	 * a new one when none is stored.
	 *
	 * @throws SQLException
	 */
	private void populatedRelationship()  throws SQLException {
		// The id comes from the design directory entity id first, then from the entity's own getId
		// when the first is null or empty; with neither, the model entity is left as it was.
		if (getDesignDirectoryEntity() != null){
			String relationshipEntityId = getDesignDirectoryEntityId();
			if ( relationshipEntityId == null || relationshipEntityId.isEmpty()){
				 relationshipEntityId = getDesignDirectoryEntity().getId(); 
			}
			if ( relationshipEntityId != null && !relationshipEntityId.isEmpty()){
				modelEntity = (Relationship) getPersistenceManager().getContentObjectWithId( relationshipEntityId, Relationship.class, true);
				// no stored content, build the model from the persistence entity
				if ( modelEntity == null ){
					// modelEntity is still null here, so getParentEntityName and
					// getChildEntityName take their lookup path through the stored parent and
					// child ids, not the model.
					String parentEntityName = getParentEntityName();
					String childEntityName = getChildEntityName();
					modelEntity = DistributedFactory.eINSTANCE.createRelationship();
					modelEntity.setName(getDesignDirectoryEntity().getName());
					modelEntity.setParentTableName(parentEntityName);
					modelEntity.setChildTableName(childEntityName);
					AnnotationHelper.addAnnotation(modelEntity, "PERSISTENCE_ID", relationshipEntityId );
				}
			}
		}
	}

	@Override
	public com.ibm.nex.design.dir.entity.Relationship createNewDesignDirectoryEntity()
			throws CoreException {	
		com.ibm.nex.design.dir.entity.Relationship persistenceEntity = (com.ibm.nex.design.dir.entity.Relationship)super.createNewDesignDirectoryEntity();
		// The stored relationship type falls back to LOGICAL whenever the model is null, carries
		// no "RelationshipType" annotation, or the annotation names no known
		// OptimRelationshipType.
		final String ANNON_RELATIONSHIP_TYPE = "RelationshipType";
		 //Ensure  RelationshipType does not go in blank.
		if(getModelEntity() != null){
			String typeValue = AnnotationHelper.getAnnotation(getModelEntity(), ANNON_RELATIONSHIP_TYPE );
			if ( typeValue != null ){
				OptimRelationshipType type = OptimRelationshipType.getByName(typeValue);
				if (type != null ){
					persistenceEntity.setRelationshipType(new Integer(type.getValue()));
				}else{
					persistenceEntity.setRelationshipType(new Integer(OptimRelationshipType.LOGICAL.getValue()));
				}
			}else{
				persistenceEntity.setRelationshipType(new Integer(OptimRelationshipType.LOGICAL.getValue()));
			}
		}else{
			persistenceEntity.setRelationshipType( OptimRelationshipType.LOGICAL.getValue());
		}
		
		// This runs after the type is set and copies name, description, parent/child ids, object
		// state and content from the model, so a null model entity fails here.
		updatePersistenceEntityWithModel(persistenceEntity);
		return persistenceEntity;
	}
	

	/**
	 * Returns the list of  Relationship  for the specified  optim entity
	 *
	 * @param persistenceManager persistence manager
	 * @param optimEntityId optim entity id
	 * @param asParent true if the optim entity is parent
	 * @param asChild true if the optim entity is as child
	 * @param type relationship type
	 * @return the list of  Relationship  for the specified  optim entity 
	 *
	 * @throws SQLException
	 */
	public static List<com.ibm.nex.design.dir.entity.Relationship> getRelationships(
			PersistenceManager persistenceManager,
			String optimEntityId, boolean asParent, boolean asChild, int type)
			throws SQLException {
		if (persistenceManager == null) {
			throw new IllegalArgumentException(
					"Invalid argument 'persistenceManger' is null");
		}

		if (optimEntityId == null || optimEntityId.isEmpty()) {
			throw new IllegalArgumentException(
					"Invalid argument 'optimEntiyId' is null");
		}
		// Only type values 0, 1 and 2 are accepted; they are passed straight to the queries as the
		// relationship type.
		if (type < 0 || type > 2){
			throw new IllegalArgumentException(
					"Invalid argument 'type', it should be 0 to 2");
		}

		// Parent and child results are appended in that order without removing duplicates, so a
		// relationship whose parent and child are both this entity appears twice when both flags
		// are set.
		List<com.ibm.nex.design.dir.entity.Relationship> relationship = new ArrayList<com.ibm.nex.design.dir.entity.Relationship>();
		if (asParent ){
			relationship.addAll( persistenceManager.queryEntities(com.ibm.nex.design.dir.entity.Relationship.class, "getRelationshipsByParentTableIdAndType",
					new Object[] { optimEntityId, type }));
		}
		if ( asChild ){
			relationship.addAll( persistenceManager.queryEntities(com.ibm.nex.design.dir.entity.Relationship.class, "getRelationshipsByChildTableIdAndType",
					new Object[] { optimEntityId, type }));
		}
	  return relationship;
	}
	
	public boolean deleteModelContent() throws SQLException, IOException {
		return true;
	}

	public void insertModelContent() throws SQLException, IOException {
		
	}
	
	@Override
	public boolean updateInsert() throws SQLException, IOException, CoreException{
		// The persistence entity must be synced with the model before the base insert or update
		// writes it, and this throws IllegalStateException if no persistence entity is set.
		updatePersistenceEntityWithModel();
		return super.updateInsert();
	}

	public boolean updateInsertModelContent() throws SQLException, IOException{
		return true;
	}
	
	@Override
	public SQLObjectContentImpl<Relationship> getModelPersistenceContent() {
		return new SQLObjectContentImpl<Relationship>(getModelEntity());
	}

	public String getName() {
		// The model's name wins over the persistence entity's; if neither object exists, an empty
		// string is returned, never null.
		if ( getModelEntity() != null ){
		return getModelEntity().getName();
		}
		if ( getDesignDirectoryEntity() != null ){
			return getDesignDirectoryEntity().getName();
		}
		return "";
	}
	
	public String getDescription() {
		validateState("getDescription");
		return getModelEntity().getDescription();
	}

	public void setDescription(String newValue) {
		validateState("setDescription");
		getModelEntity().setDescription(newValue);
	}
	
	/**
	 * Returns the parent Optim Entity associated with this relatioship.
	 *
	 * @return the parent Optim Entity or null if not found
	 */
	public OptimEntity getParentOptimEntity() {
		com.ibm.nex.design.dir.entity.Relationship relationshipPersistenceEntity = (com.ibm.nex.design.dir.entity.Relationship) getDesignDirectoryEntity();
		if (relationshipPersistenceEntity != null) {
			String parentId = relationshipPersistenceEntity.getParentId();
			if (parentId != null && getPersistenceManager() != null) {
				try {
					return getPersistenceManager()
							.getEntityWithId(OptimEntity.class, parentId);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault()
							.log("com.ibm.nex.design.dir.model", e);
				}
			}
		}
		return null;
	}

	/**
	 * Returns the child Optim Entity associated with this relatioship.
	 *
	 * @return the child Optim Entity or null if not found
	 */
	public OptimEntity getChildOptimEntity() {
		com.ibm.nex.design.dir.entity.Relationship relationshipPersistenceEntity = (com.ibm.nex.design.dir.entity.Relationship) getDesignDirectoryEntity();
		if (relationshipPersistenceEntity != null) {
			String childId = relationshipPersistenceEntity.getChildId();
			if (childId != null && getPersistenceManager() != null) {
				try {
					return getPersistenceManager()
							.getEntityWithId(OptimEntity.class, childId);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault()
							.log("com.ibm.nex.design.dir.model", e);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the entity of the parent of this relationship. It loads the
	 * entity from DataStore
	 *
	 * @return the parent entity or null if not found
	 * @throws SQLException
	 */
	public Entity getParentEntity() throws SQLException {
		return getEntity(getParentEntityName());
	}
	
	/**
	 * Returns the three part-name of the parent of this relationship.
	 *
	 * @return the three part-name of the parent of this relationship
	 */
	public String getParentEntityName() {
		// When no model is loaded, the name is resolved from the stored parent id; a lookup
		// failure is logged and yields null, not an exception.
		if ( getModelEntity() == null && getDesignDirectoryEntity() != null ){
			String parentEntityId = ((com.ibm.nex.design.dir.entity.Relationship) getDesignDirectoryEntity()).getParentId();
			if (parentEntityId != null){
				try {
					return DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), parentEntityId);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
					return null;
				}
			}
			return null;
		}
		// From here on the model must be loaded; with both the model and the persistence entity
		// null, this throws IllegalStateException.
		validateState("getParentEntityName");
		return getModelEntity().getParentTableName();
	}
	
	/**
	 * Returns the entity of the child of this relationship. It loads the
	 * entity from DataStore
	 *
	 * @return the child entity or null if not found
	 * @throws SQLException
	 */
	public Entity getChildEntity() throws SQLException {
		return getEntity(getChildEntityName());
	}
		
	/**
	 * Returns the three part-name of the child of this relationship.
	 *
	 * @return the three part-name of the child of this relationship
	 */
	public String getChildEntityName() {
		// Same fallback as for the parent: with no model, the name comes from the stored child id.
		if ( getModelEntity() == null && getDesignDirectoryEntity() != null ){
			String childEntityId = ((com.ibm.nex.design.dir.entity.Relationship) getDesignDirectoryEntity()).getChildId();
			if (childEntityId != null){
				try {
					return DatastoreModelEntity.getOptimEntityThreePartName(getPersistenceManager(), childEntityId);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().logException(e);
					return null;
				}
			}
			return null;
		}
		validateState("getChildEntityName");
		return getModelEntity().getChildTableName();
	}
	

	public boolean isGeneric() {
		validateState("isGeneric");
		String baseCreatorId = getModelEntity().getBaseCreatorId();
		// A relationship counts as generic when it carries a non-empty base creator id.
		return (baseCreatorId != null && !baseCreatorId.isEmpty());
	}
	
	

	@Override
	public Relationship createOIMRootObject(Relationship relationship)	throws CoreException {
		// The argument is ignored; the current model entity is returned, or null if none is
		// loaded.
		if ( getModelEntity() != null){
			return getModelEntity();
		}
		return null;
	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		String childObject = getChildEntityName();
		if(childObject != null && getName() !=null){
			// Only a name that splits into exactly three dot-separated parts is used for the
			// lookup; any other shape skips the Relationship2 cleanup and goes straight to the
			// base delete.
			String arry[] = childObject.split("\\.");
			if(arry != null && arry.length == 3){
				List<Relationship2> list = getPersistenceManager().queryEntities(Relationship2.class, "GetRelationship2WithDEPTableAndName", 
						new Object[]{arry[0], arry[1], arry[2], getName()});
				if(list != null && list.size() > 0){
					boolean isDeleted = getPersistenceManager().deleteAbstractEntities(list);
					if(!isDeleted){
						return isDeleted;
					}
				}
			}
		}
		return super.delete();
	}

	/**
	 * The constructor loads the model right away; an SQLException while loading is logged, not
	 * thrown, so the instance may still have a null model entity.
	 */
	private RelationshipModelEntity(Relationship relationship,
			com.ibm.nex.design.dir.entity.Relationship persistenceEntity, PersistenceManager persistenceManager) {
		super(relationship, (AbstractDesignDirectoryContentEntity) persistenceEntity, Relationship.class, persistenceManager);
		try {
			populatedRelationship();
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
	}

	/**
	 * The name is split as datastore.schema.table; a name with fewer than three parts throws
	 * ArrayIndexOutOfBoundsException. For example "DS1.SCHEMA.TAB" looks up datastore "DS1" and
	 * then entity "SCHEMA"/"TAB".
	 */
	private OptimEntity getOptimEntity(String entityName) throws SQLException{
		/**get the Optim Entity based on the 3 part name**/
		String[] nameParts = entityName.split("\\.");
		DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntity(getPersistenceManager(), nameParts[0], DataStoreType.RDB_JDBC);
		if(datastoreModelEntity == null) {
			return null;
		}
		return datastoreModelEntity.getOptimEntity(nameParts[1],nameParts[2]);
	}

	private Entity getEntity(String entityName) throws SQLException {
		/*get the Optim Entity based on the 3 part name*/
		OptimEntity optimEntity = getOptimEntity(entityName);
		if(optimEntity != null) {
			return getDatastoreModelEntity(entityName).getEntity(optimEntity);
		}
		return null;
	}
	
	private DatastoreModelEntity getDatastoreModelEntity (String entityName) throws SQLException {
		// Takes the text before the first dot, so "DS1.SCHEMA.TAB" gives "DS1"; a name with no dot
		// makes substring throw.
		String datastoreName = entityName.substring(0, entityName.indexOf("."));
		return DatastoreModelEntity.getDataStoreModelEntity(getPersistenceManager(), datastoreName, DataStoreType.RDB_JDBC);
	}
	
	// This method assumes that the persistence entity is already set
	private void updatePersistenceEntityWithModel() {
		com.ibm.nex.design.dir.entity.Relationship relationshipPersistenceEntity = (com.ibm.nex.design.dir.entity.Relationship) getDesignDirectoryEntity();
		if (relationshipPersistenceEntity == null) {
			throw new IllegalStateException(
					"Persistence entity cannot be null.");
		}
		updatePersistenceEntityWithModel(relationshipPersistenceEntity);
	}
	
	private void updatePersistenceEntityWithModel(com.ibm.nex.design.dir.entity.Relationship relationshipPersistenceEntity) {
		Relationship relationshipModel = getModelEntity();
		
		relationshipPersistenceEntity.setName(relationshipModel.getName());
		relationshipPersistenceEntity.setDescription(relationshipModel.getDescription());
		// If either table name does not resolve to an OptimEntity, the id lookup below throws
		// NullPointerException rather than SQLException, and that is not caught here.
		try {
			OptimEntity parentEntity = getOptimEntity(relationshipModel.getParentTableName());
			OptimEntity childEntity = getOptimEntity(relationshipModel.getChildTableName());
			relationshipPersistenceEntity.setParentId(parentEntity.getId());
			relationshipPersistenceEntity.setChildId(childEntity.getId());
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e);
		}
		
		// A relationship counts as ready to run only when it has at least one column assignment;
		// with none, the stored state is INTERNAL_ERROR.
		if ( relationshipModel.getColumnAssignments() != null && !relationshipModel.getColumnAssignments().isEmpty()){
			relationshipPersistenceEntity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		}else{
			relationshipPersistenceEntity.setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
		}
		relationshipPersistenceEntity.setPersistenceContent(getModelPersistenceContent());
	}
	
	private void validateState(String methodName) {
		if (getModelEntity() == null) {
			throw new IllegalStateException(String.format("%s cannot be called when the model entity is null.",methodName));
		}
	}
	
	 /**
     * Reload the model entity if the design directory entity is not null
     * 
     * @throws SQLException when a database exception occurs
     */
    public void reloadModelEntity() throws SQLException {
    	// The persistence entity is re-read before the model so that populatedRelationship works
    	// from the current stored row.
    	if ( getDesignDirectoryEntityId() != null ){
    		designDirectoryEntity = (AbstractDesignDirectoryContentEntity) getPersistenceManager().getEntityWithId(com.ibm.nex.design.dir.entity.Relationship.class, getDesignDirectoryEntityId());
    		populatedRelationship();
    	}
    }
	
	/**
	 * Returns an empty list of change records.
	 * 
	 * @throws SQLException
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return new ArrayList<ChangeRecord>();
	}
	
	/**
	 * Get  the query string 
	 * @return the query string 
	 */
	public static String getQueryByNameString(){
		return "getRelationshipsByName";
	}
}
