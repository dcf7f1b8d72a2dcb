package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * Faces found by the face detector in one preview frame, parsed from its JSON answer.
 */
public class FaceUtils {
    private List<FaceBean> face;

    public List<FaceBean> getFace() {
        return face;
    }

    public static class FaceBean {
        private PositionBean position;

        public PositionBean getPosition() {
            return position;
        }

        /**
         * Bounds of the face in preview pixels.
         */
        public static class PositionBean {
            private int left;
            private int top;
            private int right;
            private int bottom;

            public int getLeft() {
                return left;
            }

            public int getTop() {
                return top;
            }

            public int getRight() {
                return right;
            }

            public int getBottom() {
                return bottom;
            }
        }
    }
}
