/*
 * Holds a clip's display title and raw audio resource id, both set by the only constructor and
 * only read afterward.
 */
package com.lorvitix.populartoneswhatstones;

public class Clip {
	private String m_title = "not found";
	private int m_resourceId = R.raw.oundi1;
	
	public Clip(String title, int resourceId){
		m_title = title;
		m_resourceId = resourceId;
	}
	
	public int getResourceId(){
		return m_resourceId;
	}
	
	public String getTitle(){
		return m_title;
	}
}
