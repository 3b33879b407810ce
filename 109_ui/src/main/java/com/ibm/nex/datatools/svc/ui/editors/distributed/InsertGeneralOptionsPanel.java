/*
 * Builds the insert general options form: a files group on top and, below it, three equal columns.
 * The columns hold process options, entity and delete commit choices, and trigger and constraint
 * choices. The constructor stores the toolkit and then calls initGUI, which creates all widgets in
 * one pass with fixed English labels, empty text fields and no selection set. Each set of radio
 * buttons sits in its own composite or group, because SWT makes radio buttons with the same parent
 * mutually exclusive. If two sets shared a parent, they would merge into a single choice.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.ui.ControlDecoration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InsertGeneralOptionsPanel extends BaseDetailsPagePanel {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    /**
     * Creates every widget so each gets the form look; it must be assigned before initGUI runs.
     */
    private FormToolkit toolkit;

    private Group filesGroup;

    /**
     * Source and control file paths, created empty; each field sits between its label and a Browse
     * button.
     */
    private Text sourceFileNameText;

    private Text controlFileNameText;

    private Group processGroup;

    private Group deleteGroup;

    /**
     * The four process-mode radios share radioPanel, so selecting one clears the other three.
     */
    private Button insertButton;

    private Button mixedButton;

    private Button updateOnlyButton;

    private Button updateInsertButton;

    private Button lockCheckBox;

    private Button fileAttachmentsCheckBox;

    private Text commitFrequencyText;

    private Text discardRowLimitText;

    private Button callCreateCheckBox;

    /**
     * The three entity radios share deleteRadioPanel, separate from every other radio set.
     */
    private Button allEntitiesButton;

    private Button mixedEntitiesButton;

    private Button noEntitiesButton;

    private Group deleteCommitGroup;

    /**
     * These two radios share deleteCommitGroup, so they form a choice apart from the three entity
     * radios.
     */
    private Button afterEachEntityButton;

    private Button onCompletionButton;

    private Group disableTriggersGroup;

    private Group disableConstrainsGroup;

    /**
     * The trigger and constraint radios live in different groups. For example, Always under
     * triggers and Never under constraints can both be selected at once.
     */
    private Button alwaysTriggersButton;

    private Button neverTriggersButton;

    private Button promptTriggersButton;

    private Button alwaysConstraintsButton;

    private Button neverConstraintsButton;

    private Button promptConstraintsButton;

    /**
     * Create the composite
     * 
     * @param toolkit
     * @param parent
     * @param style
     */
    public InsertGeneralOptionsPanel(FormToolkit toolkit, Composite parent,
            int style) {
        // The superclass constructor creates this composite as the parent, and the toolkit is
        // stored before initGUI because initGUI uses it for every widget.
        super(parent, style);
        this.toolkit = toolkit;
        initGUI();
    }

    /**
     * Initializes the GUI.
     */
    private void initGUI() {
    	// One column: the files group fills the first row and the options composite fills the
    	// second.
    	GridLayout layout = new GridLayout(1, false);
    	setLayout(layout);
    	
    	filesGroup = new Group(this, SWT.NONE);
    	filesGroup.setText("Files");
    	filesGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 3, 1));
    	// Three columns make each row label, text field, Browse button; the two file entries fill
    	// two rows.
    	GridLayout filesGroupLayout = new GridLayout(3, false);
    	filesGroup.setLayout(filesGroupLayout);
    	
    	toolkit.createLabel(filesGroup, "Source file: ", SWT.NONE);
    	sourceFileNameText = toolkit.createText(filesGroup, "", SWT.BORDER);
		GridData sourceFileNameTextTD = new GridData();
		// Only the text field grabs extra width, so widening the panel stretches the text while
		// the label and button keep their preferred sizes.
		sourceFileNameTextTD.grabExcessHorizontalSpace = true;
		sourceFileNameTextTD.horizontalAlignment = SWT.FILL;
		sourceFileNameText.setLayoutData(sourceFileNameTextTD);
		toolkit.createButton(filesGroup, "Browse...", SWT.PUSH);
    	
    	toolkit.createLabel(filesGroup, "Control file:", SWT.NONE);
    	controlFileNameText = toolkit.createText(filesGroup, "", SWT.BORDER);
		GridData controlFileNameTextTD = new GridData();
		controlFileNameTextTD.grabExcessHorizontalSpace = true;
		controlFileNameTextTD.horizontalAlignment = SWT.FILL;
		controlFileNameText.setLayoutData(controlFileNameTextTD);
		toolkit.createButton(filesGroup, "Browse...", SWT.PUSH);
    	
    	Composite optionsPanel = toolkit.createComposite(this);
    	optionsPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	// Three equal-width columns; processGroup, deleteGroup and disablePanel are added in that
    	// order and land left to right.
    	optionsPanel.setLayout(new GridLayout(3, true));

    	processGroup = new Group(optionsPanel, SWT.NONE);
    	processGroup.setText("Process options");
    	processGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	GridLayout processGroupLayout = new GridLayout(1, false);
    	processGroup.setLayout(processGroupLayout);
    	
    	// Each sub-composite in processGroup holds one kind of control in a single column. The
    	// radios, check boxes, labeled text fields and call-create check box therefore appear as
    	// four blocks, top to bottom.
    	Composite radioPanel = toolkit.createComposite(processGroup);
    	radioPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	radioPanel.setLayout(new GridLayout(1, true));
    	
    	insertButton = toolkit.createButton(radioPanel, "Insert", SWT.RADIO);
    	insertButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	mixedButton = toolkit.createButton(radioPanel, "Mixed", SWT.RADIO);
    	mixedButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	updateOnlyButton = toolkit.createButton(radioPanel, "Update only", SWT.RADIO);
    	updateOnlyButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	updateInsertButton = toolkit.createButton(radioPanel, "Update/Insert", SWT.RADIO);
    	updateInsertButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	Composite checkBoxPanel = toolkit.createComposite(processGroup);
    	checkBoxPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	checkBoxPanel.setLayout(new GridLayout(1, true));
    	
    	lockCheckBox = toolkit.createButton(checkBoxPanel, "Lock entities", SWT.CHECK);
    	lockCheckBox.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

    	fileAttachmentsCheckBox = toolkit.createButton(checkBoxPanel, "Process file ttachments", SWT.CHECK);
    	fileAttachmentsCheckBox.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	Composite textPanel = toolkit.createComposite(processGroup);
    	textPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	// Two columns pair each decorated label with its text field: commit frequency on the first
    	// row, discard row limit on the second.
    	textPanel.setLayout(new GridLayout(2, false));
    	
    	// The information decoration is tied to the commit frequency label inside textPanel and
    	// given a margin width of 3.
    	ControlDecoration commitFrequencyDecoration = createInformationDecoration(toolkit.createLabel(textPanel, "Commit frequency:", SWT.NONE), textPanel);
    	commitFrequencyDecoration.setMarginWidth(3);
    	commitFrequencyText = toolkit.createText(textPanel, "", SWT.BORDER);
    	GridData commitFrequencyTextTD = new GridData();
    	// Grabbing extra width lets both text fields stretch together in the second column.
    	commitFrequencyTextTD.grabExcessHorizontalSpace = true;
    	commitFrequencyTextTD.horizontalAlignment = SWT.FILL;
    	commitFrequencyText.setLayoutData(commitFrequencyTextTD);

    	ControlDecoration discardRowLimitDecoration = createInformationDecoration(toolkit.createLabel(textPanel, "Discard row limit:", SWT.NONE), textPanel);
    	discardRowLimitDecoration.setMarginWidth(3);
    	discardRowLimitText = toolkit.createText(textPanel, "", SWT.BORDER);
    	GridData discardRowLimitTextTD = new GridData();
    	discardRowLimitTextTD.grabExcessHorizontalSpace = true;
    	discardRowLimitTextTD.horizontalAlignment = SWT.FILL;
    	discardRowLimitText.setLayoutData(discardRowLimitTextTD);
    	
    	Composite callCreatePanel = toolkit.createComposite(processGroup);
    	callCreatePanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	callCreatePanel.setLayout(new GridLayout(1, true));
    	
    	callCreateCheckBox = toolkit.createButton(callCreatePanel, "Always call create", SWT.CHECK);
    	callCreateCheckBox.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	    	
    	// Stacks the three entity radios and then the nested delete commit group in one column, in
    	// the middle column of optionsPanel.
    	deleteGroup = new Group(optionsPanel, SWT.NONE);
    	deleteGroup.setText("Disable options");
    	deleteGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	GridLayout deleteGroupLayout = new GridLayout(1, false);
    	deleteGroup.setLayout(deleteGroupLayout);
    	
    	Composite deleteRadioPanel = toolkit.createComposite(deleteGroup);
    	deleteRadioPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	deleteRadioPanel.setLayout(new GridLayout(1, true));
    	
    	allEntitiesButton = toolkit.createButton(deleteRadioPanel, "All entities", SWT.RADIO);
    	allEntitiesButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	mixedEntitiesButton = toolkit.createButton(deleteRadioPanel, "Mixed", SWT.RADIO);
    	mixedEntitiesButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	noEntitiesButton = toolkit.createButton(deleteRadioPanel, "No entities", SWT.RADIO);
    	noEntitiesButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// Nesting this group gives its two radios a different parent from the entity radios, so
    	// the two choices stay independent.
    	deleteCommitGroup = new Group(deleteGroup, SWT.NONE);
    	deleteCommitGroup.setText("Delete commit");
    	deleteCommitGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	GridLayout deleteCommitGroupLayout = new GridLayout(1, false);
    	deleteCommitGroup.setLayout(deleteCommitGroupLayout);
    	
    	afterEachEntityButton = toolkit.createButton(deleteCommitGroup, "After each entity", SWT.RADIO);
    	afterEachEntityButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	onCompletionButton = toolkit.createButton(deleteCommitGroup, "On completion", SWT.RADIO);
    	onCompletionButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// Third column: stacks the triggers and constraints groups vertically and grabs spare
    	// width.
    	Composite disablePanel = toolkit.createComposite(optionsPanel);
    	disablePanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
    	disablePanel.setLayout(new GridLayout(1, false));
    	
    	disableTriggersGroup = new Group(disablePanel, SWT.NONE);
    	disableTriggersGroup.setText("Disable triggers");
    	// Grabbing both ways lets the two groups split the column's extra height and fill its
    	// width.
    	disableTriggersGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    	GridLayout disableTriggersGroupLayout = new GridLayout(1, false);
    	disableTriggersGroup.setLayout(disableTriggersGroupLayout);
    	
    	alwaysTriggersButton = toolkit.createButton(disableTriggersGroup, "Always", SWT.RADIO);
    	alwaysTriggersButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	neverTriggersButton = toolkit.createButton(disableTriggersGroup, "Never", SWT.RADIO);
    	neverTriggersButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	promptTriggersButton = toolkit.createButton(disableTriggersGroup, "Prompt", SWT.RADIO);
    	promptTriggersButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	disableConstrainsGroup = new Group(disablePanel, SWT.NONE);
    	disableConstrainsGroup.setText("Disable constraints");
    	disableConstrainsGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    	GridLayout disableConstrainsGroupLayout = new GridLayout(1, false);
    	disableConstrainsGroup.setLayout(disableConstrainsGroupLayout);
    	
    	alwaysConstraintsButton = toolkit.createButton(disableConstrainsGroup, "Always", SWT.RADIO);
    	alwaysConstraintsButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	neverConstraintsButton = toolkit.createButton(disableConstrainsGroup, "Never", SWT.RADIO);
    	neverConstraintsButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	promptConstraintsButton = toolkit.createButton(disableConstrainsGroup, "Prompt", SWT.RADIO);
    	promptConstraintsButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// Lays out the built widgets at once so the first display shows their final sizes.
    	this.layout();
    }
}
