/*
 * Plain holder of seven string values about a driver, each with an unchecked getter and setter. No
 * constructor is declared, so Java supplies the no-arg one and every field starts null.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class DriveBean {
	private String allowVehicleModel;
	/**
	 * back and front, like the other fields, are kept as opaque strings and never interpreted
	 * here.
	 */
	private String back;
	private String driverArchivesNo;
	/**
	 * The effective date is a plain string; nothing here parses it or checks its format.
	 */
	private String driverEffectiveDate;
	private String driverLicenseNo;
	private String driverName;
	private String front;
	public String getAllowVehicleModel() {
		return allowVehicleModel;
	}
	public void setAllowVehicleModel(String allowVehicleModel) {
		this.allowVehicleModel = allowVehicleModel;
	}
	public String getBack() {
		return back;
	}
	public void setBack(String back) {
		this.back = back;
	}
	public String getDriverArchivesNo() {
		return driverArchivesNo;
	}
	public void setDriverArchivesNo(String driverArchivesNo) {
		this.driverArchivesNo = driverArchivesNo;
	}
	public String getDriverEffectiveDate() {
		return driverEffectiveDate;
	}
	public void setDriverEffectiveDate(String driverEffectiveDate) {
		this.driverEffectiveDate = driverEffectiveDate;
	}
	public String getDriverLicenseNo() {
		return driverLicenseNo;
	}
	public void setDriverLicenseNo(String driverLicenseNo) {
		this.driverLicenseNo = driverLicenseNo;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getFront() {
		return front;
	}
	public void setFront(String front) {
		this.front = front;
	}
	
	
}
