/*
 * Carries the whole home page in one object: BannerBean lists for banner, b4 and middleAd, two
 * BrandBean blocks, a notice ticker, a VehicleBean list and a list of MdcBean articles. The nested
 * types hold only the small parts that have no type of their own. Every member is read through a
 * getter, and none is set in code.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * Everything the home page shows, from one request.
 */
public class HomeBean {
    private List<BannerBean> banner;
    private B4InfoBean b4Info;
    private List<BannerBean> b4;
    private List<BannerBean> middleAd;
    /**
     * hotModel and newModel share BrandBean, so both blocks are read the same way.
     */
    private BrandBean hotModel;
    private PubMsgBean pubMsg;
    private BrandBean newModel;
    private List<VehicleBean> favorite;
    private List<MdcBean> mdcContent;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public B4InfoBean getB4Info() {
        return b4Info;
    }

    public List<BannerBean> getB4() {
        return b4;
    }

    public List<BannerBean> getMiddleAd() {
        return middleAd;
    }

    public BrandBean getHotModel() {
        return hotModel;
    }

    public PubMsgBean getPubMsg() {
        return pubMsg;
    }

    public BrandBean getNewModel() {
        return newModel;
    }

    public List<VehicleBean> getFavorite() {
        return favorite;
    }

    public List<MdcBean> getMdcContent() {
        return mdcContent;
    }

    /**
     * Title row above the four shortcut tiles, with the link it opens.
     */
    public static class B4InfoBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Platform notices shown in the ticker.
     */
    public static class PubMsgBean {
        /**
         * Holds the notices as MessageBean, the same type used for the customer's own messages.
         */
        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }
    }
}
