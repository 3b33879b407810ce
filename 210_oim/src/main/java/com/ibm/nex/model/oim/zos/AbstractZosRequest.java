/*
 * Marker for z/OS requests; extends Request and adds no members.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.Request;

public interface AbstractZosRequest extends Request
{

}
