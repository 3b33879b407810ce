package com.ibm.nex.ois.pr0cmnd;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.RequestSerializer;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Writes the distributed request of a processing context (the derived model, else the raw model)
 * as the export file text (OEF) the command processor imports. The OEF text has one layout, so
 * the format flag changes nothing.
 */
public class DistributedRequestSerializer implements RequestSerializer {

	public String serialize(RequestProcessingContext context, boolean format) throws CoreException {
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		// With neither model, the result is empty text rather than an error.
		if (model == null) {
			return ""; //$NON-NLS-1$
		}
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		// The model is added as a copy because adding it to a resource's contents would move it
		// out of the resource that holds it now.
		resource.getContents().add(EcoreUtil.copy(model));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, null);
			// The text is decoded as UTF-8, so callers must use the same charset to write it back
			// as bytes.
			return out.toString("UTF-8"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui", e.getMessage(), e)); //$NON-NLS-1$
		}
	}
}
