/*
 * Holds the payment summary returned for a registration order: the line items plus the payment
 * method, signature, stream number, status, total and type, all as strings.
 */
package com.dalvidex.ehealth_lib.model.register.summary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegisterSummary implements Serializable {
	private static final long serialVersionUID = -1043855466469152009L;
	
	/**
	 * Starts as an empty list, so getPayList returns an empty list rather than null unless
	 * setPayList is given null.
	 */
	private List<PayList> payList = new ArrayList<PayList>(); //缴费清单
	/**
	 * Every string field starts as "", so fields the response leaves unset read as empty rather
	 * than null.
	 */
	private String payMethod = "";
	private String paySign = "";
	private String rcptStreamNo = "";
	private String status = "";
	/**
	 * Kept as text; nothing here parses or checks it as a number.
	 */
	private String total = "";
	private String typeId = "";
	private String xjzf = "";
	
	
	/**
	 * Each item carries only a display string for its price.
	 */
	public static class PayList implements Serializable{
		private static final long serialVersionUID = 535983668525570456L;
		
		private String priceText = "";

		public String getPriceText() {
			return priceText;
		}

		public void setPriceText(String priceText) {
			this.priceText = priceText;
		}
	}

	public List<PayList> getPayList() {
		return payList;
	}

	public void setPayList(List<PayList> payList) {
		this.payList = payList;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPaySign() {
		return paySign;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}

	public String getRcptStreamNo() {
		return rcptStreamNo;
	}

	public void setRcptStreamNo(String rcptStreamNo) {
		this.rcptStreamNo = rcptStreamNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getXjzf() {
		return xjzf;
	}

	/* 现金支付 */
	public void setXjzf(String xjzf) {
		this.xjzf = xjzf;
	}
	
	
	
}
