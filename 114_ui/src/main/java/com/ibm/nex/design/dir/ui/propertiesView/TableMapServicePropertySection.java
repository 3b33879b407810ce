/*
 * Supplies the services referenced by a table map node to the shared service property section, by
 * casting the property source and asking it for its referenced services.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertySource;

public class TableMapServicePropertySection extends AbstractDesignDirectoryServicePropertySection
{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	@Override
	protected List<Service> getReferencedServices(IPropertySource propertySource) 
	{
		TableMapNodePropertySource nodePropertySource = (TableMapNodePropertySource) propertySource;
		List<Service> services = null;
		try 
		{
			// SQL and I/O failures are logged, not rethrown, so the caller then receives null
			// instead of a list.
			services = nodePropertySource.getReferencedServices();
		} 
		catch (SQLException e) 
		{
			DesignDirectoryUI.getDefault().logException(e);
		} 
		catch (IOException e) 
		{
			DesignDirectoryUI.getDefault().logException(e);
		}
		return services;
	}
}
