/*
 * Property source for a table map node that reports the node's text as its name and defers all
 * other ids to the superclass. It also lists the services that use this table map.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TableMapNodePropertySource extends DesignDirecotryNodePropertySource {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

	private TableMapNode node;

	public TableMapNodePropertySource(TableMapNode node) {
		super(node);
		this.node = node;
	}

	public List<Service> getReferencedServices() throws SQLException, IOException{
		TableMap tableMap = node.getElement();
		// Returns an empty list when the node has no table map or no entity service; otherwise
		// runs the named query getAllServicesByTableMapId with the table map's id.
		if(tableMap == null || node.getDesignDirecotryEntityService() == null)
			return new ArrayList<Service>();
		
		return node.getDesignDirecotryEntityService().queryEntities(Service.class,
				"getAllServicesByTableMapId", new Object[] {tableMap.getId()});
	}
	
	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) {
			return node.getText();
		} 
		return super.getPropertyValue(id);
	}

}
