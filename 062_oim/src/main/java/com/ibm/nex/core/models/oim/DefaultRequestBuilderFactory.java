package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.oim.delete.DefaultDeleteRequestBuilder;
import com.ibm.nex.core.models.oim.extract.DefaultExtractRequestBuilder;
import com.ibm.nex.core.models.oim.insert.DefaultInsertRequestBuilder;
import com.ibm.nex.core.models.oim.load.DefaultLoadRequestBuilder;
import com.ibm.nex.core.models.oim.restore.DefaultRestoreRequestBuilder;

/**
 * Gives the builder of the request of a service by the service's type (the request's model
 * class name). Only the distributed requests have builders; the product platform does not
 * change the builder of a type.
 */
public class DefaultRequestBuilderFactory {

	/**
	 * @param serviceType the service type, e.g. "com.ibm.nex.model.oim.distributed.ExtractRequest"
	 * @param productPlatform the product platform of the service
	 * @return a new builder, or null when the type has none
	 */
	public static RequestBuilder getRequestBuilder(String serviceType, String productPlatform) {
		// The constant is on the left of each equals, so a null service type falls through to null
		// and does not throw.
		if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType)) { //$NON-NLS-1$
			// Each call returns a new builder, so a caller's builder state is never shared with
			// another caller's.
			return new DefaultExtractRequestBuilder();
		}
		if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType)) { //$NON-NLS-1$
			return new DefaultInsertRequestBuilder();
		}
		if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType)) { //$NON-NLS-1$
			return new DefaultLoadRequestBuilder();
		}
		if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType)) { //$NON-NLS-1$
			return new DefaultDeleteRequestBuilder();
		}
		if ("com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType)) { //$NON-NLS-1$
			return new DefaultRestoreRequestBuilder();
		}
		return null;
	}

	/**
	 * Only the static method is meant to be used; no instance can be made.
	 */
	private DefaultRequestBuilderFactory() {
	}
}
