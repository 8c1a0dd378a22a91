/*
 * Holds one int publish count per channel; extending LitePalSupport makes it a LitePal model that
 * can be saved as a table row, and UserInfoBean holds one through its publishData field.
 */
package com.go2.a3e3e.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 各渠道发布数量
 */
public class PublishData extends LitePalSupport {

    /**
     * Each counter defaults to 0 until set, so an unset channel reads as zero publishes rather
     * than as missing.
     */
    private int taobao;
    private int ali;
    private int jd;
    private int mogujie;
    private int vdian;
    private int weixin;
    private int weixin_sns;

    public int getTaobao() {
        return taobao;
    }

    public void setTaobao(int taobao) {
        this.taobao = taobao;
    }

    public int getAli() {
        return ali;
    }

    public void setAli(int ali) {
        this.ali = ali;
    }

    public int getJd() {
        return jd;
    }

    public void setJd(int jd) {
        this.jd = jd;
    }

    public int getMogujie() {
        return mogujie;
    }

    public void setMogujie(int mogujie) {
        this.mogujie = mogujie;
    }

    public int getVdian() {
        return vdian;
    }

    public void setVdian(int vdian) {
        this.vdian = vdian;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getWeixin_sns() {
        return weixin_sns;
    }

    public void setWeixin_sns(int weixin_sns) {
        this.weixin_sns = weixin_sns;
    }
}
