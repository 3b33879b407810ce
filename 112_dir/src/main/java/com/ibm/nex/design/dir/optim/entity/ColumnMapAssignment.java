/*
 * Maps one row of OPTIM_COLUMN_MAP_ASSIGNMENTS to a directory entity whose
 * PolicyBindingDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. Each row pairs a left and a
 * right attribute within one column map. The columnMapId field ties each row to a ColumnMap row
 * through OPTIM_COLUMN_MAPS.ID, and getColumnMapAssignments lists the rows of one map. Setters
 * route through setAttributeValue by field name, while getters read the fields.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * An assignment of a column map from a left to a right attribute; its policy binding content is kept under its content id.
 */
@Entity(name = "ColumnMapAssignment")
@Table(name = "OPTIM_COLUMN_MAP_ASSIGNMENTS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Each query takes one id. The first takes the column map id. The second takes the policy id
	// stored in COLUMN_MAP_POLICY_ID, so it finds every assignment across all maps that uses a
	// given policy.
	@NamedQuery(name = "getColumnMapAssignments", sql = "SELECT * FROM ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS WHERE COLUMN_MAP_ID = ?"),
	@NamedQuery(name = "getColumnMapAssignmentsWithPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS WHERE COLUMN_MAP_POLICY_ID = ?")
})
public class ColumnMapAssignment extends AbstractDirectoryIdContentEntity<PolicyBindingDirectoryContent> {

	// The only attribute here declared non-nullable, and the link that getColumnMapAssignments
	// filters on.
	@Attribute(nullable = false)
	@Column(name = "COLUMN_MAP_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_COLUMN_MAPS", referencedColumnName = "ID")
	private String columnMapId;

	@Attribute
	@Column(name = "LEFT_ATTRIBUTE", trim = true)
	private String leftAttribute;

	@Attribute
	@Column(name = "RIGHT_ATTRIBUTE", trim = true)
	private String rightAttribute;

	// The two data type fields are spelled differently: DataType on the left, Datatype on the
	// right. Their accessors and setAttributeValue keys keep each spelling exactly, so callers
	// must use the names as written.
	@Attribute
	@Column(name = "LEFT_ATTRIBUTE_DATATYPE", trim = true)
	private String leftAttributeDataType;

	@Attribute
	@Column(name = "RIGHT_ATTRIBUTE_DATATYPE", trim = true)
	private String rightAttributeDatatype;

	@Attribute
	@Column(name = "COLUMN_MAP_POLICY_ID", trim = true)
	private String columnMapPolicyId;

	// classficationId is spelled this way in the field, its accessors and the setAttributeValue
	// key alike. Renaming one without the others would break the link between setter and getter.
	@Attribute
	@Column(name = "CLASSIFICATION_ID", trim = true)
	private String classficationId;

	@Attribute
	@Column(name = "CONTENT_ID", trim = true)
	private String contentId;

	public ColumnMapAssignment() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getColumnMapId() {
		return columnMapId;
	}

	public void setColumnMapId(String columnMapId) {
		setAttributeValue("columnMapId", columnMapId);
	}

	public String getLeftAttribute() {
		return leftAttribute;
	}

	public void setLeftAttribute(String leftAttribute) {
		setAttributeValue("leftAttribute", leftAttribute);
	}

	public String getRightAttribute() {
		return rightAttribute;
	}

	public void setRightAttribute(String rightAttribute) {
		setAttributeValue("rightAttribute", rightAttribute);
	}

	public String getLeftAttributeDataType() {
		return leftAttributeDataType;
	}

	public void setLeftAttributeDataType(String leftAttributeDataType) {
		setAttributeValue("leftAttributeDataType", leftAttributeDataType);
	}

	public String getRightAttributeDatatype() {
		return rightAttributeDatatype;
	}

	public void setRightAttributeDatatype(String rightAttributeDatatype) {
		setAttributeValue("rightAttributeDatatype", rightAttributeDatatype);
	}

	public String getColumnMapPolicyId() {
		return columnMapPolicyId;
	}

	public void setColumnMapPolicyId(String columnMapPolicyId) {
		setAttributeValue("columnMapPolicyId", columnMapPolicyId);
	}

	public String getClassficationId() {
		return classficationId;
	}

	public void setClassficationId(String classficationId) {
		setAttributeValue("classficationId", classficationId);
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		setAttributeValue("contentId", contentId);
	}

}
