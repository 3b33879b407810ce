/*
 * Stand-in for the exceptions of the licence metering toolkit com.ibm.it.rome.xslm, which no
 * registry serves. Only the exception types the callers in this project catch.
 */
package com.ibm.it.rome.xslm;

public class Exceptions {

	public static class ITLMException extends Exception {
		private static final long serialVersionUID = 1L;

		public ITLMException(String message) {
			super(message);
		}
	}

	public static class ITLMInternalError extends ITLMException {
		private static final long serialVersionUID = 1L;

		public ITLMInternalError(String message) {
			super(message);
		}
	}

	public static class ITLMInvalidParameterException extends ITLMException {
		private static final long serialVersionUID = 1L;

		public ITLMInvalidParameterException(String message) {
			super(message);
		}
	}

	public static class ITLMNoValidLicenseException extends ITLMException {
		private static final long serialVersionUID = 1L;

		public ITLMNoValidLicenseException(String message) {
			super(message);
		}
	}

	public static class ITLMNotEnoughCapacityException extends ITLMException {
		private static final long serialVersionUID = 1L;

		public ITLMNotEnoughCapacityException(String message) {
			super(message);
		}
	}

	public static class ITLMServerNotRespondingException extends ITLMException {
		private static final long serialVersionUID = 1L;

		public ITLMServerNotRespondingException(String message) {
			super(message);
		}
	}
}
