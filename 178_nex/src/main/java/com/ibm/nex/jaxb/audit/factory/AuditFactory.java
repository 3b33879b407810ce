/*
 * Builds audit records for the audit XML schema: change and security-change records are filled
 * here from the shared ObjectFactory instance, while create, delete, read and execution records
 * are handed to separate record factory classes. As a wrapper it also supplies the root element
 * and the schema file name. Every record that the code here fills itself goes through
 * checkReference before any field is set, so a blank reference or a missing type throws
 * IllegalArgumentException.
 */
package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.ChangeAuditRecord;
import com.ibm.nex.jaxb.audit.CreateAuditRecord;
import com.ibm.nex.jaxb.audit.DeleteAuditRecord;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.jaxb.audit.ObjectFactory;
import com.ibm.nex.jaxb.audit.OptimAuditType;
import com.ibm.nex.jaxb.audit.ReadAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityChangeAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityCreateAuditRecord;
import com.ibm.nex.jaxb.factory.AbstractJAXBFactoryWrapper;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;

import javax.xml.bind.JAXBElement;

/**
 * A wrapper for the audit {@link ObjectFactory}; its static methods create the audit records
 * through the record factories.
 */
public final class AuditFactory extends AbstractJAXBFactoryWrapper<OptimAuditType> {

    public static final String AUDIT_XML_SCHEMA = "optim-audit.xsd";

    /**
     * Shared by all static methods and by getRootElement, so each record made here comes from this
     * one ObjectFactory.
     */
    public static ObjectFactory instance = new ObjectFactory();

    @Override
    public JAXBElement<OptimAuditType> getRootElement(OptimAuditType value) {
        // Wraps the value in the root element that the ObjectFactory defines for the audit
        // document.
        return instance.createOptimAudit(value);
    }

    @Override
    public String getSchemaFileName() {
        return AUDIT_XML_SCHEMA;
    }

    /**
     * Shortest form: no object id and no original or new values, so those fields stay null after
     * initChangeAuditRecord.
     */
    public static ChangeAuditRecord createChangeAuditRecord(String objectReference, AuditObjectTypeEnum objectType) {
        return createChangeAuditRecord(null, objectReference, objectType, null, null);
    }

    public static ChangeAuditRecord createChangeAuditRecord(String objectReference, AuditObjectTypeEnum objectType,
            String originalObjectValue, String newObjectValue) {
        return createChangeAuditRecord(null, objectReference, objectType, originalObjectValue, newObjectValue);
    }

    /**
     * Full form that the two overloads above delegate to; objectId may be null, but
     * objectReference must be non-empty and objectType non-null.
     */
    public static ChangeAuditRecord createChangeAuditRecord(String objectId, String objectReference, AuditObjectTypeEnum objectType,
            String originalObjectValue, String newObjectValue) {
        return initChangeAuditRecord(instance.createChangeAuditRecord(), objectId, objectReference, objectType,
                originalObjectValue, newObjectValue);
    }

    public static SecurityChangeAuditRecord createSecurityChangeAuditRecord(String objectReference, AuditObjectTypeEnum objectType) {
        // Goes straight to initChangeAuditRecord, whose type parameter lets it return the
        // SecurityChangeAuditRecord without a cast; id and both values are left null.
        return initChangeAuditRecord(instance.createSecurityChangeAuditRecord(), null, objectReference, objectType, null, null);
    }

    public static CreateAuditRecord createCreateAuditRecord(String objectReference, AuditObjectTypeEnum objectType) {
        return createCreateAuditRecord(objectReference, objectType, null);
    }

    public static CreateAuditRecord createCreateAuditRecord(String objectReference, AuditObjectTypeEnum objectType, String objectValue) {
        return new CreateAuditRecordFactory(objectReference, objectType, objectValue).createAuditRecord();
    }

    public static SecurityCreateAuditRecord createSecurityCreateAuditRecord(String objectReference, AuditObjectTypeEnum objectType) {
        // the record factories make the base record types only, so the subtype is set up here
        SecurityCreateAuditRecord record = instance.createSecurityCreateAuditRecord();
        // The check runs before any setter, so on bad input the new record is dropped and nothing
        // is returned; objectValue is never set here.
        checkReference(objectReference, objectType);
        record.setObjectReference(objectReference);
        record.setObjectType(objectType);
        return record;
    }

    public static DeleteAuditRecord createDeleteAuditRecord(String objectReference, AuditObjectTypeEnum objectType, String objectValue) {
        return new DeleteAuditRecordFactory(objectReference, objectType, objectValue).createAuditRecord();
    }

    public static ReadAuditRecord createReadAuditRecord(String objectReference, AuditObjectTypeEnum objectType) {
        return createReadAuditRecord(objectReference, objectType, null);
    }

    public static ReadAuditRecord createReadAuditRecord(String objectReference, AuditObjectTypeEnum objectType, String objectValue) {
        return new ReadAuditRecordFactory(objectReference, objectType, objectValue).createAuditRecord();
    }

    public static ExecutionAuditRecord createExecutionAuditRecord(String objectReference, AuditObjectTypeEnum objectType,
            ExecutionStatusType executionStatus) {
        return new ExecutionAuditRecordFactory(objectReference, objectType, executionStatus).createAuditRecord();
    }

    /**
     * Fills the five shared change fields on a record the caller has made; being generic, it hands
     * the record back as its own subtype.
     */
    private static <T extends ChangeAuditRecord> T initChangeAuditRecord(T record, String objectId, String objectReference,
            AuditObjectTypeEnum objectType, String originalObjectValue, String newObjectValue) {
        // Checked first so a failing call sets no field; for example a reference of "" throws even
        // when the type is given.
        checkReference(objectReference, objectType);
        record.setObjectId(objectId);
        record.setObjectReference(objectReference);
        record.setObjectType(objectType);
        record.setOriginalObjectValue(originalObjectValue);
        record.setNewObjectValue(newObjectValue);
        return record;
    }

    /**
     * The same rule as the record factories apply: a reference and a type are required.
     */
    private static void checkReference(String objectReference, AuditObjectTypeEnum objectType) {
        // The null tests come before isEmpty so a null reference throws IllegalArgumentException,
        // not NullPointerException; one message covers all three failures, so it does not tell
        // which argument was bad.
        if (objectReference == null || objectType == null || objectReference.isEmpty()) {
            throw new IllegalArgumentException("Null or empty value passed for objectReference or objectType");
        }
    }
}
