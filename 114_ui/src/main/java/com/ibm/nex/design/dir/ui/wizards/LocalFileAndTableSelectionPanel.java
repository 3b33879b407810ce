/*
 * Datastore-and-tables selection panel whose filter area holds a server picker, a file name combo
 * with a Browse button, and a search pattern label placed before the base class's filter buttons.
 * The server label and its combo are created but hidden, and the information decorations on both
 * combos are hidden as soon as they are made. The viewers and the button are reached through
 * getters; this panel adds no listeners or items to them.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This panel is responsible for selecting a local file and its tables.
 * 
 * 
 */
public class LocalFileAndTableSelectionPanel extends
		DatastoreAndTablesSelectionPanel {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	private Label filterLabel;
	private ComboViewer fileNameViewer;
	protected Button browseButton;

	private ComboViewer serverViewer;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style constant
	 */
	public LocalFileAndTableSelectionPanel(Composite parent, int style) {
		// The false flag is passed unchanged to the base constructor; the panel then asks its
		// parent's grid layout to let it fill and grab all space.
		super(parent, style, false);
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/**
	 * @return the filterComposite
	 */
	@Override
	public Composite createFilterComposite() {

		Composite filterComposite = new Composite(this, SWT.NONE);
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));
		// Three columns let the file label, file combo and Browse button share one row, while the
		// server label and its combo, which spans two columns, form the row above it.
		filterComposite.setLayout(new GridLayout(3, false));

		// This call has to run before the Browse button is created, because grid cells fill in
		// creation order and the button belongs after the file combo.
		createFileSelectionOption(filterComposite);

		browseButton = new Button(filterComposite, SWT.PUSH);
		browseButton
				.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
		browseButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false));

		// search pattern label
		filterLabel = new Label(filterComposite, SWT.NONE);
		filterLabel
				.setText(Messages.ColumnMapTableSelectionPanel_labelSearchPattern);
		filterLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false,
				false, 1, 1));

		fillFilterButtonsComposite(filterComposite);

		// Set the decoration descriptions
		getDecoration()
				.setDescriptionText(
						Messages.FileSelectionMethodPage_ThreePartNamePatternInfoLabel);

		return filterComposite;
	}

	protected void createFileSelectionOption(Composite composite) {
		Label serverLabel = new Label(composite, SWT.NONE);
		serverLabel.setText(Messages.CommonMessage_ServerLabelText);
		serverLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		// Hidden through the base panel helper; the combo below is still created and returned by
		// getServerViewer.
		BasePanel.setControlVisible(serverLabel, false);

		serverViewer = new ComboViewer(composite, SWT.READ_ONLY
				| SWT.BORDER);

		serverViewer.getControl().setLayoutData(
				new GridData(SWT.LEFT, SWT.FILL, true, false, 2, 1));
		BasePanel.setControlVisible(serverViewer.getControl(), false);
		// The decoration is created and hidden at once, so nothing is shown next to the server
		// combo at first.
		createInformationDecoration(
				serverViewer.getControl(), SWT.LEFT,
				Messages.RelatedReferenceSelectionPanel_referenceInfoLabel,
				Messages.RelatedReferenceSelectionPanel_referenceInfoTitle).hide();

		Label fileNameLabel = new Label(composite, SWT.NONE);

		fileNameLabel.setText(Messages.AdvancedFilteringPanel_fileNameLabelText);
		fileNameLabel
				.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

		// Unlike the read-only server combo, this one is editable, so a file name can be typed as
		// well as picked; the drop-down shows up to 10 items before it scrolls.
		fileNameViewer = new ComboViewer(composite, SWT.BORDER | SWT.DROP_DOWN);

		fileNameViewer.getControl().setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, false));
		((Combo) fileNameViewer.getControl()).setVisibleItemCount(10);

		// As with the server combo, this decoration starts hidden.
		createInformationDecoration(
				fileNameViewer.getControl(), SWT.LEFT,
				Messages.RelatedReferenceSelectionPanel_referenceInfoLabel,
				Messages.RelatedReferenceSelectionPanel_referenceInfoTitle).hide();

	}

	/**
	 * @return the fileNameViewer
	 */
	public ComboViewer getFileNameViewer() {
		return fileNameViewer;
	}

	/**
	 * @return the browseButton
	 */
	public Button getBrowseButton() {
		return browseButton;
	}

	public ComboViewer getServerViewer() {
		return serverViewer;
	}

}
