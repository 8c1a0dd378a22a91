/*
 * Stores the logged-in user's profile as a LitePal model: userId comes only from the constructor
 * and has no setter here, while every other field is set from outside. It carries login and
 * request values (account, pwd, token and the encrypted forms), profile and authorization fields,
 * counters, a PublishData of per-channel publish counts and a message list; is1BUser reads the
 * type field.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户信息，本地按 userId 保存一行
 */
public class UserInfoBean extends LitePalSupport {

    private String userId;
    private String account;
    private String pwd;
    /**
     * Has a setter but no getter here, so outside code can read only the encrypted form.
     */
    private String token;
    /**AES 加密后的 token 和 userId，请求时带上*/
    private String encryptToken;
    private String encryptUserId;
    /**"1" 厂商(1B)，"0" 卖家(2B)*/
    private String type;
    private String source;
    private String thirdId;
    private String nickName;
    private String photoUrl;
    /**认证类型，"0" 未认证*/
    private String authType;
    /**
     * Display text for the auth type, set on its own and not derived from authType here.
     */
    private String authTypeShow;
    private String email;
    private String mobile;
    /**
     * Kept as a string, so any arithmetic needs parsing first.
     */
    private String balance;
    private String supplier_type;
    private String subdomain;
    /**公告，JSON 数组文本*/
    private String notices;
    private String qq;
    /**
     * These counters default to 0 when not set.
     */
    private int followNum;
    private int level;
    private int score;
    /**
     * Null until setPublishData is called; no default instance is made.
     */
    private PublishData publishData;
    /**
     * Starts as an empty list, but setMessageList can replace it with null, after which
     * getMessageList returns null.
     */
    private List<MessageData> messageList = new ArrayList<>();

    /**
     * Takes only the user id; every other field starts null, 0 or empty until set.
     */
    public UserInfoBean(String userId) {
        this.userId = userId;
    }

    public boolean is1BUser() {
        // Only the exact string "1" counts, so null, "0" or a value such as " 1" returns false.
        return "1".equals(type);
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEncryptToken() {
        return encryptToken;
    }

    public void setEncryptToken(String encryptToken) {
        this.encryptToken = encryptToken;
    }

    public String getEncryptUserId() {
        return encryptUserId;
    }

    public void setEncryptUserId(String encryptUserId) {
        this.encryptUserId = encryptUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeShow(String authTypeShow) {
        this.authTypeShow = authTypeShow;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSupplier_type() {
        return supplier_type;
    }

    public void setSupplier_type(String supplier_type) {
        this.supplier_type = supplier_type;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    /**
     * Stored as raw JSON text; nothing here parses it, so malformed text is kept unchanged.
     */
    public void setNotices(String notices) {
        this.notices = notices;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public PublishData getPublishData() {
        return publishData;
    }

    public void setPublishData(PublishData publishData) {
        this.publishData = publishData;
    }

    public List<MessageData> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageData> messageList) {
        this.messageList = messageList;
    }
}
