/*
 * Chooses the load request policy binding builder that matches the concrete database alias type.
 * The factory keeps no state. Each call tests the alias against a chain of instanceof checks and
 * wraps it, cast to the matched type, in a new vendor-specific builder. The checks run in the
 * order listed and the first match wins, so a type that passed two checks would get the earlier
 * builder.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;

import org.eclipse.core.runtime.CoreException;

/**
 * The default implementation for getting the load request policy binding
 * builder.
 */
public class DefaultLoadRequestPolicyBindingBuilderFactory implements
		LoadRequestPolicyBindingBuilderFactory {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Constructs an instance of this class.
	 */
	public DefaultLoadRequestPolicyBindingBuilderFactory() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.oim.load.LoadRequestPolicyBindingBuilderFactory
	 * #getLoadRequestPolicyBindingBuilder
	 * (com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias)
	 */
	@Override
	public LoadRequestPolicyBindingBuilder getLoadRequestPolicyBindingBuilder(
			AbstractLoadDBAlias dbAlias) throws CoreException {
		// A null alias gives null rather than an exception, so callers must check the result
		// before using it.
		if (dbAlias == null)
			return null;

		else if (dbAlias instanceof OracleDBAlias)
			return new OracleLoadRequestPolicyBindingBuilder((OracleDBAlias) dbAlias);
		else if (dbAlias instanceof SybaseDBAlias)
			return new SybaseLoadRequestPolicyBindingBuilder((SybaseDBAlias) dbAlias);
		else if (dbAlias instanceof InformixDBAlias)
			return new InformixLoadRequestPolicyBindingBuilder(
					(InformixDBAlias) dbAlias);
		else if (dbAlias instanceof SQLServerDBAlias)
			return new MSSqlServerLoadRequestPolicyBindingBuilder(
					(SQLServerDBAlias) dbAlias);
		else if (dbAlias instanceof TeradataDBAlias)
			return new TeradataLoadRequestPolicyBindingBuilder(
					(TeradataDBAlias) dbAlias);
		else if (dbAlias instanceof DB2CSDBAlias)
			return new Db2LuwLoadRequestPolicyBindingBuilder(
					(DB2CSDBAlias) dbAlias);
		else if (dbAlias instanceof DB2MFDBAlias)
			return new Db2zOSLoadRequestPolicyBindingBuilder(
					(DB2MFDBAlias) dbAlias);
		else if (dbAlias instanceof NetezzaDBAlias)
			return new NetezzaLoadRequestPolicyBindingBuilder(
					(NetezzaDBAlias) dbAlias);
		else if (dbAlias instanceof HadoopDBAlias)
			return new HadoopHiveLoadRequestPolicyBindingBuilder(
					(HadoopDBAlias) dbAlias);

		// Reached only when the alias is none of the nine listed types. Such aliases also get
		// null, which callers cannot tell apart from the null-input case, so a new vendor alias
		// type needs its own branch above.
		return null;
	}
}
