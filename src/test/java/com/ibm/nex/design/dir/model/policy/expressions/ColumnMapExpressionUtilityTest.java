/*
 * Tests ColumnMapExpressionUtility's handling of column map source expressions. Static helpers are
 * checked directly: wrapping and unwrapping the PROP(...) propagate function, and name comparison
 * where quoting keeps case. Instance methods map either an expression policy binding, or a given
 * source text with its data types and the source and target attribute lists, to a
 * ColumnMapAssignmentStatusType. They also classify a source token as editable text or not. The
 * typed-source test needs the design directory plug-in running in a PluginHost, so it registers a
 * connection manager, starts the plug-in, runs checkStatuses and stops the host in a finally
 * block.
 */
package com.ibm.nex.design.dir.model.policy.expressions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.nio.file.Files;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The source expressions of a column map: the propagate function, the comparison of a source
 * with a target column, and the status an expression policy gives an assignment.
 */
public class ColumnMapExpressionUtilityTest {

	@Test
	public void propagationWrapsAndUnwrapsTheSource() {
		// An expression already wrapped in PROP(...) comes back unchanged, not wrapped a second
		// time.
		assertEquals("PROP(CUST_ID)", ColumnMapExpressionUtility.addPropagation("CUST_ID"));
		assertEquals("PROP(CUST_ID)", ColumnMapExpressionUtility.addPropagation("PROP(CUST_ID)"));
		// Recognition ignores case and surrounding blanks, and removal also trims the inner text,
		// so " prop( PROC LOCAL ) " gives PROC LOCAL.
		assertTrue(ColumnMapExpressionUtility.isPropagation(" prop( PROC LOCAL ) "));
		assertEquals("PROC LOCAL", ColumnMapExpressionUtility.removePropagation(" prop( PROC LOCAL ) "));
		// A name that merely starts with PROP is not a propagation, and removal leaves it as it
		// is.
		assertFalse(ColumnMapExpressionUtility.isPropagation("PROPERTY_ID"));
		assertEquals("PROPERTY_ID", ColumnMapExpressionUtility.removePropagation("PROPERTY_ID"));
	}

	@Test
	public void quotedNamesKeepTheirCaseOthersDoNot() {
		// Unquoted names compare without case; a quoted name must match exactly, so "Cust_Id"
		// differs from CUST_ID, and null never matches.
		assertTrue(ColumnMapExpressionUtility.equalName("cust_id", "CUST_ID"));
		assertTrue(ColumnMapExpressionUtility.equalName("\"CUST_ID\"", "CUST_ID"));
		assertFalse(ColumnMapExpressionUtility.equalName("\"Cust_Id\"", "CUST_ID"));
		assertFalse(ColumnMapExpressionUtility.equalName(null, "CUST_ID"));
	}

	@Test
	public void theExpressionPolicyGivesTheStatus() {
		ColumnMapExpressionUtility utility = new ColumnMapExpressionUtility();
		// A null binding means a plain mapping with no policy, giving Mapped.
		assertEquals(ColumnMapAssignmentStatusType.Mapped, utility.getExpressionType(null));
		// Each policy id gives its own status: the cm procedure, Lua procedure and transNID
		// function policies map to three different values.
		assertEquals(ColumnMapAssignmentStatusType.CMProcedureDefined,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.cmProcedurePolicy")));
		assertEquals(ColumnMapAssignmentStatusType.LUAProcedureApplied,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.luaProcedurePolicy")));
		assertEquals(ColumnMapAssignmentStatusType.FunctionApplied,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.transNIDFunctionPolicy")));
	}

	private static PolicyBinding binding(String policyId) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(policyId);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);
		return binding;
	}

	/**
	 * The status of a source the user gives: a column of the source table by its data type and
	 * the target's, a procedure, none.
	 */
	@Test
	public void aGivenSourceGetsTheStatusOfItsKind() throws Exception {
		// the data types of the columns are the directory plug-in's, which needs its framework
		PluginHost host = PluginHost.policies(Files.createTempDirectory("expressions-osgi").toFile());
		try {
			// The connection manager is registered in the framework before the plug-in starts, so
			// it is present when start runs.
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			checkStatuses();
		} finally {
			// Stopping in finally shuts the framework down even when an assertion in checkStatuses
			// fails.
			host.stop();
		}
	}

	private static void checkStatuses() {
		ColumnMapExpressionUtility utility = new ColumnMapExpressionUtility();
		// Each attribute carries its JDBC type code in a DATA_TYPE annotation; the expected
		// statuses below depend on these codes.
		List<Attribute> source = Arrays.asList(attribute("ID", "INTEGER", Types.INTEGER), attribute("NAME", "VARCHAR", Types.VARCHAR),
				attribute("BORN", "DATE", Types.DATE));
		List<Attribute> target = Arrays.asList(attribute("ID", "INTEGER", Types.INTEGER));
		// One assignment record, ID to ID with both INTEGER and status Equal, is passed to every
		// call below.
		ColumnMapAssignmentData data = new ColumnMapAssignmentData("ID", "ID", "INTEGER", "INTEGER", ColumnMapAssignmentStatusType.Equal);
		// Same column name and type as the target gives Equal.
		assertEquals(ColumnMapAssignmentStatusType.Equal, utility.getExpressionType("ID", "INTEGER", "ID", "INTEGER", source, target, data));
		// A different source column of type VARCHAR for the INTEGER target gives Mapped, while a
		// DATE source gives IncompatibleColumns.
		assertEquals(ColumnMapAssignmentStatusType.Mapped, utility.getExpressionType("NAME", "VARCHAR", "ID", "INTEGER", source, target, data));
		assertEquals(ColumnMapAssignmentStatusType.IncompatibleColumns,
				utility.getExpressionType("BORN", "DATE", "ID", "INTEGER", source, target, data));
		// A propagated procedure, with None as its type, gives ProcedureApplied.
		assertEquals(ColumnMapAssignmentStatusType.ProcedureApplied,
				utility.getExpressionType("PROP(PROC SALES.KEYS(ID))", "None", "ID", "INTEGER", source, target, data));
		// NOT_SPECIFIED as the source marks the assignment NotUsed.
		assertEquals(ColumnMapAssignmentStatusType.NotUsed, utility.getExpressionType("NOT_SPECIFIED", "None", "ID", "INTEGER", source, target, data));
	}

	/** Literals and functions are edited as text in the source column; columns and procedures are not. */
	@Test
	public void literalsAndFunctionsAreEditedAsText() {
		ColumnMapExpressionUtility utility = new ColumnMapExpressionUtility();
		// A quoted literal and a TRANS function are editable, while a PROC procedure and a bare
		// column name are not.
		assertTrue(utility.canEdit(utility.getExpressionTokenType("'ANONYMOUS'")));
		assertTrue(utility.canEdit(utility.getExpressionTokenType("TRANS SSN(NAME)")));
		assertFalse(utility.canEdit(utility.getExpressionTokenType("PROC LOCAL")));
		assertFalse(utility.canEdit(utility.getExpressionTokenType("PROPERTY_ID")));
		// Text of blanks only has no token type.
		assertEquals(ColumnMapExpressionUtility.TOKEN_NONE, utility.getExpressionTokenType(" "));
	}

	/**
	 * Builds a logical attribute whose JDBC type code is stored as a decimal string under the
	 * DATA_TYPE annotation.
	 */
	private static Attribute attribute(String name, String dataType, int type) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(dataType);
		AnnotationHelper.addAnnotation(AnnotationHelper.createEAnnotation(attribute), "DATA_TYPE", Integer.toString(type));
		return attribute;
	}
}
