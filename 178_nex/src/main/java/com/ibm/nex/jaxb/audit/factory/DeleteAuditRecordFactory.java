package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.DeleteAuditRecord;

import java.util.Map;

/**
 * This factory is used to create an instance of {@code DeleteAuditRecord}.
 */
public class DeleteAuditRecordFactory extends
        AbstractAuditRecordFactory<DeleteAuditRecord> implements
        IDeleteAuditRecordFactory {

    /**
     * The copyright
     */
    public static final String COPYRIGHT =
            "\u00A9 Copyright IBM Corp. 2010";

    /**
     * The object's value
     */
    private String objectValue = null;

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param objectValue the object's value
     */
    public DeleteAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // The record class is handed to the superclass so its createAuditRecord returns a
        // DeleteAuditRecord; only the object value is kept in this factory.
        super(DeleteAuditRecord.class, uniqueObjectIdentifier, objectType);
        this.objectValue = objectValue;        
    }

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param propertyMap the map of properties
     * @param objectValue the object's value
     */
    public DeleteAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        // The property map goes to the superclass together with the identifier and type; this
        // class keeps no copy of it.
        super(DeleteAuditRecord.class, uniqueObjectIdentifier, objectType, propertyMap);
        this.objectValue = objectValue;            
    }

    /**
     * Constructor
     * @param objectId a {@code String} representing an object ID.
     * @param uniqueObjectIdentifier a {@code String} representing a unique identifier.
     * @param objectType the {@code AuditObjectTypeEnum} type.
     * @param objectValue a {@code String} representing an object value.
     */
    public DeleteAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // The explicit object ID is passed through to the superclass; the object value is still
        // stored only in this factory.
        super(DeleteAuditRecord.class, objectId, uniqueObjectIdentifier, objectType);
        this.objectValue = objectValue; 

    }

    /**
     * Constructor
     * @param objectId the object ID
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param propertyMap the map of properties
     * @param objectValue the object's value
     */
    public DeleteAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        // The full form: object ID, identifier, type and property map all go to the superclass.
        super(DeleteAuditRecord.class, objectId, uniqueObjectIdentifier, objectType, propertyMap);  
        this.objectValue = objectValue;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getObjectValue() {
        return this.objectValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectValue(String objectValue) {
        // The new value is used only by records created after this call; records built earlier
        // keep the value they were given.
        this.objectValue = objectValue;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteAuditRecord createAuditRecord() {
        // The common fields come from the superclass first; the delete-specific object value is
        // set after them.
        final DeleteAuditRecord deleteAuditRecord = super.createAuditRecord();
        // A null object value is passed through to the record unchanged.
        deleteAuditRecord.setObjectValue(this.getObjectValue());
        return deleteAuditRecord;
    }
}
