/*
 * Shows the serialized request on a wizard page and lets the user save it into the workspace or
 * export it to a file. createControl builds a ConfirmationPanel and registers the page as listener
 * on its two buttons and check box, and widgetSelected dispatches on the source widget. Every time
 * the page becomes visible, onVisible refills the panel from the shared RequestProcessingContext,
 * and serializes the request itself when the context holds none. Save and export both write the
 * text currently shown in the panel as UTF-8.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.common.RequestSerializer;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.util.Messages;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This class displays the serialized representation of the request.
 * 
 *
 */
public class ConfirmationPage extends AbstractRequestProcessingWizardPage
	implements SelectionListener {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Must be set before onVisible meets an empty request in the context, because it is then used
	 * to serialize; the setter refuses null.
	 */
	private RequestSerializer requestSerializer;
	private ConfirmationPanel panel;

	/**
	 * Constructor
	 * 
	 * @param pageName the name of the page
	 * @param title the title of the page
	 * @param titleImage the image to display on the page
	 */
	public ConfirmationPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Constructor
	 * 
	 * @param pageName the name of the page
	 */
	public ConfirmationPage(String pageName) {
		super(pageName);
	}
	
	public RequestSerializer getRequestSerializer() {
		return this.requestSerializer;
	}
	
	public void setRequestSerializer(RequestSerializer requestSerializer) {
		if (requestSerializer == null) {
			throw new IllegalArgumentException("The argument 'requestSerializer' is null"); //$NON-NLS-1$
		}
		this.requestSerializer = requestSerializer;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		this.panel = new ConfirmationPanel(parent, SWT.NONE);
		// getHandler returns null unless the wizard is a ProcessRequestWizard, so this page has to
		// be hosted by one.
		this.panel.getUseForegroundCheckbox().setSelection(this.getHandler().isUseForeground());
		this.panel.getSaveButton().addSelectionListener(this);
		this.panel.getExportButton().addSelectionListener(this);
		this.panel.getUseForegroundCheckbox().addSelectionListener(this);
		this.setControl(this.panel);
		// Complete from the start; onVisible then recomputes completeness from the request text.
		this.setPageComplete(true);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent event) {
		// Events are told apart by widget identity, since one listener serves all three controls.
		if (event.widget == this.panel.getSaveButton()) {
			this.handleSave();
		} else if (event.widget == this.panel.getExportButton()) {
			this.handleExport();
		} else if (event.widget == this.panel.getUseForegroundCheckbox()) {
			// Each toggle is pushed straight to the handler, which holds the foreground choice
			// rather than this page.
			this.getHandler().setUseForeground(this.panel.getUseForegroundCheckbox().getSelection());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onVisible() {
		String executable = this.getRequestProcessingContext().getExecutable();
		if (executable == null) {
			executable = Messages.ConfirmationPage_NotApplicable;
		}
		this.panel.getExecutableText().setText(executable);
		String hostName = this.getRequestProcessingContext().getHostName();
		if (hostName == null) {
			hostName = "localhost"; //$NON-NLS-1$
		}
		this.panel.getHostNameText().setText(hostName);
		// The derived model wins over the raw model; the raw model is used only when the context
		// has no derived one.
		SQLObject model = this.getRequestProcessingContext().getDerivedModel();
		if (model == null) {
			model = this.getRequestProcessingContext().getRawModel();
		}
		// With no model, both buttons are disabled. With a model whose runtime class name lacks
		// ".zos.", only save is disabled and export stays available.
		if (model == null) {
			this.panel.getSaveButton().setEnabled(false);
			this.panel.getExportButton().setEnabled(false);
		} else if (!model.getClass().getName().contains(".zos.")) { //$NON-NLS-1$
			this.panel.getSaveButton().setEnabled(false);
		}
		String request = this.getRequestProcessingContext().getRequest();
		// A null request and an empty request are treated alike: both trigger serialization.
		if (request == null || request.isEmpty()) {
			try {
				request = this.requestSerializer.serialize(this.getRequestProcessingContext(), true);
			} catch (CoreException e) {
				// On failure the status is logged and the text left empty, which the last step
				// turns into an incomplete page.
				CommonUIPlugin.getDefault().getLog().log(e.getStatus());
				request = ""; //$NON-NLS-1$
			}
		}
		this.panel.getRequestText().setText(request);
		// The wizard can only advance or finish while some request text is shown.
		this.setPageComplete(!request.isEmpty());
	}
	
	private void handleSave() {
		SaveDialog dialog = new SaveDialog(this.getShell());
    	int returnCode = dialog.open();
    	if (returnCode != MessageDialog.OK) {
    		return;
    	}
    	IFile file = dialog.getFile();
    	SaveRequestOperation operation = new SaveRequestOperation(this.panel.getRequestText().getText(), file);
    	try {
    		// Not forked and not cancelable, so the operation runs in the UI thread. Any
    		// exception, including a CoreException from creating the file, lands in the catch
    		// below.
    		this.getContainer().run(false, false, operation);
    	} catch (Exception e) {
    		MessageDialog.openError(
    			this.getShell(),
    			Messages.ConfirmationPage_SaveErrorTitle,
    			MessageFormat.format(
    				Messages.ConfirmationPage_SaveErrorMessage,
    				new Object[] {
    					file.getName()}));
    	}
	}
	
	private void handleExport() {
		FileDialog dialog = new FileDialog(this.getShell(), SWT.SAVE);
		dialog.setText(Messages.ConfirmationPanel_ExportTitle);
		String absolutePath = dialog.open();
		if (absolutePath == null) {
			return;
		}
		try {
			File file = new File(absolutePath);
			FileOutputStream outputStream = new FileOutputStream(file);
			// UnsupportedEncodingException is an IOException, so it is reported by the same error
			// dialog.
			outputStream.write(this.panel.getRequestText().getText().getBytes("UTF-8")); //$NON-NLS-1$
			outputStream.close();
		} catch (IOException e) {
    		MessageDialog.openError(
        			this.getShell(),
        			Messages.ConfirmationPage_ExportErrorTitle,
        			MessageFormat.format(
        				Messages.ConfirmationPage_ExportErrorMessage,
        				new Object[] {
        					absolutePath}));
		}
	}
	
	/**
	 * Captures the request text at the moment save was clicked, so later panel changes don't
	 * affect what is written.
	 */
	private class SaveRequestOperation extends WorkspaceModifyOperation {
		private String request;
		private IFile file;
		
		public SaveRequestOperation(String request, IFile file) {
			this.request = request;
			this.file = file;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {
			try {
				// IFile.create fails when the file already exists; that CoreException propagates
				// out of the operation.
				this.file.create(new ByteArrayInputStream(request.getBytes("UTF-8")), true, monitor); //$NON-NLS-1$
				this.file.refreshLocal(IResource.DEPTH_ZERO, monitor);
				// Records the file's charset so the workspace decodes the bytes as UTF-8 rather
				// than the platform default.
				this.file.setCharset("UTF-8", monitor); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				// Wrapped because execute may not throw the checked encoding exception directly.
				throw new InvocationTargetException(e);
			}
		}
	}
}
