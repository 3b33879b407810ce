/*
 * Adds overlay icons to attribute nodes. Primary and foreign key membership picks one key overlay
 * at the top right, and a required attribute that is not part of any key gets the required overlay
 * instead. A separate policy overlay goes at the top left when the matching attribute in the
 * owning entity's logical model carries a PrivacyInformation extension. The three flags are fields
 * that are set again at the start of every decoration, so each call replaces the values left by
 * the previous node.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IDecoration;

public class AttributeDecorationService extends AbstractDecorationService{
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";//$NON-NLS-1$
	private boolean isPrimaryKey;
	private boolean isForeignKey;	
	private boolean isPrivacyPolicy;

	public AttributeDecorationService() {
		super();
	}
	
	private void setPrimaryKeyOrForeignKey(AttributeNode attributeNode){
		isPrimaryKey = attributeNode.isPartOfPrimaryKey();
		isForeignKey = attributeNode.isPartOfForeignKey();		
	}
	
	private void setPrivacyPolicy(AttributeNode attributeNode) {
		// Reset first so that every early return below leaves the flag false.
		isPrivacyPolicy = false;
		
		// Only an attribute with a name whose parent is an OptimEntityNode can be marked with a
		// policy.
		if (attributeNode.getName() == null || !(attributeNode.getParent() instanceof OptimEntityNode)) 
			return;
		
		OptimEntityNode optimEntityNode = (OptimEntityNode) attributeNode.getParent();
		if (optimEntityNode == null || optimEntityNode.getElement() == null) {
			return;
		}

		OptimEntity optimEntity  = optimEntityNode.getElement();
		// Directory content is loaded through the node's entity service when it is absent; if that
		// fails with an SQL or IO error, the error is logged and no policy overlay is added.
		if (optimEntity.getDirectoryContent() == null && optimEntityNode.getDesignDirecotryEntityService() != null) {
			try {
				optimEntityNode.getDesignDirecotryEntityService().queryDirectoryContent(optimEntity);
			} catch (SQLException e) {			
				DesignDirectoryUI.getDefault().logException(e);
				return;
			} catch (IOException e) {			
				DesignDirectoryUI.getDefault().logException(e);
				return;
			}
		}
		
		if (optimEntity.getDirectoryContent() != null) {
	    	Entity entity = (Entity) optimEntity.getDirectoryContent().getContent();
			if (entity != null) {
				List<Attribute> attributes = entity.getAttributes();
				if ( attributes != null) {
				 
					for (Attribute attribute : attributes) {
						// Names are matched exactly and case-sensitively; the first
						// PrivacyInformation extension found on the matching attribute sets the
						// flag and ends the search.
						if (attribute.getName() != null && attributeNode.getName().compareTo(attribute.getName()) == 0) {
							List<SQLObject> extensions = attribute.getExtensions();
							for (SQLObject extension : extensions) {
								if (extension instanceof PrivacyInformation) {
									isPrivacyPolicy = true;
									return;
								}
							}
						}	
					}
				}
			}
		}
		
	}
	
	private void decorate(AttributeNode attributeNode,IDecoration decoration){

		setPrimaryKeyOrForeignKey(attributeNode);		
		setPrivacyPolicy(attributeNode);
				
		// The order sets the precedence: the combined icon for both keys, then foreign key, then
		// primary key, and the required overlay only when neither key applies.
		if(isForeignKey && isPrimaryKey)
    	{
    		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
    				"com.ibm.nex.design.dir.ui", ImageDescription.PKFKDECORATE), IDecoration.TOP_RIGHT); //$NON-NLS-1$
    	}
    	else if(isForeignKey)
    	{
    		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
    				"com.ibm.nex.design.dir.ui", ImageDescription.FKDECORATE), IDecoration.TOP_RIGHT); //$NON-NLS-1$
    		    		
    	}    	   	
    	else if(isPrimaryKey)
    	{
    		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
    				"com.ibm.nex.design.dir.ui", ImageDescription.PKDECORATE), IDecoration.TOP_RIGHT); //$NON-NLS-1$
    	}
    	else if(attributeNode.isRequired()){
    		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
    				"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
    				ImageDescription.REQUIREDCORATE));  
    		
    	}
	
		// Checked separately from the key overlays, so a policy icon can appear together with any
		// of them.
		if (isPrivacyPolicy){
    		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
    				"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
    				ImageDescription.POLICY_DECORATOR), IDecoration.TOP_LEFT); 			
		}
		

	}
		
	@Override  
    public void decorate(Object attribute, IDecoration decoration) {  
    	
		// Elements of any other type are not decorated.
		if(attribute instanceof AttributeNode){					
			decorate((AttributeNode) attribute,decoration);	
		}
	}	
  	   
}
