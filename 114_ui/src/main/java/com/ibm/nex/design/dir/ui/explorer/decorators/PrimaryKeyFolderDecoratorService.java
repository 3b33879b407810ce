/*
 * Shows the number of primary keys as a count suffix on a primary key folder whose parent is a
 * directory connection node. decorate passes on only such folders. getSuffixDecoration counts the
 * primary key entities in the directory through the folder's entity service. When that count is
 * zero, it uses the count reported by the content provider's PST lookup instead. Every other path
 * yields an empty suffix.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class PrimaryKeyFolderDecoratorService  extends AbstractDecorationService{
	
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * For example, a count of 4 gives the suffix " (4)".
	 */
	private static final String SUFFIX_PKF_NUM = " (%d)"; //$NON-NLS-1$
	
	
	 private String getSuffixDecoration(PrimaryKeyFolderNode primaryKeyFolderNode) {
		 int count = 0;	        
	        if (primaryKeyFolderNode != null && primaryKeyFolderNode
	                .getDesignDirecotryEntityService() != null) {
	             DesignDirectoryEntityService entityService = 
	            		 primaryKeyFolderNode.getDesignDirecotryEntityService();	
	             
	             
	             // first query the count in md directory
	             
	             if(primaryKeyFolderNode.getParent() == null ||
	            		 !(primaryKeyFolderNode.getParent() instanceof DirectoryConnectionNode)  )
	            	 
	            	 return "";            	 
	             
	             List<Object> objectList = primaryKeyFolderNode.getChildren();
	 
	             
	             if(objectList == null || objectList.isEmpty()){
	            	 count = 0;
	             }
	             
	             try {
	            	 // The named query is given no arguments, so the count is not narrowed to this
	            	 // folder node in any way visible here.
	            	 count = entityService.queryCount(OptimPrimaryKey.class,
	         				"getCount", new Object[0]);
		           
	            	 
	            	 // Worked cases: a directory count of 3 gives " (3)" and the PST count is
	            	 // never read; a directory count of 0 with a PST count of 7 gives " (7)".
	            	 if(count == 0){
	            		 // search PST file, if no PK created in directory
	            		 count = DesignDirectoryContentProvider.getPSTPrimaryKeyCounts();	            		 
	            	 }
	            	 
	                 try {
	                     return String.format(SUFFIX_PKF_NUM, count);
	                 } catch (Exception e) {
	                 	DesignDirectoryUI.getDefault().logException(e);
	                 	return ""; //$NON-NLS-1$
	                 }

	             } catch (SQLException e) {
	            	 // A SQL failure is logged and the method falls through to the empty suffix,
	            	 // so the PST fallback is not tried either.
	            	 DesignDirectoryUI
		    		.getDefault()
		    		.getLog()
		    		.log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e
		    				.getMessage(), e));
	             }          
	          
	            
	        }
	        return ""; //$NON-NLS-1$
	    }

	
	@Override
	public void decorate(Object attribute, IDecoration decoration) {		
			
			if(attribute instanceof PrimaryKeyFolderNode){
				
				PrimaryKeyFolderNode primaryKeyFolderNode = (PrimaryKeyFolderNode)attribute;
			
				// getSuffixDecoration repeats this parent test and returns an empty string for
				// other parents.
				if(primaryKeyFolderNode.getParent() instanceof DirectoryConnectionNode){
	       	    	decoration.addSuffix(getSuffixDecoration((PrimaryKeyFolderNode) attribute));        
				}

				}
	       
	    }

}
