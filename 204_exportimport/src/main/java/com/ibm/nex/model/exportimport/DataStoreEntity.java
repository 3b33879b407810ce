/*
 * Models one data store connection: driver definition details, connection URL and string, user
 * name, encrypted password, database name, version and charset, plus its schemas and key/value
 * registry properties. Data flows downward from here: each SchemaEntity in getSchemas holds Entity
 * objects, which in turn hold Attributes.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DataStoreEntity extends DataStoreCommonEntity {
	/**
	 * Returns an EMF feature map, which records mixed or grouped content in document order
	 * alongside the typed lists below.
	 */
	FeatureMap getGroup();

	/**
	 * Registry properties are stored as a list of key/value MapType pairs, not a map, so duplicate
	 * keys are not ruled out by this type.
	 */
	EList<MapType> getRegistryProperty();
	
	EList<SchemaEntity> getSchemas();

	String getConnectionString();

	void setConnectionString(String value);

	String getDatabaseCharset();

	void setDatabaseCharset(String value);

	String getDatabaseName();

	void setDatabaseName(String value);

	String getDatabaseVersion();

	void setDatabaseVersion(String value);

	String getDriverClass();

	void setDriverClass(String value);

	String getDriverDefinitionId();

	void setDriverDefinitionId(String value);

	String getDriverDefinitionName();

	void setDriverDefinitionName(String value);

	String getDriverDefinitionServerName();

	void setDriverDefinitionServerName(String value);

	String getDriverDefinitionType();

	void setDriverDefinitionType(String value);

	String getDriverDefinitionVersion();

	void setDriverDefinitionVersion(String value);

	String getDriverJarUuids();

	void setDriverJarUuids(String value);

	String getDriverJars();

	void setDriverJars(String value);

	/**
	 * Holds the password only in its already encrypted string form; this interface does no
	 * encryption itself.
	 */
	String getEncryptedPassword();

	void setEncryptedPassword(String value);

	String getFileDataStoreId();

	void setFileDataStoreId(String value);

	/**
	 * The doubled "is" comes from a feature named isDirectory; unset and isSet let a missing flag
	 * be told apart from false.
	 */
	boolean isIsDirectory();

	void setIsDirectory(boolean value);

	void unsetIsDirectory();

	boolean isSetIsDirectory();

	String getProfileProviderId();

	void setProfileProviderId(String value);

	String getUrl();

	void setUrl(String value);

	String getUserName();

	void setUserName(String value);

	String getVendor();

	void setVendor(String value);

}
