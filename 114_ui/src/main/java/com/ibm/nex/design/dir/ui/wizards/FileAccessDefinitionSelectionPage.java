/*
 * Wizard page that lists File Access Definitions read from the directory database and records the
 * chosen one in the shared property context. The panel built in createPanel supplies the table,
 * filter text and clear button, and createControl wires them up and decides whether the page
 * starts complete. buildInput loads the definitions once into a cached list of nodes named
 * "NAME1.NAME2". Each selection change passes the first selected element to saveSelection, which
 * writes its name under SELECTED_FILE_ACCESS_DEFINITION for a later page to read.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnDefinition;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnEnum;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.FileAccessDefinitionObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Wizard page for the selection of a File Access Definition
 *
 */
public class FileAccessDefinitionSelectionPage extends GenericButtonFilterTablePage {

	/**
	 * 
	 * The property identifying the type of File Access Definition selected
	 */
	public static final String FILE_ACCESS_DEFINITION_TYPE_PROPERTY = "FileAccessDefinitionType";

	/**
	 * 
	 * The property for indicating the File Access Definition is to be selected
	 * from a list
	 */
	public static final String SELECT_NAMED = "SelectNamed";


	/**
	 * 
	 * The selected File Access Definition
	 */
	public static final String SELECTED_FILE_ACCESS_DEFINITION = "SelectedFileAccessDefinition";

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013 © Copyright UNICOM\u00AE Systems, Inc. 2017";

	/**
	 * Assigned only in createPanel, so every other method relies on that having run first.
	 */
	private FileAccessDefinitionSelectionPanel panel;
	private Button clearButton;
	private Text filterText;

	/**
	 * Cache of the loaded definitions: created lazily and filled by buildInput, then reused on
	 * later calls.
	 */
	private List<TableNode> fileAccessDefinitionList;


	/**
	 * 
	 * Constructs a new File Access Definition selection page.
	 * 
	 * @param pageName
	 *            the page name
	 */
	public FileAccessDefinitionSelectionPage(String pageName) {
		super(pageName, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The panel is assigned only in createPanel, so these reads depend on super.createControl
		// having called it; otherwise panel would still be null here.
		filterText = panel.getFilterText();
		clearButton = panel.getClearButton();
		//set default value to select a named File Access Definition
		getContext().addStringProperty(FILE_ACCESS_DEFINITION_TYPE_PROPERTY, SELECT_NAMED);

		enableTableViewerAndFilter(true);
		
		// The page is complete only when the table has rows and something is already selected; an
		// empty table or no selection leaves it incomplete until a selection arrives.
		if (panel.getTableViewer().getTable().getItemCount() > 0 
				&& panel.getTableViewer().getSelection() != null &&
				!panel.getTableViewer().getSelection().isEmpty()) {
				setPageComplete(true);
		} else {
			setPageComplete(false);
		}
			
		// The panel adds its own enabling only for the "nameAndDesc" id, so this call runs just
		// the base replacement logic.
		panel.replacePanel("filterTableViewerPanel", true);
		filterText.setFocus();
		panel.getTableViewer().getTable().getParent().layout();

	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent e) {
		// Only the clear button is handled; events from other widgets are ignored.
		if (e.getSource() == clearButton) {
			resetFilter();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void propertyChange(PropertyChangeEvent event) {

	}


	/**
	 * {@inheritDoc}
	 */
	protected void handleSelectionChanged(IStructuredSelection selection) {
		// Only the first element is saved. An empty selection yields null, which saveSelection
		// ignores, so the previous choice stays in the context.
		saveSelection(selection.getFirstElement());

	}

	/**
	 * {@inheritDoc}
	 */
	protected void handleCreateNewButtonSelected(boolean createNew) {

	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	protected List<TableNode> buildInput() {

		if (fileAccessDefinitionList == null) {
			fileAccessDefinitionList = new ArrayList<TableNode>();
		}

		// The query runs only while the list is empty, so a successful load happens once per page.
		// A query that returned no rows is retried on the next call.
		if (fileAccessDefinitionList.isEmpty()){
			DatabaseConnection directoryConnection = DesignDirectoryUI.getDefault().getDefaultConnection();
			OIMTransformService oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(), OIMTransformService.class);
			DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> resultSet = null;
			try {
				resultSet = oimTransformService.getSourceStatements().getAllFileAccessDefinitions();
				Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
				while (resultsIterator.hasNext()){
					Map<String, String> resultMap = resultsIterator.next();
					String fadName1 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME1.getColumnName());
					String fadName2 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME2.getColumnName());
					// Joins the two name columns with a dot; for example, NAME1 "SALES" and NAME2
					// "FAD1" give "SALES.FAD1".
					FileAccessDefinitionObject fileAccessDefinition = new FileAccessDefinitionObject(String.format("%s.%s", fadName1, fadName2));
					fileAccessDefinitionList.add(fileAccessDefinition);
				}
			} catch (SQLException e) {
				// Failures are only logged, and whatever rows were added before the exception are
				// returned.
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return fileAccessDefinitionList;
	}



	/**
	 * 
	 * Saves the selected File Access Definition into the property context for
	 * retrieval by another page
	 * 
	 * @param selectedNode
	 *            the selected table node
	 */
	public void saveSelection(Object selectedNode) {

		// Nodes of other types, and null, are skipped without touching the context.
		if (selectedNode instanceof FileAccessDefinitionObject) {
			getContext().addStringProperty(SELECTED_FILE_ACCESS_DEFINITION, 
					((FileAccessDefinitionObject)selectedNode).getName());	
		}		

	}

	/**
	 * {@inheritDoc}
	 */
	public void handleNameModify() {
	}

	/**
	 * {@inheritDoc}
	 */
	public GenericButtonFilterTablePanel createPanel(Composite parent) {

		// Built with no toolkit, button names or top buttons, using single selection, style 0, a
		// total label and no editing; the panel swaps in its own single Name column.
		panel = new FileAccessDefinitionSelectionPanel(null, parent,
				null, null,
				false, 0, true, false);
		setControl(panel);
		// Starts incomplete; createControl re-evaluates this from the current table and selection.
		setPageComplete(false);
		return panel;

	}

}
