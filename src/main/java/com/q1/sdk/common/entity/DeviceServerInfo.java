/*
 * Holds a device lookup response: an int code, a message, a row count and a list of DataBean rows.
 * Each row carries uuid, channel id, game id and activation time, all as strings. Values are
 * stored as given, so rowcount is not checked against the list size. toString consults
 * PatchProxy.proxy first and otherwise prints the list through the list's own toString. DataBean
 * defines no toString, so its rows print as the default class-name-and-hash text.
 */
package com.q1.sdk.common.entity;

import java.util.List;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class DeviceServerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * code : 1
     * msg : Success
     * rowcount : 1
     * data : [{"uuid":"331962614881240315","channelid":"90826","gameid":"5120","activetime":"1599219462315"}]
     */

    private int code;
    private String msg;
    /**
     * Set independently of data; a response with rowcount 1 and an empty list is stored without
     * complaint.
     */
    private int rowcount;
    /**
     * Null when never set; toString then prints "data=null".
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "DeviceServerInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", rowcount=" + rowcount +
                ", data=" + data +
                '}';
    }

    /**
     * One row of the response; all four fields are strings, so numeric-looking values need parsing
     * before arithmetic.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * uuid : 331962614881240315
         * channelid : 90826
         * gameid : 5120
         * activetime : 1599219462315
         */

        private String uuid;
        private String channelid;
        private String gameid;
        /**
         * Kept as a String, so comparing two values compares text, and "9" sorts after "10".
         */
        private String activetime;

        public String getActivetime() {
            return activetime;
        }

        public String getChannelid() {
            return channelid;
        }

        public String getGameid() {
            return gameid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setActivetime(String activetime) {
            this.activetime = activetime;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
