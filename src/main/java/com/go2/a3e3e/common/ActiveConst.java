/*
 * Activity state codes as strings, "1" enrolling through "4" ended.
 */
package com.go2.a3e3e.common;

public interface ActiveConst {
    // 报名中
    String STATE_ENROLL = "1";
    // 审核中
    String STATE_AUDIT = "2";
    // 进行中
    String STATE_ING = "3";
    // 已结束
    String STATE_END = "4";

}
