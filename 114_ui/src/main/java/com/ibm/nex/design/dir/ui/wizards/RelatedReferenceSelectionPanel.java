/*
 * Lays out the controls for choosing related or reference table selection: a two-column row
 * holding a fixed alias caption and an initially empty alias value label, then a group spanning
 * both columns with two stacked radio buttons. The getters expose the value label and both
 * buttons, so RelatedReferenceSelectionPage can set the alias text, relabel the buttons and listen
 * for selection.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class defines the panel containing the radio buttons for choosing
 * between related and reference table selection.
 */
public class RelatedReferenceSelectionPanel extends BasePanel {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright Example Ltd. 2012"; //$NON-NLS-1$

	private Label aliasNameLabel;
	private Button relatedButton;
	private Button referenceButton;
	
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent Composite.
	 * @param style
	 *            The style bits.
	 */
	public RelatedReferenceSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public Label getAliasNameLabel() {
		return aliasNameLabel;
	}
	
	public Button getRelatedButton() {
		return relatedButton;
	}

	public Button getReferenceButton() {
		return referenceButton;
	}

	private void initGUI() {
		// Two columns hold the caption and value pair. The group below spans both columns.
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Label aliasLabel = new Label(this, SWT.NONE);
		aliasLabel.setText(Messages.RelatedReferenceSelectionPanel_aliasLabel);
		aliasLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Starts empty. Its text is filled in by the page once a datastore model is known.
		aliasNameLabel = new Label(this, SWT.NONE);
		aliasNameLabel.setText(""); //$NON-NLS-1$
		aliasNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));

		Group relatedReferenceGroup = new Group(this, SWT.NONE);
		relatedReferenceGroup.setText(Messages.RelatedReferenceSelectionPanel_selectionMethodGroup);

		relatedReferenceGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 2, 1));
		relatedReferenceGroup.setLayout(new GridLayout(1, true));

		// Both radios share one parent group, so SWT keeps at most one of them selected.
		relatedButton = new Button(relatedReferenceGroup, SWT.RADIO);
		relatedButton.setText(Messages.RelatedReferenceSelectionPanel_related);
		relatedButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false));

		referenceButton = new Button(relatedReferenceGroup, SWT.RADIO);
		referenceButton.setText(Messages.RelatedReferenceSelectionPanel_reference);
		referenceButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false));

	}

	/**
	 * Main method.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Opens the panel in its own shell for manual viewing. The shell's layout is set before
	 * layout() is called, so the panel's GridData takes effect.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);

		new RelatedReferenceSelectionPanel(shell, SWT.NONE);

		shell.setLayout(new GridLayout());

		shell.layout();
		shell.setSize(400, 500);
		shell.open();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
