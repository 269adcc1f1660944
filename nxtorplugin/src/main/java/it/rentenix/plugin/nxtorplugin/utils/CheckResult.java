/*
 * Holds the outcome of one check: a Level, a message and a CheckType. All three are set in the
 * constructor and read through getters.
 */
package it.rentenix.plugin.nxtorplugin.utils;

public class CheckResult {
	private Level level;
	private String message;
	private CheckType tipo;
	
	public CheckResult(final Level level, final String message, final CheckType tipo) {
		this.level = level;
		this.message = message;
		this.tipo = tipo;
	}
	
	public Level getLevel() {
		return level;
	}
	
	public String getMessage() {
		return message;
	}
	
	public CheckType getType() {
		return tipo;
	}
	
	/**
	 * True for PROBALY and DEFINITELY; false only for PASSED.
	 */
	public boolean fallito() {
        if (level != Level.PASSED) {
            return true;
        }
        return false;
    }
}
