// Stand-in for the WebLogic server's start: runs the startup class named as
// the first argument, then posts each line of standard input as a
// WEBLOGIC.LOG event whose Entry is that line, as the server does for each
// entry that it logs.
package weblogic;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import weblogic.common.ParamSet;
import weblogic.event.common.EventRegistrationDef;

public class Server {
	public static void main(String args[]) throws Exception {
		String startupArgs[] = new String[args.length - 1];
		System.arraycopy(args, 1, startupArgs, 0, startupArgs.length);
		Class.forName(args[0]).getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { startupArgs });

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			ParamSet params = new ParamSet();
			params.setParam("Entry", line);
			EventRegistrationDef.post("WEBLOGIC.LOG", params);
		}
	}
}
