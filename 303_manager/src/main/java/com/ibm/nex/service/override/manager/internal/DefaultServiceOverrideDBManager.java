/*
 * Persists each service's Overrides as XML bytes in a ServiceOverrideData directory entity found
 * by service ID through the FIND_OVERRIDES_BY_SERVICEID named query, whose SQL trims trailing
 * blanks from the stored SERVICE_ID before comparing. Writes go Overrides → JAXB marshal →
 * ByteArrayDirectoryContent → insert or update, and reads reverse that path through a StAX reader
 * with DTDs and external entities turned off. SQL, IO and JAXB failures, plus StAX failures on
 * reads, are logged and rethrown as ErrorCodeException with code 5019. registerEntities adds
 * ServiceOverrideData and related entity classes to those the base service registers.
 */
package com.ibm.nex.service.override.manager.internal;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.service.override.manager.entity.Overrides;
import com.ibm.nex.service.override.manager.entity.ServiceOverrideData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DefaultServiceOverrideDBManager  extends DefaultDirectoryEntityService implements ServiceOverrideDBManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * This method retrieves the persisted override definition associated with the 
	 * supplied service. 
	 * @param serviceId
	 * @return the persisted content, or null if there is none
	 * @throws SQLException
	 * @throws IOException
	 */
	private byte[] getServiceOverrideData(String serviceId) throws SQLException, IOException{
		
		byte[] overrideContent = new byte[0];		
		// Update and delete use queryEntity, but this uses the content-loading query because the
		// stored bytes are read straight after.
		ServiceOverrideData contentEntity= queryDirectoryEntityWithContent(ServiceOverrideData.class, ServiceOverrideData.FIND_OVERRIDES_BY_SERVICEID, serviceId);
		
		// A null result means no row exists for the service, which getServiceOverrides passes on
		// as null rather than trying to parse anything; the empty array set above is always
		// replaced or never returned.
		if (contentEntity != null){
			ByteArrayDirectoryContent byteArrayContent = contentEntity.getDirectoryContent();
			overrideContent = byteArrayContent.getRawContent();
			return overrideContent;
		}
		else return null;	
		
    }
	
	/**
	 * This method is used to marshall an overrides class into byte array
	 * 
	 * @param overrides
	 */
	private byte[] marshallOverrides(Overrides overrides) throws ErrorCodeException{
		byte[] byteArray;
		JAXBContext jaxb;
		Marshaller marshaller;
		try {
			// The context is built from the entity package, whose ObjectFactory registry creates
			// Overrides and OverrideEntry; a fresh context and marshaller are created on every
			// call.
			jaxb = JAXBContext.newInstance("com.ibm.nex.service.override.manager.entity"); //$NON-NLS-1$
			marshaller  = jaxb.createMarshaller();
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// Overrides is written with its "overrides" root element and field access, so the
			// result is a complete XML document that getServiceOverrides can read back.
			marshaller.marshal(overrides, outputStream);
			byteArray = outputStream.toByteArray();
			return byteArray; 
			
		} catch (JAXBException e) {
			error("Unable to marshall overrides: " + e.getMessage());  //$NON-NLS-1$
			// Only JAXB failures are caught here; the caller sees them as ErrorCodeException
			// before anything is written to the database.
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		}		
	}
	
	/**
	 * This method is used to get overrides associated with a specific service
	 * 
	 * @param serviceId
	 * @return the overrides, or null if none are persisted for the service
	 */
	@Override
	public Overrides getServiceOverrides(String serviceId)throws ErrorCodeException {
		
		Overrides overrides;
		
		try {
			byte[] overrideDataContent = getServiceOverrideData(serviceId);
			// With no stored row the caller gets null, not an empty Overrides, so callers must
			// check for null before calling getOverrideEntries.
			if (overrideDataContent == null) {
				return null;
			}
			JAXBContext jaxb = JAXBContext.newInstance("com.ibm.nex.service.override.manager.entity");
			Unmarshaller unmarshaller = jaxb.createUnmarshaller();
			ByteArrayInputStream inputStream = new ByteArrayInputStream(overrideDataContent);
			// Parse without DTDs or external entities
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Turning off DTD support and external entities stops stored XML from expanding
			// entities or fetching outside resources while it is parsed.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
			// Unmarshalling from the configured reader, rather than from the raw stream, is what
			// makes the two settings above apply.
			overrides = (Overrides) unmarshaller.unmarshal(reader);
			return overrides;
			
		} catch (JAXBException e) {
			// Every failure maps to the same code 5019; only the logged text separates parse
			// failures from retrieval failures.
			error("Unable to marshall overrides: " + e.getMessage());  //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (XMLStreamException e) {
			error("Unable to marshall overrides: " + e.getMessage());  //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (SQLException e) {
			error("Unable to retrieve overrides: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (IOException e) {
			error("Unable to retrieve overrides: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		}	
	}
			
	/**
	 * This method inserts persisted override definition associated with the 
	 * supplied service. 
	 * @param serviceId
	 * @param override
	 */
	@Override
	public void setServiceOverrides(String serviceId, Overrides override)throws ErrorCodeException
	{
		try {
			ServiceOverrideData serviceOverrideData = new ServiceOverrideData();
			serviceOverrideData.setServiceId(serviceId);
			// The creating user is always recorded as "admin", whoever the caller is.
			serviceOverrideData.setCreateUser("admin");
			// Marshalling happens before the insert, so a JAXB failure leaves the database
			// untouched.
			ByteArrayDirectoryContent byteArrayContent = new ByteArrayDirectoryContent(marshallOverrides(override));
			serviceOverrideData.setDirectoryContent(byteArrayContent);
			// No check for an existing row is made here; replacing a service's stored overrides
			// goes through updateServiceOverrides.
			insertDirectoryEntity(serviceOverrideData);
			
		} catch (SQLException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		}
	}
	

	/**
	 * This method updates  persisted override definition associated with the 
	 * supplied service. 
	 * @param serviceId
	 * @param overrides
	 */
	@Override
	public void updateServiceOverrides(String serviceId, Overrides overrides)throws ErrorCodeException
	{
		try {
					
			// Only the directory content is replaced; the entity's other columns stay as they were
			// loaded.
			ServiceOverrideData serviceOverrideData = queryEntity(ServiceOverrideData.class, ServiceOverrideData.FIND_OVERRIDES_BY_SERVICEID, serviceId);
			
			// When the service has no stored row, the update silently does nothing and inserts
			// nothing.
			if (serviceOverrideData != null){
				ByteArrayDirectoryContent byteArrayContent = new ByteArrayDirectoryContent(marshallOverrides(overrides));			
				serviceOverrideData.setDirectoryContent(byteArrayContent);
				updateDirectoryEntity(serviceOverrideData);
			}			
		} catch (SQLException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		}
		
	}

	/**
	 * This method deletes  persisted override definition associated with 
	 * the supplied service. 
	 * @param serviceId
	 */
	@Override
	public void deleteServiceOverrides(String serviceId)throws ErrorCodeException
	{
		try {
				
			ServiceOverrideData serviceOverrideData = queryEntity(ServiceOverrideData.class, ServiceOverrideData.FIND_OVERRIDES_BY_SERVICEID, serviceId);
			
			// Deleting overrides for a service that has none is a no-op and raises no error.
			if (serviceOverrideData != null){
				deleteDirectoryEntity(serviceOverrideData);
			}			
		} catch (SQLException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage()); //$NON-NLS-1$
			throw new ErrorCodeException("IOQMA", 5019 ,e.getMessage());
		}
	}
 
	
	@Override
	protected void registerEntities() throws SQLException {
		// The base registrations run first, then the design-directory entity classes; Service
		// comes before ServiceOverrideData, whose SERVICE_ID column declares a foreign key to
		// OPTIM_SERVICES.ID.
		super.registerEntities();
		registerEntity(Folder.class);
		registerEntity(OptimEntity.class);
		registerEntity(PointAndShootList.class);
		registerEntity(OptimAccessDefinition.class);
		registerEntity(TableMap.class);
		registerEntity(Service.class);
		registerEntity(ServiceOverrideData.class);
	}


}
