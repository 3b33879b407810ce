/*
 * Exercises the two checks behind a relationship column mapping. RelationshipColumnLexer decides
 * whether a side's expression is the bare column or a valid expression over it, with SUBSTR
 * positions checked against the column size. DefaultDBDataTypeValidate compares the data types of
 * the two sides.
 */
package com.ibm.nex.design.dir.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.util.DBDataTypeProperty;

import org.junit.Test;

/**
 * The checks of a relationship column mapping: the expression of a side and the data types of the
 * two sides.
 */
public class RelationshipColumnMappingRulesTest {

	/**
	 * Builds a logical attribute whose size is carried in a COLUMN_SIZE annotation, and the SUBSTR
	 * bounds in these tests are measured against that size.
	 */
	private static Attribute column(String name, String dataType, String size) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(dataType);
		AnnotationHelper.addAnnotation(attribute, "COLUMN_SIZE", size);
		return attribute;
	}

	@Test
	public void expressionsUseTheColumnAndKeepSubstringsWithinIt() {
		Attribute custId = column("CUST_ID", "CHAR", "10");
		// Blanks and double quotes around the bare column name are accepted, but an expression is
		// never a column name, even one over the column.
		assertTrue(RelationshipColumnLexer.isColumnName(" \"CUST_ID\" ", custId));
		assertFalse(RelationshipColumnLexer.isColumnName("SUBSTR(CUST_ID, 1, 5)", custId));

		// The column size is 10, so start 6 with length 5 ends exactly at position 10, the last
		// one allowed. Start 7 would reach position 11 and is refused below.
		assertTrue(RelationshipColumnLexer.parseExpression("SUBSTR(CUST_ID, 6, 5)", custId));
		// A SUBSTR with no length is accepted when it is concatenated with a literal.
		assertTrue(RelationshipColumnLexer.parseExpression("'US' || SUBSTR(CUST_ID, 3)", custId));
		// past the end of the column, from 0, unclosed, or not using the column
		assertFalse(RelationshipColumnLexer.parseExpression("SUBSTR(CUST_ID, 7, 5)", custId));
		assertFalse(RelationshipColumnLexer.parseExpression("SUBSTR(CUST_ID, 0, 5)", custId));
		assertFalse(RelationshipColumnLexer.parseExpression("SUBSTR(CUST_ID, 1, 5", custId));
		assertFalse(RelationshipColumnLexer.parseExpression("'US' || 'CA'", custId));
	}

	@Test
	public void dataTypesMatchByCategoryAcrossVendorsButNeverAsLargeObjects() {
		// Sizes and vendors differ across these types, and the check goes by type category.
		DBDataTypeProperty db2Integer = new DBDataTypeProperty("INTEGER", 4, 0, "DB2 UDB");
		DBDataTypeProperty oracleNumber = new DBDataTypeProperty("NUMBER", 10, 0, "Oracle");
		DBDataTypeProperty db2Char = new DBDataTypeProperty("CHAR", 10, 0, "DB2 UDB");
		DBDataTypeProperty db2Clob = new DBDataTypeProperty("CLOB", 1000, 0, "DB2 UDB");

		// A DB2 INTEGER and an Oracle NUMBER are both numeric, so they match across vendors, while
		// INTEGER against CHAR does not.
		assertTrue(new DefaultDBDataTypeValidate(db2Integer, oracleNumber).predSemanticCheck());
		assertFalse(new DefaultDBDataTypeValidate(db2Integer, db2Char).predSemanticCheck());
		// Even two identical CLOBs fail, so large objects are never accepted. A missing second
		// side fails rather than throwing.
		assertFalse(new DefaultDBDataTypeValidate(db2Clob, db2Clob).predSemanticCheck());
		assertFalse(new DefaultDBDataTypeValidate(db2Char, null).predSemanticCheck());
	}
}
