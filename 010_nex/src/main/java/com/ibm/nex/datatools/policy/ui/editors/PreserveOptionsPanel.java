/*
 * Builds a form-styled panel with a wrapping description label, a six-column preserve-options
 * table and a row holding Check All and Uncheck All push buttons. The constructor runs initGUI at
 * once. When the toolkit is null, initGUI creates nothing, and every getter then returns null or
 * an all-null array. The panel sets no content, label provider, editing support or listener. Other
 * code reaches the viewer, columns and buttons through the getters to attach them. Each column
 * stores a PreserveOptionsTableEnum constant as its data, and the column label provider switches
 * on it.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PreserveOptionsPanel extends Composite {

	/**
	 * Creates and styles every widget in initGUI; if it is null, no widget is built at all.
	 */
	private FormToolkit toolkit;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private TableViewer optionsViewer;
	/**
	 * Filled in PreserveOptionsTableEnum declaration order, so index 0 is ATTRIBUTE and index 5 is
	 * REGULAREXPRESSION.
	 */
	private TableViewerColumn[] columns = new TableViewerColumn[6];
	private Button checkAllButton;
	private Button uncheckAllButton;

	public PreserveOptionsPanel(FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		this.toolkit = toolkit;
		initGUI();
	}

	public void initGUI() {

		// With no toolkit this whole block is skipped, and optionsViewer, both buttons and every
		// slot of columns stay null.
		if (toolkit != null) {
			setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			setLayout(new GridLayout());

			toolkit.createLabel(this, Messages.PreserveOptionsPanel_Description, SWT.WRAP);

			Composite panel = toolkit.createComposite(this, SWT.NONE);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			panel.setLayoutData(gd);

			// The table sits alone in its own composite because a TableColumnLayout sizes the
			// columns of the single table in the composite it lays out. The weights 35, 10, 10,
			// 10, 15 and 20 add up to 100, so each column gets that share of the width, for
			// example 35 percent for the attribute column.
			TableColumnLayout tableLayout = new TableColumnLayout();
			panel.setLayout(tableLayout);

			Table table = toolkit.createTable(panel, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			optionsViewer = new TableViewer(table);

			table.setHeaderVisible(true);
			table.setLinesVisible(true);

			// Tracks and highlights one focused cell, so keyboard traversal moves between cells
			// rather than whole rows.
			TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(optionsViewer,
					new FocusCellOwnerDrawHighlighter(optionsViewer));
			ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(optionsViewer) {

				@Override
				protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
					// Opens a cell editor on traversal, on a mouse click that selects, on a
					// programmatic request, or on a key press whose keyCode is 0x20 or SWT.CR. Any
					// other event, such as a double-click, returns false and opens nothing.
					if (event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL
							|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION
							|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED
									&& (event.keyCode == 0x20 || event.keyCode == SWT.CR))
							|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC) {
						return true;
					}
					return false;
				}
			};

			// tabbing and keyboard activation feature flags
			int feature = 58;
			// Ties the focus manager and activation strategy to the viewer, so editing supports
			// later set on the columns follow these activation rules.
			TableViewerEditor.create(optionsViewer, focusCellManager, actSupport, feature);

			// Attribute Name (LHS)
			TableColumn column0 = new TableColumn(table, SWT.LEFT);
			// The label provider casts this data to the enum and switches on it, so every column
			// must carry a non-null constant here.
			column0.setData(PreserveOptionsTableEnum.ATTRIBUTE);
			column0.setText(Messages.PreserveOptionsPanel_Attribute_Column);
			tableLayout.setColumnData(column0, new ColumnWeightData(35));
			columns[0] = new TableViewerColumn(optionsViewer, column0);

			// NULLVALUES
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setData(PreserveOptionsTableEnum.NULLVALUES);
			column1.setText(Messages.SourceValueOptionsPanel_preserveNull);
			tableLayout.setColumnData(column1, new ColumnWeightData(10));
			columns[1] = new TableViewerColumn(optionsViewer, column1);

			// SPACES
			TableColumn column2 = new TableColumn(table, SWT.LEFT);
			column2.setData(PreserveOptionsTableEnum.SPACES);
			column2.setText(Messages.SourceValueOptionsPanel_preserveSpace);
			tableLayout.setColumnData(column2, new ColumnWeightData(10));
			columns[2] = new TableViewerColumn(optionsViewer, column2);

			// ZEROS
			TableColumn column3 = new TableColumn(table, SWT.LEFT);
			column3.setData(PreserveOptionsTableEnum.ZEROS);
			column3.setText(Messages.SourceValueOptionsPanel_preserveZero);
			tableLayout.setColumnData(column3, new ColumnWeightData(10));
			columns[3] = new TableViewerColumn(optionsViewer, column3);

			// ZERO LENGTHS
			TableColumn column4 = new TableColumn(table, SWT.LEFT);
			column4.setData(PreserveOptionsTableEnum.ZEROLENGTH);
			column4.setText(Messages.SourceValueOptionsPanel_preserveZeroLength);
			tableLayout.setColumnData(column4, new ColumnWeightData(15));
			columns[4] = new TableViewerColumn(optionsViewer, column4);

			// REGULAR EXPRESSION
			TableColumn column5 = new TableColumn(table, SWT.LEFT);
			column5.setData(PreserveOptionsTableEnum.REGULAREXPRESSION);
			column5.setText(Messages.SourceValueOptionsPanel_regularExpressionLabel);
			tableLayout.setColumnData(column5, new ColumnWeightData(20));
			columns[5] = new TableViewerColumn(optionsViewer, column5);


			// check all and uncheck all buttons

			Composite buttonPanel = toolkit.createComposite(this);
			// Two unequal-width grid columns put the two buttons side by side under the table.
			buttonPanel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, true));
			buttonPanel.setLayout(new GridLayout(2, false));
			checkAllButton = toolkit.createButton(buttonPanel, Messages.PreserveOptionsPanel_CheckAll, SWT.PUSH);
			checkAllButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

			uncheckAllButton = toolkit.createButton(buttonPanel, Messages.PreserveOptionsPanel_UncheckAll, SWT.PUSH);

			uncheckAllButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
		}
	}

	public TableViewer getOptionsViewer() {
		return optionsViewer;
	}

	public TableViewerColumn[] getColumns() {
		// Returns the field itself rather than a copy, so any change to the array is seen by the
		// panel.
		return columns;
	}

	public Button getCheckAllButton() {
		return checkAllButton;
	}

	public Button getUncheckAllButton() {
		return uncheckAllButton;
	}

}
