/*
 * Converts model files from the 2.1 format to 2.2 in place and detects which files still need
 * that. isNeedMigration scans the opening bytes of a file for a 2.1 namespace URI. Each migrate
 * method reads the whole file, converts it into memory with a helper, then writes the result back
 * and refreshes the file. On failure it logs the error, queues an error dialog and returns false;
 * a null file also returns false.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.util;

import com.ibm.nex.core.models.migration.MigrationHelper21To22;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class Migration211To220Util {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Finding either of these URIs in a file's opening text marks it as 2.1 format.
	 */
	public static final String SERVICE_NAMESPACE_URI_21 = "http://www.ibm.com/nex/ecore/2.1/svc"; //$NON-NLS-1$
    public static final String POLICY_NAMESPACE_URI_21 = "http://www.ibm.com/nex/ecore/2.1/policy"; //$NON-NLS-1$

	public static boolean migrateServiceModel(IFile file) {
		if (file != null) {
			try {
				InputStream input = file.getContents();
				// The converted content is buffered in memory, so the file is overwritten only
				// after the helper finishes without throwing.
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				MigrationHelper21To22.migrateService(input, ostream);
				InputStream newContent = new ByteArrayInputStream(ostream.toByteArray());
				// force true writes even if the workspace is out of sync with the file system, and
				// keepHistory false keeps no local history copy.
				file.setContents(newContent, true, false, null);
				file.refreshLocal(IResource.DEPTH_ONE, null);
				return true;
			} catch (Exception e) {
				// The dialog is queued on the UI thread, so this method returns false without
				// waiting for the user.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						MessageDialog.openError(Display.getDefault().getActiveShell(),
								Messages.Migration_Error_Title, Messages.Migration_Error_Message);
					}
				});
				
		    	DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e); //$NON-NLS-1$				
				return false; 
			}
		} else {
			return false;
		}
	}

	public static boolean migrateLogicalModel(IFile file) {
		if (file != null) {
			try {
				InputStream input = file.getContents();
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				MigrationHelper21To22.migrateOptimLogicalModel(input, ostream);
				InputStream newContent = new ByteArrayInputStream(ostream.toByteArray());
				file.setContents(newContent, true, false, null);
				file.refreshLocal(IResource.DEPTH_ONE, null);
				return true;
			} catch (Exception e) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						MessageDialog.openError(Display.getDefault().getActiveShell(),
								Messages.Migration_Error_Title, Messages.Migration_Error_Message);
					}
				});
		    	DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e); //$NON-NLS-1$
				return false; 
			}
		} else {
			return false;
		}
	}
	
	
	public static boolean isNeedMigration(IFile file) {
		byte[] start512Bytes = new byte[512];
		try {
			if (!file.exists()) {
				return false;
			}

			// Only a single read of at most 512 bytes is checked. An empty file gives -1, so the
			// String constructor throws, and the catch returns false.
			int readCharLength = file.getContents().read(start512Bytes);
			String results = new String(start512Bytes, 0, readCharLength);
			if (results.indexOf(SERVICE_NAMESPACE_URI_21) == -1 && results.indexOf(POLICY_NAMESPACE_URI_21) == -1) {
				return false;
			} else {
				return true;
			} 
		} catch (Exception e) {
	    	DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e); //$NON-NLS-1$			
			return false;
		}
	}
	
}
