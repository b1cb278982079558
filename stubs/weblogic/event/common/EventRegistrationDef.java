// Stand-in for the WebLogic server's EventRegistrationDef: a registration
// of an evaluator and an action on an event topic, and the posting of an
// event to the registrations on its topic.
package weblogic.event.common;

import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.ParamSet;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionNull;
import weblogic.event.evaluators.Evaluate;

public class EventRegistrationDef {
	private static Hashtable topics = new Hashtable();

	private String topic;
	private Evaluate evaluate;
	private Action action;

	public EventRegistrationDef(String topic, Evaluate evaluate, Action action) {
		this.topic = topic;
		this.evaluate = evaluate;
		this.action = action;
	}

	public void register() throws EventRegistrationException {
		registrations(topic).addElement(this);
	}

	public void unregister() throws EventRegistrationException {
		registrations(topic).removeElement(this);
	}

	private static synchronized Vector registrations(String topic) {
		Vector registrations = (Vector) topics.get(topic);
		if (registrations == null) {
			registrations = new Vector();
			topics.put(topic, registrations);
		}
		return registrations;
	}

	public static void post(String topic, ParamSet params) throws Exception {
		EventMessageDef msg = new EventMessageDef(params);
		Object[] registrations = registrations(topic).toArray();
		for (int i = 0; i < registrations.length; i++) {
			EventRegistrationDef registration = (EventRegistrationDef) registrations[i];
			ActionNull target = registration.action.getAction();
			if (registration.evaluate.evaluator(target).evaluate(msg)) {
				target.action(msg);
			}
		}
	}
}
