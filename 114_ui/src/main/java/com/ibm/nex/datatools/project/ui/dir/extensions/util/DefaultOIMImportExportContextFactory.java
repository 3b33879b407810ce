package com.ibm.nex.datatools.project.ui.dir.extensions.util;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.resource.oef.OEFResource;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

/**
 * Builds the contexts with which the command line processor imports requests into, and runs
 * requests of, the directory the design directory UI is connected to.
 */
public class DefaultOIMImportExportContextFactory {

	private static final String LAUNCH_CONFIGURATION_TYPE_ID = "com.ibm.nex.ois.pr0cmnd.optimPr0cmnd"; //$NON-NLS-1$

	/**
	 * Created eagerly when the class loads; every caller shares this one instance.
	 */
	private static DefaultOIMImportExportContextFactory instance = new DefaultOIMImportExportContextFactory();

	public static DefaultOIMImportExportContextFactory getInstance() {
		return instance;
	}

	/**
	 * Writes a copy of the request to a temporary OEF file and returns the context that imports
	 * that file.
	 *
	 * @param overwrite whether a request of the same name in the directory is replaced
	 */
	public RequestProcessingContext createImportContext(OIMRootObject request, boolean overwrite) throws IOException {
		File file = File.createTempFile("oef", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
		// The temporary file outlives this method so the processor can read it. It is only removed
		// when the JVM exits.
		file.deleteOnExit();
		OEFResource resource = new OEFResourceImpl(URI.createFileURI(file.getAbsolutePath()));
		// A copy is saved because adding the request itself to the new resource would move it out
		// of its current container.
		resource.getContents().add(EcoreUtil.copy(request));
		resource.save(Collections.EMPTY_MAP);

		RequestProcessingContext context = createContext(Action.IMPORT);
		context.setFileName(file.getAbsolutePath());
		context.setImportExportReportFileName(createReportFile().getAbsolutePath());
		context.setOverwrite(overwrite);
		return context;
	}

	/**
	 * Returns the context that runs the named request of the given type.
	 */
	public RequestProcessingContext createExecutionContext(String qualifiedRequestName, String requestType) throws IOException {
		RequestProcessingContext context = createContext(Action.RUN);
		context.setName(qualifiedRequestName);
		context.setType(requestType);
		// One report file serves as both the run report and the import/export report.
		String reportFileName = createReportFile().getAbsolutePath();
		context.setRunReportFileName(reportFileName);
		context.setImportExportReportFileName(reportFileName);
		return context;
	}

	private RequestProcessingContext createContext(Action action) {
		RequestProcessingContext context = new RequestProcessingContext();
		context.setAction(action);
		context.setLaunchConfigurationTypeId(LAUNCH_CONFIGURATION_TYPE_ID);
		// When the preference is unset, the executable is null.
		context.setExecutable(Platform.getPreferencesService().getString("com.ibm.nex.ois.pr0cmnd.ui", "executable", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
		// Without an entity service, or when reading the name fails, the directory name stays
		// unset. The failure is only logged, and the context is still returned.
		if (entityService != null) {
			try {
				context.setOptimDirectoryName(entityService.getOptimDirectoryName());
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		return context;
	}

	private File createReportFile() throws IOException {
		File reportFile = File.createTempFile("oef", ".rpt"); //$NON-NLS-1$ //$NON-NLS-2$
		reportFile.deleteOnExit();
		return reportFile;
	}
}
