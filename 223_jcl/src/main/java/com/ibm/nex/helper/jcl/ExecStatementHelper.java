/*
 * Wraps an EXEC statement model and fills its parameter field in the constructor from the step
 * name, procedure, program and PARM values. REGION is the only parameter that can be set
 * afterwards.
 */
package com.ibm.nex.helper.jcl;

import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.JCLFactory;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.PositionalParameter;

/**
 * Fills an EXEC statement, which runs a program or a procedure.
 */
public class ExecStatementHelper extends AbstractStatementHelper {

	private EXECStatement statement;

	ExecStatementHelper(EXECStatement statement, String stepName, String program, String procedure, String... parms) {
		this.statement = statement;
		if (stepName != null) {
			statement.setName(createName(stepName));
		}
		statement.setParameter(getParameterField());
		// The procedure is a positional parameter, so it is added before any keyword and comes
		// first in the statement.
		if (procedure != null) {
			addPositionalParameter(procedure);
		}
		if (program != null) {
			setKeywordParameter("PGM", program); //$NON-NLS-1$
		}
		// One value becomes PARM=value. Several values become a PARM keyword with a null value of
		// its own and one positional subparameter for each value, in the order given.
		if (parms != null && parms.length == 1) {
			setKeywordParameter("PARM", parms[0]); //$NON-NLS-1$
		} else if (parms != null && parms.length > 1) {
			KeywordParameter parm = addKeywordParameter("PARM", null); //$NON-NLS-1$
			for (String value : parms) {
				PositionalParameter subParameter = JCLFactory.eINSTANCE.createPositionalParameter();
				subParameter.setValue(value);
				parm.getSubParameters().add(subParameter);
			}
		}
	}

	public EXECStatement getStatement() {
		return statement;
	}

	/**
	 * A null region removes REGION; a second call replaces the value in its existing place.
	 */
	public void setRegion(String region) {
		setKeywordParameter("REGION", region); //$NON-NLS-1$
	}
}
