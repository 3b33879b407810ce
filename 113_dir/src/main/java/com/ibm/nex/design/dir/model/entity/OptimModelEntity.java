/*
 * Wraps a logical-model Entity as an OptimEntity row and tracks the Schema and Datastore it
 * belongs to, so that a datastore.schema.entity name can be built. A wrapper is built either from
 * a Schema plus an Entity, or from a stored OptimEntity whose SQLObjectContent holds the Entity.
 * Both constructors then call populateSchemaAndDatastore, which resolves the schema and datastore
 * from the stored row when there is one. createNewDesignDirectoryEntity tags the entity and a deep
 * copy of it with the new row's id and stores the copy. Static helpers load a wrapper, the entity
 * or its attributes by row id.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.SQLObjectContent;
import com.ibm.nex.design.dir.entity.SQLObjectContentImpl;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is the design directory wrapped OIM table model.
 * 
 * 
 */

public class OptimModelEntity extends AbstractModelEntity<Entity>
{

    public static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2012";

    /**
     * Set by the first constructor or setSchema, or replaced with the stored row's schema by
     * populateSchemaAndDatastore.
     */
    private Schema schema;
    /**
     * Only populateSchemaAndDatastore fills this, and only when a row exists and its schema is
     * found; there is no setter.
     */
    private Datastore datastore;

    /**
     * Returns null for null arguments or a missing row, and also when an SQLException occurs,
     * which is logged instead of thrown.
     */
    public static OptimModelEntity getOptimModelEntity(String optimEntityId, PersistenceManager persistenceManager)
    {
        OptimModelEntity returnObject = null;
        if (persistenceManager == null || optimEntityId == null)
            return returnObject;
        try
        {
            OptimEntity optimEntity = persistenceManager.getEntityWithId(OptimEntity.class, optimEntityId);
            if (optimEntity == null)
                return returnObject;
            returnObject = new OptimModelEntity(optimEntity, persistenceManager);
        }
        catch (SQLException e)
        {
            DesignDirectoryModelPlugin.getDefault().logException(e);
        }
        return returnObject;
    }

    public OptimModelEntity(Schema schema, Entity modelEntity, PersistenceManager persistenceManager)
    {
        super(modelEntity, OptimEntity.class, persistenceManager);
        // The schema is assigned before populateSchemaAndDatastore runs, so the caller's schema is
        // kept when there is no row. If a row exists, the call replaces it with the row's schema.
        this.schema = schema;
        populateSchemaAndDatastore();
    }

    public OptimModelEntity(OptimEntity designDirectoryEntity, PersistenceManager persistenceManager)
    {
        // The row's persistence content must be an SQLObjectContent holding an Entity, or the
        // casts throw ClassCastException.
        super((Entity) ((SQLObjectContent) designDirectoryEntity.getPersistenceContent()).getContent(), (AbstractDesignDirectoryContentEntity) designDirectoryEntity, OptimEntity.class, persistenceManager);
        populateSchemaAndDatastore();
    }

    private void populateSchemaAndDatastore()
    {
        OptimEntity entity = (OptimEntity) getDesignDirectoryEntity();
        if (getDesignDirectoryEntity() == null)
            return;
        try
        {
            // If no Schema has the row's schema id, schema becomes null and datastore is left
            // unchanged.
            schema = getPersistenceManager().getEntityWithId(Schema.class, entity.getSchemaId());
            if (schema != null)
            {
                datastore = getPersistenceManager().getEntityWithId(Datastore.class, schema.getDatastoreId());
            }
        }
        catch (SQLException e)
        {
            // Wrapping the SQLException in an unchecked exception means neither constructor has to
            // declare SQLException.
            throw new IllegalStateException("Unable to locate data store and schema for table " + entity.getName());
        }
    }

    @Override
    public OptimEntity createNewDesignDirectoryEntity() throws CoreException
    {
        OptimEntity optimEntity = (OptimEntity) super.createNewDesignDirectoryEntity();
        // schema must be non-null here, because its id is read directly.
        optimEntity.setSchemaId(schema.getId());

        // save model entity to persistence instance
        Entity entity = getModelEntity();
        Entity entityCopy = EcoreUtil.copy(entity);
        // tag both the model entity and its copy with the persistence id
        AnnotationHelper.addAnnotation(entity, "PERSISTENCE_ID", optimEntity.getId());
        AnnotationHelper.addAnnotation(entityCopy, "PERSISTENCE_ID", optimEntity.getId());
        // The copy is stored in an SQLObjectContentImpl, which is the content kind the row-based
        // constructor unwraps when reading it back.
        optimEntity.setPersistenceContent(new SQLObjectContentImpl(entityCopy));
        return optimEntity;
    }

    @Override
    public boolean deleteModelContent() throws SQLException, IOException
    {
        // not used in this model entity
        return true;
    }

    @Override
    public void insertModelContent() throws SQLException, IOException, CoreException
    {
        // not used in this model entity
        Entity model = getModelEntity();
        // for each column
        List<Attribute> columns = model.getAttributes();
        for (Attribute column : columns)
        {
            // find column privacy information if any
            List<PrivacyInformation> privacyAnnotations = AnnotationHelper.getObjectExtensionsByType(column, PrivacyInformation.class);
            if (privacyAnnotations.isEmpty())
            {
                // no privacy information found
                continue;
            }
        }
    }

    /**
     * @return the name as datastore.schema.entity
     */
    public String getThreePartName()
    {
        // For datastore DS1, schema SALES and entity ORDERS this gives "DS1.SALES.ORDERS"; both
        // datastore and schema must be non-null.
        return String.format("%s.%s.%s", datastore.getName(), schema.getName(), getModelEntity().getName());
    }

    @Override
    public boolean updateInsertModelContent() throws SQLException, IOException, CoreException
    {
        return true;
    }

    public Schema getSchema()
    {
        return schema;
    }

    public void setSchema(Schema schema)
    {
        // Changing the schema does not look up the datastore again, so datastore still refers to
        // the earlier schema's datastore.
        this.schema = schema;
    }

    public Datastore getDatastore()
    {
        return datastore;
    }

    /**
     * A missing row gives a new empty list, and exceptions from getEntity propagate to the caller.
     */
    public static List<Attribute> getEntityAttributes(String optimEntityId, PersistenceManager persistenceManager) throws SQLException
    {
        Entity model = getEntity(optimEntityId, persistenceManager);
        if (model != null)
        {
            return model.getAttributes();
        }
        return new ArrayList<Attribute>();
    }

    public static Entity getEntity(String optimEntityId, PersistenceManager persistenceManager) throws SQLException
    {
        // Unlike getOptimModelEntity, null arguments throw here and SQLException propagates to the
        // caller.
        if (persistenceManager == null) throw new IllegalArgumentException("'persistenceManager' can not be null.");
        if (optimEntityId == null) throw new IllegalArgumentException("'entityId' can not be null.");

        // get optim table by id
        OptimEntity optimEntity = persistenceManager.getEntityWithId(OptimEntity.class, optimEntityId);
        if (optimEntity == null) return null;
        // The full wrapper is built so the Entity is read from the row's stored content. Schema
        // and datastore are resolved along the way, and a failed lookup there raises
        // IllegalStateException.
        OptimModelEntity modelEntity = new OptimModelEntity(optimEntity, persistenceManager);
        // populate table model entity and return the entity
        return modelEntity.getModelEntity();
    }

   public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException 
   {
		// Returns a new empty list each time, so no change records come from this wrapper.
		return new ArrayList<ChangeRecord>();
	}

}
