// Stand-in for Visual Cafe's debugger DebugEnabler: its message window is
// standard output here, each message after its level.
package com.symantec.itools.distdbg.agents.registry;

public class DebugEnabler {
	public static void logInformation(String msg) {
		System.out.println("Information: " + msg);
	}

	public static void logWarning(String msg) {
		System.out.println("Warning: " + msg);
	}

	public static void logError(String msg) {
		System.out.println("Error: " + msg);
	}
}
