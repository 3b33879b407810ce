/*
 * An SWT composite that lays out editing controls in two side-by-side groups: load options on the
 * left, and transfer, job and JCL options on the right. The constructor calls initGUI, which
 * creates every widget once, in display order, inside a single try block. No listeners, combo
 * items or values are set here, so other code must get each widget through its getter to fill it,
 * read it or react to it. The static showGUI method opens the panel by itself in a new shell and
 * runs an event loop until that shell is closed.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Provides the layout and controls for editing the properties for the DB2 Load Utility on z/OS.
 * 
 */
public class DB2ZOSLoadUtilityPropertiesPanel extends Composite {

	/**
	 * Left column of the two-column layout, holding the mode row, the check boxes, the code page
	 * and discard limit rows, and the workstation path row.
	 */
	private Group propertiesGroup;
	/**
	 * Right column of the two-column layout, holding the transfer and job check boxes, the server
	 * and login fields, and the dataset qualifier and JCL template fields.
	 */
	private Group ftpOptionsGroup;
	private Combo targetCodeCombo;
	private Label targetCodePageLabel;
	private Composite targetCodeComposite;
	private Button enforceRIBbutton;
	private Button produceStatisticsReportButton;
	private Button runInlineButton;
	private Button singleLoadDataFileButton;
	private Button performLoggingButton;
	private Combo modeCombo;
	private Label modeLabel;
	private Label jclTemplateLabel;
	private Text datasetQualifierText;
	private Label datasetQualifierLabel;
	private Text passwordText;
	private Text userIdText;
	private Label passwordLabel;
	private Label userIdLabel;
	private Text portText;
	private Text ftpServerText;
	private Label portLabel;
	private Label ftpServerLabel;
	private Composite ftpComposite;
	private Button ftpLoginButton;
	private Button saveGenJCLButton;
	private Button reviewGenJCLButton;
	private Button submitJobButton;
	private Button transferFileButton;
	private Button workstationPathBrowseButton;
	private Composite workstationPathComposite;
	private Combo workstationPathCombo;
	private Text jclTemplateText;
	private Label workPathLabel;
	private Label discardLimitInfoLabel;
	private Text discardLimitText;
	private Label discardLimitLabel;
	/**
	 * Holds the mode label and combo on one row, so the label stays beside the combo instead of
	 * taking a row of its own in the single-column group.
	 */
	private Composite modeComposite;
	
	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Delegates to showGUI, which returns only after the shell has been disposed.
		showGUI();
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// getDefault creates the default display on first use and returns the existing one after
		// that, so this must run on the thread that owns the display.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DB2ZOSLoadUtilityPropertiesPanel inst = new DB2ZOSLoadUtilityPropertiesPanel(shell, SWT.NULL);
		// The size is read before the shell is laid out. initGUI has usually set it to 600x350 by
		// now, so it is only 0x0 if initGUI failed before reaching its setSize call.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no explicit size was set, so both panel and shell fall back to the
		// preferred sizes their layouts compute.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim turns the wanted client area into outer shell bounds by adding borders
			// and the title bar. With the 600x350 panel, the shell ends up slightly larger than
			// that, so the panel itself gets the full 600x350.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it dispatches pending events and sleeps when none are queued.
		// It ends when the shell is disposed but does not dispose the display.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * The style is passed straight to Composite. Because all children are built here, every getter
	 * returns a live widget afterwards, unless initGUI failed partway and left the later fields
	 * null.
	 */
	public DB2ZOSLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Any exception during construction is caught and logged rather than rethrown, so a caller can
	 * receive a partly built panel without any sign of failure.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns put the properties group and the transfer options group side by side on
			// one row. They are created in that order, so the properties group is on the left.
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			// Sets the panel's initial size, which showGUI uses to size its shell. A parent's
			// layout may still resize the panel.
			this.setSize(600, 350);
			
			propertiesGroup = new Group(this, SWT.NONE);
			
			GridLayout propertiesGroupLayout = new GridLayout();
			// numColumns is left at its default of one, so each child of this group takes its own
			// row, top to bottom, in the order it is created.
			propertiesGroupLayout.makeColumnsEqualWidth = true;
			propertiesGroup.setLayout(propertiesGroupLayout);
			GridData propertiesGroupLData = new GridData();
			// The fixed width hint, with no horizontal grab, keeps the left group at its preferred
			// width. Any extra width therefore goes to the transfer options group, which does
			// grab.
			propertiesGroupLData.widthHint = 342;
			propertiesGroupLData.verticalAlignment = GridData.FILL;
			
			propertiesGroup.setLayoutData(propertiesGroupLData);
			propertiesGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel);

			GridData modeCompositeLData = new GridData();
			modeCompositeLData.horizontalAlignment = GridData.FILL;
			modeCompositeLData.grabExcessHorizontalSpace = true;			
			
			// The layout data was built before this composite, but it only takes effect here
			// through setLayoutData.
			modeComposite = new Composite(propertiesGroup, SWT.NONE);
			GridLayout modeCompositeLayout = new GridLayout();
			modeCompositeLayout.numColumns = 2;
			modeComposite.setLayout(modeCompositeLayout);
			modeComposite.setLayoutData(modeCompositeLData);

			modeLabel = new Label(modeComposite, SWT.NONE);
			GridData modeLabelLData = new GridData();
			modeLabel.setLayoutData(modeLabelLData);
			modeLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_ModeLabel);

			GridData modeComboLData = new GridData();
			modeComboLData.grabExcessHorizontalSpace = true;
			modeComboLData.horizontalAlignment = GridData.FILL;
			// READ_ONLY means the user can only pick from the list, and no items are added in this
			// class. Until a caller fills the combo, it is empty and getText returns an empty
			// string.
			modeCombo = new Combo(modeComposite, SWT.READ_ONLY);
			modeCombo.setLayoutData(modeComboLData);

			// Each check box fills and grabs the row width so that long labels are not cut off
			// within the group's fixed width.
			performLoggingButton = new Button(propertiesGroup, SWT.CHECK | SWT.LEFT);
			GridData performLoggingButtonLData = new GridData();
			performLoggingButtonLData.horizontalAlignment = GridData.FILL;
			performLoggingButtonLData.grabExcessHorizontalSpace = true;
			performLoggingButton.setLayoutData(performLoggingButtonLData);
			performLoggingButton.setText(Messages.LoadRequestUtilityPropertiesPanel_PerformLoggingButton);

			singleLoadDataFileButton = new Button(propertiesGroup, SWT.CHECK | SWT.LEFT);
			GridData singleLoadDataFileButtonLData = new GridData();
			singleLoadDataFileButtonLData.horizontalAlignment = GridData.FILL;
			singleLoadDataFileButtonLData.grabExcessHorizontalSpace = true;
			singleLoadDataFileButton.setLayoutData(singleLoadDataFileButtonLData);
			singleLoadDataFileButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_UseSingleLoadDataFile);

			runInlineButton = new Button(propertiesGroup, SWT.CHECK | SWT.LEFT);
			GridData runInlineButtonLData = new GridData();
			runInlineButtonLData.grabExcessHorizontalSpace = true;
			runInlineButtonLData.horizontalAlignment = GridData.FILL;
			runInlineButton.setLayoutData(runInlineButtonLData);
			runInlineButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_RunInlineRunstats);

			produceStatisticsReportButton = new Button(propertiesGroup, SWT.CHECK | SWT.LEFT);
			GridData produceStatisticsReportButtonLData = new GridData();
			produceStatisticsReportButtonLData.horizontalAlignment = GridData.FILL;
			produceStatisticsReportButtonLData.grabExcessHorizontalSpace = true;
			produceStatisticsReportButton.setLayoutData(produceStatisticsReportButtonLData);
			produceStatisticsReportButton.setText(Messages.LoadRequestUtilityPropertiesPanel_ProduceStasticalReportButton);

			enforceRIBbutton = new Button(propertiesGroup, SWT.CHECK | SWT.LEFT);
			GridData enforceRIBbuttonLData = new GridData();
			enforceRIBbuttonLData.horizontalAlignment = GridData.FILL;
			enforceRIBbuttonLData.grabExcessHorizontalSpace = true;
			enforceRIBbutton.setLayoutData(enforceRIBbuttonLData);
			enforceRIBbutton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_EnforceRIDuringLoad);

			GridData targetCodeCompositeLData = new GridData();
			targetCodeCompositeLData.horizontalAlignment = GridData.FILL;
			targetCodeCompositeLData.grabExcessHorizontalSpace = true;
			
			// A two-column grid holds two label and field pairs. Row one is the code page label
			// and combo, row two is the discard limit label and text. Sharing the grid keeps both
			// fields aligned in the same column.
			targetCodeComposite = new Composite(propertiesGroup, SWT.NONE);
			GridLayout targetCodeCompositeLayout = new GridLayout();
			targetCodeCompositeLayout.numColumns = 2;
			targetCodeComposite.setLayout(targetCodeCompositeLayout);
			targetCodeComposite.setLayoutData(targetCodeCompositeLData);
			
			targetCodePageLabel = new Label(targetCodeComposite, SWT.NONE);
			GridData targetCodePageLabelLData = new GridData();
			targetCodePageLabel.setLayoutData(targetCodePageLabelLData);
			targetCodePageLabel
					.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_TargetCodePage);

			GridData targetCodeComboLData = new GridData();
			targetCodeComboLData.horizontalAlignment = GridData.FILL;
			targetCodeComboLData.grabExcessHorizontalSpace = true;
			targetCodeCombo = new Combo(targetCodeComposite, SWT.READ_ONLY);
			targetCodeCombo.setLayoutData(targetCodeComboLData);
			
			discardLimitLabel = new Label(targetCodeComposite, SWT.NONE);
			GridData discardLimitLabelLData = new GridData();
			discardLimitLabel.setLayoutData(discardLimitLabelLData);
			discardLimitLabel
					.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_DiscardLimit);			
			
			GridData discardLimitTextLData = new GridData();
			discardLimitTextLData.horizontalAlignment = GridData.FILL;
			discardLimitTextLData.grabExcessHorizontalSpace = true;
			// SWT.RIGHT right-aligns the entry, as suits a number. Nothing here restricts or
			// validates the input, so any text, including empty, can be typed.
			discardLimitText = new Text(targetCodeComposite, SWT.RIGHT | SWT.BORDER);
			discardLimitText.setLayoutData(discardLimitTextLData);

			// SWT.WRAP together with FILL lets the explanatory text break across lines within the
			// group's width rather than widening the group.
			discardLimitInfoLabel = new Label(propertiesGroup, SWT.WRAP);
			GridData discardLimitInfoLabelLData = new GridData();
			discardLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
			discardLimitInfoLabelLData.grabExcessHorizontalSpace = true;
			discardLimitInfoLabel.setLayoutData(discardLimitInfoLabelLData);
			discardLimitInfoLabel
					.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_DiscardLimitInfo);
						
			workPathLabel = new Label(propertiesGroup, SWT.NONE);
			GridData workPathLabelLData = new GridData();
			workPathLabelLData.horizontalAlignment = GridData.FILL;
			workPathLabelLData.grabExcessHorizontalSpace = true;
			workPathLabel.setLayoutData(workPathLabelLData);
			workPathLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_WorkPathLabel);		
			
			GridData workstationPathCompositeLData = new GridData();
			workstationPathCompositeLData.horizontalAlignment = GridData.FILL;
			workstationPathCompositeLData.grabExcessHorizontalSpace = true;
			
			// Pairs the path combo with its browse button in two columns.
			workstationPathComposite = new Composite(propertiesGroup, SWT.NONE);
			GridLayout workstationPathCompositeLayout = new GridLayout();
			workstationPathCompositeLayout.numColumns = 2;
			workstationPathComposite.setLayout(workstationPathCompositeLayout);
			workstationPathComposite.setLayoutData(workstationPathCompositeLData);
			
			GridData workstationPathComboLData = new GridData();
			workstationPathComboLData.horizontalAlignment = GridData.FILL;
			workstationPathComboLData.grabExcessHorizontalSpace = true;			
			// SWT.NONE rather than READ_ONLY, so the user can type a path as well as pick from any
			// items a caller supplies.
			workstationPathCombo = new Combo(workstationPathComposite, SWT.NONE);
			workstationPathCombo.setLayoutData(workstationPathComboLData);

			// Default layout data keeps the browse button at its preferred size, so only the combo
			// stretches when the row widens.
			GridData workstationPathBrowseButtonLData = new GridData();	
			workstationPathBrowseButton = new Button(workstationPathComposite, SWT.PUSH | SWT.CENTER);
			workstationPathBrowseButton.setLayoutData(workstationPathBrowseButtonLData);
			workstationPathBrowseButton
					.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);

			// Created second, so it fills the right-hand column of the outer grid.
			ftpOptionsGroup = new Group(this, SWT.NONE);
			GridLayout ftpOptionsGroupLayout = new GridLayout();
			ftpOptionsGroupLayout.makeColumnsEqualWidth = true;
			ftpOptionsGroup.setLayout(ftpOptionsGroupLayout);
			GridData ftpOptionsGroupLData = new GridData();
			// FILL plus grab makes this group absorb all width beyond the left group's fixed hint,
			// and vertical FILL gives both groups the same height.
			ftpOptionsGroupLData.horizontalAlignment = GridData.FILL;
			ftpOptionsGroupLData.grabExcessHorizontalSpace = true;
			ftpOptionsGroupLData.verticalAlignment = GridData.FILL;
			ftpOptionsGroup.setLayoutData(ftpOptionsGroupLData);
			ftpOptionsGroup.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_FTPOptionsGroup);

			transferFileButton = new Button(ftpOptionsGroup, SWT.CHECK | SWT.LEFT);
			GridData transferFileButtonLData = new GridData();
			transferFileButtonLData.horizontalAlignment = GridData.FILL;
			transferFileButtonLData.grabExcessHorizontalSpace = true;
			transferFileButton.setLayoutData(transferFileButtonLData);
			transferFileButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_TransferFileButton);
			
			submitJobButton = new Button(ftpOptionsGroup, SWT.CHECK | SWT.LEFT);
			GridData submitJobButtonLData = new GridData();
			submitJobButtonLData.horizontalAlignment = GridData.FILL;
			submitJobButtonLData.grabExcessHorizontalSpace = true;
			submitJobButton.setLayoutData(submitJobButtonLData);
			submitJobButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_SubmitJobButton);
			
			
			reviewGenJCLButton = new Button(ftpOptionsGroup, SWT.CHECK | SWT.LEFT);
			GridData reviewGenJCLButtonLData = new GridData();
			reviewGenJCLButtonLData.horizontalAlignment = GridData.FILL;
			reviewGenJCLButtonLData.grabExcessHorizontalSpace = true;
			reviewGenJCLButton.setLayoutData(reviewGenJCLButtonLData);
			reviewGenJCLButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_ReviewGenJCLButton);
			// Starts disabled. Enabling it is left to code outside this class, through
			// getReviewGenJCLButton.
			reviewGenJCLButton.setEnabled(false);
			
			
			saveGenJCLButton = new Button(ftpOptionsGroup, SWT.CHECK | SWT.LEFT);
			GridData saveGenJCLButtonLData = new GridData();
			saveGenJCLButtonLData.horizontalAlignment = GridData.FILL;
			saveGenJCLButtonLData.grabExcessHorizontalSpace = true;
			saveGenJCLButton.setLayoutData(saveGenJCLButtonLData);
			saveGenJCLButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_SaveGenJCLButton);			
			
			ftpLoginButton = new Button(ftpOptionsGroup, SWT.CHECK | SWT.LEFT);
			GridData ftpLoginButtonLData = new GridData();
			ftpLoginButtonLData.horizontalAlignment = GridData.FILL;
			ftpLoginButtonLData.grabExcessHorizontalSpace = true;
			ftpLoginButton.setLayoutData(ftpLoginButtonLData);
			ftpLoginButton.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_FTPLoginButton);
			
			GridData ftpCompositeLData = new GridData();
			ftpCompositeLData.horizontalAlignment = GridData.FILL;
			ftpCompositeLData.grabExcessHorizontalSpace = true;
			
			// Two equal-width columns, filled row by row. First the server and port labels, then
			// their text fields beneath them, then the user id and password labels, then their
			// fields. Each label therefore sits above its field, and the columns are the same
			// width.
			ftpComposite = new Composite(ftpOptionsGroup, SWT.NONE);
			GridLayout ftpCompositeLayout = new GridLayout();
			ftpCompositeLayout.numColumns = 2;
			ftpCompositeLayout.makeColumnsEqualWidth = true;
			ftpComposite.setLayout(ftpCompositeLayout);
			ftpComposite.setLayoutData(ftpCompositeLData);

			ftpServerLabel = new Label(ftpComposite, SWT.NONE);
			GridData ftpServerLabelLData = new GridData();
			ftpServerLabel.setLayoutData(ftpServerLabelLData);
			ftpServerLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_FTPServerLabel);

			// Only this label and the text fields fill and grab. The other labels keep their
			// natural width inside the equal-width columns.
			portLabel = new Label(ftpComposite, SWT.NONE);
			GridData portLabelLData = new GridData();
			portLabelLData.horizontalAlignment = GridData.FILL;
			portLabelLData.grabExcessHorizontalSpace = true;
			portLabel.setLayoutData(portLabelLData);
			portLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_PortLabel);

			GridData ftpServerTextLData = new GridData();
			ftpServerTextLData.grabExcessHorizontalSpace = true;
			ftpServerTextLData.horizontalAlignment = GridData.FILL;
			ftpServerText = new Text(ftpComposite, SWT.BORDER);
			ftpServerText.setLayoutData(ftpServerTextLData);

			GridData portTextLData = new GridData();
			portTextLData.horizontalAlignment = GridData.FILL;
			portTextLData.grabExcessHorizontalSpace = true;
			// Right-aligned like the discard limit field. The port is kept as raw text, with no
			// numeric check here.
			portText = new Text(ftpComposite, SWT.RIGHT | SWT.BORDER);
			portText.setLayoutData(portTextLData);
			
			userIdLabel = new Label(ftpComposite, SWT.NONE);
			GridData userIdLabelLData = new GridData();
			userIdLabel.setLayoutData(userIdLabelLData);
			userIdLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_UserIdLabel);

			passwordLabel = new Label(ftpComposite, SWT.NONE);
			GridData passwordLabelLData = new GridData();
			passwordLabel.setLayoutData(passwordLabelLData);
			passwordLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_PasswordLabel);
			
			GridData userIdTextLData = new GridData();
			userIdTextLData.grabExcessHorizontalSpace = true;
			userIdTextLData.horizontalAlignment = GridData.FILL;
			userIdText = new Text(ftpComposite, SWT.BORDER);
			userIdText.setLayoutData(userIdTextLData);
			
			GridData passwordTextLData = new GridData();
			passwordTextLData.horizontalAlignment = GridData.FILL;
			passwordTextLData.grabExcessHorizontalSpace = true;
			// SWT.PASSWORD hides the typed characters on screen, but getText still returns the
			// plain string.
			passwordText = new Text(ftpComposite, SWT.BORDER | SWT.PASSWORD);
			passwordText.setLayoutData(passwordTextLData);
			
			// Added directly to the single-column group, so this label and its text field each
			// take a full-width row, one below the other.
			datasetQualifierLabel = new Label(ftpOptionsGroup, SWT.NONE);
			GridData datasetQualifierLabelLData = new GridData();
			datasetQualifierLabelLData.horizontalAlignment = GridData.FILL;
			datasetQualifierLabelLData.grabExcessHorizontalSpace = true;
			datasetQualifierLabel.setLayoutData(datasetQualifierLabelLData);
			datasetQualifierLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_DatasetQualifierLabel);
			
			GridData datasetQualifierTextLData = new GridData();
			datasetQualifierTextLData.horizontalAlignment = GridData.FILL;
			datasetQualifierTextLData.grabExcessHorizontalSpace = true;
			datasetQualifierText = new Text(ftpOptionsGroup, SWT.BORDER);
			datasetQualifierText.setLayoutData(datasetQualifierTextLData);

			// Default layout data keeps the label at its preferred width, while the template field
			// below it stretches across the group.
			jclTemplateLabel = new Label(ftpOptionsGroup, SWT.NONE);
			GridData jclTemplateLabelLData = new GridData();
			jclTemplateLabel.setLayoutData(jclTemplateLabelLData);
			jclTemplateLabel.setText(Messages.DB2ZOSLoadUtilityPropertiesPanel_JCLTemplateLabel);

			GridData jclTemplateTextLData = new GridData();
			jclTemplateTextLData.horizontalAlignment = GridData.FILL;
			jclTemplateTextLData.grabExcessHorizontalSpace = true;
			jclTemplateText = new Text(ftpOptionsGroup, SWT.BORDER);
			jclTemplateText.setLayoutData(jclTemplateTextLData);
			
			// Lays out the children now that all of them exist, so the grids can size each row.
			this.layout();

		} catch (Exception e) {
			// Logs under a fixed plug-in id, with the exception's message, which may be null, and
			// the exception itself. The panel is left as built up to the failing step.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * The getters return the panel's own widget instances rather than copies, so anything a caller
	 * sets on them, such as items, text or enabled state, shows directly in the panel.
	 */
	public Combo getModeCombo() {
		return modeCombo;
	}
	
	public Button getPerformLoggingButton() {
		return performLoggingButton;
	}

	public Button getSingleLoadDataFileButton() {
		return singleLoadDataFileButton;
	}

	public Button getRunInlineButton() {
		return runInlineButton;
	}

	public Button getProduceStatisticsReportButton() {
		return produceStatisticsReportButton;
	}

	/**
	 * The field and getter spell the name with a trailing "RIBbutton". Any caller has to use
	 * exactly that spelling.
	 */
	public Button getEnforceRIBbutton() {
		return enforceRIBbutton;
	}

	public Combo getTargetCodeCombo() {
		return targetCodeCombo;
	}
	
	/**
	 * Returns the raw entry field. Parsing the text and handling empty or non-numeric input is up
	 * to the caller.
	 */
	public Text getDiscardLimitText() {
		return discardLimitText;
	}

	public Button getTransferFileButton() {
		return transferFileButton;
	}
	
	public Button getSubmitJobButton() {
		return submitJobButton;
	}

	/**
	 * This check box begins disabled, as set in initGUI.
	 */
	public Button getReviewGenJCLButton() {
		return reviewGenJCLButton;
	}
	
	public Button getSaveGenJCLButton() {
		return saveGenJCLButton;
	}
	
	public Button getFtpLoginButton() {
		return ftpLoginButton;
	}

	public Text getFtpServerText() {
		return ftpServerText;
	}
	
	/**
	 * The port comes back as a Text widget, not a number, so callers must convert it themselves.
	 */
	public Text getPortText() {
		return portText;
	}
	
	public Text getUserIdText() {
		return userIdText;
	}
	
	public Text getPasswordText() {
		return passwordText;
	}
	
	public Text getDatasetQualifierText() {
		return datasetQualifierText;
	}
		
	public Text getJclTemplateText() {
		return jclTemplateText;
	}

	/**
	 * The labels are exposed as well as their fields, so a caller can change a label together with
	 * its field, for example enabling or disabling both.
	 */
	public Label getFtpServerLabel() {
		return ftpServerLabel;
	}

	public Label getPortLabel() {
		return portLabel;
	}

	public Label getUserIdLabel() {
		return userIdLabel;
	}

	public Label getPasswordLabel() {
		return passwordLabel;
	}

	public Label getDatasetQualifierLabel() {
		return datasetQualifierLabel;
	}

	public Label getJclTemplateLabel() {
		return jclTemplateLabel;
	}

	/**
	 * This combo is editable, so its text may be a typed value that is not among its items.
	 */
	public Combo getWorkstationPathCombo() {
		return workstationPathCombo;
	}

	/**
	 * No selection listener is attached in this class, so the button does nothing when pressed
	 * until a caller adds one.
	 */
	public Button getWorkstationPathBrowseButton() {
		return workstationPathBrowseButton;
	}
	
}
