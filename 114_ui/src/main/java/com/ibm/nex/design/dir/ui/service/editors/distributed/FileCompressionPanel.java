/*
 * Builds the compression settings form of a service editor. It has a check box to compress the
 * target file and a group with the compression method radio buttons and a per-entity option.
 * Inside that group sits a filterable entity table with a button that sets the compression type
 * for all rows. Both constructors call initGUI, which creates the widgets in the row order they
 * appear on screen. The inner details panel supplies the filter row and the bottom button, and
 * hands that button back to the outer field. The table's column definitions live in one static
 * list that is built once when the class loads and shared by every instance.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FileCompressionPanel extends AbstractPolicyPropertyPanel {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Table panel placed inside the per-entity group; it takes its button labels and column
	 * definitions from the outer class's static members, which the static block fills before any
	 * instance can be constructed.
	 */
	private class ExtractFileCompressionDetailsPanel extends
			AbstractFilterTableButtonsPanel {

		private Label filterLabel;
		private Text filterText;
		private Button clearFilterButton;
		private Button filterOptionsButton;

		public ExtractFileCompressionDetailsPanel(Composite parent, int style,
				FormToolkit toolkit) {
			// The shared column list is copied to an array here, at construction, so later changes
			// to that list reach only panels created afterwards.
			super(toolkit, parent, buttonNames, columnDatas
					.toArray(new TableColumnData[0]), false, style, true, true);
		}

		public Composite createFilterComposite() {

			Composite filterComposite = FileCompressionPanel.this.toolkit.createComposite(this);
			filterComposite.setBackground(getBackground());

			// Four columns put label, text field, options button and clear button on one row, left
			// to right in creation order; zero margins keep the row flush with the table below.
			GridLayout filterCompositeLayout = new GridLayout(4, false);
			filterCompositeLayout.marginWidth = 0;
			filterCompositeLayout.marginHeight = 0;
			filterComposite.setLayout(filterCompositeLayout);
			filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					true, false));

			filterLabel = formToolkit
					.createLabel(
							filterComposite,
							Messages.ExtractFileCompressionPanel_TableFilterLabel);

			filterText = createFilterTextWithFocusListener(filterComposite,
					Messages.CommonMessage_FilterDefault);
			// Only the text field grabs extra width, so the two buttons keep their natural size at
			// the right end of the row.
			GridData filterTextData = new GridData(SWT.FILL, SWT.FILL, true,
					true);
			filterText.setLayoutData(filterTextData);

			filterOptionsButton = formToolkit.createButton(filterComposite,
					Messages.GeneralFilter_FilterOptionsButtonLabel, SWT.PUSH);
			filterOptionsButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
					false, false));

			clearFilterButton = formToolkit
					.createButton(
							filterComposite,
							Messages.ExtractFileCompressionPanel_TableFilterClearButton,
							SWT.PUSH);
			clearFilterButton
					.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

			return filterComposite;
		}

		@Override
		public void createBottomButtons(String[] buttonNames) {
			super.createBottomButtons(buttonNames);
			// Finds the created button by its label, so the lookup depends on this message being
			// the same text as the single entry in buttonNames; until this method runs, the outer
			// getter returns null.
			setCompressionTypeForAllButton = getBottomButtonByText(Messages.ExtractFileCompressionPanel_SetCompressionTypeForAllButton);
		}

		public GridLayout getPanelLayout() {
			// One column with no margins lets the filter row and the table span the full width of
			// the per-entity group.
			GridLayout layout = new GridLayout(1, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			return layout;
		}

		public Label getFilterLabel() {
			return filterLabel;
		}

		public Text getFilterText() {
			return filterText;
		}

		public Button getClearFilterButton() {
			return clearFilterButton;
		}

		public Button getFilterOptionsButton() {
			return filterOptionsButton;
		}

	}

	/**
	 * Single bottom-button label; createBottomButtons looks the created button up again by this
	 * same text.
	 */
	private static final String[] buttonNames = new String[] { Messages.ExtractFileCompressionPanel_SetCompressionTypeForAllButton };

	/**
	 * Static initialisers run in textual order, so this null assignment happens before the static
	 * block below fills the list; moving the block above this line would leave the list null.
	 */
	private static List<TableColumnData> columnDatas = null;
	/**
	 * Pixel margin applied to the top, left, right and bottom of both option groups.
	 */
	private static final int GROUP_BORDER_MARGIN = 5;

	private Button enableCompressionButton;
	private Group compressionOptionsGroup;
	private Label compressionMethodLabel;
	private Button inlineCompressionButton;
	private Button postCompressionButton;
	private ControlDecoration compressionMethodDecoration;

	private Button performCompressionPerEntityButton;

	private Group compressionPerEntityOptionsGroup;

	private Label descriptionLabel;

	private Button setCompressionTypeForAllButton;
	
	private Button compressArchiveIndexFileButton;

	private ExtractFileCompressionDetailsPanel detailsPanel;

	/**
	 * Read only by the archive request checks in initGUI.
	 */
	private String serviceType;

	static {

		initializeColumnDataArray();
	}

	private static void initializeColumnDataArray() {

		columnDatas = new ArrayList<TableColumnData>();

		// Widths are percentages that add up to 100: 45 for the table name, 25 for the compression
		// type and 30 for the threshold.
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnTableName, 45);
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnCompressType, 25);
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnThreshold, 30);
	}

	/**
	 * @param columnName
	 * @param columnPercentWidth
	 */
	private static void addColumnData(String columnName, int columnPercentWidth) {

		columnDatas.add(new TableColumnData(columnName, columnPercentWidth));
	}

	/**
	 * @param parent
	 * @param style
	 * @param formToolkit
	 */
	public FileCompressionPanel(Composite parent, int style,
			FormToolkit formToolkit) {

		super(parent, style, formToolkit);
		// serviceType stays null here, and the literal.equals(null) checks in initGUI are false,
		// so this constructor always gives the layout without the archive-only widgets.
		initGUI();
	}

	/**
	 * @param parent
	 * @param style
	 * @param formToolkit
	 * @param serviceType
	 */
	public FileCompressionPanel(Composite parent, int style,
			FormToolkit formToolkit, String serviceType) {

		super(parent, style, formToolkit);
		// Must be set before initGUI, which reads it to decide whether to add the archive-only
		// widgets.
		this.serviceType = serviceType;
		initGUI();
	}

	/**
	 * @return the enableCompressionButton
	 */
	public Button getEnableCompressionButton() {
		return enableCompressionButton;
	}

	/**
	 * @return the compressionOptionsGroup
	 */
	public Group getCompressionOptionsGroup() {
		return compressionOptionsGroup;
	}

	/**
	 * @return the compressionMethodLabel
	 */
	public Label getCompressionMethodLabel() {
		return compressionMethodLabel;
	}

	/**
	 * @return the inlineCompressionButton
	 */
	public Button getInlineCompressionButton() {
		return inlineCompressionButton;
	}

	/**
	 * @return the postCompressionButton
	 */
	public Button getPostCompressionButton() {
		return postCompressionButton;
	}

	/**
	 * @return the compressionMethodDecoration
	 */
	public ControlDecoration getCompressionMethodDecoration() {
		return compressionMethodDecoration;
	}

	/**
	 * @return the performCompressionPerEntityButton
	 */
	public Button getPerformCompressionPerEntityButton() {
		return performCompressionPerEntityButton;
	}

	/**
	 * @return the compressionPerEntityOptionsGroup
	 */
	public Group getCompressionPerEntityOptionsGroup() {
		return compressionPerEntityOptionsGroup;
	}

	/**
	 * @return the tableViewer
	 */
	public TableViewer getTableViewer() {
		return detailsPanel.getTableViewer();
	}

	/**
	 * @return the setCompressionTypeForAllButton
	 */
	public Button getSetCompressionTypeForAllButton() {
		return setCompressionTypeForAllButton;
	}

	/**
	 * @return the filterLabel
	 */
	public Label getFilterLabel() {
		return detailsPanel.getFilterLabel();
	}

	/**
	 * @return the filterText
	 */
	public Text getFilterText() {
		return detailsPanel.getFilterText();
	}

	/**
	 * @return the clearFilterButton
	 */
	public Button getClearFilterButton() {
		return detailsPanel.getClearFilterButton();
	}

	/**
	 * @return the filter options button
	 */
	public Button getSelectColumnsButton() {
		return detailsPanel.getFilterOptionsButton();
	}

	/**
	 * @return the column data of the entity table
	 */
	public List<TableColumnData> getColumnDatas() {
		// Returns the shared static list itself, so a caller that modifies it changes the columns
		// of every panel built later.
		return columnDatas;
	}

	/**
	 * @return the detailsPanel
	 */
	public AbstractFilterTableButtonsPanel getDetailsPanel() {
		return detailsPanel;
	}

	private void initGUI() {

		// One column, so each child created below takes its own row and the sequence of create
		// calls fixes the vertical order of the form.
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 8;
		setLayout(layout);

		descriptionLabel = toolkit
				.createLabel(
						this,
						Messages.ExtractFileCompressionPanel_DescriptionLabel,
						SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false));
		// part for OIM archive property page
		if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)) {
			// Created before the compress check box, so for the archive request this wrapping text
			// appears above it.
			Label archiveDescritpionLabel = toolkit.createLabel(this,
					Messages.ArchiveEditor_CompressionOptionsDescription,
					SWT.WRAP);
			archiveDescritpionLabel.setLayoutData(new GridData(SWT.FILL,
					SWT.FILL, false, false));
		}
		// create 'Compress target file...' button
		enableCompressionButton = toolkit
				.createButton(
						this,
						Messages.CommonMessage_ServiceEditor_CompressTargetFileButton,
						SWT.CHECK);
		GridData enableCompressionButtonData = new GridData();
		enableCompressionButtonData.horizontalAlignment = SWT.LEFT;
		enableCompressionButtonData.horizontalIndent = 8;
		enableCompressionButton.setLayoutData(enableCompressionButtonData);
		// Pairs the check box with its policy property id through the inherited
		// findAndAddPropertyDescriptor.
		this.findAndAddPropertyDescriptor(enableCompressionButton,
				"com.ibm.nex.core.models.policy.compressFileProperty");

		// for an OIM archive request the compress archive index file check
		// button goes above the compression method group and the
		// description label is hidden
		if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)) {
			// The description label was already created above, so for the archive request it is
			// hidden rather than left out, and it still occupies its place in creation order.
			this.setControlVisible(descriptionLabel, false);
			// Creating the index check box at this point puts its row between the compress check
			// box and the options group.
			createCompressArchiveIndexFileButton();
		} else {
			this.setControlVisible(descriptionLabel, true);
		}

		compressionOptionsGroup = new Group(this, SWT.NONE);
		compressionOptionsGroup
				.setText(Messages.ExtractFileCompressionPanel_CompressionOptionsGroup);
		compressionOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true));
		compressionOptionsGroup.setBackground(this.getBackground());
		// Three columns hold the method label and the two radio buttons on one row; later children
		// that span 3 columns take whole rows.
		GridLayout compressionOptionsGroupLayout = new GridLayout(3, false);
		compressionOptionsGroupLayout.marginTop = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginLeft = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginRight = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginBottom = GROUP_BORDER_MARGIN;

		compressionOptionsGroupLayout.verticalSpacing = 8;
		compressionOptionsGroup.setLayout(compressionOptionsGroupLayout);

		compressionMethodLabel = toolkit
				.createLabel(
						compressionOptionsGroup,
						Messages.ExtractFileCompressionPanel_CompressionMethodLabel,
						SWT.NONE);

		// Both radio buttons share this group as their parent, so SWT lets only one of them be
		// selected at a time.
		inlineCompressionButton = toolkit
				.createButton(
						compressionOptionsGroup,
						Messages.ExtractFileCompressionPanel_InlineCompressionButton,
						SWT.RADIO);
		GridData inlineCompressionButtonData = new GridData(SWT.FILL,
				SWT.FILL, false, false);
		// The indent separates the first radio button from the method label on the same row.
		inlineCompressionButtonData.horizontalIndent = 16;
		inlineCompressionButton.setLayoutData(inlineCompressionButtonData);

		postCompressionButton = toolkit
				.createButton(
						compressionOptionsGroup,
						Messages.ExtractFileCompressionPanel_PostCompressionButton,
						SWT.RADIO);
		postCompressionButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false));

		// The information decoration is attached to the inline radio button and carries the method
		// info title and text.
		compressionMethodDecoration = createInformationDecoration(
				inlineCompressionButton,
				Messages.ExtractFileCompressionPanel_CompressionMethodInfoLabel,
				Messages.ExtractFileCompressionPanel_CompressionMethodInfoTitle);

		performCompressionPerEntityButton = toolkit
				.createButton(
						compressionOptionsGroup,
						Messages.ExtractFileCompressionPanel_PerformCompressionPerEntityButton,
						SWT.CHECK);
		// Spanning all three columns puts the check box on its own row beneath the method radios.
		GridData performCompressionPerEntityButtonData = new GridData(
				SWT.FILL, SWT.FILL, false, false, 3, 1);

		performCompressionPerEntityButton
				.setLayoutData(performCompressionPerEntityButtonData);

		this.findAndAddPropertyDescriptor(performCompressionPerEntityButton,
				"com.ibm.nex.core.models.policy.enableActiveCompression");

		// Nested inside the options group rather than the panel, and it spans that group's three
		// columns.
		compressionPerEntityOptionsGroup = new Group(compressionOptionsGroup,
				SWT.NONE);
		compressionPerEntityOptionsGroup
				.setText(Messages.ExtractFileCompressionPanel_CompressionPerEntityOptionsGroup);
		compressionPerEntityOptionsGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true, 3, 1));
		compressionPerEntityOptionsGroup.setBackground(this.getBackground());

		// Two columns, though the details panel is the only child added here.
		GridLayout compressionPerEntityOptionsGroupLayout = new GridLayout(2,
				false);
		compressionPerEntityOptionsGroupLayout.marginTop = GROUP_BORDER_MARGIN;
		compressionPerEntityOptionsGroupLayout.marginLeft = GROUP_BORDER_MARGIN;
		compressionPerEntityOptionsGroupLayout.marginRight = GROUP_BORDER_MARGIN;
		compressionPerEntityOptionsGroupLayout.marginBottom = GROUP_BORDER_MARGIN;
		compressionPerEntityOptionsGroupLayout.horizontalSpacing = 8;
		compressionPerEntityOptionsGroupLayout.verticalSpacing = 8;
		compressionPerEntityOptionsGroup
				.setLayout(compressionPerEntityOptionsGroupLayout);

		// getTableViewer and the filter getters delegate to this instance, so they work only after
		// this line; both constructors reach it through initGUI.
		detailsPanel = new ExtractFileCompressionDetailsPanel(
				compressionPerEntityOptionsGroup, SWT.NONE, toolkit);
		detailsPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Recomputes the layout once all children exist, so the new widgets get their sizes and
		// positions.
		layout();
	}

	private void createCompressArchiveIndexFileButton() {

		// Called only for the archive request service type; otherwise this field stays null.
		compressArchiveIndexFileButton = toolkit
				.createButton(
						this,
						Messages.ArchiveFileCompressionPage_CompressArchiveIndexFileButton,
						SWT.CHECK);
		GridData compressArchiveIndexFileButtonData = new GridData();
		compressArchiveIndexFileButtonData.horizontalIndent = 8;
		compressArchiveIndexFileButtonData.horizontalAlignment = SWT.LEFT;
		compressArchiveIndexFileButton.setLayoutData(compressArchiveIndexFileButtonData);
		this.findAndAddPropertyDescriptor(compressArchiveIndexFileButton,
				"com.ibm.nex.core.models.policy.compressArchiveIndexFileProperty");
	}
}
