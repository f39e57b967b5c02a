/*
 * Covers the fallback path when Log4J is absent: LogFactory is expected to print a notice on
 * stdout and hand out SimpleLogger instances that write to stderr through java.util.logging. The
 * first test swaps System.out and System.err for in-memory buffers before any logger is obtained,
 * and restores them in finally so that later output stays visible. The second test checks that two
 * formatters running on separate threads do not mix up each other's timestamps.
 */
package de.fraunhofer.ipsi.agilo.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/** Runs in a JVM of its own whose classpath leaves Log4J out (see pom.xml). */
public class SimpleLoggerTest {

	@Test
	public void writesOneLinePerMessageToStderr() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		PrintStream stderr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		try {
			ILogger byClass = LogFactory.getLogger(SimpleLoggerTest.class);
			ILogger byName = LogFactory.getLogger("fallback.byName");
			byClass.fatal("stopped");
			byClass.error("failed", new IllegalStateException("cause"));
			byName.warn("careful");
			// This is the second request for the same name, yet the assertion on out expects the
			// notice only once.
			LogFactory.getLogger("fallback.byName").info("hello");
			byClass.debug("hidden");
			byClass.trace("hidden");

			assertTrue(byName.isInfoEnabled());
			assertFalse(byClass.isDebugEnabled());
			assertFalse(byClass.isTraceEnabled());
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		String lf = System.lineSeparator();
		// Three getLogger calls must still yield exactly one notice line.
		assertEquals("Log4J not found in classpath - Using fallback logger" + lf, out.toString());
		String[] lines = err.toString().split(lf);
		// fatal is expected as the java.util.logging level SEVERE, and the class logger shows only
		// the simple class name.
		assertTrue(lines[0], lines[0].endsWith("] SEVERE SimpleLoggerTest - stopped"));
		assertTrue(lines[1], lines[1].endsWith(" SimpleLoggerTest - failed"));
		// The stack trace follows the message, and its frame count varies, so the later lines are
		// indexed from the end.
		assertEquals("java.lang.IllegalStateException: cause", lines[2]);
		int last = lines.length - 1;
		// "fallback.byName" is expected to appear as "byName", the part after the last dot.
		assertTrue(lines[last - 1], lines[last - 1].endsWith("] WARNING byName - careful"));
		assertTrue(lines[last], lines[last].endsWith("] INFO byName - hello"));
		// debug and trace fall below the threshold, so neither writes anything.
		assertFalse(err.toString().contains("hidden"));
	}

	@Test
	public void loggersOnTwoThreadsKeepTheirOwnTimestamps() throws InterruptedException {
		final Formatter early = formatterOf("race.Early");
		final Formatter late = formatterOf("race.Late");
		String earlyLine = early.format(record(0L));
		// One thread formats time 2000000000000 ms while this one formats time 0 twenty thousand
		// times; each line must equal earlyLine.
		Thread other = new Thread() {
			public void run() {
				for (int i = 0; i < 20000; i++) {
					late.format(record(2000000000000L));
				}
			}
		};
		other.start();
		for (int i = 0; i < 20000; i++) {
			assertEquals(earlyLine, early.format(record(0L)));
		}
		other.join();
	}

	/**
	 * Constructing SimpleLogger is expected to add a handler to the java.util.logging logger of
	 * the same name; the first handler's formatter is returned.
	 */
	private static Formatter formatterOf(String name) {
		Logger logger = Logger.getLogger(name);
		new SimpleLogger(name);
		return logger.getHandlers()[0].getFormatter();
	}

	private static LogRecord record(long millis) {
		LogRecord record = new LogRecord(Level.INFO, "m");
		record.setMillis(millis);
		return record;
	}
}
