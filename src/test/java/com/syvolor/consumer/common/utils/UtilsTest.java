/*
 * Unit checks on the shared helpers: logout through LoginUtil, the id card and mobile patterns of
 * RegexUtils, date and time formatting in TimeUtils, and the distance and duration text of
 * AMapUtil. Each assertion gives an input together with the exact output or boolean the helper
 * must return.
 */
package com.syvolor.consumer.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void loginOutClearsTheModuleLogin() {
        Hawk.put(LoginUtil.LOGIN_KEY, new Gson().fromJson("{\"token\":\"t1\",\"mobile\":\"13800138001\"}", LoginBean.class));
        // A one-element array lets the anonymous callback pass its value out. The assertion below
        // shows that the callback has already run when loginOut returns.
        final Boolean[] result = new Boolean[1];
        LoginUtil.loginOut(new LoginUtil.LoginOutCallBack() {
            @Override
            public void onComplted(Boolean isLogin) {
                result[0] = isLogin;
            }
        });
        assertTrue(result[0]);
        assertNull(Hawk.get(LoginUtil.LOGIN_KEY));
    }

    @Test
    public void idCardMobileDateAndDistanceRules() {
        // An 18-character number with an X check character passes. Month 13 fails, and so does a
        // number with only 17 characters.
        assertTrue(RegexUtils.isIDCard18("11010119900307123X"));
        assertFalse(RegexUtils.isIDCard18("110101199013071234"));
        assertFalse(RegexUtils.isIDCard18("11010119900307123"));
        // A mobile number must start with 1 and have 11 digits; one starting with 2, or one with
        // 10 digits, fails.
        assertTrue(RegexUtils.isMobileSimple("13800138001"));
        assertFalse(RegexUtils.isMobileSimple("23800138001"));
        assertFalse(RegexUtils.isMobileSimple("1380013800"));

        // addDay rolls across month and year ends in both directions. compareDate returns -1, 0 or
        // 1.
        assertEquals("2024-03-01", TimeUtils.addDay("2024-02-29", 1));
        assertEquals("2023-12-31", TimeUtils.addDay("2024-01-01", -1));
        assertEquals(-1, TimeUtils.compareDate("2024-01-31", "2024-02-01"));
        assertEquals(0, TimeUtils.compareDate("2024-02-01", "2024-02-01"));
        assertEquals(1, TimeUtils.compareDate("2025-01-01", "2024-12-31"));
        // An impossible month gives null rather than rolling over into the next year.
        assertNull(TimeUtils.string2Date("2024-13-01 08:00", "yyyy-MM-dd HH:mm"));
        // A compact 12-digit yyyyMMddHHmm string is spread out as "yyyy-MM-dd HH:mm".
        assertEquals("2024-05-01 08:30", TimeUtils.stringToDateString("202405010830"));
        // Under an hour there is no hour part: 1800 s gives "30:00". 3665 s is 1×3600 + 1×60 + 5,
        // giving "01:01:05".
        assertEquals("30:00", TimeUtils.secToTime(1800));
        assertEquals("01:01:05", TimeUtils.secToTime(3665));
        // 12345 m is 12.345 km, shown with one decimal as "12.3". Friendly time drops the seconds:
        // 3665 s gives 1 hour 1 minute.
        assertEquals("12.3", AMapUtil.getKilometre(12345));
        assertEquals("1小时1分钟(850米)", AMapUtil.getFriendlyTime(3665) + "(" + AMapUtil.getFriendlyLength(850) + ")");
    }
}
