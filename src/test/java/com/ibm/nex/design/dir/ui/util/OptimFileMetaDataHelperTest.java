/*
 * Checks that getDefaultQualifier derives the qualifier from a file's metadata. It uses a dynamic
 * proxy of FileMetaParser that answers only three calls and returns null for any other.
 */
package com.ibm.nex.design.dir.ui.util;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.xml.schema.common.DataStoreAlias;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

/**
 * The default qualifier read from the metadata of an extract file.
 */
public class OptimFileMetaDataHelperTest {

	@Test
	public void theSchemaOfASingleTableExtractIsTheDefaultQualifier() {
		DataStoreAlias alias = new DataStoreAlias();
		alias.setName("DS1");
		// The proxy reports a schema version, DS1 as the default data store alias and the single
		// entity name DS1.SALES.ORDERS.
		FileMetaParser parser = (FileMetaParser) Proxy.newProxyInstance(FileMetaParser.class.getClassLoader(),
				new Class<?>[] { FileMetaParser.class },
				(proxy, method, args) -> method.getName().equals("getSchemaVersion") ? "http://www.ibm.com/optim/fileMeta/v11.3.0.1"
						: method.getName().equals("getDefaultDataStoreAlias") ? alias
								: method.getName().equals("getEntityNames") ? Arrays.asList("DS1.SALES.ORDERS") : null);

		// From DS1.SALES.ORDERS the table part is dropped, which leaves the alias and schema,
		// DS1.SALES.
		assertEquals("DS1.SALES", OptimFileMetaDataHelper.getDefaultQualifier(parser));
	}
}
