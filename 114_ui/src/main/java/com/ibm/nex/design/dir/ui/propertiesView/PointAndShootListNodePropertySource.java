package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootListNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a point and shoot list: those of a directory entity, the services that use
 * it and their access definitions.
 */
public class PointAndShootListNodePropertySource extends DesignDirecotryNodePropertySource {

	private PointAndShootListNode node;

	public PointAndShootListNodePropertySource(PointAndShootListNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns the services that use the list.
	 */
	public List<Service> getReferencedServices() throws SQLException {
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		if (node.getElement() == null || entityService == null) {
			// Returns a new empty list rather than null, so callers can iterate without a check.
			return new ArrayList<Service>();
		}
		return entityService.queryEntities(Service.class, Service.SERVICE_GET_ALL_SERVICES_BY_POINT_AND_SHOOT_LIST_ID,
				new Object[] { node.getElement().getId() });
	}

	/**
	 * Returns the access definitions of the services that use the list, each once.
	 */
	public List<OptimAccessDefinition> getReferencedAccessDefinitions() throws SQLException {
		List<OptimAccessDefinition> accessDefinitions = new ArrayList<OptimAccessDefinition>();
		// Access definition ids already handled, so an access definition shared by several
		// services is queried and listed once.
		List<String> ids = new ArrayList<String>();
		for (Service service : getReferencedServices()) {
			String dapId = service.getDapId();
			// Services without an access definition id are skipped.
			if (dapId != null && !ids.contains(dapId)) {
				ids.add(dapId);
				// The entity service is non-null here: getReferencedServices only returns services
				// when it exists.
				OptimAccessDefinition accessDefinition = node.getDesignDirecotryEntityService().queryEntityWithId(
						OptimAccessDefinition.class, dapId);
				// An id whose access definition is not found is still recorded as handled, so it
				// is not queried again.
				if (accessDefinition != null) {
					accessDefinitions.add(accessDefinition);
				}
			}
		}
		return accessDefinitions;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
