// Stand-in for the WebLogic server's Action: holds the action object of
// a registration.
package weblogic.event.actions;

import weblogic.common.ParamSet;

public class Action {
	private ActionNull action;
	private ParamSet params;

	public Action(ActionNull action, ParamSet params) {
		this.action = action;
		this.params = params;
	}

	public ActionNull getAction() {
		return action;
	}
}
