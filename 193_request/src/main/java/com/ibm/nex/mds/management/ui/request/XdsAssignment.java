package com.ibm.nex.mds.management.ui.request;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.svc.ExecutionPlan;

/**
 * What the run request pages gather about one source/target pair of a service: the service and
 * its logical model and execution plan, the MDS (profile, location, name, container and its
 * character set) and the native data stores (ODA profiles and character sets) it is paired with.
 * The pages fill the fields in place.
 */
public class XdsAssignment {

	/**
	 * The side of the service a page assigns a data store to.
	 */
	public enum Direction {
		SOURCE, TARGET, BOTH
	}

	/**
	 * Every field starts null and stays so until a page sets it.
	 */
	public Direction mdsDirection;

	public String soaService;

	public Package svcLdm;

	public ExecutionPlan svcExecPlan;

	public String mdsOdaProfileToUse;

	public String mdsLocation;

	public String mdsName;

	public String mdsSvcContainer;

	public String mdsCtsCharSet;

	/**
	 * The source and target native data stores each keep their own ODA profile and character set.
	 */
	public String srcNdsOdaProfile;

	public String srcNdsCharSet;

	public String tarNdsOdaProfile;

	public String tarNdsCharSet;
}
