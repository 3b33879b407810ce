package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.configuration.beans.ManagerConfiguration;
import com.ibm.nex.console.configuration.beans.ManagerConfigurationTable;
import com.ibm.nex.console.dao.ConfigurationDBManager;
import com.ibm.nex.console.framework.logging.AbstractLoggableDelegate;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * ConfigurationDBManagerImpl implements ConfigurationDBManager
 *
 *
 */
public class ConfigurationDBManagerImpl extends AbstractBaseDBManager implements ConfigurationDBManager{

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$
	private AbstractLoggableDelegate logger = new AbstractLoggableDelegate(
			getClass());
	
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.dao.ConfigurationDBManager#getCustomConfiguration(int)
	 */
	public ManagerConfiguration getCustomConfiguration(int envID) throws ErrorCodeException{
		// Stays null when the unmarshalled root is not a ManagerConfiguration.
		ManagerConfiguration configuration = null;

		try{
			//get stream
			InputStream config = getConfigurationInputStream(envID, true);
			if(config == null)
				return null;

			//convert input stream xml to java object
			// The value passed to newInstance determines the package in which the ObjectFactory class
			// is found.  The configuration beans has an ObjectFactory.
			JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.console.configuration.beans");
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			// A null stream, meaning no row for envID, has already returned null above.
			Object obj = unmarshaller.unmarshal(config);
			if(obj instanceof ManagerConfiguration){
				configuration = (ManagerConfiguration)obj;
			}
		}catch(JAXBException e) {
			logger.error("Failed to convert manager configuration xml into java beans");
			throw new ErrorCodeException(5008, Severity.ERROR, e.getMessage(), null, e);
		}catch (SQLException e) {
			logger.error("Failed to retrieve the manager configuration xml from meta-data database.");
			throw new ErrorCodeException(5008, Severity.ERROR, e.getMessage(), null, e);
		}
		return configuration;
	}
	
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.dao.ConfigurationDBManager#getDefaultConfiguration(int)
	 */
	public ManagerConfiguration getDefaultConfiguration(int envID) throws ErrorCodeException {
		// Same steps as the custom read, but always takes the default XML column.
		ManagerConfiguration configuration = null;

		try{
			//get stream
			InputStream config = getConfigurationInputStream(envID, false);
			if(config == null)
				return null;

			//convert input stream xml to java object
			// The value passed to newInstance determines the package in which the ObjectFactory class
			// is found.  The configuration beans has an ObjectFactory.
			JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.console.configuration.beans");
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			Object obj = unmarshaller.unmarshal(config);
			if(obj instanceof ManagerConfiguration){
				configuration = (ManagerConfiguration)obj;
			}
		}catch(JAXBException e) {
			logger.error("Failed to convert manager configuration xml into java beans: " + e.getMessage());
			throw new ErrorCodeException(5008, Severity.ERROR, e.getMessage(), null, e);
		}catch (SQLException e) {
			logger.error("Failed to retrieve the manager configuration xml from meta-data database: " + e.getMessage());
			throw new ErrorCodeException(5008, Severity.ERROR, e.getMessage(), null, e);
		}
		return configuration;
	}

	
	/**
	 * Get the input stream for configuration xml
	 * @param envID
	 * @param custom
	 * @return the configuration xml stream, or null if no configuration exists for envID
	 * @throws ErrorCodeException 
	 * @throws SQLException
	 */
	private InputStream getConfigurationInputStream(int envID, boolean custom)throws SQLException, ErrorCodeException{
		
		try{
			//query db to get xml string
			List<ManagerConfigurationTable> configurations = entityManager.queryEntities(ManagerConfigurationTable.class, "getConfigurationForEnvID",envID);
			
			// No configuration row for this environment yields null instead of an exception.
			if(configurations.size()<=0)
				return null;
	
			// Only the first row per environment ID is used.
			ManagerConfigurationTable configTable = configurations.get(0);
	
			// An empty or null custom XML falls back to the default XML, so callers of the custom
			// read still get a configuration.
			if(custom && configTable.getCustomConfiguration()!=null &&
					configTable.getCustomConfiguration().length()>0){
				// getBytes uses the platform default charset, matching output.toString() on save.
				return new ByteArrayInputStream(configTable.getCustomConfiguration().getBytes());
			}else{
				return new ByteArrayInputStream(configTable.getDefaultConfiguration().getBytes());
			}
		}catch(SQLException e){
			throw new ErrorCodeException(5016,"mgr_configuration");
		}
	}

	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.dao.ConfigurationDBManager#saveCustomConfiguration(int,  com.ibm.nex.console.configuration.beans.ManagerConfiguration)
	 */
	public void saveCustomConfiguration(int envID, ManagerConfiguration config)throws ErrorCodeException {


		try{
			
			List<ManagerConfigurationTable> configurations = entityManager.queryEntities(ManagerConfigurationTable.class, "getConfigurationForEnvID",envID);
						
			// When no row exists for envID nothing is saved and no error is raised.
			if(configurations.size()>0){
				ManagerConfigurationTable configTable = configurations.get(0);
				// Passing null clears the custom XML, which restores the default on the next
				// custom read.
				if(config==null){
					configTable.setCustomConfiguration(null);
					entityManager.updateEntity(configTable);
				}else{
					try {
						JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.console.configuration.beans");
						Marshaller marshaller = jc.createMarshaller();
						ByteArrayOutputStream output = new ByteArrayOutputStream();
						marshaller.marshal(config, output);
						// Stored as a string in the default charset, and read back with the same
						// charset.
						configTable.setCustomConfiguration(output.toString());
						entityManager.updateEntity(configTable);
					} catch (JAXBException e) {
						logger.error("Failed to marshal ManagerConfiguration back to XML: " + e.getMessage());
						throw new ErrorCodeException(5008, Severity.ERROR, e.getMessage(), null, e);
					}
				}
			}
		}catch (SQLException e) {
			throw new ErrorCodeException(5016,"mgr_configuration");
		}
	}

}
