/*
 * Provides the DB2 for z/OS load-options page of the load request wizard: it builds the panel,
 * registers itself as selection and modify listener on every control, caches each control's value
 * in a field, and copies all fields into the shared LoadRequestWizardContext. Button and combo
 * clicks go through handleSelectionEvents, which updates the matching field, cascades enablement
 * (mode to inline runstats to statistics report, transfer file to the FTP and JCL controls, FTP
 * login to user ID and password) and then calls validatePage. Text edits only call validatePage,
 * which rereads the text controls, reports the first missing or invalid value and writes
 * everything to the context. createControl must run before any other method, since all of them use
 * panel.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;
import com.ibm.nex.ois.common.util.Password;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISNumericLimits;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 *  This page is for entering the information for DB2 for z/OS
 */
public class DB2ZOSLoadUtilityPropertiesPage
        extends AbstractRequestWizardPage<LoadRequestWizardContext> 
        implements SelectionListener, ModifyListener, OISResourcesConstants,
        OISNumericLimits {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; 
    
    /**
     * Values offered in the target code page combo; createControl selects index 0 as the default.
     */
    private final String[] targetCodes = {"37","273","277","278","280","284","285","297","500","871"};
    /**
     * Order matters: index 0 (Resume) is selected by createControl and matches the mode that
     * getDefaultValues hard-codes.
     */
    private final String[] modes = {Messages.LoadRequestWizard_ModeResume, 
            Messages.LoadRequestWizard_ModeReplaceEntireTablespace};
    private DB2ZOSLoadUtilityPropertiesPanel panel;
    /**
     * Refreshed from getContext() on every setValuesToContext call rather than set once.
     */
    private LoadRequestWizardContext context;
    
    private LoadTypeForMainframe loadTypeForMainframe;
    /**
     * Raw text of the mode combo; handleSelectionEvents derives loadTypeForMainframe from it, and
     * the summary shows this text.
     */
    private String loadTypeForMainframeStr;
    private String workPathForInterimFiles;
    private boolean performLogging; 
    private boolean singleLoadDataFile;      
    private boolean inlineRunstats;
    private boolean produceStatisticsReport;    
    private boolean enforceRIDuringLoad;    
    private String targetCodePage;        
    private int discardLimit;   
    private boolean transferFileForZOS;
    private boolean submitJobOnZOS;
    private boolean reviewGeneratedJCL;
    private boolean saveGeneratedJCL;
    private boolean useFTPLogin;
    private String ftpServer;
    /**
     * Trimmed port text; its emptiness is what the transfer checks test, while port holds the
     * parsed number.
     */
    private String portStr;
    /**
     * Keeps the last value that parsed; text that fails to parse leaves it unchanged.
     */
    private int port;
    private String userId;
    private String password;
    private String datasetQualifier;
    private String jclTemplate;
    
    /**
     * Database name seen on the previous onVisible; populateWorkstationPathHistoryList compares it
     * with the context to decide whether to rebuild the work path combo, and null means the page
     * has not been shown yet.
     */
    private String lastSelectedDbAlias = null;
    
	public DB2ZOSLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	public DB2ZOSLoadUtilityPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Builds label/value rows in a fixed order from the cached fields, not from the controls, so
	 * it reflects the state as of the last validatePage or selection event; booleans are rendered
	 * by getSummaryBooleanString.
	 */
	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryMode,
		        loadTypeForMainframeStr});
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryPerformLoggingDuringLoad,
                getSummaryBooleanString(performLogging)});
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryUseSingleLoadDataFile,
                getSummaryBooleanString(singleLoadDataFile)});               	
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryRunInlineRunstats,
                getSummaryBooleanString(inlineRunstats)});
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryProduceStatisticsReport,
                getSummaryBooleanString(produceStatisticsReport)});
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryEnforceRIConstraintsDuringLoad,
                getSummaryBooleanString(enforceRIDuringLoad)});		
		summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryTargetCodePage,
                targetCodePage});  
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryDiscardLimit, 
                Integer.toString(discardLimit)}); 
		 summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,
                workPathForInterimFiles});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryTransferFileToZOS,
                 getSummaryBooleanString(transferFileForZOS)});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummarySubmitJobOnZOS,
                 getSummaryBooleanString(submitJobOnZOS)});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryReviewGeneratedJCLOnZOS,
                 getSummaryBooleanString(reviewGeneratedJCL)});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummarySaveGeneratedJCLOnZOS,
                 getSummaryBooleanString(saveGeneratedJCL)});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryUseFTPLoginFromPersonalOptions,
                 getSummaryBooleanString(useFTPLogin)});
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryFTPServer,
                 ftpServer});	
		 // Shows the parsed int, so text that failed to parse appears here as the previous port
		 // value.
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryPort,
                 Integer.toString(port)});	
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryUserID,
                 userId});	
		  // The password is replaced by one asterisk per character, so only its length is shown;
		  // for example a five-character password becomes "*****".
		  StringBuilder maskedPassword = new StringBuilder();
	        for (int i = 0; i < password.length(); i++) {
	            maskedPassword.append("*");
	        }       
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryPassword,
                 maskedPassword.toString()});	
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryZOSDatasetQualifier,
                 datasetQualifier});	
		 summaryData.add(new String[] {Messages.DB2ZOSLoadUtilityPropertiesPage_SummaryJCLTemplate,
                 jclTemplate});
		return summaryData;
	}

	public void createControl(Composite parent) {
		// Defaults are written before any listener is registered, so setting them does not fire
		// modifyText and validatePage before the fields and combos are ready.
		panel = new DB2ZOSLoadUtilityPropertiesPanel(parent, SWT.NONE);	
		// Discard limit default is 0
		panel.getDiscardLimitText().setText(String.valueOf(0));
        // Eight digits at most is 99999999, which fits in an int, so validatePage can call
        // parseInt on digit-only text without overflow; the port's five characters likewise cap it
        // at 99999.
        panel.getDiscardLimitText().setTextLimit(8);
		panel.getPortText().setTextLimit(5);
		// Port number default is 0
		panel.getPortText().setText(String.valueOf(0));
		
		// Register for listeners upon each UI control
		panel.getModeCombo().addSelectionListener(this);
		panel.getPerformLoggingButton().addSelectionListener(this);
		panel.getSingleLoadDataFileButton().addSelectionListener(this);
		panel.getRunInlineButton().addSelectionListener(this);
		panel.getProduceStatisticsReportButton().addSelectionListener(this);
		panel.getEnforceRIBbutton().addSelectionListener(this);
		panel.getTargetCodeCombo().addSelectionListener(this);
		panel.getDiscardLimitText().addModifyListener(this);
		panel.getDiscardLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getWorkstationPathCombo().addModifyListener(this);
		panel.getTransferFileButton().addSelectionListener(this);
		panel.getSubmitJobButton().addSelectionListener(this);
		panel.getReviewGenJCLButton().addSelectionListener(this);
		panel.getSaveGenJCLButton().addSelectionListener(this);
		panel.getFtpLoginButton().addSelectionListener(this);
		panel.getFtpServerText().addModifyListener(this);
		panel.getPortText().addModifyListener(this);
		panel.getPortText().addVerifyListener(new NumericVerifyListener());
		panel.getUserIdText().addModifyListener(this);
		panel.getPasswordText().addModifyListener(this);
		// The password field's length limit comes from the Password helper rather than a constant
		// on this page.
		Password password = new Password();
		panel.getPasswordText().setTextLimit(password.getMaxPasswordLength());
		panel.getDatasetQualifierText().addModifyListener(this);
		panel.getJclTemplateText().addModifyListener(this);
		
		panel.getWorkstationPathBrowseButton().addSelectionListener(this);
		
		// Combos are filled before getDefaultValues, because getDefaultValues reads their selected
		// text into targetCodePage and the other fields.
		setControl(panel);
		initializeCombo(panel.getModeCombo(), modes, 0);
		initializeCombo(panel.getTargetCodeCombo(), targetCodes, 0);
		// Copies every control's initial state into the fields and pushes them to the context, so
		// the context has values even if the user changes nothing.
		getDefaultValues();
		
		// Marked complete up front; onVisible later runs validatePage, which settles the real
		// state.
		setPageComplete(true);
	}

	/**
	 * Default selection (for example Enter in a combo) is handled exactly like a normal selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	/**
	 * Every text edit revalidates; validatePage is also where the text-backed fields are reread
	 * from the controls, so they stay current only through this path.
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();
	}	
	
    @Override
    public boolean onWizardNext() {
        // Saves the cached work path, last refreshed by validatePage, into the plugin's history
        // before the wizard advances.
        RequestUIPlugin.getDefault().saveDistributedDB2ZOSWorkstationPathHistoryList(workPathForInterimFiles); 
        
        return super.onWizardNext();
    }
    
    @Override
    protected void onVisible() {
        populateWorkstationPathHistoryList();
        enableRunInlineRunstats(panel.getModeCombo().getText().trim());
        enableGenerateStatisticalInformation(panel.getRunInlineButton()
                .getSelection());
        enableTansferFileForZOSOptions(panel.getTransferFileButton()
                .getSelection());
        enableFTPLoginOptions(panel.getFtpLoginButton().getSelection());

        // Recorded after populateWorkstationPathHistoryList so that call still compares against
        // the alias from the previous visit.
        lastSelectedDbAlias = (getContext())
                .getDataBaseName();
        validatePage();
        // Clears whatever error validatePage just set, so entering the page shows no message even
        // when it is incomplete; the completion state is kept.
        setMessage(null);
    }    	
	
	/**
	 * Using FTP credentials from personal settings to complete the page
	 * @param loginOption
	 */
	private void enableFTPLoginOptions(boolean loginOption) {
        if (panel.getTransferFileButton().getSelection()) {
        	// Using the FTP credentials from personal settings
            if (loginOption) {
                //disable all FTP credentials options
                enableFTPUserIdAndPassword(false);
                if (userId == null || userId.length() == 0 || 
                		password == null || password.length() == 0) {
                	setMessage(null);
                	setPageComplete(true);
                }
            } else {
            	// not using the FTP credentials from personal settings
                // then enable FTP credentials
                enableFTPUserIdAndPassword(true);
                // check if User Ids and Passwords are empty
                if (userId == null || userId.length() == 0 || 
                		password == null || password.length() == 0) {
                	setPageComplete(false);
                }            
            }
        }
	}

	/**
	 * enable FTP User Id and Password
	 * @param enable
	 */
	private void enableFTPUserIdAndPassword(boolean enable) {
        // Label and text are toggled together so each control's caption greys out with it.
        panel.getUserIdLabel().setEnabled(enable);
        panel.getUserIdText().setEnabled(enable);       
        panel.getPasswordLabel().setEnabled(enable);
        panel.getPasswordText().setEnabled(enable);
	}

	/**
	 * Transferring file to work path for interim files on z/OS
	 * @param transferFileOption
	 */
    private void enableTansferFileForZOSOptions(boolean transferFileOption) {
        if (transferFileOption) {
        	// enable file transfer options
            enableTransferFileOptions(true);
            
            // check if FTP Server, Port, User ID and Password are empty when not using personal FTP credentials
            if (!panel.getFtpLoginButton().getSelection()) {
	            if (ftpServer == null || ftpServer.length() == 0 ||
	                portStr == null || portStr.length() == 0 ||
	                userId == null || userId.length() == 0 || 
	                password == null || password.length() == 0 ) {
	            	setPageComplete(false);	            
	            } else {
	            	// Check valid qualifer
	            	checkDataSetQualifier();	            	
	            }
            } else {
            	if (ftpServer == null || ftpServer.length() == 0 ||
    	            portStr == null || portStr.length() == 0) {
                	setPageComplete(false);
                } else {
                	// Check valid qualifer
                	checkDataSetQualifier();	            	
                }            	
            }
        } else {
        	// disable file transfer options
        	enableTransferFileOptions(false);
            // With transfer off none of the FTP or JCL values is required, so the page is
            // completed and any message cleared.
            setPageComplete(true);
            setMessage(null);
        }
    }

    /**
     * A null or empty qualifier is accepted; only a non-empty one is validated. This can only mark
     * the page incomplete, never complete, and sets no message.
     */
    private void checkDataSetQualifier() {
    	boolean datasetValid = true;
    	if (!(datasetQualifier == null) && !(datasetQualifier.length() == 0)) {
    		datasetValid = FileNameValidateUtility.isValidDatasetQualifierForDB2ZOS(datasetQualifier);
	    	if (!datasetValid) {
	    		setPageComplete(false);
	        }  
    	}
    }

	/**
	 *  enable file transfer options
	 * @param enable
	 */
	private void enableTransferFileOptions(boolean enable) {
        panel.getSubmitJobButton().setEnabled(enable);
        // conditionally enable/disable 'Submit generated JCL job', 'Review generated JCL', and 'Save generated JCL'
        if (enable) {
        	if (panel.getSubmitJobButton().getSelection()) {
        		panel.getReviewGenJCLButton().setEnabled(enable);
        	}
        } else {
        	panel.getReviewGenJCLButton().setEnabled(enable);
        }
        panel.getSaveGenJCLButton().setEnabled(enable);
        panel.getFtpLoginButton().setEnabled(enable);
        panel.getFtpServerLabel().setEnabled(enable);
        panel.getFtpServerText().setEnabled(enable);        
        panel.getPortLabel().setEnabled(enable);        
        panel.getPortText().setEnabled(enable);        
        panel.getUserIdLabel().setEnabled(enable);
        panel.getUserIdText().setEnabled(enable);       
        panel.getPasswordLabel().setEnabled(enable);
        panel.getPasswordText().setEnabled(enable);        
        panel.getDatasetQualifierLabel().setEnabled(enable);
        panel.getDatasetQualifierText().setEnabled(enable);         
        panel.getJclTemplateLabel().setEnabled(enable);        
        panel.getJclTemplateText().setEnabled(enable);		
	}	

	/**
	 * @param e
	 */
	private void handleSelectionEvents(SelectionEvent e) {      
	    if (e.widget == panel.getModeCombo()) {
	        // Any text other than the localized Resume label maps to Replace Entire Tablespace, so
	        // the comparison depends on the combo holding exactly the strings from modes.
	        loadTypeForMainframeStr = panel.getModeCombo().getText().trim();
            // Resume mode, otherwise Replace Entire Tablespace
            if (loadTypeForMainframeStr.equals(Messages.LoadRequestWizard_ModeResume)) {
                loadTypeForMainframe = LoadTypeForMainframe.RESUME;
            } else {
                loadTypeForMainframe = LoadTypeForMainframe.REPLACEENTIRETABLESPACE;
            }
    		// Only Replace Entire Tablespace enables inline runstats; Resume disables and unchecks
    		// it.
    		enableRunInlineRunstats(loadTypeForMainframeStr);
    		// Changing the mode can clear inline runstats, so the statistics report option is
    		// re-evaluated at once. The cached inlineRunstats field is cleared with the box.
    		enableGenerateStatisticalInformation(panel.getRunInlineButton().getSelection());           
	    } else if (e.widget == panel.getPerformLoggingButton()) {	        
	    	performLogging = panel.getPerformLoggingButton().getSelection();
	    } else if (e.widget == panel.getSingleLoadDataFileButton()) {
	        singleLoadDataFile = panel.getSingleLoadDataFileButton().getSelection();	        
	    } else if (e.widget == panel.getRunInlineButton()) {
	        inlineRunstats = panel.getRunInlineButton().getSelection();	
    		// Unchecking inline runstats also disables, unchecks and clears the statistics report
    		// option.
    		enableGenerateStatisticalInformation(inlineRunstats);
	    } else if (e.widget == panel.getProduceStatisticsReportButton()) {
	        produceStatisticsReport = panel.getProduceStatisticsReportButton().getSelection();	        
	    }else if (e.widget == panel.getEnforceRIBbutton()) {
	        enforceRIDuringLoad = panel.getEnforceRIBbutton().getSelection();	       
	    } else if (e.widget == panel.getTargetCodeCombo()) {
	        targetCodePage = panel.getTargetCodeCombo().getText().trim();	
	    } else if (e.widget == panel.getTransferFileButton()) {    	
	    	transferFileForZOS = panel.getTransferFileButton().getSelection();
	    	// Toggles every FTP and JCL control and checks the cached transfer values.
	    	enableTansferFileForZOSOptions(transferFileForZOS);
	    } else if (e.widget == panel.getSubmitJobButton()) {
	    	// Disabling Review JCL below keeps its checked state and reviewGeneratedJCL unchanged.
	    	submitJobOnZOS = panel.getSubmitJobButton().getSelection();
	    	// only enable Review generated JCL when submit the generated JCL
	    	if (submitJobOnZOS) {
	    		panel.getReviewGenJCLButton().setEnabled(true);
	    	} else {
	    		panel.getReviewGenJCLButton().setEnabled(false);
	    	}
	    } else if (e.widget == panel.getReviewGenJCLButton()) {
	    	reviewGeneratedJCL = panel.getReviewGenJCLButton().getSelection();
	    } else if (e.widget == panel.getSaveGenJCLButton()) {
	    	saveGeneratedJCL = panel.getSaveGenJCLButton().getSelection();
	    } else if (e.widget == panel.getFtpLoginButton()) {
	    	useFTPLogin = panel.getFtpLoginButton().getSelection();
	    	// Switches the user ID and password fields and re-evaluates whether the credentials
	    	// are required.
	    	enableFTPLoginOptions(useFTPLogin);
	    } else if (e.widget == panel.getWorkstationPathBrowseButton()) {
			// The folder dialog result is null when cancelled, in which case the combo is left
			// unchanged; a chosen path replaces the combo text.
			String workstationPath = FileSystemBrowseUtility.openFileSystemFolder(getShell(), 
					Messages.CommonLoadRequestPageElement_FolderBrowseTitle, 
					Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,
					null);
			if (workstationPath != null) {
				panel.getWorkstationPathCombo().setText(workstationPath);
			}	    	
	    }	
		validatePage();			
	}
	
	/**
     * validate page
     */
    private void validatePage() {
        boolean complete = true;
        boolean datasetValid = true;
        
        // validate discardLimitText
        String discardLimitText = panel.getDiscardLimitText().getText().trim();
        if (discardLimitText == null || discardLimitText.length() == 0) {
        	complete = false;
            setMessage(Messages.CommonLoadRequestPageElement_DiscardLimitRequired, IMessageProvider.ERROR);
        } else {
        	// No catch here; the text is capped at 8 characters and filtered by
        	// NumericVerifyListener in createControl. An empty field leaves discardLimit at its
        	// previous value.
        	discardLimit = Integer.parseInt(discardLimitText);
        }
        
    	// Collect Work Path for Interim Files
    	workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
        	
    	// Check if transferring file checked    	
        if (panel.getTransferFileButton().getSelection()) {
        	// validate FTP Server
        	if (complete) {
            	// Fields are reread only while complete is still true, so after an earlier failure
            	// the later fields keep their previous values for this pass; for example an empty
            	// server leaves port, user ID and password as they were.
            	ftpServer = panel.getFtpServerText().getText().trim();
            	if (ftpServer == null || ftpServer.length() == 0) {
                	complete = false;
                	setMessage(Messages.DB2ZOSLoadUtilityPropertiesPage_FTPServerNameRequired, IMessageProvider.ERROR);
                }
            } 
        	// validate Port
        	if (complete) {
            	portStr = panel.getPortText().getText().trim();
            	if (portStr == null || portStr.length() == 0) {
                	complete = false;
                	setMessage(Messages.DB2ZOSLoadUtilityPropertiesPage_PortNumberRequired, IMessageProvider.ERROR);
                } else {
                	try {
                		// Digit-only text of up to 5 characters fits in an int; text that does not
                		// parse leaves port as it was, and the page can still be complete.
                		port = Integer.parseInt(portStr);
                	} catch (NumberFormatException ex) {
                		// keep the previous port value
                	}
                }
            } 
            // Check if 'Use FTP login from Personal Options dialog box' is checked
            // if checked then don't need to check User ID and Password,
            // otherwise, check them:
            if (!panel.getFtpLoginButton().getSelection()) {
            	// validate User ID
            	if (complete) {
                	userId = panel.getUserIdText().getText().trim();
                	if (userId == null || userId.length() == 0) {
                    	complete = false;
                    	setMessage(Messages.DB2ZOSLoadUtilityPropertiesPage_UserIdRequired, IMessageProvider.ERROR);
                    }
                }
            	// validate Password
            	if (complete) {
                	// Trimmed like the other fields, so a password of only spaces counts as empty.
                	password = panel.getPasswordText().getText().trim();
                	if (password == null || password.length() == 0) {
                    	complete = false;
                    	setMessage(Messages.DB2ZOSLoadUtilityPropertiesPage_PasswordRequired, IMessageProvider.ERROR);
                    }
                }            	
            }
                    
            // check for validation of z/OS Dataset Qualifer (isValidDatasetQualifierForDB2ZOS)
            if (complete) {
            	// Unlike the other fields this one is not trimmed, so surrounding spaces reach the
            	// validator and the context.
            	datasetQualifier = panel.getDatasetQualifierText().getText();
            	if (!(datasetQualifier == null) && !(datasetQualifier.length() == 0)) {
            		datasetValid = FileNameValidateUtility.isValidDatasetQualifierForDB2ZOS(datasetQualifier);
        	    	if (!datasetValid) {
        	    		complete = false;
                    	setMessage(Messages.DB2ZOSLoadUtilityPropertiesPage_InvalidDatasetQualifier, IMessageProvider.ERROR);
        	        }  
            	}
            }   
            
            // Read whenever transfer is checked, regardless of earlier failures, and never
            // validated.
            jclTemplate = panel.getJclTemplateText().getText().trim();
        }

        // The context is updated on every pass, even when the page is incomplete, so it always
        // mirrors the cached fields.
        setValuesToContext();
        
        if (complete) {
        	setMessage(null);
        }
        
        // setPageComplete is called only on a change of state.
        if (complete != isPageComplete()) {
            setPageComplete(complete);
        }
    }
    
	/**
	 * populate the history list to work path combobox
	 */
	private void populateWorkstationPathHistoryList() {
		
		boolean newDBAlias = false;
		
		if (lastSelectedDbAlias == null) {
			newDBAlias = true;			
		} else if (lastSelectedDbAlias != null
				&& !lastSelectedDbAlias.equals(getContext().getDataBaseName())) {
				newDBAlias = true;			
		}

		if (newDBAlias) {
			panel.getWorkstationPathCombo().removeAll();
			
			// first, add the database alias string only without any tablespace,
			// so that users won't have to browse to it. It is a resonable default
			if (getContext().getDataBaseName() != null && 
					!(getContext())
                    .getDataBaseName().isEmpty()) {
				panel.getWorkstationPathCombo().add(
						getContext().getDataBaseName(), 0);				
			}

			initializeHistoryCombo(panel.getWorkstationPathCombo(),
					"com.ibm.nex.ois.resources.ui",
					RequestUIPlugin.DISTRIBUTED_LOAD_DB2ZOS_WORKSTATION_PATH);
		}
	}

	/**
	 * @param runInlineSelection
	 */
	private void enableGenerateStatisticalInformation(boolean runInlineSelection) {
		if (runInlineSelection) {
			panel.getProduceStatisticsReportButton().setEnabled(true);
		} else {
			panel.getProduceStatisticsReportButton().setEnabled(false);
			// Unchecking here does not fire a selection event, so produceStatisticsReport is
			// cleared here as well.
			panel.getProduceStatisticsReportButton().setSelection(false);
			// A programmatic setSelection fires no selection event, so the field must be cleared
			// here or the summary and context would keep a stale true.
			produceStatisticsReport = false;
		}
	}

	/**
	 * @param modeOption
	 */
	private void enableRunInlineRunstats(String modeOption) {
		// Only an exact match of the localized Replace Entire Tablespace label enables the option,
		// and any other text disables it.
		if (modeOption.equals(Messages.LoadRequestWizard_ModeReplaceEntireTablespace)) { 
			panel.getRunInlineButton().setEnabled(true);
		} else {
			panel.getRunInlineButton().setEnabled(false);
			// Like the statistics report, this programmatic deselect also clears the
			// inlineRunstats field.
			panel.getRunInlineButton().setSelection(false);
			inlineRunstats = false;
		}
	}
	
	/* Collect default values
	 */
	private void getDefaultValues() {
        // Mode
        loadTypeForMainframe = LoadTypeForMainframe.RESUME;
        // Set directly rather than read from the combo; it matches index 0 of modes, which
        // createControl has just selected.
        loadTypeForMainframeStr = Messages.LoadRequestWizard_ModeResume;
        performLogging = panel.getPerformLoggingButton().getSelection();
        singleLoadDataFile = panel.getSingleLoadDataFileButton().getSelection();
        inlineRunstats = panel.getRunInlineButton().getSelection();
        produceStatisticsReport = panel.getProduceStatisticsReportButton().getSelection();
        enforceRIDuringLoad = panel.getEnforceRIBbutton().getSelection();    
        targetCodePage = panel.getTargetCodeCombo().getText().trim();
        try {
        	// The discard text was set to "0" in createControl, giving 0; if parsing ever failed
        	// the exception is ignored and the field keeps its int default of 0.
        	discardLimit = new Integer(panel.getDiscardLimitText().getText().trim());
        } catch (Exception e) {
        	
        }
        workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
        transferFileForZOS = panel.getTransferFileButton().getSelection();
        submitJobOnZOS = panel.getSubmitJobButton().getSelection();
        reviewGeneratedJCL = panel.getReviewGenJCLButton().getSelection();
        saveGeneratedJCL = panel.getSaveGenJCLButton().getSelection();
        useFTPLogin = panel.getFtpLoginButton().getSelection();
        ftpServer = panel.getFtpServerText().getText().trim();
        portStr = panel.getPortText().getText().trim();
        try {
        	// Same handling as the discard limit: "0" parses to 0, and a failure leaves port
        	// unchanged.
        	port = new Integer(portStr);
        } catch (Exception e) {
        	
        }
        userId = panel.getUserIdText().getText().trim();
        password = panel.getPasswordText().getText().trim();
        datasetQualifier = panel.getDatasetQualifierText().getText();
        jclTemplate = panel.getJclTemplateText().getText().trim();

        // Pushes the defaults so the context is populated before any event or validation has run.
        setValuesToContext();
	}

	/**
	 * save data to the context
	 */
	private void setValuesToContext() {
        context = getContext();        
        context.setModeForMainframe(loadTypeForMainframe);
        context.setPerformLoggingForDB2ZOS(performLogging);
        context.setSingleLoadDataFile(singleLoadDataFile);
        context.setInlineRunstats(inlineRunstats);
        context.setProduceStatisticsReportForDB2ZOS(produceStatisticsReport);
        context.setEnforceRIDuringLoadDistributed(enforceRIDuringLoad);
        context.setTargetCodePage(targetCodePage);
        context.setDiscardLimit(discardLimit);
        context.setWorkpathForInterimFiles(workPathForInterimFiles);
        context.setTransferFileForZOS(transferFileForZOS);
        context.setSubmitJobOnZOS(submitJobOnZOS);
        context.setReviewGeneratedJCL(reviewGeneratedJCL);
        context.setSaveGeneratedJCL(saveGeneratedJCL);
        context.setUseFTPLogin(useFTPLogin);
        context.setFTPServer(ftpServer);
        context.setPort(port);
        context.setUserId(userId);
        context.setPassword(password);
        context.setDatasetQualifier(datasetQualifier);
        context.setJCLTemplate(jclTemplate);
	}     
}
