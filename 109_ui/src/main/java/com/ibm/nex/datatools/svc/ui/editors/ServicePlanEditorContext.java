/*
 * Access plan editor context that also hands out the service access plan input being edited.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext;

public interface ServicePlanEditorContext extends AccessPlanEditorContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	public ServiceAccessPlanEditorInput getServicePlanEditorInput();
}
