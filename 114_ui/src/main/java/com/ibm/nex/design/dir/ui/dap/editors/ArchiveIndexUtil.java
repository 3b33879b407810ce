package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Reads an archive index policy binding, whose name is "&lt;table&gt;.&lt;index&gt;": the
 * three-part name of its table, a dot and the name of the index.
 */
public class ArchiveIndexUtil {

	/**
	 * Returns the table part of the binding's name, the whole name if it has no dot.
	 */
	public static String getTableName(PolicyBinding policyBinding) {
		String name = policyBinding.getName();
		// lastIndexOf keeps the dots of the three-part table name with the table: "A.B.C.IX1"
		// gives table "A.B.C" and index "IX1".
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/**
	 * Returns the index part of the binding's name, an empty string if it has no dot.
	 */
	public static String getIndexName(PolicyBinding policyBinding) {
		String name = policyBinding.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1); //$NON-NLS-1$
	}
}
