/*
 * Exports definitions chosen from .oim files into one output file. addPages reads .oim files from
 * the workbench selection into the shared wizard context, then adds a file selection page only
 * when none were selected, followed by a definition selection page. performFinish checks for
 * overwrite and infers the target platform from the first chosen object. When appending to an
 * existing file, it loads that file through LoadResourceRunnable to compare platforms.
 * ExportOIMsRunnable then adds each chosen object, or the definitions a z/OS request holds, to a
 * resource and saves it to the output file.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IExportWizard;

/**
 * The OIMExportWizard is a wizard that allows for the user to export definitions out of an oim file. 
 * 
 */
public class OIMExportWizard extends AbstractExportWizard implements IExportWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private ExportOIMSelectionPage oimSelectionPage;
	private ExportDefinitionSelectionPage definitionSelectionPage;

	/**
	 * Creates a new instance of this class.
	 */
	public OIMExportWizard() {
		setWindowTitle(Messages.OIMExportWizard_WindowTitle);
	}

	/**
	 * Adding the Wizard pages for this class. 
	 * If the class is being invoked from the context menu of a model of the .oim file it will be already selected and not ask for an .oim selection page. 
	 * {@inheritDoc}
	 */
	public void addPages() {
		
		// Get the selection before anything else in order to be able to determine
		// whether any .oim files were already selected
		List<IFile> files = OIMHelper.getSelectedOIMs(getSelection().toList());
		// Both pages receive this same context, so storing the files before the pages are built
		// lets them start from the preselected files.
		getContext().setFiles(files);
		
		// With an empty list the user must pick files, so the selection page comes first;
		// otherwise the wizard opens directly on the definition page.
		if (files.isEmpty()) {
			oimSelectionPage = new ExportOIMSelectionPage("oimSelectionPage"); //$NON-NLS-1$
			oimSelectionPage.setTitle(Messages.OIMExportWizard_ExportOIMSelectionPageTitle);
			oimSelectionPage.setDescription(Messages.OIMExportWizard_ExportOIMSelectionPageMessage);
			oimSelectionPage.setContext(getContext());
			addPage(oimSelectionPage);
		}
		
		definitionSelectionPage = new ExportDefinitionSelectionPage("definitionSelectionPage"); //$NON-NLS-1$
		definitionSelectionPage.setTitle(Messages.OIMExportWizard_ExportDefinitionSelectionPageTitle);
		definitionSelectionPage.setDescription(Messages.OIMExportWizard_ExportDefinitionSelectionPageForFileMessage);
		definitionSelectionPage.setContext(getContext());
		addPage(definitionSelectionPage);
	}

	/**
	 * Doing the Wizard finish functionality.
	 * If the export appends to a file of a different Resource Type (distributed vs z/OS) the user is asked for confirmation.
	 * {@inheritDoc}
	 */
	public boolean performFinish() {
		File outputFile = getContext().getOutputFile();
		// The overwrite prompt appears only when the file exists and appending is off, because
		// short-circuit evaluation skips the dialog otherwise; cancelling it returns false and
		// keeps the wizard open.
		if (outputFile.exists() == true && getContext().isAppendToOutputFile() == false && MessageDialog.openConfirm(getShell(),
				Messages.OIMExportWizard_OverwriteExportFileConfirmationTitle,
				MessageFormat.format(Messages.OIMExportWizard_OverwriteExportFileConfirmationMessage, new Object[] { outputFile })) == false) {
			return false;
		}
		ExportOIMsRunnable exportOIMsRunnable = new ExportOIMsRunnable();
	
		List<OIMObject> objects = getContext().getObjects();
		// Only the first object decides the platform: a class whose name contains ".zos.", such as
		// com.ibm.nex.model.oim.zos.ExtractRequest, gives ZOS, and any other name gives
		// DISTRIBUTED.
		OIMResourceType resourceType = objects.get(0).getClass().getName().contains(".zos.") ? OIMResourceType.ZOS : OIMResourceType.DISTRIBUTED; //$NON-NLS-1$
		exportOIMsRunnable.setResourceType(resourceType);
	
		// If appending to an existing OEF, check to make sure it's of the right
		// platform
		if (getContext().isAppendToOutputFile() == true && outputFile.exists() == true) {
			LoadResourceRunnable loadResourceRunnable = new LoadResourceRunnable(outputFile);
			// BusyIndicator.showWhile runs the load synchronously on the UI thread, so the
			// resource is ready when the next line reads it.
			BusyIndicator.showWhile(getShell().getDisplay(), loadResourceRunnable);
			OIMResource resource = loadResourceRunnable.getResource();
			if (resource == null) {
				boolean ok = MessageDialog.openConfirm(getShell(), Messages.OIMExportWizard_InvalidOEFTitle, MessageFormat.format(
						Messages.OIMExportWizard_InvalidOEFMessage, new Object[] { outputFile.getAbsolutePath() }));
	
				if (!ok) {
					return false;
				}
			} else if (resourceType != resource.getResourceType()) {		
				String outputFilePlatform = resource.isDistributed() ? Messages.OIMExportWizard_Distributed : Messages.OIMExportWizard_ZOS;
				String exportPlatform = resourceType == OIMResourceType.DISTRIBUTED ? Messages.OIMExportWizard_Distributed : Messages.OIMExportWizard_ZOS;
	
				String message = MessageFormat.format(Messages.OIMExportWizard_DifferentPlatformMessage, new Object[] {
						outputFile.getAbsolutePath(), outputFilePlatform, exportPlatform });
				boolean ok = MessageDialog.openConfirm(getShell(), Messages.OIMExportWizard_DifferentPlatformTitle, message);
				if (!ok) {
					return false;
				}
				
			} else {
				exportOIMsRunnable.setResource(resource);
			}
		}
		
		// Set history value
		OptimUIPlugin.getDefault().setHistoryEntries("com.ibm.nex.datatools.project.ui.oim.extensions", OIMUIPlugin.IMPORT_EXPORT_NAME, getContext().getOutputFile().getAbsolutePath()); //$NON-NLS-1$
	
		try {
			// With fork and cancelable both false, the export runs in the UI thread with no cancel
			// button. Any failure, including a wrapped save IOException, shows an error dialog,
			// yet performFinish still returns true and the wizard closes.
			getContainer().run(false, false, exportOIMsRunnable);
		} catch (Exception e) {
			MessageDialog.openError(getShell(), Messages.OIMExportWizard_ExportFailedTitle, Messages.OIMExportWizard_ExportFailedMessage);
		}
		
		return true;
	}
	
	/**
	 * Tries each OIMResourceType in declaration order and keeps the first resource that loads the
	 * file without throwing. When every attempt fails, getResource returns null, which
	 * performFinish treats as an invalid export file.
	 */
	private class LoadResourceRunnable implements Runnable {

		private File file;
		
		private OIMResource resource;
		
		public LoadResourceRunnable(File file) {
			this.file = file;
		}

		public OIMResource getResource() {
			return resource;
		}
		
		@Override
		public void run() {			
			for (OIMResourceType resourceType : OIMResourceType.values()) {
				OIMResource resource = new OIMResourceImpl(resourceType);
				try {
					FileInputStream inputStream = new FileInputStream(file);
					resource.load(inputStream, Collections.EMPTY_MAP);
					inputStream.close();
					this.resource = resource;
					break;
				} catch (Exception e) {
					continue;
				}
			}
		}
		
	}
	
	/**
	 * performFinish sets the platform and, optionally, an existing resource before running this; a
	 * null resource means a fresh one of resourceType is created.
	 */
	private class ExportOIMsRunnable implements IRunnableWithProgress {
		
		private OIMResourceType resourceType;
		
		private OIMResource resource;
		
		public ExportOIMsRunnable() {
			super();
		}
		
		public OIMResourceType getResourceType() {
			return resourceType;
		}
		
		public void setResourceType(OIMResourceType resourceType) {
			this.resourceType = resourceType;
		}
		
		public OIMResource getResource() {
			return resource;
		}

		public void setResource(OIMResource resource) {
			this.resource = resource;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			List<OIMObject> objects = getContext().getObjects();
			// Total work is one unit per object plus one for the save, so three objects give four
			// units.
			monitor.beginTask(Messages.OIMExportWizard_ExportDefinitionsTask, objects.size() + 1);
			if (resource == null) {
				resource = new OIMResourceImpl(resourceType);
			}
			for (OIMObject object : objects) {
	
				String name;
				if (object instanceof ENamedElement) {
					name = ((ENamedElement)object).getName();
				} else {
					name = object.eClass().getName();
				}
				monitor.subTask(name);
	
				// z/OS requests are not written themselves; only the definitions they reference
				// are added. Extract and archive add the access definition, while insert, load and
				// convert add the table map. Restore adds its insert request's table map, and
				// extract also adds the convert request's table map when one is set. Any other
				// z/OS request type adds nothing.
				if (object instanceof AbstractZosRequest) {
					if (object instanceof ExtractRequest) {
						ExtractRequest extractRequest = (ExtractRequest)object;
						resource.getContents().add(extractRequest.getAccessDefinition());
						if (extractRequest.getConvertRequest() != null) {
							resource.getContents().add(extractRequest.getConvertRequest().getTableMap());
						}
					} else if (object instanceof InsertRequest) {
						resource.getContents().add(((InsertRequest)object).getTableMap());
					} else if (object instanceof ArchiveRequest) {
						resource.getContents().add(((ArchiveRequest)object).getAccessDefinition());
					} else if (object instanceof LoadRequest) {
						resource.getContents().add(((LoadRequest)object).getTableMap());
					} else if (object instanceof RestoreRequest) {
						resource.getContents().add( ((RestoreRequest)object).getInsertRequest().getTableMap());
					} else if (object instanceof ConvertRequest) {
						resource.getContents().add(((ConvertRequest)object).getTableMap());
					}
					 
				} else {
					// Non-z/OS objects are added as they are.
					resource.getContents().add(object);
				}
				monitor.worked(1);
			}
			
			try {
				FileOutputStream outputStream = new FileOutputStream(getContext().getOutputFile());
				resource.save(outputStream, Collections.EMPTY_MAP);
				outputStream.close();
				monitor.worked(1);
			} catch (IOException e) {
				// Wrapping the IOException lets it pass through the container's run call to the
				// catch in performFinish.
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}
	}
}
