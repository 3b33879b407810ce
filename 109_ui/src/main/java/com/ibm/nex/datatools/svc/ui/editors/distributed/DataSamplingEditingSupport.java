/*
 * Editing support for a table of sampling entries, where column 1 edits the every-Nth value and
 * column 2 the row limit, each through a plain text cell editor. setValue parses the typed digits
 * into the entry, fires a property change event carrying the entry to registered listeners on the
 * UI thread, and then refreshes the viewer. The column index given at construction picks both the
 * editor and the field.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Editor support for the data sampling details pages.
 * 
 *
 */
public class DataSamplingEditingSupport extends EditingSupport {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	private CellEditor editor;

	private ListenerList listeners = new ListenerList();
	
	/**
	 * Only columns 1 and 2 get an editor; for any other column the editor stays null.
	 */
	private int column;

	/**
	 * Constructor.
	 * 
	 * @param viewer the viewer
	 * @param column the edited column
	 */
	public DataSamplingEditingSupport(ColumnViewer viewer, int column) {
		super(viewer);
		// Assigned before initEditor, which switches on it.
		this.column = column;
		initEditor(viewer);
	}

	protected boolean canEdit(Object element) {
		return true;
	}

	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	/**
	 * An unset field shows as a single space; other columns or element types give null.
	 */
	protected Object getValue(Object element) {
		if (element instanceof ExtractDataSamplingDetailsPage.Sampling) {
			ExtractDataSamplingDetailsPage.Sampling entry = (ExtractDataSamplingDetailsPage.Sampling) element;
			switch (column) {
			case 1:
				// The single space trims to empty in setValue, so opening and closing an unset
				// cell keeps it unset.
				if (entry.getEveryNth() == null) {
					return " "; //$NON-NLS-1$
				}
				return entry.getEveryNth().toString();
			case 2:
				if (entry.getRowLimit() == null) {
					return " "; //$NON-NLS-1$
				}
				return entry.getRowLimit().toString();
			}
		}
		return null;
	}

	/**
	 * The value is cast to String, as the text cell editor supplies. Example: "25" stores 25, "  "
	 * clears to null, and "-5" or "1e3" leaves the field unchanged while the event still fires. A
	 * digit string too large for a long makes the Long constructor throw NumberFormatException,
	 * which is not caught here.
	 */
	protected void setValue(Object element, Object value) {
		if (element instanceof ExtractDataSamplingDetailsPage.Sampling) {
			ExtractDataSamplingDetailsPage.Sampling entry = (ExtractDataSamplingDetailsPage.Sampling) element;
			switch (column) {
			case 1:
				final String everyNthStringValue = (String) value;
				PropertyChangeEvent changeEvent1;
				if (everyNthStringValue.matches("[0-9]+")) { //$NON-NLS-1$
					Long i = new Long(everyNthStringValue);
					entry.setEveryNth(i.longValue());
				} else if (everyNthStringValue.trim().isEmpty()) {
					entry.setEveryNth(null);
				}

				// The old value is null and the new value is the entry itself, not the number.
				changeEvent1 = new PropertyChangeEvent(this,
						"com.ibm.nex.core.models.policy.entitySamplingRateProperty", null, //$NON-NLS-1$
						entry);
				firePropertyChangedEvent(changeEvent1);
				break;
			case 2:
				final String rowLimitstringValue = (String) value;
				PropertyChangeEvent changeEvent2;
				if (rowLimitstringValue.matches("[0-9]+")) { //$NON-NLS-1$
					Long i = new Long(rowLimitstringValue);
					entry.setRowLimit(i.longValue());
				} else if (rowLimitstringValue.trim().isEmpty()) {
					entry.setRowLimit(null);
				}

				changeEvent2 = new PropertyChangeEvent(this,
						"com.ibm.nex.core.models.policy.entityRowLimitProperty", null, //$NON-NLS-1$
						entry);
				firePropertyChangedEvent(changeEvent2);
				break;
			}
		}
		// Runs for every call, whatever the element type.
		getViewer().refresh();
	}

	private void initEditor(ColumnViewer viewer) {

		switch (column) {
		case 1:
			// The viewer must be a TableViewer, since the editor is parented on its table.
			editor = new TextCellEditor(((TableViewer) viewer).getTable(),
					SWT.NONE);
			break;
		case 2:
			editor = new TextCellEditor(((TableViewer) viewer).getTable(),
					SWT.NONE);
			break;
		}
	}

	/**
	 * Add an property change listener.
	 * 
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Remove the property change listener.
	 * 
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}
    /**
     * Fires a property changed event.
     * 
     */
    public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
    	
    	// No listeners means no runnable and no thread switch.
    	if (listeners == null || listeners.isEmpty()) {
    		return;
    	}
    		
        Runnable runnable = new Runnable() {
            public void run() {
                if (listeners == null) {
                    return;
                }

                // Works on a snapshot array, so listeners added or removed during dispatch do not
                // disturb the loop.
                final Object[] listenerObjects = listeners.getListeners();
                for (int i = 0; i < listenerObjects.length; i++) {
                    final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
                    // Each listener runs in its own SafeRunner with an empty handler, so one
                    // listener's failure is dropped and the rest still run.
                    SafeRunner.run(new ISafeRunnable() {

                        public void run() throws Exception {
                            listener.propertyChange(changeEvent);
                        }

                        public void handleException(Throwable throwable) {
                        }
                    });
                }
            }
        };

        // Off the UI thread, syncExec blocks the caller until every listener has run on the UI
        // thread.
        if (Display.getCurrent() == null) {
            Display.getDefault().syncExec(runnable);
        } else {
            runnable.run();
        }
    }
}
