/*
 * Only a namespace for ResultEntity, whose id and url have getters but no setters, so they are
 * filled from outside the class.
 */
package com.q1.sdk.entity;

/**
 * 图片上传结果.
 */
public class UploadEntity {

    /**
     * The data of the game's reply: the id and url of the uploaded image.
     */
    public static class ResultEntity {
        private String imageId;
        private String url;

        public String getImageId() {
            return imageId;
        }

        public String getUrl() {
            return url;
        }
    }
}
