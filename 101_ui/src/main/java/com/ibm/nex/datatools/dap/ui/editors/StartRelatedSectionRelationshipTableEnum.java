/*
 * Names the four relationship table columns; each column's data holds one constant.
 */
package com.ibm.nex.datatools.dap.ui.editors;

public enum StartRelatedSectionRelationshipTableEnum {

	SELECT,

	PARENT,

	CHILD,

	RELATIONSHIP
}
