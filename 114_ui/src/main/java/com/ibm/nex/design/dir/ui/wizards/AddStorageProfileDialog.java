/*
 * Shows a dialog with a single storage-profile selection page. createPage takes the entity service
 * set through setEntityService, or else the design directory's default service, and gives it and
 * the dialog's property context to a new StorageProfileSelectionPage. createContents then makes
 * the page's panel fill the dialog, and configureShell attaches a help context and centers the
 * shell on its parent.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * AddStorageProfileDialog
 * 
 *
 */
public class AddStorageProfileDialog extends AbstractPageDialog {

	private StorageProfileSelectionPage storageProfileSelectionPage;	
	private DesignDirectoryEntityService entityService;
	
	/**
	 * the copyright
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * @param parentShell
	 */
	public AddStorageProfileDialog(Shell parentShell) {
		super(parentShell, 
			Messages.StorageProfileSelectionDialog_Title, 
			Messages.StorageProfileSelectionPanel_Title, 
			Messages.StorageProfileSelectionPanel_Description);
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPageDialog
	 *  	#createPage()
	 */
	public DialogWrapperPage createPage() {
		
		// A service set through setEntityService before the page is built takes precedence over
		// the default lookup.
		if (entityService == null) {
			entityService = DesignDirectoryUI.getDefault()
					.getModelEntityServiceManager().getEntityService();
		}
		
		storageProfileSelectionPage = new StorageProfileSelectionPage("StorageProfileSelectionPage");
		storageProfileSelectionPage.setDesignDirecotryEntityService(entityService);
		// The page shares the dialog's property context, so what it records there can be read by
		// the dialog's caller.
		storageProfileSelectionPage.setContext(getPropertyContext());
		storageProfileSelectionPage.setTitle(Messages.StorageProfileSelectionPanel_Title);
		storageProfileSelectionPage.setDescription(Messages.StorageProfileSelectionPanel_Description);
		return storageProfileSelectionPage;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// Must run after super.createContents, because it reads the page field, which createPage
		// assigns.
		storageProfileSelectionPage.getPanel().setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, true));

		return control;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Links the shell to a workbench help context so the help key opens this dialog's topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				newShell, "com.ibm.nex.design.dir.uiAddStorageProfileDialog");
		setLocationToCenterOfParent(newShell);
	}

	/**
	 * @param entityService the entityService to set
	 */
	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}
	
	/**
	 * @return the entityService
	 */
	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}
  
}
