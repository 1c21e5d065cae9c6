/*
 * Lets a report producer save summary and data rows, then supply the saved file's path and a mail
 * subject.
 */
package com.ixsalia.export;

import java.util.ArrayList;
import java.util.HashMap;

public interface ExportSource {
	void saveExport(ArrayList<HashMap<String, String>> summaryRows, ArrayList<HashMap<String, String>> dataRows);
	String getFilePath();
	String getSubject();
}
