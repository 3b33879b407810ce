/*
 * Imports chosen definitions into an .oim file of a workspace project. addPages presets the target
 * project, and an .oim target file when one is selected, in the shared context before adding the
 * file and definition selection pages. performFinish adds the chosen objects to the context's
 * resource, records the input path in history and runs ImportOIMOperation. That operation creates
 * the target file if needed and saves the resource through the context's session.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Importing the pages and data for an .oim import.
 * 
 */
public class OIMImportWizard extends AbstractImportWizard implements IImportWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private ImportOIMSelectionPage oimSelectionPage;
	private ImportDefinitionSelectionPage definitionSelectionPage;

	/**
	 * Creates a new instance of this class.
	 */
	public OIMImportWizard() {
		setWindowTitle(Messages.OIMImportWizard_WindowTitle);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {
		// Get the selection before anything else
		IStructuredSelection selection = getSelection();
		// Only the first selected element is used. A database design project or plain project sets
		// the project, while a model or file sets its project and, if its extension is oim, also
		// the target file.
		Object element = selection.getFirstElement();
		
		if (element instanceof IDatabaseDesignProject) {
			getContext().setProject(((IDatabaseDesignProject) element).getProject());
		} else if (element instanceof IProject) {
			getContext().setProject((IProject) element);
		} else {
			IFile file = null;
			if (element instanceof IModel) {
				file = (IFile) ((IModel) element).getModel();
			} else if (element instanceof IFile) {
				file = (IFile) element;
			}
			
			if (file != null) {
				getContext().setProject(file.getProject());
				if ("oim".equals(file.getFileExtension())) { //$NON-NLS-1$
					getContext().setFile(file);
				}
			}
		}
		
		oimSelectionPage = new ImportOIMSelectionPage("oimSelectionPage"); //$NON-NLS-1$
		oimSelectionPage.setTitle(Messages.OIMImportWizard_ImportOIMSelectionPageTitle);
		oimSelectionPage.setDescription(Messages.OIMImportWizard_ImportOIMSelectionPageMessage);
		oimSelectionPage.setContext(getContext());
		addPage(oimSelectionPage);
		
		definitionSelectionPage = new ImportDefinitionSelectionPage("definitionSelectionPage"); //$NON-NLS-1$
		definitionSelectionPage.setTitle(Messages.OIMImportWizard_ImportDefinitionSelectionPageTitle);
		definitionSelectionPage.setDescription(Messages.OIMImportWizard_ImportDefinitionSelectionPageMessage);
		definitionSelectionPage.setContext(getContext());
		addPage(definitionSelectionPage);

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {
		// Objects are added to the resource before the operation runs, so that the save inside it
		// writes them.
		for (OIMObject object : getContext().getObjects()) {
			getContext().getResource().getContents().add(object);
		}
		
		// Set history value
		OptimUIPlugin.getDefault().setHistoryEntries("com.ibm.nex.datatools.project.ui.oim.extensions", OIMUIPlugin.IMPORT_EXPORT_NAME, getContext().getInputFile().getAbsolutePath()); //$NON-NLS-1$

		ImportOIMOperation operation = new ImportOIMOperation();
		try {
			// On success the wizard closes; any exception shows an error dialog, and returning
			// false keeps the wizard open.
			getContainer().run(false, false, operation);
			return true;
		} catch (Exception e) {
			MessageDialog.openError(getShell(), Messages.OIMImportWizard_ImportFailedTitle, Messages.OIMImportWizard_ImportFailedMessage);
		}
		
		return false;
	}
	
	/**
	 * As a WorkspaceModifyOperation, the file creation, save and refresh are applied to the
	 * workspace as one batched change.
	 */
	private class ImportOIMOperation extends WorkspaceModifyOperation {

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.OIMImportWizard_ImportDefinitionsTask, 1);
			try {
				IFile file = getContext().getFile();
				// A missing target is first created empty so the workspace holds the file before
				// the resource is saved into it. refreshLocal with DEPTH_ZERO then resynchronises
				// just this file with what the save wrote.
				if (!file.exists()) {
					file.create(new ByteArrayInputStream(new byte[0]), true, monitor);
				}
				
				getContext().getSession().save(getContext().getResource());
				file.refreshLocal(IResource.DEPTH_ZERO, monitor);
				
				monitor.worked(1);
			} catch (CoreException e) {
				// The CoreException becomes an InvocationTargetException, which reaches the catch
				// in performFinish.
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}

	}
}
