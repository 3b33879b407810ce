/*
 * Shows how many local column maps a table map uses, as a count suffix on the local column map
 * folder under a table map node. decorate passes on only folders whose parent is a TableMapNode.
 * getSuffixDecoration reads that table map's assignments through the folder's entity service,
 * loads each assigned column map by id, and counts those marked local. The number therefore comes
 * from directory queries, not from the folder's children.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class LocalColumnMapFolderDecoratorService extends AbstractDecorationService {

    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2013";  //$NON-NLS-1$
	/**
	 * For example, a count of 2 gives the suffix " (2)".
	 */
	private static final String SUFFIX_LCMF_NUM = " (%d)"; //$NON-NLS-1$

    private String getSuffixDecoration(LocalColumnMapFolderNode localColumnNodeFolder) {      

        int count = 0;
        if (localColumnNodeFolder != null && localColumnNodeFolder
                .getDesignDirecotryEntityService() != null) {
            DesignDirectoryEntityService entityService = 
            					localColumnNodeFolder.getDesignDirecotryEntityService();            
            
            List<Object> objectList = localColumnNodeFolder.getChildren();
 
            
            if(objectList == null || objectList.isEmpty()){
            	count = 0;
            }
            
            
            // Repeats the parent check made in decorate; any other parent falls through to the
            // empty suffix at the end.
            if(localColumnNodeFolder.getParent() instanceof TableMapNode){
            	TableMapNode tableMapNode = (TableMapNode)localColumnNodeFolder.getParent();
            	
            	String tableMapId = tableMapNode.getElement().getId();
            	List<TableMapAssignment> assigns;
				try {
					
					// The named query takes the table map id and returns its assignments; each one
					// then triggers its own column map lookup, so the number of queries grows with
					// the number of assignments.
					assigns = entityService.queryEntities(TableMapAssignment.class, "getTableMapEntities",
	                        new Object[] { tableMapId });
					
	          for (TableMapAssignment assignment : assigns) {
	                    
	          			// Null assignments, null or empty column map ids, and ids that find no
	          			// column map are all skipped without being counted.
	          			if(assignment != null){
	          				String columnMapId = assignment.getColumnMapId();
	          	
	          				if (columnMapId != null && !columnMapId.isEmpty()) {
	                        
	          					ColumnMap columnMap = entityService
	                                .queryEntity(ColumnMap.class,
	                                        "getById",
	                                        new Object[] { columnMapId });
	          				
	          				// Worked case: three assignments, one with an empty column map id, one
	          				// pointing to a local map and one to a non-local map, give a count of
	          				// 1 and the suffix " (1)".
	          				if (columnMap != null && columnMap.isLocal()) {
	          					count++;	
	          					}	
	          				}
	          			}
	          			
	          		}	
					
					
					try {
			            return String.format(SUFFIX_LCMF_NUM, count);
			            } catch (Exception e) {
			            	DesignDirectoryUI.getDefault().logException(e);
			            	return "";
			            }

					
				} catch (SQLException e) {
		        	 // A SQL failure is logged and control falls through to the final empty
		        	 // string, so the folder shows no count at all rather than a partial one.
		        	 DesignDirectoryUI.getDefault().getLog()
		             .log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
					
				}
            
            	
            	
            }
            
            
            

            
        }
        return ""; //$NON-NLS-1$
    }

    
	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		
		if(attribute instanceof LocalColumnMapFolderNode){
		
			LocalColumnMapFolderNode localColumnMapFolderNode = (LocalColumnMapFolderNode)attribute;
		
			if(localColumnMapFolderNode.getParent() instanceof TableMapNode){
       	    	decoration.addSuffix(getSuffixDecoration((LocalColumnMapFolderNode) attribute));        
			}

			}
       
    }
	
}
