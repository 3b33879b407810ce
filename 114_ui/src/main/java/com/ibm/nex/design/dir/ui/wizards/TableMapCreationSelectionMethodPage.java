/*
 * A wizard page for choosing how to create a named table map: locate an Optim file in the
 * registry, browse a local file, or build from an access definition. createControl takes the
 * widgets the panel built and registers the page as their listener. In the access-definition
 * section, a typed filter pattern plus Enter or the display button runs queryAccessDefinitions.
 * That method validates the pattern, records it in history, queries matching access definitions
 * and hangs them under a folder tree rebuilt by createFolderTree. Picking an access-definition
 * node stores it in the wizard context and completes the page. The adBasedTableMap flag is
 * re-published to the context as "AdBasedTableMap" whenever the chosen method changes or the page
 * becomes visible.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class TableMapCreationSelectionMethodPage extends FileSelectionMethodPage implements IPropertyChangeListener,
SelectionListener, ISelectionChangedListener, KeyListener {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	protected ComboViewer adFilterComboViewer;
	protected Button adDisplayButton;
	protected TreeViewer adTableTreeViewer;

	/**
	 * Passed to the panel in createPanel as its button names. handleSelectedMethod and the history
	 * mapping compare button text against these same messages.
	 */
	public static String[] tableMapCreationMethods = {
		Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry,
		Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile,
		Messages.TableMapCreationSelectionMethodPage_createFromAD 
	};
	
	/**
	 * This list is the combo viewer's input and is changed in place. Pattern additions, Clear
	 * History and initADFilterHistory all work on this same list.
	 */
	protected List<String> adFilterPatternHistory = new ArrayList<String>();

	/**
	 * True only while the create-from-access-definition option is selected;
	 * setTableMapCreateMethodProperty copies it into the context.
	 */
	private boolean adBasedTableMap = false;
	
	private TableViewer optimFileTableViewer;
	private ComboViewer optimFileNameComboViewer;
	
	/**
	 * The default pattern. It is given to the sorter, used as the history default and re-added
	 * after the history is cleared.
	 */
	protected String AD_FILTER_PATTERN = "%.%"; //$NON-NLS-1$
	/**
	 * Holds the last pattern that passed validateADPatternText, in upper case. The query uses this
	 * value, not the raw combo text.
	 */
	protected String adPattern = ""; //$NON-NLS-1$

	public static String NAMED_TABLE_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY = "Local optim file names history for Named Table Map"; //$NON-NLS-1$
	public static String NAMED_TABLE_MAP_CREATION_SELECTION_METHOD_HISTORY = "Named table map creation selection method history"; //$NON-NLS-1$
	
	private static final String CREATE_FROM_AD = "createFromAD"; //$NON-NLS-1$
	
	/**
	 * Caches folder id to tree node so each folder is looked up once per query and shared parents
	 * are reused. Both this map and root are cleared, not replaced, at the start of each query.
	 */
	protected Map<String, FolderNameNode> folderNodeMap = null;
	FolderAccessDefinitionTableTreeRoot root = null;
	
	protected Button createFromADButton; 
	protected OptimAccessDefinition accessDefinition;
	
	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public TableMapCreationSelectionMethodPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setDescription(Messages.TableMapCreationSelectionMethodPage_Description);
	}
	/**
	 * @param pageName
	 */
	public TableMapCreationSelectionMethodPage(String pageName) {
		super(pageName);
		setTitle(Messages.TableMapCreationSelectionMethodPage_Title);
		setDescription(Messages.TableMapCreationSelectionMethodPage_Description);
	}
	
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// The cast holds because createPanel below always builds a
		// TableMapCreationSelectionMethodPanel. The button may still be null if no button carries
		// that label.
		createFromADButton = ((TableMapCreationSelectionMethodPanel)panel).getCreateFromADButton();
		if (createFromADButton != null) {
			createFromADButton.addSelectionListener(this);
		}

		addAccessDefinitionSectionControls();
		
		// Both viewers report to selectionChanged, which hands every event to the base class
		// first.
		optimFileTableViewer = panel.getLocateOptimFileInDirectoryOptionSection().getTableViewer();
		optimFileTableViewer.addSelectionChangedListener(this);
		
		optimFileNameComboViewer = panel.getLocalOptimOptionSection().getOptimFileNameComboViewer();
		optimFileNameComboViewer.addSelectionChangedListener(this);

		panel.layout();
		setControl(panel);
		// Without a context, no listener is registered and the flag is not published. The methods
		// that call setTableMapCreateMethodProperty later use getContext() without this check.
		if (getContext() != null) {
			// Register the dialog page as a property change listener of the
			// context. The context will fire a property change event for
			// properties that the dialog page listens on from the context.
			getContext().addPropertyChangeListener(this);
			if (createFromADButton != null) {
				adBasedTableMap = createFromADButton.getSelection();
			}
			setTableMapCreateMethodProperty();
		}

		// Initially this page is not complete.
		setPageComplete(false);
	
	}
	@Override
	protected void createPanel(Composite parent) {
		panel = new TableMapCreationSelectionMethodPanel(parent, SWT.NONE, tableMapCreationMethods);
		
	}

	protected void addAccessDefinitionSectionControls() {
		adFilterComboViewer = getADSection().getAccessDefinitionNameFilterComboViewer();
		adFilterComboViewer.addSelectionChangedListener(this);

		//get text box of pattern combo
		adFilterComboViewer.getCombo().addModifyListener(this);
		adFilterComboViewer.setSorter(new TablePatternSorter(AD_FILTER_PATTERN));
		adFilterComboViewer.setContentProvider(new ArrayContentProvider());
		adFilterComboViewer.setLabelProvider(new StringLabelProvider());
		adFilterComboViewer.setInput(adFilterPatternHistory);
		adFilterComboViewer.getCombo().addKeyListener(this);

		adDisplayButton = getADSection().getADDisplayButton();
		if (adDisplayButton != null) {
			adDisplayButton.addSelectionListener(this);
		}

		adTableTreeViewer = getADSection().getAdTableTreeViewer();
		if (adTableTreeViewer != null) {
			adTableTreeViewer.addSelectionChangedListener(this);
		}
	}
	public void keyReleased(KeyEvent e) {
		// Releasing Enter in the filter combo runs the same query as the display button.
		if (e.character == SWT.CR) {
			queryAccessDefinitions();
		}
		
	}
	public void keyPressed(KeyEvent e) {
		
	}
	
	protected AccessDefinitionOptionSection getADSection() {
		return ((TableMapCreationSelectionMethodPanel)panel).getAdOptionSection();
	}
	
	protected void queryAccessDefinitions() {
		
		// Reuses the existing root and map, emptying them, so the tree is rebuilt from scratch on
		// every query and an invalid pattern leaves an empty tree.
		if(root == null){
			 root = new FolderAccessDefinitionTableTreeRoot();
		}else{
			root.getChildren().clear();
		}
		if (folderNodeMap == null) {
			folderNodeMap = new HashMap<String, FolderNameNode>();
		}else{
			folderNodeMap.clear();
		}

		// Validation and history are skipped when there is no display button. The query then uses
		// whatever adPattern already holds, initially the empty string.
		if(adDisplayButton != null){
			String adPatternString = adFilterComboViewer.getCombo().getText()
					.trim();
			// An invalid or blank pattern refreshes the now empty tree, shows a total of 0 and
			// returns before any query.
			if (!validateADPatternText(adPatternString)) {
				refreshViewer();
				getADSection().updateTotal(0);
				return;
			} else {
				// Verify if the pattern already exists in history. If not, update
				// the history.
				if (!adFilterPatternHistory.contains(adPatternString)) {
					adFilterPatternHistory.add(adPatternString);
					if (!adFilterPatternHistory
							.contains(Messages.CommonMessage_ClearHistory)) {
						adFilterPatternHistory
						.add(Messages.CommonMessage_ClearHistory);
					}
					adFilterComboViewer.setInput(adFilterPatternHistory);
					adFilterComboViewer
					.setSelection(new StructuredSelection(adPatternString));
				}

				// The persisted history entry is written on every valid query, even when the
				// pattern was already in the list.
				UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getAccessDefinitionHistoryKey(), adPatternString);
			}
		}
		
		List<OptimAccessDefinition> namedADList = null;
		try {
			// The named query receives the upper-cased pattern and two 'f' characters as its
			// parameters.
			namedADList = entityService.queryEntities(
					OptimAccessDefinition.class,
					"getByNamePatternAndType", //$NON-NLS-1$
					new Object[] { adPattern, Character.valueOf('f'),
						Character.valueOf('f') });
			if (namedADList != null && namedADList.size() > 0) {
				for (OptimAccessDefinition optimAD : namedADList) {
					AccessDefinitionNameNode adNode = new AccessDefinitionNameNode(
							optimAD);
					adNode.setPersistenceManager(entityService);
					// Places each access definition under its folder chain. When the folder id is
					// null or the folder is not found, the node goes directly under root.
					FolderAccessDefinitionTableTreeNode parentFolderNode = createFolderTree(optimAD.getFolderId());
					if(parentFolderNode == null){
						parentFolderNode = root;
					}
					adNode.setParent(parentFolderNode);
					parentFolderNode.addChild(adNode);
				}

				if (adTableTreeViewer != null) {
					getADSection().getAdTableTreeViewer().setInput(root);
					getADSection().getAdTableTreeViewer().refresh();
					getADSection().updateTotal(namedADList.size());
				}
			} else {
				// With no matches the tree keeps the emptied root, so refreshing shows nothing and
				// the total shows 0.
				getADSection().getAdTableTreeViewer().refresh();
				getADSection().updateTotal(0);
			}
		} catch (Exception e) {
			// Any failure in the query or the tree build is only logged, leaving whatever part of
			// the tree was already built.
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * @param folderId
	 */
	protected FolderNameNode createFolderTree(String folderId) {
		// Recursively builds the chain of folder nodes up to a root folder and returns the node
		// for folderId. It needs root and folderNodeMap to be set up, as queryAccessDefinitions
		// does beforehand. For example, with folder C under B and B under A, where A has no
		// parent: calling it for C looks up C, then B, then A. A is attached to root, B under A
		// and C under B, and all three are cached. A second access definition in C is then
		// answered from the map.
		FolderNameNode node = null;

		if (folderId != null) {
			node = folderNodeMap.get(folderId);
			if (node == null) {
				try {
					Folder folder = entityService.queryEntity(Folder.class,
							"getFolderByID", new Object[] { folderId }); //$NON-NLS-1$
					if (folder == null) {
						return node;
					}
					node = new FolderNameNode(folder);
					// The node is cached before recursing into its parents, so a repeated id
					// during the recursion returns the cached node instead of querying again.
					folderNodeMap.put(folderId, node);
					FolderNameNode parentFolderNode = null;

					// A folder counts as top level when it has no parent id or names itself as its
					// parent.
					boolean isRootFolder =  folder.getParentId() == null || folder.getParentId().equals(folderId);
					if (isRootFolder) {
						node.setParent(root);
						root.getChildren().add(node);
						return node;
					}
					parentFolderNode = createFolderTree(folder.getParentId());
					if (parentFolderNode != null) {
						node.setParent(parentFolderNode);
						// The contains check stops a folder from being added twice under the same
						// parent.
						if(!parentFolderNode.getChildren().contains(node)){
							parentFolderNode.getChildren().add(node);
						}
						return node;
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
		// Returns null when folderId is null, the folder is missing or the lookup fails. If the
		// parent cannot be resolved, it returns the node with no parent set.
		return node;
	}

	protected boolean validateADPatternText(String adPatternString) {

		// Requires text that splits on a literal dot into exactly two non-empty parts. "%.%" and
		// "abc.x" pass, "a.b.c" has three parts, ".x" has an empty first part and "x." splits to
		// one part, since split drops trailing empties. Null or blank text returns false without
		// changing the error message.
		if (adPatternString != null
				&& !adPatternString.trim().equals("")) { //$NON-NLS-1$
			String [] filterPatterns = adPatternString.split("\\."); //$NON-NLS-1$
			if(filterPatterns.length == 2 &&
			   filterPatterns[0] != null && !filterPatterns[0].isEmpty() &&
			   filterPatterns[1] != null && !filterPatterns[1].isEmpty()){
				// Stored upper-cased, so "abc.%" becomes "ABC.%" in adPattern.
				adPattern = adPatternString.toUpperCase();
				
				setErrorMessage(null);
				return true;
			}else{
				setErrorMessage(Messages.TableMapCreationSelectionMethodPage_InvalidADPattern);
			}
		}
		return false;
	}
	
	protected void refreshViewer(){
		adTableTreeViewer.refresh();
	}
	@Override
	protected void initHistory() {
		super.initHistory();
	}
	/**
	 * Reloads the pattern list and combo from the stored history under
	 * getAccessDefinitionHistoryKey, defaulting to AD_FILTER_PATTERN. It runs each time the page
	 * is shown and after Clear History.
	 */
	protected void initADFilterHistory() {
		//initialize adFilterPatternHistory from preference
		UIUtilities.initializeHistoryComboViewer(adFilterComboViewer,
				"com.ibm.nex.design.dir.ui", getAccessDefinitionHistoryKey(),
				adFilterPatternHistory, AD_FILTER_PATTERN);
	}
	protected String getAccessDefinitionHistoryKey() {
		return AccessDefinitionOptionSection.ACCESS_DEFINITION_NAME_FILTER_HISTORY;
	}
	
	@Override
	protected void handleSelectedEvent(SelectionEvent e) {
		super.handleSelectedEvent(e);
		
		// The create-from-AD button also sends an event when it loses selection. In that case only
		// the flag is cleared and published.
		if (e.getSource().equals(((TableMapCreationSelectionMethodPanel)panel).getCreateFromADButton())) {
			if (!((TableMapCreationSelectionMethodPanel)panel).getCreateFromADButton().getSelection()) {
				adBasedTableMap = false;
				setTableMapCreateMethodProperty();
				return;
			}
			String selectMethod = ((TableMapCreationSelectionMethodPanel)panel).getCreateFromADButton().getText();
			panel.setSelectedOptionSection(selectMethod);
			handleSelectedMethod(selectMethod);
						
			StructuredSelection selection = (StructuredSelection) getADSection().getAdTableTreeViewer().getSelection();
			// The page is forced incomplete only when nothing is selected in the tree. An earlier
			// selection leaves completion as it was.
			if (selection.isEmpty()) {
				setPageComplete(false);
			}
			
		} else if (e.getSource().equals(adDisplayButton)) {
			queryAccessDefinitions();
		} 
	}
	
	private void handleSelectedMethod(String selectMethod) {
		
		// Text matching none of the three methods leaves the flag unchanged, but the current value
		// is still published.
		if (selectMethod.equals(Messages.TableMapCreationSelectionMethodPage_createFromAD)) {
			adBasedTableMap = true;
		}else if (selectMethod.equals(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry)) {
			adBasedTableMap = false;
		}else if (selectMethod.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
			adBasedTableMap = false;
		}
		setTableMapCreateMethodProperty();
	}
	
	@Override
	protected void onVisible() {
		super.onVisible();
		// Runs on every showing, so the filter history and the published flag follow any changes
		// made since the page was last visible.
		initADFilterHistory();
		if (createFromADButton != null) {
			adBasedTableMap = createFromADButton.getSelection();
		}
		setTableMapCreateMethodProperty();
	}
	
	protected void addAccessDefinitionIntoContext() {
		// Publishes the selected access definition and marks it as a named one for later pages
		// reading the context.
		getContext()
		.addProperty(new AccessDefinitionProperty(accessDefinition));    

		getContext().addBooleanProperty(
				"IS_NAMED_ACCESS_DEFINITION", //$NON-NLS-1$
				true);
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		
		if (event.getSource().equals(adFilterComboViewer)) {
			// Get the selected values from the UI.
			String value = (String) ((StructuredSelection) event.getSelection())
					.getFirstElement();
			// Choosing the Clear History entry empties the list and the stored entries, then
			// re-stores the default pattern and reloads, leaving the combo with only what the
			// reload adds.
			if (value != null && value.equals(Messages.CommonMessage_ClearHistory)) {
				adFilterPatternHistory.clear();
				OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui", getAccessDefinitionHistoryKey());
				UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getAccessDefinitionHistoryKey(), AD_FILTER_PATTERN);
				initADFilterHistory();
			}
		} else if (event.getSource().equals(adTableTreeViewer)) {
			// Only access-definition nodes complete the page. Selecting a folder node changes
			// neither the stored access definition nor completion.
			if (((StructuredSelection) event.getSelection()).getFirstElement() instanceof AccessDefinitionNameNode) {

				AccessDefinitionNameNode accessDefinitionNameNode = (AccessDefinitionNameNode) ((StructuredSelection) event.getSelection())
						.getFirstElement();
				accessDefinition = accessDefinitionNameNode
						.getAccessDefinition();

				addAccessDefinitionIntoContext();
				setPageComplete(true);
			}	
		} 
	}
	
	private void setTableMapCreateMethodProperty() {
		getContext().addBooleanProperty("AdBasedTableMap", adBasedTableMap); //$NON-NLS-1$
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getProperty();
		if (propertyName.equals("com.ibm.nex.datatools.svc.ui.useNamedTM")) { //$NON-NLS-1$
			// setSkip receives the useNamedTM value as is, so a true value in the context sets
			// skip to true.
			boolean showPage = getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM"); //$NON-NLS-1$
		
			setSkip(showPage);
		}
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.nex.design.dir.ui.wizards.FileSelectionMethodPage#getSelectionMethodHistoryKey()
	 */
	@Override
	protected String getSelectionMethodHistoryKey() {
		return TableMapCreationSelectionMethodPage.NAMED_TABLE_MAP_CREATION_SELECTION_METHOD_HISTORY;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.nex.design.dir.ui.wizards.FileSelectionMethodPage#getLocalOptimFileNamesHistoryKey
	 * ()
	 */
	@Override
	public String getLocalOptimFileNamesHistoryKey() {
		return TableMapCreationSelectionMethodPage.NAMED_TABLE_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY;
	}
	
	
	@Override
	protected String getSelectedMethodForHistory(String selectedButtonText) {
		// Together with getButtonFromHistory, maps the create-from-AD label to the fixed
		// CREATE_FROM_AD constant in the saved history and back. The saved value therefore does
		// not depend on the message text. Other labels are handled by the base class.
		if (selectedButtonText
				.equals(Messages.TableMapCreationSelectionMethodPage_createFromAD)) {
			return CREATE_FROM_AD;
		} else {
			return super.getSelectedMethodForHistory(selectedButtonText);
		}

	}
	
	@Override
	protected String getButtonFromHistory(String historyConstant) {
		if (historyConstant.equals(CREATE_FROM_AD)) {
			return Messages.TableMapCreationSelectionMethodPage_createFromAD;
		} else {
			return super.getButtonFromHistory(historyConstant);
		}
	}

	@Override
	public void modifyText(ModifyEvent e) {
	
		super.modifyText(e);
		
		
	}
	
}
