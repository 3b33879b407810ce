package com.ibm.nex.model.exportimport.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource </b> associated with the package.
 * @see com.ibm.nex.model.exportimport.util.ExportimportResourceFactoryImpl
 */
public class ExportimportResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * @param uri the URI of the new resource.
	 */
	public ExportimportResourceImpl(URI uri) {
		// This adds no behaviour of its own. The load and save options come from the resource
		// factory.
		super(uri);
	}

} //ExportimportResourceImpl
