// Stand-in for the WebLogic server's T3Services: the server's settings,
// answered from the JVM's system properties, and its event service.
package weblogic.common;

import java.util.Properties;

import weblogic.event.actions.Action;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.evaluators.Evaluate;

public class T3Services {
	private static T3Services services = new T3Services();

	public static T3Services getT3Services() {
		return services;
	}

	public Properties config() {
		return System.getProperties();
	}

	// the event service is served by this object too
	public T3Services events() {
		return this;
	}

	public EventRegistrationDef getEventRegistration(String topic, Evaluate evaluate, Action action) {
		return new EventRegistrationDef(topic, evaluate, action);
	}
}
