package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.ReadAuditRecord;

import java.util.Map;

/**
 * This factory is used to create an instance of {@code ReadAuditRecord}.
 */
public class ReadAuditRecordFactory extends
        AbstractAuditRecordFactory<ReadAuditRecord> implements
        IReadAuditRecordFactory {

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
    public ReadAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // The record class is handed to the superclass so that its createAuditRecord produces a
        // ReadAuditRecord.
        super(ReadAuditRecord.class, uniqueObjectIdentifier, objectType);
        this.objectValue = objectValue;        
    }

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param propertyMap the map of properties
     * @param objectValue the object's value
     */
    public ReadAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        // The property map is passed to the superclass together with the identifier and type.
        super(ReadAuditRecord.class, uniqueObjectIdentifier, objectType, propertyMap);  
        this.objectValue = objectValue;
    }

    /**
     * Constructor
     * @param objectId the object ID
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum} 
     * @param objectValue the object's value
     */
    public ReadAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final String objectValue) {
        // The explicit object ID is passed through to the superclass.
        super(ReadAuditRecord.class, objectId, uniqueObjectIdentifier, objectType);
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
    public ReadAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final String objectValue) {
        // The full form: object ID, identifier, type and property map all go to the superclass.
        super(ReadAuditRecord.class, objectId, uniqueObjectIdentifier, objectType, propertyMap);  
        this.objectValue = objectValue;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getObjectValue() {
        return objectValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectValue(String objectValue) {
        // Only records created after this call get the new value.
        this.objectValue = objectValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReadAuditRecord createAuditRecord() {
        // The common fields come from the superclass; the object value is set after them.
        final ReadAuditRecord readAuditRecord = super.createAuditRecord();
        readAuditRecord.setObjectValue(this.getObjectValue());
        return readAuditRecord;
    }

}
