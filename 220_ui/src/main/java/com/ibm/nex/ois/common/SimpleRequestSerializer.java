/*
 * Copies the chosen model into a new in-memory XMI resource, saves it to a byte buffer and returns
 * those bytes decoded as UTF-8. Any I/O failure while saving is rethrown as a CoreException with
 * error status, carrying the original exception.
 */
package com.ibm.nex.ois.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Writes the request model of a context (the derived model, else the raw model) as XMI text.
 */
public class SimpleRequestSerializer implements RequestSerializer {

	public String serialize(RequestProcessingContext context, boolean format) throws CoreException {
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		// With neither model set there is nothing to write, so the result is the empty string
		// rather than an error.
		if (model == null) {
			return ""; //$NON-NLS-1$
		}
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("request.xmi")); //$NON-NLS-1$
		// A copy is added because putting the model itself into this resource's contents would
		// take it out of the resource or container that holds it now.
		resource.getContents().add(EcoreUtil.copy(model));
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_FORMATTED, format);
		// The encoding written into the XML declaration must match the charset the bytes are
		// decoded with below; both are UTF-8.
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, options);
			return out.toString("UTF-8"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.common.ui", e.getMessage(), e)); //$NON-NLS-1$
		}
	}
}
