/*
 * Maps VIP type codes to display names; any other value, including null, becomes the ordinary-user
 * label.
 */
package com.bravelin.font.util;

/**
 * 会员类型代码与名称：0 永久，1 月度，2 季度，3 年度。
 */
public class VipTypeConverter {
    /** 开通页列出的套餐，按此顺序 */
    public static final String[] TYPES = {"1", "2", "3", "0"};

    public static String getTypeName(String type) {
        if ("0".equals(type)) return "永久会员";
        if ("1".equals(type)) return "月度会员";
        if ("2".equals(type)) return "季度会员";
        if ("3".equals(type)) return "年度会员";
        return "普通用户";
    }
}
