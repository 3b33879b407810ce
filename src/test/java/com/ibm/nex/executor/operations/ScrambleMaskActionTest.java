/*
 * Checks that a scramble mask action, configured with a provider class name and input and output
 * item paths, masks an item of the current record in place. The record is a map-backed Record
 * placed on the operation context. The action is set up, run once, then torn down. A second test
 * checks that setup refuses an action without an output path.
 */
package com.ibm.nex.executor.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.datastore.component.ChangeSummary;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.dm.provider.deidentification.ScrambleMaskProvider;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The mask action of the executor: a scramble action set up as the plan builder sets it up masks
 * the item of the current record through its provider.
 */
public class ScrambleMaskActionTest {

	/**
	 * The record holds the item under this path alone, while the action's paths below carry a
	 * model and package prefix ahead of it.
	 */
	private static final String ITEM = "/SCHEMA/CUSTOMER/NAME";

	@Test
	public void masksTheItemOfTheCurrentRecordThroughTheProvider() throws Exception {
		// Both paths name the same item, so the masked value is written back over the original.
		ScrambleMaskAction action = createAction("/model.ldm/Package1" + ITEM, "/model.ldm/Package1" + ITEM);
		// setUpAction is given no descriptor; the provider class name and the paths are all it
		// needs here.
		assertTrue(action.setUpAction(null));
		MapRecord record = new MapRecord();
		record.items.put(ITEM, "Margaret Hamilton");
		OperationContext context = new OperationContext();
		// The action finds its record through the context's current record.
		context.setCurrentRecord(record);

		assertTrue(action.doAction(context));

		String masked = (String) record.items.get(ITEM);
		// The scrambled value keeps the 17-character length of the input but must differ from it.
		assertEquals("Margaret Hamilton".length(), masked.length());
		assertNotEquals("Margaret Hamilton", masked);
		assertTrue(action.tearDownAction(context));
	}

	@Test
	public void setUpFailsWithoutTheRequiredOutputPath() throws Exception {
		// Without the output path parameter, setUpAction returns false instead of throwing.
		ScrambleMaskAction action = createAction(ITEM, null);
		assertFalse(action.setUpAction(null));
	}

	/**
	 * Sets the provider class name and the input path, and sets the output path only when it is
	 * non-null. This is what lets the second test leave it out.
	 */
	private ScrambleMaskAction createAction(String inputPath, String outputPath) {
		ScrambleMaskAction action = new ScrambleMaskAction();
		action.setInputParameter(DefaultParameter.getInstance(AbstractMaskAction.INPUT_PROVIDER_CLASS_NAME, String.class),
				ScrambleMaskProvider.class.getName());
		action.setInputParameter(DefaultParameter.getInstance(AbstractMaskAction.INPUT_MASK_VALUE_PATH_PARAM_NAME, String.class), inputPath);
		if (outputPath != null) {
			action.setInputParameter(DefaultParameter.getInstance(AbstractMaskAction.OUTPUT_MASK_VALUE_PATH_PARAM_NAME, String.class),
					outputPath);
		}
		return action;
	}

	/** A record of named items held in a map. */
	private static class MapRecord implements Record {

		/**
		 * Exposed to the test so it can seed the item and read back the masked value.
		 */
		Map<String, Object> items = new HashMap<String, Object>();

		public Session getSession() {
			return null;
		}

		public Metadata getMetadata() {
			return null;
		}

		public Object getItem(String name) {
			return items.get(name);
		}

		public <T> T getItem(String name, Class<T> clazz) {
			// Class.cast throws ClassCastException if the stored item is not of the requested
			// type.
			return clazz.cast(items.get(name));
		}

		public Object getItem(int index) {
			throw new UnsupportedOperationException();
		}

		public <T> T getItem(int index, Class<T> clazz) {
			throw new UnsupportedOperationException();
		}

		public <T> void setItem(String name, T item) {
			items.put(name, item);
		}

		public <T> void setItem(int index, T item) {
			throw new UnsupportedOperationException();
		}

		public byte[] getBytes() {
			return null;
		}

		public void setBytes(byte[] bytes) {
		}

		public ChangeSummary getChangeSummary() {
			return null;
		}
	}
}
