package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;

/**
 * After a tree refresh a node is made again around an equal entity; the viewer finds it only if
 * the comparer hashes equal nodes alike.
 */
public class DesignDirectoryNodeComparerTest {

	@Test
	public void equalNodesOfIdContentEntitiesHashAlike() {
		DesignDirectoryNodeComparer comparer = new DesignDirectoryNodeComparer();
		ServiceNode node = serviceNode();
		ServiceNode refreshedNode = serviceNode();

		assertTrue(comparer.equals(node, refreshedNode));
		assertEquals(comparer.hashCode(node), comparer.hashCode(refreshedNode));
	}

	/**
	 * Each call builds a new Service and a new node, so the two nodes share no instance and only
	 * equal content can make them equal.
	 */
	private static ServiceNode serviceNode() {
		Service service = new Service();
		service.setName("EXTRACT1");
		return new ServiceNode(null, service) {
			// Left empty so that a node built outside a running directory registers no listener.
			@Override
			public void registerNotificationListener() {
			}
		};
	}
}
