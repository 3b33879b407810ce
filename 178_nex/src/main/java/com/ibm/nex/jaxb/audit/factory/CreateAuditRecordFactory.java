package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.CreateAuditRecord;

import java.util.Map;

/**
 * This factory is used to create an instance of {@code CreateAuditRecord}.
 */
public class CreateAuditRecordFactory extends
        AbstractAuditRecordFactory<CreateAuditRecord> implements
        ICreateAuditRecordFactory {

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
    public CreateAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // The record class is handed to the superclass so its createAuditRecord can build an
        // instance of this concrete type; the object value is only stored here.
        super(CreateAuditRecord.class, uniqueObjectIdentifier, objectType);
        this.objectValue = objectValue;        
    }

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param propertyMap the map of properties
     * @param objectValue the object's value
     */
    public CreateAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        // Same as the three-argument form, but the property map is also handed to the superclass
        // for the record's properties.
        super(CreateAuditRecord.class, uniqueObjectIdentifier, objectType, propertyMap);
        this.objectValue = objectValue;
    }

    /**
     * Constructor
     * @param objectId the object ID
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param objectValue the object's value
     */
    public CreateAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // This form also passes an explicit object ID through to the superclass, instead of
        // leaving it for the superclass to set.
        super(CreateAuditRecord.class, objectId, uniqueObjectIdentifier, objectType);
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
    public CreateAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        super(CreateAuditRecord.class, objectId, uniqueObjectIdentifier, objectType, propertyMap);  
        this.objectValue = objectValue;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getObjectValue() {
        // May be null when no value was given at construction or set later; the record then gets a
        // null object value.
        return objectValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectValue(String objectValue) {
        // A change here affects only records built afterwards, because createAuditRecord reads the
        // value at build time.
        this.objectValue = objectValue;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CreateAuditRecord createAuditRecord() {
        // The superclass builds the record and fills the common fields; the object value is added
        // afterwards, so it overrides anything the superclass set for that field.
        CreateAuditRecord createAuditRecord = super.createAuditRecord();
        // Read through the getter so that a subclass override of getObjectValue is honoured.
        createAuditRecord.setObjectValue(getObjectValue());
        return createAuditRecord;
    }

}
