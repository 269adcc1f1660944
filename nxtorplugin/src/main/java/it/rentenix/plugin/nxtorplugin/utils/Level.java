/*
 * Grades a check result; CheckResult.fallito treats every value except PASSED as a failure.
 */
package it.rentenix.plugin.nxtorplugin.utils;

public enum Level {
	PROBALY, 
	DEFINITELY,
	PASSED
}
