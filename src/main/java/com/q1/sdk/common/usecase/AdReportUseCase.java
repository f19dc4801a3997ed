/*
 * Decides whether an ad report is sent, using retention rules held in AdReportRepository.
 * parseAdReportConfig decrypts the callback string from the init config and stores the parsed
 * config. parseNeedReport then reads those rules, takes the first whose day condition holds for
 * today against the install day, and makes a random draw against that rule's percentage. Times are
 * cut to local midnights through the yyyy-MM-dd format, so comparisons work on whole days. The DB
 * getters read activation and server time from AppRepository, falling back to the device clock.
 */
package com.q1.sdk.common.usecase;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.CallbackConfigEntity;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.repository.AdReportRepository;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import m0.PatchProxy;
import m0.ChangeQuickRedirect;
import m0.PatchProxyResult;

public class AdReportUseCase implements IUseCase {
    /**
     * These are the rule codes isValidDays compares against the day dayOffset days after
     * activation: 1 is the same day, 2 is on or after, 3 is after, 4 is on or before, 5 is before.
     */
    private static final int RULE_1 = 1;
    private static final int RULE_2 = 2;
    private static final int RULE_3 = 3;
    private static final int RULE_4 = 4;
    private static final int RULE_5 = 5;
    private static final String TIME_FORMAT = "yyyy-MM-dd";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns whether currentTime meets the rule's comparison with xDayTime, and an unknown rule
     * gives false. Both inputs are local midnights, so rule 1 is an exact-day match. For
     * activation at midnight of day D and dayOffset 2, xDayTime is D+2, and rule 3 holds from D+3
     * on.
     */
    private boolean isValidDays(int rule, int dayOffset, long activeTime, long currentTime) {
        // A supported proxy result replaces the computed answer, and the same pattern opens each
        // method below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(rule), new Integer(dayOffset), new Long(activeTime), new Long(currentTime)},
                this, changeQuickRedirect, false, 1891, new Class[]{int.class, int.class, long.class, long.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // active day plus dayOffset calendar days, so the sum stays a local midnight across a DST change
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(activeTime);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        long xDayTime = calendar.getTimeInMillis();
        Q1Tag tag = Q1Tag.Q1_AD;
        Q1LogUtils.d(tag, "isValidDays xDayTime-> " + Q1Utils.getStrTime(String.valueOf(xDayTime), "yyyy-MM-dd HH:mm:ss"));
        if (rule != RULE_1) {
            if (rule != RULE_2) {
                if (rule != RULE_3) {
                    if (rule != RULE_4) {
                        if (rule != RULE_5) {
                            Q1LogUtils.d(tag, "CallbackConfig 上报策略rule不匹配");
                            return false;
                        } else if (currentTime < xDayTime) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (currentTime <= xDayTime) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (currentTime > xDayTime) {
                    return true;
                } else {
                    return false;
                }
            } else if (currentTime >= xDayTime) {
                return true;
            } else {
                return false;
            }
        } else if (currentTime == xDayTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns defaultNeedReport when there are no rules, their limit type is not limitType, or no rule
     * matches the current day. Otherwise a random draw against the rule's percentage decides.
     */
    public boolean parseNeedReport(int limitType, boolean defaultNeedReport) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(limitType), new Byte(defaultNeedReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 1892, new Class[]{int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CallbackConfigEntity.RetentionRulesBean dataRetentionRules = CacheFactory.obtainRepository(AdReportRepository.class).getDataRetentionRules();
        if (dataRetentionRules == null) {
            return defaultNeedReport;
        }
        // Rules written for another limit type are ignored, and the caller's default stands.
        if (limitType != dataRetentionRules.getLimitType()) {
            return defaultNeedReport;
        }
        CallbackConfigEntity.RetentionRulesBean.RulesBean matchedRule = isValidPeriodDate(dataRetentionRules.getRules());
        if (matchedRule == null) {
            return defaultNeedReport;
        }
        // Once a rule matches, the default is no longer used and only the draw decides.
        return isValidPercentage(matchedRule.getPercentage());
    }

    private boolean isValidPercentage(int percentage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(percentage)}, this, changeQuickRedirect, false, 1889,
                new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // nextInt(100) + 1 is uniform over 1 to 100. A percentage of 30 passes on draws 1 to 30,
        // about 30% of calls. A value of 0 or less never passes, and 100 or more always passes.
        int randomPercentage = new Random().nextInt(100) + 1;
        boolean isValid = randomPercentage <= percentage;
        Q1LogUtils.d(Q1Tag.Q1_AD, "CallbackConfig isValidPercentage：" + isValid + "; randomPercentage:" + randomPercentage + "; configPercentage:" + percentage);
        return isValid;
    }

    private CallbackConfigEntity.RetentionRulesBean.RulesBean isValidPeriodDate(
            List<CallbackConfigEntity.RetentionRulesBean.RulesBean> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1890,
                new Class[]{List.class}, CallbackConfigEntity.RetentionRulesBean.RulesBean.class);
        if (result.isSupported) {
            return (CallbackConfigEntity.RetentionRulesBean.RulesBean) result.result;
        }
        // Null here is read by parseNeedReport as no matching rule.
        if (list == null || list.size() == 0) {
            return null;
        }
        // Both values are local midnights: the install day and today.
        long localActiveDateTime = CacheFactory.obtainUseCase(AdReportUseCase.class).getLocalActiveDateTime();
        long localCurrentTime = CacheFactory.obtainUseCase(AdReportUseCase.class).getLocalCurrentTime();
        for (CallbackConfigEntity.RetentionRulesBean.RulesBean next : list) {
            if (next != null) {
                // Config days count from 1, so day 1 means the install day itself (offset 0). For
                // example, rule 1 with day 2 matches only on the day after installation. List
                // order sets priority, and the first non-null rule that holds is returned.
                boolean isValidDays = isValidDays(next.getRule(), next.getDay() - 1, localActiveDateTime, localCurrentTime);
                Q1LogUtils.d(Q1Tag.Q1_AD, "CallbackConfig validDays：" + isValidDays + "; 当前规则:" + next.toString());
                if (isValidDays) {
                    return next;
                }
            }
        }
        return null;
    }

    private void parseReportConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String callback = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getCallback();
        if (!TextUtils.isEmpty(callback)) {
            // The trimmed callback string is decrypted with REPORT_KEY. An empty result returns
            // early and leaves any config already stored unchanged.
            String desEncrypt = AESHelper.desEncrypt(CommConstants.REPORT_KEY, callback.trim());
            if (TextUtils.isEmpty(desEncrypt)) {
                return;
            }
            // The parsed entity is stored whole, replacing the previous callback config.
            CallbackConfigEntity callbackConfigEntity = GsonUtils.toBean(desEncrypt.trim(), CallbackConfigEntity.class);
            CacheFactory.obtainRepository(AdReportRepository.class).setCallbackConfig(callbackConfigEntity);
        }
    }

    public void parseAdReportConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parseReportConfig();
    }

    public long getDBActiveTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1893, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        String activeTime = CacheFactory.obtainRepository(AppRepository.class).getActiveTime();
        if (TextUtils.isEmpty(activeTime)) {
            Q1LogUtils.w(Q1Tag.Q1_AD, "获取到激活时间为空");
            // With no stored activation time, today's date string stands in, so activation counts
            // as today.
            activeTime = TimeUtils.convertTime(System.currentTimeMillis(), TIME_FORMAT);
        }
        // Parsing the date string back with the same format gives local midnight of that day.
        return TimeUtils.convertDate(activeTime, TIME_FORMAT).getTime();
    }

    public long getDBCurrentTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1894, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        long serverTime = CacheFactory.obtainRepository(AppRepository.class).getServerTime();
        // Zero means no server time is cached, so the device clock is used instead.
        if (serverTime == 0) {
            Q1LogUtils.w(Q1Tag.Q1_AD, "获取到服务器时间为空");
            serverTime = System.currentTimeMillis();
        }
        return serverTime;
    }

    public long getLocalActiveDateTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1895, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        long packageFirstInstallTime = Q1Utils.getPackageFirstInstallTime();
        // Formatting to yyyy-MM-dd and parsing back cuts the install time to local midnight. An
        // install at 15:40 becomes 00:00 the same day. An install time of 0 or less falls back to
        // now.
        return TimeUtils.convertDate(TimeUtils.convertTime(packageFirstInstallTime <= 0 ? System.currentTimeMillis() : packageFirstInstallTime, TIME_FORMAT), TIME_FORMAT).getTime();
    }

    public long getLocalCurrentTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1896, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Now is cut to midnight the same way, so isValidDays compares two day starts.
        return TimeUtils.convertDate(TimeUtils.convertTime(System.currentTimeMillis(), TIME_FORMAT), TIME_FORMAT).getTime();
    }
}
