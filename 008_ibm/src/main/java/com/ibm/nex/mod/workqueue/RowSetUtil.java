package com.ibm.nex.mod.workqueue;

import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.odpp.DataType;
import com.ibm.nex.odpp.FieldDescriptor;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.RowSet;
import com.ibm.nex.odpp.internal.ServiceDefinition;

import java.util.HashMap;
import java.util.List;

/**
 * Utility class to build a RowSet from metadata.
 *
 */
public final class RowSetUtil {

	/**
	 * Nothing to do in the constructor.
	 */
	protected RowSetUtil() {
		
	}
	
	/**
	 * Given a list of values and a ODPP object, this method creates 
	 * a row set that would be required to validate provider strings.
	 * 
	 * @param rowCount  The row count passed on to the row set.
	 * @param values    The complete list of values from the work item.
	 * @param odpp      The  odpp object in use with the job or task.
	 * @param providers The providers whose field definitions are used for
	 *                  values without a data type.
	 * 
	 * @return		   The row set
	 */
	public static RowSet createRowSet(int rowCount, List<Value> values, ODPP odpp, Provider[] providers) {
		
		// The first provider to define a field name wins; later duplicates are ignored.
		HashMap<String, FieldDescriptor> fldDefMap = new HashMap<String, FieldDescriptor>();
		if (providers != null) {
			for (int i = 0, length = providers.length; i < length; i++) {
				Provider provider = providers[i];
				// Only native providers carrying a service definition contribute field
				// definitions.
				if (provider instanceof NativeProvider) {
					NativeProvider nativeProvider = (NativeProvider) provider;
					ServiceDefinition serviceDefinition = nativeProvider.getServiceDefinition();
					List<FieldDescriptor> descriptors = nativeProvider.getOdppSyntaxFieldDefinitions();
					if ((serviceDefinition != null) && (descriptors != null)) {
						for (FieldDescriptor descriptor : descriptors) {
							String name = descriptor.getName();
							if (fldDefMap.get(name) == null)
							{
								fldDefMap.put(name, descriptor);
							}
						}
					}
				}
			}
		}
		
		// One descriptor per value, in the same order as the values list.
		FieldDescriptor[] fieldDescriptors = new FieldDescriptor[values.size()];
		for (int i = 0; i < values.size(); i++) {
			Value value = values.get(i);
			// An explicit data type on the value takes precedence over any provider definition,
			// with a fixed length of 128.
			if (value.getDatatype() != null) {
				fieldDescriptors[i] = new FieldDescriptor(value.getName(), value.getDatatype(), 128, 0, 0);
			}
			else {
				FieldDescriptor def = fldDefMap.get(value.getName());
				if (def != null) {
					fieldDescriptors[i] = new FieldDescriptor(def.getName(), def.getDataType(), def.getLength(), def.getPrecision(), def.getScale());
				}
				else {
					// Fields with neither a type nor a provider definition fall back to a wide
					// variable-length string of length 128.
					fieldDescriptors[i] = new FieldDescriptor(value.getName(), DataType.WVARCHAR_SZ, 128, 0, 0);
				}
			}
		}
		return odpp.createRowSet(rowCount, fieldDescriptors);
	}
}
