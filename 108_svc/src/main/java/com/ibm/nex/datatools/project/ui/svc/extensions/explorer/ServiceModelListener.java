/*
 * Implements the model listener callbacks for service models with empty bodies, so no model event
 * changes anything here, and openEditor always returns false.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer;

import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 *
 * Model listener for service models; the project explorer callbacks take no action.
 * 
 */
public class ServiceModelListener 
implements IModelListenerService {
	
    public   static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    public void createOverviewDiagramEvent(SQLObject model, boolean hasDiagram) {
    	
    }

    public void modelClosedEvent(IModel model, SQLObject[] roots) {
    }

    public void modelOpenedEvent(IModel model) {
    }

    public void modelPreSavedEvent(IModel model) {
    }

    public void newModelEvent(IModel model) {
    	
    }

    public void newRootEvent(SQLObject root) {
    	
    }
    
    /**
     * True only for the "svc" extension; "isvc" and "tsvc" files give false.
     */
    private boolean isServiceModel(IModel model){
    	String fileExtension = model.getModel().getFileExtension();
    	if(fileExtension != null && fileExtension.equals("svc")){
    		return true;
    	}
    	return false;
    }
    
	/**
	 * Returns false for every argument.
	 */
	public boolean openEditor(Object iModel) {
		return false;
	}
}
