/*
 * Lays out the insert processing options in a two-column grid and exposes every control through a
 * getter for the page that owns it. The controls are text fields for commit frequency and discard
 * row limit, three check boxes, and two bordered groups of three radio buttons for triggers and
 * constraints. The panel sets only captions and layout; initial selections, listeners and reading
 * the values back are left to that page.
 */
package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the insert request processing page; the page reads and fills them.
 */
public class InsertRequestProcessingPanel extends Composite {

	private Text commitFrequencyText;
	private Text discardRowLimitText;
	/**
	 * Check box for locking tables; like the other buttons it starts unselected until the page
	 * sets it.
	 */
	private Button locktablesbutton;
	private Button fileattachmentbutton;
	private Button callcreatebutton;
	private Button triggersAlwaysbutton;
	private Button triggersPromptbutton;
	private Button triggersNeverbutton;
	private Button alwaysbutton;
	private Button neverbutton;
	private Button promptbutton;
	private Label frequencyLabel;
	private Label commitFrequencyInfoLabel;
	private Label discardRowLimitInfoLabel;

	/**
	 * Each check box and each group spans both grid columns, so each takes a full row of its own,
	 * while the two text fields sit beside their labels in the first two rows.
	 */
	public InsertRequestProcessingPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText("Commit frequency");
		commitFrequencyText = new Text(this, SWT.BORDER);
		commitFrequencyText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.InsertRequestProcessingPanel_DiscardRowLimitLabelName);
		discardRowLimitText = new Text(this, SWT.BORDER);
		discardRowLimitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		locktablesbutton = new Button(this, SWT.CHECK);
		locktablesbutton.setText(Messages.InsertRequestProcessingPanel_LockTablesButtonName);
		locktablesbutton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		fileattachmentbutton = new Button(this, SWT.CHECK);
		fileattachmentbutton.setText(Messages.InsertRequestProcessingPanel_FileAttachmentButtonName);
		fileattachmentbutton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		callcreatebutton = new Button(this, SWT.CHECK);
		callcreatebutton.setText(Messages.InsertRequestProcessingPanel_CallCreateButtonName);
		callcreatebutton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		Group triggersGroup = new Group(this, SWT.NONE);
		// Three inner columns put the three trigger radio buttons side by side on one row.
		triggersGroup.setLayout(new GridLayout(3, false));
		triggersGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		triggersGroup.setText(Messages.InsertRequestProcessingPanel_TriggersLabelName);
		// SWT makes radio buttons that share a parent mutually exclusive, so only one trigger
		// choice can be selected. The constraint radios below live in a different group and are
		// exclusive only among themselves.
		triggersAlwaysbutton = new Button(triggersGroup, SWT.RADIO);
		triggersAlwaysbutton.setText(Messages.InsertRequestProcessingPanel_TriggersAlwaysButtonName);
		triggersPromptbutton = new Button(triggersGroup, SWT.RADIO);
		triggersPromptbutton.setText(Messages.InsertRequestProcessingPanel_TriggersPromptButtonName);
		triggersNeverbutton = new Button(triggersGroup, SWT.RADIO);
		triggersNeverbutton.setText(Messages.InsertRequestProcessingPanel_TriggersNeverButtonName);
		Group choiceGroup = new Group(this, SWT.NONE);
		choiceGroup.setLayout(new GridLayout(3, false));
		choiceGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		choiceGroup.setText(Messages.InsertRequestProcessingPanel_ConstraintsLabelName);
		// These radios are created in the order always, never, prompt, while the trigger group
		// uses always, prompt, never, so the on-screen order differs between the two groups.
		alwaysbutton = new Button(choiceGroup, SWT.RADIO);
		alwaysbutton.setText(Messages.InsertRequestProcessingPanel_AlwaysButtonName);
		neverbutton = new Button(choiceGroup, SWT.RADIO);
		neverbutton.setText(Messages.InsertRequestProcessingPanel_NeverButtonName);
		promptbutton = new Button(choiceGroup, SWT.RADIO);
		promptbutton.setText(Messages.InsertRequestProcessingPanel_PromptButtonName);
		// After the groups, the three info labels fill the grid in creation order: the frequency
		// label and the commit frequency info share one row, and the discard row limit info label
		// sits alone in the first cell of the next.
		frequencyLabel = new Label(this, SWT.NONE);
		frequencyLabel.setText(Messages.InsertRequestProcessingPanel_FrequencyLabelName);
		frequencyLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		commitFrequencyInfoLabel = new Label(this, SWT.NONE);
		commitFrequencyInfoLabel.setText("Commit frequency info");
		commitFrequencyInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		discardRowLimitInfoLabel = new Label(this, SWT.NONE);
		discardRowLimitInfoLabel.setText(Messages.InsertRequestProcessingPanel_DiscardRowLimitLabelName);
		discardRowLimitInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	}

	public Text getCommitFrequencyText() {
		return commitFrequencyText;
	}

	public Text getDiscardRowLimitText() {
		return discardRowLimitText;
	}

	public Button getLocktablesbutton() {
		return locktablesbutton;
	}

	public Button getFileattachmentbutton() {
		return fileattachmentbutton;
	}

	public Button getCallcreatebutton() {
		return callcreatebutton;
	}

	/**
	 * The trigger and constraint radio getters let the page select one choice per group and read
	 * back which one is set.
	 */
	public Button getTriggersAlwaysbutton() {
		return triggersAlwaysbutton;
	}

	public Button getTriggersPromptbutton() {
		return triggersPromptbutton;
	}

	public Button getTriggersNeverbutton() {
		return triggersNeverbutton;
	}

	public Button getAlwaysbutton() {
		return alwaysbutton;
	}

	public Button getNeverbutton() {
		return neverbutton;
	}

	public Button getPromptbutton() {
		return promptbutton;
	}

	public Label getFrequencyLabel() {
		return frequencyLabel;
	}

	public Label getCommitFrequencyInfoLabel() {
		return commitFrequencyInfoLabel;
	}

	public Label getDiscardRowLimitInfoLabel() {
		return discardRowLimitInfoLabel;
	}
}
