/*
 * Maps MDS datatype names to Java classes by reusing the inherited primitive-type mapping, and
 * reports a fixed vendor string with no version.
 */
package com.ibm.nex.datastore.component.mds;

import com.ibm.nex.datastore.mapping.DefaultDatatypeMapping;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;

public class MdsDatatypeMapping extends DefaultDatatypeMapping {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	public static final String VENDOR = "IBM MDS";

	public MdsDatatypeMapping() {
		super();
	}

	@Override
	public String getVendor() {
		return VENDOR;
	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public Class<?> getJavaType(String datatypeName) {
		// The name is first resolved to a primitive type with DataTypeHelper, then handed to the
		// inherited primitive-type lookup.
		PrimitiveType primitiveType = PrimitiveType.get(DataTypeHelper.getPrimitiveTypeForNamedType(datatypeName));
		return getJavaType(primitiveType);
	}

}
