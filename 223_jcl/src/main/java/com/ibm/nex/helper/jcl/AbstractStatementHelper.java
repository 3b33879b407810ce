package com.ibm.nex.helper.jcl;

import com.ibm.nex.model.jcl.JCLFactory;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.PositionalParameter;

/**
 * The parameters of one statement: positional ones first, then keywords in the order they were
 * first set.
 */
public abstract class AbstractStatementHelper {

	/**
	 * Each helper owns one parameter field. The statement helpers attach it to their statement in
	 * their constructors, so every later change shows in the statement.
	 */
	private ParameterField parameterField = JCLFactory.eINSTANCE.createParameterField();

	protected ParameterField getParameterField() {
		return parameterField;
	}

	protected static NameField createName(String name) {
		NameField nameField = JCLFactory.eINSTANCE.createNameField();
		nameField.setName(name);
		return nameField;
	}

	protected void addPositionalParameter(String value) {
		PositionalParameter parameter = JCLFactory.eINSTANCE.createPositionalParameter();
		parameter.setValue(value);
		// Positional parameters keep the order of the calls.
		parameterField.getPositionalParameters().add(parameter);
	}

	/**
	 * Adds the keyword, even when it is already there.
	 */
	public KeywordParameter addKeywordParameter(String key, String value) {
		KeywordParameter parameter = JCLFactory.eINSTANCE.createKeywordParameter();
		parameter.setKey(key);
		parameter.setValue(value);
		parameterField.getKeywordParameters().add(parameter);
		return parameter;
	}

	/**
	 * Sets the value of the keyword, in its place when it is already there; a <code>null</code>
	 * value removes it.
	 */
	protected void setKeywordParameter(String key, String value) {
		// Only the first keyword with this key is changed or removed; duplicates added later by
		// addKeywordParameter stay. Removing inside the for-each is allowed because the method
		// returns at once.
		for (KeywordParameter parameter : parameterField.getKeywordParameters()) {
			if (parameter.getKey().equals(key)) {
				if (value == null) {
					parameterField.getKeywordParameters().remove(parameter);
				} else {
					parameter.setValue(value);
				}
				return;
			}
		}
		if (value != null) {
			addKeywordParameter(key, value);
		}
	}

	/**
	 * @return the single value as it is, several as a parenthesised list with empty places for the
	 * missing ones in between, e.g. (OLD,,DELETE); <code>null</code> when all are missing
	 */
	protected static String toList(Object... values) {
		int count = values.length;
		// Trailing nulls are dropped first so no trailing commas are written: (NEW,CATLG,null)
		// gives (NEW,CATLG), while (null,null,DELETE) gives (,,DELETE).
		while (count > 0 && values[count - 1] == null) {
			count--;
		}
		if (count == 0) {
			return null;
		}
		if (count == 1) {
			// values[0] is not null here because trailing nulls were dropped; for example
			// (SHR,null,null) gives SHR without parentheses.
			return values[0].toString();
		}
		StringBuilder builder = new StringBuilder("(");
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				builder.append(',');
			}
			if (values[i] != null) {
				builder.append(values[i]);
			}
		}
		return builder.append(')').toString();
	}
}
