package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The Class RelationshipModelEntity.
 */
public class RelationshipModelEntity extends OIMRootObjectModelEntity<Relationship> {
    
    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    
    /** The Constant SAVE. */
    public static final int SAVE = 0;
    
    /** The Constant OVERRIDE. */
    public static final int OVERRIDE = 1;
    
    /** The Constant SAVE_AS. */
    public static final int SAVE_AS = 2;
    
    /** The save type. */
    private int saveType = SAVE;
    
    /** The is original generic. */
    private boolean isOriginalGeneric;

    /**
     * Creates the relationship model entity.
     * 
     * @param entityService
     *            the entity service
     * @param relationshipModel
     *            the relationship model
     * @return the relationship model entity
     */
    public static RelationshipModelEntity createRelationshipModelEntity(DesignDirectoryEntityService entityService,
            Relationship relationshipModel) {
        return new RelationshipModelEntity(relationshipModel, null, entityService);
    }
    
    /**
     * Gets the relationship model entity.
     * 
     * @param entityService
     *            the entity service
     * @param relationshipEntityId
     *            the relationship entity id
     * @return the relationship model entity
     * @throws SQLException
     *             the sQL exception
     */
    public static RelationshipModelEntity getRelationshipModelEntity(DesignDirectoryEntityService entityService,
             String relationshipEntityId) throws SQLException {
        
        // Get relationship persistence entity
        com.ibm.nex.design.dir.optim.entity.Relationship relationshipEntity = RelationshipModelEntity.getRelationshipEntity(entityService, relationshipEntityId);
        
        // An unknown id yields null rather than an entity with nothing in it.
        if (relationshipEntity == null) {
            return null;
        }
        
        return RelationshipModelEntity.getRelationshipModelEntity(entityService, relationshipEntity);

    }
    
    /**
     * Gets the relationship model entity.
     * 
     * @param entityService
     *            the entity service
     * @param relationshipEntity
     *            the relationship entity
     * @return the relationship model entity
     * @throws SQLException
     *             the sQL exception
     */
    public static RelationshipModelEntity getRelationshipModelEntity(DesignDirectoryEntityService entityService,
            com.ibm.nex.design.dir.optim.entity.Relationship relationshipEntity) throws SQLException {
	    	           
        return new RelationshipModelEntity(null, relationshipEntity, entityService);
    }
    
    /**
     * Creates the default access definition relationship.
     * 
     * @param name
     *            the name
     * @param parentTableName
     *            the parent table name
     * @param childTableName
     *            the child table name
     * @param vendor
     *            the vendor
     * @param selectChoice
     *            the select choice
     * @return the access definition relationship
     */
    public static AccessDefinitionRelationship createDefaultAccessDefinitionRelationship(String name, String parentTableName, 
            String childTableName, String vendor, DormantInitialSelectedChoice selectChoice) {
        
        // Unlike the table names, an empty name is accepted here; only null is rejected.
        if (name == null) {
            throw new IllegalArgumentException("The argugment name must not be null ");
        }
        
        if (parentTableName == null || parentTableName.isEmpty()) {
            throw new IllegalArgumentException("The argugment parentTableName must not be null ");
        }
        
        if (childTableName == null || childTableName.isEmpty()) {
            throw new IllegalArgumentException("The argugment childTableName must not be null ");
        }
        
        if (vendor == null || vendor.isEmpty()) {
            throw new IllegalArgumentException("The argugment vendor must not be null ");
        }
        
        // NULL is an enum literal of the choice type and is rejected just like a Java null.
        if (selectChoice == null || selectChoice == DormantInitialSelectedChoice.NULL) {
            throw new IllegalArgumentException("The argugment selectChoice must not be null ");
        }
        
        AccessDefinitionRelationship newRelationship = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
        newRelationship.setName(name);
        newRelationship.setParentTableName(parentTableName);
        newRelationship.setChildTableName(childTableName);
        // Defaults are a known status, default key-scan access on both tables, and an AND operator
        // for the ignore criteria.
        newRelationship.setStatus(Status.KNOWN);
        newRelationship.setQuestion1(YesNoChoice.YES);
        newRelationship.setQuestion2(YesNoChoice.NO);
        newRelationship.setChildTableAccess(DefaultKeyScanChoice.DEFAULT);
        newRelationship.setParentTableAccess(DefaultKeyScanChoice.DEFAULT);
        newRelationship.setType(vendor);
        
        newRelationship.setUsage(selectChoice);
        newRelationship.setIgnoreCriteriaOperator(AndOrChoice.AND);
        
        return newRelationship;
    }
    
    /**
     * Creates the default access definition relationship column.
     * 
     * @param columnName
     *            the column name
     * @return the access definition relationship column
     */
    public static AccessDefinitionRelationshipColumn createDefaultAccessDefinitionRelationshipColumn(String columnName) {
        
        if (columnName == null || columnName.isEmpty()) {
            throw new IllegalArgumentException("The argument 'name' cannot be null or empty.");
        }
        
        AccessDefinitionRelationshipColumn column = DistributedFactory.eINSTANCE.createAccessDefinitionRelationshipColumn();
        column.setName(columnName);
        column.setIgnoreNullValue(YesNoChoice.NO);
        column.setIgnoreBlankValue(YesNoChoice.NO);
        column.setIgnoreZeroLengthValue(YesNoChoice.NO);
        column.setIgnoreSpecifiedNumber(YesNoChoice.NO);
        // The number to ignore is set to "0" but has no effect while IgnoreSpecifiedNumber is NO.
        column.setNumberToIgnore("0");
        
        return column;
    }
    
    
    /**
     * Gets the relationship entity.
     * 
     * @param entityService
     *            the entity service
     * @param relationshipEntityId
     *            the relationship entity id
     * @return the relationship entity
     * @throws SQLException
     *             the sQL exception
     */
    private static com.ibm.nex.design.dir.optim.entity.Relationship getRelationshipEntity(DesignDirectoryEntityService entityService,
            String relationshipEntityId) throws SQLException {

        // Get persistence entity
        if (entityService != null) {
            // Returns the entity found by id, or whatever the query yields when there is no match.
            // A null service gives null.
            return entityService.queryEntity(com.ibm.nex.design.dir.optim.entity.Relationship.class, "getRelationshipById",
                    new Object[] { relationshipEntityId });
        }

        return null;
    }
    
        
    /**
     * Populated the relationship model entity if a persistence entity exists.
     * 
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void populatedRelationship() throws SQLException, IOException {
        
        // A model-only entity has nothing to populate from.
        if (getDesignDirectoryEntity() == null) {
            return;
        }
        
        com.ibm.nex.design.dir.optim.entity.Relationship designDirectoryEntity = getDesignDirectoryEntity();
        String relationshipEntityId = getDesignDirectoryEntityId();
        
        // Falls back to the entity's own id when the base class has no id.
        if (relationshipEntityId == null || relationshipEntityId.isEmpty()) {
            relationshipEntityId = designDirectoryEntity.getId();
        }
        
        DirectoryContent directoryContent = designDirectoryEntity.getDirectoryContent();
        
        // Content is loaded lazily from the entity service only when it is not already attached.
        if (directoryContent == null) {
            directoryContent = getEntityService().queryDirectoryContent(designDirectoryEntity);
        }
        
        if (directoryContent != null) {
            // Content stored in the directory wins. A bare Relationship is built only when the
            // stored content is empty.
            modelEntity = (Relationship) directoryContent.getContent();

            if (modelEntity == null) {
                // The new model takes its table names from the persistence entity, because
                // modelEntity is still null when these getters run.
                String parentTableName = getParentEntityName();
                String childTableName = getChildEntityName();
                modelEntity = DistributedFactory.eINSTANCE.createRelationship();
                modelEntity.setName(getDesignDirectoryEntity().getName());
                modelEntity.setParentTableName(parentTableName);
                modelEntity.setChildTableName(childTableName);
        
                // Add the persistence id to the newly created model
                AnnotationHelper.addAnnotation((Relationship) modelEntity, "PERSISTENCE_ID",
                        relationshipEntityId);
            }
        }
    }

    /**
     * Creates the new design directory entity for this model entity.
     */
    @Override
    public com.ibm.nex.design.dir.optim.entity.Relationship createNewDesignDirectoryEntity() throws CoreException {
        com.ibm.nex.design.dir.optim.entity.Relationship relationshipEntity = (com.ibm.nex.design.dir.optim.entity.Relationship) super.createNewDesignDirectoryEntity();

        if (getModelEntity() != null) {

            // The type comes from the "RelationshipType" annotation. A missing or unknown name
            // falls back to LOGICAL.
            String typeValue = AnnotationHelper.getAnnotation((Relationship) getModelEntity(), "RelationshipType");
            if (typeValue != null) {
                OptimRelationshipType type = OptimRelationshipType.getByName(typeValue);
                if (type != null) {
                    relationshipEntity.setRelationshipType(new Integer(type.getValue()));
                } else {
                    relationshipEntity.setRelationshipType(new Integer(OptimRelationshipType.LOGICAL.getValue()));
                }
            } else {
                relationshipEntity.setRelationshipType(new Integer(OptimRelationshipType.LOGICAL.getValue()));
            }
        } else {
            relationshipEntity.setRelationshipType(OptimRelationshipType.LOGICAL.getValue());
        }
        // This overwrites the relationship type chosen above, because
        // updatePersistenceEntityWithModel always sets GENERIC or LOGICAL. It also requires a
        // model entity.
        updatePersistenceEntityWithModel(relationshipEntity);
        return relationshipEntity;
    }

	
	/**
	 * Queries for all Relationships of the given type in the directory that
	 * contain the passed in table name as the parent or the child.
	 * 
	 * @param entityService
	 *            the entity service
	 * @param optimEntityTableName
	 *            The entity/table to restrict relationships to; must not be
	 *            null or empty.
	 * @param asParent
	 *            Flag to indicate the the passed in entity should be the
	 *            parent entity in the relationships returned.
	 * @param asChild
	 *            Flag to indicate the the passed in entity should be the child
	 *            entity in the relationships returned.
	 * @param type
	 *            the relationship type, 0 to 2
	 * @return the List of relationships in the directory that contain the
	 *         table as the parent or the child.
	 * @throws SQLException
	 *             the sQL exception
	 */

    public static List<com.ibm.nex.design.dir.optim.entity.Relationship> getRelationships(DesignDirectoryEntityService entityService,
            String optimEntityTableName, boolean asParent, boolean asChild, int type) throws SQLException {

        if (entityService == null) {
            throw new IllegalArgumentException("Invalid argument 'persistenceManger' is null");
        }

        if (optimEntityTableName == null || optimEntityTableName.isEmpty()) {
            throw new IllegalArgumentException("Invalid argument 'optimEntityTableName' is null");
        }
        
        // The type is passed straight into the queries, so only the values 0, 1 and 2 are
        // accepted.
        if (type < 0 || type > 2) {
            throw new IllegalArgumentException("Invalid argument 'type', it should be 0 to 2");
        }

        List<com.ibm.nex.design.dir.optim.entity.Relationship> relationships = new ArrayList<com.ibm.nex.design.dir.optim.entity.Relationship>();

        // If both flags are set, the results of both queries are concatenated. A self-referencing
        // relationship can then appear twice. If neither flag is set, the list is empty.
        if (asParent) {
            relationships.addAll(entityService.queryEntities(com.ibm.nex.design.dir.optim.entity.Relationship.class,
                    "getRelationshipsByParentTableIdAndType", new Object[] {optimEntityTableName, type }));
        }

        if (asChild) {
            relationships.addAll(entityService.queryEntities(com.ibm.nex.design.dir.optim.entity.Relationship.class, "getRelationshipsByChildTableIdAndType",
                    new Object[] {optimEntityTableName, type }));
        }

        return relationships;
    }

    /**
     * Deletes the model content; nothing to do here.
     */
    public boolean deleteModelContent() throws SQLException, IOException {
        return true;

        // there is no model content to save but the persistence entity
        // content only
    }

    /**
     * Inserts the model content; nothing to do here.
     */
    public void insertModelContent() throws SQLException, IOException {
        // there is no model content to insert but the persistence entity
        // content only
    }

    /**
     * Updates the persistence entity from the model before updating or inserting it.
     */
    @Override
    public boolean updateInsert() throws SQLException, IOException, CoreException {
        // Syncs the name, ids, type, state and content from the model before the base class
        // persists the entity. This throws if there is no persistence entity.
        updatePersistenceEntityWithModel();
        return super.updateInsert();
    }

    /**
     * Updates or inserts the model content; nothing to do here.
     */
    public boolean updateInsertModelContent() throws SQLException, IOException {
        return true;
        // there is no model content to update or insert but the persistence
        // entity
        // content only
    }

    /**
     * Gets the model persistence content.
     */
    @Override
    public SQLObjectDirectoryContent<Relationship> getModelPersistenceContent() {
        return new SQLObjectDirectoryContent<Relationship>(getModelEntity());
    }

    /**
     * Returns the name of the Relationship model entity.
     * 
     * @return the name of the Relationship model entity
     */
    public String getName() {

        // The model name takes priority over the persisted name. An empty string is returned when
        // neither exists.
        if (getModelEntity() != null) {
            return getModelEntity().getName();
        } else if ( getDesignDirectoryEntity() != null) {
            return getDesignDirectoryEntity().getName();
        }

        return "";
    }

    /**
     * Returns the description of the Relationship model entity.
     * 
     * @return the description of the Relationship model entity
     */
    public String getDescription() {
        validateState("getDescription");
        return getModelEntity().getDescription();
    }

    /**
     * Sets the description for the the Relationship model entity.
     * 
     * @param newValue
     *            the new description
     */
    public void setDescription(String newValue) {
        validateState("setDescription");
        getModelEntity().setDescription(newValue);
    }

    /**
     * Return the parent optim entity.
     * 
     * @return the parent optim entity, or null if it cannot be found
     */
    public OptimEntity getParentOptimEntity() {
        com.ibm.nex.design.dir.optim.entity.Relationship relationshipPersistenceEntity = getDesignDirectoryEntity();
        if (relationshipPersistenceEntity != null) {
            String parentId = relationshipPersistenceEntity.getParentId();
            // Lookup failures are logged and reported as null, the same as when no entity is
            // found.
            if (parentId != null && getEntityService() != null) {
                try {
                    return getEntityService().getDesignDirectoryEntityWithContentForId(OptimEntity.class, parentId);
                } catch (SQLException e) {
                    DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e);
                    return null;
                } catch (IOException e) {
                    DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e);
                    return null;
                }
            }
        }
        return null;
    }
    
    /**
     * Return the child optim entity.
     * 
     * @return the child optim entity, or null if it cannot be found
     */
    public OptimEntity getChildOptimEntity() {
        com.ibm.nex.design.dir.optim.entity.Relationship relationshipPersistenceEntity = getDesignDirectoryEntity();
        if (relationshipPersistenceEntity != null) {
            String childId = relationshipPersistenceEntity.getChildId();
            // Lookup failures are logged and reported as null, the same as when no entity is
            // found.
            if (childId != null && getEntityService() != null) {
                try {
                    return getEntityService().getDesignDirectoryEntityWithContentForId(OptimEntity.class, childId);
                } catch (SQLException e) {
                    DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e);
                    return null;
                } catch (IOException e) {
                    DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns the parent entity associated with this Relationship model entity.
     * 
     * @return the parent entity associated with this Relationship model entity
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     */

    public Entity getParentEntity() throws SQLException, IOException {
        return getEntity(getParentEntityName());
    }

    /**
     * Gets the parent entity name.
     * 
     * @return the parent entity name
     */
    public String getParentEntityName() {
        String parentTableName="";
        
        // With no model, the persistence entity's parent id is used, and that id may be in generic
        // "*" form.
        if (getModelEntity() == null && getDesignDirectoryEntity() != null) {
            // Use the persistence entity
            parentTableName= getDesignDirectoryEntity().getParentId();
        }
        else {
            validateState("getParentEntityName");
            parentTableName= getModelEntity().getParentTableName();
        }
        
        // isGeneric() calls validateState, so it is only consulted when a model exists.
        if (getModelEntity() != null && isGeneric()) {
            String baseTableSchema = getModelEntity().getBaseCreatorId();
            parentTableName = getBaseTableName(parentTableName, baseTableSchema);
        }
        
        return parentTableName;
    }
    
    private String getBaseTableName(String parentTable, String baseTableSchema) {
    	// Reverses the generic form by substituting the base schema for the first "*" only. For
    	// example, DB.*.T with base schema S1 becomes DB.S1.T. The schema is used as a regex
    	// replacement, so a "$" or "\" in it is treated specially.
    	return parentTable.replaceFirst("\\*", baseTableSchema);
    }

    /**
     * Returns the child entity associated with this Relationship model entity.
     * 
     * @return the child entity associated with this Relationship model entity
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     */
    public Entity getChildEntity() throws SQLException, IOException {
        return getEntity(getChildEntityName());
    }

    /**
     * Creates or gets the child entity associated with this Relationship model entity.
     * 
     * @return the child entity associated with this Relationship model entity
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     * @throws CoreException 
     */
    public Entity createChildEntity() throws SQLException, IOException, CoreException {

        Entity childEntity = getChildEntity();

        // create one if it does not exist
        if (childEntity == null) {
            // The child entity is created from the name, which is already resolved to its base
            // schema for generic relationships.
            OptimEntity childOptimEntity = OptimModelEntity.createOptimEntity(getEntityService(),
                    getChildEntityName());
            if (childOptimEntity != null) {
                childEntity = (Entity) childOptimEntity.getDirectoryContent().getContent();
            }
        }
        return childEntity;
    }

    /**
     * Creates or gets the parent entity associated with this Relationship model entity.
     * 
     * @return the parent entity associated with this Relationship model entity
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     * @throws CoreException 
     */
    public Entity createParentEntity() throws SQLException, IOException, CoreException {

        Entity parentEntity = getParentEntity();

        // create one if it does not exist
        if (parentEntity == null) {
            // The parent entity is created from the name, which is already resolved to its base
            // schema for generic relationships.
            OptimEntity optimEntity = OptimModelEntity.createOptimEntity(getEntityService(),
                    getParentEntityName());
            if (optimEntity != null) {
                parentEntity = (Entity) optimEntity.getDirectoryContent().getContent();
            }
        }
        return parentEntity;
    }
    
    /**
     * Gets the child entity name.
     * 
     * @return the child entity name
     */
    public String getChildEntityName() {
    	String childtTableName ="";
        // With no model, the persistence entity's child id is used, and that id may be in generic
        // "*" form.
        if (getModelEntity() == null && getDesignDirectoryEntity() != null) {
            // Use the persistence entity
        	childtTableName = getDesignDirectoryEntity().getChildId();
        }
        else {
            validateState("getChildEntityName");
            childtTableName =  getModelEntity().getChildTableName();
        } 
        
        // isGeneric() calls validateState, so it is only consulted when a model exists.
        if (getModelEntity() != null && isGeneric()) {
            String baseTableSchema = getModelEntity().getBaseCreatorId();
            childtTableName = getBaseTableName(childtTableName, baseTableSchema);
        }
        
        return childtTableName;
    }

    /**
     * Is generic.
     * 
     * @return true, if is generic
     */
    public boolean isGeneric() {
        // A relationship is generic exactly when its base creator id is non-empty. This throws if
        // there is no model.
        validateState("isGeneric");
        String baseCreatorId = getModelEntity().getBaseCreatorId();
        if (baseCreatorId != null && !baseCreatorId.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Returns the current model entity as the OIM root object.
     * 
     * @param modelEntity
     *            the OIM model object
     * @return the current model entity, or null if there is none
     * @throws CoreException
     *             the core exception
     */
    @Override
    public Relationship createOIMRootObject(Relationship modelEntity) throws CoreException {
        // Ignores the argument and returns the entity's own model, or null.
        if (getModelEntity() != null) {
            return getModelEntity();
        }
        return null;
    }

    private String getGenericThreePartName(String threePartTableName) {
        StringBuffer pathBuffer = new StringBuffer("");
        // Splits on dots outside double-quoted segments, so "DB"."A.B"."T" gives three parts. The
        // -1 limit keeps trailing empty parts. The input must have at least three parts or index 2
        // throws ArrayIndexOutOfBoundsException.
        String[] threePartTableNameParts = threePartTableName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);

        // Keeps the first and third parts and replaces the middle one with "*", for example
        // DB.SCHEMA1.T becomes DB.*.T. This is the generic form stored in the persistence entity.
        pathBuffer.append(threePartTableNameParts[0]);
        pathBuffer.append(".");
        pathBuffer.append("*");
        pathBuffer.append(".");
        pathBuffer.append(threePartTableNameParts[2]);

        return pathBuffer.toString();

    }

    /**
     * Creates a new Relationship model entity.
     * 
     */
    private RelationshipModelEntity(Relationship relationship, com.ibm.nex.design.dir.optim.entity.Relationship persistenceEntity,
            DesignDirectoryEntityService entityService) {
        
        // Exactly one of relationship or persistenceEntity is non-null, depending on which factory
        // is used.
        super(relationship, persistenceEntity, com.ibm.nex.design.dir.optim.entity.Relationship.class, entityService);

        // Population failures are only logged. The object is still constructed, possibly with a
        // null model.
        try {
            populatedRelationship();
        } catch (SQLException e) {
            DesignDirectoryModelPlugin.getDefault().logException(e);
        } catch (IOException e) {
            DesignDirectoryModelPlugin.getDefault().logException(e);
        }
    }

    /**
     * Gets the optim entity.
     * 
     * @param entityName
     *            the three part entity name
     * @return the optim entity
     * @throws IOException
     * @throws SQLException
     */
    private OptimEntity getOptimEntity(String entityName) throws SQLException, IOException {

        // Uses the same quote-aware split as the generic name. Any name that does not have exactly
        // three parts is treated as not found rather than as an error.
        String[] nameParts = entityName.split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
        if (nameParts.length != 3) {
            return null;
        }
        
        Relationship relationship = getModelEntity();
        
        // For generic relationships the schema part is replaced by the base creator id, so the
        // lookup resolves against a concrete schema.
        if (isGeneric() && relationship != null) {
        	String baseCreatorId = relationship.getBaseCreatorId();
        	if (baseCreatorId != null && !baseCreatorId.isEmpty()) {
        		nameParts[1] = baseCreatorId;
        	}
        }

        // The query arguments are ordered as table, first part, then schema, which differs from
        // the order of the name parts.
        OptimEntity entity = getEntityService().queryDirectoryEntityWithContent(OptimEntity.class,
                "getByNameForSchema", new Object[] { nameParts[2], nameParts[0], nameParts[1] });

        return entity;
    }
    
    /**
     * Gets the entity.
     *
     * @param entityName the entity name
     * @return the entity
     * @throws SQLException the sQL exception
     * @throws IOException the i o exception
     */
    private Entity getEntity(String entityName) throws SQLException, IOException {

        OptimEntity optimEntity = getOptimEntity(entityName);
        if (optimEntity != null) {
            if (optimEntity.getDirectoryContent() != null) {
                return (Entity) optimEntity.getDirectoryContent().getContent();
            }
        }
        return null;
    }
         
    private void updatePersistenceEntityWithModel() {
        com.ibm.nex.design.dir.optim.entity.Relationship relationshipPersistenceEntity = getDesignDirectoryEntity();
        if (relationshipPersistenceEntity == null) {
            throw new IllegalStateException("Persistence entity cannot be null.");
        } else {
            updatePersistenceEntityWithModel(relationshipPersistenceEntity);
        }
    }
    
    /**
     * Update persistence entity with model.
     * 
     * @param relationshipPersistenceEntity
     *            the Relationship persistence entity
     */
    private void updatePersistenceEntityWithModel(com.ibm.nex.design.dir.optim.entity.Relationship relationshipPersistenceEntity) {
        // Requires a model entity, because a null model here throws NullPointerException.
        Relationship relationshipModel = getModelEntity();
        relationshipPersistenceEntity.setName(relationshipModel.getName());
        relationshipPersistenceEntity.setDescription(relationshipModel.getDescription());
        
        // The generic flag always overrides the stored relationship type. Generic relationships
        // get GENERIC with "*" schemas, and all others are stored as LOGICAL, whatever type
        // annotation the model had.
        if (isGeneric()) {
        	relationshipPersistenceEntity.setRelationshipType(OptimRelationshipType.GENERIC.getValue());
        	relationshipPersistenceEntity.setParentId(getGenericThreePartName(relationshipModel.getParentTableName()));
        	relationshipPersistenceEntity.setChildId(getGenericThreePartName(relationshipModel.getChildTableName()));
        } else {
        	relationshipPersistenceEntity.setParentId(relationshipModel.getParentTableName());
        	relationshipPersistenceEntity.setChildId(relationshipModel.getChildTableName());
        	relationshipPersistenceEntity.setRelationshipType(OptimRelationshipType.LOGICAL.getValue());
        }
               
        // A relationship with no column assignments is saved with the INTERNAL_ERROR state, and
        // one with assignments is saved as READY_TO_RUN.
        if (relationshipModel.getColumnAssignments() == null || relationshipModel.getColumnAssignments().isEmpty()) {
            relationshipPersistenceEntity.setObjectState(ObjectState.INTERNAL_ERROR.getLiteral());
        }
        else {
            relationshipPersistenceEntity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
        }
       
        
        // The persistence entity's content is replaced with a fresh wrapper around the current
        // model.
        relationshipPersistenceEntity.setDirectoryContent(getModelPersistenceContent());
    }
    
    /**
     * Validate that the model entity is not null.
     * 
     * @param methodName
     *            the method name
     */
    private void validateState(String methodName) {
        if (getModelEntity() == null) {
            throw new IllegalStateException(String.format("%s cannot be called when the model entity is null.",
                    methodName));
        }
    }
    
    /**
     * Reload model entity.
     * 
     * @throws SQLException
     *             the sQL exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    @Override
    public void reloadModelEntity() throws SQLException, IOException {
        
        super.reloadModelEntity();
        
        // Entities that exist only in the model have no directory row to repopulate from.
        if (getDesignDirectoryEntityId() == null) {
            // Must be in the model only in this case
            return;
        }
        
        populatedRelationship();
        
    }
    
    /**
     * Update based on dependent objects. 
     */
    public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
        // Nothing to do here 
        return new ArrayList<ChangeRecord>();
    
    }

    /**
     * Gets the query by name string.
     *
     * @return the query by name string
     */
    public static String getQueryByNameString() {
        return "getRelationshipsByName";
    }
    
    /**
     * Gets the design directory entity.
     *
     * @return the design directory entity
     */
    @Override
    public com.ibm.nex.design.dir.optim.entity.Relationship getDesignDirectoryEntity() {
        return (com.ibm.nex.design.dir.optim.entity.Relationship) designDirectoryEntity;
    }
    
    /**
     * Update the entity check sum.
     * 
     * @throws SQLException
     * @throws IOException
     */
    public void updateCheckSum() throws SQLException, IOException {
        // Add the check sum to the modified relationship
        updatePersistenceEntityWithModel();
        
        // Update check sum
        getEntityService().updateRelationshipCheckSum(getDesignDirectoryEntity());
    }

    /**
     * Gets the save type.
     * 
     * @return the save type
     */
    public int getSaveType() {
        return saveType;
    }

    /**
     * Sets the save type.
     * 
     * @param saveType
     *            the new save type
     */
    public void setSaveType(int saveType) {
        // The value is not validated; callers are expected to use SAVE, OVERRIDE or SAVE_AS.
        this.saveType = saveType;
    }
    
    /**
     * Checks if is original generic.
     * 
     * @return true, if is original generic
     */
    public boolean isOriginalGeneric() {
        return isOriginalGeneric;
    }
    
    /**
     * Sets the original generic.
     * 
     * @param isOriginalGeneric
     *            the new original generic
     */
    public void setOriginalGeneric(boolean isOriginalGeneric) {
        this.isOriginalGeneric = isOriginalGeneric;
    }

}
