package com.ixsalia.repair;

/**
 * A repair as the self-repair screen shows it: its code (id), the title of its confirm dialog and
 * the text telling what it does.
 */
public class RepairInfo {
	public int id;
	public String title;
	public String content;

	public RepairInfo(int id, String title, String content) {
		this.id = id;
		this.title = title;
		this.content = content;
	}
}
