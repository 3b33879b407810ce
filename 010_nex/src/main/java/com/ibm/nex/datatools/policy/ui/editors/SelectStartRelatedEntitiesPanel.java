/*
 * Builds the form section where a user picks a start entity and manages related-entity tables for
 * a selection policy. The constructor takes the managed form's toolkit and builds the fixed
 * controls at once: a read-only start-entity field, a browse button and a row of action buttons,
 * registered with the form as one section part. Each call to createNewTableSection then adds a
 * collapsible section holding a sortable three-column table, records it as a section/viewer pair
 * in sectionList and returns that pair. Button handlers and table contents are supplied by callers
 * through the getters. adjustColumnSizes keeps the three columns in proportion whenever a table is
 * resized.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.models.ui.CustomTableViewerToolTipSupport;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class is to build the entity selection panel
 */
public class SelectStartRelatedEntitiesPanel {

    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	// The browse button.
	private Button browseButton;
	
	/**
	 * Created read-only, so the user cannot type in it and only code can change its text.
	 */
	private Text startEntityText;

	private Section section;

	private Composite client;

	private FormToolkit toolkit;

	private IManagedForm managedForm;
	
	private SectionPart sectionPart;

	private Button addEntityButton;
	
	private Button addRelButton;
	
	private Button removeButton;
	
	private Button showSQLExecutionButton;
	
	private Button validateButton;

	public static String TYPE_COLUMN_PROPERTY = "Type"; //$NON-NLS-1$
	
	public static String NAME_COLUMN_PROPERTY = "Name"; //$NON-NLS-1$
	
	public static String RELATONSHIP_COLUM_PROPERTY = "Relationship";//$NON-NLS-1$
	
	/**
	 * The order must match the order the columns are created in createNewTableSection: type, name,
	 * relationship.
	 */
	public static String[] columnProperties = new String[]{TYPE_COLUMN_PROPERTY, NAME_COLUMN_PROPERTY, RELATONSHIP_COLUM_PROPERTY};
		
	// Constant string representing the text typeInputs.
	public final static String[] typeInputs = {
			Messages.SelectStartRelatedEntitiesSection_RelatedType,
			Messages.SelectStartRelatedEntitiesSection_ReferenceType };
	
	/**
	 * One entry per table section in creation order; created lazily by createNewTableSection or
	 * getSectionList, or replaced whole by setSectionList.
	 */
	private List<StartRelatedSectionViewerPair> sectionList;

	/**
	 * Parent passed to the constructor; the outer section is created inside it.
	 */
	private Composite composite;
	
	/**
	 * Constructs the Entity selection panel object.
	 * 
	 * @param managedForm manage form
	 * @param parent Composite
	 */
	public SelectStartRelatedEntitiesPanel(IManagedForm managedForm, Composite parent) {
		this.composite = parent;
		this.managedForm = managedForm;
		// The toolkit must be read before initGUI runs, because every widget is created through
		// it.
		this.toolkit = this.managedForm.getToolkit();
		
		initGUI();
	}
	
	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		// Any exception is logged under the plug-in id and construction still finishes, so widgets
		// after the failing step stay null.
		try {
			section = toolkit.createSection(composite,
					Section.DESCRIPTION | Section.TITLE_BAR);
			section.setText(Messages.SelectStartRelatedEntitiesPanel_EntitySection);
			section.setDescription(Messages.SelectStartRelatedEntitiesPanel_EntitySection_Discription);
			
			GridData sectionGridData = new GridData();
			section.setLayoutData(sectionGridData);

			client = toolkit.createComposite(section, SWT.WRAP);
			GridLayout layout = new GridLayout();
			// Four columns give a first row of label (1), text (span 2) and browse button (1); the
			// button panel below spans all 4.
			layout.numColumns = 4;
			layout.marginWidth = 2;
			layout.marginHeight = 2;
			client.setLayout(layout);

			GridData clientGridData = new GridData();
			client.setLayoutData(clientGridData);

			Label label = toolkit.createLabel(client,
					Messages.SelectStartRelatedEntitiesPanel_StartEntity_Label);
			GridData labelGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			label.setLayoutData(labelGridData);

			startEntityText = toolkit.createText(client, "", SWT.BORDER | SWT.READ_ONLY
					| SWT.SINGLE | SWT.H_SCROLL);
			GridData textGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
			textGridData.horizontalSpan = 2;
			startEntityText.setLayoutData(textGridData);

			browseButton = toolkit.createButton(client,
					Messages.SelectStartRelatedEntitiesPanel_Browse, SWT.PUSH);
			GridData buttonGridData = new GridData(GridData.END, GridData.BEGINNING, false,
					false);
			browseButton.setLayoutData(buttonGridData);

			// Nested panel with its own three-column layout so the action buttons are not forced
			// into the four-column grid above.
			Composite buttonPanel = toolkit.createComposite(client);
			GridData buttonPanelGridData = new GridData(GridData.FILL, GridData.FILL, true ,false);
			buttonPanelGridData.horizontalSpan = 4;
			buttonPanel.setLayoutData(buttonPanelGridData);

			GridLayout buttonPanelLayout = new GridLayout();
			buttonPanelLayout.numColumns = 3;
			buttonPanelLayout.makeColumnsEqualWidth = false;
			buttonPanel.setLayout(buttonPanelLayout);

			addEntityButton = toolkit.createButton(buttonPanel,
					Messages.SelectStartRelatedEntitiesPanel_AddEntity, SWT.PUSH);
			addEntityButton.pack();
			GridData addEntityGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING,
					false, false);
			addEntityButton.setLayoutData(addEntityGridData);
			addEntityButton.setEnabled(true);

			removeButton = toolkit.createButton(buttonPanel,
					Messages.SelectStartRelatedEntitiesPanel_Remove, SWT.PUSH);
			// Only this button grabs extra horizontal space, so its column widens and pushes the
			// third button to the far right.
			GridData removeButtonGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true,
					false);
			removeButton.setLayoutData(removeButtonGridData);

			addRelButton = toolkit.createButton(buttonPanel,
					Messages.SelectStartRelatedEntitiesPanel_AddRelationship, SWT.PUSH);
			addRelButton.pack();
			GridData addRelGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false,
					false);
			addRelButton.setLayoutData(addRelGridData);
			// Created disabled and hidden, so until a caller changes it the row shows only the add
			// and remove buttons.
			addRelButton.setEnabled(false);
			addRelButton.setVisible(false);

			// Must come after both buttons exist, since setButtonsVisible dereferences them; they
			// start hidden.
			setButtonsVisible(false);
			toolkit.paintBordersFor(client);
			// The section must get its client before the part wraps it, or the expanded section
			// shows nothing.
			section.setClient(client);
			sectionPart = new SectionPart(section);
			// Registering the part places the section in the managed form's part lifecycle.
			managedForm.addPart(sectionPart);	
		} catch (Exception e) {
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * Create new table section.
	 */
	public  StartRelatedSectionViewerPair createNewTableSection(){
		
		// Also creates the list here, so the first table section can be stored even if
		// getSectionList was never called.
		if (sectionList == null) {
			sectionList = new ArrayList<StartRelatedSectionViewerPair>();
		}
		final TableViewer tableViewer;
		final StartRelatedTableSorter sorter;
		sorter = new StartRelatedTableSorter();
		// A twistie section can collapse; it is placed in the shared client composite below the
		// button panel.
		Section modelSection = toolkit.createSection(client,  Section.TWISTIE);
		modelSection.setText("");
		GridData sectionGridData = new GridData(SWT.FILL, SWT.BEGINNING, false, false);
		// Spans all four columns of the client grid so the table takes a full row; the width hint
		// asks for 300 pixels.
		sectionGridData.horizontalSpan = 4;
		sectionGridData.widthHint = 300;
		modelSection.setLayoutData(sectionGridData);
		
		Composite clientComposite = toolkit.createComposite(modelSection, SWT.WRAP);
		GridLayout clayout = new GridLayout();
		clientComposite.setLayout(clayout);
		GridData clientData = new GridData(SWT.FILL, SWT.FILL, true, true);
		clientComposite.setLayoutData(clientData);

        Table table = toolkit.createTable(clientComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
		
        tableViewer = new TableViewer(table);
		
		// Starting on index 0 gives a first sort by the type column before any header is clicked.
		sorter.setColumn(0);
		tableViewer.setSorter(sorter);

		final TableColumn column1 = new TableColumn(tableViewer.getTable(),
				SWT.LEFT);
		column1.setData(StartRelatedTableColumnEnum.TYPE);
		column1.pack();
		column1.setText(Messages.SelectStartRelatedEntitiesPanel_TypeColumn);
		column1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				sorter.setColumn(0);
				// Clicking the column that is already sorted flips UP and DOWN; clicking it after
				// another column was sorted starts at DOWN.
				int dir = tableViewer.getTable().getSortDirection();
				if (tableViewer.getTable().getSortColumn() == column1) {
					dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
				} else {
					dir = SWT.DOWN;
				}
				tableViewer.getTable().setSortDirection(dir);
				tableViewer.getTable().setSortColumn(column1);
				// Refresh makes the viewer re-sort its rows with the updated sorter column.
				tableViewer.refresh();
			}
		});
		
		TableViewerColumn column1Viewer = new TableViewerColumn(tableViewer, column1);
		
		final TableColumn column2 = new TableColumn(tableViewer.getTable(),
				SWT.LEFT);
		column2.setData(StartRelatedTableColumnEnum.NAME);
		column2.pack();
		column2.setText(Messages.SelectStartRelatedEntitiesPanel_NameColumn);
		column2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Index 1 points the shared sorter at the name column; the direction logic matches
				// the type column.
				sorter.setColumn(1);
				int dir = tableViewer.getTable().getSortDirection();
				if (tableViewer.getTable().getSortColumn() == column2) {
					dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
				} else {
					dir = SWT.DOWN;
				}
				tableViewer.getTable().setSortDirection(dir);
				tableViewer.getTable().setSortColumn(column2);
				tableViewer.refresh();
			}
		});

		TableViewerColumn column2Viewer = new TableViewerColumn(tableViewer, column2);
		
		// No selection listener is added, so clicking the relationship header does not change the
		// sort.
		final TableColumn column3 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column3.setData(StartRelatedTableColumnEnum.RELATIONSHIP);
		column3.setText(Messages.SelectStartRelatedEntitiesPanel_RelationshipColumn2);
		column3.pack();
		
		TableViewerColumn column3Viewer = new TableViewerColumn(tableViewer, column3);
		
		//This control listener will resize the columns if the table viewer is resized
		//by the user
		tableViewer.getTable().addControlListener(new ControlAdapter() {
			public void controlMoved(ControlEvent e) {
			}
			public void controlResized(ControlEvent e) {
				// Columns are re-proportioned on each resize; adjustColumnSizes addresses them by
				// index 0 to 2, so the column order above matters.
				adjustColumnSizes(tableViewer);
			}
		});

		
		tableViewer.setColumnProperties(columnProperties);
		
		//set the content provider and label providers
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Each column gets its own label provider instance.
		column1Viewer.setLabelProvider(new StartRelatedTableLabelProvider());
		column2Viewer.setLabelProvider(new StartRelatedTableLabelProvider());
		column3Viewer.setLabelProvider(new StartRelatedTableLabelProvider());
		
		//Add the tool tip support
		CustomTableViewerToolTipSupport.addToolTipSupport(tableViewer, 2);

		//Use the layout data on the table
		GridData tableGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(tableGridData);

		modelSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				// Expanding or collapsing changes the section's height, so the form must lay out
				// again to make room.
				managedForm.reflow(false);
			}
		});
		toolkit.paintBordersFor(clientComposite);
		modelSection.setClient(clientComposite);
		StartRelatedSectionViewerPair pair = new StartRelatedSectionViewerPair(modelSection, tableViewer);
		// The pair is stored before it is returned, so callers can find it again through
		// getSectionList.
		sectionList.add(pair);
		return pair;
	}
	
	
	/**
	 * @return the browseButton
	 */
	public Button getBrowseButton() {
		return browseButton;
	}

	/**
	 * @param browseButton the browseButton to set
	 */
	public void setBrowseButton(Button browseButton) {
		this.browseButton = browseButton;
	}

	/**
	 * @return the startEntityText
	 */
	public Text getStartEntityText() {
		return startEntityText;
	}

	/**
	 * @param startEntityText the startEntityText to set
	 */
	public void setStartEntityText(Text startEntityText) {
		this.startEntityText = startEntityText;
	}
	
	/**
	 * @return the managedForm
	 */
	public IManagedForm getManagedForm() {
		return managedForm;
	}

	/**
	 * @param managedForm the managedForm to set
	 */
	public void setManagedForm(IManagedForm managedForm) {
		this.managedForm = managedForm;
	}

	/**
	 * @return the addEntityButton
	 */
	public Button getAddEntityButton() {
		return addEntityButton;
	}

	/**
	 * @param addEntityButton the addEntityButton to set
	 */
	public void setAddEntityButton(Button addEntityButton) {
		this.addEntityButton = addEntityButton;
	}

	/**
	 * @return the addRelButton
	 */
	public Button getAddRelButton() {
		return addRelButton;
	}

	/**
	 * @param addRelButton the addRelButton to set
	 */
	public void setAddRelButton(Button addRelButton) {
		this.addRelButton = addRelButton;
	}

	/**
	 * @return the removeButton
	 */
	public Button getRemoveButton() {
		return removeButton;
	}

	/**
	 * @param removeButton the removeButton to set
	 */
	public void setRemoveButton(Button removeButton) {
		this.removeButton = removeButton;
	}

	/**
	 * @return the showSQLExecutionButton
	 */
	public Button getShowSQLExecutionButton() {
		return showSQLExecutionButton;
	}

	/**
	 * @param showSQLExecutionButton the showSQLExecutionButton to set
	 */
	public void setShowSQLExecutionButton(Button showSQLExecutionButton) {
		this.showSQLExecutionButton = showSQLExecutionButton;
	}

	/**
	 * @return the validateButton
	 */
	public Button getValidateButton() {
		return validateButton;
	}

	/**
	 * @param validateButton the validateButton to set
	 */
	public void setValidateButton(Button validateButton) {
		this.validateButton = validateButton;
	}
	
	/**
	 * @return sectionList
	 * 				a list of section/table viewer pairs. The sectionList is not null.
	 */
	public List<StartRelatedSectionViewerPair> getSectionList() {
		// Never returns null: a missing list is created on demand and then kept.
		if (sectionList == null){
			sectionList = new ArrayList<StartRelatedSectionViewerPair>();
		}
		return sectionList;
	}

	/**
	 * Sets the sectionList to the supplied list
	 * @param sectionList
	 */
	public void setSectionList(List<StartRelatedSectionViewerPair> sectionList) {
		this.sectionList = sectionList;
	}

	/**
	 * Sets the visible state of the buttons associated with the
	 * sections.
	 * @param b boolean to set the visible state of the buttons
	 */
	public void setButtonsVisible(boolean b) {
		// Only the add-entity and remove buttons are toggled; the add-relationship button keeps
		// its own visibility.
		addEntityButton.setVisible(b);
		removeButton.setVisible(b);
	}
	
	/**
	 * @return the sectionPart
	 */
	public SectionPart getSectionPart() {
		return sectionPart;
	}

	/**
	 * @param sectionPart the sectionPart to set
	 */
	public void setSectionPart(SectionPart sectionPart) {
		this.sectionPart = sectionPart;
	}

	/**
	 * Sizes the three columns to the table's client area, using integer arithmetic that truncates.
	 */
	public void adjustColumnSizes(TableViewer tableViewer) {
		Rectangle area = tableViewer.getTable().getClientArea();
		// A zero width, as before the table has been laid out, leaves the columns unchanged.
		if (area.width > 0) {
			int columnWidth = tableViewer.getTable().getColumn(0).getWidth(); 
			// Example with a 400-pixel area: 25% is 100, so a first column of 80 gives widths 100,
			// 100 and 200.
			if (columnWidth < area.width * 25/100) {
				tableViewer.getTable().getColumn(0).setWidth(area.width * 25/100);
				tableViewer.getTable().getColumn(1).setWidth(area.width * 25/100);
				tableViewer.getTable().getColumn(2).setWidth(area.width * 50/100);
			}
			else {
				// Example with a 400-pixel area and a first column of 120: the remaining 280
				// splits into 93 and 186, and the first column keeps its width.
				columnWidth = area.width - columnWidth;
				tableViewer.getTable().getColumn(1).setWidth(columnWidth * 1 / 3);
				tableViewer.getTable().getColumn(2).setWidth(columnWidth * 2 / 3);
			}
			tableViewer.getTable().redraw();
		}
	}
}
