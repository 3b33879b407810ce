/*
 * Base for the import and export wizards, parameterised by the context type that its pages share.
 * It turns on the wizard's progress monitor and gives subclasses helpers for running the
 * configured executable: the executable path read from preferences, a report file path, and a
 * short code for each object type. Subclasses supply the context through getContext.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public abstract class AbstractImportExportWizard<T extends AbstractImportExportContext>
		extends AbstractWorkbenchWizard {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	public AbstractImportExportWizard() {
		super();
		setNeedsProgressMonitor(true);
	}

	protected abstract T getContext();

	protected String getExecutable() {
		IPreferencesService preferenceService = Platform
				.getPreferencesService();
		// The null default means the result is null when no executable has been configured, so
		// callers must check it before use.
		String executable = preferenceService
				.getString(
						"com.ibm.nex.ois.pr0cmnd.ui", "executable", null, null); //$NON-NLS-1$ //$NON-NLS-2$
		return executable;
	}

	protected String getReportFileName() {
		File reportFile;
		try {
			// Each call creates a new uniquely named empty file in the default temporary
			// directory. If that fails, the fallback is a fixed name, oef_temp.txt, which is not
			// created here and is the same for every call.
			reportFile = File.createTempFile("oef", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			File tempDir = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
			reportFile = new File(tempDir, "oef_temp.txt"); //$NON-NLS-1$
		}
		return reportFile.getAbsolutePath();
	}

	/**
	 * Returns the short type code for the given object type, or
	 * <code>null</code> if the type has none.
	 */
	protected String getTypeArgument(ObjectType objectType) {
		// A null objectType throws NullPointerException at the switch. Unlisted types return null.
		// For example, LOAD_REQUEST gives "LO" and PROFILE_DEFINITION gives "SP".
		switch (objectType) {
		case ACCESS_DEFINITION:
			return "AD"; //$NON-NLS-1$
		case ARCHIVE_FILE_COLLECTION:
			return "AFC"; //$NON-NLS-1$
		case ARCHIVE_REQUEST:
			return "ARCH"; //$NON-NLS-1$
		case CALENDAR_DEFINITION:
			return "CAL"; //$NON-NLS-1$
		case COLUMN_MAP:
			return "CM"; //$NON-NLS-1$
		case COMPARE_REQUEST:
			return "COMP"; //$NON-NLS-1$
		case CONVERT_REQUEST:
			return "CON"; //$NON-NLS-1$
		case CURRENCY_TABLE:
			return "CUR"; //$NON-NLS-1$
		case DATABASE_ALIAS:
			return "DBA"; //$NON-NLS-1$
		case DELETE_REQUEST:
			return "DEL"; //$NON-NLS-1$
		case EDIT_REQUEST:
			return "ED"; //$NON-NLS-1$
		case EXTRACT_REQUEST:
			return "EX"; //$NON-NLS-1$
		case INSERT_REQUEST:
			return "INSERT"; //$NON-NLS-1$
		case LOAD_REQUEST:
			return "LO"; //$NON-NLS-1$
		case PRIMARY_KEY:
			return "PK"; //$NON-NLS-1$
		case PROFILE_DEFINITION:
			return "SP"; //$NON-NLS-1$
		case REPORT_DEFINITION:
			return "RPT"; //$NON-NLS-1$
		case RESTORE_REQUEST:
			return "RES"; //$NON-NLS-1$
		case RELATIONSHIP:
			return "REL"; //$NON-NLS-1$
		case TABLE_MAP:
			return "TM"; //$NON-NLS-1$
		default:
			return null;
		}
	}
}
