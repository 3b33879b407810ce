/*
 * Models a file-based data store. It nests the DataStoreEntity objects it covers and holds
 * per-entity compression settings as key/value pairs, as well as override groups used as
 * extensions. It also carries compression options, a default threshold, and a path and server.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface FileDataStoreEntity extends DataStoreCommonEntity {
	FeatureMap getGroup();

	/**
	 * Per-entity compression settings are kept as key/value MapType pairs.
	 */
	EList<MapType> getEntityCompression();
	
	EList<DataStoreEntity> getDataStores();
	
	EList<OverrideGroupType> getExtension();

	boolean isCompressFile();

	void setCompressFile(boolean value);

	void unsetCompressFile();

	boolean isSetCompressFile();

	/**
	 * Compress file, compression type, default threshold and active compression each have
	 * unset/isSet pairs, so an absent setting differs from false or zero.
	 */
	CompressionTypeType getCompressionType();

	void setCompressionType(CompressionTypeType value);

	void unsetCompressionType();

	boolean isSetCompressionType();

	int getDefaultThresholdValue();

	void setDefaultThresholdValue(int value);

	void unsetDefaultThresholdValue();

	boolean isSetDefaultThresholdValue();

	boolean isEnableActiveCompression();

	void setEnableActiveCompression(boolean value);

	void unsetEnableActiveCompression();

	boolean isSetEnableActiveCompression();

	String getPath();

	void setPath(String value);

	String getServer();

	void setServer(String value);

}
