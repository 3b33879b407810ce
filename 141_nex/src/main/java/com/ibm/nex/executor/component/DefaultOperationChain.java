package com.ibm.nex.executor.component;

/**
 * The default implementation of an operation chain.
 *
 *
 */
public class DefaultOperationChain extends AbstractOperationChain {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Execute each operation of the chain in order. A failed operation either stops
	 * the chain or is logged, depending on whether the chain stops on error.
	 */
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {

		String name = getName();

		if (name == null) {
			throw new IllegalStateException("Name has not been set");
		}

		Operation[] operations = getOperations();

		// An empty array is rejected, so a chain always runs at least one operation.
		if (operations.length == 0) {
			throw new IllegalStateException("Operations have not been set");
		}

		int size = operations.length;

		for (int i = 0; i < size; i++) {
			Operation operation = operations[i];
			// Every operation runs under the chain's operation context, replacing any context it
			// had.
			operation.setOperationContext(getOperationContext());

			try {
				operation.execute(executorContext);
			} catch (Throwable e) {
				String message = String.format(
						"Operation '%s' at index %d failed in chain '%s'",
						operation.getName(), i, name);

				// When the chain stops on error, the cause is wrapped as code 4916 with name,
				// index and chain. Otherwise it is logged at info, and the next operation runs.
				if (willStopOnError()) {
					throw new OperationException(4916, new String[] {
					  operation.getName(),
					  Integer.toString(i),
					  name }, "Operation '{0}' at index {1} failed in chain '{2}'.", e);
				} else {
					info(message, e);
				}
			}
		}
	}
}
