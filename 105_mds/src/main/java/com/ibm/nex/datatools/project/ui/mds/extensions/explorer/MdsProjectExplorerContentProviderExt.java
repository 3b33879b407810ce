/*
 * Builds the project explorer tree for MDS models. An MdsInstance is a root whose children are its
 * schemas, and each MdsSchema's children are its tables; every other element goes to the
 * superclass. The diagram and folder hooks return null, false or an empty array, so these roots
 * get no diagram folders. getResourceListener supplies an MdsResourceListener for workspace
 * changes, and dispose detaches the listener held in resourceListener before the superclass
 * cleanup.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.explorer;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.navigator.CommonViewer;

public class MdsProjectExplorerContentProviderExt extends ProjectExplorerContentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	protected static final List mdsModelsList = new LinkedList();

	private int modelsCount = 0;

	private MdsResourceListener resourceListener;

	protected boolean containsChildren(Object parent) {
		return true;
	}

	protected Object[] getChildrenExtensions(Object parent) {
		return EMPTY_ELEMENT_ARRAY;
	}

	protected IDiagramFolder getDiagramFolder(SQLObject root) {
		return null;
	}

	protected Object[] getFolders(Object parent, Object commonFolder) {
		return null;
	}

	protected boolean isDiagramFolder(Object object) {
		return false;
	}

	protected boolean isRoot(Object root) {
		if (root instanceof MdsInstance) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each list is copied into a new typed array of matching size, so the viewer gets a snapshot;
	 * an instance with no schemas gives an empty array.
	 */
	public Object[] getChildren(Object parentElement) {		
		if (parentElement instanceof MdsInstance) {
			List<MdsSchema> schemaList  = ((MdsInstance)parentElement).getSchemas();
			return schemaList.toArray(new MdsSchema[schemaList.size()]);
		}
		else if (parentElement instanceof MdsSchema) {
			List<MdsTable> tableList  = ((MdsSchema)parentElement).getTables();
			return tableList.toArray(new MdsTable[tableList.size()]);
		}
		return super.getChildren(parentElement);
	}

	public boolean hasChildren(Object element) {
		// Instances and schemas report children without looking at their lists, so an empty schema
		// can still show an expander. Tables fall through to the superclass.
		if ((element instanceof MdsInstance) || (element instanceof MdsSchema)) {
			return true;
		}		
		else
			return super.hasChildren(element);
	}

	protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder,
			Diagram current) {
		return null;
	}

	protected IDiagramFolder makeDiagramFolder(String displayName, String name,
			SQLObject parent) {
		return null;
	}

	protected void setViewer(CommonViewer viewer) {		
	}

	public void dispose() {
		// The workspace listener is removed and disposed only when both the viewer and the
		// listener are set; super.dispose runs in every case.
		if (viewer != null && this.resourceListener != null) {
			ResourcesPlugin.getWorkspace()
					.removeResourceChangeListener(this.resourceListener);
			this.resourceListener.dispose();
		}
		super.dispose();
	}
	
	protected ResourceListener getResourceListener() {		
		// Each call creates a new listener bound to this provider.
		return new MdsResourceListener(this);
	}

}
