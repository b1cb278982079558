/*
 * A type-only pattern matches any subsystem, a subsystem-only pattern matches any type, and a null
 * subsystem never matches a named one.
 */
package plugin.ejb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MessagePatternTest {
	@Test
	void noneTypeAndNullSubsystemAreWildcards() {
		MessagePattern errors = new MessagePattern(LogMessage.ERROR);
		assertTrue(errors.match(LogMessage.ERROR, "JDBC"));
		assertFalse(errors.match(LogMessage.INFORM, "JDBC"));

		MessagePattern ejb = new MessagePattern("EJB");
		assertTrue(ejb.match(LogMessage.WARNING, "EJB"));
		assertFalse(ejb.match(LogMessage.WARNING, "RMI"));
		assertFalse(ejb.match(LogMessage.WARNING, null));
	}
}
