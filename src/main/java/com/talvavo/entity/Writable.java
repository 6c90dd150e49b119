/*
 * Contract for records exported as ';'-separated text lines or as spreadsheet row arrays.
 */
package com.talvavo.entity;

public interface Writable {

	public static final char FIELD_SEPARATOR = ';';

	public String writeTitleLine();
	
	public String writeLine();
	
	public String[] writeTitleArray();
	
	public Object[] writeArray();
}
