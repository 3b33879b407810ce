/*
 * Lays out the sampling panel: a description label above a filterable table whose three columns,
 * table name, every-Nth and row limit, come from a static list. The table, its columns, the filter
 * text and the clear button all live in an inner filter-table panel. The public getters only
 * forward to that panel, so they work once the constructor's initGUI has created it. The page
 * class then wires its listeners and data onto what these getters return.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The <code>ExtractDataSamplingPanel</code>defines the sampling rate
 * panel for an Extract Data Access Plan.
 * 
 */
public class ExtractDataSamplingPanel extends AbstractPolicyPropertyPanel {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	/**
	 * Shared by every instance and filled once by the static initializer, before any constructor
	 * converts it into the array the inner panel takes.
	 */
	private static List<TableColumnData> columnDatas = null; // initialized in
																// the static initializer

	static {
		initializeColumnDataArray();
	}

	private static void initializeColumnDataArray() {
		columnDatas = new ArrayList<TableColumnData>();
		// Widths are percentages, 40 + 30 + 30 = 100, and the order sets the column indexes 0, 1
		// and 2 that the page maps to name, sampling rate and row limit.
		addColumnData(Messages.CommonMessage_TableColumn, 40);
		addColumnData(Messages.ExtractDataSamplingPanel_EvertyNth, 30);
		addColumnData(Messages.ExtractDataSamplingPanel_RowLimit, 30);
	}
	
	private static void addColumnData(String columnName, int columnPercentWidth) {
		columnDatas.add(new TableColumnData(columnName, columnPercentWidth));
	}

	/**
	 * Created in initGUI, so every getter below needs the constructor to have finished.
	 */
	private ExtractDataSamplingDetailPanel detailsPanel;
	
	/**
	 * Creates an instance
	 * @param parent the parent composite
	 * @param style the panel style
	 * @param toolkit a form toolkit
	 */
	public ExtractDataSamplingPanel(Composite parent, int style,
			final FormToolkit toolkit) {
		super(parent, style, toolkit);
		initGUI();
	}

	public AbstractFilterTableButtonsPanel getDetailsPanel() {
		return detailsPanel;
	}

	public TableViewer getTableViewer() {
		return detailsPanel.getTableViewer();
	}

	public TableViewerColumn[] getViewerColumns() {
		return detailsPanel.getColumns();
	}

	public Text getFilterText() {
		return this.detailsPanel.getFilterText();
	}
	
	public Button getClearFilterButton() {	
		return this.detailsPanel.getClearFilterButton();
	}
	
	/**
	 * Initializes the widgetry for this panel.
	 */
	private void initGUI() {

		// A toolkit passed as null is replaced by one on this panel's display, so the label and
		// the inner panel can still be created.
		if (this.toolkit == null) {
			this.toolkit = new FormToolkit(this.getDisplay());

		}

		// One column, so the label and the inner panel stack vertically, 12 pixels apart.
		GridLayout layout = new GridLayout(1, true);
		layout.verticalSpacing = 12;
		setLayout(layout);

		// add the label that describes this panel.
		toolkit.createLabel(this, Messages.ExtractDataSamplingPanel_PanelDescription);
		
		detailsPanel = new ExtractDataSamplingDetailPanel(this, SWT.NONE, toolkit);
		detailsPanel.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL,
				true, false));
		
		layout();
	}
	
	/**
	 * Supplies the filter row and layout for the shared filter-table panel and keeps its own
	 * handles to the filter text and clear button.
	 */
	private class ExtractDataSamplingDetailPanel extends AbstractFilterTableButtonsPanel {

		/**
		 * Both stay null until createFilterComposite builds them.
		 */
		private Text filterText;
		private Button clearFilterButton;

		/**
		 * Creates an instance of an ExtractDataSamplingDetailPanel.
		 * 
		 * @param parent The parent composite.
		 * @param style The style of the panel.
		 * @param toolkit The form toolkit.
		 */
		public ExtractDataSamplingDetailPanel(Composite parent, int style,
				FormToolkit toolkit) {
			super(toolkit, parent, null, columnDatas
					.toArray(new TableColumnData[0]), false, style, true, true);
		}

		@Override
		public Composite createFilterComposite() {
			Group filterGroup = new Group(this, SWT.NONE);
			filterGroup.setBackground(getBackground());
			// Three columns hold the label, the text and the clear button on one row, with the
			// text taking the spare width.
			GridLayout filterGroupLayout = new GridLayout(3, false);
			filterGroupLayout.marginHeight = 10;
			filterGroupLayout.marginWidth = 10;
			filterGroup.setLayout(filterGroupLayout);
			filterGroup.setLayoutData(new GridData(
					SWT.FILL,
					SWT.FILL, true, false));
			filterGroup.setText(Messages.ExtractDataSamplingPanel_FilterGroup);

			// create the filter/search label and text control

			formToolkit.createLabel(filterGroup,
					Messages.ExtractDataSamplingPanel_TableFilterLabel);
			// The text starts with the default prompt, the same string the page compares against
			// on focus and restores on clear.
			this.filterText = createFilterTextWithFocusListener(
					filterGroup, Messages.CommonMessage_FilterDefault);
			final GridData filterTextData = new GridData(SWT.FILL, SWT.FILL,
					true, true);
			this.filterText.setLayoutData(filterTextData);

			// create the clear filter button

			this.clearFilterButton = formToolkit.createButton(filterGroup,
					Messages.ExtractDataSamplingPanel_TableFilterClearButton, SWT.PUSH);
			this.clearFilterButton.setLayoutData(new GridData(SWT.LEFT,
					SWT.FILL, false, false));
			return filterGroup;
		}

		@Override
		public GridLayout getPanelLayout() {
			// No margins, so the inner panel lines up with the description label above it.
			final GridLayout layout = new GridLayout(1, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			return layout;
		}
		
		public Text getFilterText() {
			return this.filterText;
		}
		
		public Button getClearFilterButton() {
			return this.clearFilterButton;
		}
		
	}

}
