/*
 * Checks that setting REUSE_DICTIONARY through a z/OS load request's property source changes the
 * request itself.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.ZosFactory;

public class LoadRequestPropertySourceTest {

	@Test
	public void reuseDictionaryCanBeChanged() {
		LoadRequest request = ZosFactory.eINSTANCE.createLoadRequest();
		// Starting at NO makes the change to YES visible on the model.
		request.setReuseDictionary(YesNoChoice.NO);
		LoadRequestPropertySource source = new LoadRequestPropertySource();
		source.setObject(request);

		source.setPropertyValue(LoadRequestProperties.REUSE_DICTIONARY, YesNoChoice.YES);

		assertEquals(YesNoChoice.YES, request.getReuseDictionary());
	}
}
