/*
 * Provides a wizard page where the user either picks existing collections from a filterable table
 * or creates a new one with a name and description. The two radio buttons from the static button
 * list drive widgetSelected. It records the chosen mode in the wizard property context, swaps the
 * panel's stacked area, enables or disables the table and sets page completion. buildInput fills
 * the table from the directory's collections, leaving out names the context already lists. Table
 * selection and description edits are written back to the same context under the key constants.
 * createControl reads its widgets from the panel field, so createPanel must already have set it.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringListProperty;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.CollectionColumnDefinition;
import com.ibm.nex.design.dir.model.CollectionObjectColumnEnum;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.CollectionObject;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class CollectionSelectionPage extends GenericButtonFilterTablePage {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013 \u00a9 Copyright UNICOM\u00ae Systems, Inc. 2017";
	/**
	 * Context key whose value is CREATE_NAMED or SELECT_NAMED, set each time a radio button is
	 * chosen.
	 */
	public static final String COLLECTION_TYPE_PROPERTY = "CollectionType";
	public static final String CREATE_NAMED = "CreateNamed";
	public static final String SELECT_NAMED = "SelectNamed";
	/**
	 * Context key holding the names of the collections currently selected in the table.
	 */
	public static final String SELECTED_COLLECTIONS = "SelectedCollections";
	/**
	 * Context key of a list of collection names that must not appear in the table.
	 */
	public static final String EXSITING_COLLECTION_LIST_PROPERTY = "ExistingCollectionListProperty";
	public static final String NEW_COLLECTION_NAME = "NewCollectionName";
	public static final String COLLECTION_DESCRIPTION = "CollectionDesciption";
	private Button createCollectionButton;
	private Button selectExistingCollectionButton;
	/**
	 * When false, choosing create shows a blank panel and the page is complete immediately; when
	 * true, the name and description inputs are shown.
	 */
	private boolean showNameAndDescriptionPanel;
 	
	private Button clearButton;
	private Text filterText;
	/**
	 * Cache of table rows, built on the first buildInput call that finds it empty.
	 */
	private List<TableNode> collectionList;
	private CollectionSelectionPanel panel;
	
	private Text nameText;
	private Text descriptionText;

	/**
	 * Shared by every page instance and passed both to the superclass and to the panel; index 0 is
	 * select existing, index 1 is create new.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();
	static {
		topButtonsParamList.add(new ButtonParams(
				Messages.CollectionSelectionPanel_SelectExistingCollection,
				SWT.RADIO, 0));
		topButtonsParamList
				.add(new ButtonParams(
						Messages.CollectionSelectionPanel_CreateNewCollection,
						SWT.RADIO, 1));
	
	}
	
	/**
	 * Construct a CollectionSelectionPage instance.
	 * 
	 * @param pageName
	 *            The page name.
	 * @param showNameAndDescriptionPanel
	 *            true if the name and description text widgets should be shown.
	 */
	public CollectionSelectionPage(String pageName,
			boolean showNameAndDescriptionPanel) {
		super(pageName, topButtonsParamList);
		this.showNameAndDescriptionPanel = showNameAndDescriptionPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		panel = panel;
 		// The buttons are found by their localized label, so these texts must match the ones in
 		// topButtonsParamList exactly.
 		selectExistingCollectionButton = panel
				.getTopButtonByText(Messages.CollectionSelectionPanel_SelectExistingCollection);
		createCollectionButton = panel
				.getTopButtonByText(Messages.CollectionSelectionPanel_CreateNewCollection);
 
		filterText = panel.getFilterText();
		clearButton = panel.getClearButton();
		nameText = panel.getNameText();
		descriptionText = panel.getDescriptionText();
		// The page itself receives modify events; the verify listener upper-cases anything typed
		// or pasted into the name.
		nameText.addModifyListener(this);
		nameText.addVerifyListener(new OptimObjectNameVerifyListener());
		descriptionText.addModifyListener(this);
		// The table and filter stay disabled until the user chooses to select an existing
		// collection.
		enableTableViewerAndFilter(false);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == createCollectionButton) {
			getContext().addStringProperty(
					COLLECTION_TYPE_PROPERTY, CREATE_NAMED);
 			enableTableViewerAndFilter(false);
			// With the name panel shown, the page starts incomplete; without it, nothing more is
			// needed to finish.
			if (showNameAndDescriptionPanel) {
				setPageComplete(false);
				panel.replacePanel("nameAndDesc", true);
			} else {
				setPageComplete(true);
				panel.replacePanel("blankPanel", true);
 			}
			nameText.setFocus();
		} else if (e.getSource() == selectExistingCollectionButton) {
			getContext().addStringProperty(
					COLLECTION_TYPE_PROPERTY, SELECT_NAMED);
			getContext()
					.clearProperty(NEW_COLLECTION_NAME);
			enableTableViewerAndFilter(true);
			// Complete only when the table has rows and a non-empty selection; for example, three
			// rows with none selected leaves the page incomplete.
			if (panel.getTableViewer().getTable().getItemCount() > 0
					&& panel.getTableViewer().getSelection() != null
					&& (!panel.getTableViewer().getSelection().isEmpty())) {
				setPageComplete(true);
 			} else {
				setPageComplete(false);
			}
			panel.replacePanel("filterTableViewerPanel",
					true);
			// The create radio is already deselected here, so the modify events from clearing do
			// not write COLLECTION_DESCRIPTION.
			clearNameAndDescription();
			filterText.setFocus();

			// Now that the other panel has been hidden, re-layout the panel.
			panel.getTableViewer().getTable().getParent().layout();
		} else if (e.getSource() == clearButton) {
			resetFilter();
		} 
	}

	private void clearNameAndDescription() {
		nameText.setText("");
		descriptionText.setText("");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Double-click or Enter is treated the same as a normal selection.
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.
	 * eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {

	}


	@Override
 	protected void handleSelectionChanged(IStructuredSelection selection) {
		// A fresh list is stored on every change, so an empty selection replaces earlier names
		// with an empty list instead of leaving them. Each node is cast to CollectionObject
		// because buildInput builds only such objects.
		List<String> selectedCollectionNames = new ArrayList<String>();
 			if (selection != null && (!selection.isEmpty())) {
			Iterator<TableNode> structuredSelectionIterator = selection
					.iterator();
			while (structuredSelectionIterator.hasNext()) {
				CollectionObject selectedNode = (CollectionObject) structuredSelectionIterator
						.next();
				if (selectedNode != null) {
					selectedCollectionNames.add(selectedNode.getName());
 				}
			}
		}
		getContext()
				.addProperty(new StringListProperty(SELECTED_COLLECTIONS,
						selectedCollectionNames));

	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {
 	}


	@Override
	@SuppressWarnings("unchecked")
	protected List<TableNode> buildInput() {

		if (collectionList == null) {
			collectionList = new ArrayList<TableNode>();
		}

		// The query runs whenever the cache is empty, so if it returns no rows, or every row is
		// excluded, each later call queries again.
		if (collectionList.isEmpty()) {
			// Expects the context to hold this list, since contains is called on it for every row.
			List<String> existingCollectionList = (List<String>) getContext()
					.getListProperty(EXSITING_COLLECTION_LIST_PROPERTY);
			DatabaseConnection directoryConnection = DesignDirectoryUI
					.getDefault().getDefaultConnection();

			// Looks up the transform service by class name for the default directory connection;
			// it supplies the statement that reads every collection.
			OIMTransformService oimTransformService = DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService",
							OIMTransformService.class);
			DirectoryResultsetWrapper<CollectionColumnDefinition> resultSet = null;
			try {
				resultSet = oimTransformService.getSourceStatements()
						.getAllCollections();
				Iterator<Map<String, String>> resultsIterator = resultSet
						.getResultsetRows().iterator();
				// Each row is a map from column name to string value; the enum supplies the column
				// names for id, name, modifying user and timestamp.
				while (resultsIterator.hasNext()) {
					Map<String, String> resultMap = resultsIterator.next();
					String collectionId = resultMap
							.get(CollectionObjectColumnEnum.COLLECTION_ID
									.getColumnName());
					String collectionName = resultMap.get(CollectionObjectColumnEnum
							.COLLECTION_NAME.getColumnName());
					String modUserId = resultMap
							.get(CollectionObjectColumnEnum.MOD_USERID
									.getColumnName());
					String modDateTime = resultMap.get(CollectionObjectColumnEnum
							.MOD_DATETIME.getColumnName());
					CollectionObject collection = new CollectionObject(
							collectionId, collectionName, modUserId,
							modDateTime);
					// Filters by name; for example, if the context lists A and the query returns A
					// and B, only B becomes a row.
					if (!existingCollectionList
							.contains(collection.getName()))
						collectionList.add(collection);
				}

			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return collectionList;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.
	 * events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// The superclass runs first so its own handling, such as filter text changes, still
		// happens.
		super.modifyText(e);

		if (e.getSource() == nameText) {
			// Name edits are handled only while create mode is selected.
			if (createCollectionButton.getSelection()) {
				handleNameModify();
			}
		} else if (e.getSource() == descriptionText
				&& createCollectionButton.getSelection()) {
			// The description is stored on every keystroke, replacing the previous value, and only
			// in create mode.
			getContext().addStringProperty(COLLECTION_DESCRIPTION, descriptionText.getText());
		}

	}

	public void handleNameModify() {
 	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage#createPanel(org
	 * .eclipse.swt.widgets.Composite)
	 */
	@Override
	public GenericButtonFilterTablePanel createPanel(Composite parent) {
		// No toolkit and no extra button names, single selection, a total label drawn and a
		// non-editable table; the result is kept in the field that createControl and
		// widgetSelected use.
		panel = new CollectionSelectionPanel(null, parent, null,
				topButtonsParamList, false, SWT.NONE, true, false);
		setControl(panel);

		setPageComplete(false);	

		return panel;

	}

	protected boolean isDuplicateName(String name) {

		return false;
	}
	
	/**
	 * A verify listener that changes all text to upper-case.
	 */

	private class OptimObjectNameVerifyListener implements VerifyListener {

		@Override
		public void verifyText(VerifyEvent e) {
 			// Runs before the text is inserted, so typing or pasting abc puts ABC in the field.
 			e.text = e.text.toUpperCase();

		}
	}


	@Override
	public void saveSelection(Object selectedNode) {
		
	}


}
