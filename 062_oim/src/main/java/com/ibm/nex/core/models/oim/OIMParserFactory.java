package com.ibm.nex.core.models.oim;

import java.util.List;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.zos.ZosPackage;

/**
 * Chooses the parser of a set of OIM objects by their platform: objects of the z/OS model get the
 * z/OS parser, all others the distributed one.
 */
public class OIMParserFactory {

	public static OIMParser getOIMParser(List<OIMObject> oimObjects) {
		if (oimObjects != null) {
			for (OIMObject oimObject : oimObjects) {
				// A single z/OS object is enough to give the whole set the z/OS parser. A null or
				// empty list gets the distributed parser.
				if (oimObject.eClass().getEPackage() == ZosPackage.eINSTANCE) {
					return new ZOSOIMParser(oimObjects);
				}
			}
		}
		return new DistributedOIMParser(oimObjects);
	}
}
