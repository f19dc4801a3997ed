/*
 * Wraps one raw value and converts it on demand. Each asX method turns the value into text with ""
 * + value and passes it to the matching ParseUtils parser, with a default of false, 0, 0L or 0.0.
 * A null value yields null. asDate reads the value as seconds and multiplies by 1000 to build a
 * Date. Every converter except asObject first consults PatchProxy.proxy and returns a supported
 * result instead.
 */
package com.q1.sdk.common.entity;

import com.q1.sdk.utils.ParseUtils;

import java.util.Date;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class Claim {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once; the converters only read it.
     */
    private final Object value;

    public Claim(Object value) {
        this.value = value;
    }

    /**
     * @return 将此 Claim 的值作为 Boolean 返回。
     */
    public Boolean asBoolean() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 678, new Class[0], Boolean.class);
        // Null is checked before parsing, so a null value gives null rather than the parser
        // default false.
        return result.isSupported ? (Boolean) result.result : this.value == null ? null : Boolean.valueOf(ParseUtils.stringToBool("" + this.value, false));
    }

    /**
     * @return 将此 Claim 的值作为 Integer 返回。
     */
    public Integer asInt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 679, new Class[0], Integer.class);
        return result.isSupported ? (Integer) result.result : this.value == null ? null : Integer.valueOf(ParseUtils.stringToInt("" + this.value, 0));
    }

    /**
     * @return 将此 Claim 的值作为 Long 返回。
     */
    public Long asLong() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 680, new Class[0], Long.class);
        return result.isSupported ? (Long) result.result : this.value == null ? null : Long.valueOf(ParseUtils.stringToLong("" + this.value, 0L));
    }

    /**
     * @return 将此 Claim 的值作为 Double 返回。
     */
    public Double asDouble() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], Double.class);
        return result.isSupported ? (Double) result.result : this.value == null ? null : Double.valueOf(ParseUtils.stringToDouble("" + this.value, 0.0D));
    }

    /**
     * @return 将此 Claim 的值作为 date 返回。
     */
    public Date asDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 683, new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // 秒级时间戳转毫秒
        long millis = ParseUtils.stringToLong(asString(), 0L) * 1000;
        // E.g. a value of 1599219462 gives millis 1599219462000. The parse runs before the null
        // check, but its result is used only when value is non-null.
        return this.value == null ? null : new Date(millis);
    }

    /**
     * @return 将此 Claim 的值作为 String 返回。
     */
    public String asString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], String.class);
        return result.isSupported ? (String) result.result : this.value == null ? null : "" + this.value;
    }

    /**
     * @return 将此 Claim 的值作为给定类的实例返回
     */
    public <T> T asObject(Class<T> clazz) {
        // The clazz argument only fixes T; the cast is unchecked, so a value of another type fails
        // where the caller uses it, not here.
        return this.value == null ? null : (T) this.value;
    }
}
