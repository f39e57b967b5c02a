/*
 * Checks that loggers from LogFactory, got by class and by name, pass each message to Log4J at its
 * own level with the same message object and throwable, where RecordingAppender collects the
 * events. Events are matched by index, so the ten calls and the levels array must stay in the same
 * order. The size check expects exactly ten events, so the two trace calls must produce none.
 * EVENTS is static and is not cleared here, so any earlier logging in the same JVM would shift the
 * indices.
 */
package de.fraunhofer.ipsi.agilo.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class Log4JLoggerTest {

	@Test
	public void handsEveryLevelOnToLog4JAndHonoursItsThreshold() {
		ILogger byClass = LogFactory.getLogger(Log4JLoggerTest.class);
		ILogger byName = LogFactory.getLogger("log4j.byName");
		Object[] messages = new Object[10];
		for (int i = 0; i < messages.length; i++) {
			// StringBuilder messages let assertSame prove the object is passed on as it is rather
			// than turned into a String.
			messages[i] = new StringBuilder("message ").append(i);
		}
		Throwable t = new IllegalStateException("cause");
		byClass.fatal(messages[0]);
		byClass.fatal(messages[1], t);
		byClass.error(messages[2]);
		byClass.error(messages[3], t);
		byClass.warn(messages[4]);
		byName.warn(messages[5], t);
		byName.info(messages[6]);
		byName.info(messages[7], t);
		byName.debug(messages[8]);
		byName.debug(messages[9], t);
		byName.trace("below the threshold");
		byName.trace("below the threshold", t);

		assertTrue(byClass.isInfoEnabled());
		assertTrue(byName.isDebugEnabled());
		assertFalse(byName.isTraceEnabled());
		Level[] levels = {Level.FATAL, Level.FATAL, Level.ERROR, Level.ERROR, Level.WARN,
				Level.WARN, Level.INFO, Level.INFO, Level.DEBUG, Level.DEBUG};
		assertEquals(levels.length, RecordingAppender.EVENTS.size());
		for (int i = 0; i < levels.length; i++) {
			LoggingEvent event = RecordingAppender.EVENTS.get(i);
			// Indices 0 to 4 came from byClass, whose logger name is the fully qualified class
			// name; the rest came from the name given.
			assertEquals(i < 5 ? Log4JLoggerTest.class.getName() : "log4j.byName", event.getLoggerName());
			assertEquals(levels[i], event.getLevel());
			assertSame(messages[i], event.getMessage());
			// Even indices were logged without a throwable and odd ones with t.
			if (i % 2 == 0) {
				assertNull(event.getThrowableInformation());
			} else {
				assertSame(t, event.getThrowableInformation().getThrowable());
			}
		}
	}
}
