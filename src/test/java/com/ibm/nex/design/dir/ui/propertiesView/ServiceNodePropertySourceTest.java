package com.ibm.nex.design.dir.ui.propertiesView;

import static org.junit.Assert.assertNotNull;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.junit.Test;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;

/**
 * The properties view reads every descriptor of a service; a delete request has no access
 * definition or table map, and gets no empty slot for them.
 */
public class ServiceNodePropertySourceTest {

	@Test
	public void aDeleteRequestHasNoNullDescriptor() {
		Service service = new Service();
		// A delete request carries no access definition or table map.
		service.setServiceType("com.ibm.nex.model.oim.distributed.DeleteRequest");
		// The override keeps the node from registering a notification listener. The node has no
		// parent.
		ServiceNode node = new ServiceNode(null, service) {
			@Override
			public void registerNotificationListener() {
			}
		};

		// Every descriptor must be non-null. An empty array also passes.
		for (IPropertyDescriptor descriptor : new ServiceNodePropertySource(node).getPropertyDescriptors()) {
			assertNotNull(descriptor);
		}
	}
}
