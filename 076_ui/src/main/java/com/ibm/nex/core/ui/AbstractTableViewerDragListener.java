package com.ibm.nex.core.ui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * <p>
 * Generic drag listener which will handle moving items within a table.
 * 
 */
public abstract class AbstractTableViewerDragListener extends
		DragSourceAdapter {

   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * The table this listener drags from, fixed at construction; subclasses reach it through
	 * getViewer().
	 */
	private final TableViewer viewer;
	
	/**
	 * The viewer is held as given and returned unchanged by getViewer.
	 */
	public AbstractTableViewerDragListener(TableViewer viewer) {
		super();
		this.viewer = viewer;
	}

	/**
	 * Supplies the data that is being dragged for the given event.
	 */
	public abstract void dragSetData(DragSourceEvent event);
	
	/**
	 * @return the viewer
	 */
	public TableViewer getViewer() {
		return viewer;
	}
}
