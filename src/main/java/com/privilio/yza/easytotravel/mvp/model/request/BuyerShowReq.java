package com.privilio.yza.easytotravel.mvp.model.request;

import java.util.List;

/**
 * A new buyer show: the show and its one to three modules.
 */
public class BuyerShowReq {
    private AppShowVOBean appShowVO;
    private List<AppShowModelVOSBean> appShowModelVOS;

    public void setAppShowVO(AppShowVOBean appShowVO) {
        this.appShowVO = appShowVO;
    }

    public void setAppShowModelVOS(List<AppShowModelVOSBean> appShowModelVOS) {
        this.appShowModelVOS = appShowModelVOS;
    }

    /**
     * The show: the car, the place, the tag and the title.
     */
    public static class AppShowVOBean {
        private int cstmId;
        private String publisher;
        private int brandId;
        private String brandName;
        private int seriesId;
        private String seriesName;
        private int carmodelId;
        private String carmodelName;
        private int provinceId;
        private String province;
        private int cityId;
        private String city;
        private String tagContents;
        private String title;

        public void setCstmId(int cstmId) {
            this.cstmId = cstmId;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setCarmodelId(int carmodelId) {
            this.carmodelId = carmodelId;
        }

        public void setCarmodelName(String carmodelName) {
            this.carmodelName = carmodelName;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setTagContents(String tagContents) {
            this.tagContents = tagContents;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One module: title, text, picture and its slot (1 to 3).
     */
    public static class AppShowModelVOSBean {
        private String name;
        private String content;
        private String pictureUrl;
        private int sort;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
