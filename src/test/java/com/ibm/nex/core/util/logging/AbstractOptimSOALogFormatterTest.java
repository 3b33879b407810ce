/*
 * Checks two things about the log formatters: two formatter instances used at the same time on two
 * threads each keep giving one line for one record, and message parameters are filled in. Each
 * worker formats its record 100000 times and returns the first line that differs from its first
 * result, or an empty string when none does.
 */
package com.ibm.nex.core.util.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class AbstractOptimSOALogFormatterTest {

	/**
	 * Two formatters, as on two handlers, format at the same time on two threads; each line keeps
	 * its own record's date.
	 */
	@Test
	public void twoFormattersOnTwoThreadsKeepTheirDates() throws Exception {
		ExecutorService threads = Executors.newFixedThreadPool(2);
		try {
			Future<String> first = threads.submit(formatMany(new OptimSOALightLogFormatter(), 0L));
			// The second record has a different instant, so a date leaking from one formatter into
			// the other would change a line.
			Future<String> second = threads.submit(formatMany(new OptimSOALightLogFormatter(), 400000000000L));
			// An empty string means every line matched the first one.
			assertEquals("", first.get());
			assertEquals("", second.get());
		} finally {
			threads.shutdown();
		}
	}

	@Test
	public void parametersAreSubstitutedIntoTheMessage() {
		LogRecord record = new LogRecord(Level.INFO, "copied {0} rows");
		record.setLoggerName("a.Foo");
		record.setParameters(new Object[] {"3"});
		// The light format shows the last part of the logger name a.Foo in brackets; for the heavy
		// format only the "]: " before the message is checked.
		assertTrue(new OptimSOALightLogFormatter().format(record).contains("[Foo]: copied 3 rows"));
		assertTrue(new OptimSOAHeavyLogFormatter().format(record).contains("]: copied 3 rows"));
	}

	private static Callable<String> formatMany(final OptimSOALightLogFormatter formatter, final long millis) {
		return new Callable<String>() {
			public String call() {
				LogRecord record = new LogRecord(Level.INFO, "text");
				record.setLoggerName("a.Foo");
				record.setInstant(Instant.ofEpochMilli(millis));
				// The expected line comes from the formatter itself, so the test needs to know
				// neither the format nor the time zone.
				String expected = formatter.format(record);
				for (int i = 0; i < 100000; i++) {
					String line = formatter.format(record);
					if (!line.equals(expected)) {
						return line;
					}
				}
				return "";
			}
		};
	}
}
