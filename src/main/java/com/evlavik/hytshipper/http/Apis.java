/*
 * Endpoint URLs for the backend. Every operation uses the same host and path and differs only in
 * the c query parameter. HttpTool.post sends its encrypted POST body to whatever URL string it is
 * given, such as these. Since no constant is built from a shared base, moving the server means
 * editing every line.
 */
package com.evlavik.hytshipper.http;

/**
 * 网络请求地址
 */

public class Apis {
    //app查询最新版本
    public static final String APP_VERSION = "http://203.0.113.10:80/api/do?c=1019";
    //登录
    public static final String LOGIN = "http://203.0.113.10:80/api/do?c=1001";
    //获取验证码
    public static final String GET_CODE = "http://203.0.113.10:80/api/do?c=1020";
    //注册
    public static final String REGISTER = "http://203.0.113.10:80/api/do?c=1004";
    //消息中心
    public static final String NOTICE_LIST = "http://203.0.113.10:80/api/do?c=1006";
    //忘记登录密码
    public static final String FORGET_LOGIN_PASSWORD = "http://203.0.113.10:80/api/do?c=1015";
    //意见反馈
    public static final String FEEDBACK = "http://203.0.113.10:80/api/do?c=1017";
    /**
     * Keeps the same host and path as the rest; only the c value sets it apart.
     */
    public static final String DATE_INDEX = "http://203.0.113.10:80/api/do?c=1018";
    //查询钱包收支明细
    public static final String WALLET_LIST = "http://203.0.113.10:80/api/do?c=1014";
    public static final String SETTING_OFTEN = "http://203.0.113.10:80/api/do?c=1063";
    public static final String DELETE_ORDER = "http://203.0.113.10:80/api/do?c=1064";
    //获取运单评价标签
    public static final String EVALUATE_LABEL = "http://203.0.113.10:80/api/do?c=1026";
    //添加运单评价
    public static final String ADD_EVALUATE = "http://203.0.113.10:80/api/do?c=1031";
    public static final String NOTICE_CLEAR = "http://203.0.113.10:80/api/do?c=1029";
    //账号提现
    public static final String PUT_FORWARD = "http://203.0.113.10:80/api/do?c=1027";
    //查看收款图片
    public static final String SEE_PHOTO = "http://203.0.113.10:80/api/do?c=1038";
    //修改登录密码相关接口
    public static final String UPDATE_PASSWORD = "http://203.0.113.10:80/api/do?c=1036";
    //修改支付密码相关接口
    public static final String UPDATE_PAY_PASSWORD = "http://203.0.113.10:80/api/do?c=1037";
    public static final String SEE_USER = "http://203.0.113.10:80/api/do?c=1051";
    public static final String GOODS_TOP = "http://203.0.113.10:80/api/do?c=1040";
    public static final String ADD_DELIVER = "http://203.0.113.10:80/api/do?c=1053";
    public static final String DRIVER = "http://203.0.113.10:80/api/do?c=1054";
    //查询供应商列表
    public static final String DELIVER_LIST = "http://203.0.113.10:80/api/do?c=1055";
    public static final String DELIVER_DETAIL = "http://203.0.113.10:80/api/do?c=1056";
    //删除司机
    public static final String DELETE_DRIVER = "http://203.0.113.10:80/api/do?c=1057";
    //关联司机
    public static final String ADD_DRIVER = "http://203.0.113.10:80/api/do?c=1058";
    //查询货主企业信息
    public static final String SHIPPER = "http://203.0.113.10:80/api/do?c=1059";
    //司机信息
    public static final String DRIVER_DETAIL = "http://203.0.113.10:80/api/do?c=1060";
    //供应商拨打司机电话
    public static final String CALL_DRIVER = "http://203.0.113.10:80/api/do?c=1062";
    //查询省列表
    public static final String PROVINCE = "http://203.0.113.10:80/api/do?c=1061";
    /**
     * Codes are not listed in numeric order, so check the whole list for a clash before adding a
     * new c value.
     */
    public static final String USER_INFO = "http://203.0.113.10:80/api/do?c=1052";
}
