package com.melvatra.jdbc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NvDataSourceTest {

	/** A data source bound by its reference is rebuilt with the stream mode it was bound with. */
	@Test
	public void referenceKeepsStreamMode() throws Exception {
		NvDataSource dataSource = new NvDataSource();
		dataSource.setEnableStreamMode(true);

		NvDataSource rebuilt = (NvDataSource) new NvDataSourceFactory().getObjectInstance(dataSource.getReference(), null, null, null);

		assertEquals("true", rebuilt.getEnableStreamMode());
	}
}
