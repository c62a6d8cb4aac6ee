/*
 * Three boolean switches and two int rankings, set through either of two constructors or through
 * setters.
 */
package com.talrevo.bean;

/** 封禁奖惩实体类
 * 
 * 
 *
 */
public class Bean_Award {
	
	/**否违反写操守*/
	private boolean SCSwitch;
	
	
	/**是否封禁时间*/
	private boolean DLSwitch;
	
	/**是否参与竞技场*/
	private boolean JJCSwitch;
	
	/**上次名次*/
	private int SCmin;
	
	/**竞技场排名*/
	private int JJCmingci;

	/**
	 * Four-argument form: DLSwitch is not passed and keeps its default of false.
	 */
	public Bean_Award(boolean sCSwitch, boolean jJCSwitch, int sCmin,
			int jJCmingci) {
		SCSwitch = sCSwitch;
		JJCSwitch = jJCSwitch;
		SCmin = sCmin;
		JJCmingci = jJCmingci;
	}
	
	
	
	/**
	 * The parameter order puts jJCSwitch before dLSwitch, unlike the field order; both are
	 * booleans, so swapped arguments still compile.
	 */
	public Bean_Award(boolean sCSwitch, boolean jJCSwitch, boolean dLSwitch,
			int sCmin, int jJCmingci) {
		SCSwitch = sCSwitch;
		JJCSwitch = jJCSwitch;
		DLSwitch = dLSwitch;
		SCmin = sCmin;
		JJCmingci = jJCmingci;
	}



	public int getJJCmingci() {
		return JJCmingci;
	}

	public int getSCmin() {
		return SCmin;
	}

	public boolean isDLSwitch() {
		return DLSwitch;
	}

	public boolean isJJCSwitch() {
		return JJCSwitch;
	}

	public boolean isSCSwitch() {
		return SCSwitch;
	}

	public void setDLSwitch(boolean dLSwitch) {
		DLSwitch = dLSwitch;
	}

	public void setJJCSwitch(boolean jJCSwitch) {
		JJCSwitch = jJCSwitch;
	}

	public void setJJCmingci(int jJCmingci) {
		JJCmingci = jJCmingci;
	}

	public void setSCSwitch(boolean sCSwitch) {
		SCSwitch = sCSwitch;
	}

	public void setSCmin(int sCmin) {
		SCmin = sCmin;
	}
	
	
}
