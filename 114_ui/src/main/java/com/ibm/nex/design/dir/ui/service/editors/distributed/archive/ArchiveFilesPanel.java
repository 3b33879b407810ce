/*
 * Builds the archive service editor's file settings panel by extending the parent's `initGUI` with
 * extra rows: an archive index file combo with a replace button, a file access definition combo
 * with a choose button, a storage profile combo with choose and edit buttons, and a group combo.
 * Each combo is tied to a policy property key through `findAndAddPropertyDescriptor`, and the
 * index, access definition and group combos get error decorations that start hidden. Once every
 * row exists, the label widths are made equal so the combos line up in one column. Getters expose
 * the widgets so other code can fill them and attach listeners.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.design.dir.ui.service.editors.distributed.TargetBasedFilesPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ArchiveFilesPanel extends TargetBasedFilesPanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	// Target File Attributes
	private ComboViewer targetFile;
	private Button targetFileReplaceButton;

	// Archive Index File Attributes
	private ComboViewer archiveIndexFile;
	private ControlDecoration indexErrorDecoration;
	private Button archiveIndexFileReplaceButton;

	// File Access Definition Attributes
	private ComboViewer fileAccessDefinition;
	private Button fileAccessDefinitionAddButton;

	// Storage Profile Attributes
	private ComboViewer storageProfileName;
	private Button storageProfileNameAddButton;
	private Button storageProfileNameEditButton;

	// Group Attributes
	private ComboViewer group;

	/**
	 * Extra width, in pixels, added to each label composite beyond the widest label. It leaves
	 * room for the information decoration placed to the right of each label.
	 */
	private static final int LABEL_DECORATION_WIDTH = 25;

	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 * @param toolkit
	 * @param type
	 */
	public ArchiveFilesPanel(Composite parent, int style, FormToolkit toolkit, String type) {
		super(parent, style, toolkit, type);
		addSuffixKeyListener(".AF", getFile());
	}

	@Override
	public void initGUI() {
		// The parent builds its rows first, so `getFileReplaceButton()` below already returns a
		// created button.
		super.initGUI();

		// This single GridData object is set on both the file replace button and the archive index
		// replace button. Changing a field on it later changes the layout of both buttons.
		GridData replaceButtonGridData = new GridData();
		replaceButtonGridData.horizontalIndent = 10;
		replaceButtonGridData.verticalAlignment = GridData.FILL;
		replaceButtonGridData.horizontalAlignment = SWT.LEFT;
		replaceButtonGridData.grabExcessHorizontalSpace = true;
		replaceButtonGridData.grabExcessVerticalSpace = false;
		getFileReplaceButton().setLayoutData(replaceButtonGridData);

		toolkit.createLabel(this, Messages.ArchiveEditor_Archive_Index_File_Label);
		archiveIndexFile = new ComboViewer(this, SWT.DROP_DOWN);
		// The combo spans two grid columns. It grabs extra horizontal space but not vertical
		// space.
		archiveIndexFile.getCombo().setLayoutData(new GridData(SWT.DROP_DOWN, SWT.DROP_DOWN, true, false, 2, 1));
		// Validation Error decoration for Combo
		indexErrorDecoration = createErrorDecoration(archiveIndexFile.getCombo(), this);
		// The decoration stays hidden until validation shows it. `getIndexErrorDecoration` exposes
		// it for that.
		indexErrorDecoration.hide(); // hide initially, may show later
		indexErrorDecoration.setDescriptionText(Messages.FilesPage_InvalidFileErrorMessage); // some default
		findAndAddPropertyDescriptor(archiveIndexFile.getCombo(), "com.ibm.nex.core.models.policy.archiveIndexFileNameProperty");

		archiveIndexFileReplaceButton = toolkit.createButton(this,
				Messages.CommonMessage_ReplaceControlButton, SWT.NONE);
		archiveIndexFileReplaceButton.setLayoutData(replaceButtonGridData);

		// Marker so that the label decoration can be common left aligned.
		GridLayout labelLayout = new GridLayout(1, false);
		// This one GridLayout is shared by the file access definition, storage profile and group
		// label composites. Its zero margin width keeps each label flush with the left edge of its
		// composite.
		labelLayout.marginWidth = 0;

		// The label sits in its own composite so the composite's width can be set separately from
		// the label's. The difference leaves space for the label's decoration.
		Composite fileAccessDefinitionlabelComposite = toolkit.createComposite(this, SWT.NONE);
		GridData fileAccessDefinitionlabelCompositeGridData = new GridData(GridData.FILL, GridData.FILL, false, false);

		fileAccessDefinitionlabelComposite.setLayoutData(fileAccessDefinitionlabelCompositeGridData);
		fileAccessDefinitionlabelComposite.setLayout(labelLayout);
		Label fileAccessDefitionLabel = toolkit.createLabel(fileAccessDefinitionlabelComposite,
				Messages.ArchiveFilesPage_FileAccessDefinitioLabel);

		GridData fileAccessDefinitionLabelGridData = new GridData(GridData.FILL, GridData.FILL, false, false);
		fileAccessDefitionLabel.setLayoutData(fileAccessDefinitionLabelGridData);

		fileAccessDefinition = new ComboViewer(this, SWT.DROP_DOWN);
		GridData fileAccessDefinitionGridData = new GridData(SWT.LEFT, GridData.FILL, false, false);
		// A fixed 200-pixel width hint keeps this combo the same width as the storage profile
		// combo.
		fileAccessDefinitionGridData.widthHint = 200;
		fileAccessDefinition.getCombo().setLayoutData(fileAccessDefinitionGridData);
		findAndAddPropertyDescriptor(fileAccessDefinition.getCombo(),
				"com.ibm.nex.core.models.policy.fadNameProperty");

		fileAccessDefinitionAddButton = toolkit.createButton(this, Messages.ArchiveFilesPage_AccessChooseButtonLabel,
				SWT.NONE);
		GridData fileAccessDefinitionAddButtonGridData = new GridData(SWT.LEFT, GridData.FILL, true, false);
		// The choose button spans two columns so it fills the rest of the access definition row.
		fileAccessDefinitionAddButtonGridData.horizontalSpan = 2;
		fileAccessDefinitionAddButtonGridData.horizontalIndent = 10;
		fileAccessDefinitionAddButton.setLayoutData(fileAccessDefinitionAddButtonGridData);

		// Validation Error decoration for Combo
		ControlDecoration fileAccessDefinitionComboViewerErrorDecoration = createErrorDecoration(
				fileAccessDefinition.getControl(), this);

		fileAccessDefinitionComboViewerErrorDecoration
				.setDescriptionText(Messages.ArchiveFilesPage_FileAccessDefinitionNameValidationErrorMessage);
		// This decoration is held only in a local variable, so nothing in this class shows it
		// later.
		fileAccessDefinitionComboViewerErrorDecoration.hide();

		// Storage Profile Start

		Composite storageProfileLabelComposite = toolkit.createComposite(this, SWT.NONE);
		storageProfileLabelComposite.setLayout(labelLayout);
		GridData storageProfileLabelCompositeGridData = new GridData(GridData.FILL, GridData.FILL, false, false);
		storageProfileLabelComposite.setLayoutData(storageProfileLabelCompositeGridData);

		Label storagetProfileLabel = toolkit.createLabel(storageProfileLabelComposite,
				Messages.ArchiveFilesPage_StorageProfileLabel);
		GridData storagetProfileLabelGridData = new GridData(GridData.FILL, GridData.FILL, false, false);
		storagetProfileLabel.setLayoutData(storagetProfileLabelGridData);

		storageProfileName = new ComboViewer(this, SWT.DROP_DOWN);
		GridData storageProfileNameGridData = new GridData(SWT.LEFT, GridData.FILL, false, false);
		storageProfileNameGridData.widthHint = 200;
		storageProfileName.getCombo().setLayoutData(storageProfileNameGridData);

		Composite storageProfileButtonComposite = toolkit.createComposite(this, SWT.NONE);
		GridLayout storageProfileButtonCompositeLayout = new GridLayout(2, false);
		GridData storageProfileButtonCompositeGridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		// The button composite spans three rows and two columns. Its two-column layout places the
		// choose and edit buttons side by side.
		storageProfileButtonCompositeGridData.verticalSpan = 3;
		storageProfileButtonCompositeGridData.horizontalIndent = 5;
		storageProfileButtonCompositeGridData.horizontalSpan = 2;
		storageProfileButtonComposite.setLayout(storageProfileButtonCompositeLayout);
		storageProfileButtonComposite.setLayoutData(storageProfileButtonCompositeGridData);
		storageProfileNameAddButton = toolkit.createButton(storageProfileButtonComposite,
				Messages.ArchiveFilesPage_StorageChooseButtonLabel, SWT.NONE);
		GridData storageProfileNameAddButtonGridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		storageProfileNameAddButton.setLayoutData(storageProfileNameAddButtonGridData);

		findAndAddPropertyDescriptor(storageProfileName.getCombo(),
				"com.ibm.nex.core.models.policy.storageProfileNameProperty");

		// `computeSize(-1, -1)` asks for the button's preferred size. That width is then copied to
		// both choose buttons so they match, for example 80 pixels each.
		Point chooseButtonLength = storageProfileNameAddButton.computeSize(-1, -1);
		fileAccessDefinitionAddButtonGridData.widthHint = chooseButtonLength.x;
		storageProfileNameAddButtonGridData.widthHint = chooseButtonLength.x;

		// This layout pass runs before the edit button and the group row are created.
		layout();

		storageProfileNameEditButton = toolkit.createButton(storageProfileButtonComposite, Messages.CommonMessage_Edit,
				SWT.NONE);
		GridData storageProfileNameEditButtonGridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		storageProfileNameEditButton.setLayoutData(storageProfileNameEditButtonGridData);

		// Storage Profile End

		// Group Start

		GridData groupLabelCompositeGridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		// The group label composite spans two rows, so the next row's first column is filled by
		// it.
		groupLabelCompositeGridData.verticalSpan = 2;
		Composite groupLabelComposite = toolkit.createComposite(this, SWT.NONE);
		groupLabelComposite.setLayout(labelLayout);
		groupLabelComposite.setLayoutData(groupLabelCompositeGridData);
		Label groupLabel = toolkit.createLabel(groupLabelComposite, Messages.ArchiveFilesPage_GroupLabel);
		GridData groupLabelGridData = new GridData(GridData.FILL, GridData.FILL, false, false);
		groupLabel.setLayoutData(groupLabelGridData);
		group = new ComboViewer(this, SWT.DROP_DOWN);
		GridData comboGridData = new GridData(GridData.FILL, GridData.FILL, false, false);
		group.getCombo().setLayoutData(comboGridData);
		findAndAddPropertyDescriptor(group.getCombo(), "com.ibm.nex.core.models.policy.groupNameProperty");

		ControlDecoration GroupComboViewerErrorDecoration = createErrorDecoration(group.getControl(), this);

		GroupComboViewerErrorDecoration
				.setDescriptionText(Messages.ArchiveFilesPage_GroupComboLengthValidationErrorMessage);
		GroupComboViewerErrorDecoration.hide();

		// Group End

		Point storagetProfileLabelSize = storagetProfileLabel.computeSize(-1, -1);

		// For the file access definition, the label composite is measured. For the storage profile
		// and group, the labels themselves are measured.
		Point fileAccessDefitionLabelSize = fileAccessDefinitionlabelComposite.computeSize(-1, -1);

		Point groupLabelSize = groupLabel.computeSize(-1, -1);

		// The widest of the three measured widths wins. For example, widths 120, 95 and 60 give
		// 120, so every label gets a width hint of 120 and every label composite gets 145.
		int maxLabelLengh = Math.max(fileAccessDefitionLabelSize.x, storagetProfileLabelSize.x);

		maxLabelLengh = Math.max(maxLabelLengh, groupLabelSize.x);

		// use the widest label size to set the widths for the labels
		// and labels decoration composite. This is to get alignment of the
		// combo.
		fileAccessDefinitionLabelGridData.widthHint = maxLabelLengh;
		storagetProfileLabelGridData.widthHint = maxLabelLengh;
		groupLabelGridData.widthHint = maxLabelLengh;
		fileAccessDefinitionlabelCompositeGridData.widthHint = maxLabelLengh + LABEL_DECORATION_WIDTH;
		storageProfileLabelCompositeGridData.widthHint = maxLabelLengh + LABEL_DECORATION_WIDTH;
		groupLabelCompositeGridData.widthHint = maxLabelLengh + LABEL_DECORATION_WIDTH;

		// Redraw is requested after the width hints are changed.
		redraw();

		// decorations for the labels
		createInformationDecoration(fileAccessDefitionLabel, SWT.RIGHT,
				Messages.ArchiveFilesPage_FileAccessDefinitionDecorationMessage, "fileAccessDefinition");
		// The last argument of each `createInformationDecoration` call is a distinct key:
		// "fileAccessDefinition", "storageProfile" or "group".
		createInformationDecoration(storagetProfileLabel, SWT.RIGHT,
				Messages.ArchiveFilesPage_StoragetProfileDecorationMessage, "storageProfile");
		createInformationDecoration(groupLabel, SWT.RIGHT, Messages.ArchiveFilesPage_GroupDecorationMessage,
				"group");
	}

	public ComboViewer getTargetFile() {
		return targetFile;
	}

	public Button getTargetFileReplaceButton() {
		return targetFileReplaceButton;
	}

	public ComboViewer getArchiveIndexFile() {
		return archiveIndexFile;
	}

	public Button getArchiveIndexFileReplaceButton() {
		return archiveIndexFileReplaceButton;
	}

	public ComboViewer getFileAccessDefinition() {
		return fileAccessDefinition;
	}

	public Button getFileAccessDefinitionAddButton() {
		return fileAccessDefinitionAddButton;
	}

	public ComboViewer getStorageProfileName() {
		return storageProfileName;
	}

	public Button getStorageProfileNameAddButton() {
		return storageProfileNameAddButton;
	}

	/**
	 * @return the storageProfileNameEditButton
	 */
	public Button getStorageProfileNameEditButton() {
		return storageProfileNameEditButton;
	}

	/**
	 * @return the group
	 */
	public ComboViewer getGroup() {
		return group;
	}

	/**
	 * @return the indexErrorDecoration
	 */
	public ControlDecoration getIndexErrorDecoration() {
		return indexErrorDecoration;
	}

	@Override
	protected String getFilePolicyPropertyName() {
		// The parent uses this key to bind its file control to the file name property of the
		// policy.
		return "com.ibm.nex.core.models.policy.fileNameProperty";
	}

}
