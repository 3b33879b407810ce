/*
 * Decorates datastore nodes with a status overlay and, in the two healthy states, a filter suffix.
 * The datastore model is resolved on demand from the entity service using the node's text and is
 * then cached on the node. Any exception is logged and the node gets the question overlay.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class DatastoreDecorationService extends AbstractDecorationService {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * The format wraps the localized filter label and takes the filter value as its single
	 * argument.
	 */
	private static final String SUFFIX_DSF_NUM = new StringBuilder(" (").append(Messages.CommonMessage_Filter).append(" (%s))").toString(); //$NON-NLS-1$
	
	private static final String SUFFIX_FILTER_DEFINED = new StringBuilder(" (").append(Messages.CommonMessage_Filter).append(" (%s))").toString(); //$NON-NLS-1$

    public DatastoreDecorationService() {
    }

    @Override
    public void decorate(Object element, IDecoration decoration) {
    	if (element instanceof DatastoreNode) {
    		DatastoreNode node = (DatastoreNode) element;
            try {
            	DatastoreModelEntity datastoreModel = (DatastoreModelEntity) node.getModelEntity();
            	
            	// The model is resolved only once; it is stored on the node so later decorations
            	// reuse it.
            	if (datastoreModel == null) {
            		datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(node.getDesignDirecotryEntityService(), node.getText());  
            		node.setDatastoreModel(datastoreModel);
            	}
            	
            	// When no model can be resolved, the node gets neither an overlay nor a suffix.
            	if (datastoreModel != null) {
            		// The checks run in priority order and only the first match applies. Missing
            		// properties, alias or driver jars give the question overlay; a missing
            		// registry entry gives the out-of-sync overlay. Only the connected and
            		// disconnected branches add a suffix.
            		if (datastoreModel.isMissingProperties() || datastoreModel.isMissingDBAliasInOptimDirectory() || datastoreModel.isMissingDriverJars()) {
            			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
            								"com.ibm.nex.design.dir.ui",
            								ImageDescription.QUESTION_DECORATOR)
            					);
            		} else if (datastoreModel.isMissingDBAliasRegistry()) {
            			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
            								"com.ibm.nex.design.dir.ui",
            								ImageDescription.OUT_SYNC_DECORATOR)
            					);            			
            		} else if (datastoreModel.getDatabaseConnection() != null && datastoreModel.getDatabaseConnection().isConnected()) {
            			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
										"com.ibm.nex.design.dir.ui",
										ImageDescription.CONNECTION_DICORATION)
            								);
            			decoration.addSuffix(getSuffixDecoration(node, true));
            		} else {
            			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
        								"com.ibm.nex.design.dir.ui",
        								ImageDescription.DISCONNECTION_DICORATION)
        								);
            			decoration.addSuffix(getSuffixDecoration(node, false));
            		}
            	}
        		
            } catch (Exception e) {
            	// Besides logging, the failure path marks the node with the question overlay so
            	// errors stay visible in the tree.
            	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
    			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui", ImageDescription.QUESTION_DECORATOR)); 
            }
        	
    	}
    	
    	
    }

	/**
	 * Looks up the filter value by the node's text. The suffix is empty when the value equals
	 * "%.%". Otherwise the connected flag picks SUFFIX_DSF_NUM and its absence picks
	 * SUFFIX_FILTER_DEFINED.
	 */
	private String getSuffixDecoration(DatastoreNode datastoreNode, boolean connected) {
		 synchronized (datastoreNode) {
			 String filterValue=WizardCreationHelper.getDataStoreFilterValue(datastoreNode.getText());

			 if(!filterValue.equals("%.%"))
				 return connected?String.format(SUFFIX_DSF_NUM, filterValue):String.format(SUFFIX_FILTER_DEFINED, filterValue);
			 else
				 return "";
		 }
	}
}
