/*
 * Lets the user pick a named column map whose source and target entities match the ids in the
 * shared property context, or choose to create a new one, and writes that choice back to the same
 * context under the ColumnMapSelectionDialog keys. createControl looks up the two radio buttons
 * made from createButtonParams and shows them only when showCreateNew was set beforehand. It then
 * calls selectOption, which records the create flag and decides whether the page is complete.
 * buildInput loads the matching maps once through getNamedColumnMaps, and table selections reach
 * saveSelection through handleSelectionChanged.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizards.AbstractDesignDirectoryEntityDataItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the named column maps that map the source entity to the target entity named in the
 * context ({@link ColumnMapSelectionDialog#SOURCE_ENTITY_ID},
 * {@link ColumnMapSelectionDialog#TARGET_ENTITY_ID}), those of the folder named by
 * SELECTED_FOLDER_ID or, without one, of every folder. The user selects one, kept by name as
 * {@link ColumnMapSelectionDialog#SELECTED_NAMED_COLUMN_MAP}, or, when offered, chooses to create
 * a new column map, kept as {@link ColumnMapSelectionDialog#CREATE_NEW_COLUMN_MAP}.
 */
public class ColumnMapSelectionPage extends GenericButtonFilterTablePage {

	/**
	 * Context key for the folder to search; when the property is null, buildInput searches every
	 * folder.
	 */
	private static final String SELECTED_FOLDER_ID = "SELECTED_FOLDER_ID"; //$NON-NLS-1$

	/**
	 * Read only in createControl, so it must be set before the control is built; the default false
	 * hides both radios and starts in select mode.
	 */
	private boolean showCreateNew;

	/**
	 * Rows are built on the first buildInput call and reused afterwards, so later changes to the
	 * entity ids in the context do not reload the list.
	 */
	private List<TableNode> namedColumnMapList;

	private Button createNewButton;

	private Button selectExistingButton;

	/**
	 * Index 0 is create new and index 1 is select existing; createControl finds these buttons
	 * again by the same label texts.
	 */
	private static List<ButtonParams> createButtonParams() {
		List<ButtonParams> params = new ArrayList<ButtonParams>();
		params.add(new ButtonParams(Messages.ColumnMapSelectionPage_createNew, SWT.RADIO, 0));
		params.add(new ButtonParams(Messages.ColumnMapSelectionPage_selectExisting, SWT.RADIO, 1));
		return params;
	}

	public ColumnMapSelectionPage(String pageName, String title, String message) {
		super(pageName, title, message, createButtonParams());
	}

	/**
	 * Offers the choice to create a new column map; without it only selecting is offered.
	 */
	public void setShowCreateNew(boolean showCreateNew) {
		this.showCreateNew = showCreateNew;
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		createNewButton = panel.getTopButtonByText(Messages.ColumnMapSelectionPage_createNew);
		selectExistingButton = panel.getTopButtonByText(Messages.ColumnMapSelectionPage_selectExisting);
		// Both radios are hidden together, so without the create option the page is a plain
		// selection list that starts in select mode.
		setControlVisible(createNewButton, showCreateNew);
		setControlVisible(selectExistingButton, showCreateNew);
		createNewButton.setSelection(showCreateNew);
		selectExistingButton.setSelection(!showCreateNew);
		selectOption(showCreateNew);
	}

	/**
	 * Keeps the choice; creating completes the page at once, selecting once a column map is
	 * selected.
	 */
	private void selectOption(boolean createNew) {
		PropertyContext context = getContext();
		context.addBooleanProperty(ColumnMapSelectionDialog.CREATE_NEW_COLUMN_MAP, createNew);
		enableTableViewerAndFilter(!createNew);
		if (createNew) {
			// Clears any earlier choice so the context never holds both the create flag and an old
			// map name.
			context.addStringProperty(ColumnMapSelectionDialog.SELECTED_NAMED_COLUMN_MAP, null);
			setPageComplete(true);
		} else {
			BasePanel.setClearFilterButtonState(panel.getFilterText(), panel.getClearButton());
			// Completion depends on a name already saved; for example, selecting a map, switching
			// to create (which clears the name) and back leaves the page incomplete until a map is
			// selected again.
			setPageComplete(context.getStringProperty(ColumnMapSelectionDialog.SELECTED_NAMED_COLUMN_MAP) != null);
		}
	}

	@Override
	protected List<TableNode> buildInput() {
		if (namedColumnMapList == null) {
			namedColumnMapList = new ArrayList<TableNode>();
			ModelEntityServiceManager manager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			// Without a manager or entity service the list stays empty, and because it is cached
			// it is not rebuilt.
			if (manager != null && manager.getEntityService() != null) {
				PropertyContext context = getContext();
				try {
					for (ColumnMap columnMap : getNamedColumnMaps(manager.getEntityService(),
							context.getStringProperty(SELECTED_FOLDER_ID),
							context.getStringProperty(ColumnMapSelectionDialog.SOURCE_ENTITY_ID),
							context.getStringProperty(ColumnMapSelectionDialog.TARGET_ENTITY_ID))) {
						namedColumnMapList.add(new AbstractDesignDirectoryEntityDataItem(columnMap));
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		return namedColumnMapList;
	}

	/**
	 * The named (not local) column maps from the source entity to the target entity, entity ids
	 * compared without case, in the folder with the given id or, when it is null, in every folder.
	 */
	static List<ColumnMap> getNamedColumnMaps(DesignDirectoryEntityService entityService, String folderId,
			String sourceEntityId, String targetEntityId) throws SQLException {
		List<Folder> folders = new ArrayList<Folder>();
		// With a folder id, a Folder carrying only that id is queried; its child folders are not
		// searched.
		if (folderId != null) {
			Folder folder = new Folder();
			folder.setId(folderId);
			folders.add(folder);
		} else {
			// Breadth-first walk: taking from the front and appending children visits every root,
			// then their children, level by level; for example roots A and B with child C under A
			// give A, B, C.
			List<Folder> pending = new ArrayList<Folder>(entityService.getRootFolders());
			while (!pending.isEmpty()) {
				Folder folder = pending.remove(0);
				folders.add(folder);
				pending.addAll(entityService.getChildFolders(folder));
			}
		}
		List<ColumnMap> columnMaps = new ArrayList<ColumnMap>();
		for (Folder folder : folders) {
			for (ColumnMap columnMap : entityService.queryChildEntities(folder, ColumnMap.class)) {
				// Left is matched to the source and right to the target; a null source or target
				// id in the context matches nothing.
				if (!columnMap.isLocal() && sameId(sourceEntityId, columnMap.getLeftEntityId())
						&& sameId(targetEntityId, columnMap.getRightEntityId())) {
					columnMaps.add(columnMap);
				}
			}
		}
		return columnMaps;
	}

	private static boolean sameId(String id, String otherId) {
		// equalsIgnoreCase returns false for a null otherId, so either id being null gives false.
		return id != null && id.equalsIgnoreCase(otherId);
	}

	@Override
	protected void handleSelectionChanged(IStructuredSelection selection) {
		Object selectedNode = selection.getFirstElement();
		if (selectedNode instanceof AbstractDesignDirectoryEntityDataItem) {
			saveSelection(selectedNode);
		}
		// Any non-null first element completes the page, even one whose name was not saved; an
		// empty selection makes the page incomplete but keeps the name already saved in the
		// context.
		setPageComplete(selectedNode != null);
	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {
		selectOption(createNew);
	}

	@Override
	public void saveSelection(Object selectedNode) {
		// Only the entity name is kept; the cast expects one of the rows built in buildInput.
		getContext().addStringProperty(ColumnMapSelectionDialog.SELECTED_NAMED_COLUMN_MAP,
				((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity().getName());
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == panel.getClearButton()) {
			resetFilter();
		} else if (e.getSource() == createNewButton && createNewButton.getSelection()) {
			handleCreateNewButtonSelected(true);
		} else if (e.getSource() == selectExistingButton && selectExistingButton.getSelection()) {
			handleCreateNewButtonSelected(false);
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void propertyChange(PropertyChangeEvent event) {
	}
}
