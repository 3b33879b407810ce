package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryLabelProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractObjectNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractOptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AccessDefinitionNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ArchiveRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ColumnMapNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ConvertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.CreatorIdNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.DbAliasNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.DeleteRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ExtractRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.IdNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.InsertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.LoadRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.PrimaryKeyNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.RelationshipNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.RestoreRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.TableMapNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.TableNode;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page for selecting an element of a distributed OPTIM directory and,
 * optionally, an output file for the export.
 */
public class OptimDirectorySelectionPage extends
		AbstractImportExportWizardPage<ExportContext> implements
		ISelectionChangedListener, ModifyListener, FocusListener,
		SelectionListener {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Only these exact node classes can be exported. The lookup matches on getClass(), so a
	 * subclass of any listed type is rejected unless it is added here too.
	 */
	private static Set<Class<?>> validTypes = new HashSet<Class<?>>();
	
	static {
		
		validTypes.add(AccessDefinitionNode.class);
		validTypes.add(ArchiveRequestNode.class);
		validTypes.add(ColumnMapNode.class);
		validTypes.add(ConvertRequestNode.class);
		validTypes.add(CreatorIdNode.class);
		validTypes.add(DbAliasNode.class);
		validTypes.add(DeleteRequestNode.class);
		validTypes.add(ExtractRequestNode.class);
		validTypes.add(IdNode.class);
		validTypes.add(InsertRequestNode.class);
		validTypes.add(LoadRequestNode.class);
		validTypes.add(ObjectTypeNode.class);
		validTypes.add(PrimaryKeyNode.class);
		validTypes.add(RelationshipNode.class);
		validTypes.add(RestoreRequestNode.class);
		validTypes.add(TableMapNode.class);
		validTypes.add(TableNode.class);
	}
	
	private boolean needsOutputFile = true;

	private OptimDirectorySelectionPanel panel;
	
	private AbstractOptimDirectoryNode node;
	
	public OptimDirectorySelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public OptimDirectorySelectionPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * @return Returns the needsOutputFile.
	 */
	public boolean isNeedsOutputFile() {
		return needsOutputFile;
	}

	/**
	 * @param needsOutputFile The needsOutputFile to set.
	 */
	public void setNeedsOutputFile(boolean needsOutputFile) {
		this.needsOutputFile = needsOutputFile;
	}

	/**
	 * @return Returns the node.
	 */
	public AbstractOptimDirectoryNode getNode() {
		return node;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
	
		panel = new OptimDirectorySelectionPanel(parent, SWT.NONE);
		panel.getTreeViewer().setContentProvider(new OptimDirectoryContentProvider());
		panel.getTreeViewer().setLabelProvider(new OptimDirectoryLabelProvider());
		panel.getTreeViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());
		panel.getTreeViewer().addSelectionChangedListener(this);
		
		// The flag is read once, when the control is created. Calling setNeedsOutputFile after
		// that does not add or remove the file widgets.
		if (needsOutputFile) {
			
			panel.getOutputFileCombo().addModifyListener(this);
			List<String> importExportFileNames = OptimUIPlugin.getDefault().getHistoryEntries(
					"com.ibm.nex.datatools.project.ui.oim.extensions", OIMUIPlugin.IMPORT_EXPORT_NAME); //$NON-NLS-1$

			for (String fileName : importExportFileNames) {
				panel.getOutputFileCombo().add(fileName);
			}

			if (!importExportFileNames.isEmpty()) {
				// The history list is presumably most recent first, so index 0 preselects the last
				// file used. This happens after the modify listener is attached, so the context
				// output file gets set from it.
				panel.getOutputFileCombo().select(0);
			}

			panel.getOutputFileCombo().addFocusListener(this);
			panel.getBrowseButton().addSelectionListener(this);
			panel.getAppendDefinitionsCheckBox().setSelection(getContext().isAppendToOutputFile());
			panel.getExportSubordinatesCheckBox().setSelection(getContext().isExportSubordinateDefinitions());
			panel.getAppendDefinitionsCheckBox().addSelectionListener(this);
			
			// The export subordinates check box is always disabled.
			
			panel.getExportSubordinatesCheckBox().setEnabled(false);
		}
		else {
			
			Composite bottomPanel = panel.getBottomPanel();
			GridData gridData = (GridData)bottomPanel.getLayoutData();
			// Excluding the bottom panel from the layout means the hidden file controls take up no
			// space. They still exist but have no listeners.
			gridData.exclude = true;
		}
		
		setControl(panel);
		// The page starts incomplete until a valid node is chosen in the tree.
		setPageComplete(false);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		validatePage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event) {

		// Whitespace-only text is treated as no file, which leaves the context output file null
		// and fails validation when a file is needed.
		String outputFileName = panel.getOutputFileCombo().getText().trim();
		File outputFile;
		if (outputFileName.isEmpty()) {
			
			outputFile = null;
		}
		else {
			
			outputFile = new File(outputFileName);
			// Append is only enabled when the named file already exists. For a directory the check
			// box keeps its previous enabled state.
			if (!outputFile.isDirectory()) {
				
				panel.getAppendDefinitionsCheckBox().setEnabled(outputFile.exists());
			}
		}
		getContext().setOutputFile(outputFile);
		validatePage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {

		String fileName = panel.getOutputFileCombo().getText().trim();
		if (fileName.isEmpty()) {

			return;
		}

		// Any dot, even one in a directory part, counts as an extension, so no ".txt" is appended
		// in that case.
		if (fileName.contains(".")) { //$NON-NLS-1$
	
			return;
		}

		// In this example, "out" becomes "out.txt" and the selection is (3, 7), which highlights
		// the added ".txt" so the user can type over it.
		int x = fileName.length();
		fileName += ".txt"; //$NON-NLS-1$
		int y = fileName.length();

		// setText fires modifyText, which updates the context output file and revalidates.
		panel.getOutputFileCombo().setText(fileName);
		panel.getOutputFileCombo().setSelection(new Point(x, y));

	} 

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		
		if (event.widget == panel.getBrowseButton()) {

			String[] filterExtensions = getFileFilterExtensions();
			String fileName = FileSystemBrowseUtility.saveFileSystemFile(
					getShell(), filterExtensions, FILE_FILTER_EXTENSION_NAMES);
			if (fileName != null) {

				// Setting the combo text triggers modifyText, which already validates. The extra
				// validatePage call repeats that check.
				fileName = ensureFileNameHasExtension(fileName,	FILE_EXTENSIONS);
				panel.getOutputFileCombo().setText(fileName);
				validatePage();
			}
		}
		else if (event.widget == panel.getAppendDefinitionsCheckBox()) {
			
			getContext().setAppendToOutputFile(panel.getAppendDefinitionsCheckBox().getSelection());
		}
		else if (event.widget == panel.getExportSubordinatesCheckBox()) {
			
			getContext().setExportSubordinateDefinitions(panel.getExportSubordinatesCheckBox().getSelection());
		}
	}

	/**
	 * Checks the selected node and output file, shows an error message if
	 * something is missing or invalid and updates the export context otherwise.
	 */
	private void validatePage() {
		
		boolean complete = false;
		IStructuredSelection selection = (IStructuredSelection)panel.getTreeViewer().getSelection();
		// The node is reset on every check, so getNode() returns null unless a node is currently
		// selected.
		node = null;
		if (!selection.isEmpty()) {
			
			// Only the first element of a multi-selection is used.
			node = (AbstractOptimDirectoryNode)selection.getFirstElement();
		}
		
		if (node == null) {
			
			setMessage(Messages.OptimDirectorySelectionPage_NoElementMessage, ERROR);
		}
		else if (!isValidElement(node)) {
			
			setMessage(MessageFormat.format(Messages.OptimDirectorySelectionPage_InvalidElementMessage, new Object[] { node.getDisplayName() }), 
					ERROR);
		}
		else if (!isValidOptimDirectory(node)) {
			
			setMessage(MessageFormat.format(Messages.OptimDirectorySelectionPage_InvalidOptimDirectoryMessage, new Object[] { node.getDisplayName() }), 
					ERROR);
		}
		else if (needsOutputFile && getContext().getOutputFile() == null) {
			
			setMessage(Messages.OptimDirectorySelectionPage_NoOutputFileSelectedMessage, ERROR);
		}
		else {
			
			complete = true;
		}
			
		// The context is written only when the page is complete. After a failed check it keeps the
		// values from the last valid selection.
		if (complete) {
			
			setMessage(null);
			getContext().setOptimDirectoryName(getOptimDirectoryName(node));
			getContext().setObjectType(getObjectType(node));
			getContext().setObjectName(getObjectName(node));
		}
		
		// setPageComplete is only called when the state actually changes, which avoids redundant
		// button updates.
		if (complete != isPageComplete()) {
			
			setPageComplete(complete);
		}
	}

	/**
	 * Returns true if the node is of a type that can be selected for export.
	 *
	 * @param node a potential valid element node.
	 * @return True if this is a valid element.
	 */
	private boolean isValidElement(AbstractOptimDirectoryNode node) {
		
		return validTypes.contains(node.getClass());
	}
	
	/**
	 * Returns true if this is a valid OPTIM element for the distributed definitions 
	 * DIR.
	 *
	 * @param node a potential valid element node.
	 * @return True if this is a valid element.
	 */
	private boolean isValidOptimDirectory(AbstractOptimDirectoryNode node) {
		
		// This assumes every node has an OptimDirectoryNode ancestor. If getAncestor returned
		// null, the getType call would throw.
		OptimDirectoryNode optimDirectoryNode = node.getAncestor(OptimDirectoryNode.class);
		if (optimDirectoryNode.getType() == OptimDirectoryType.DISTRIBUTED) {
			
			return true;
		}
		
		return false;
	}

	/**
	 * Get the parent OPTIM directory name for this node.
	 *
	 * @param node a valid selected node
	 * @return the OPTIM directory name
	 */
	private String getOptimDirectoryName(AbstractOptimDirectoryNode node) {
		
		OptimDirectoryNode optimDirectoryNode = node.getAncestor(OptimDirectoryNode.class);
		return optimDirectoryNode.getOptimDirectoryName();
	}

	/**
	 * Gets the type of object to be exported.
	 *
	 * @param node a valid selected node.
	 * @return the object type of the selected node.
	 */
	private ObjectType getObjectType(AbstractOptimDirectoryNode node) {
		
		ObjectTypeNode objectTypeNode;
		// An object type node is used as is. Any other node takes its nearest ObjectTypeNode
		// ancestor.
		if (node instanceof ObjectTypeNode) {
			
			objectTypeNode = (ObjectTypeNode)node;
		}
		else {
			
			objectTypeNode = node.getAncestor(ObjectTypeNode.class);
		}
		return objectTypeNode.getObjectType();
	}

	/**
	 * Get the export name filter to use for this node.
	 *
	 * @param node a potential valid selected node.
	 * @return the name of the object to be exported.
	 */
	private String getObjectName(AbstractOptimDirectoryNode node) {

		ObjectTypeNode objectTypeNode;
		
		// This resolves the object type node the same way getObjectType does, so the name pattern
		// always matches the type saved in the context.
		if (node instanceof ObjectTypeNode) {
			
			objectTypeNode = (ObjectTypeNode)node;
		}
		else {
			
			objectTypeNode = node.getAncestor(ObjectTypeNode.class);
		}

		// The number of name parts depends on the object type. Aliases use 1 part, primary keys 3,
		// relationships 4, and all others 2.
		switch (objectTypeNode.getObjectType()) {
		
		case DATABASE_ALIAS:
			return getOnePartName(node);
			
		case PRIMARY_KEY:
			return getThreePartName(node);

		case RELATIONSHIP:
			return getFourPartName(node);

		default:
			return getTwoPartName(node);
		}
	}

	/**
	 * @param node a potential valid selected node.
	 * @return the name of the Relationship object to be exported.
	 */
	private String getFourPartName(AbstractOptimDirectoryNode node) {

		if (node instanceof ObjectTypeNode) {
			
			// "%" is the wildcard for each part. Selecting the type node exports every
			// relationship.
			return "%.%.%.%"; //$NON-NLS-1$
		}

		// Each deeper level in the tree fixes one more leading part. For example, alias A and
		// creator C give "A.C.%.%".
		if (node instanceof DbAliasNode) {
			
			DbAliasNode dbAliasNode = (DbAliasNode)node;
			return dbAliasNode.getName() + ".%.%.%"; //$NON-NLS-1$
		}

		if (node instanceof CreatorIdNode) {
			
			CreatorIdNode creatorIdNode = (CreatorIdNode)node;
			DbAliasNode dbAliasNode = creatorIdNode.getAncestor(DbAliasNode.class);
			return dbAliasNode.getName() + "." + creatorIdNode.getName() + ".%.%"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		}

		if (node instanceof TableNode) {
			
			TableNode tableNode = (TableNode)node;
			CreatorIdNode creatorIdNode = tableNode.getAncestor(CreatorIdNode.class);
			DbAliasNode dbAliasNode = creatorIdNode.getAncestor(DbAliasNode.class);
			return dbAliasNode.getName() + "." + creatorIdNode.getName() + "." + tableNode.getName() + ".%"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		// Leaf objects are checked last, after the container node types. A relationship named R
		// under table T gives "A.C.T.R".
		if (node instanceof AbstractObjectNode) {
			
			AbstractObjectNode objectNode = (AbstractObjectNode)node;
			TableNode tableNode = objectNode.getAncestor(TableNode.class);
			CreatorIdNode creatorIdNode = objectNode.getAncestor(CreatorIdNode.class);
			DbAliasNode dbAliasNode = creatorIdNode.getAncestor(DbAliasNode.class);
			
			return dbAliasNode.getName() + "." + creatorIdNode.getName() + "." + tableNode.getName() + "." + objectNode.getName();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		
		// A null result means the node fits none of the shapes handled here.
		return null;
	}

	/**
	 * @param node a potential valid selected node.
	 * @return the name of the Primary Key object to be exported.
	 */
	private String getThreePartName(AbstractOptimDirectoryNode node) {

		if (node instanceof ObjectTypeNode) {
			
			return "%.%.%"; //$NON-NLS-1$
		}

		if (node instanceof DbAliasNode) {
			
			DbAliasNode dbAliasNode = (DbAliasNode)node;
			return dbAliasNode.getName() + ".%.%"; //$NON-NLS-1$
		}

		if (node instanceof CreatorIdNode) {
			
			CreatorIdNode creatorIdNode = (CreatorIdNode)node;
			DbAliasNode dbAliasNode = creatorIdNode.getAncestor(DbAliasNode.class);
			
			return dbAliasNode.getName() + "." + creatorIdNode.getName() + ".%";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// For a primary key, the owning table's name fills the third part, such as "A.C.T".
		if (node instanceof AbstractObjectNode) {
			
			AbstractObjectNode objectNode = (AbstractObjectNode)node;
			CreatorIdNode creatorIdNode = objectNode.getAncestor(CreatorIdNode.class);
			DbAliasNode dbAliasNode = creatorIdNode.getAncestor(DbAliasNode.class);
			
			return dbAliasNode.getName() + "." + creatorIdNode.getName() + "." + objectNode.getName();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return null;
	}

	/**
	 * @param node a potential valid selected node.
	 * @return the two-part (identifier and name) name of the object to be exported.
	 */
	private String getTwoPartName(AbstractOptimDirectoryNode node) {

		if (node instanceof ObjectTypeNode) {
			
			return "%.%"; //$NON-NLS-1$
		}

		// For two-part names, the first part comes from the IdNode, and an id node selects
		// everything under it, for example "X.%".
		if (node instanceof IdNode) {
			
			IdNode idNode = (IdNode)node;
			return idNode.getName() + ".%"; //$NON-NLS-1$
		}

		if (node instanceof AbstractObjectNode) {
			
			AbstractObjectNode objectNode = (AbstractObjectNode)node;
			IdNode idNode = objectNode.getAncestor(IdNode.class);
			
			return idNode.getName() + "." + objectNode.getName();  //$NON-NLS-1$
		}
		
		return null;
	}

	/**
	 * @param node a potential valid selected node.
	 * @return the name of the Database-granularity object to be exported.
	 */
	private String getOnePartName(AbstractOptimDirectoryNode node) {

		// Database alias names have a single part, so the type node maps to the lone wildcard "%".
		if (node instanceof ObjectTypeNode) {
			
			return "%"; //$NON-NLS-1$
		}

		if (node instanceof DbAliasNode) {
			
			DbAliasNode dbAliasNode = (DbAliasNode)node;
			return dbAliasNode.getName();
		}
		
		return null;
	}
}
