/*
 * Builds an SWT composite holding a bordered two-column group: two text fields side by side, a
 * table below them spanning both columns, and a right-aligned push button under the table. The
 * table is wrapped in a TableViewer with equal-width attribute and replacement columns, and a
 * required-field marker sits beside the first text field. The panel sets no text, input or
 * listeners itself; callers fill and wire the widgets through the getters.
 */
package com.ibm.nex.datatools.policy.ui.distributed.editors.wizards;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyMapPanelTableLabelProvider;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * UI SWT panel for lookup match conditions.
 * 
 *
 */
public class LookupMapPanel extends Composite {
	private TableViewer tableViewer;
	private Composite composite;
	private Text columnLabel;
	private Text columnCombo;
	private Button button;
	private Table attributesTable;
	private ControlDecoration requiredDecoration;


	public LookupMapPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}


	/**
	 * Any exception while building the widgets is logged and swallowed, which leaves the panel
	 * partly built, with getters for widgets not yet created returning null.
	 */
	private void initGUI() {

		try {
			this.setLayout(new GridLayout());
			{
				Group group = new Group(this, SWT.NONE);
				GridData groupLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				group.setLayoutData(groupLData);
				GridLayout groupLayout = new GridLayout(2, false);
				group.setLayout(groupLayout);
				{
					GridData columnLabelLData = new GridData();
					this.columnLabel = new Text(group, SWT.NONE);
					this.columnLabel.setLayoutData(columnLabelLData);
				}
				{
					GridData columnComboLData = new GridData();
					columnComboLData.grabExcessHorizontalSpace = true;
					this.columnCombo = new Text(group, SWT.NONE);
					this.columnCombo.setLayoutData(columnComboLData);
				}
				{
					// The table gets its own composite because TableColumnLayout sizes columns
					// against its parent composite, which must hold only the table. The 200 pixel
					// height hint keeps room for the table when the group would otherwise shrink.
					this.composite = new Composite(group, SWT.BORDER);
					GridData gd = new GridData(GridData.FILL,GridData.FILL,true,true);
					gd.heightHint = 200;
					gd.horizontalSpan = 2;
					composite.setLayoutData(gd);
					TableColumnLayout tableLayout = new TableColumnLayout();
					composite.setLayout(tableLayout);
					{
						this.attributesTable = new Table(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
						attributesTable.setHeaderVisible(true);
						attributesTable.setLinesVisible(true);
					{
						tableViewer = new TableViewer(attributesTable);
						
						TableColumn keyTableColumn = new TableColumn(attributesTable, SWT.LEFT);
						keyTableColumn.setData(Messages.LookupPolicyEditorHashMapPage_AttributeColumn);
						keyTableColumn.setText(Messages.LookupPolicyEditorHashMapPage_AttributeColumn);
						// Equal weights of 50 split the table width evenly between the attribute
						// and replacement columns as the panel is resized.
						tableLayout.setColumnData(keyTableColumn, new ColumnWeightData(50));
						new TableViewerColumn(tableViewer, keyTableColumn);	

						TableColumn valueTableColumn = new TableColumn(attributesTable, SWT.LEFT);
						valueTableColumn.setData(Messages.LookupPolicyEditorHashMapPage_ReplacementColumn);
						valueTableColumn.setText(Messages.LookupPolicyEditorHashMapPage_ReplacementColumn);
						tableLayout.setColumnData(valueTableColumn, new ColumnWeightData(50));
						new TableViewerColumn(tableViewer, valueTableColumn);					

						// Callers supply rows by setting the viewer's input; content and cell text
						// come from these two providers.
						tableViewer.setContentProvider(new ArrayContentProvider());
						tableViewer.setLabelProvider(new PropertyMapPanelTableLabelProvider());

					}

					
					}
					GridData buttonLData = new GridData(SWT.RIGHT, SWT.FILL, false, false);
					buttonLData.horizontalSpan = 2;
					
					this.button = new Button(group, SWT.PUSH | SWT.CENTER);
					button.setLayoutData(buttonLData);
				}
			}

			// Drawn on the panel's parent composite rather than on the group, so the marker to the
			// left of the first text field can be placed outside the group's client area.
			this.requiredDecoration = new ControlDecoration(columnLabel, SWT.LEFT, getParent());
			FieldDecoration fieldDecoration = 
				FieldDecorationRegistry.getDefault().
					getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);

			this.requiredDecoration.setImage(fieldDecoration.getImage());
			// Shown at once; callers can hide it later through getRequiredDecoration.
			this.requiredDecoration.show();
			

			this.layout();
		} catch(Exception e) {
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
		}
		

	}
		
	public TableViewer getTableViewer() {
		return tableViewer;
	}	
	
	public Button getButton() {
		return button;
	}

	public Text getColumnCombo() {
		return columnCombo;
	}


	public Text getColumnLabel() {
		return columnLabel;
	}

	/**
	 * Gets the required decoration
	 * 
	 * @return the required decoration
	 */
	public ControlDecoration getRequiredDecoration() {
		return requiredDecoration;
	}

}
