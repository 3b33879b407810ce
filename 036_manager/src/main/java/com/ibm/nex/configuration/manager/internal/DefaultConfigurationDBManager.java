/*
 * Loads, saves and seeds manager configuration XML per environment id in the directory database,
 * converting it to and from ManagerConfiguration beans with JAXB. Each environment has one
 * ManagerConfigurationTable row tied to two stored contents: a default keyed by the row's default
 * configuration id and a custom one keyed by the row's own id. Both getters go through
 * getConfigurationInputStream, which picks which content to return and hands its bytes to the
 * unmarshaller. Saving marshals a bean back into the row's content. After a database connection
 * succeeds in stand-alone mode, environment 1 is seeded from bundled XML when its default cannot
 * be read or has a dashboard tab.
 */
package com.ibm.nex.configuration.manager.internal;

import com.ibm.nex.configuration.manager.ConfigurationDBManager;
import com.ibm.nex.configuration.manager.entity.ManagerConfiguration;
import com.ibm.nex.configuration.manager.entity.ManagerConfigurationTable;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.ConfigurationContentEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.manager.common.ManagerUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Platform;

/**
 * This is the default implementation of {@link ConfigurationDBManager}
 *
 */
public class DefaultConfigurationDBManager extends DefaultDirectoryEntityService implements ConfigurationDBManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013  \ufffd Copyright Sample\ufffd Labs, Inc. 2018";
	/**
	 * Environment id under which the stand-alone manager's configuration row is looked up and
	 * seeded; EMBEDDED_MANAGER_ID is used only by the embedded seeding path.
	 */
	public final static int STAND_ALONE_MANAGER_ID = 1;
	public final static int EMBEDDED_MANAGER_ID = 2;
	/**
	 * Charset used to encode the bundled default XML into bytes before it is inserted.
	 */
	public static final String DEFAULT_ENCODING = "UTF-8"; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public DefaultConfigurationDBManager() {}
	
	/**
	 * Unmarshals the custom XML, or the default when no custom content is stored. A root element
	 * that is not a ManagerConfiguration yields null. Conversion failures and SQL errors from the
	 * row lookup are logged and both surface as error 5008.
	 */
	@Override
	public ManagerConfiguration getCustomConfiguration(int envID) throws ErrorCodeException {
		
		ManagerConfiguration configuration = null;
		
		try {
			InputStream config = getConfigurationInputStream(envID, true);
			
			// A context path needs the named package to carry an ObjectFactory or a jaxb.index
			// file. It is rebuilt on every call.
			JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.configuration.manager.entity");

			Unmarshaller unmarshaller = jc.createUnmarshaller();
			Object obj = unmarshaller.unmarshal(config);
			
			if (obj instanceof ManagerConfiguration)
				configuration = (ManagerConfiguration)obj;
		} 
		catch (JAXBException e) {
			error("Failed to convert manager configuration xml into java beans", new Object[] {} );
			throw new ErrorCodeException("IOQMA", 5008,  "com.ibm.nex.configuration.manager.entity");		
		}
		catch (SQLException e) {
			error("Failed to retrieve the manager configuration xml from meta-data database.", new Object[] {} );
			throw new ErrorCodeException("IOQMA", 5008,  "com.ibm.nex.configuration.manager.entity");		
		}
		
		return configuration;
	}

	/**
	 * Same flow as getCustomConfiguration, except that a stored default content is always
	 * preferred over the custom one. Its log messages also include the cause's message.
	 */
	@Override
	public ManagerConfiguration getDefaultConfiguration(int envID) throws ErrorCodeException {
		
		ManagerConfiguration configuration = null;
		
		try {
			InputStream config = getConfigurationInputStream(envID, false);
						
			JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.configuration.manager.entity");

			Unmarshaller unmarshaller = jc.createUnmarshaller();
			Object obj = unmarshaller.unmarshal(config);
			
			if (obj instanceof ManagerConfiguration)
				configuration = (ManagerConfiguration)obj;
		} 
		catch (JAXBException e) {
			error("Failed to convert manager configuration xml into java beans: " + e.getMessage(), new Object[] {} );
			throw new ErrorCodeException("IOQMA", 5008,  "com.ibm.nex.configuration.manager.entity");		
		}
		catch (SQLException e) {
			error("Failed to retrieve the manager configuration xml from meta-data database: " + e.getMessage(), new Object[] {} );
			throw new ErrorCodeException("IOQMA", 5008,  "com.ibm.nex.configuration.manager.entity");		
		}
		
		return configuration;
	}

	/**
	 * Returns null when envID has no row or no content bytes are found. An SQLException from the
	 * first lookup, which sits outside the try, reaches the caller unchanged. Any failure after it
	 * is printed and rethrown as error 5016.
	 */
	private InputStream getConfigurationInputStream(int envID, boolean custom)
		throws SQLException, ErrorCodeException {
		
		ManagerConfigurationTable configTable = 
				queryEntity(ManagerConfigurationTable.class, "getConfigurationForEnvID", envID);
		
		try {
			if (configTable == null)
				return null;
			
			ByteArrayDirectoryContent byteInput = 
					queryDirectoryContent(configTable);
			// The custom configuration is the row's own content and the default is stored under
			// the default id. The default stands in while no custom one is saved; a row stored
			// with one content only keeps it as its own.
			ConfigurationContentEntity defaultContent = 
					queryEntity(ConfigurationContentEntity.class, "getById", configTable.getDefaultConfigurationId());
			// Trace: custom=true with a custom content stored keeps that content. custom=true with
			// none stored, or custom=false, switches to the default when one exists. With neither
			// content stored, the method returns null.
			if (defaultContent != null && (!custom || byteInput == null)) {
				byteInput = new ByteArrayDirectoryContent(defaultContent.getData());
			}
			if (byteInput == null) {
				return null;
			}

			byte[] customConfiguration = byteInput.getRawContent();
			if (customConfiguration == null) {
				return null;
			}
			return new ByteArrayInputStream(customConfiguration);
		} catch (SQLException e1) {
			e1.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		} catch (IOException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		} catch (Throwable e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		}
	}

	/**
	 * Does nothing when envID has no row. The marshalled XML replaces the row's directory content,
	 * which getConfigurationInputStream reads as the custom configuration, and the default content
	 * is left untouched. Marshalling failures map to 5008 and database failures to 5016.
	 */
	@Override
	public void saveCustomConfiguration(int envID,
			ManagerConfiguration config) throws ErrorCodeException {
		try {
			
			ManagerConfigurationTable configTable = queryEntity(ManagerConfigurationTable.class, "getConfigurationForEnvID", envID);
			
			if (configTable != null) {
				try {
					JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.configuration.manager.entity");
					Marshaller marshaller = jc.createMarshaller();
					
					ByteArrayOutputStream output = new ByteArrayOutputStream();
					marshaller.marshal(config, output);
					
					configTable.setDirectoryContent(new ByteArrayDirectoryContent(output.toByteArray()));
				} catch (JAXBException e) {
					error("Failed to marshal ManagerConfiguration back to XML: " + e.getMessage(), new Object[] {} );
					throw new ErrorCodeException("IOQMA", 5008,  "com.ibm.nex.configuration.manager.entity");
				}
				
				updateDirectoryEntity(configTable);
			}
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		}
	}
	
	@Override
	protected void registerEntities() throws SQLException {
		super.registerEntities();
		
		// ManagerConfigurationTable is registered only when ManagerUtils reports a stand-alone
		// install.
		if ( !ManagerUtils.isEmbedded() ) {
			// register the other directory tables
			registerEntity(ManagerConfigurationTable.class);
		}
		
	}

	public <T extends AttributeProvider> ResultSet executeQuery(
			Class<T> type,
			String dynamicSQL,
			LinkedHashMap<String, Object> parameterValueMap,
			Map<String, String> parameterColumnMap)
			throws SQLException {
		
		return null;
	}

	/**
	 * A single ConfigurationContentEntity is reused. It is first inserted as the default keyed by
	 * getDefaultConfigurationId. When customConfig is not null it is refilled and inserted again
	 * keyed by the row's id, matching how getConfigurationInputStream finds each. The row itself
	 * is inserted last, after the contents it refers to.
	 */
	@Override
	public void insertConfiguration(ManagerConfigurationTable newConfig,
			byte[] defaultConfig, byte[] customConfig) throws ErrorCodeException {
		
		try {
			ConfigurationContentEntity configContents = new ConfigurationContentEntity();
			
			// insert default config
			configContents.setId(newConfig.getDefaultConfigurationId());
			configContents.setContentType("XML");
			configContents.setData(defaultConfig);
			
			insertAbstractEntity(configContents);
			
			// insert custom config if exist
			if (customConfig != null) {
				configContents.setId(newConfig.getId());
				configContents.setContentType("XML");
				configContents.setData(customConfig);
				
				insertAbstractEntity(configContents);
			}
			
			insertAbstractEntity(newConfig);
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016,  "optim_mgr_configuration");
		}
	}
	

	/**
	 * Deletes the row found for envID. SQL and IO errors are printed and reported as false rather
	 * than thrown.
	 */
	private boolean deleteConfiguration(int envID) throws ErrorCodeException {
		try {
			
			ManagerConfigurationTable configTable = queryEntity(ManagerConfigurationTable.class, "getConfigurationForEnvID", envID);
			return deleteDirectoryEntity(configTable);	
			
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * This method will check whether the current environment is Standalone or embedded
	 * @return - true if embedded
	 */
	public static boolean isEmbedded(){
		
		// Embedded mode is detected by the designer UI bundle being installed in the running
		// Eclipse platform, separately from the ManagerUtils check used in registerEntities.
		if (Platform.getBundle("com.ibm.nex.designer.ui") != null) {
			return true;
		}
		return false;
	}
	
	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		// Only a stand-alone install runs the base connection handling and then the seeding, in
		// that order.
		if ( !isEmbedded() ) {
			super.connectSuccessful(event);
			
			saveDefaultConfigForSM();
		}
	}

	public void saveDefaultConfigForSM() {
		
		boolean createNewConfigEntry = false;
		
		try {
			ManagerConfiguration config = getDefaultConfiguration(DefaultConfigurationDBManager.STAND_ALONE_MANAGER_ID);
			// Reached only when a default was read. One with a dashboard tab is deleted and
			// replaced, while one without is kept. If the delete returns false, no new entry is
			// made.
			if(config.getDashboardTab() != null){
				boolean isDeleted = deleteConfiguration(DefaultConfigurationDBManager.STAND_ALONE_MANAGER_ID);
				if (isDeleted) {
					createNewConfigEntry = true;
				}
			}
		} catch (Exception e) {
			// Any read failure leads to a fresh entry. This includes no row for environment 1,
			// which passes a null stream to the unmarshaller, and a null configuration, which
			// fails at getDashboardTab.
			createNewConfigEntry = true;
		}
		
		if (createNewConfigEntry) {
			try {
				
				String defaultConfigXML = loadScriptContents(loadScript("com.ibm.nex.configuration.manager", "ddl/Manager_Configuration1.xml"));
				
				// Two fresh UUIDs: the first is the row id, under which a custom content would be
				// stored, and the second keys the default content. customConfig is null, so reads
				// fall back to this default.
				String configId = UUID.randomUUID().toString();
				String configDefaultId = UUID.randomUUID().toString();
				
				ManagerConfigurationTable newConfig = new ManagerConfigurationTable();
				newConfig.setId(configId);
				newConfig.setDefaultConfigurationId(configDefaultId);
				newConfig.setEnvironmentID(DefaultConfigurationDBManager.STAND_ALONE_MANAGER_ID);
				
				insertConfiguration(newConfig, defaultConfigXML.getBytes(DefaultConfigurationDBManager.DEFAULT_ENCODING), null);
				
			} catch (IOException e) {
				// Seeding failures escape as unchecked exceptions out of connectSuccessful.
				throw new IllegalStateException(e);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
	
	/**
	 * EMBEDDED MANAGER IS NOT CURRENTLY USED
	 * 
	 * The File ddl/Manager_Configuration2.xml is embedded default config.
	 */
	@Deprecated
	private void saveDefaultConfigForEM() {
		// Unlike the stand-alone path, a readable configuration is never replaced; only a read
		// failure seeds environment 2 from the embedded XML.
		try {
			
			getDefaultConfiguration(DefaultConfigurationDBManager.EMBEDDED_MANAGER_ID);
			
		} catch (Exception e) {
			e.printStackTrace();
			try {
				String defaultConfigXML = loadScriptContents(loadScript("com.ibm.nex.configuration.manager", "ddl/Manager_Configuration2.xml"));
				
				String configId = UUID.randomUUID().toString();
				String configDefaultId = UUID.randomUUID().toString();
				
				ManagerConfigurationTable newConfig = new ManagerConfigurationTable();
				newConfig.setId(configId);
				newConfig.setDefaultConfigurationId(configDefaultId);
				newConfig.setEnvironmentID(DefaultConfigurationDBManager.EMBEDDED_MANAGER_ID);
				
				insertConfiguration(newConfig, defaultConfigXML.getBytes(DefaultConfigurationDBManager.DEFAULT_ENCODING), null);
				
			} catch (IOException e1) {
				throw new IllegalStateException(e1);
			} catch (Exception e1) {
				throw new IllegalStateException(e1);
			}
		}
	}

	private InputStream loadScript(String pluginId, String path) throws Exception {
		URL url = null;
		// Resolves a file inside an installed bundle through Eclipse's platform URL scheme, for
		// example
		// platform:/plugin/com.ibm.nex.configuration.manager/ddl/Manager_Configuration1.xml.
		url = new URL(String.format("platform:/plugin/%s/%s", pluginId, path));
		return url.openStream();
	}
	
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, writing only bufferLength bytes
	 * each time so a short final read adds no stale bytes. The result is decoded with the platform
	 * default charset, since no charset is passed.
	 */
	private String loadScriptContents(InputStream aclInputStream) throws IOException {
		BufferedInputStream bufferedInputStream = new BufferedInputStream(aclInputStream);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int bufferLength;
		byte[] buffer = new byte[1024];
		
		while ((bufferLength = bufferedInputStream.read(buffer)) != -1) {
			output.write(buffer, 0, bufferLength);
	        buffer = new byte[1024];
		}

	    return new String(output.toByteArray());
	}
}
