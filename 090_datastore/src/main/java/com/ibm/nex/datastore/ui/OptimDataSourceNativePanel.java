/*
 * Builds an SWT panel for the native database connection properties of a datastore policy binding:
 * the connection string, character set, user name and password, plus an optional use-native
 * checkbox and an optional test-connection button. setOptimDataSource stores a binding and copies
 * its policy's native values into the controls. updateOptimDataSource writes the control values
 * back through DatastorePolicyBindingFactory, so a binding must be set before it is called. The
 * validation methods read the controls and turn the test button on or off, and the panel listens
 * to that button itself to run a native connection test with the values currently entered.
 */
package com.ibm.nex.datastore.ui;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.ui.PingJob;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Contains controls used for specifying the properties used to connect to the native database.
 * 
 */
public class OptimDataSourceNativePanel extends BasePanel implements SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2010";

	/**
	 * Added to the character set list as its own entry and used as the selection whenever a stored
	 * charset cannot be found in the combo.
	 */
	private static final String DEFAULT_CHARSET = "";

	/**
	 * Created in initGUI; the getters and validators dereference these controls without null
	 * checks, so they are only usable after construction.
	 */
	protected Text odsConnectionString;

    protected Label odsConnectionStringDescription;

    protected Combo charSet;

    protected ComboViewer charSetViewer;

    /**
     * Filled in initGUI and passed to the combo viewer as its input.
     */
    List<String> charSetList = new ArrayList<String>();

    protected Text username;

    protected Text password;

    protected PolicyBinding dataStorePolicyBinding;

    /**
     * Null when the panel was built without the checkbox; updateOptimDataSource and
     * validateNativeProperties read null as "checkbox not shown".
     */
    protected Button useNativeButton;

    // option to draw the (use native) button
    private boolean drawNativeButton = true;

    /**
     * Read by updateOptimDataSource only when the checkbox is absent; set through setUseNative.
     */
    private boolean useNative;
    
    /**
     * Null unless includeTestConnection was true at construction.
     */
    protected Button testConnectionButton;
        
    protected boolean includeTestConnection = false;
    
    /**
     * Create an instance of this class
     * 
     * @param parent
     * @param style
     */
    public OptimDataSourceNativePanel(Composite parent, int style) {
        // Delegates with neither the use-native checkbox nor the test-connection button.
        this(parent, style, false, false);
    }
    
    /**
     * Create an instance of this class
     * 
     * @param parent
     * @param style
     * @param drawNative	draw (use native) checkbox
     */
    public OptimDataSourceNativePanel(Composite parent, int style, boolean drawNative) {
        // Delegates without the test-connection button.
        this(parent, style, drawNative, false);
    }

    /**
     * Create an instance of this class
     * 
     * @param parent
     * @param style
     * @param drawNative	draw (use native) checkbox
     * @param includeTestConnection	draw the test connection button
     */
    public OptimDataSourceNativePanel(Composite parent, int style, boolean drawNative, boolean includeTestConnection) {
        super(parent, style);
        // Both flags must be assigned before initGUI, which reads them to decide which optional
        // controls to create.
        this.drawNativeButton = drawNative;
        this.includeTestConnection = includeTestConnection;
        initGUI();
    }
    
    protected void initGUI() {
        GridLayout thisLayout = new GridLayout();
        setLayout(thisLayout);

        // The checkbox is followed by a filler label.
        if (drawNativeButton) {
            useNativeButton = new Button(this, SWT.CHECK
                    | SWT.LEFT);

            GridData useNativeButtonLData = new GridData(GridData.FILL, GridData.FILL, true, false);
            useNativeButton.setLayoutData(useNativeButtonLData);
            useNativeButton.setText(Messages.OptimDataSourcePanel_useNativeDatasource);
            useNativeButton.setBackground(getBackground());
            createFillerLabel(this);
        }


        Label allRequiredLabel = new Label(this, SWT.NONE);
        allRequiredLabel.setText(Messages.OptimDataSourceNativePanel_allRequired);

        // Two columns, so each label sits to the left of its control in the same row.
        Composite propertiesComposite = createHorizontallyFilledComposite(this, 2, false);

        Label connectionStringLabel = new Label(propertiesComposite, SWT.NONE);
        connectionStringLabel.setText(Messages.DataStoreBinding_runtime_NativeConnectionString);
        connectionStringLabel.setAlignment(SWT.LEFT);

        odsConnectionString = new Text(propertiesComposite, SWT.BORDER);
        odsConnectionString.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

        Label charSetStringLabel = new Label(propertiesComposite, SWT.NONE);
        charSetStringLabel.setText(Messages.DataStoreBinding_runetime_NativeCharset);
        charSetStringLabel.setAlignment(SWT.LEFT);

        // Read-only, so the user can only pick one of the listed names, and getText returns one of
        // them.
        charSet = new Combo(propertiesComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        charSetViewer = new ComboViewer(charSet);
        charSet.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

        // Cleared first so that a repeated initGUI call does not add every name a second time.
        charSetList.clear();
        charSetList.add(DEFAULT_CHARSET);

        // For each available charset, the list gets its canonical name followed by each of its
        // aliases.
        Map<String, Charset> charsetMap =  Charset.availableCharsets();
        Set<Map.Entry<String, Charset>> entrySet = charsetMap.entrySet();
        for (Map.Entry<String, Charset> entry : entrySet) {
            Charset charset = entry.getValue();
            charSetList.add(entry.getKey());
            Set<String> aliases = charset.aliases();
            for (String alias : aliases) {
                charSetList.add(alias);
            }
        }

        // The comparator only delegates to ViewerSorter's default, so items are ordered by their
        // label text rather than by the order of charSetList; the default entry's position is
        // therefore looked up with indexOf instead of assumed.
        charSetViewer.setSorter(new ViewerSorter() {
            @Override
			public int compare(Viewer viewer, Object e1, Object e2) {
                return super.compare(viewer, e1, e2);
            }
        });
        charSetViewer.setContentProvider(new ArrayContentProvider());
        charSetViewer.setInput(charSetList);
        charSet.select(charSet.indexOf(DEFAULT_CHARSET));

        Label userNameLabel = new Label(propertiesComposite, SWT.NONE);
        userNameLabel.setText(Messages.DataStoreBinding_runtime_User);
        userNameLabel.setAlignment(SWT.LEFT);

        username = new Text(propertiesComposite, SWT.BORDER);
        username.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        Label passwordLabel = new Label(propertiesComposite, SWT.NONE);
        passwordLabel.setText(Messages.DataStoreBinding_runtime_password);
        passwordLabel.setAlignment(SWT.LEFT);

        password = new Text(propertiesComposite, SWT.BORDER | SWT.PASSWORD);
        password.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        layout();
        
        // The test button starts disabled and is enabled only by updateBindingProperties or
        // validateNativeProperties once the properties pass their checks.
        if (includeTestConnection) {
	        Composite testButtonComposite = createHorizontallyFilledComposite(this, 3, false);
	        createFillerLabel(testButtonComposite);

	        testConnectionButton = new Button(testButtonComposite, SWT.PUSH);
	        
	        GridData testButtonLData = new GridData(SWT.CENTER, SWT.CENTER, true, false);
	        testConnectionButton.setLayoutData(testButtonLData);
	        
	        // The button label comes from the Data Tools connectivity UI plugin's resource
	        // strings.
	        testConnectionButton.setText(ConnectivityUIPlugin.getDefault().getResourceString("ConnectionProfileDetailsPage.Button.TestConnection"));
	        testConnectionButton.addSelectionListener(this);
	        testConnectionButton.setEnabled(false);
	        createFillerLabel(testButtonComposite);
        }
    }

    /**
     * Gets the Optim Data Store from the policy binding and updates the display.
     * 
     * @param dataStoreBinding
     */
    public void setOptimDataSource(PolicyBinding dataStoreBinding) {
    	// The binding is stored before the controls are refreshed, because updateBindingProperties
    	// reads it from the field.
    	this.dataStorePolicyBinding = dataStoreBinding;

    	updateBindingProperties();
    }
    
    /**
     * Updates the DataStorePolicyBinding with the values specified on this panel. <br>
     * 
     * @throws CoreException
     */
    public void updateOptimDataSource() throws CoreException {

        // Reached when setOptimDataSource was never called, or was called with null.
        if (dataStorePolicyBinding == null) {
            // this is an error
            throw new IllegalStateException("Optim data source is null");
        }

        String connectString = getOdsConnectionString().getText();
        if (connectString == null) {
            connectString = "";
        }

        // Don't update use native value based on the checkbox if it wasn't visible
        if ((useNativeButton != null && useNativeButton.getSelection()) ||
        		(useNativeButton == null && useNative)) {
            // With the checkbox shown, its state is written either way. Without it, true is
            // written only after setUseNative(true); otherwise the binding's stored use-native
            // value is left untouched.
            DatastorePolicyBindingFactory.setUseNative(dataStorePolicyBinding, true);        	
        } else if (useNativeButton != null) {
            DatastorePolicyBindingFactory.setUseNative(dataStorePolicyBinding, false);
        }
       
        // Based on the selection index, so with nothing selected the combo's first item is
        // written.
        String dbCharset = getCharacterSetSelection();

        String userName = getUsername().getText();
        if (userName == null) {
            userName = "";
        }
        String password = getPassword().getText();
        if (password == null) {
            password = "";
        }
        // All four native values are written in one factory call, after the use-native flag.
        DatastorePolicyBindingFactory.updateNativeProperties(dataStorePolicyBinding, connectString, dbCharset,
                userName, password);
    }

    /**
     * Copies the bound policy's native values into the controls; a null binding leaves the
     * controls as they are.
     */
    protected void updateBindingProperties() {
        if (dataStorePolicyBinding == null) {
            return;
        }
            
        try {
            // This IllegalStateException is not caught by the CoreException handler below, so it
            // propagates to the caller of setOptimDataSource.
            if (!DatastorePolicyBindingFactory.isNativeAvailable(dataStorePolicyBinding)) {
                throw new IllegalStateException("The native properties are not applicable to vendor " + 
                		DatastorePolicyBindingFactory.getVendor(dataStorePolicyBinding.getPolicy()));
            }
            
            Policy policy = dataStorePolicyBinding.getPolicy();

            if (getUseNativeButton() != null) {
                // Set useNative because the checkbox is being displayed
                getUseNativeButton().setSelection(DatastorePolicyBindingFactory.getUseNative(dataStorePolicyBinding));
            }
            
            String connectionString = DatastorePolicyBindingFactory.getNativeConnectionString(policy);
            // Only a non-empty stored string replaces the text; otherwise the field keeps whatever
            // it already held.
            if (connectionString != null && !connectionString.isEmpty()) {
            	odsConnectionString.setText(connectionString);
            }
            
            String charset = DatastorePolicyBindingFactory.getNativeCharset(policy);
            // A null charset leaves the current selection unchanged; a name not present in the
            // combo, where indexOf returns -1, selects the default entry instead.
            if (charset != null) {
                int index = charSet.indexOf(charset);
                if (index >= 0) {
                	charSet.select(index);
                } else {
                	charSet.select(charSet.indexOf(DEFAULT_CHARSET));
                }
            }
            
            String nativeUser = DatastorePolicyBindingFactory.getNativeUser(policy);
            // The password is loaded only when a user is stored; with no user, both fields are
            // cleared.
            if (nativeUser != null && !nativeUser.isEmpty()) {
            	username.setText(nativeUser);
	            String nativePassword = DatastorePolicyBindingFactory.getNativeUserDecryptedPassword(policy);
	            if (nativePassword != null) {
	                password.setText(nativePassword);
	            } else {
	                password.setText("");
	            }
            } else {
            	username.setText("");
            	password.setText("");
            }
            
            // Refreshes the button state from the values just loaded.
            if (testConnectionButton != null) {
            	testConnectionButton.setEnabled(areNativePropertiesSpecified());
            }
        } catch (CoreException e) {
            // A CoreException from any factory call shows an error dialog and logs it; controls
            // set before the failure keep their new values.
            MessageDialog.openError(getShell(), Messages.DataStoreBinding_CreateErrorMessage, e.getMessage());
            DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui",
                    Messages.DataStoreBinding_CreateErrorMessage, e);
        }
    }

    /**
     * @return the odsConnectionString
     */
    public Text getOdsConnectionString() {
        return odsConnectionString;
    }

    /**
     * @return the username
     */
    public Text getUsername() {
        return username;
    }

    /**
     * @return the password
     */
    public Text getPassword() {
        return password;
    }

    /**
     * @return the charset
     */
    public String getCharacterSetSelection() {
        // getSelectionIndex is -1 when nothing is selected; item 0 is then the first entry in
        // sorted order, not necessarily the default entry.
        int index = charSet.getSelectionIndex();
        if (index >= 0) {
            return charSet.getItem(index);
        }
        
        return charSet.getItem(0);
    }

    public Combo getCharSet() {
        return charSet;
    }

    /**
     * @return the useNativeButton
     */
    public Button getUseNativeButton() {
        return useNativeButton;
    }

    /**
     * @return the use native value
     */
    public boolean isUseNative() {
        return useNative;
    }
    
    /**
     * @param useNative	the use native value
     */
    public void setUseNative(boolean useNative) {
        this.useNative = useNative;
    }

    /**
     *
     * @return Datastore policy binding
     */
    public PolicyBinding getDataStorePolicyBinding() {
        return  dataStorePolicyBinding;
    }
    
    /**
     * Returns whether the required native properties have been specified or not.
     * 
     * @return true if the connection string, user name, password and character set are all non-empty
     */
    public boolean areNativePropertiesSpecified() {
    	
        // Unlike validateNativeProperties, this ignores the checkbox and checks the character set
        // only for being non-empty, not for being supported.
        String connectionString = getOdsConnectionString().getText();        
        String userName = getUsername().getText();
        String password = getPassword().getText();
        String charset = getCharacterSetSelection();
    	
        if (validate(connectionString) &&
        		validate(userName) &&
        		validate(password) && 
        		validate(charset)) {
        	return true;
        }
        
        return false;
    }
    
    /**
     * @return validation of the native properties. Returns true if all of the
     * native properties are specified and valid, or if the use native checkbox
     * is shown unchecked and no connection string is given
     */
    public boolean validateNativeProperties() {
        
        String connectionString = getOdsConnectionString().getText();        
        String userName = getUsername().getText();
        String password = getPassword().getText();
        
        // Example: checkbox shown and unchecked with an empty connection string returns true
        // whatever the user and password hold, and disables the test button. When the checkbox is
        // absent this shortcut never applies.
        if (getUseNativeButton() != null && !getUseNativeButton().getSelection() && !validate(connectionString)) {
            if (testConnectionButton != null) {
            	testConnectionButton.setEnabled(false);
            }
        	return true;
       }
        
        // Short-circuits at the first empty value; the charset check runs only if the three text
        // fields are all non-empty.
        boolean status = validate(connectionString) &&
            validate(userName) &&
            validate(password) &&
            validateCharacterSet();
    
        if (testConnectionButton != null) {
        	testConnectionButton.setEnabled(status);
        }
    
        return status;
    }
    
    /**
     * @return validate the connection string
     */
    public boolean validateConnectionString() {
        
        String connectionString = getOdsConnectionString().getText();
        return validate(connectionString);
    }
    
    /**
     * @return validate the user name
     */
    public boolean validateUserName() {
        
        String userName = getUsername().getText();
        return validate(userName);
    }
    
    /**
     * @return validate the password
     */
    public boolean validatePassword() {
        
        String password = getPassword().getText();
        return validate(password);
    }
    
    /**
     * @return validate the character set
     */
    public boolean validateCharacterSet() {
        
        // Reads the combo text rather than the selection index, then requires that the running JVM
        // supports the named charset.
        String charset = getCharSet().getText();
        if (!validate(charset)) {
        	return false;
        }
        
        return Charset.isSupported(charset);
    }
    
    /**
     * Only null and empty count as missing; whitespace-only text passes.
     */
    private boolean validate(String value) {
    	if (value == null || value.isEmpty()) {
    		return false;
    	}
    	
    	return true;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // Default selection, such as pressing Enter on the button, is handled the same as a click.
        widgetSelected(e);
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        
        // Ignores events from any other source and does nothing until a binding is set and all
        // four values are non-empty.
        if (testConnectionButton != null && 
        		e.getSource().equals(testConnectionButton) && 
        		dataStorePolicyBinding != null && areNativePropertiesSpecified()) {

            String connectString = getOdsConnectionString().getText();
            String dbCharset = getCharacterSetSelection();
            String userName = getUsername().getText();
            String password = getPassword().getText();
        	
        	try {
        		// A wait cursor is shown because testNativeConnection is called directly inside
        		// the listener, so the UI thread blocks until it returns.
        		Cursor cursor = new Cursor(testConnectionButton.getDisplay(), SWT.CURSOR_WAIT);
        		testConnectionButton.setCursor(cursor);

        		DatastorePolicyBindingFactory.testNativeConnection(dataStorePolicyBinding, 
        				connectString, 
        				dbCharset, 
        				userName, 
        				password);
            
		        // Passing null as the exception shows the success message.
		        PingJob.PingUIJob.showTestConnectionMessage(getShell(), null);
		        testConnectionButton.setCursor(null);
        	}
        	catch (CoreException ce){
        		// The failure is shown through the same dialog helper and also logged, and the
        		// cursor is reset as on the success path.
        		PingJob.PingUIJob.showTestConnectionMessage(getShell(), ce);
        		DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", "Connection error", ce);
        		testConnectionButton.setCursor(null);
        	}
        }    
    }
}
