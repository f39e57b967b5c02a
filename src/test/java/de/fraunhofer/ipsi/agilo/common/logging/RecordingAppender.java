package de.fraunhofer.ipsi.agilo.common.logging;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log4J appender of the tests, named in src/test/resources/log4j.properties; keeps every event it
 * is handed.
 */
public class RecordingAppender extends AppenderSkeleton {
	static final List<LoggingEvent> EVENTS = new ArrayList<LoggingEvent>();

	protected void append(LoggingEvent event) {
		EVENTS.add(event);
	}

	public void close() {
		// nothing to release
	}

	public boolean requiresLayout() {
		return false;
	}
}
