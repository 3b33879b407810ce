package com.ibm.nex.design.dir.ui.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.DefaultOIMImportExportContextFactory;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.ois.common.RequestProcessingContext;

/**
 * The model entity service manager of the design directory UI: it saves model entities
 * through the entity service of the current directory and imports them into a directory.
 */
public class ModelEntityServiceManager extends BaseModelEntityServiceManager {

	public ModelEntityServiceManager() throws NoSuchDirectoryConnectionException, IOException {
		super();
	}

	/**
	 * Returns the name of the directory of the current entity service.
	 */
	public String getOptimDirectoryName() throws SQLException {
		return getEntityService().getOptimDirectoryName();
	}

	/**
	 * Imports the request of a model entity into the named directory, keeping a request of the
	 * same name that is there already.
	 *
	 * @return 0 on success, else the exit value of the importer
	 */
	public static int importModelEntity(IProgressMonitor monitor, AbstractModelEntity modelEntity, String directoryName)
			throws CoreException, IOException {
		return importModelEntity(monitor, modelEntity, directoryName, false);
	}

	/**
	 * Imports the request of a model entity into the named directory. An entity that is no
	 * request model entity needs no import and counts as success.
	 *
	 * @param overwrite whether a request of the same name in the directory is replaced
	 * @return 0 on success, else the exit value of the importer
	 */
	public static int importModelEntity(IProgressMonitor monitor, AbstractModelEntity modelEntity, String directoryName,
			boolean overwrite) throws CoreException, IOException {
		if (!(modelEntity instanceof OIMRootObjectModelEntity)) {
			return 0;
		}
		OIMRootObjectModelEntity oimRootObjectModelEntity = (OIMRootObjectModelEntity) modelEntity;
		// The root object is built from the entity's own model before the import context is made
		// from it.
		OIMRootObject oimRootObject = oimRootObjectModelEntity.createOIMRootObject(modelEntity.getModelEntity());
		RequestProcessingContext importContext = DefaultOIMImportExportContextFactory.getInstance()
				.createImportContext(oimRootObject, overwrite);
		// Set before the importer is built, since the importer takes the context when it is
		// constructed.
		importContext.setOptimDirectoryName(directoryName);

		OIMRootObjectImporter importer = new OIMRootObjectImporter(importContext);
		try {
			importer.run(monitor);
			// Warnings and infos count as success; only ERROR severity returns the importer's exit
			// value.
			if (importer.getStatus().getSeverity() != IStatus.ERROR) {
				return 0;
			}
			// The error log goes to the plugin log only when it holds text.
			String errorLog = importer.getErrorLogBuffer().toString();
			if (!errorLog.isEmpty()) {
				DesignDirectoryUI.getDefault().logErrorMessage(errorLog);
			}
			return importer.getExitValue();
		} catch (InvocationTargetException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", "Error importing model", e)); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (InterruptedException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", "Error importing model", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
