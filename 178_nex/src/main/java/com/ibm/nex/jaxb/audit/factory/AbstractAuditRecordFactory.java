package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.AuditRecord;
import com.ibm.nex.jaxb.audit.ChangeAuditRecord;
import com.ibm.nex.jaxb.audit.CreateAuditRecord;
import com.ibm.nex.jaxb.audit.DeleteAuditRecord;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.jaxb.audit.ReadAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityChangeAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityCreateAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityDeleteAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityImportAuditRecord;
import com.ibm.nex.xml.schema.common.NameValueEntry;
import com.ibm.nex.xml.schema.common.PropertyMapCollection;
import com.ibm.nex.xml.schema.common.factory.CommonFactory;

import java.util.Map;
import java.util.Set;

/**
 * Holds the fixed attributes for one kind of record and stamps them onto each record it creates,
 * so one factory can produce many records of the same object.
 */
public abstract class AbstractAuditRecordFactory<T extends AuditRecord> implements AuditRecordFactory<T> {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";
	
	private Class<T> type;
	private String objectId;
	private String objectReference;
	private AuditObjectTypeEnum objectType;
	private Map<String, String> propertyMap;
	
	/**
	 * Creates new instance of <code>AbstractAuditRecordFactory</code>.
	 * <p>
	 * Creates new instance of <code>AbstractAuditRecordFactory</code> with the provided
	 * <code>type</code>, <code>objectReference</code>, and 
	 * <code>objectType</code>, but no <code>objectId</code> and no <code>propertyMap</code>.
	 * 
	 * @param type the type
	 * @param objectReference the reference of the initial object
	 * @param objectType the type of the initial object
	 */
	public AbstractAuditRecordFactory(Class<T> type, String objectReference, AuditObjectTypeEnum objectType) {
		// A missing objectId and propertyMap are passed on as null, and createAuditRecord treats
		// both as absent.
		this(type, null, objectReference, objectType, null);
	}
	
	/**
	 * Creates new instance of <code>AbstractAuditRecordFactory</code>.
	 * <p>
	 * Creates new instance of <code>AbstractAuditRecordFactory</code> with the provided
	 * <code>type</code>, <code>objectReference</code>, 
	 * <code>objectType</code>, and <code>propertyMap</code>, but no <code>objectId</code>.
	 * 
	 * @param type the type
	 * @param objectReference the reference of the initial object
	 * @param objectType the type of the initial object
	 * @param propertyMap the collection of name value pairs
	 */
	public AbstractAuditRecordFactory(Class<T> type, String objectReference, AuditObjectTypeEnum objectType, 
			Map<String, String> propertyMap) {
		this(type, null, objectReference, objectType, propertyMap);
	}
	
	/**
	 * Creates new instance of <code>AbstractAuditRecordFactory</code>.
	 * <p>
	 * Creates new instance of <code>AbstractAuditRecordFactory</code> with the provided
	 * <code>type</code>, <code>objectId</code>, <code>objectReference</code>, and 
	 * <code>objectType</code>, but no <code>propertyMap</code>.
	 * 
	 * @param type the type
	 * @param objectId the id
	 * @param objectReference the reference of the initial object
	 * @param objectType the type of the initial object
	 */
	public AbstractAuditRecordFactory(Class<T> type, String objectId, String objectReference, AuditObjectTypeEnum objectType) {
		this(type, objectId, objectReference, objectType, null);
	}
	
	/**
	 * Creates new instance of <code>AbstractAuditRecordFactory</code>.
	 * <p>
	 * Creates new instance of <code>AbstractAuditRecordFactory</code> with the provided
	 * <code>type</code>, <code>objectId</code>, <code>objectReference</code>, 
	 * <code>objectType</code>, and <code>propertyMap</code>.
	 * 
	 * @param type the type
	 * @param objectId the id
	 * @param objectReference the reference of the initial object
	 * @param objectType the type of the initial object
	 * @param propertyMap the collection of name value pairs
	 */
	public AbstractAuditRecordFactory(Class<T> type, String objectId, String objectReference, AuditObjectTypeEnum objectType, 
			Map<String, String> propertyMap) {
		// The check below is the only validation; type is not checked here, so a null or
		// unsupported type fails later, in createAuditRecord.
		super();
		// The order matters: the null check has to come before isEmpty() so an absent reference
		// throws IllegalArgumentException rather than NullPointerException.
		if (objectReference == null || objectType == null || objectReference.isEmpty()) {
			throw new IllegalArgumentException("Null or empty value passed for objectReference or objectType");
		}
		this.type = type;
		this.objectId = objectId;
		this.objectReference = objectReference;
		this.objectType = objectType;
		// The map is kept by reference, so changes the caller makes after construction show up in
		// records created later.
		this.propertyMap = propertyMap;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T createAuditRecord() {

		AuditRecord record = null;
		
		// The Security variants are tested before their base types, so a subclass type gets an
		// instance of that subclass rather than of its base type.
		if (SecurityCreateAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createSecurityCreateAuditRecord();
		}
		else if (SecurityChangeAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createSecurityChangeAuditRecord();
		}
		else if (SecurityDeleteAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createSecurityDeleteAuditRecord();
		}
		else if (SecurityImportAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createSecurityImportAuditRecord();
		}
		else if (CreateAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createCreateAuditRecord();
		}
		else if (ChangeAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createChangeAuditRecord();
		}
		else if (DeleteAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createDeleteAuditRecord();
		}
		else if (ReadAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createReadAuditRecord();
		}
		else if (ExecutionAuditRecord.class.isAssignableFrom(type)) {
			record = AuditFactory.instance.createExecutionAuditRecord();
		}
		else {
			// A null type is not reached here; isAssignableFrom(null) throws NullPointerException
			// at the first test.
			throw new IllegalStateException("Type " + type + " is not a recognized type");
		}
		
		// The setters below can be called after construction, so values stored here are not
		// rechecked; a null objectReference set later is copied onto the record without error.
		record.setObjectId(objectId);
		record.setObjectReference(objectReference);
		record.setObjectType(objectType);
		// create property collection from property map
		if (propertyMap != null) {
			PropertyMapCollection propertyMapInternal = CommonFactory.instance.createPropertyMapCollection();
			Set<Map.Entry<String,String>> entries = propertyMap.entrySet();
			// Entries are copied in the map's iteration order, which decides the order of the
			// property elements; null keys or values are copied as they are.
			for(Map.Entry<String,String> entry : entries){
				NameValueEntry nameValueEntry = CommonFactory.instance.createNameValueEntry();
				nameValueEntry.setName(entry.getKey());
				nameValueEntry.setValue(entry.getValue());
				propertyMapInternal.getProperty().add(nameValueEntry);
			}
			record.setPropertyMap(propertyMapInternal);
		}
		
		// Safe because the record created above is of the type matched, base class or Security
		// variant.
		return (T)record;
	}

	/*
	 * Getters/Setters
	 */
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<T> getType() {
		return this.type;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectId() {
		return objectId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectId(String objectId) {
		// Unlike the constructor, the setters do no checks, so null or empty values can be put in
		// after construction.
		this.objectId = objectId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectReference() {
		return objectReference;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectReference(String objectReference) {
		this.objectReference = objectReference;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AuditObjectTypeEnum getObjectType() {
		return objectType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectType(AuditObjectTypeEnum objectType) {
		this.objectType = objectType;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, String> getPropertyMap() {
		return propertyMap;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPropertyMap(Map<String, String> propertyMap) {
		// The map is stored by reference, and createAuditRecord reads it on every call.
		this.propertyMap = propertyMap;
	}	
}
