/*
 * Checks that read counts stay apart for two operations that touch the same schema and entity
 * pair. The five records read by extract and the three read by insert each appear under their own
 * operation aggregate in the service aggregate. They are not summed into one entity entry.
 */
package com.ibm.nex.executor.component.statistics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultStatisticsManagerTest {

	@Test
	public void countsGoToTheOperationNamedWhenTwoShareTheirEntities() {
		DefaultStatisticsManager statistics = new DefaultStatisticsManager();
		statistics.readRecords("extract", "CUSTOMERS", "CUSTOMERS", 5L);
		statistics.readRecords("insert", "CUSTOMERS", "CUSTOMERS", 3L);

		ServiceAggregate service = statistics.getServiceAggregate();
		assertEquals(5L, service.getOperationAggregate("extract")
				.getEntityAccumulation("CUSTOMERS", "CUSTOMERS").getCount(Indexes.INDEX_READ));
		assertEquals(3L, service.getOperationAggregate("insert")
				.getEntityAccumulation("CUSTOMERS", "CUSTOMERS").getCount(Indexes.INDEX_READ));
	}
}
