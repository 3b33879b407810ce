package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.OCMData;
import com.ibm.nex.design.dir.ui.explorer.nodes.OCMDataItem;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The Class OCMSelectionPage.  This page lists the Optim Connection Manager's which are
 * defined in the preference page. 
 */
public class OCMSelectionPage extends GenericButtonFilterTablePage {
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/** The selected item. */
	private OCMDataItem selectedItem;
	
	/** The create new button region. */
	private Button createNewButton;
	
	/** The select existing button region. */
	private Button selectExistingButton;
	
	/** The user name text region in table selection. */
	private Text userNameText;
	
	/** The user name text region in create new button grouping. */
	private Text newUserText;
	
	/** The password text region in table selection. */
	private Text passwordText;
	
	/** The password text region in create new button grouping. */
	private Text newPasswordText;
	
	/** The host text box in create new button grouping. */
	private Text hostText;
	
	/** The https port text box in create new button grouping. */
	private Text httpsPortText;
	
	/** The clear button region in filtering capabilities. */
	private Button clearButton;
	
	/** The filter text region in filter capabilities. */
	private Text filterText;
	
	/** The ocm list. */
	private List<TableNode> ocmList = new ArrayList<TableNode>();
	
	/** The panel. */
	private OCMSelectionPanel panel;
	
	/** The page provider. */
	private OCMLogonWizardPageProvider pageProvider;
	
	/** The top buttons param list. */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();
    static {
        // Both radio buttons are looked up again by label text in createControl, so the two labels
        // must stay distinct.
        topButtonsParamList.add( new ButtonParams( Messages.OCMSelection_useExistingButton, SWT.RADIO, 0) );
        topButtonsParamList.add( new ButtonParams( Messages.OCMSelection_createNewButton, SWT.RADIO, 1) );
    }
	
    /**
     * Instantiates a new OCM selection page.
     *
     * @param pageName the page name
     */
    public OCMSelectionPage(String pageName) {
    	// The button list is static, so every page instance shares the same two radio definitions.
    	super(pageName, topButtonsParamList);
    	setTitle(Messages.OCMSelection_Title);
    	setMessage(Messages.OCMSelection_Message);
    }
 
    /* (non-Javadoc)
     * @see com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
	public void createControl(Composite parent) {
    	// Every widget lookup below reads from panel, so it must come after the panel has been
    	// built here.
    	super.createControl(parent);
    	this.panel = this.panel;
    	// Buttons are found by their label, which must match the text used in topButtonsParamList.
    	selectExistingButton = panel.getTopButtonByText(Messages.OCMSelection_useExistingButton);
    	createNewButton = panel.getTopButtonByText(Messages.OCMSelection_createNewButton);
    	filterText = panel.getFilterText();
    	clearButton = panel.getClearButton();
    	userNameText = panel.getUserNameText();
    	passwordText = panel.getPasswordText();
    	hostText = panel.getHostText();
		httpsPortText = panel.getHttpsPortText();
		newUserText = panel.getNewUserText();
		newPasswordText = panel.getNewPasswordText();
		
		// All six fields report to modifyText, which copies edits into the selected item and
		// revalidates the page.
		userNameText.addModifyListener(this);
    	passwordText.addModifyListener(this);
    	hostText.addModifyListener(this);
    	httpsPortText.addModifyListener(this);
    	newUserText.addModifyListener(this);
    	newPasswordText.addModifyListener(this);
		
    	// The table and filter stay disabled until "use existing" is chosen.
    	enableTableViewerAndFilter(false);    	
    }
    
	/**
	 * Create the OCMSelectionPanel.
	 * 
	 * @param parent
	 *            the parent component
	 * 
	 * @return the OCMSelectionPanel
	 */
	public GenericButtonFilterTablePanel createPanel(Composite parent) {
		// drawTotalLabel must stay true: the panel creates the user name, password and URL widgets
		// next to the total label only when that label exists, and createControl registers
		// listeners on them.
		panel = new OCMSelectionPanel( null, parent, null, topButtonsParamList, false, 0, true, false );
	 	
		setControl(panel);
		// The page stays incomplete until a row is selected or connection values are entered.
		setPageComplete(false);
		
		return panel;
	}
    
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
    	// widgetDefaultSelected also routes here, so a double click or Enter acts like a plain
    	// selection.
    	if (e.getSource() == createNewButton) {
    		createNewButtonSelected();
      	} else if (e.getSource() == selectExistingButton) {
      		    getContext().addBooleanProperty("USE_NEW_OCM", false );
	    		// Enable viewer and filter
	    		enableTableViewerAndFilter(true);
	    		
	    		panel.replacePanel("filterTableViewerPanel", true);
	    		
	    		filterText.setFocus();
	    			 
	    		// In case viewer is inside scrolled composite
	    		panel.getTableViewer().getTable().getParent().layout();
	    		// The credential fields are enabled only while a row is already selected.
	    		boolean emptySelection = panel.getTableViewer().getSelection() == null || panel.getTableViewer().getSelection().isEmpty(); 
	    		userNameText.setEnabled( !emptySelection );
	    		passwordText.setEnabled(!emptySelection);
		    	// Setting the page's completeness again makes a visible wizard refresh its buttons
		    	// after the panel swap.
		    	setPageComplete(isPageComplete());
	    }
	    else if (e.getSource() == clearButton) {
	    	resetFilter();
	    }
	}

	/**
	 * Create new button selected.
	 */
	private void createNewButtonSelected(){
		getContext().addBooleanProperty("USE_NEW_OCM", true);
		// replacePanel("nameAndDesc") also enables the host, port, user name and password fields
		// in the panel.
		enableTableViewerAndFilter(false);
		panel.replacePanel("nameAndDesc", true);            
		
		hostText.setFocus();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected( e );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		//Do nothing;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericFilterTablePage#handleSelectionChanged(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	protected void handleSelectionChanged(IStructuredSelection selection) {
		// An empty selection is ignored, so the previous selectedItem and field text stay as they
		// were.
		if (selection != null && !selection.isEmpty() ) {
			if( selection instanceof StructuredSelection ) {
				userNameText.setEnabled( true );
				passwordText.setEnabled(true);
				// Single selection: only the first element is used, and it must be an OCMDataItem.
				selectedItem = (OCMDataItem)((StructuredSelection)selection).getFirstElement() ;
				
				String urlValue = String.format(
	        			"https://%s:%s", 
	        			selectedItem.getOcmData().getHost(), 
	        			selectedItem.getOcmData().getPort() 
				);
				panel.getUrlValueLabel().setText( urlValue );
				
				OCMData data = selectedItem.getOcmData();
				// A null user name leaves the field's current text in place; a null password clears the field.
				if( data.getUserName() != null ) {
					userNameText.setText( data.getUserName() );
				} 
				if( data.getPassword() != null ) {
					passwordText.setText( data.getPassword() );
				} else {
					passwordText.setText( "" );
				}
				// Lays out again so the label resizes to the new URL text.
				panel.getUrlValueLabel().getParent().layout();
				setPageComplete( validatePage() );
			}
		} 
	 }

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericFilterTablePage#handleCreateNewButtonSelected(boolean)
	 */
	protected void handleCreateNewButtonSelected(boolean createNew) {
	}

	/**
	 * Initialize the viewer with an OCM list.
	 * 
	 * @return the list of OCM's
	 */
	protected List<TableNode> buildInput() {
		// The list is built once per page and cached; later calls return it unchanged, even if the
		// preferences change.
		if( ocmList.isEmpty()  ) {
		    String defaultOCMHost = UIUtilities.getPreferenceValue( "com.ibm.nex.design.dir.ui", "DSIHost");
	        String defaultOCMPort = UIUtilities.getPreferenceValue( "com.ibm.nex.design.dir.ui", "DSIHttsPort" );
	        String ocmListString = UIUtilities.getPreferenceValue( "com.ibm.nex.design.dir.ui", "OCMList" );
	        // Entries are separated by ';' and host and port by '%', for example
	        // "hostA%9443;hostB%9444"; an entry without '%' is skipped, and fields after the port
	        // are ignored.
	        if( !ocmListString.isEmpty() ) {
	            String[] ocmValues = ocmListString.split(";");
	            for( String ocmValue : ocmValues ) {
	                String[] ocmStrings = ocmValue.split("%");
	                if( ocmStrings.length > 1 ) {
		                String ocmHost = ocmStrings[0];
		                String ocmPort = ocmStrings[1];
		                // The default host and port pair is left out; an entry is kept when either
		                // its host or its port differs.
		                if( !defaultOCMHost.equals(ocmHost) || !defaultOCMPort.equals(ocmPort) ) {
	                        OCMData ocmData = new OCMData(ocmHost, ocmPort);
	                        // The user name is read from a preference keyed "host%port"; no
	                        // password is loaded here.
	                        String userName = UIUtilities.getPreferenceValue( "com.ibm.nex.design.dir.ui", ocmHost + "%" + ocmPort );
	                        ocmData.setUserName(userName);
	                        OCMDataItem ocmItem = new OCMDataItem( ocmData );
	                        ocmList.add( ocmItem ) ;
		                }
	                }
	            }
	        }
		}
		return ocmList;
	}

	/**
	 * Method called when wizard page is made visible.
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		// With no saved entries besides the default, the page switches to create-new mode.
		if( ocmList.isEmpty() ) {
			createNewButton.setSelection( true ); 
			createNewButtonSelected();
		} 
	}
	
	/**
	 * Handle the modification of the text in text field controls retaining the item selected in the
	 * table.
	 * @param e the ModifyEvent indicating the name change.
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
    @Override
	public void modifyText(ModifyEvent e) {
    	// Clears any message left by the previous validation before the page is checked again.
    	if (getErrorMessage() != null) {
    		setErrorMessage(null);
    	}
    	super.modifyText(e);
    
    	// Edits are written into the selected item's OCMData, so they survive row changes and are
    	// what authorizeLogOn sends.
    	if( selectExistingButton.getSelection() && selectedItem != null ) {
	    	if (e.getSource() == userNameText) {
	    		selectedItem.getOcmData().setUserName( userNameText.getText() );
	    	} else 	if (e.getSource() == passwordText) {
	    		selectedItem.getOcmData().setPassword( passwordText.getText() );
	    	} 
    	}
    	
    	// validatePage may also set an error message for an invalid port.
    	setPageComplete( validatePage() );
	  }
	
	/**
	 * Function which validates the page.  With an existing OCM selected in the table, the
	 * user name and password are required.  If the user is in a create new OCM connection state
	 * and has entered host, user name and password, the port must be valid.
	 * @return true if the page is valid
	 */
	private boolean validatePage() {
		boolean valid = true;
		if( this.selectExistingButton != null && this.selectExistingButton.getSelection()) {
			String userName = this.userNameText.getText();
			String password = this.passwordText.getText();
			// In existing mode, credentials are required only when a row is selected; with no row
			// the page counts as valid.
			if( this.panel.getTableViewer().getSelection() != null && !this.panel.getTableViewer().getSelection().isEmpty() ) {
				if(userName == null || userName.isEmpty() ||
						password == null || password.isEmpty() ) {
					valid = false;
				}
			} 
		} else if( this.createNewButton != null && this.createNewButton.getSelection() ) {
			String host = this.hostText.getText();
			String port = this.httpsPortText.getText();
			String userName = this.newUserText.getText();
			String password = this.newPasswordText.getText();
			// The port is checked only once host, user name and password are all filled in; until
			// then the page counts as valid.
			if( host != null && !host.isEmpty() &&
					userName != null && !userName.isEmpty() &&
					password != null && !password.isEmpty() &&
					!OCMLogonWizardPageProvider.isValidPort( port) ) {
				valid= false;
				setPageComplete( valid );
				setErrorMessage(com.ibm.nex.design.dir.ui.util.Messages.RepositoryConnectionPage_InvalidHttpsPortMessage);
			}
		}
		return valid;
	}
	
	public void saveSelection( Object selectedNode ) {
	}
	
   /*  (non-Javadoc)
     * @see com.ibm.nex.core.ui.wizard.GenericFilterTablePage#onWizardNext()
     */
    public boolean onWizardNext() {
    	// Next proceeds only after the logon succeeds.
    	return authorizeLogOn();
    }
    
	/**
	 * Validate the host, port, user name and password.
	 * 
	 * @return the boolean which indicates the validity of the connection information
	 */
	private boolean authorizeLogOn() {
		
		// Without a page provider there is nothing to authorize
		if ( pageProvider != null ) {
			try {
				String host = "";
				String httpsPort = "";
				String userName = "";
				String password = "";

		    	// Values from an existing entry are sent untrimmed; values typed in create-new
		    	// mode are trimmed.
		    	if( selectExistingButton.getSelection() && selectedItem != null ) {
		    		host = selectedItem.getOcmData().getHost();
		    		httpsPort = selectedItem.getOcmData().getPort() ;
		    		userName = selectedItem.getOcmData().getUserName();
		    		password = selectedItem.getOcmData().getPassword();
		    	} else {
					host = this.hostText.getText().trim();
					httpsPort = this.httpsPortText.getText().trim();
					userName = this.newUserText.getText().trim();
					password = this.newPasswordText.getText().trim();
		    	}

				// On a false result the error message is left as it is.
				if (pageProvider.authorizeLogOn(host, httpsPort, userName, password)) {
					setErrorMessage(null);
					return true;
				} else {
					return false;
				}
			} catch (CoreException e) {
				setErrorMessage(e.getMessage());
				return false;
			} catch (HttpClientException e) {
				// An HTTP client failure is shown and also logged; a CoreException is only shown.
				setErrorMessage(e.getLocalizedMessage());
				DesignDirectoryUI.getDefault().logException(e);
				return false;
			}
		}
		
		// Without a page provider, Next is always allowed.
		return true;
	}

	/**
	 * Gets the page provider for the ocm logon wizard selection page.
	 *
	 * @return the page provider
	 */
	public OCMLogonWizardPageProvider getPageProvider() {
		return pageProvider;
	}

	/**
	 * Sets the page provider for the ocm logon wizard selection page.
	 *
	 * @param pageProvider the new page provider
	 */
	public void setPageProvider(OCMLogonWizardPageProvider pageProvider) {
		// OCMSwitchWizardPageProvider sets itself here, which is what enables authorizeLogOn.
		this.pageProvider = pageProvider;
	}
}
