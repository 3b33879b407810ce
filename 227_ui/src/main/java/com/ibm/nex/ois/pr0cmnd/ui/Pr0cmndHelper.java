/*
 * Static lookups that give a request model's type keyword and its name. Both first unwrap a
 * DistributedServiceRequest to the request it holds, then test the result's class.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Pr0cmndHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private Pr0cmndHelper() {

	}

	/**
	 * Returns one of seven fixed keywords by instanceof checks, or null for a null model or any
	 * other type; a DistributedServiceRequest wrapping an ExtractRequest yields "EXTRACT".
	 */
	public static String getRequestType(SQLObject model) {
		Object o = model;
		if (o instanceof DistributedServiceRequest) {
			o = ((DistributedServiceRequest) o).getRequest();
		}

		if (o instanceof ArchiveRequest) {
			return "ARCHIVE";
		}

		if (o instanceof ConvertRequest) {
			return "CONVERT";
		}

		if (o instanceof DeleteRequest) {
			return "DELETE";
		}

		if (o instanceof ExtractRequest) {
			return "EXTRACT";
		}

		if (o instanceof InsertRequest) {
			return "INSERT";
		}

		if (o instanceof LoadRequest) {
			return "LOAD";
		}

		if (o instanceof RestoreRequest) {
			return "RESTORE";
		}

		return null;
	}

	public static String getRequestName(SQLObject model) {
		Object o = model;
		if (o instanceof DistributedServiceRequest) {
			o = ((DistributedServiceRequest) o).getRequest();
		}

		// Null input, or a wrapped request that is not an AbstractDistributedRequest, returns null
		// rather than throwing.
		if (!(o instanceof AbstractDistributedRequest)) {
			return null;
		}

		return ((AbstractDistributedRequest) o).getName();
	}
}
