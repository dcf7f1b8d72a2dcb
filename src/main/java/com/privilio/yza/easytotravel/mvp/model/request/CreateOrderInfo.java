/*
 * Holds the values of a create-order request: customer, organisation, product and vehicle model
 * IDs, planHandVehicleDate, and a nested RiskEquipmentBean holding three int flags and four
 * optional strings. Both constructors set those six core values, and the longer one also sets
 * viewApplyTable. The price, term, package and sales fields are filled only through setters
 * afterwards. The salesman name and phone each have two accessor pairs backed by one field.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * No no-arg constructor exists, so every instance must be given the six core values up front.
 */
public class CreateOrderInfo {
	/**
	 * 指导价
	 */
	private String guidancePrice;
	/**
	 * 租赁期限
	 */
	private Integer rentTerm;
	/**
	 * 配置选装
	 */
	private String vehicleModelDetlId;
	/**
	 * 首月交付
	 */
	private Integer firstMonthPay;
	/**
	 * 组合明细
	 */
	private String packageName;
	/**
	 * 首期比例
	 */
	private String firstPayRate;
	/**
	 * 销售代表
	 */
	private String salerMan;
	/**
	 * 销售电话
	 */
	private String salerTel;
	/**
	 * 首付款
	 */
	private String downPayment;
	/**
	 * 月供
	 */
	private String monthySupply;
	/**
	 * These are the values both constructors take; their Integer types allow null if the caller
	 * passes null.
	 */
	private Integer cstmId;
	private Integer orgId;
	/**
	 * The date travels as a plain string; this class neither parses nor checks its format.
	 */
	private String planHandVehicleDate;
	private Integer proId;
	/**
	 * Assignment keeps a reference to the caller's RiskEquipmentBean, so later changes to that
	 * bean are visible through this order.
	 */
	private RiskEquipmentBean riskEquipment;
	private Integer vehicleModelId;
	
	/**
	 * Left null by the six-argument constructor; only the seven-argument constructor or
	 * setViewApplyTable gives it a value.
	 */
	private Integer viewApplyTable;
	/**
	 * 创建申请单时候的必要参数
	 * @param cstmId
	 * @param orgId
	 * @param planHandVehicleDate
	 * @param proId
	 * @param riskEquipment
	 * @param vehicleModelId
	 */
	public CreateOrderInfo(Integer cstmId, Integer orgId,
			String planHandVehicleDate, Integer proId,
			RiskEquipmentBean riskEquipment, Integer vehicleModelId) {
		super();
		this.cstmId = cstmId;
		this.orgId = orgId;
		this.planHandVehicleDate = planHandVehicleDate;
		this.proId = proId;
		this.riskEquipment = riskEquipment;
		this.vehicleModelId = vehicleModelId;
	}
	/**
	 * 创建申请单时候的必要参数
	 * @param cstmId
	 * @param orgId
	 * @param planHandVehicleDate
	 * @param proId
	 * @param riskEquipment
	 * @param vehicleModelId
	 * @param viewApplyTable
	 */
	public CreateOrderInfo(Integer cstmId, Integer orgId,
			String planHandVehicleDate, Integer proId,
			RiskEquipmentBean riskEquipment, Integer vehicleModelId,
			Integer viewApplyTable) {
		// Repeats the six assignments of the shorter constructor instead of delegating to it, so a
		// new core field must be assigned in both constructors.
		super();
		this.cstmId = cstmId;
		this.orgId = orgId;
		this.planHandVehicleDate = planHandVehicleDate;
		this.proId = proId;
		this.riskEquipment = riskEquipment;
		this.vehicleModelId = vehicleModelId;
		this.viewApplyTable = viewApplyTable;
	}
	
	
	
	/**
	 * No constructor sets guidancePrice or the other setter-only fields, so each reads null until
	 * its setter runs.
	 */
	public String getGuidancePrice() {
		return guidancePrice;
	}
	public void setGuidancePrice(String guidancePrice) {
		this.guidancePrice = guidancePrice;
	}
	public Integer getRentTerm() {
		return rentTerm;
	}
	public void setRentTerm(Integer rentTerm) {
		this.rentTerm = rentTerm;
	}
	public String getVehicleModelDetlId() {
		return vehicleModelDetlId;
	}
	public void setVehicleModelDetlId(String vehicleModelDetlId) {
		this.vehicleModelDetlId = vehicleModelDetlId;
	}
	/**
	 * firstMonthPay and rentTerm are the only Integer values among the setter-only fields; the
	 * rest are strings, and nothing here converts or calculates with them.
	 */
	public Integer getFirstMonthPay() {
		return firstMonthPay;
	}
	public void setFirstMonthPay(Integer firstMonthPay) {
		this.firstMonthPay = firstMonthPay;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getFirstPayRate() {
		return firstPayRate;
	}
	public void setFirstPayRate(String firstPayRate) {
		this.firstPayRate = firstPayRate;
	}
	public String getSalerMan() {
		return salerMan;
	}
	public void setSalerMan(String salerMan) {
		this.salerMan = salerMan;
	}
	public String getSalerTel() {
		return salerTel;
	}
	public void setSalerTel(String salerTel) {
		this.salerTel = salerTel;
	}
	public String getDownPayment() {
		return downPayment;
	}
	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}
	public String getMonthySupply() {
		return monthySupply;
	}
	public void setMonthySupply(String monthySupply) {
		this.monthySupply = monthySupply;
	}
	/**
	 * These accessors read and write salerMan. For example, setEditSalesMan("A") makes both
	 * getSalerMan and getEditSalesMan return "A", and a later setSalerMan overwrites it for both.
	 */
	public String getEditSalesMan() {
		return salerMan;
	}
	public void setEditSalesMan(String salesMan) {
		this.salerMan = salesMan;
	}
	/**
	 * Likewise these read and write salerTel, the same field that getSalerTel and setSalerTel use.
	 */
	public String getEditSalesManTel() {
		return salerTel;
	}
	public void setEditSalesManTel(String salesManTel) {
		this.salerTel = salesManTel;
	}
	public Integer getViewApplyTable() {
		return viewApplyTable;
	}
	public void setViewApplyTable(Integer viewApplyTable) {
		this.viewApplyTable = viewApplyTable;
	}
	public Integer getCstmId() {
		return cstmId;
	}
	public void setCstmId(Integer cstmId) {
		this.cstmId = cstmId;
	}
	public Integer getOrgId() {
		return orgId;
	}
	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
	public String getPlanHandVehicleDate() {
		return planHandVehicleDate;
	}
	public void setPlanHandVehicleDate(String planHandVehicleDate) {
		this.planHandVehicleDate = planHandVehicleDate;
	}
	public Integer getProId() {
		return proId;
	}
	public void setProId(Integer proId) {
		this.proId = proId;
	}
	public RiskEquipmentBean getRiskEquipment() {
		return riskEquipment;
	}
	public void setRiskEquipment(RiskEquipmentBean riskEquipment) {
		this.riskEquipment = riskEquipment;
	}
	public Integer getVehicleModelId() {
		return vehicleModelId;
	}
	public void setVehicleModelId(Integer vehicleModelId) {
		this.vehicleModelId = vehicleModelId;
	}
	/**
	 * Being a static nested class, it can be created without a CreateOrderInfo instance, e.g. new
	 * CreateOrderInfo.RiskEquipmentBean(1, 0, 1), and then passed to either outer constructor.
	 */
	public static class RiskEquipmentBean {
		private String nuwa_ThirdExternal_tokenKey;
		private int nuwa_risk_is_geCallRecords;
		private int nuwa_risk_is_getAddress;
		private int nuwa_risk_is_getNotes;
		private String nuwa_cust_gps_area;
		private String nuwa_cust_gps_city;
		private String nuwa_cust_gps_province;
		
		/**
		 * Sets only the three int fields; the token string and the three gps strings stay null
		 * until their setters run.
		 */
		public RiskEquipmentBean(int nuwa_risk_is_geCallRecords,
				int nuwa_risk_is_getAddress,int nuwa_risk_is_getNotes
				) {
			super();
			this.nuwa_risk_is_geCallRecords = nuwa_risk_is_geCallRecords;
			this.nuwa_risk_is_getAddress = nuwa_risk_is_getAddress;
			this.nuwa_risk_is_getNotes = nuwa_risk_is_getNotes;
		}
		/**
		 * Sets all seven fields; the three ints sit between the token and the three gps strings,
		 * which are taken as area, city, then province.
		 */
		public RiskEquipmentBean(String nuwa_ThirdExternal_tokenKey,
				int nuwa_risk_is_geCallRecords, int nuwa_risk_is_getAddress,
				int nuwa_risk_is_getNotes,String nuwa_cust_gps_area,
				String nuwa_cust_gps_city,String nuwa_cust_gps_province
				) {
			super();
			this.nuwa_ThirdExternal_tokenKey = nuwa_ThirdExternal_tokenKey;
			this.nuwa_risk_is_geCallRecords = nuwa_risk_is_geCallRecords;
			this.nuwa_risk_is_getAddress = nuwa_risk_is_getAddress;
			this.nuwa_risk_is_getNotes = nuwa_risk_is_getNotes;
			this.nuwa_cust_gps_area = nuwa_cust_gps_area;
			this.nuwa_cust_gps_city = nuwa_cust_gps_city;
			this.nuwa_cust_gps_province = nuwa_cust_gps_province;
		}
		
		public String getNuwa_ThirdExternal_tokenKey() {
			return nuwa_ThirdExternal_tokenKey;
		}
		public void setNuwa_ThirdExternal_tokenKey(String nuwa_ThirdExternal_tokenKey) {
			this.nuwa_ThirdExternal_tokenKey = nuwa_ThirdExternal_tokenKey;
		}
		
		public String getNuwa_cust_gps_area() {
			return nuwa_cust_gps_area;
		}
		public void setNuwa_cust_gps_area(String nuwa_cust_gps_area) {
			this.nuwa_cust_gps_area = nuwa_cust_gps_area;
		}
		public String getNuwa_cust_gps_city() {
			return nuwa_cust_gps_city;
		}
		public void setNuwa_cust_gps_city(String nuwa_cust_gps_city) {
			this.nuwa_cust_gps_city = nuwa_cust_gps_city;
		}
		public String getNuwa_cust_gps_province() {
			return nuwa_cust_gps_province;
		}
		public void setNuwa_cust_gps_province(String nuwa_cust_gps_province) {
			this.nuwa_cust_gps_province = nuwa_cust_gps_province;
		}
		public int getNuwa_risk_is_geCallRecords() {
			return nuwa_risk_is_geCallRecords;
		}
		public void setNuwa_risk_is_geCallRecords(int nuwa_risk_is_geCallRecords) {
			this.nuwa_risk_is_geCallRecords = nuwa_risk_is_geCallRecords;
		}
		public int getNuwa_risk_is_getAddress() {
			return nuwa_risk_is_getAddress;
		}
		public void setNuwa_risk_is_getAddress(int nuwa_risk_is_getAddress) {
			this.nuwa_risk_is_getAddress = nuwa_risk_is_getAddress;
		}
		public int getNuwa_risk_is_getNotes() {
			return nuwa_risk_is_getNotes;
		}
		/**
		 * As with the other flags, any int is accepted; no range check happens in this class.
		 */
		public void setNuwa_risk_is_getNotes(int nuwa_risk_is_getNotes) {
			this.nuwa_risk_is_getNotes = nuwa_risk_is_getNotes;
		}
		
	}
}
