/*
 * Makes the regular-expression column of a switch regex table editable through a text cell editor.
 * It writes accepted edits back into SwitchRegexTableItem rows and notifies registered listeners
 * with a SWITCH_REGEX_CHANGE event whose source is the edited item. The cell editor is created
 * once, in the constructor, from the column enum. Listeners are called on the UI thread: directly
 * when already on one, otherwise through syncExec on the default display.
 */
package com.ibm.nex.datatools.policy.ui.editors;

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
import org.eclipse.swt.widgets.Display;

public class SwitchRegexEditSupport extends EditingSupport {


    private SwitchRegexTableEnum columnEnum;

    private CellEditor editor;
    public static final String SWITCH_REGEX_CHANGE = "SwitchRegexEditSupport";
    private ListenerList listeners = new ListenerList();
    public SwitchRegexEditSupport(ColumnViewer viewer, SwitchRegexTableEnum columnEnum) {
        super(viewer);
        this.columnEnum = columnEnum;
      
        // Only REGULAREXPRESSION creates an editor, so for any other column getCellEditor returns
        // null and the cell cannot open an editor.
        initEditor(viewer);

    }

   
    @Override
    protected boolean canEdit(Object element) {
        return true;
    }


    @Override
    protected CellEditor getCellEditor(Object element) {
        return editor ;
    }

   
    @Override
    protected Object getValue(Object element) {
        if (element instanceof SwitchRegexTableItem){
            SwitchRegexTableItem entry = (SwitchRegexTableItem)element;
            switch (columnEnum){
            case REGULAREXPRESSION:
                // A null regex is shown as an empty string so the text editor always receives a
                // string.
                if (entry.getRegex() == null){
                    return "";
                }
                else{
                    return entry.getRegex();
                }
            }
        }
        return null;
    }

   
    @Override
    protected void setValue(Object element, Object value) {
    if (element instanceof SwitchRegexTableItem){
            SwitchRegexTableItem entry = (SwitchRegexTableItem)element;
            switch (columnEnum){
            case REGULAREXPRESSION:
                String oldValue = entry.getRegex();
                String newVallue =  (String)value;
                // An unchanged value skips both setRegex and the event. A null old value always
                // counts as a change, so editing null to "" still fires.
                if (oldValue != null && oldValue.equals(newVallue)){
                    break;
                }
                entry.setRegex(newVallue);
                firePropertyChangedEvent(new PropertyChangeEvent(entry,SWITCH_REGEX_CHANGE, oldValue,  newVallue));
                break;
            }
        }

        // The refresh runs on every call, even when nothing changed or the element is not a table
        // item.
        getViewer().refresh();
    }

    private void initEditor(ColumnViewer viewer){
        switch (columnEnum){
        case REGULAREXPRESSION:
            editor = new TextCellEditor(((TableViewer)viewer).getTable());

        }
    }
	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
		
	}
	
	
	public void firePropertyChangedEvent(
			final PropertyChangeEvent changeEvent) {
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				
				if (listeners == null){
					return;
				}
				
				// The listeners are copied to an array first, so the list can change while
				// dispatch is running.
				Object[] listenerObjects = listeners.getListeners();

				for (int i = 0; i < listenerObjects.length; i++) {

					final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];

					// Each listener runs inside SafeRunner, so one that throws does not stop later
					// listeners; handleException adds nothing further.
					SafeRunner.run(new ISafeRunnable() {
						public void run() throws Exception {
							listener.propertyChange(changeEvent);
						}
						public void handleException(Throwable exception) {
						}
					});
				}
			}
		};

		// A null current display means the caller is not on a UI thread, so the runnable is
		// executed synchronously on the default display's thread.
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		}
		else {
			runnable.run();
		}
	}

}
