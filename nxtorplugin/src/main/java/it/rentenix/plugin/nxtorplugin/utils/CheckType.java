package it.rentenix.plugin.nxtorplugin.utils;

/**
 * The check that produced a CheckResult: one for each check in the anticheat package.
 */
public enum CheckType {
	FLY,
	REACH
}
