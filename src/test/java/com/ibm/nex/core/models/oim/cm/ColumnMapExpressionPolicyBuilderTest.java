package com.ibm.nex.core.models.oim.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The column map expressions of a column map turned into policies: the factory picks the builder of
 * an assignment's left side (the source expression) and the builder reads the columns it names.
 */
public class ColumnMapExpressionPolicyBuilderTest {

	private static final String LUA_POLICY = "com.ibm.nex.core.models.oim.luaProcedurePolicy";

	private static final String DESTINATION_COLUMNS = "com.ibm.nex.core.models.oim.destinationColumns";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;

	/**
	 * The policies, with a destination column list on the column map procedure policy, and the
	 * builders of the column map expressions (the lookup builder under two policy ids).
	 */
	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		host.contributePolicyParts();
		// The lookup builder is registered under two policy ids. The destination column list is
		// declared only on LUA_POLICY, so only that policy can carry the property read back below.
		host.contribute("com.ibm.nex.core.models.oim", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plugin>\n"
				+ "   <extension-point id=\"ColumnMapExpressionPolicyBuilder\" name=\"Column Map Expression Policy Builder\"/>\n"
				+ "   <extension point=\"com.ibm.nex.core.models.oim.ColumnMapExpressionPolicyBuilder\">\n"
				+ "      <expressionPolicyBuilder id=\"lookup\" policyBuilder=\"" + LookupExpressionPolicyBuilder.class.getName() + "\">\n"
				+ "         <policyRef ref=\"" + LUA_POLICY + "\"/>\n"
				+ "         <policyRef ref=\"com.ibm.nex.core.models.oim.globalLuaProcedurePolicy\"/>\n"
				+ "      </expressionPolicyBuilder>\n"
				+ "   </extension>\n"
				+ "   <extension point=\"com.ibm.nex.core.models.policy.PolicyProperty\">\n"
				+ "      <policyProperty id=\"" + DESTINATION_COLUMNS + "\" label=\"Destination\" description=\"The destination columns\">\n"
				+ "         <policyRef ref=\"" + LUA_POLICY + "\"/>\n"
				+ "         <inputProperty/>\n"
				+ "         <javaType><listType><collectionJavaType><stringType/></collectionJavaType></listType></javaType>\n"
				+ "         <propertyType><literal/></propertyType>\n"
				+ "      </policyProperty>\n"
				+ "   </extension>\n</plugin>\n");
		host.startPolicyPlugins();
	}

	@AfterClass
	public static void stop() throws Exception {
		host.stop();
	}

	private static ColumnMapEntryAssignment assignment(String left, String right) {
		ColumnMapEntryAssignment assignment = DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
		assignment.setLeft(left);
		assignment.setRight(right);
		return assignment;
	}

	private static List<String> destinationColumns(AbstractColumnMapExpressionPolicyBuilder builder, String left) throws Exception {
		// The id must be LUA_POLICY, since only that policy declares DESTINATION_COLUMNS.
		builder.setPolicyId(LUA_POLICY);
		// Only the left side is parsed, so the right side stays a fixed TARGET.
		builder.setColumnAssignment(assignment(left, "TARGET"));
		PolicyBinding binding = (PolicyBinding) builder.build();
		return PolicyModelHelper.getListPropertyValues(binding.getPolicy(), DESTINATION_COLUMNS);
	}

	/** A lookup with search, destination and values lists gives its destination columns. */
	@Test
	public void lookupGivesTheDestinationColumns() throws Exception {
		// The columns come from DEST(D1, D2) only; the search and values lists add nothing.
		assertEquals(Arrays.asList("D1", "D2"), destinationColumns(new LookupExpressionPolicyBuilder(),
				"LOOKUP(SRCSEARCH(S1) DEST(D1, D2) VALUES(V1, V2))"));
	}

	/** A hash lookup of the DEST, VALUES, SRCSEARCH layout, and one of the DEST-only form. */
	@Test
	public void hashLookupGivesTheDestinationColumns() throws Exception {
		// In both layouts the columns are read from the list nested inside DEST, whether it is
		// named VALUES or SEARCH_VALUES.
		assertEquals(Arrays.asList("D1", "D2"), destinationColumns(new HashLookupExpressionPolicyBuilder(),
				"HASH_LOOKUP(DEST(VALUES(D1, D2) SRCSEARCH(S1))"));
		assertEquals(Arrays.asList("D1", "D2"), destinationColumns(new HashLookupExpressionPolicyBuilder(),
				"HASH_LOOKUP(TARGET, DEST(SEARCH_VALUES(D1, D2))"));
	}

	/** A builder registered under two policy ids builds each policy with its own id. */
	@Test
	public void eachPolicyIdGetsItsBuilder() throws Exception {
		DefaultColumnMapExpressionPolicyBuilderFactory factory = new DefaultColumnMapExpressionPolicyBuilderFactory();
		for (String policyId : new String[] { LUA_POLICY, "com.ibm.nex.core.models.oim.globalLuaProcedurePolicy" }) {
			// The same assignment is used for both ids, so the id the builder reports comes only
			// from the one it was asked for.
			AbstractColumnMapExpressionPolicyBuilder builder = factory.getPolicyBuilder(policyId, assignment("LOOKUP(SRCSEARCH(S1))", "TARGET"));
			assertEquals(policyId, builder.getPolicyId());
		}
	}

	/** A left side of the lone token TRANS matches none of the TRANS builders. */
	@Test
	public void loneTransMatchesNoTransBuilder() {
		ColumnMapExpressionPolicyBuilderContext context = new ColumnMapExpressionPolicyBuilderContext();
		ColumnMapEntryAssignment assignment = assignment("TRANS", "TARGET");
		// One parse is shared by every builder, as the factory's context would be.
		context.parse(assignment);
		for (AbstractColumnMapExpressionPolicyBuilder builder : new AbstractColumnMapExpressionPolicyBuilder[] {
				new AffinityExpressionPolicyBuilder(), new TransCCNFunctionExpressionPolicyBuilder(),
				new TransCOLFunctionExpressionPolicyBuilder(), new TransEMLFunctionExpressionPolicyBuilder(),
				new TransFILLFunctionExpressionPolicyBuilder(), new TransNIDFunctionExpressionPolicyBuilder(),
				new TransSSNFunctionExpressionPolicyBuilder() }) {
			builder.setContext(context);
			// The class name is the message, so a failure names the builder that matched.
			assertFalse(builder.getClass().getSimpleName(), builder.match(assignment));
		}
	}

	/** An assignment without a left side, parsed after another one, keeps none of its tokens. */
	@Test
	public void assignmentWithoutLeftSideKeepsNoEarlierTokens() {
		ColumnMapExpressionPolicyBuilderContext context = new ColumnMapExpressionPolicyBuilderContext();
		// These tokens would match the affinity builder if the next parse kept them.
		context.parse(assignment("TRANS PRO=AFF", "TARGET"));
		ColumnMapEntryAssignment assignment = assignment(null, "TARGET");
		context.parse(assignment);
		// With no left side the parts become null, not just empty.
		assertNull(context.getSpaceSeparatedParts());
		AffinityExpressionPolicyBuilder builder = new AffinityExpressionPolicyBuilder();
		builder.setContext(context);
		assertFalse(builder.match(assignment));
	}
}
