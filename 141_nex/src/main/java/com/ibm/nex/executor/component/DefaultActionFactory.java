/*
 * Creates Action objects by reflection from a prototype instance: each call instantiates the
 * prototype's runtime class anew, so state set on the prototype is not copied.
 */
package com.ibm.nex.executor.component;

public class DefaultActionFactory implements ActionFactory{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Action actionClass;

	public Action getActionClass() {
		return actionClass;
	}

	public void setActionClass(Action actionClass) {
		this.actionClass = actionClass;
	}

	@Override
	public Action createAction() {
		// The prototype must be set first; reflective failures are printed and give null.
		Class<? extends Action> theClass = actionClass.getClass();
		try {
			return theClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

}
