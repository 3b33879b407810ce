package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.datastore.ui.Messages;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.NewConnectionProfileWizard;

/**
 * A wizard that allows the creation of a new connection profile
 * 
 */
public class NewDataSourceWizard extends NewConnectionProfileWizard {

	/**
	 * Adds the design-time page before the run-time page, which fixes the order they are shown in.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011"; //$NON-NLS-1$

	// pages for this wizard
	private DesignTimeDataSourcePage designTimeDataSourcePage;

	private RunTimeDataSourcePage runTimeDataSourcePage;

	/**
	 * gets the runTime data source page of the wizard
	 * 
	 * @return the RunTimeDataSourcePage
	 */
	public RunTimeDataSourcePage getRunTimeDataSourcePage() {
		return this.runTimeDataSourcePage;
	}

	/**
	 * gets the design time data source page of the wizard
	 * 
	 * @return the DesignTimeDataSourcePage
	 */
	protected DesignTimeDataSourcePage getDesignTimeDataSourcePage() {
		return this.designTimeDataSourcePage;
	}

	/**
	 *  (non-Javadoc)
	 * 
	 * @see org.eclipse.datatools.connectivity.ui.wizards.NewConnectionProfileWizard#addCustomPages()
	 */
	public void addCustomPages() {

		// start with the design time page
		this.designTimeDataSourcePage = new DesignTimeDataSourcePage("DESIGNTIME"); //$NON-NLS-1$
		designTimeDataSourcePage.setTitle(Messages.DesignTimeTitle);
		this.designTimeDataSourcePage.setDescription(Messages.DesignTimeDescription);
		addPage(designTimeDataSourcePage);

		// now the run time page
		this.runTimeDataSourcePage = new RunTimeDataSourcePage("RUNTIME"); //$NON-NLS-1$
		this.runTimeDataSourcePage.setTitle(Messages.RunTimeTitle);
		this.runTimeDataSourcePage.setDescription(Messages.RunTimeDescription);
		addPage(this.runTimeDataSourcePage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.ui.wizards.NewConnectionProfileWizard
	 * #getProfileProperties()
	 */
	@Override
	public Properties getProfileProperties() {
		// The only property stored is the data source name from the design-time page under the key
		// designTime.
		Properties props = new Properties();
		props.put("designTime", this.designTimeDataSourcePage.getDataSourceName());
		return props;
	}

}
