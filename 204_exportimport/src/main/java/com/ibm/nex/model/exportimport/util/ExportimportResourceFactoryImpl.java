/*
 * Creates the XML resource for this package and sets its default load and save options before
 * returning it, so every resource made here reads and writes with the same settings.
 */
package com.ibm.nex.model.exportimport.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * The <b>Resource Factory</b> associated with the package.
 * @see com.ibm.nex.model.exportimport.util.ExportimportResourceImpl
 */
public class ExportimportResourceFactoryImpl extends ResourceFactoryImpl {
	/**
	 * Creates an instance of the resource factory.
	 */
	public ExportimportResourceFactoryImpl() {
		super();
	}

	/**
	 * Creates an instance of the resource.
	 */
	@Override
	public Resource createResource(URI uri) {
		// The resource is typed as XMLResource so that its default option maps can be filled in
		// before it is returned.
		XMLResource result = new ExportimportResourceImpl(uri);
		// Extended metadata is enabled for both saving and loading, so the element and attribute
		// names match when a file is read back.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, true);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, true);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, true);
		// Encoded attribute style is set for loading and for saving alike, so the references a
		// save writes are in the form that a load expects.
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, true);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, true);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, true);
		return result;
	}

} //ExportimportResourceFactoryImpl
