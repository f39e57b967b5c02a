/*
 * Runs with the throwing option set, so class loggers are expected to come wrapped in
 * ThrowingLoggerProxy. Each error and fatal overload must log exactly one event at its own level,
 * then throw a RuntimeException that carries String.valueOf(message) and the given cause.
 */
package de.fraunhofer.ipsi.agilo.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.apache.log4j.Level;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** Runs in a JVM of its own, started with agilo.logging.useThrowingLogger=true (see pom.xml). */
public class ThrowingLoggerProxyTest {

	/**
	 * An Integer rather than a String, so the expected message "42" shows the String.valueOf
	 * conversion.
	 */
	private static final Integer MESSAGE = Integer.valueOf(42);

	@Test
	public void errorAndFatalThrowAfterLoggingOnlyForClassLoggers() {
		ILogger logger = LogFactory.getLogger(ThrowingLoggerProxyTest.class);
		Throwable t = new IllegalStateException("cause");
		assertThrowsAfterLogging(Level.ERROR, null, () -> logger.error(MESSAGE));
		assertThrowsAfterLogging(Level.ERROR, t, () -> logger.error(MESSAGE, t));
		assertThrowsAfterLogging(Level.FATAL, null, () -> logger.fatal(MESSAGE));
		assertThrowsAfterLogging(Level.FATAL, t, () -> logger.fatal(MESSAGE, t));

		logger.warn(MESSAGE, t);
		LogFactory.getLogger("throwing.byName").error(MESSAGE);
		// Four throwing calls, the warn and the by-name error make six; the by-name error must not
		// throw, showing that name loggers are not wrapped.
		assertEquals(6, RecordingAppender.EVENTS.size());
	}

	private static void assertThrowsAfterLogging(Level level, Throwable cause, ThrowingRunnable call) {
		int logged = RecordingAppender.EVENTS.size();
		RuntimeException e = assertThrows(RuntimeException.class, call);
		assertEquals("42", e.getMessage());
		assertSame(cause, e.getCause());
		// Counting after the exception proves the event was logged before the throw.
		assertEquals(logged + 1, RecordingAppender.EVENTS.size());
		assertEquals(level, RecordingAppender.EVENTS.get(logged).getLevel());
	}
}
