/*
 * Holds fixed option data with Chinese labels. It consists of public string arrays of choice
 * labels and static methods that build lists and maps of cities, channel ids, product codes,
 * ranges and state labels. The methods create a new collection on every call, so a caller can
 * change what it gets back without affecting later calls.
 */
package com.privilio.yza.easytotravel.mvp.model;

import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.PriceBean;
import com.privilio.yza.easytotravel.mvp.model.entity.StateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static and the class holds no other state, so it is used without an instance.
 * Its eleven String arrays are single static instances read by reference. A caller that stores a
 * chosen index instead of the label depends on the array order staying fixed.
 */
public class OptionData {

    /**
     * 车辆用途
     */
    public static String[] carUsageTypes = {
            "代步",
            "运营使用（开滴滴/美团/其他）",
            "企业用车",
            "租赁给他人使用",
            "帮他人代办/购买",
            "借与他人使用"
    };

    /**
     * 资金来源
     */
    public static String[] paymentSources = {
            "自己的存款",
            "父母支付",
            "朋友支付",
            "渠道支付",
            "借钱",
            "工作收入",
            "其他"
    };

    /**
     * 还款来源
     */
    public static String[] incomeTypes = {
            "工资收入",
            "企业分红",
            "企业利润",
            "其他代还（加盟商、代理商）",
            "父母代还"
    };

    /**
     * 产品分类类型
     */
    public static String[] productTypes = {
            "网络销售产品",
            "中介代办产品",
            "加盟商介绍产品",
            "代理商产品",
            "线下门店申请产品"
    };

    /**
     * 渠道类型
     */
    public static String[] channelTypes = {
            "朋友介绍",
            "业务员推广",
            "电商渠道",
            "代理商",
            "加盟商",
            "中介代办",
            "机构代办",
            "其他"
    };

    /**
     * 婚姻状态
     */
    public static String[] maritalStatuses = {
            "已婚",
            "未婚",
            "离婚"
    };

    /**
     * 证件类型
     */
    public static String[] idTypes = {
            "大陆身份证"
    };

    /**
     * 行业类别
     */
    public static String[] industryCategories = {
            "A 农、林、牧、渔业",
            "B 采矿业",
            "C 制造业",
            "D 电力、热力、燃气及水生产和供应业",
            "E 建筑业",
            "F 批发和零售业",
            "G 交通运输、仓储和邮政业",
            "H 住宿和餐饮业",
            "I 信息传输、软件和信息技术服务业",
            "J 金融业;银行、保险、贷款融资、信托、证券、律师",
            "K 房地产业",
            "L 租赁和商务服务业; 设备租赁、汽车租赁、房屋租赁、其他",
            "M 科学研究和技术服务业",
            "N 水利、环境和公共设施管理业",
            "O 居民服务、修理和其他服务业",
            "P 教育",
            "Q 卫生和社会工作",
            "R 政府部门：人大代表、公检法、农林所、交通管理、其他",
            "S 文化、体育和娱乐业",
            "T 传媒行业",
            "U 公共管理、社会保障和社会组织",
            "V 国际组织",
            "W 军人"
    };

    /**
     * 住房类型
     */
    public static String[] housingTypes = {
            "租房",
            "自建房",
            "商品房"
    };

    /**
     * 期限
     */
    public static String[] loanTerms = {
            "6个月以内",
            "6-12个月",
            "12-24个月",
            "24个月"
    };

    /**
     * 联系人关系
     */
    public static String[] relationTypes = {
            "父亲",
            "母亲",
            "兄弟姐妹",
            "亲属",
            "朋友",
            "同事",
            "其他"
    };

    /**
     * 城市列表
     */
    public static List<CityEntity> getCities() {
        // Each entry pairs a numeric code and a city name with a second numeric code and a
        // province name. For 北京 and 上海 the province name repeats the city name, and 广州 and 深圳
        // share the second code 506129.
        List<CityEntity> cities = new ArrayList<>();
        cities.add(new CityEntity(6260, "北京", 1, "北京"));
        cities.add(new CityEntity(167869, "上海", 162337, "上海"));
        cities.add(new CityEntity(506130, "广州", 506129, "广东"));
        cities.add(new CityEntity(510595, "深圳", 506129, "广东"));
        cities.add(new CityEntity(566974, "成都", 566973, "四川"));
        cities.add(new CityEntity(191958, "杭州", 191957, "浙江"));
        cities.add(new CityEntity(175220, "苏州", 168234, "江苏"));
        cities.add(new CityEntity(115710, "沈阳", 115709, "辽宁"));
        cities.add(new CityEntity(424783, "武汉", 424782, "湖北"));
        return cities;
    }

    /**
     * 渠道Id
     */
    public static HashMap<String, Integer> getChannelIds() {
        // Keys are lowercase channel names, and the 360 key is written _360. The values run from 2
        // to 12 without repeats, so each channel maps to its own id. Calling get on a name not
        // listed returns null, which throws NullPointerException if it is unboxed to int.
        HashMap<String, Integer> channelIds = new HashMap<>();
        channelIds.put("oppo", 2);
        channelIds.put("yingyongbao", 6);
        channelIds.put("baidu", 5);
        channelIds.put("_360", 4);
        channelIds.put("huawei", 7);
        channelIds.put("xiaomi", 3);
        channelIds.put("wandoujia", 8);
        channelIds.put("vivo", 9);
        channelIds.put("meizu", 10);
        channelIds.put("sougou", 11);
        channelIds.put("lenovo", 12);
        return channelIds;
    }

    /**
     * 产品Code
     */
    public static List<String> getProductCodes() {
        // The five eight-digit codes are kept as strings, so their leading zeros survive;
        // converting them to numbers would drop those zeros.
        List<String> productCodes = new ArrayList<>();
        productCodes.add("00060005");
        productCodes.add("00060006");
        productCodes.add("00060007");
        productCodes.add("00060008");
        productCodes.add("00060023");
        return productCodes;
    }

    /**
     * 部分产品Code
     */
    public static List<String> getLimitedProductCodes() {
        // A subset of getProductCodes that holds only 00060007 and 00060008. Nothing links the two
        // methods, so the two lists must be kept consistent by hand.
        List<String> productCodes = new ArrayList<>();
        productCodes.add("00060007");
        productCodes.add("00060008");
        return productCodes;
    }

    /**
     * 价格区间列表
     */
    public static List<PriceBean> getPriceRanges() {
        // Each PriceBean gets a first value of 4 for this whole list, then the two range ends,
        // then a label in units of 万 (10,000). For 5-10万 the ends are 5×10000 = 50000 and 10×10000
        // = 100000. Neighbouring entries share an end, so a value exactly on a boundary fits two
        // entries unless the consumer treats one end as exclusive.
        List<PriceBean> priceList = new ArrayList<>();
        priceList.add(new PriceBean(4, 0, 50000, "5万以下"));
        priceList.add(new PriceBean(4, 50000, 100000, "5-10万"));
        priceList.add(new PriceBean(4, 100000, 150000, "10-15万"));
        priceList.add(new PriceBean(4, 150000, 200000, "15-20万"));
        // The last entry is open-ended, as its label 20万以上 says, and it passes 0 where the other
        // entries pass the higher end.
        priceList.add(new PriceBean(4, 200000, 0, "20万以上"));
        return priceList;
    }

    /**
     * 金额区间列表
     */
    public static List<PriceBean> getAmountRanges() {
        // Same layout as getPriceRanges, with first value 2 and steps of 10000: 1-2万 is 10000 to
        // 20000, and 4万以上 again ends in 0.
        List<PriceBean> priceList = new ArrayList<>();
        priceList.add(new PriceBean(2, 0, 10000, "1万以下"));
        priceList.add(new PriceBean(2, 10000, 20000, "1-2万"));
        priceList.add(new PriceBean(2, 20000, 30000, "2-3万"));
        priceList.add(new PriceBean(2, 30000, 40000, "3-4万"));
        priceList.add(new PriceBean(2, 40000, 0, "4万以上"));
        return priceList;
    }

    /**
     * 金额区间列表（元）
     */
    public static List<PriceBean> getMonthlyAmountRanges() {
        // Same layout with first value 3, but these labels are in 元, so the numbers match the
        // labels directly: 2000-3000元 is 2000 to 3000.
        List<PriceBean> priceList = new ArrayList<>();
        priceList.add(new PriceBean(3, 0, 2000, "2000元以下"));
        priceList.add(new PriceBean(3, 2000, 3000, "2000-3000元"));
        priceList.add(new PriceBean(3, 3000, 4000, "3000-4000元"));
        priceList.add(new PriceBean(3, 4000, 5000, "4000-5000元"));
        priceList.add(new PriceBean(3, 5000, 0, "5000元以上"));
        return priceList;
    }

    /**
     * 状态列表
     */
    public static List<StateBean> getStates() {
        // Begins with -1, labelled 所有 (all), which getStateNames does not include. The other
        // entries follow display order 3, 4, 1, 2, 0 rather than numeric order.
        List<StateBean> stateList = new ArrayList<>();
        stateList.add(new StateBean(-1, "所有"));
        stateList.add(new StateBean(3, "上架"));
        stateList.add(new StateBean(4, "下架"));
        stateList.add(new StateBean(1, "待审核"));
        stateList.add(new StateBean(2, "待完善"));
        stateList.add(new StateBean(0, "已拒绝"));
        return stateList;
    }

    /**
     * 状态值与状态名称的对应关系
     */
    public static HashMap<Integer, String> getStateNames() {
        // Maps codes 0 to 4 to the same labels that getStates uses, so the two methods must change
        // together. A lookup of -1 or any other unlisted code returns null.
        HashMap<Integer, String> statesMap = new HashMap<>();
        statesMap.put(0, "已拒绝");
        statesMap.put(1, "待审核");
        statesMap.put(2, "待完善");
        statesMap.put(3, "上架");
        statesMap.put(4, "下架");
        return statesMap;
    }

}
