/*
 * Builds a form of labeled input fields in three stacked groups (jobGroup, datasetGroup, db2Group)
 * and hands out the input widgets through getters, so other code can fill them and read them back.
 * The panel itself keeps no values. The constructor runs initGUI once to create every widget, and
 * showGUI can also open the panel alone in its own shell with an event loop. Each group is a
 * two-column grid in which a right-aligned label is followed by a field that stretches, so the
 * order in which widgets are created decides which cell each one lands in.
 */
package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A Composite whose fields are its child widgets. They are kept in fields only so the getters can
 * return them.
 */
public class BatchHostPanel extends org.eclipse.swt.widgets.Composite {
	/**
	 * Created read-only in initGUI, so users can only pick from items added elsewhere; no items
	 * are added in this class.
	 */
	private Combo chararcterSetNameCombo;
	private Text requestDatasetNameText;
	private Label requestDatasetNameLabel;
	private Text configurationNameText;
	private Label datasetInfoLabel;
	private Text outputDatasetNameText;
	private Label outputDatasetNameLabel;
	private Combo statementsCombo;
	private Combo messagesCombo;
	private Combo messageClassCombo;
	private Text siteOptionsLibText;
	private Label siteOptionsLibLabel;
	private Text planNameText;
	private Label planNameLabel;
	private Label jobNameLabel;
	private Label accountingInformationLabel;
	private Label messageClassLabel;
	private Label programLabel;
	private Text programText;
	private Text programmersNameText;
	private Label programmersNameLabel;
	private Text accountingInformationText;
	/**
	 * A nested five-column composite that shows the statements and messages combos as a
	 * parenthesized pair inside the job-and-message row.
	 */
	private Composite messageLevelPanel;
	private Label rightParenLabel;
	private Label commaLabel;
	private Label leftParentLabel;
	private Label messageLevelLabel;
	private Composite jobAndMessageComposite;
	private Label jobClassLabel;
	private Combo jobClassCombo;
	/**
	 * The four empty labels have no text. They take up cells in the nine-column row, which spaces
	 * out the job class, message class and message level widgets.
	 */
	private Label emptyLabel1;
	private Label emptyLabel2;
	private Label emptyLabel3;
	private Label emptyLabel4;
	private Text jobNameText;
	private Label notifyLabel;
	private Text notifyText;
	private Label stepLibrariesLabel;
	private Text stepLibrariesText;
	private Text sqlIdText;
	private Label sqlIdLabel;
	private Label hostNameLabel;
	private Label userNameLabel;
	private Label subSystemLabel;
	private Text subSystemText;
	private Label characterSetNameLabel;
	private Group db2Group;
	private Group datasetGroup;
	private Group jobGroup;
	private Text passwordText;
	private Label passwordLabel;
	private Text userNameText;
	private Text hostNameText;
	private Label configurationNameLabel;

	/**
	 * Runs the panel standalone by opening it in its own shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Overriding checkSubclass allows this class to extend Composite.
	*/	
	protected void checkSubclass() {
	}
	
	/**
	* Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Display.getDefault returns the display for this thread, creating one on first use.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		// SWT.NULL is zero, so the panel gets no style bits.
		BatchHostPanel inst = new BatchHostPanel(shell, SWT.NULL);
		// The size is read before any layout or pack call, while the new composite normally still
		// reports 0 by 0, so the pack branch below is the usual path.
		Point size = inst.getSize();
		// FillLayout makes the single child panel cover the shell's whole client area.
		shell.setLayout(new FillLayout());
		shell.layout();
		// With no size set, pack sizes the panel and then the shell to their preferred sizes.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// When the panel already has a size, computeTrim adds the shell's borders and title
			// bar, so the client area matches it exactly. For example, a 400 by 300 panel gives a
			// shell a little larger than 400 by 300.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Blocks until the shell is disposed, dispatching events and sleeping whenever the queue
		// is empty; the display itself is left open afterwards.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	 * Every widget field stays null until initGUI returns, so the getters are meaningful only
	 * after construction.
	 */
	public BatchHostPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Creates every child widget in grid order. Any exception is logged through the plugin and
	 * swallowed, which leaves a partly built panel whose later fields are still null.
	 */
	private void initGUI() {
		try {
			// A default GridLayout has one column, so the three groups stack vertically, each
			// filling the panel's width.
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			{
				// The GridData FILL setting plus grabExcessHorizontalSpace lets the group widen
				// with the panel.
				jobGroup = new Group(this, SWT.NONE);
				GridLayout jobGroupLayout = new GridLayout();
				// Two columns hold label and field in turn. Adding a widget without its partner
				// would shift every later row by one cell.
				jobGroupLayout.numColumns = 2;
				jobGroup.setLayout(jobGroupLayout);
				GridData jobGroupLData = new GridData();
				jobGroupLData.horizontalAlignment = GridData.FILL;
				jobGroupLData.grabExcessHorizontalSpace = true;
				jobGroup.setLayoutData(jobGroupLData);
				jobGroup.setText(Messages.BatchHostPanel_JobGroup);
				{
					// END alignment pushes each label against its field, so the label column reads
					// as right-aligned text.
					configurationNameLabel = new Label(jobGroup, SWT.NONE);
					GridData configurationNameLabelLData = new GridData();
					configurationNameLabelLData.horizontalAlignment = GridData.END;
					configurationNameLabel.setLayoutData(configurationNameLabelLData);
					configurationNameLabel.setText(Messages.BatchHostPanel_ConfigurationNameLabel);
				}
				{
					GridData configurationNameTextLData = new GridData();
					configurationNameTextLData.horizontalAlignment = GridData.FILL;
					configurationNameTextLData.grabExcessHorizontalSpace = true;
					// Only the setLayoutData call matters to the layout; the GridData can be built
					// before or after the widget.
					configurationNameText = new Text(jobGroup, SWT.BORDER);
					configurationNameText.setLayoutData(configurationNameTextLData);
				}
				{
					hostNameLabel = new Label(jobGroup, SWT.NONE);
					GridData hostNameLabelLData = new GridData();
					hostNameLabelLData.horizontalAlignment = GridData.END;
					hostNameLabel.setLayoutData(hostNameLabelLData);
					hostNameLabel.setText(Messages.BatchHostPanel_HostNameLabel);
				}
				{
					GridData hostNameTextLData = new GridData();
					hostNameTextLData.horizontalAlignment = GridData.FILL;
					hostNameTextLData.grabExcessHorizontalSpace = true;
					hostNameText = new Text(jobGroup, SWT.BORDER);
					hostNameText.setLayoutData(hostNameTextLData);
				}
				{
					userNameLabel = new Label(jobGroup, SWT.NONE);
					GridData userNameLabelLData = new GridData();
					userNameLabelLData.horizontalAlignment = GridData.END;
					userNameLabel.setLayoutData(userNameLabelLData);
					userNameLabel.setText(Messages.BatchHostPanel_UserNameLabel);
				}
				{
					GridData userNameTextLData = new GridData();
					userNameTextLData.horizontalAlignment = GridData.FILL;
					userNameTextLData.grabExcessHorizontalSpace = true;
					userNameText = new Text(jobGroup, SWT.BORDER);
					userNameText.setLayoutData(userNameTextLData);
				}
				{
					passwordLabel = new Label(jobGroup, SWT.NONE);
					GridData passwordLabelLData = new GridData();
					passwordLabelLData.horizontalAlignment = GridData.END;
					passwordLabel.setLayoutData(passwordLabelLData);
					passwordLabel.setText(Messages.BatchHostPanel_PasswordLabel);
				}
				{
					GridData passwordTextLData = new GridData();
					passwordTextLData.horizontalAlignment = GridData.FILL;
					passwordTextLData.grabExcessHorizontalSpace = true;
					// SWT.PASSWORD masks the characters the user types.
					passwordText = new Text(jobGroup, SWT.BORDER | SWT.PASSWORD);
					passwordText.setLayoutData(passwordTextLData);
				}
				{
					jobNameLabel = new Label(jobGroup, SWT.NONE);
					GridData jobNameLabelLData = new GridData();
					jobNameLabelLData.horizontalAlignment = GridData.END;
					jobNameLabel.setLayoutData(jobNameLabelLData);
					jobNameLabel.setText(Messages.BatchHostPanel_JobNameLabel);
				}
				{
					GridData jobNameTextLData = new GridData();
					jobNameTextLData.horizontalAlignment = GridData.FILL;
					jobNameTextLData.grabExcessHorizontalSpace = true;
					jobNameText = new Text(jobGroup, SWT.BORDER);
					jobNameText.setLayoutData(jobNameTextLData);
				}
				{
					accountingInformationLabel = new Label(jobGroup, SWT.NONE);
					GridData accountingInformationLabelLData = new GridData();
					accountingInformationLabelLData.horizontalAlignment = GridData.END;
					accountingInformationLabel.setLayoutData(accountingInformationLabelLData);
					accountingInformationLabel.setText(Messages.BatchHostPanel_AccountingInformationLabel);
				}
				{
					GridData accountingInformationTextLData = new GridData();
					accountingInformationTextLData.horizontalAlignment = GridData.FILL;
					accountingInformationTextLData.grabExcessHorizontalSpace = true;
					accountingInformationText = new Text(jobGroup, SWT.BORDER);
					accountingInformationText.setLayoutData(accountingInformationTextLData);
				}
				{
					programmersNameLabel = new Label(jobGroup, SWT.NONE);
					GridData programmersNameLabelLData = new GridData();
					programmersNameLabelLData.horizontalAlignment = GridData.END;
					programmersNameLabel.setLayoutData(programmersNameLabelLData);
					programmersNameLabel.setText(Messages.BatchHostPanel_ProgrammersNameLabel);
				}
				{
					GridData programmersNameTextLData = new GridData();
					programmersNameTextLData.horizontalAlignment = GridData.FILL;
					programmersNameTextLData.grabExcessHorizontalSpace = true;
					programmersNameText = new Text(jobGroup, SWT.BORDER);
					programmersNameText.setLayoutData(programmersNameTextLData);
				}
				{
					programLabel = new Label(jobGroup, SWT.NONE);
					GridData programLabelLData = new GridData();
					programLabelLData.horizontalAlignment = GridData.END;
					programLabel.setLayoutData(programLabelLData);
					programLabel.setText(Messages.BatchHostPanel_ProgramLabel);
				}
				{
					GridData programTextLData = new GridData();
					programTextLData.horizontalAlignment = GridData.FILL;
					programTextLData.grabExcessHorizontalSpace = true;
					programText = new Text(jobGroup, SWT.BORDER);
					programText.setLayoutData(programTextLData);
				}
				{
					notifyLabel = new Label(jobGroup, SWT.NONE);
					GridData notifyLabelLData = new GridData();
					notifyLabelLData.horizontalAlignment = GridData.END;
					notifyLabel.setLayoutData(notifyLabelLData);
					notifyLabel.setText(Messages.BatchHostPanel_NotifyLabel);
				}
				{
					GridData notifyTextLData = new GridData();
					notifyTextLData.horizontalAlignment = GridData.FILL;
					notifyTextLData.grabExcessHorizontalSpace = true;
					notifyText = new Text(jobGroup, SWT.BORDER);
					notifyText.setLayoutData(notifyTextLData);
				}
				{
					siteOptionsLibLabel = new Label(jobGroup, SWT.NONE);
					GridData siteOptionsLibLabelLData = new GridData();
					siteOptionsLibLabelLData.horizontalAlignment = GridData.END;
					siteOptionsLibLabel.setLayoutData(siteOptionsLibLabelLData);
					siteOptionsLibLabel.setText(Messages.BatchHostPanel_SiteOptionsLibraryLabel);
				}
				{
					GridData siteOptionsLibTextLData = new GridData();
					siteOptionsLibTextLData.horizontalAlignment = GridData.FILL;
					siteOptionsLibTextLData.grabExcessHorizontalSpace = true;
					siteOptionsLibText = new Text(jobGroup, SWT.BORDER);
					siteOptionsLibText.setLayoutData(siteOptionsLibTextLData);
				}
				{
					// This label takes the label column, and the composite that follows takes the
					// field column for the whole job, message and level row.
					jobClassLabel = new Label(jobGroup, SWT.NONE);
					GridData jobClassLabelLData = new GridData();
					jobClassLabelLData.horizontalAlignment = GridData.END;
					jobClassLabel.setLayoutData(jobClassLabelLData);
					jobClassLabel.setText(Messages.BatchHostPanel_JobClassLabel);
				}
				{
					// Nests its own grid so several controls can share the single field cell of
					// the two-column job group.
					jobAndMessageComposite = new Composite(jobGroup, SWT.NONE);
					GridLayout jobAndMessageCompositeLayout = new GridLayout();
					// Nine columns fit one row: job class combo, two spacers, message class label,
					// message class combo, two spacers, message level label and the level panel.
					// Adding or removing a child wraps the row.
					jobAndMessageCompositeLayout.numColumns = 9;
					GridData jobAndMessageCompositeLData = new GridData();
					jobAndMessageCompositeLData.horizontalAlignment = GridData.FILL;
					jobAndMessageCompositeLData.grabExcessHorizontalSpace = true;
					jobAndMessageComposite.setLayoutData(jobAndMessageCompositeLData);
					jobAndMessageComposite.setLayout(jobAndMessageCompositeLayout);
					{
						GridData jobClassComboLData = new GridData();
						// A plain Combo without READ_ONLY accepts typed text as well as list
						// choices.
						jobClassCombo = new Combo(jobAndMessageComposite, SWT.NONE);
						jobClassCombo.setLayoutData(jobClassComboLData);
					}
					{
						GridData emptyLabelLData = new GridData();
						// Spacer cell that widens the gap between the job class combo and the
						// message class label.
						emptyLabel1 = new Label(jobAndMessageComposite, SWT.NONE);
						emptyLabel1.setLayoutData(emptyLabelLData);
					}
					{
						GridData emptyLabel4LData = new GridData();
						emptyLabel4 = new Label(jobAndMessageComposite, SWT.NONE);
						emptyLabel4.setLayoutData(emptyLabel4LData);
					}
					{
						messageClassLabel = new Label(jobAndMessageComposite, SWT.NONE);
						GridData messageClassLabelLData = new GridData();
						messageClassLabel.setLayoutData(messageClassLabelLData);
						messageClassLabel.setText(Messages.BatchHostPanel_MessageClassLabel);
					}
					{
						GridData messageClassComboLData = new GridData();
						messageClassCombo = new Combo(jobAndMessageComposite, SWT.NONE);
						messageClassCombo.setLayoutData(messageClassComboLData);
					}
					{
						GridData label1LData = new GridData();
						emptyLabel2 = new Label(jobAndMessageComposite, SWT.NONE);
						emptyLabel2.setLayoutData(label1LData);
					}
					{
						GridData emptyLabel3LData = new GridData();
						emptyLabel3 = new Label(jobAndMessageComposite, SWT.NONE);
						emptyLabel3.setLayoutData(emptyLabel3LData);
					}
					{
						// FILL stretches this label across its cell in the nested row.
						messageLevelLabel = new Label(jobAndMessageComposite, SWT.NONE);
						GridData messageLevelLabelLData = new GridData();
						messageLevelLabelLData.horizontalAlignment = GridData.FILL;
						messageLevelLabel.setLayoutData(messageLevelLabelLData);
						messageLevelLabel.setText(Messages.BatchHostPanel_MessageLevelLabel);
					}
					{
						GridData messageLevelPanelLData = new GridData();
						// Occupies the ninth and last cell of the job-and-message row.
						messageLevelPanel = new Composite(jobAndMessageComposite, SWT.NONE);
						GridLayout messageLevelPanelLayout = new GridLayout();
						// Five columns: "(", statements combo, ",", messages combo, ")". This
						// ordering is what makes the pair read as one parenthesized value.
						messageLevelPanelLayout.numColumns = 5;
						messageLevelPanel.setLayout(messageLevelPanelLayout);
						messageLevelPanel.setLayoutData(messageLevelPanelLData);
						{
							leftParentLabel = new Label(messageLevelPanel, SWT.NONE);
							GridData leftParentLabelLData = new GridData();
							leftParentLabel.setLayoutData(leftParentLabelLData);
							// The NON-NLS marker tells Eclipse string-externalization tooling that
							// this literal needs no translation.
							leftParentLabel.setText("("); //$NON-NLS-1$
						}
						{
							GridData statementsComboLData = new GridData();
							statementsCombo = new Combo(messageLevelPanel, SWT.NONE);
							statementsCombo.setLayoutData(statementsComboLData);
						}
						{
							commaLabel = new Label(messageLevelPanel, SWT.NONE);
							GridData commaLabelLData = new GridData();
							commaLabel.setLayoutData(commaLabelLData);
							commaLabel.setText(","); //$NON-NLS-1$
						}
						{
							GridData messagesComboLData = new GridData();
							messagesCombo = new Combo(messageLevelPanel, SWT.NONE);
							messagesCombo.setLayoutData(messagesComboLData);
						}
						{
							rightParenLabel = new Label(messageLevelPanel, SWT.NONE);
							GridData rightParenLabelLData = new GridData();
							rightParenLabel.setLayoutData(rightParenLabelLData);
							rightParenLabel.setText(")"); //$NON-NLS-1$
						}
					}
				}
			}
			{
				// Second group, placed below the job group by the outer one-column layout.
				datasetGroup = new Group(this, SWT.NONE);
				GridLayout datasetGroupLayout = new GridLayout();
				datasetGroupLayout.numColumns = 2;
				datasetGroup.setLayout(datasetGroupLayout);
				GridData requestGroupLData = new GridData();
				requestGroupLData.horizontalAlignment = GridData.FILL;
				requestGroupLData.grabExcessHorizontalSpace = true;
				datasetGroup.setLayoutData(requestGroupLData);
				datasetGroup.setText(Messages.BatchHostPanel_DatasetGroup);
				{
					requestDatasetNameLabel = new Label(datasetGroup, SWT.NONE);
					GridData requestDatasetNameLabelLData = new GridData();
					requestDatasetNameLabelLData.horizontalAlignment = GridData.END;
					requestDatasetNameLabel.setLayoutData(requestDatasetNameLabelLData);
					requestDatasetNameLabel.setText(Messages.BatchHostPanel_RequestDatasetNameLabel);
				}
				{
					GridData requestDatasetNameTextLData = new GridData();
					requestDatasetNameTextLData.horizontalAlignment = GridData.FILL;
					requestDatasetNameTextLData.grabExcessHorizontalSpace = true;
					requestDatasetNameText = new Text(datasetGroup, SWT.BORDER);
					requestDatasetNameText.setLayoutData(requestDatasetNameTextLData);
				}
				{
					outputDatasetNameLabel = new Label(datasetGroup, SWT.NONE);
					GridData outputDatasetNameLabelLData = new GridData();
					outputDatasetNameLabelLData.horizontalAlignment = GridData.END;
					outputDatasetNameLabel.setLayoutData(outputDatasetNameLabelLData);
					outputDatasetNameLabel.setText(Messages.BatchHostPanel_OutputDatasetNameLabel);
				}
				{
					GridData outputDatasetNameTextLData = new GridData();
					outputDatasetNameTextLData.horizontalAlignment = GridData.FILL;
					outputDatasetNameTextLData.grabExcessHorizontalSpace = true;
					outputDatasetNameText = new Text(datasetGroup, SWT.BORDER);
					outputDatasetNameText.setLayoutData(outputDatasetNameTextLData);
				}
				{
					// The empty label fills the label column, so the info text below lands in the
					// field column under the output dataset field.
					Label dummyLabel = new org.eclipse.swt.widgets.Label(datasetGroup, SWT.NONE);
					GridData label1LData = new GridData();
					label1LData.horizontalAlignment = GridData.END;
					dummyLabel.setLayoutData(label1LData);
					dummyLabel.setText(""); //$NON-NLS-1$
				}
				{
					// SWT.WRAP lets the label break its text across lines within the width the
					// layout gives it.
					datasetInfoLabel = new Label(datasetGroup, SWT.WRAP);
					GridData datasetInfoLabelLData = new GridData();
					datasetInfoLabelLData.horizontalAlignment = GridData.FILL;
					datasetInfoLabelLData.grabExcessHorizontalSpace = true;
					datasetInfoLabel.setLayoutData(datasetInfoLabelLData);
					datasetInfoLabel.setText(Messages.BatchHostPanel_DatasetInfoLabel);
				}
				{
					characterSetNameLabel = new Label(datasetGroup, SWT.NONE);
					GridData characterSetNameLabelLData = new GridData();
					characterSetNameLabelLData.horizontalAlignment = GridData.END;
					characterSetNameLabel.setLayoutData(characterSetNameLabelLData);
					characterSetNameLabel.setText(Messages.BatchHostPanel_CharacterSetNameLabel);
				}
				{
					GridData characterSetNameTextLData = new GridData();
					// BEGINNING keeps the combo at its preferred width instead of stretching it
					// like the text fields.
					characterSetNameTextLData.horizontalAlignment = SWT.BEGINNING;
					// READ_ONLY stops typing, so any value must come from the combo's item list.
					chararcterSetNameCombo = new Combo(datasetGroup, SWT.READ_ONLY);
					chararcterSetNameCombo.setLayoutData(characterSetNameTextLData);				
				}
			}
			{
				// Third group, placed below the dataset group, with the same label-and-field grid.
				db2Group = new Group(this, SWT.NONE);
				GridLayout db2GroupLayout = new GridLayout();
				db2GroupLayout.numColumns = 2;
				db2Group.setLayout(db2GroupLayout);
				GridData db2GroupLData = new GridData();
				db2GroupLData.horizontalAlignment = GridData.FILL;
				db2GroupLData.grabExcessHorizontalSpace = true;
				db2Group.setLayoutData(db2GroupLData);
				db2Group.setText(Messages.BatchHostPanel_DB2Group);
				{
					subSystemLabel = new Label(db2Group, SWT.NONE);
					GridData subSystemLabelLData = new GridData();
					subSystemLabelLData.horizontalAlignment = GridData.END;
					subSystemLabel.setLayoutData(subSystemLabelLData);
					subSystemLabel.setText(Messages.BatchHostPanel_SubSystemLabel);
				}
				{
					GridData subSystemTextLData = new GridData();
					subSystemTextLData.horizontalAlignment = GridData.FILL;
					subSystemTextLData.grabExcessHorizontalSpace = true;
					subSystemText = new Text(db2Group, SWT.BORDER);
					subSystemText.setLayoutData(subSystemTextLData);
				}
				{
					planNameLabel = new Label(db2Group, SWT.NONE);
					GridData planNameLabelLData = new GridData();
					planNameLabelLData.horizontalAlignment = GridData.END;
					planNameLabel.setLayoutData(planNameLabelLData);
					planNameLabel.setText(Messages.BatchHostPanel_PlanNameLabel);
				}
				{
					GridData planNameTextLData = new GridData();
					planNameTextLData.horizontalAlignment = GridData.FILL;
					planNameTextLData.grabExcessHorizontalSpace = true;
					planNameText = new Text(db2Group, SWT.BORDER);
					planNameText.setLayoutData(planNameTextLData);
				}
				{
					sqlIdLabel = new Label(db2Group, SWT.NONE);
					GridData sqlIdLabelLData = new GridData();
					sqlIdLabelLData.horizontalAlignment = GridData.END;
					sqlIdLabel.setLayoutData(sqlIdLabelLData);
					sqlIdLabel.setText(Messages.BatchHostPanel_SqlIdLabel);
				}
				{
					GridData sqlIdTextLData = new GridData();
					sqlIdTextLData.horizontalAlignment = GridData.FILL;
					sqlIdTextLData.grabExcessHorizontalSpace = true;
					sqlIdText = new Text(db2Group, SWT.BORDER);
					sqlIdText.setLayoutData(sqlIdTextLData);
				}
				{
					stepLibrariesLabel = new Label(db2Group, SWT.NONE);
					GridData stepLibrariesLabelLData = new GridData();
					stepLibrariesLabelLData.horizontalAlignment = GridData.END;
					stepLibrariesLabel.setLayoutData(stepLibrariesLabelLData);
					stepLibrariesLabel.setText(Messages.BatchHostPanel_StepLibrariesLabel);
				}
				{
					GridData stepLibrariesTextLData = new GridData();
					stepLibrariesTextLData.horizontalAlignment = GridData.FILL;
					stepLibrariesTextLData.grabExcessHorizontalSpace = true;
					stepLibrariesText = new Text(db2Group, SWT.BORDER);
					stepLibrariesText.setLayoutData(stepLibrariesTextLData);
				}
			}
			
			// Positions all the children now that every widget and its layout data exist.
			this.layout();
		} catch (Exception e) {
			// The exception's message and the exception itself go to the plugin's log; nothing is
			// rethrown, so the constructor still returns normally.
			BatchUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

	/**
	 * Each getter returns the live widget rather than its text, so callers read and write values
	 * directly on it, on the UI thread and before the panel is disposed.
	 */
	public Text getHostNameText() {
		return hostNameText;
	}

	public Text getUserNameText() {
		return userNameText;
	}

	public Text getPasswordText() {
		return passwordText;
	}

	public Text getJobNameText() {
		return jobNameText;
	}

	public Text getAccountingInformationText() {
		return accountingInformationText;
	}

	public Text getProgrammersNameText() {
		return programmersNameText;
	}

	public Text getProgramText() {
		return programText;
	}

	public Combo getJobClassCombo() {
		return jobClassCombo;
	}

	public Combo getMessageClassCombo() {
		return messageClassCombo;
	}

	public Combo getStatementsCombo() {
		return statementsCombo;
	}

	public Combo getMessagesCombo() {
		return messagesCombo;
	}

	public Text getNotifyText() {
		return notifyText;
	}

	public Text getSubSystemText() {
		return subSystemText;
	}

	public Text getPlanNameText() {
		return planNameText;
	}

	public Text getSiteOptionsLibText() {
		return siteOptionsLibText;
	}

	public Text getRequestDatasetNameText() {
		return requestDatasetNameText;
	}

	public Text getOutputDatasetNameText() {
		return outputDatasetNameText;
	}

	/**
	 * Returns the read-only character set combo; its items must be supplied by the caller.
	 */
	public Combo getCharacterSetNameCombo() {
		return chararcterSetNameCombo;
	}

	public Text getSqlIdText() {
		return sqlIdText;
	}

	public Text getStepLibrariesText() {
		return stepLibrariesText;
	}

	public Text getConfigurationNameText() {
		return configurationNameText;
	}

}
