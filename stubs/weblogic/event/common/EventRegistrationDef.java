// Stand-in for the WebLogic server's EventRegistrationDef: a registration
// of an evaluator and an action on an event topic.
package weblogic.event.common;

import weblogic.event.actions.Action;
import weblogic.event.evaluators.Evaluate;

public class EventRegistrationDef {
	private String topic;
	private Evaluate evaluate;
	private Action action;

	public EventRegistrationDef(String topic, Evaluate evaluate, Action action) {
		this.topic = topic;
		this.evaluate = evaluate;
		this.action = action;
	}

	public void register() throws EventRegistrationException {
	}

	public void unregister() throws EventRegistrationException {
	}
}
