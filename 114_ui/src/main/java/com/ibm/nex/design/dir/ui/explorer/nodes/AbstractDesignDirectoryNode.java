package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

import com.ibm.nex.core.ui.tree.TreeViewerRefreshRunnable;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;
import com.ibm.nex.design.dir.ui.listView.DesignDirectoryListViewUtility;

/**
 * The base of the design directory explorer nodes. A node holds its element, its parent,
 * the children the content provider gave it, the entity service of its directory and the
 * solutions under which it is shown.
 *
 * @param <T> the type of the element that the node represents
 */
public abstract class AbstractDesignDirectoryNode<T> implements DesignDirectoryNode<T> {

	private Class<T> type;

	private Object parent;

	private T element;

	private TreeViewer treeViewer;

	private DesignDirectoryEntityService designDirectoryEntityService;

	private List<Object> children;

	/**
	 * addToSolutionList keeps this list free of duplicates.
	 */
	private List<OptimSolutionType> solutionList = new ArrayList<OptimSolutionType>();

	public AbstractDesignDirectoryNode(Class<T> type, Object parent, T element) {
		// A node built without a viewer takes its ancestors' viewer through getTreeViewer.
		this(type, parent, element, null);
	}

	public AbstractDesignDirectoryNode(Class<T> type, Object parent, T element, TreeViewer treeViewer) {
		this.type = type;
		this.parent = parent;
		this.element = element;
		this.treeViewer = treeViewer;
	}

	public Class<T> getType() {
		return type;
	}

	public T getElement() {
		return element;
	}

	public void setElement(T element) {
		this.element = element;
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	/**
	 * Returns the viewer of this node, or else the one of the nearest ancestor node that has one.
	 */
	public TreeViewer getTreeViewer() {
		if (treeViewer == null && parent instanceof AbstractDesignDirectoryNode<?>) {
			return ((AbstractDesignDirectoryNode<?>) parent).getTreeViewer();
		}
		return treeViewer;
	}

	public void setTreeViewer(TreeViewer treeViewer) {
		this.treeViewer = treeViewer;
	}

	public DesignDirectoryEntityService getDesignDirecotryEntityService() {
		return designDirectoryEntityService;
	}

	public void setDesignerDirectoryEntityService(DesignDirectoryEntityService designDirectoryEntityService) {
		this.designDirectoryEntityService = designDirectoryEntityService;
	}

	/**
	 * Returns the persistence manager of the older persistence layer for the directory the
	 * workbench is connected to, or null when there is none.
	 */
	public PersistenceManager getPersistenceManager() {
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
		if (directoryConnection == null) {
			return null;
		}
		try {
			// Any failure of the lookup is logged and then treated as no manager.
			return OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry()
					.getPersistenceManager(directoryConnection.getName());
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	public List<Object> getChildren() {
		return children;
	}

	public void setChildren(List<Object> children) {
		this.children = children;
	}

	/**
	 * Returns the children as an array, empty when the node has none.
	 */
	public Object[] getChildArray() {
		if (children == null) {
			// Returns a new empty array rather than null, even before the content provider has set
			// any children.
			return new Object[0];
		}
		return children.toArray();
	}

	/**
	 * Refreshes this node in its viewer on the display thread.
	 */
	public void refresh() {
		// Runs later on the display thread, so the method may be called from any thread. The
		// viewer is looked up now, when refresh is called, not when the runnable runs.
		Display.getDefault().asyncExec(new TreeViewerRefreshRunnable(getTreeViewer(), this));
	}

	/**
	 * Refreshes the parent node, or the whole viewer when the parent is no node.
	 */
	public void refreshParent() {
		if (parent instanceof AbstractDesignDirectoryNode<?>) {
			((AbstractDesignDirectoryNode<?>) parent).refresh();
		} else {
			// When the parent is not a node, the runnable gets no node at all.
			Display.getDefault().asyncExec(new TreeViewerRefreshRunnable(getTreeViewer(), null));
		}
	}

	public List<OptimSolutionType> getSolutionList() {
		return solutionList;
	}

	protected void addToSolutionList(OptimSolutionType solution) {
		if (!solutionList.contains(solution)) {
			solutionList.add(solution);
		}
	}

	protected void removeFromSolutionList(OptimSolutionType solution) {
		solutionList.remove(solution);
	}

	public void openListView() {
		DesignDirectoryListViewUtility.openListView(this);
	}

	/**
	 * By default a node can't be deleted, and onDelete reports that nothing was deleted. Editable
	 * nodes override both.
	 */
	public boolean canDelete() {
		return false;
	}

	public boolean onDelete() {
		return false;
	}

	public void registerNotificationListener() {
	}

	public void unregisterNotificationListener() {
	}

	/**
	 * Reloads the element with the given id; nodes whose element is a directory entity override this.
	 */
	public void refreshNode(String entityId) {
	}

	protected Image getImage(String imageFilePath) {
		return DesignDirectoryUI.getImage(imageFilePath);
	}
}
