package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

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

/**
 * The ExtractFileCompressionPanel contains elements used to specify compression options.
 * 
 * 
 */
public class ExtractFileCompressionPanel extends AbstractPolicyPropertyPanel {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012"; //$NON-NLS-1$

	// details sub-panel
	private static final String[] buttonNames = { Messages.ExtractFileCompressionPanel_SetAllTablesNoneButton,
			Messages.ExtractFileCompressionPanel_SetAllTablesToCompressButton,
			Messages.ExtractFileCompressionPanel_SetCompressionThresholdForAllTablesButton };
	/**
	 * This list is filled once, by the static initializer, before any details panel is built from
	 * it.
	 */
	private static List<TableColumnData> columnDatas = null;
	private static final int GROUP_BORDER_MARGIN = 5;

	private Button enableCompressionButton;
	private Group compressionOptionsGroup;
	private Label compressionMethodLabel;
	private Button inlineCompressionButton;
	private Button postCompressionButton;
	private ControlDecoration compressionMethodDecoration;
	private Button performCompressionPerEntityButton;
	private Group compressionPerEntityOptionsGroup;
	private Button setAllToNoneButton;
	private Button setAllToCompressButton;
	private Button setCompressionThresholdForAllButton;

	private ExtractFileCompressionDetailsPanel detailsPanel;

	static {
		// The column data must exist before any instance is built, because the inner details panel
		// reads columnDatas in its constructor.
		initializeColumnDataArray();
	}

	/**
	 * Create the columns for the details table.
	 */
	private static void initializeColumnDataArray() {
		columnDatas = new ArrayList<TableColumnData>();

		// The widths 45, 25 and 30 add up to 100 percent of the table width.
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnTableName, 45);
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnCompressType, 25);
		addColumnData(Messages.ExtractFileCompressionPanel_EntityTableColumnThreshold, 30);
	}

	private static void addColumnData(String columnName, int columnPercentWidth) {
		columnDatas.add(new TableColumnData(columnName, columnPercentWidth));
	}

	/**
	 * Creates a new ExtractFileCompressionPanel.
	 * 
	 * @param parent
	 *            The parent of this panel.
	 * @param style
	 *            The style to use for this panel.
	 * @param toolkit
	 *            The form toolkit to use for this panel.
	 */
	public ExtractFileCompressionPanel(Composite parent, int style, FormToolkit toolkit) {

		super(parent, style, toolkit);

		initGUI();
	}

	/**
	 * Returns the enable compression button.
	 * 
	 * @return The enable compression button.
	 */
	public Button getEnableCompressionButton() {

		return enableCompressionButton;
	}

	/**
	 * Returns the compression options group.
	 * 
	 * @return The compression options group.
	 */
	public Group getCompressionOptionsGroup() {

		return compressionOptionsGroup;
	}

	/**
	 * Returns the compression method label.
	 * 
	 * @return The compression method label.
	 */
	public Label getCompressionMethodLabel() {

		return compressionMethodLabel;
	}

	/**
	 * Returns the inline compression button.
	 * 
	 * @return The inline compression button.
	 */
	public Button getInlineCompressionButton() {

		return inlineCompressionButton;
	}

	/**
	 * Returns the post compression button.
	 * 
	 * @return The post compression button.
	 */
	public Button getPostCompressionButton() {

		return postCompressionButton;
	}

	/**
	 * Returns the compression method informational decoration.
	 * 
	 * @return The compression method informational decoration.
	 */
	public ControlDecoration getCompressionMethodDecoration() {

		return compressionMethodDecoration;
	}

	/**
	 * Returns the perform compression per entity button.
	 * 
	 * @return The perform compression per entity button.
	 */
	public Button getPerformCompressionPerEntityButton() {

		return performCompressionPerEntityButton;
	}

	/**
	 * Returns the compression per entity options group.
	 * 
	 * @return The compression per entity options group.
	 */
	public Group getCompressionPerEntityOptionsGroup() {

		return compressionPerEntityOptionsGroup;
	}

	/**
	 * Returns the table viewer.
	 * 
	 * @return The table viewer.
	 */
	public TableViewer getTableViewer() {

		return detailsPanel.getTableViewer();
	}

	/**
	 * Returns set all tables to none button.
	 * 
	 * @return The set all tables to none button.
	 */
	public Button getSetAllToNoneButton() {

		return setAllToNoneButton;
	}

	/**
	 * Returns set all tables to compress button.
	 * 
	 * @return The set all tables to compress button.
	 */
	public Button getSetAllToCompressButton() {

		return setAllToCompressButton;
	}

	/**
	 * Returns set compression threshold for all tables button.
	 * 
	 * @return The set compression threshold for all tables button.
	 */
	public Button getSetCompressionThresholdForAllButton() {

		return setCompressionThresholdForAllButton;
	}

	/**
	 * Returns the filter label.
	 * 
	 * @return The filter label.
	 */
	public Label getFilterLabel() {

		return detailsPanel.getFilterLabel();
	}

	/**
	 * Returns the filter text.
	 * 
	 * @return The filter text.
	 */
	public Text getFilterText() {

		return detailsPanel.getFilterText();
	}

	/**
	 * Returns the clear filter button.
	 * 
	 * @return The clear filter button.
	 */
	public Button getClearFilterButton() {

		return detailsPanel.getClearFilterButton();
	}

	/**
	 * Returns the abstract filter table buttons panel.
	 * 
	 * @return The abstract filter table buttons panel.
	 */
	public AbstractFilterTableButtonsPanel getDetailsPanel() {

		return detailsPanel;
	}

	/**
	 * Prepares the GUI layout of this panel.
	 */
	private void initGUI() {

		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 8;
		setLayout(layout);

		// Form description
		Label descriptionLabel = toolkit.createLabel(this, Messages.ExtractFileCompressionPanel_DescriptionLabel, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		// Compress target file button
		enableCompressionButton =
				toolkit.createButton(this, Messages.CommonMessage_ServiceEditor_CompressTargetFileButton, SWT.CHECK);
		GridData enableCompressionButtonData = new GridData(SWT.FILL, SWT.FILL, false, false);
		enableCompressionButton.setLayoutData(enableCompressionButtonData);
		// This ties the checkbox to the compressFileProperty descriptor so the page can bind its
		// value to the policy.
		findAndAddPropertyDescriptor(enableCompressionButton, "com.ibm.nex.core.models.policy.compressFileProperty"); //$NON-NLS-1$

		// Group for compression properties
		compressionOptionsGroup = new Group(this, SWT.NONE);
		compressionOptionsGroup.setText(Messages.ExtractFileCompressionPanel_CompressionOptionsGroup);
		compressionOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		compressionOptionsGroup.setBackground(getBackground());

		// Three columns hold the method label and the two radio buttons on one row; the widgets
		// below that span 3 columns fill a full row.
		GridLayout compressionOptionsGroupLayout = new GridLayout(3, false);
		compressionOptionsGroupLayout.marginTop = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginLeft = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginRight = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.marginBottom = GROUP_BORDER_MARGIN;
		compressionOptionsGroupLayout.verticalSpacing = 8;
		compressionOptionsGroup.setLayout(compressionOptionsGroupLayout);

		// Compression method
		compressionMethodLabel = toolkit.createLabel(compressionOptionsGroup, Messages.ExtractFileCompressionPanel_CompressionMethodLabel,
				SWT.NONE);

		// Inline compression button
		inlineCompressionButton =
				toolkit.createButton(compressionOptionsGroup, Messages.ExtractFileCompressionPanel_InlineCompressionButton, SWT.RADIO);
		GridData inlineCompressionButtonData = new GridData(SWT.FILL, SWT.FILL, false, false);
		// The indent separates the inline radio button from the method label beside it.
		inlineCompressionButtonData.horizontalIndent = 16;
		inlineCompressionButton.setLayoutData(inlineCompressionButtonData);

		// Post compression button
		postCompressionButton =
				toolkit.createButton(compressionOptionsGroup, Messages.ExtractFileCompressionPanel_PostCompressionButton, SWT.RADIO);
		GridData postCompressionButtonData = new GridData(SWT.FILL, SWT.FILL, false, false);
		postCompressionButton.setLayoutData(postCompressionButtonData);

		// The information decoration is attached to the inline radio button, not to the label.
		compressionMethodDecoration = createInformationDecoration(inlineCompressionButton,
				Messages.ExtractFileCompressionPanel_CompressionMethodInfoLabel, Messages.ExtractFileCompressionPanel_CompressionMethodInfoTitle);

		// Perform compression per entity button
		performCompressionPerEntityButton = toolkit.createButton(compressionOptionsGroup,
				Messages.ExtractFileCompressionPanel_PerformCompressionPerEntityButton, SWT.CHECK);
		// Spanning all 3 columns puts the checkbox on its own row below the method row.
		GridData performCompressionPerEntityButtonData = new GridData(SWT.FILL, SWT.FILL, false,
				false, 3, 1);
		performCompressionPerEntityButton.setLayoutData(performCompressionPerEntityButtonData);
		// This binds the per-entity checkbox to the enableActiveCompression property.
		findAndAddPropertyDescriptor(performCompressionPerEntityButton, "com.ibm.nex.core.models.policy.enableActiveCompression"); //$NON-NLS-1$

		// Group for per entity compression properties
		compressionPerEntityOptionsGroup = new Group(compressionOptionsGroup, SWT.NONE);
		compressionPerEntityOptionsGroup.setText(Messages.ExtractFileCompressionPanel_CompressionPerEntityOptionsGroup);
		compressionPerEntityOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 3, 1));
		compressionPerEntityOptionsGroup.setBackground(getBackground());

		GridLayout compressionPerEntityOptionsGroupLayout = new GridLayout(2, false);
		compressionPerEntityOptionsGroupLayout.marginTop = GROUP_BORDER_MARGIN;;
		compressionPerEntityOptionsGroupLayout.marginLeft = GROUP_BORDER_MARGIN;;
		compressionPerEntityOptionsGroupLayout.marginRight = GROUP_BORDER_MARGIN;;
		compressionPerEntityOptionsGroupLayout.marginBottom = GROUP_BORDER_MARGIN;
		compressionPerEntityOptionsGroupLayout.horizontalSpacing = 8;
		compressionPerEntityOptionsGroupLayout.verticalSpacing = 8;
		compressionPerEntityOptionsGroup.setLayout(compressionPerEntityOptionsGroupLayout);

		// Create details sub-panel
		detailsPanel = new ExtractFileCompressionDetailsPanel(compressionPerEntityOptionsGroup, SWT.NONE, toolkit);
		// The details panel is created last so it fills the per-entity group that is built just
		// above.
		detailsPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// This lays out the panel after all child widgets have been added.
		layout();
	}

	/**
	 * The ExtractFileCompressionDetailsPanel contains the table viewer used to specify the per-entity compression options.
	 * 
	 * 
	 */
	private class ExtractFileCompressionDetailsPanel extends AbstractFilterTableButtonsPanel {

		private Label filterLabel;
		private Text filterText;
		private Button clearFilterButton;

		public ExtractFileCompressionDetailsPanel(Composite parent, int style, FormToolkit toolkit) {

			// The superclass constructor builds the filter composite and bottom buttons, which
			// fill fields of the outer panel. The getters return null until this constructor has
			// run.
			super(toolkit, parent, buttonNames, columnDatas.toArray(new TableColumnData[0]), false, style, true, true);
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#createFilterComposite()
		 */
		@Override
		public Composite createFilterComposite() {

			Composite filterComposite = toolkit.createComposite(this);
			filterComposite.setBackground(getBackground());

			GridLayout filterCompositeLayout = new GridLayout(3, false);
			filterCompositeLayout.marginWidth = 0;
			filterCompositeLayout.marginHeight = 0;
			filterComposite.setLayout(filterCompositeLayout);
			filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			filterLabel = formToolkit.createLabel(filterComposite, Messages.ExtractFileCompressionPanel_TableFilterLabel);

			filterText = createFilterTextWithFocusListener(filterComposite, Messages.CommonMessage_FilterDefault);
			GridData filterTextData = new GridData(SWT.FILL, SWT.FILL, true, true);
			filterText.setLayoutData(filterTextData);

			clearFilterButton = formToolkit.createButton(filterComposite, Messages.ExtractFileCompressionPanel_TableFilterClearButton, SWT.PUSH);
			clearFilterButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

			return filterComposite;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void createBottomButtons(String[] buttonNames) {

			// The buttons are created by the superclass and then found by their label text, so
			// these labels must match the entries in buttonNames exactly.
			super.createBottomButtons(buttonNames);

			setAllToNoneButton = getBottomButtonByText(Messages.ExtractFileCompressionPanel_SetAllTablesNoneButton);
			setAllToCompressButton = getBottomButtonByText(Messages.ExtractFileCompressionPanel_SetAllTablesToCompressButton);
			setCompressionThresholdForAllButton = getBottomButtonByText(Messages.ExtractFileCompressionPanel_SetCompressionThresholdForAllTablesButton);
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#getPanelLayout()
		 */
		@Override
		public GridLayout getPanelLayout() {

			// A single column with no margins makes the filter row, table and buttons stack flush
			// inside the group.
			GridLayout layout = new GridLayout(1, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			return layout;
		}

		/**
		 * Returns the filter label.
		 * 
		 * @return The filter label.
		 */
		public Label getFilterLabel() {

			return filterLabel;
		}

		/**
		 * Returns the filter text.
		 * 
		 * @return The filter text.
		 */
		public Text getFilterText() {

			return filterText;
		}

		/**
		 * Returns the clear filter button.
		 * 
		 * @return The clear filter button.
		 */
		public Button getClearFilterButton() {

			return clearFilterButton;
		}
	}
}
