// Stand-in for the WebLogic server's EventRegistrationException.
package weblogic.event.common;

public class EventRegistrationException extends Exception {
}
