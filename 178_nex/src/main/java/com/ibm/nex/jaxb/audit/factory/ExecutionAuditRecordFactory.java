package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;

import java.util.Map;

/**
 * This factory is used to create an instance of {@code ExecutionAuditRecord}.
 */
public class ExecutionAuditRecordFactory extends
        AbstractAuditRecordFactory<ExecutionAuditRecord> implements
        IExecutionAuditRecordFactory {

    /**
     * The copyright
     */
    public static final String COPYRIGHT =
            "\u00A9 Copyright IBM Corp. 2010";

    /**
     * The object's {@code ExecutionStatusType} value
     */
    private ExecutionStatusType executionStatus = null;

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum}
     * @param executionStatus the object's {@code ExecutionStatusType} value
     */
    public ExecutionAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final ExecutionStatusType executionStatus) {
        // The record class is handed to the superclass, which creates the ExecutionAuditRecord;
        // the execution status is kept only in this factory.
        super(ExecutionAuditRecord.class, uniqueObjectIdentifier, objectType);
        this.executionStatus = executionStatus;
    }

    /**
     * Constructor
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum}
     * @param propertyMap the map of properties
     * @param executionStatus the object's {@code ExecutionStatusType} value
     */
    public ExecutionAuditRecordFactory(final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final ExecutionStatusType executionStatus) {
        // The property map is given to the superclass, which fills in the shared record fields.
        super(ExecutionAuditRecord.class, uniqueObjectIdentifier, objectType, propertyMap);
        this.executionStatus = executionStatus;
    }

    /**
     * Constructor
     * @param objectId the object ID
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum}
     * @param executionStatus the object's {@code ExecutionStatusType} value
     */
    public ExecutionAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final ExecutionStatusType executionStatus) {
        // The explicit object ID is passed through to the superclass along with the identifier and
        // type.
        super(ExecutionAuditRecord.class, objectId, uniqueObjectIdentifier, objectType);
        this.executionStatus = executionStatus;
    }

    /**
     * Constructor
     * @param objectId the object ID
     * @param uniqueObjectIdentifier the unique object identifier
     * @param objectType the {@code AuditObjectTypeEnum}
     * @param propertyMap the map of properties
     * @param executionStatus the object's {@code ExecutionStatusType} value
     */
    public ExecutionAuditRecordFactory(final String objectId,
            final String uniqueObjectIdentifier,
            final AuditObjectTypeEnum objectType,
            final Map<String, String> propertyMap, final ExecutionStatusType executionStatus) {
        // The full form: object ID, identifier, type and property map all go to the superclass;
        // only the status is kept here.
        super(ExecutionAuditRecord.class, objectId, uniqueObjectIdentifier, objectType, propertyMap);
        this.executionStatus = executionStatus;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public ExecutionStatusType getExecutionStatus() {

        // Null when no status was supplied, and then the record's status is null as well.
        return this.executionStatus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setExecutionStatus(final ExecutionStatusType executionStatus) {
        // Only records created after this call carry the new status.
        this.executionStatus = executionStatus;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public ExecutionAuditRecord createAuditRecord() {
        // The superclass fills the common fields first; the execution status is added afterwards.
        final ExecutionAuditRecord executionAudit = super.createAuditRecord();
        // The field is read directly rather than through getExecutionStatus, so a subclass
        // override of that getter is not used here.
        executionAudit.setStatus(executionStatus);
        return executionAudit;
    }

}
