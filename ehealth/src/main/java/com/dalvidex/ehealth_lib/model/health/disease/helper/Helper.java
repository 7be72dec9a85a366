/*
 * Base for disease history entries: four text slots, title and tx1 to tx3, that subclass setters
 * fill so that any entry can be shown the same way. The slots are public and can also be written
 * through their own setters, which store the value with no checks.
 */
package com.dalvidex.ehealth_lib.model.health.disease.helper;

import java.io.Serializable;

/**
 * Helper类
 */
public class Helper implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = 826469082186281495L;

	/** 标题 */
	public String title;
	/** 辅助信息 */
	public String tx1;
	/** 辅助信息2 */
	public String tx2;
	/** 辅助信息3 */
	public String tx3;

	public String getTx1() {
		return tx1;
	}

	public String getTx2() {
		return tx2;
	}

	public String getTx3() {
		return tx3;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTx1(String tx1) {
		this.tx1 = tx1;
	}

	public void setTx2(String tx2) {
		this.tx2 = tx2;
	}

	public void setTx3(String tx3) {
		this.tx3 = tx3;
	}

}
