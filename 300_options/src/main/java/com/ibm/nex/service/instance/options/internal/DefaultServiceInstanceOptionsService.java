/*
 * Stores, reads and deletes a service instance's options as an XML document kept in an audit
 * record of the service-instance-options type. Writes go through marshall, which turns an
 * InstanceOptions bean into JAXB XML; the bytes are wrapped as directory content, checksummed and
 * inserted. Reads fetch that record for the instance, unmarshall the bytes and, given a locale,
 * relabel and sort the options. The request-based add first builds the beans from a
 * ServiceRequest's override descriptors and values, then delegates to the bean-based add. The add
 * and remove methods are synchronized on the service object.
 */
package com.ibm.nex.service.instance.options.internal;

import com.ibm.nex.core.entity.directory.AuditObjectType;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.ChecksumType;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.directory.utility.ChecksumUtil;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.svc.override.DefaultOverrideService;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.options.ServiceInstanceOptionsService;
import com.ibm.nex.service.instance.options.beans.InstanceOptions;
import com.ibm.nex.service.instance.options.beans.Option;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Default implementation of the SERVICE_INSTANCE_OPTION Service
 */
public class DefaultServiceInstanceOptionsService extends DefaultDirectoryEntityService implements ServiceInstanceOptionsService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Returns null for null input, for a parse failure (logged, not thrown) or for a root element
	 * that is not InstanceOptions, so callers must treat null as "no options".
	 */
	private InstanceOptions unmarshall(byte[] options) {
		if (options != null) {
			try {
				// A new JAXBContext is built on every call for the beans package, so it picks up
				// every class ObjectFactory registers there.
				JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.service.instance.options.beans");
				ByteArrayInputStream inputStream = new ByteArrayInputStream(options);
				Unmarshaller unmarshaller = jc.createUnmarshaller();
				// parse without DTDs or external entities
				XMLInputFactory inputFactory = XMLInputFactory.newFactory();
				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
				Object obj = unmarshaller.unmarshal(reader);
				if (!(obj instanceof InstanceOptions))
					return null;
				else {
					return (InstanceOptions) obj;
				}
			}

			catch (JAXBException e) {
				e.printStackTrace();
				this.error("Failed to unmarshall the service instance options xml into java beans: %s", e.getMessage());
				return null;
			}
			catch (XMLStreamException e) {
				e.printStackTrace();
				this.error("Failed to unmarshall the service instance options xml into java beans: %s", e.getMessage());
				return null;
			}
		}
		return null;
	}

	/**
	 * A JAXBException is logged rather than thrown, so the caller still gets whatever bytes the
	 * stream holds and goes on to store them.
	 */
	private byte[] marshall(InstanceOptions options) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Marshaller marshaller;
		try {
			JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.service.instance.options.beans");
			marshaller = jc.createMarshaller();
			marshaller.marshal(options, outputStream);
		} catch (JAXBException e) {
			e.printStackTrace();
			this.error("Failed to marshall the service instance options  into xml: %s", e.getMessage());
		}
		return outputStream.toByteArray();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.service.instance.options.ServiceInstanceOptionsService#addServiceInstanceOptions(java.lang.String, com.ibm.nex.service.instance.options.beans.InstanceOptions)
	 */
	public synchronized void addServiceInstanceOptions(String instanceID, InstanceOptions options) throws ErrorCodeException {

		// Marshalling runs before the instance lookup, so the XML is built even when the instance
		// turns out not to exist.
		byte[] xmlOptions = marshall(options);
		try {

			// The instance must already exist; it supplies the origin, service name and request
			// type copied into the audit record below, and a missing one raises error 5016.
			ServiceInstance serviceInstance = queryEntity(ServiceInstance.class, "findServiceInstancesById", instanceID);

			if (serviceInstance == null)
				throw new ErrorCodeException(5016,
						"optim_service_instance_options");

			OptimAuditRecords serviceInstanceOptions = new OptimAuditRecords();
			serviceInstanceOptions.setServiceInstanceId(instanceID);
			serviceInstanceOptions.setAuditType(AuditType.SERVICE_INSTANCE_OPTIONS.getLiteral());
			serviceInstanceOptions.setAuditSource(serviceInstance.getOrigin());
			serviceInstanceOptions.setObjectRef(serviceInstance.getServiceName());
			// The object type is derived from the request type by substring match; an unmatched
			// type gives an empty string.
			serviceInstanceOptions.setObjectType(getObjectType(serviceInstance.getRequestType()));

			ByteArrayDirectoryContent byteArrayContent = new ByteArrayDirectoryContent(xmlOptions);
			serviceInstanceOptions.setDirectoryContent(byteArrayContent);

			// The checksum is computed over the exact raw bytes stored in the record, using the
			// algorithm the audit type maps to.
			long checksum = getCheckSum(
					AuditType.SERVICE_INSTANCE_OPTIONS.getLiteral(),
					new ByteArrayInputStream(byteArrayContent.getRawContent()));
			serviceInstanceOptions.setChecksum(checksum);

			this.insertDirectoryEntity(serviceInstanceOptions);

		} catch (SQLException e) {
			this.error("Unable to insert service instance options for %s: %s", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		} catch (IOException e) {
			this.error("Unable to insert service instance options for %s: %s", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		}

	}

	/**
	 * Translate the options labels into locale specific strings
	 * 
	 * @param instanceOptions the instance options
	 * @param locale the locale
	 */
	private void translateInstanceOptions(InstanceOptions instanceOptions, Locale locale) {

		// Unsupported options are collected first and removed after the loop, because removing
		// from the list inside the for-each would throw a ConcurrentModificationException.
		List<Option> unavailableOverrides = new ArrayList<Option>();
		
		for (Option option : instanceOptions.getOptions()) {
			if (option.isOverride()) {
				// The variable override is not relabelled, so it keeps the descriptor name stored
				// at add time; every other override with an id gets its label for the locale.
				if (option.getId() != null && !option.getId().equals("com.ibm.nex.ois.pr0cmnd.variable")) {
					DefaultOverrideService service = new DefaultOverrideService();
					String label = service.getLabel(locale, option.getId());
					// A missing or empty label is only logged, and the option keeps the name it
					// was stored with.
					if (label != null && !label.isEmpty()) {
						option.setName(label);
					}
					else
					{
						error("Unable to retrieve override label for %s",option.getId());
					}
				}
			
				// removed unsupported overrides
				if (option.getId() == null){
					// Only override options can be dropped here; a non-override option with a null
					// id stays in the list.
					unavailableOverrides.add(option);
					continue;
				}
			}
		}
		instanceOptions.getOptions().removeAll(unavailableOverrides);
		// Sorting uses Option's natural ordering and runs after removal, so the caller receives a
		// filtered, ordered list.
		Collections.sort(instanceOptions.getOptions());
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.service.instance.options.ServiceInstanceOptionsService#getServiceInstanceOptions(java.lang.String, java.util.Locale)
	 */
	public InstanceOptions getServiceInstanceOptions(String instanceID, Locale locale) throws ErrorCodeException {

		try {
			byte[] optionsContent = new byte[0];
			OptimAuditRecords contentEntity = queryDirectoryEntityWithContent(
					OptimAuditRecords.class,
					"getAuditByServiceInstIdAudit", instanceID, AuditType.SERVICE_INSTANCE_OPTIONS.getLiteral());

			// No stored record for the instance yields null rather than an exception.
			if (contentEntity == null)
				return null;
			// The stored content is assumed to be byte-array content, matching what
			// addServiceInstanceOptions writes.
			optionsContent = ((ByteArrayDirectoryContent) contentEntity.getDirectoryContent()).getRawContent();

			InstanceOptions instanceOptions = unmarshall(optionsContent);
			
			// A null locale skips relabelling, filtering and sorting, so options come back exactly
			// as stored.
			if (locale != null && instanceOptions != null)
				translateInstanceOptions(instanceOptions, locale);
			
			return instanceOptions;

		} catch (SQLException e) {
			this.error("Unable to retrieve service instance options for %s: %s.", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		} catch (IOException e) {
			this.error("Unable to retrieve service instance options for %s: %s.", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.service.instance.options.ServiceInstanceOptionsService#removeServiceInstanceOptions(java.lang.String)
	 */
	public synchronized void removeServiceInstanceOptions(String instanceID) throws ErrorCodeException {
		try {
			
			OptimAuditRecords contentEntity = queryDirectoryEntityWithContent(OptimAuditRecords.class,
					"getAuditByServiceInstIdAudit", instanceID, AuditType.SERVICE_INSTANCE_OPTIONS.getLiteral());
			
			// Removing options for an instance that has none is a silent no-op.
			if (contentEntity != null)
			{
				deleteDirectoryEntity(contentEntity);
			}
		} catch (SQLException e) {
			this.error("Unable to delete service instance options for %s: %s.", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		} catch (IOException e) {
			this.error("Unable to delete service instance options for %s: %s.", instanceID, e.getMessage());
			throw new ErrorCodeException(5016,
					"optim_service_instance_options");
		}
	}

	/**
	 * Create a map of override descriptors based on source id
	 * 
	 * @param overrideGroups
	 * @return the map
	 */
	private HashMap<String,OverrideDescriptor> createOverrideIdMap(List<OverrideGroupDescriptor> overrideGroups) {
		
		HashMap<String, OverrideDescriptor> idMap = new HashMap<String, OverrideDescriptor>();
		
		for (OverrideGroupDescriptor overrideGroup : overrideGroups) {
			
			List<OverrideDescriptor> overrideDescriptors = overrideGroup.getOverrideDescriptors();
			
			for (OverrideDescriptor descriptor : overrideDescriptors) {
				// Keys are descriptor UUIDs across all groups; if two descriptors share a UUID,
				// the later one overwrites the earlier.
				idMap.put(descriptor.getUuid(), descriptor);
			}
		}
		
		return idMap;
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.nex.service.instance.options.ServiceInstanceOptionsService#addServiceInstanceOptions(java.lang.String, com.ibm.nex.model.svc.ServiceRequest, java.util.List)
	 */
	public synchronized void addServiceInstanceOptions(String instanceID, ServiceRequest serviceRequest,
			List<OverrideValue> overrideList) throws ErrorCodeException {
		
		// Null arguments are rejected with IllegalArgumentException, not ErrorCodeException,
		// before any lookup happens.
		if (instanceID == null)
			throw new IllegalArgumentException("The parameter 'instanceID' is null.");
		
		if (serviceRequest == null)
			throw new IllegalArgumentException("The parameter 'serviceRequest' is null.");

		List<OverrideGroupDescriptor> overrideGroups = serviceRequest.getOverrideGroups();
		
		// Without override groups nothing is stored at all; the case is only logged.
		if (overrideGroups != null) {
			
			HashMap<String, OverrideDescriptor> odMap = createOverrideIdMap(overrideGroups);
			
			DefaultOverrideService service = new DefaultOverrideService();
			
			Map<String, OverrideValue> values = service.getValuesAsMap(serviceRequest);
			
			// fix the map values with the override list 
			
			if (overrideList != null) {
				for(OverrideValue ov:overrideList)
				{
					// An override only replaces a request value when its UUID belongs to a known
					// descriptor. For example, with request values {u1:a, u2:b} and overrides
					// [u2:c, u3:d] where u3 has no descriptor, the map becomes {u1:a, u2:c}.
					if (odMap.containsKey(ov.getUuid())){
						values.put(ov.getUuid(), ov);
					}
				}
			}
			
			// create instance options
			InstanceOptions instanceOptions = new InstanceOptions();
			instanceOptions.setInstanceId(instanceID);
			
			// One override option is created per map entry, in the map's iteration order; the
			// order is settled later by sorting on read.
			for(String uuid: values.keySet())
			{
				OverrideValue ov = values.get(uuid);
				OverrideDescriptor overrideDescriptor = odMap.get(uuid);
				Option option = new Option();
				option.setOverride(true);
				// A value with no descriptor is still stored, with no id or name;
				// translateInstanceOptions later drops such null-id overrides when a locale is
				// given.
				if (overrideDescriptor != null)
				{
					// The variable override is named from the descriptor name, all others from the
					// label, which is why translation skips this id.
					if (overrideDescriptor.getId().equals("com.ibm.nex.ois.pr0cmnd.variable")) {
						option.setName(overrideDescriptor.getName());
					} else {
						option.setName(overrideDescriptor.getLabel());
					}
					option.setId(overrideDescriptor.getId());
				}
				else{
					// ignore it for now
					this.error("Unable to locate override description for UUID %s.",uuid);
				}
				option.setValue(ov.getValue());
			
				instanceOptions.getOptions().add(option);
			}
				
			// The final store goes through the bean-based add, which is synchronized on the same
			// object, so this nested call re-enters the lock already held.
			addServiceInstanceOptions(instanceID, instanceOptions);
		}
		else{
			this.error("Unable to retrieve override groups from service request.");
		}
	}
	
	/**
	 * Calculate the checksum value
	 * @param auditType the audit type
	 * @param content the content stream
	 * @return the checksum value
	 * @throws IOException throw if an I/O error occurs
	 */
	private long getCheckSum(String auditType, ByteArrayInputStream content)
			throws IOException {

		ChecksumType checksumType = null;

		// The audit type string is mapped back to its enum, then to its checksum algorithm through
		// AuditType's static map.
		checksumType = AuditType.auditChecksumMap.get(AuditType.get(auditType));

		long auditChecksum = 0;

		// With no mapped algorithm, or one other than ADLER32 or CRC32, the checksum stays 0.
		if (checksumType != null) {
			switch (checksumType) {
			case ADLER32: {
				auditChecksum = new ChecksumUtil().getChecksumAdler32(content);
				break;
			}
			case CRC32: {
				auditChecksum = new ChecksumUtil().getChecksumCRC32(content);
				break;
			}
			default:
				break;
			}
		}

		return auditChecksum;
	}
	
	/**
	 * Return the object type
	 * @param serviceRequestType the service request type
	 * @return the object type
	 */
	private String getObjectType(String serviceRequestType){
		
		String objectType = "";
		
		// The checks run in a fixed order and the first substring match wins, case-insensitively;
		// for example "ArchiveDelete" lowercases to "archivedelete", fails "extract", matches
		// "archive", and gives the archive request type.
		if (serviceRequestType.toLowerCase().contains("extract")){
			objectType = AuditObjectType.DISTRIBUTED_EXTRACT_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("archive")){
			objectType = AuditObjectType.DISTRIBUTED_ARCHIVE_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("delete")){
			objectType = AuditObjectType.DISTRIBUTED_DELETE_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("load")){
			objectType = AuditObjectType.DISTRIBUTED_LOAD_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("restore")){
			objectType = AuditObjectType.DISTRIBUTED_RESTORE_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("insert")){
			objectType = AuditObjectType.DISTRIBUTED_INSERT_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("convert")){
			objectType = AuditObjectType.DISTRIBUTED_CONVERT_REQUEST.getLiteral();
		}
		else if (serviceRequestType.toLowerCase().contains("compare")){
			objectType = AuditObjectType.DISTRIBUTED_COMPARE_REQUEST.getLiteral();
		}
		else
		{
			objectType = "";
		}
		
		return objectType;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService#registerEntities()
	 */
	@Override
	protected void registerEntities() throws SQLException {
        // The parent's entities are registered first; the two classes added here are the ones the
        // queries, inserts and deletes above operate on.
        super.registerEntities();
        registerEntity(ServiceInstance.class);
        registerEntity(OptimAuditRecords.class);
    }
}
