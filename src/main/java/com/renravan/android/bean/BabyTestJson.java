/*
 * Carries six int values and a nextday string through plain getters and setters, with no checks
 * and nothing derived; the class is Serializable, so an instance can be written out as one object.
 */
package com.renravan.android.bean;

import java.io.Serializable;

public class BabyTestJson implements Serializable{

	/**
	 * Each int left unset reads back as 0, which cannot be told apart from a real 0.
	 */
	private int shj1;
	private int shx;
	private int rznl;
	private int jxdz;
	private int dyd;
	private int hw;
	private String nextday;
	
	
	public int getDyd() {
		return dyd;
	}
	public int getHw() {
		return hw;
	}
	public int getJxdz() {
		return jxdz;
	}
	public String getNextday() {
		return nextday;
	}
	public int getRznl() {
		return rznl;
	}
	public int getShj1() {
		return shj1;
	}
	public int getShx() {
		return shx;
	}
	public void setDyd(int dyd) {
		this.dyd = dyd;
	}
	public void setHw(int hw) {
		this.hw = hw;
	}
	public void setJxdz(int jxdz) {
		this.jxdz = jxdz;
	}
	public void setNextday(String nextday) {
		this.nextday = nextday;
	}
	public void setRznl(int rznl) {
		this.rznl = rznl;
	}
	public void setShj1(int shj1) {
		this.shj1 = shj1;
	}
	public void setShx(int shx) {
		this.shx = shx;
	}
}
