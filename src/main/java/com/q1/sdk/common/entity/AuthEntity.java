/*
 * Plain data holder for a fee authorization entry: an id, name, description, game id and a list of
 * goods, where each goods item is an AuthBean with its own description and icon. All members are
 * bare getters and setters with no checks, so each field keeps whatever was last set: null by
 * default, and 0 for gameId.
 */
package com.q1.sdk.common.entity;

import java.util.List;

import m0.ChangeQuickRedirect;

/**
 * 资费授权
 */

public class AuthEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * desc : 具体资费以签约内容为准
     * goods : [{"desc":"内容1描述","icon":"图标"},{"desc":"内容1描述","icon":"图标"}]
     * id : ces3
     * name : 测试3
     */

    private String desc;
    private int gameId;
    /**
     * Named with a capital I, while its accessors still use the usual getId/setId form.
     */
    private String Id;
    private String name;
    /**
     * Stored and returned by reference, so callers share the same list with this entity.
     */
    private List<AuthBean> goods;

    public String getDesc() {
        return desc;
    }

    public int getGameId() {
        return gameId;
    }

    public List<AuthBean> getGoods() {
        return goods;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGoods(List<AuthBean> goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holds one goods item as two strings; both are null until set.
     */
    public static class AuthBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * desc : 内容1描述
         * icon : 图标
         */

        private String desc;
        private String icon;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
