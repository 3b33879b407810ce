package com.ibm.nex.design.dir.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The Class OCMSwitchWizardPageProvider.  Manages the dialog used
 * for selecting a new OCM host/port.
 */
public class OCMSwitchWizardPageProvider extends OCMLogonWizardPageProvider {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
    
    /** The use new ocm property */
    public static final String USE_NEW_OCM = "USE_NEW_OCM";
    
	/** The ocm selection page. */
	private OCMSelectionPage ocmSelectionPage = new OCMSelectionPage("ocmSelectionPage");
	
	/**
	 * Instantiates a new OCM switch wizard page provider.
	 */
	public OCMSwitchWizardPageProvider() {
		directoryPage = new OCMDirectorySelectionPage("OCMDirectorySelectionPage"); //$NON-NLS-1$
		// Linking back lets the selection page's Next run the logon through this provider.
		ocmSelectionPage.setPageProvider(this);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.wizards.OCMLogonWizardPageProvider#getPages()
	 */
	@Override
	public List<IWizardPage> getPages() {
		// A new list on each call, but with the same page instances, selection page first.
		List<IWizardPage> pages = new ArrayList<IWizardPage>();
		pages.add(ocmSelectionPage);
		pages.add(directoryPage);
		return pages;
	}

}
