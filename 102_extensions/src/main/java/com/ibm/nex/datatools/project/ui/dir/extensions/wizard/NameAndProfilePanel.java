/*
 * Holds the page's input widgets: a bordered text field for the project name and a read-only combo
 * of connection profiles inside a titled group. The constructor calls initGUI at once, so both
 * getters return ready widgets as soon as the panel exists, and the page adds items and listeners
 * afterwards. The layout is a two-column grid with the name label and field in the first row. The
 * group spans both columns and has its own two-column grid for its label and combo.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>NameAndProfilePanel</code> class comprises the input controls for
 * the name and connection profile of a new Optim directory project.
 * 
 */
public class NameAndProfilePanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Created in initGUI; the page listens to its modifications and reads its text when
	 * validating.
	 */
	private Text projectNameText;
	/**
	 * Created in initGUI; the page adds one item per profile and maps each name to its profile
	 * object.
	 */
	private Combo connectionProfileCombo;

	/**
	 * Creates an instance of <code>NameAndProfilePanel</code>.
	 */
	public NameAndProfilePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Returns the widget for editting the project name.
	 * 
	 * @return The project name widget.
	 */
	public Text getProjectNameText() {
		return projectNameText;
	}

	/**
	 * Returns the drop-down list of available connection profiles.
	 * 
	 * @return The connection profile widget.
	 */
	public Combo getConnectionProfileCombo() {
		return connectionProfileCombo;
	}

	private void initGUI() {

		// Unequal columns let each label keep its natural width while the field beside it takes
		// the rest.
		GridLayout panelLayout = new GridLayout(2, false);
		setLayout(panelLayout);

		Label projectNameLabel = new Label(this, SWT.NONE);
		projectNameLabel
				.setText(Messages.NameAndProfilePanel_ProjectNameLabel);
		GridData projectNameLabelLData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false);
		projectNameLabel.setLayoutData(projectNameLabelLData);

		projectNameText = new Text(this, SWT.BORDER);
		// Grabs spare horizontal space so the name field widens with the dialog.
		GridData projectNameTextLData = new GridData(SWT.FILL,
				SWT.TOP, true, false);
		projectNameText.setLayoutData(projectNameTextLData);

		Group profileGroup = new Group(this, SWT.NONE);
		profileGroup
				.setText(Messages.NameAndProfilePanel_ConnectionProfileGroup);
		GridData profileGroupLData = new GridData(SWT.FILL,
				SWT.TOP, true, false);
		// Spanning both columns puts the group on its own full-width row below the name field.
		profileGroupLData.horizontalSpan = 2;
		profileGroup.setLayoutData(profileGroupLData);
		profileGroup.setLayout(new GridLayout(2, false));

		Label connectionProfileLabel = new Label(profileGroup, SWT.NONE);
		connectionProfileLabel
				.setText(Messages.NameAndProfilePanel_ConnectionProfileLabel);
		GridData connectionProfileLabelLData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false);
		connectionProfileLabel.setLayoutData(connectionProfileLabelLData);

		// READ_ONLY restricts input to the listed items, so getText returns "" until one is
		// chosen, which the page reports as no profile selected.
		connectionProfileCombo = new Combo(profileGroup, SWT.SINGLE
				| SWT.READ_ONLY);
		GridData connectionProfileComboLData = new GridData(SWT.FILL,
				SWT.TOP, true, false);
		connectionProfileCombo.setLayoutData(connectionProfileComboLData);
	}

}
