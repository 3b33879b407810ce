/*
 * Declares the EMF factory that creates every concrete object type of the export/import model and
 * exposes the matching package metadata.
 */
package com.ibm.nex.model.exportimport;

import com.ibm.nex.model.exportimport.impl.ExportimportFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ExportimportFactory extends EFactory{
	/**
	 * The singleton is built by ExportimportFactoryImpl.init() when this interface is first
	 * initialized; callers reach the model through this instance.
	 */
	ExportimportFactory eINSTANCE = ExportimportFactoryImpl.init();

	Attribute createAttribute();

	DataStoreCommonEntity createDataStoreCommonEntity();

	DataStoreEntity createDataStoreEntity();

	DocumentRoot createDocumentRoot();

	EAnnotation createEAnnotation();

	Entity createEntity();

	FileDataStoreEntity createFileDataStoreEntity();

	FolderEntity createFolderEntity();

	MapType createMapType();

	OverrideAttributeType createOverrideAttributeType();

	OverrideDescriptorType createOverrideDescriptorType();

	OverrideGroupType createOverrideGroupType();

	SchemaEntity createSchemaEntity();

	SQLObjectType createSQLObjectType();

	ExportimportPackage getExportimportPackage();

}
