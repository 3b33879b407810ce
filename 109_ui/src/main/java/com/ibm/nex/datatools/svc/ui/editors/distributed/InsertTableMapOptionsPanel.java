/*
 * Lays out the table map options. At the top is a row of map, remove and auto map buttons. Below
 * it, an entity map group holds the entity totals, a show unmapped entities checkbox, and a
 * read-only source entity combo beside the mapped target label. Inside that group, a column map
 * group holds a five-column table. All widgets are built once in the constructor through initGUI
 * and kept in private fields; no listeners or input are set here. Each table column gets a
 * MapTableLabelProvider and a weight that decides its share of the table width.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.editors.MapTableLabelProvider;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InsertTableMapOptionsPanel extends BaseDetailsPagePanel {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private FormToolkit toolkit;
	
	private Button autoMapButton;
	
	private Button addMapButton;

	private Button removeButton;
	
	private Label totalEntitiesLabel;
	
	private Button showUnmappedEntitiesButton;
	
	private ComboViewer sourceEntitiesCombo;
	
	private Label mappedTargetEntityLabel;
	
	private Label totalColumnsLabel;
	
	private Button showUnmappedAttributresButton;
	
	/**
	 * Holds one viewer column per table column in creation order, at indexes 0 to 4; its length of
	 * 5 drives the label provider loop at the end of initGUI.
	 */
	private TableViewerColumn[] columnMapColumns = new TableViewerColumn[5];

	public static String SOURCE_COLUMN_PROPERTY = "Source Column";
	public static String MAP_COLUMN_PROPERTY = "Map";
	public static String TARGET_COLUM_PROPERTY = "Target Column";

	public static final String MAP_STRING = "<->"; //$NON-NLS-1$

	/**
	 * Passed to the table viewer in initGUI, where JFace matches each entry to the column at the
	 * same index.
	 */
	public static String[] columnProperties = new String[] { SOURCE_COLUMN_PROPERTY, MAP_COLUMN_PROPERTY, TARGET_COLUM_PROPERTY };
	
	public InsertTableMapOptionsPanel(FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		// The toolkit must be set before initGUI, because every child widget is created through
		// it.
		this.toolkit = toolkit;
		
		initGUI();
	}

	/**
	 * Init method
	 */
	private void initGUI() {
		// Four columns, but both direct children span all four, so they stack as full-width rows.
		GridLayout layout = new GridLayout(4, false);
		setLayout(layout);		
		
		Composite buttonPanel = toolkit.createComposite(this);
		GridData buttonPanelGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		buttonPanelGridData.horizontalSpan = 4;

		buttonPanel.setLayoutData(buttonPanelGridData);

		// Three unequal columns place the three push buttons side by side at their natural widths,
		// aligned to the left.
		GridLayout buttonPanelLayout = new GridLayout();
		buttonPanelLayout.numColumns = 3;
		buttonPanelLayout.makeColumnsEqualWidth = false;

		buttonPanel.setLayout(buttonPanelLayout);
		
		addMapButton = toolkit.createButton(buttonPanel, Messages.SourceToTargetMappingPolicyBindingSection_addMap, SWT.PUSH);
		GridData addMapButtonGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		addMapButton.setLayoutData(addMapButtonGridData);

		removeButton = toolkit.createButton(buttonPanel, Messages.SourceToTargetMappingPolicyBindingSection_Remove, SWT.PUSH);
		GridData removeButtonGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		removeButton.setLayoutData(removeButtonGridData);

		autoMapButton = toolkit.createButton(buttonPanel, Messages.SourceToTargetMappingPolicyBindingSection_AutoMap, SWT.PUSH);
		GridData addEntityGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		autoMapButton.setLayoutData(addEntityGridData);

		Group entityMapGroup = new Group(this, SWT.NONE);
		entityMapGroup.setText(Messages.SourceToTargetMappingPolicyBindingSection_entitiesMapGroup);
		// Spans all four panel columns and grabs space in both directions, so the entity group
		// takes the panel's remaining space.
		entityMapGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

		GridLayout entityGroupLayout = new GridLayout();
		entityMapGroup.setLayout(entityGroupLayout);
		
		Composite labelComposite = toolkit.createComposite(entityMapGroup, SWT.NONE);
		labelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Two equal columns fill row by row: first the totals label and the unmapped checkbox,
		// then the source and target captions, then the source combo and the target entity label.
		labelComposite.setLayout(new GridLayout(2, true));
		
		totalEntitiesLabel = toolkit.createLabel(labelComposite, Messages.SourceToTargetMappingPolicyBindingSection_totalEntities);
		totalEntitiesLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

		showUnmappedEntitiesButton = toolkit.createButton(labelComposite, Messages.SourceToTargetMappingPolicyBindingSection_showUnMappedEntities, SWT.CHECK);
		showUnmappedEntitiesButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label sourceLabel = toolkit.createLabel(labelComposite, Messages.SourceToTargetMappingPolicyBindingSection_sourceEntityLabel);
		sourceLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		sourceLabel.setBackground(labelComposite.getBackground());

		Label targetLabel = toolkit.createLabel(labelComposite, Messages.SourceToTargetMappingPolicyBindingSection_targetEntityLabel);
		targetLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		targetLabel.setBackground(labelComposite.getBackground());
		
		// Read-only, so the user can only pick a listed source entity and cannot type text.
		sourceEntitiesCombo = new ComboViewer(labelComposite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		sourceEntitiesCombo.setContentProvider(new ArrayContentProvider());
		sourceEntitiesCombo.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// Starts with empty text; nothing in this class sets its text later.
		mappedTargetEntityLabel = toolkit.createLabel(labelComposite, "");
		mappedTargetEntityLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		mappedTargetEntityLabel.setBackground(labelComposite.getBackground());

		Group columnsMapGroup = new Group(entityMapGroup, SWT.NONE);
		columnsMapGroup.setText(Messages.SourceToTargetMappingPolicyBindingSection_columnsMapGroup);
		GridData groupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Grabs the rest of the entity group's height but is never shorter than 200 pixels.
		groupGD.minimumHeight = 200;
		columnsMapGroup.setLayoutData(groupGD);
		columnsMapGroup.setLayout(new GridLayout(2, true));
		
		totalColumnsLabel = toolkit.createLabel(columnsMapGroup, Messages.SourceToTargetMappingPolicyBindingSection_totalAttributes);
		totalColumnsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

		showUnmappedAttributresButton = toolkit.createButton(columnsMapGroup, Messages.SourceToTargetMappingPolicyBindingSection_showUnMappedAttributes, SWT.CHECK);
		showUnmappedAttributresButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	
		Composite columnsMapComposite = toolkit.createComposite(columnsMapGroup);
		// Spans both columns and three rows below the totals row, and grabs all leftover space.
		columnsMapComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,2,3));
		
		// TableColumnLayout sizes the columns of the composite's single table, so the table must
		// be that composite's only child.
		TableColumnLayout tableLayout = new TableColumnLayout();
		columnsMapComposite.setLayout(tableLayout);

		// SINGLE with FULL_SELECTION allows one whole row to be selected at a time; scroll bars
		// appear when the rows or columns overflow.
		Table table = toolkit.createTable(columnsMapComposite,SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableViewer tableViewer = new TableViewer(table);

		TableColumn column0 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column0.setText(Messages.SourceToTargetMappingPolicyBindingSection_SourceColumn);
		// The weights 30, 9, 2, 30 and 19 sum to 90. This source column therefore gets 30/90,
		// about a third of the width, while the middle column gets only 2/90, about 2 percent.
		tableLayout.setColumnData(column0, new ColumnWeightData(30));
		columnMapColumns[0] = new TableViewerColumn(tableViewer,column0);
		// Each column stores its own index as data, matching its slot in columnMapColumns.
		column0.setData(new Integer(0));

		TableColumn column1 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column1.setText(Messages.SourceToTargetMappingPolicyBindingSection_DataTypeColumn);
		tableLayout.setColumnData(column1, new ColumnWeightData(9));
		columnMapColumns[1] = new TableViewerColumn(tableViewer,column1);
		column1.setData(new Integer(1));
		
		// The centered middle column has no header text.
		TableColumn column2 = new TableColumn(tableViewer.getTable(), SWT.CENTER);
		tableLayout.setColumnData(column2, new ColumnWeightData(2));
		columnMapColumns[2] = new TableViewerColumn(tableViewer,column2);
		column2.setData(new Integer(2));

		TableColumn column3 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column3.setText(Messages.SourceToTargetMappingPolicyBindingSection_TargetColumn);
		tableLayout.setColumnData(column3, new ColumnWeightData(30));
		columnMapColumns[3] = new TableViewerColumn(tableViewer,column3);
		column3.setData(new Integer(3));

		TableColumn column4 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column4.setText(Messages.SourceToTargetMappingPolicyBindingSection_DataTypeColumn);
		tableLayout.setColumnData(column4, new ColumnWeightData(19));
		columnMapColumns[4] = new TableViewerColumn(tableViewer,column4);
		column4.setData(new Integer(4));

		tableViewer.setColumnProperties(columnProperties);
		tableViewer.setContentProvider(new ArrayContentProvider());
		
		// Each of the five viewer columns gets its own MapTableLabelProvider instance.
		for (int i=0; i< columnMapColumns.length;i++){
			columnMapColumns[i].setLabelProvider(new MapTableLabelProvider());
		}
		// Recomputes the panel layout now that all child widgets exist.
		layout();
	}
}
