/*
 * Builds the native data store pane as a three-column grid of two radio choices, each followed by
 * its own row, and hands every widget out through getters so the owning page can fill the texts,
 * wire the browse button and read the choice. The pane itself registers no listeners and selects
 * neither radio button.
 */
package com.ibm.nex.mds.management.ui.request;

import com.ibm.nex.mds.management.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The pane of the native data store page: a choice between the JDBC data store of the request
 * (shown, read-only) and a native data store, chosen by its ODA profile through Browse.
 * 
 * <pre>
 *  (o) JDBC data store
 *      Data store:     [DS1                      ]
 *  ( ) Native data store
 *      ODA profile:    [                         ] [Browse...]
 * </pre>
 */
public class NdsRunRequestWizardPane extends Composite {

	private Button jdbcRadioButton;

	private Label jdbcLabel;

	private Text jdbcText;

	private Button nativeRadioButton;

	private Label nativeLabel;

	private Text nativeText;

	private Button nativeBrowseButton;

	public NdsRunRequestWizardPane(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// Three columns fit the widest row (label, text and browse button); rows with fewer
		// widgets span the rest so the controls line up.
		setLayout(new GridLayout(3, false));

		jdbcRadioButton = new Button(this, SWT.RADIO);
		jdbcRadioButton.setText(Messages.getString("NdsRunRequestWizardPane.jdbcButtonText")); //$NON-NLS-1$
		// Spanning all three columns puts each radio button on a row of its own above the row it
		// governs.
		jdbcRadioButton.setLayoutData(span(3));
		jdbcLabel = new Label(this, SWT.NONE);
		jdbcLabel.setText(Messages.getString("NdsRunRequestWizardPane.jdbcLabelText")); //$NON-NLS-1$
		jdbcText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		// The JDBC text spans the two remaining columns so it ends where the native row's browse
		// button ends.
		GridData jdbcTextData = new GridData(GridData.FILL_HORIZONTAL);
		jdbcTextData.horizontalSpan = 2;
		jdbcText.setLayoutData(jdbcTextData);

		nativeRadioButton = new Button(this, SWT.RADIO);
		nativeRadioButton.setText(Messages.getString("NdsRunRequestWizardPane.nativeButtonText")); //$NON-NLS-1$
		nativeRadioButton.setLayoutData(span(3));
		nativeLabel = new Label(this, SWT.NONE);
		nativeLabel.setText(Messages.getString("NdsRunRequestWizardPane.nativeLabelText")); //$NON-NLS-1$
		nativeText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		// Here the text takes only the middle column, leaving the third for the browse button
		// added next; a span of two would push the button onto a new row.
		nativeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nativeBrowseButton = new Button(this, SWT.PUSH);
		nativeBrowseButton.setText(Messages.getString("MdsRunRequestWizardPage.browseButtonText")); //$NON-NLS-1$
	}

	/**
	 * Builds layout data that covers the given number of columns without filling them.
	 */
	private static GridData span(int columns) {
		GridData data = new GridData();
		data.horizontalSpan = columns;
		return data;
	}

	public Button getJdbcRadioButton() {
		return jdbcRadioButton;
	}

	public Label getJdbcLabel() {
		return jdbcLabel;
	}

	public Text getJdbcText() {
		return jdbcText;
	}

	public Button getNativeRadioButton() {
		return nativeRadioButton;
	}

	public Label getNativeLabel() {
		return nativeLabel;
	}

	public Text getNativeText() {
		return nativeText;
	}

	public Button getNativeBrowseButton() {
		return nativeBrowseButton;
	}
}
