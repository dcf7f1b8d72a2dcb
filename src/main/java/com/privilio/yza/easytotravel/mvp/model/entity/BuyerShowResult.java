/*
 * Wraps one page of buyer shows and the adverts above it. The page object carries both the rows
 * and a flag telling whether another page exists. Every member is a getter only, so the content is
 * filled from outside the accessors and read back as delivered.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * One page of buyer shows together with the adverts shown above the list.
 */
public class BuyerShowResult {
    private AppShowVOPageInfoBean appShowVOPageInfo;
    /**
     * Same BannerBean type as the banner slots, so an advert here follows the same contentType
     * rule.
     */
    private List<BannerBean> appAdvertVOS;

    public AppShowVOPageInfoBean getAppShowVOPageInfo() {
        return appShowVOPageInfo;
    }

    public List<BannerBean> getAppAdvertVOS() {
        return appAdvertVOS;
    }

    /**
     * The page of shows.
     */
    public static class AppShowVOPageInfoBean {
        private List<ListBean> list;
        /**
         * A boolean left unset is false, so an answer without this flag reads as the last page.
         */
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        /**
         * One buyer show.
         */
        public static class ListBean {
            private String title;
            private String province;
            private String city;
            private String seriesName;
            private String carmodelName;
            private String topPictureUrl;
            private String shareUrl;

            public String getTitle() {
                return title;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getCarmodelName() {
                return carmodelName;
            }

            public String getTopPictureUrl() {
                return topPictureUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
