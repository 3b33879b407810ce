/*
 * Provides table cell editing for one column of value-preservation options on PreserveFlags rows,
 * chosen by the PreserveOptionsTableEnum passed in. getValue reads one flag or the expression from
 * the row. setValue rebuilds the whole ignore bit mask from the row's current flags, changing only
 * this column's flag, and writes it back. Each successful edit fires a property change event to
 * registered listeners on the UI thread and then refreshes the viewer. One instance is meant per
 * column, since the editor type is fixed at construction.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class PreserveOptionsEditSupport extends EditingSupport {

	/** Copyright notice */
	public final static String COPYRIGHT = "\ufffd Copyright Acme Software 2010";
	
	/**
	 * Decides which flag this instance reads and writes, and which kind of cell editor initEditor
	 * builds.
	 */
	private PreserveOptionsTableEnum columnEnum;
	/**
	 * The editor is built once in initEditor and shared by every row of the column.
	 */
	private CellEditor editor;
	/**
	 * These listeners are notified through firePropertyChangedEvent after each edit.
	 */
	private ListenerList listeners = new ListenerList();
	


	public PreserveOptionsEditSupport(ColumnViewer viewer, PreserveOptionsTableEnum columnEnum) {
		super(viewer);
		
		this.columnEnum = columnEnum;
		
		// This must run after columnEnum is assigned, because initEditor switches on it.
		initEditor(viewer);
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected Object getValue(Object element) {		
		// Checkbox columns return a Boolean through autoboxing, which matches the value type of
		// CheckboxCellEditor. The expression column returns a String. Any other element, or any
		// other enum constant, yields null.
		if (element instanceof PreserveFlags) {
			PreserveFlags entry = (PreserveFlags) element;
			
			switch(columnEnum) {
				case NULLVALUES:  
					return entry.isIgnoreNull();
				case SPACES:
					return entry.isIgnoreSpace();
				case ZEROS:
					return entry.isIgnoreZero();
				case ZEROLENGTH:
					return entry.isIgnoreZerolen();
				case REGULAREXPRESSION:	
					// A null expression is shown as "" so the text cell editor always receives a
					// String.
					if(entry.getRegularExpression() == null) {
						return "";
					}
					return entry.getRegularExpression();
				default:
					break;
			}
		}
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof PreserveFlags) {
			PreserveFlags entry = (PreserveFlags) element;
			
			// Every branch rebuilds the full mask from the row's current flags plus the one edited
			// value, so the other flags are kept. For example, with null and zero already ignored
			// (1|8 = 9), ticking SPACES gives 1|2|8 = 11.
			int option = 0;

			switch(columnEnum) {
				case NULLVALUES:  
					// The cast relies on the checkbox editor delivering a Boolean. A null value
					// would fail when it is unboxed into getOptionValue's boolean parameter.
					Boolean ignoreNullValue = (Boolean)value;
					option = getOptionValue(ignoreNullValue, 
											entry.isIgnoreSpace(), 
											entry.isIgnoreZero(), 
											entry.isIgnoreZerolen(), 
											entry.isIgnoreRegex()); 
					entry.setIgnoreFlags(option);
					break;
				case SPACES:
					Boolean ignoreSpaceValue = (Boolean) value;
					option = getOptionValue(entry.isIgnoreNull(), 
											ignoreSpaceValue, 
											entry.isIgnoreZero(), 
											entry.isIgnoreZerolen(), 
											entry.isIgnoreRegex()); 
					entry.setIgnoreFlags(option);
					break;
				case ZEROS:
					Boolean ignoreZeroValue = (Boolean) value;
					option = getOptionValue(entry.isIgnoreNull(), 
											entry.isIgnoreSpace(), 
											ignoreZeroValue, 
											entry.isIgnoreZerolen(), 
											entry.isIgnoreRegex()); 
					entry.setIgnoreFlags(option);
					break;
				case ZEROLENGTH: 
					Boolean ignoreZeroLength = (Boolean)value;
					option = getOptionValue(entry.isIgnoreNull(), 
											entry.isIgnoreSpace(), 
											entry.isIgnoreZero(), 
											ignoreZeroLength, 
											entry.isIgnoreRegex()); 
					entry.setIgnoreFlags(option);
					break;
				case REGULAREXPRESSION: 
					String regexValue = (String) value;
					// A non-empty expression sets the regex bit 0x10. Three cases clear the bit
					// but still store the value: null, "", and text that after trimming equals
					// Messages.PreserveOptionsPanel_RegexColumn.
					if(regexValue != null && !regexValue.isEmpty() && !regexValue.trim().equals(Messages.PreserveOptionsPanel_RegexColumn)) {
						
						option = getOptionValue(entry.isIgnoreNull(), 
								entry.isIgnoreSpace(), 
								entry.isIgnoreZero(), 
								entry.isIgnoreZerolen(), 
								true);
						entry.setIgnoreFlags(option);
						entry.setRegularExpression((String)value);
					} else {
						
						entry.setRegularExpression((String) value);
						
						option = getOptionValue(entry.isIgnoreNull(), 
								entry.isIgnoreSpace(), 
								entry.isIgnoreZero(), 
								entry.isIgnoreZerolen(), 
								false);
						entry.setIgnoreFlags(option);
						
					}					
					break;
				default:
					break;
			}

			// The event carries a null old value and the edited PreserveFlags row as the new
			// value, under the valuePreservationOptions property name.
			PropertyChangeEvent changeEvent = new PropertyChangeEvent (this, 
					"com.ibm.nex.core.models.policy.valuePreservationOptions", null,
					entry);
			firePropertyChangedEvent(changeEvent);	
		}
		// The viewer is refreshed even when the element is not a PreserveFlags, so the cells
		// always redraw from the model after an edit.
		getViewer().refresh();		
	}

	private void initEditor(ColumnViewer viewer) {

		// Only NULLVALUES and REGULAREXPRESSION create their editor on the viewer's table, which
		// requires the viewer to be a TableViewer. An unmatched constant leaves the editor null.
		switch(columnEnum) {
			case NULLVALUES:  
				editor = new CheckboxCellEditor(((TableViewer)viewer).getTable(), SWT.CHECK);
				break;
			case SPACES:
				editor = new CheckboxCellEditor(null, SWT.CHECK);
				break;
			case ZEROS:
				editor = new CheckboxCellEditor(null, SWT.CHECK);
				break;
			case ZEROLENGTH: 
				editor = new CheckboxCellEditor(null, SWT.CHECK);
				break;
			case REGULAREXPRESSION: 
				editor = new TextCellEditor(((TableViewer)viewer).getTable());
				break;
			default:
				break;
		}
	}
	
	/**
	 * Combines the ignore options into a bit mask.
	 */
	private int getOptionValue(boolean ignoreNull, boolean ignoreSpace, boolean ignoreZero, boolean ignoreZeroLen, boolean ignoreRegex) {
		
		// Bit layout: null = 1, space = 2, zero-length = 4, zero = 8, regex = 0x10. For example,
		// ignoring spaces and the regex gives 2|0x10 = 18.
		int option = 0;
		
		// Assigning here instead of OR-ing is equivalent, because option is still 0 at this point.
		if (ignoreNull) {
			option = 1;
		}
		if (ignoreSpace) {
			option |= 2;
		}
		if (ignoreZero) {
			option |= 8;
		}
		if (ignoreZeroLen) {
			option |= 4;
		}
		if (ignoreRegex) {
			option |= 0x10;			
		} 
		
		return option;
	}
	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
		// When no listeners are registered, no Runnable is built and nothing is dispatched.
		if (listeners != null && listeners.isEmpty() == false) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (listeners != null) {
						// getListeners returns an array, so listeners added or removed during
						// notification do not affect this round.
						Object[] listenerObjects = listeners.getListeners();
						for (int i = 0; i < listenerObjects.length; ++i) {
							final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
							// SafeRunner catches each listener's exception and passes it to
							// handleException, so one failing listener does not stop the others
							// from being called.
							SafeRunner.run(new ISafeRunnable() {

								@Override
								public void run() throws Exception {
									listener.propertyChange(changeEvent);
								}

								@Override
								public void handleException(Throwable exception) {
							
								}
							});
						}
					}
				}
			};

			// Display.getCurrent is null off the UI thread. In that case the notification runs
			// through syncExec on the default display, and the caller blocks until it finishes. On
			// the UI thread the notification runs inline.
			if (Display.getCurrent() == null) {
				Display.getDefault().syncExec(runnable);
			} else {
				runnable.run();
			}
		}
	}
}
