package com.ibm.nex.nds.dse.ui.wizard;

import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.nds.dse.ui.Messages;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.ui.wizards.NewDataSourceWizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This sub-class of <code>NewDataSourceWizard</code> provides some specific processing for the
 * NDS implementation.  Here we override methods that allow us to perform our actions as required.
 */
public class NewNdsDataSourceWizard extends NewDataSourceWizard {

    public static final String COPYRIGHT =
    "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$//$NON-NLS-2$

    public NewNdsDataSourceWizard()
    {
    	
    }
    
    /**
     * Throws OdaException when the parent wizard rejects the data source id.
     */
    public NewNdsDataSourceWizard(String odaDataSourceId) throws OdaException {
		super(odaDataSourceId);
    }
    
    public void createPageControls(Composite pageContainer)
    {
        // Pages exist only after the parent creates them, so they are customized here, after this
        // call.
        super.createPageControls( pageContainer );
        
        // Provide information in the wizard pages
        if( hasProfileNamePage() )
        {
        	getProfileNamePage().setTitle(Messages.getString("ProfileNamePage.title"));
        	getProfileNamePage().setDescription(Messages.getString("ProfileNamePage.description"));
        }
        // set the help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), ContextIdHelper.getDefault().getContextId(this));
        // Resizing is skipped when the wizard is not yet in a container with a shell.
        if (getContainer() != null && getContainer().getShell() != null)
        	getContainer().getShell().setSize(550, 450);
        
    }
    

}
