// Stand-in for the WebLogic server's EventMessageDef: an event with its parameters.
package weblogic.event.common;

import weblogic.common.ParamSet;

public class EventMessageDef {
	private ParamSet parameters;

	public EventMessageDef(ParamSet parameters) {
		this.parameters = parameters;
	}

	public ParamSet getParameters() {
		return parameters;
	}
}
