/*
 * Acts as the EMF document root for an export/import XML document, whose top element is a data
 * store, a file data store or a folder.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
	FeatureMap getMixed();

	/**
	 * Holds the namespace prefix-to-URI mappings and schema locations used when the document is
	 * read or written.
	 */
	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	DataStoreEntity getDataStore();

	void setDataStore(DataStoreEntity value);

	FileDataStoreEntity getFileDataStore();

	void setFileDataStore(FileDataStoreEntity value);

	FolderEntity getFolder();

	void setFolder(FolderEntity value);

}
