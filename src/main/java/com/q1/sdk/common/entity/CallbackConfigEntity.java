/*
 * Models a callback-ratio configuration as a tree of plain beans. The top object holds one
 * retention-rules group and a list of per-event custom rules. The retention group holds a limit
 * type plus a list of rule entries, each with rule, day and percentage ints. No value is checked
 * or clamped on set, so a percentage above 100 or a negative day is stored as given. Each toString
 * first consults PatchProxy.proxy; otherwise it builds text by concatenation, which calls the
 * nested beans' and lists' own toString, so printing the top object prints the whole tree.
 */
package com.q1.sdk.common.entity;

import java.util.List;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * 网关回传回调比例配置
 */

public class CallbackConfigEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * dataRetentionRules : {"rules":[{"rule":1,"day":1,"percentage":100},{"rule":2,"day":3,"percentage":50},{"rule":3,"day":5,"percentage":10}],"limitType":1}
     * customRules : [{"event":"cr","percentage":100},{"event":"cr1","percentage":100}]
     */

    private RetentionRulesBean dataRetentionRules;
    /**
     * Kept by reference and null when never set; in toString a null field prints as "null" rather
     * than throwing.
     */
    private List<CustomRulesBean> customRules;

    public List<CustomRulesBean> getCustomRules() {
        return customRules;
    }

    public RetentionRulesBean getDataRetentionRules() {
        return dataRetentionRules;
    }

    public void setCustomRules(List<CustomRulesBean> customRules) {
        this.customRules = customRules;
    }

    public void setDataRetentionRules(RetentionRulesBean dataRetentionRules) {
        this.dataRetentionRules = dataRetentionRules;
    }

    /**
     * Output nests the inner beans, e.g.
     * "CallbackConfigEntity{dataRetentionRules=RetentionRulesBean{limitType=1, rules=[...]},
     * customRules=[...]}".
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "CallbackConfigEntity{" +
                "dataRetentionRules=" + dataRetentionRules +
                ", customRules=" + customRules +
                '}';
    }

    /**
     * Keeps the rule list in the order it was given; nothing here sorts it by day or by rule
     * number.
     */
    public static class RetentionRulesBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * rules : [{"rule":1,"day":1,"percentage":100},{"rule":2,"day":3,"percentage":50},{"rule":3,"day":5,"percentage":10}]
         * limitType : 1
         */

        private int limitType;
        /**
         * A null list prints as "rules=null" in toString; an empty standard list prints as
         * "rules=[]".
         */
        private List<RulesBean> rules;

        public int getLimitType() {
            return limitType;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public void setRules(List<RulesBean> rules) {
            this.rules = rules;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 676, new Class[0], String.class);
            return result.isSupported ? (String) result.result : "RetentionRulesBean{" +
                    "limitType=" + limitType +
                    ", rules=" + rules +
                    '}';
        }

        /**
         * One rule row; for the sample entry rule 2, toString yields "RulesBean{rule=2, day=3,
         * percentage=50}".
         */
        public static class RulesBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * rule : 1
             * day : 1
             * percentage : 100
             */

            private int rule;
            private int day;
            /**
             * Stored as an int exactly as set, with no range check, and 0 if never set.
             */
            private int percentage;

            public int getDay() {
                return day;
            }

            public int getPercentage() {
                return percentage;
            }

            public int getRule() {
                return rule;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setPercentage(int percentage) {
                this.percentage = percentage;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 677, new Class[0], String.class);
                return result.isSupported ? (String) result.result : "RulesBean{" +
                        "rule=" + rule +
                        ", day=" + day +
                        ", percentage=" + percentage +
                        '}';
            }
        }
    }

    /**
     * Pairs an event name with an int percentage; for event "cr" at 100, toString yields
     * "CustomRulesBean{event='cr', percentage=100}", with the event quoted and the number not.
     */
    public static class CustomRulesBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * event : cr
         * percentage : 100
         */

        private String event;
        private int percentage;

        public String getEvent() {
            return event;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], String.class);
            return result.isSupported ? (String) result.result : "CustomRulesBean{" +
                    "event='" + event + '\'' +
                    ", percentage=" + percentage +
                    '}';
        }
    }
}
