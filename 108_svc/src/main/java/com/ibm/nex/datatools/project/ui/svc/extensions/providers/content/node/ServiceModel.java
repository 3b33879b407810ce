/*
 * A service model node that loads its EMF resource on demand. It exposes the resource's SQL root
 * objects only through getServiceRoots, while getRoots always returns an empty array.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Defines a model for service.
 * 
 */
public class ServiceModel extends
		Model implements
		IService {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * An empty array of service objects.
	 */
	public static final SQLObject[] EMPTY_ARRAY = {};

	@Override
	public SQLObject[] getServiceRoots() {
		// The EMF resource is loaded from the workspace resource once and then reused on later
		// calls.
		if (emfResource == null) {
			emfResource = EMFUtilities.getEMFResource(resource);
		}
		List roots = SQLObjectUtilities.getRoots(emfResource);
		// Removing the roots before adding them stops repeated calls from adding the same roots to
		// the children again.
		getChildren().removeAll(roots);
		getChildren().addAll(roots);
		return (SQLObject[]) roots.toArray(new SQLObject[roots.size()]);
	}

	@Override
	public SQLObject[] getRoots() {
		// roots are exposed through getServiceRoots
		return EMPTY_ARRAY;
	}
}
