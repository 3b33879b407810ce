/*
 * build creates a logical Package SALES with entities CUSTOMERS and ORDERS and gets from the
 * factory the table-by-table builder for the requested statement type and dialect. It gives the
 * builder two constraint names for ORDERS only and returns the resulting plan. The tests check the
 * disable statements, the enable syntax of two dialects, and the exception raised for Dialect.DB2.
 */
package com.ibm.nex.common.dap.relational;

import static org.junit.Assert.assertEquals;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The constraint statements of the disable-constraints plan, per dialect.
 */
public class DefaultUniqueConstraintStatementPlanBuilderTest {

	@Test
	public void disablesTheNamedConstraintsOfEachTableInOracleSyntax() throws Exception {
		StatementPlan plan = build(StatementType.DISABLE_CONSTRAINT, Dialect.ORACLE);
		// CUSTOMERS has no entry in the constraint map, so it produces no statements; ORDERS
		// produces one statement for each constraint, in list order.
		assertEquals(Arrays.asList("ALTER TABLE SALES.ORDERS DISABLE CONSTRAINT FK_CUST", "ALTER TABLE SALES.ORDERS DISABLE CONSTRAINT UQ_NO"),
				plan.getDependencyOrderedStatements());
	}

	@Test
	public void enablesInTheSyntaxOfTheDialect() throws Exception {
		assertEquals("ALTER TABLE SALES.ORDERS WITH CHECK CHECK CONSTRAINT FK_CUST",
				build(StatementType.ENABLE_CONSTRAINT, Dialect.SQL_SERVER).getDependencyOrderedStatements().get(0));
		// The second dialect names only the constraint and omits the table.
		assertEquals("SET CONSTRAINTS FK_CUST ENABLED", build(StatementType.ENABLE_CONSTRAINT, Dialect.INFORMIX).getDependencyOrderedStatements().get(0));
	}

	@Test(expected = StatementBuilderException.class)
	public void refusesADialectWithoutConstraintStatements() throws Exception {
		build(StatementType.DISABLE_CONSTRAINT, Dialect.DB2);
	}

	@SuppressWarnings("unchecked")
	private StatementPlan build(StatementType type, Dialect dialect) throws StatementBuilderException {
		com.ibm.db.models.logical.Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
		schema.setName("SALES");
		for (String name : new String[] { "CUSTOMERS", "ORDERS" }) {
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName(name);
			schema.getContents().add(entity);
		}
		// The cast assumes that, for these arguments, the factory hands back this builder class.
		DefaultUniqueConstraintStatementPlanBuilder builder = (DefaultUniqueConstraintStatementPlanBuilder) new DefaultStatementPlanBuilderFactory()
				.createStatementBuilder(type, dialect, ProcessingModel.TABLE_BY_TABLE);
		builder.setSchemaName("SALES");
		builder.setLogicalModel(schema);
		Map<String, List<String>> constraints = Collections.singletonMap("ORDERS", Arrays.asList("FK_CUST", "UQ_NO"));
		builder.setEntityConstraintsMap(constraints);
		return builder.build();
	}
}
