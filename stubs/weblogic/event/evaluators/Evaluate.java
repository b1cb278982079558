// Stand-in for the WebLogic server's Evaluate: names the evaluator class of
// a registration.
package weblogic.event.evaluators;

import weblogic.common.ParamSet;

public class Evaluate {
	private String className;
	private ParamSet params;

	public Evaluate(String className, ParamSet params) {
		this.className = className;
		this.params = params;
	}

	// the registered action object is the evaluator when it is of the
	// named class
	public EvaluateDef evaluator(Object action) throws Exception {
		if (action.getClass().getName().equals(className)) {
			return (EvaluateDef) action;
		}
		return (EvaluateDef) Class.forName(className).newInstance();
	}
}
