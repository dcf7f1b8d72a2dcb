/*
 * Gathers everything the model detail page shows into one object: the model itself, the purchase
 * plan, lists of tags, adverts, configuration parameters and selling points, three nested flow
 * trees, counters, a favourite flag, and link and share texts. Nested static classes give each
 * part its own shape, and each flow tree nests children two levels deep. Most members are getters.
 * A few parts also have setters (the model, the tags, the purchase and notice flows, and the
 * agreement and statement links), so those can be replaced on an object after it is filled.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * Detail page of a car model: the model, its purchase plan, tags, adverts, configuration, selling
 * points, purchase/notice/service flows and share texts.
 */
public class DetailBean {
    private AppVehicleModelDetlVOBean appVehicleModelDetlVO;
    private AppProVOBean appProVO;
    /**
     * Each list has no initializer, so it is null, not empty, when the answer leaves it out; check
     * it before iterating.
     */
    private List<AppTagVOSBean> appTagVOS;
    private List<AppAdvertVOSBean> appAdvertVOS;
    private List<AppVehicleModelAttrVOSBean> appVehicleModelAttrVOS;
    private List<AppVehicleMeritVOSBean> appVehicleMeritVOS;
    /**
     * The three flow trees nest differently. Purchase steps keep their text in the first child,
     * notes keep text in all children, and service steps sit under the first child of the outer
     * list.
     */
    private BuyProcessFlowContentVOBean buyProcessFlowContentVO;
    private BuyNoticeFlowContentVOBean buyNoticeFlowContentVO;
    private BuyServiceFlowContentVOBean buyServiceFlowContentVO;
    /**
     * The counters read 0 and favorite reads false when the answer omits them, since they are
     * primitives.
     */
    private int applyCount;
    private int attachmentCount;
    private boolean favorite;
    private String vehicleCoverPicUrl;
    private String contractNo;
    /**
     * The link and share fields are plain strings returned as delivered; nothing here checks their
     * form.
     */
    private String proDescriptionUrl;
    private String agreementUrl;
    private String statementUrl;
    private String shareUrl;
    private String sharetitle;
    private String shareContent;
    private String shareImageUrl;

    public AppVehicleModelDetlVOBean getAppVehicleModelDetlVO() {
        return appVehicleModelDetlVO;
    }

    /**
     * Replaces the whole model part, so any field set earlier on the old object is lost.
     */
    public void setAppVehicleModelDetlVO(AppVehicleModelDetlVOBean appVehicleModelDetlVO) {
        this.appVehicleModelDetlVO = appVehicleModelDetlVO;
    }

    public AppProVOBean getAppProVO() {
        return appProVO;
    }

    public List<AppTagVOSBean> getAppTagVOS() {
        return appTagVOS;
    }

    /**
     * Replaces the tag list reference. The list passed in is kept, not copied, so later changes to
     * it show through here.
     */
    public void setAppTagVOS(List<AppTagVOSBean> appTagVOS) {
        this.appTagVOS = appTagVOS;
    }

    public List<AppAdvertVOSBean> getAppAdvertVOS() {
        return appAdvertVOS;
    }

    public List<AppVehicleModelAttrVOSBean> getAppVehicleModelAttrVOS() {
        return appVehicleModelAttrVOS;
    }

    public List<AppVehicleMeritVOSBean> getAppVehicleMeritVOS() {
        return appVehicleMeritVOS;
    }

    public BuyProcessFlowContentVOBean getBuyProcessFlowContentVO() {
        return buyProcessFlowContentVO;
    }

    /**
     * The flow setters replace the whole tree reference. The service flow has no setter, so only
     * the purchase and notice trees can be swapped.
     */
    public void setBuyProcessFlowContentVO(BuyProcessFlowContentVOBean buyProcessFlowContentVO) {
        this.buyProcessFlowContentVO = buyProcessFlowContentVO;
    }

    public BuyNoticeFlowContentVOBean getBuyNoticeFlowContentVO() {
        return buyNoticeFlowContentVO;
    }

    public void setBuyNoticeFlowContentVO(BuyNoticeFlowContentVOBean buyNoticeFlowContentVO) {
        this.buyNoticeFlowContentVO = buyNoticeFlowContentVO;
    }

    public BuyServiceFlowContentVOBean getBuyServiceFlowContentVO() {
        return buyServiceFlowContentVO;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getAttachmentCount() {
        return attachmentCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getVehicleCoverPicUrl() {
        return vehicleCoverPicUrl;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getProDescriptionUrl() {
        return proDescriptionUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    /**
     * The agreement and statement links can be overwritten, unlike the share links, which have
     * only getters.
     */
    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getStatementUrl() {
        return statementUrl;
    }

    public void setStatementUrl(String statementUrl) {
        this.statementUrl = statementUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    /**
     * The car model.
     */
    public static class AppVehicleModelDetlVOBean {
        /**
         * Every field except the picture link has a setter, so the model can be built or edited
         * locally; topPictureUrl can only be read.
         */
        private int brandId;
        private String brandName;
        private int seriesId;
        private String seriesName;
        private int modelId;
        private String modelName;
        private String title;
        /**
         * The guide price is kept as text and shown as given. AppProVOBean carries the plan's own
         * guidancePrice separately.
         */
        private String guidePrice;
        private String topPictureUrl;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getSeriesId() {
            return seriesId;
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

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getTopPictureUrl() {
            return topPictureUrl;
        }
    }

    /**
     * The purchase plan shown for the model. isShow 1 shows the first payment, month payment and
     * term.
     */
    public static class AppProVOBean {
        /**
         * proId and the brand, series and model ids are ints, so any missing one reads 0.
         */
        private int proId;
        private String proDesignType;
        /**
         * An int flag, not a boolean. Only the value 1 is described as showing the payments, so a
         * check should compare with 1 rather than test for non-zero.
         */
        private int isShow;
        private int brandId;
        private int seriesId;
        private String seriesName;
        private int modelId;
        private String guidancePrice;
        private String firstPay;
        private String monthPay;
        private int term;
        /**
         * lastPay is a double, while the first and month payments are text, so combining them in
         * arithmetic needs parsing first.
         */
        private double lastPay;
        private String lastPayMonthTxts;

        public int getProId() {
            return proId;
        }

        public String getProDesignType() {
            return proDesignType;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public int getModelId() {
            return modelId;
        }

        public String getGuidancePrice() {
            return guidancePrice;
        }

        public String getFirstPay() {
            return firstPay;
        }

        public String getMonthPay() {
            return monthPay;
        }

        public int getTerm() {
            return term;
        }

        public double getLastPay() {
            return lastPay;
        }

        public String getLastPayMonthTxts() {
            return lastPayMonthTxts;
        }
    }

    /**
     * A tag of the model; typeId 1 is a highlight, 2 a plain tag.
     */
    public static class AppTagVOSBean {
        /**
         * An absent typeId reads 0; values other than 1 and 2 have no described meaning here.
         */
        private int typeId;
        /**
         * The tag text can be replaced through its setter, as can typeId.
         */
        private String content;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * An advert on the detail page; contentType as in BannerBean.
     */
    public static class AppAdvertVOSBean {
        /**
         * Same fields as BannerBean, but a separate class, so code written for BannerBean does not
         * accept these objects directly.
         */
        private int contentType;
        private String title;
        private String url;
        private String pictureUrl;
        private String carmodelId;

        public int getContentType() {
            return contentType;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        /**
         * The car model id is kept as text and is the target when contentType is 2, as in
         * BannerBean.
         */
        public String getCarmodelId() {
            return carmodelId;
        }
    }

    /**
     * One configuration parameter.
     */
    public static class AppVehicleModelAttrVOSBean {
        /**
         * A name/value pair; both stay null when absent.
         */
        private String attrName;
        private String value;

        public String getAttrName() {
            return attrName;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One selling point with its picture.
     */
    public static class AppVehicleMeritVOSBean {
        private String name;
        private String content;
        private String pictureUrl;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }

    /**
     * Purchase steps: each child is a step title whose first child holds its text.
     */
    public static class BuyProcessFlowContentVOBean {
        /**
         * content has a setter but no getter, so the top-level text of the purchase flow is never
         * read back through this class.
         */
        private String content;
        private List<ChildrenBeanX> children;

        public void setContent(String content) {
            this.content = content;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * One step: content is its title and children holds its text rows. Because the step text
         * sits at index 0 of children, an empty or null list leaves no text to show.
         */
        public static class ChildrenBeanX {
            private String content;
            private List<ChildrenBean> children;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf node: plain text only, with no further children.
             */
            public static class ChildrenBean {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }

    /**
     * Purchase notes: each child is a title whose children hold its text.
     */
    public static class BuyNoticeFlowContentVOBean {
        /**
         * Unlike the purchase flow, this tree has no top-level content field, only its list of
         * titles.
         */
        private List<ChildrenBeanXXX> children;

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXXX> children) {
            this.children = children;
        }

        /**
         * One note: content is the title, and every entry of children is a line of its text, not
         * just the first.
         */
        public static class ChildrenBeanXXX {
            private String content;
            private List<ChildrenBeanXX> children;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanXX> children) {
                this.children = children;
            }

            /**
             * Leaf line of text; its setter allows a note to be built locally.
             */
            public static class ChildrenBeanXX {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }

    /**
     * Service steps; the first child holds the steps.
     */
    public static class BuyServiceFlowContentVOBean {
        /**
         * The service flow has no setters at any level, so it is only read as delivered.
         */
        private List<ChildrenBeanXXXXX> children;

        public List<ChildrenBeanXXXXX> getChildren() {
            return children;
        }

        /**
         * Holds only children and no content of its own. The steps sit in the children of the
         * first entry of the outer list.
         */
        public static class ChildrenBeanXXXXX {
            private List<ChildrenBeanXXXX> children;

            public List<ChildrenBeanXXXX> getChildren() {
                return children;
            }

            /**
             * One service step; text only.
             */
            public static class ChildrenBeanXXXX {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
